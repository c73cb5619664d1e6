package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;

public class VideoInfoBean {

    /**
     * duration : 75.08
     * videoId : 4fcaa937638d47deb89985953f91b0ef
     * title: "点阵变换"
     */
//    status	String	视频状态（
//    有效值:
//    UploadSucc: 上传成功，转码中
//    Uploading: 上传中
//    Failed: 上传失败
//    Broken: 上传失败，请重试
//    Blocked: 因版权侵权等原因，视频已被屏蔽
//    Transcoding：视频正在转码
//    Finished；视频转码完成
//            ）

    public float duration;
    public String status;
    /**
     * Reads either "coverURL" or "videoCover" from JSON.
     */
    @SerializedName(value = "coverURL", alternate = {"videoCover",})
    public String videoCover;
    public String videoId;
    public String title;
}
