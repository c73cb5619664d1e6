/*
 * Holds an upload address, its authorization text and a video id.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class UploadAuthBean {

    public String uploadAddress;
    public String uploadAuth;
    public String videoId;

}
