/*
 * Runs a shell command on a Binder call and hands back everything it printed as one string.
 */
package com.welvedor.shell.v2.services;

import android.os.RemoteException;

import java.io.IOException;

/**
 * The user service that Shizuku runs with its own rights.
 */
public class FileExplorerService extends IFileExplorerService.Stub {
    @Override
    public String execShell(int userId, String command) throws RemoteException {
        try {
            // Merging stderr into stdout lets one read to the end of the stream gather all output
            // before waitFor.
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            process.waitFor();
            return output;
        } catch (IOException | InterruptedException e) {
            throw new RemoteException(e.toString());
        }
    }
}
