/*
 * Process-wide static fields that other classes set and read directly.
 */
package com.welvedor.shell.v2.utils;

import com.welvedor.shell.v2.services.IFileExplorerService;

public class FileTools {
    public static int specialPathReadType;
    public static IFileExplorerService iFileExplorerService;
}
