/*
 * Response body of a file upload: the uploaded files' info plus a size field that, unlike data,
 * can be set after parsing.
 */
package com.ellerel.usinglabor.function.clouds.upload;

import java.util.List;

/**
 * 文件上传的返回体；fileSize 由 FileUploader 按读取的字节数填入。
 */
public class UploadResBean {
    private List<FileInfo> data;
    private long fileSize;

    public List<FileInfo> getData() {
        return data;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
