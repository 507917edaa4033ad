// Stand-in for the Shizuku server (the Shizuku app's privileged process), handed to the API with
// Shizuku.onBinderReceived. It answers permission requests with the user's answer and runs user
// services in this process, so their commands run on this machine.
package moe.shizuku.server;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import static rikka.shizuku.ShizukuApiConstants.*;

/**
 * Unlike the Shizuku server, answers at once without a confirmation dialog, and one granted flag
 * serves every caller.
 */
public class ShizukuServer extends IShizukuService.Stub {
    private final boolean userAllows;
    private boolean granted;
    private IShizukuApplication application;

    public ShizukuServer(boolean userAllows) {
        this.userAllows = userAllows;
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt(BIND_APPLICATION_SERVER_VERSION, SERVER_VERSION);
        reply.putInt(BIND_APPLICATION_SERVER_PATCH_VERSION, SERVER_PATCH_VERSION);
        reply.putInt(BIND_APPLICATION_SERVER_UID, Process.myUid());
        reply.putBoolean(BIND_APPLICATION_PERMISSION_GRANTED, granted);
        application.bindApplication(reply);
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        granted = granted || userAllows;
        Bundle reply = new Bundle();
        reply.putBoolean(REQUEST_PERMISSION_REPLY_ALLOWED, granted);
        application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override
    public boolean checkSelfPermission() {
        return granted;
    }

    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle options) throws RemoteException {
        // Unlike Shizuku, which starts the user service in its own process, this builds the class
        // with its no-argument constructor in this process, ignoring the suffix and version.
        ComponentName component = options.getParcelable(USER_SERVICE_ARG_COMPONENT);
        try {
            connection.connected((IBinder) Class.forName(component.getClassName()).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException(e.toString());
        }
        return 0;
    }

    private static UnsupportedOperationException notServed() {
        return new UnsupportedOperationException("not served by the Shizuku stand-in");
    }

    /**
     * These throw here, where Shizuku would serve them.
     */
    @Override public int getVersion() { throw notServed(); }
    @Override public int getUid() { throw notServed(); }
    @Override public int checkPermission(String permission) { throw notServed(); }
    @Override public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) { throw notServed(); }
    @Override public String getSELinuxContext() { throw notServed(); }
    @Override public String getSystemProperty(String name, String defaultValue) { throw notServed(); }
    @Override public void setSystemProperty(String name, String value) { throw notServed(); }
    @Override public int removeUserService(IShizukuServiceConnection connection, Bundle options) { throw notServed(); }
    @Override public boolean shouldShowRequestPermissionRationale() { throw notServed(); }
    @Override public void exit() { throw notServed(); }
    @Override public void attachUserService(IBinder binder, Bundle options) { throw notServed(); }
    @Override public void dispatchPackageChanged(Intent intent) { throw notServed(); }
    @Override public boolean isHidden(int uid) { throw notServed(); }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { throw notServed(); }
    @Override public int getFlagsForUid(int uid, int mask) { throw notServed(); }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { throw notServed(); }
}
