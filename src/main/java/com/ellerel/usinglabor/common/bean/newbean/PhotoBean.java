package com.ellerel.usinglabor.common.bean.newbean;

/**
 * One photo or video of a cloud album post.
 */
public class PhotoBean {

    private long id;

    private String photoUrl;

    /**
     * 2 marks a photo that was not taken live (shows the tip icon).
     */
    private int realShooting;

    public long getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getRealShooting() {
        return realShooting;
    }
}
