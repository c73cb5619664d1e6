/*
 * Holds a preview image and the URL used for sharing.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class ShareBean {
    public String previewImage;
    public String shareUrl;
}
