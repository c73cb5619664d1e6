package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * Every album photo of a project for one date, for the full-screen viewer.
 */
public class AllImgBean {

    private List<PhotoBean> photoList;

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }
}
