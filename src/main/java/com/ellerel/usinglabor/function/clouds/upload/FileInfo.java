/*
 * Read-only holder for one uploaded file's name, storage path and URL, as returned by the server.
 */
package com.ellerel.usinglabor.function.clouds.upload;

/**
 * 上传接口返回的单个文件：文件名、存储路径和访问地址。
 */
public class FileInfo {
    private String fileName;
    private String path;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
