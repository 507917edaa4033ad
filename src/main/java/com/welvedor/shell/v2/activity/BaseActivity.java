/*
 * Contract for a listener of Shizuku permission results and document-permission results.
 */
package com.welvedor.shell.v2.activity;

import rikka.shizuku.Shizuku;

public interface BaseActivity extends Shizuku.OnRequestPermissionResultListener {
    void onDocumentPermissionResult(boolean needPermission);
}
