// Stand-in for React Native's ReactContext. It does the host's part: it hands activity results and
// host destroy to the listeners, and JavaScript modules are what the host (example, test) sets.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final List<BaseActivityEventListener> activityEventListeners = new ArrayList<>();
    private final List<LifecycleEventListener> lifecycleEventListeners = new ArrayList<>();
    private final Map<Class<?>, Object> jsModules = new HashMap<>();

    public ReactContext(Context base) {
        super(base);
    }

    public void addActivityEventListener(BaseActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    /**
     * Only stores the listener; React Native also calls onHostResume at once if the host is
     * resumed.
     */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    /**
     * React Native's ReactContext has no such setter.
     */
    public <T> void setJSModule(Class<T> type, T module) {
        jsModules.put(type, module);
    }

    public <T> T getJSModule(Class<T> type) {
        return type.cast(jsModules.get(type));
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (BaseActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
    }
}
