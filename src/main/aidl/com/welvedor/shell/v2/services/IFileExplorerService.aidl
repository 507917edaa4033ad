package com.welvedor.shell.v2.services;

interface IFileExplorerService {
    String execShell(int userId, String command);
}
