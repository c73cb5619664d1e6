package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * The most used watermark folder names.
 */
public class HotWatermarBean {

    private List<String> folderNameList;

    public List<String> getFolderNameList() {
        return folderNameList;
    }
}
