// Stand-in for React Native's ReactContextBaseJavaModule.
package com.facebook.react.bridge;

/**
 * Unlike React Native's class, has no getCurrentActivity.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }
}
