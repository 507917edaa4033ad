/*
 * Exposes Shizuku checks and shell execution to React Native JavaScript under the name
 * "ShizukuModule". The constructor publishes the React context through App.sApp for static
 * helpers. It also registers this module for Shizuku permission results and the activity event
 * listener for activity results. Both paths tell JS about a grant with the
 * "onShizukuReceivedResult" event, whose status is "granted". A Shizuku grant for request code 2
 * also binds the file explorer service. exec runs commands through FileTools.iFileExplorerService,
 * and fileManagerServiceIsReady reports the binding flag so JS can check it first.
 */
package com.welvedor.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.welvedor.shell.v2.App;
import com.welvedor.shell.v2.activity.BaseActivity;
import com.welvedor.shell.v2.services.FileExplorerServiceManager;
import com.welvedor.shell.v2.utils.FileTools;
import com.welvedor.shell.v2.utils.PermissionTools;
import com.welvedor.shell.v2.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rikka.shizuku.Shizuku;

public class ShizukuModule extends ReactContextBaseJavaModule implements BaseActivity {
    static private final Map<Integer, Process> processMap = new HashMap<>();
    static private final AtomicInteger idCounter = new AtomicInteger(0);
    ReactApplicationContext appReactContext;

    /**
     * The event goes through RCTDeviceEventEmitter, so JS subscribes to eventName there and
     * receives params as the payload.
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    ShizukuModule(ReactApplicationContext reactContext) {
        super(reactContext);
        //init app context
        App.sApp = getReactApplicationContext();
        // Kept so the Shizuku callback, which has no context argument, can still emit events.
        appReactContext = reactContext;

        //register listener to get Shizuku permission
        if (PermissionTools.isShizukuAvailable()) {
            // Registered only when Shizuku is available, and onHostDestroy uses the same check
            // before removing it.
            Shizuku.addRequestPermissionResultListener(this);
        }

        //activity listener
        BaseActivityEventListener activityEventListener = new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
                super.onActivityResult(activity, requestCode, resultCode, intent);
                // Only request code 0 is handled here, and JS receives "granted" only when it is OK.
                if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                    WritableMap params = Arguments.createMap();
                    params.putString("status", "granted");
                    sendEvent(reactContext, "onShizukuReceivedResult", params);
                }
            }
        };

        //lifecycle listener
        LifecycleEventListener lifecycleEventListener = new LifecycleEventListener() {
            @Override
            public void onHostResume() {
            }

            @Override
            public void onHostPause() {
            }

            @Override
            public void onHostDestroy() {
                if (PermissionTools.isShizukuAvailable())
                    Shizuku.removeRequestPermissionResultListener(ShizukuModule.this);
            }
        };

        //add listener
        reactContext.addActivityEventListener(activityEventListener);
        reactContext.addLifecycleEventListener(lifecycleEventListener);

    }

    @ReactMethod
    public void checkAppShizukuPermission(Promise promise) {
        // Reports the current permission state without prompting the user.
        promise.resolve(PermissionTools.checkBooleanShizukuPermission());
    }

    /**
     * The JS call blocks only until the request is issued. The user's answer arrives later in
     * onRequestPermissionResult and the event, not as a return value.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void requestAppShizukuPermission() {
        PermissionTools.requestShizukuPermission();
    }

    @ReactMethod
    public void isShizukuInstalled(Promise promise) {
        promise.resolve(PermissionTools.isShizukuAvailable());
    }

    @ReactMethod
    public void fileManagerServiceIsReady(Promise promise) {
        // Returns the static flag as it stands, so JS can wait for the binding started in
        // onRequestPermissionResult before calling exec.
        promise.resolve(FileExplorerServiceManager.isBind);
    }

    @Override
    public String getName() {
        // JS looks the module up by this exact string in NativeModules.
        return "ShizukuModule";
    }

    @Override
    public void onRequestPermissionResult(int requestCode, int grantResult) {
        // Only request code 2 is acted on, and other codes are dropped silently. On a grant the
        // event reaches JS before bindService is called.
        if (requestCode == 2) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                FileTools.specialPathReadType = 3;
                ToastUtils.shortCall("Allowed");

                WritableMap params = Arguments.createMap();
                params.putString("status", "granted");
                sendEvent(appReactContext, "onShizukuReceivedResult", params);

                FileExplorerServiceManager.bindService();
            } else {
                // A denial only shows a toast, and JS receives no event for it.
                ToastUtils.shortCall("Please allow to use app with Shizuku");
            }

        }
    }

    @Override
    public void onDocumentPermissionResult(boolean needPermission) {
        if (needPermission) {
            // Only a toast results either way, and nothing is sent to JS.
            ToastUtils.shortCall("Need Shizuku Permission");
        } else {
            ToastUtils.shortCall("OK");
        }
    }

    @ReactMethod
    public void isPackageInstalled(String packagename, Promise promise) {
        // App.sApp is set in this module's constructor, so it is non-null by the time an instance
        // method runs.
        Context context = App.get();
        try {
            // Flags 0 asks for basic info, since only existence matters. NameNotFoundException
            // maps to false instead of a rejection.
            context.getPackageManager().getPackageInfo(packagename, 0);
            promise.resolve(true);
        } catch (PackageManager.NameNotFoundException e) {
            promise.resolve(false);
        }

    }

    @ReactMethod
    public void exec(int userId, String shellCommand, Promise promise) {
        try {
            // userId and the command are passed unchanged to the service, and its returned value
            // resolves the promise. A RemoteException also resolves, with the string "failed"
            // rather than a rejection, so JS must inspect the text.
            promise.resolve(FileTools.iFileExplorerService.execShell(userId, shellCommand));
        } catch (RemoteException e) {
            promise.resolve("failed");
        }
    }
}
