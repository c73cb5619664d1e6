// Stand-in for the Aliyun VOD upload SDK, written from the app's calls; nothing leaves the machine.
package com.alibaba.sdk.android.vod.upload.model;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;

/**
 * One file in the upload list, with its video info and state.
 */
public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    private UploadStateType status = UploadStateType.INIT;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public UploadStateType getStatus() {
        return status;
    }

    public void setStatus(UploadStateType status) {
        this.status = status;
    }
}
