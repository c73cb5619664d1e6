/*
 * Library folder record filled from server responses. It has read-only getters, a folder size
 * formatted through FileUtils and a selection flag that the UI toggles.
 */
package com.ellerel.usinglabor.function.clouds.bean;

import com.ellerel.usinglabor.common.utils.FileUtils;

/**
 * 资料库中的一个文件夹（/prj/lib/listByPage、/detail）。selectedDIY 只是界面勾选状态。
 */
public class FolderBean {
    private long id;
    private String libName;
    private long folderSize;
    private boolean isPublic;
    private boolean isSystem;
    private String createUserName;
    private String createTime;
    private String modifyTime;
    private String path;
    private boolean selectedDIY;

    public long getId() {
        return id;
    }

    public String getLibName() {
        return libName;
    }

    public boolean getPublic() {
        // The getter is named getPublic, unlike DocBean's isPublic, and returns the same kind of
        // flag; getSystem follows the same pattern.
        return isPublic;
    }

    public boolean getSystem() {
        return isSystem;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPath() {
        return path;
    }

    public String getFolderSizeStr() {
        // Formatted the same way as DocBean's file size, with the same "2" argument.
        return FileUtils.formetFileSize(folderSize, "2");
    }

    public boolean isSelected() {
        return selectedDIY;
    }

    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }
}
