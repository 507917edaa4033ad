/*
 * Wraps Shizuku's static API to check availability, check permission and request it.
 */
package com.welvedor.shell.v2.utils;

import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;

public class PermissionTools {
    public static boolean isShizukuAvailable() {
        return Shizuku.pingBinder();
    }

    public static boolean checkBooleanShizukuPermission() {
        // Checking the binder first yields false when Shizuku is absent, before
        // checkSelfPermission is ever reached.
        return isShizukuAvailable() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestShizukuPermission() {
        // ShizukuModule.onRequestPermissionResult acts on request code 2.
        Shizuku.requestPermission(2);
    }
}
