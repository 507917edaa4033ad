/*
 * Drives ShizukuModule from a JVM the way JavaScript would, printing each promise value, emitted
 * event and toast in the order they happen. System properties choose the user's answer to the
 * permission request, the shell commands (separated by ;;) and the package names (separated by
 * commas).
 */
package com.welvedor.shell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import moe.shizuku.server.ShizukuServer;
import rikka.shizuku.Shizuku;

/** The example, run as README.md shows: React Native's part, printing what the module answers. */
@RunWith(RobolectricTestRunner.class)
public class ShellExample {
    /**
     * Count of toasts already printed, so print announces only those shown since.
     */
    private int toasts;
    private boolean ready;

    @Test
    public void run() {
        // answer=allow makes the server grant the request; any other value, or none, denies it.
        Shizuku.onBinderReceived(new ShizukuServer("allow".equals(System.getProperty("answer"))), BuildConfig.APPLICATION_ID);
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.setJSModule(RCTDeviceEventEmitter.class, (name, data) -> print("event " + name + " " + data));
        ShizukuModule module = (ShizukuModule) new ShizukuPackage().createNativeModules(context).get(0);
        Promise print = value -> print("promise " + value);

        module.isShizukuInstalled(print);
        module.requestAppShizukuPermission();
        // Idling the main looper runs tasks queued during the request; readiness is read only
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        module.fileManagerServiceIsReady(value -> ready = (Boolean) value);
        // Commands run only once the service reports ready; an unset property splits to one empty
        // string, so a ready service gets one empty command, and the package loop below always
        // checks at least one name.
        for (String command : ready ? System.getProperty("commands", "").split(";;") : new String[0]) {
            module.exec(0, command, print);
        }
        for (String name : System.getProperty("packages", "").split(",")) {
            module.isPackageInstalled(name, print);
        }
    }

    /** Prints a line after the toasts shown before it. */
    private void print(String line) {
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println(line);
    }
}
