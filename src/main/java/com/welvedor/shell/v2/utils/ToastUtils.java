/*
 * Shows a short toast through the application context from App.get().
 */
package com.welvedor.shell.v2.utils;

import android.widget.Toast;

import com.welvedor.shell.v2.App;

public class ToastUtils {
    public static void shortCall(String text) {
        Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
    }
}
