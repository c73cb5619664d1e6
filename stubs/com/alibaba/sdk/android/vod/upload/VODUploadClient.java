// Stand-in for the Aliyun VOD upload SDK, written from the app's calls; nothing leaves the machine.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void setRecordUploadProgressEnabled(boolean enabled);

    void addFile(String filePath, VodInfo vodInfo);

    void deleteFile(int index);

    void clearFiles();

    void start();

    void stop();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void resumeWithAuth(String uploadAuth);
}
