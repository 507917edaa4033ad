/*
 * Binds the file-explorer user service through Shizuku and publishes its Binder proxy in
 * FileTools.iFileExplorerService; the connection callbacks set and clear that field together with
 * isBind.
 */
package com.welvedor.shell.v2.services;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welvedor.shell.BuildConfig;
import com.welvedor.shell.v2.utils.FileTools;

import rikka.shizuku.Shizuku;

public class FileExplorerServiceManager {
    public static boolean isBind = false;

    /**
     * A changed version code makes Shizuku replace a running service from an older build.
     */
    private static final Shizuku.UserServiceArgs USER_SERVICE_ARGS = new Shizuku.UserServiceArgs(
            new ComponentName(BuildConfig.APPLICATION_ID, FileExplorerService.class.getName()))
            .processNameSuffix("file_explorer_service")
            .version(BuildConfig.VERSION_CODE);

    private static final ServiceConnection SERVICE_CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FileTools.iFileExplorerService = IFileExplorerService.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            FileTools.iFileExplorerService = null;
            isBind = false;
        }
    };

    /**
     * Needs Shizuku permission first; the proxy arrives later through SERVICE_CONNECTION.
     */
    public static void bindService() {
        Shizuku.bindUserService(USER_SERVICE_ARGS, SERVICE_CONNECTION);
    }
}
