/*
 * Groups one day's album items: displayDate labels the day and photoList holds its PhotoBean
 * entries.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * The album photos of one day.
 */
public class PhotoTypeBean {

    private String displayDate;

    private List<PhotoBean> photoList;

    public String getDisplayDate() {
        return displayDate;
    }

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }
}
