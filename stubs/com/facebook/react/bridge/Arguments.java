// Stand-in for React Native's Arguments (the real one is native code that a JVM can't load).
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }
}
