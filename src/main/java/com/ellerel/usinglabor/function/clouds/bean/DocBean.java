/*
 * Library file record filled from server responses. Apart from the selection flag, which the list
 * UI toggles, it is read-only. Its size is shown through FileUtils. isExits looks for a downloaded
 * copy in the local library directory.
 */
package com.ellerel.usinglabor.function.clouds.bean;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.FileUtils;

import java.io.File;

/**
 * 资料库中的一个文件（/prj/lib-file/listByPage、/detail）。selectedDIY 只是界面勾选状态。
 */
public class DocBean {
    private long id;
    private String fileName;
    private String attachment;//文件存储路径，下载地址
    private long fileSize;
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

    public String getFileName() {
        return fileName;
    }

    public String getAttachment() {
        return attachment;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isSystem() {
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

    public String getFileSizeStr() {
        // The raw byte count and the argument "2" are passed to FileUtils.formetFileSize, which
        // produces the display text.
        return FileUtils.formetFileSize(fileSize, "2");
    }

    /**
     * 已下载到资料库目录（与 DocAdapter 下载、打开用的是同一个目录和文件名）
     */
    public boolean isExits() {
        // The null check matters because new File with a null child throws NullPointerException.
        // Existence is decided by the file name alone.
        return fileName != null && new File(Constants.CLOUDS_DATA_DIR, fileName).exists();
    }

    public boolean isSelected() {
        return selectedDIY;
    }

    public void setSelected(boolean selected) {
        // Only changes local state used for UI checkmarks.
        this.selectedDIY = selected;
    }
}
