package com.ellerel.usinglabor.common.bean.newbean;

/**
 * One album folder (工种分类) with its photo count and cover.
 */
public class HomePageTypeBean {

    private String folderName;

    private int totalCount;

    private String photoUrl;

    public String getFolderName() {
        return folderName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
