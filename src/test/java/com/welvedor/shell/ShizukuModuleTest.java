/*
 * Checks ShizukuModule through the package React Native would load, under Robolectric, with
 * Shizuku either absent or backed by an in-process ShizukuServer whose user allows or denies. Each
 * test starts with load, which resets the static flags in FileTools and
 * FileExplorerServiceManager, hands Shizuku a new binder and builds a fresh context and module.
 * Promise values collect in results and emitted device events in events, so each test compares
 * whole lists. After every test destroyHost signals host destroy to the listeners the module
 * registered.
 */
package com.welvedor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.welvedor.shell.bean.AppContextBridge;
import com.welvedor.shell.v2.App;
import com.welvedor.shell.v2.services.FileExplorerServiceManager;
import com.welvedor.shell.v2.services.IFileExplorerService;
import com.welvedor.shell.v2.utils.FileTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import moe.shizuku.server.ShizukuServer;
import rikka.shizuku.Shizuku;

@RunWith(RobolectricTestRunner.class)
public class ShizukuModuleTest {
    /**
     * Event name, the space load's emitter adds, then the emitted map's HashMap text
     * {status=granted}.
     */
    private static final String GRANTED = "onShizukuReceivedResult {status=granted}";
    private final List<Object> results = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private ReactApplicationContext context;

    /** Loads the package as React Native does, with a Shizuku stand-in or none. */
    private ShizukuModule load(ShizukuServer server) {
        // Static state outlives each test in the same JVM, so it is reset before every load; the
        // allowed-request test expects 3 here afterwards.
        FileTools.specialPathReadType = 0;
        FileExplorerServiceManager.isBind = false;
        // With null the module sees no Shizuku at all, which tellsWhetherShizukuIsInstalled
        // expects to give false.
        Shizuku.onBinderReceived(server, BuildConfig.APPLICATION_ID);
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Each emitted event is recorded as its name, a space, then the data's toString.
        context.setJSModule(RCTDeviceEventEmitter.class, (name, data) -> events.add(name + " " + data));
        return (ShizukuModule) new ShizukuPackage().createNativeModules(context).get(0);
    }

    @After
    public void destroyHost() {
        context.onHostDestroy();
    }

    @Test
    public void registersShizukuModule() {
        assertEquals("ShizukuModule", load(null).getName());
        // The module is expected to make App.get() return this very context object, which
        // ToastUtils then uses.
        assertSame(context, App.get());
    }

    @Test
    public void tellsWhetherShizukuIsInstalled() {
        load(null).isShizukuInstalled(results::add);
        // A server whose user would deny still counts as installed, so the second value is
        // expected true.
        load(new ShizukuServer(false)).isShizukuInstalled(results::add);
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void checksPermissionWithAndWithoutShizuku() {
        // Expected: false with no Shizuku, false before any request, and true once the user
        // allows.
        load(null).checkAppShizukuPermission(results::add);
        ShizukuModule module = load(new ShizukuServer(true));
        module.checkAppShizukuPermission(results::add);
        module.requestAppShizukuPermission();
        // The server set its granted flag during requestPermission itself, so no looper idle is
        // needed before this check.
        module.checkAppShizukuPermission(results::add);
        assertEquals(List.of(false, false, true), results);
    }

    @Test
    public void allowedRequestBindsTheFileService() {
        ShizukuModule module = load(new ShizukuServer(true));
        // Before any request nothing is bound, so readiness is expected false.
        module.fileManagerServiceIsReady(results::add);
        module.requestAppShizukuPermission();
        shadowOf(Looper.getMainLooper()).idle();
        module.fileManagerServiceIsReady(results::add);
        assertEquals(List.of(false, true), results);
        // An allowed request is expected to toast Allowed, set specialPathReadType to 3 and emit
        // the granted event exactly once.
        assertEquals("Allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(3, FileTools.specialPathReadType);
        assertEquals(List.of(GRANTED), events);
    }

    @Test
    public void deniedRequestOnlyToasts() {
        // A denial is expected to show only a toast and emit no event.
        load(new ShizukuServer(false)).requestAppShizukuPermission();
        assertEquals("Please allow to use app with Shizuku", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), events);
    }

    @Test
    public void execResolvesTheOutputOrFailed() {
        ShizukuModule module = load(new ShizukuServer(true));
        module.requestAppShizukuPermission();
        shadowOf(Looper.getMainLooper()).idle();
        // The command runs on this machine's sh, so the value is real output with its trailing
        // newline.
        module.exec(0, "echo hi", results::add);
        // stderr is merged into the output, so the error text naming the path is resolved as a
        // normal value.
        module.exec(0, "ls /nonexistent", results::add);
        // Swapping the shared proxy for one that always throws shows a RemoteException resolves to
        // the string failed.
        FileTools.iFileExplorerService = new IFileExplorerService.Default() {
            @Override
            public String execShell(int userId, String command) throws RemoteException {
                throw new RemoteException();
            }
        };
        module.exec(0, "echo hi", results::add);
        assertEquals("hi\n", results.get(0));
        assertTrue(results.get(1).toString().contains("/nonexistent"));
        assertEquals("failed", results.get(2));
    }

    @Test
    public void tellsWhetherAPackageIsInstalled() {
        ShizukuModule module = load(null);
        // The app's own package counts as installed and an unknown name does not, even with no
        // Shizuku.
        module.isPackageInstalled(BuildConfig.APPLICATION_ID, results::add);
        module.isPackageInstalled("no.such.app", results::add);
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void activityResultOkWithRequestCodeZeroEmitsGranted() {
        load(null);
        // Only request code 0 together with RESULT_OK is expected to emit; a different code or a
        // cancel emits nothing.
        context.onActivityResult(null, 1, Activity.RESULT_OK, null);
        context.onActivityResult(null, 0, Activity.RESULT_CANCELED, null);
        context.onActivityResult(null, 0, Activity.RESULT_OK, null);
        assertEquals(List.of(GRANTED), events);
    }

    @Test
    public void stopsListeningWhenTheHostIsDestroyed() {
        ShizukuModule module = load(new ShizukuServer(false));
        // After host destroy, a denied request is expected to show no toast at all.
        context.onHostDestroy();
        module.requestAppShizukuPermission();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void documentPermissionResultToasts() {
        ShizukuModule module = load(null);
        // true is expected to toast that permission is needed, false to toast OK.
        module.onDocumentPermissionResult(true);
        assertEquals("Need Shizuku Permission", ShadowToast.getTextOfLatestToast());
        module.onDocumentPermissionResult(false);
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contextBridgeSurvivesAParcel() {
        load(null);
        Parcel parcel = Parcel.obtain();
        new AppContextBridge(context).writeToParcel(parcel, 0);
        // Reading starts where writing stopped unless the position is reset to 0.
        parcel.setDataPosition(0);
        // The bridge read back must give the same context object, not an equal copy.
        assertSame(context, AppContextBridge.CREATOR.createFromParcel(parcel).getReactContext());
    }
}
