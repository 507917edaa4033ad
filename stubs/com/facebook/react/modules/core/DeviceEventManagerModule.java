// Stand-in for React Native's DeviceEventManagerModule: the emitter is what the host sets on the context.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
