// Stand-in for the Aliyun VOD upload SDK, written from the app's calls; nothing leaves the machine.
package com.alibaba.sdk.android.vod.upload.common;

public enum UploadStateType {
    INIT, UPLOADING, SUCCESS, FAILURE
}
