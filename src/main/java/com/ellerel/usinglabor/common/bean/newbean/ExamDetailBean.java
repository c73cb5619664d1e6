/*
 * Holds an exam's audit status and its videos; getVideoId returns the first video's id, or null
 * when the list is null or empty.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class ExamDetailBean {
    public int auditStatus;
    public List<VideoInfoBean> videoInfoList;

    public String getVideoId() {
        if (videoInfoList != null && videoInfoList.size() > 0) {
            return videoInfoList.get(0).videoId;
        }
        return null;
    }
}
