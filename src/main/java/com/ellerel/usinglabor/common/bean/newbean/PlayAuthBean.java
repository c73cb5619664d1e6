/*
 * Video playback credentials: request id, play auth token and video metadata.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class PlayAuthBean {

    public String requestId;
    public String playAuth;
    public VideoInfoBean videoMeta;
}
