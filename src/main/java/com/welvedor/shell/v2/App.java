/*
 * Application subclass holding a static ReactApplicationContext, which ShizukuModule assigns and
 * other code reads through get(). The field stays null until that module is constructed.
 * createFile writes "Hello world!" to test.txt in the parent of the app's external files
 * directory, but only when the file is missing. Any exception, including a null external
 * directory, is only printed.
 */
package com.welvedor.shell.v2;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.FileOutputStream;

public class App extends Application {
    public static ReactApplicationContext sApp;

    public static ReactApplicationContext get() {
        return sApp;
    }

    private void createFile() {
        try {
            String parentPath = getExternalFilesDir(null).getParent();
            String fileName = "test.txt";
            String content = "Hello world!";
            File file = new File(parentPath, fileName);
            if (!file.exists()) {
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes());
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
