/*
 * Pairs a multipart form field name with a local file for upload. The one-argument constructor
 * uses the default field name.
 */
package com.ellerel.usinglabor.common.net;

import java.io.File;

/**
 * 上传用的文件：表单字段名 + 本地文件
 */
public class YFile {

    /**
     * 默认的表单字段名，与 FileUploader 上传 /file/uploadImages 时一致
     */
    private static final String DEFAULT_KEY = "file";

    private final String fileKey;
    private final File file;

    public YFile(String path) {
        this(DEFAULT_KEY, path);
    }

    public YFile(String key, String path) {
        this.fileKey = key;
        // Only wraps the path. Whether the file exists is not checked here, and getFileName
        // returns the last path segment.
        this.file = new File(path);
    }

    public File getFile() {
        return file;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return file.getName();
    }
}
