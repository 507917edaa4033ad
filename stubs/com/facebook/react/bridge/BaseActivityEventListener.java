// Stand-in for React Native's BaseActivityEventListener.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/**
 * Unlike React Native's class, this stub implements no ActivityEventListener and has no
 * onNewIntent.
 */
public class BaseActivityEventListener {
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
