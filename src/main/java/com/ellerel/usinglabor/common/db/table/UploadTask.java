package com.ellerel.usinglabor.common.db.table;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.newbean.UploadAuthBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.upload.VODUploadHelper;

import java.io.File;

/**
 * One exam-video upload (技能认证视频). The columns are those of the committed AppDatabase_Impl and
 * UploadTaskDao_Impl; the DIY fields are runtime state and are not stored (GsonUtils leaves them
 * out of the saved list too).
 * <p>
 * status: 0 waiting, 1 started, 2 uploading, 3 paused, 4 failed, 5 uploaded but not yet
 * submitted, 6 submitted (finished).
 */
@Entity(tableName = "uploadtask")
public class UploadTask implements Comparable<UploadTask> {

    @PrimaryKey
    public long id; // 认证项id (certItemId)

    public int status;

    public String fileLocalPath;

    @ColumnInfo(name = "skillIcon")
    public String skillIconUrl;

    public String skillName;

    public String examName;

    public long ownerUserID;

    public String taskTitle;

    public String startTime;

    public float transmitProgress; // 0~100

    public String transmitSpeed;

    public String soFarBytes;

    public String totalBytes;

    public String failureMsg;

    public String videoId;

    @Ignore
    public VodInfo vodInfoDIY;
    @Ignore
    public String uploadAddressDIY;
    @Ignore
    public String uploadAuthDIY;
    /**
     * Set once the queue has auto-started this task, so it is auto-started at most once.
     */
    @Ignore
    public boolean autoDIY;

    public UploadTask() {
    }

    @Ignore
    public UploadTask(long id, String fileLocalPath, String examName, String skillIconUrl, String skillName, String taskTitle) {
        this.id = id;
        this.fileLocalPath = fileLocalPath;
        this.examName = examName;
        this.skillIconUrl = skillIconUrl;
        this.skillName = skillName;
        this.taskTitle = taskTitle;
        this.ownerUserID = LoginHelper.getUserID();
        this.startTime = StringUtils.getTime("yyyy-MM-dd HH:mm:ss");
        init();
    }

    /**
     * Rebuilds the runtime state after the task was read back from storage.
     */
    public UploadTask init() {
        vodInfoDIY = VODUploadHelper.getVodInfo(taskTitle);
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static boolean canStart(int status) {
        return status == 0 || status == 3;
    }

    public static boolean canSop(int status) {
        return status == 1 || status == 2;
    }

    /**
     * Failed uploads, and uploads whose submission failed (start then only submits again).
     */
    public static boolean canRetry(int status) {
        return status == 4 || status == 5;
    }

    public boolean canStart() {
        return canStart(status);
    }

    public boolean canSop() {
        return canSop(status);
    }

    public boolean canRetry() {
        return canRetry(status);
    }

    public boolean isFinish() {
        return status == 6;
    }

    /**
     * Whether the local video still exists.
     */
    public boolean verifyUpload() {
        return !TextUtils.isEmpty(fileLocalPath) && new File(fileLocalPath).exists();
    }

    /**
     * Keeps the credentials issued for this upload (and the video id); false when they are
     * incomplete.
     */
    public boolean setUploadAddressAndAuth(UploadAuthBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.uploadAddress) || TextUtils.isEmpty(bean.uploadAuth)) {
            return false;
        }
        uploadAddressDIY = bean.uploadAddress;
        uploadAuthDIY = bean.uploadAuth;
        if (!TextUtils.isEmpty(bean.videoId)) {
            videoId = bean.videoId;
        }
        return true;
    }

    /**
     * Whether the SDK's file is this task's file.
     */
    public static boolean equalsTask(UploadTask task, UploadFileInfo info) {
        return task != null && info != null && !TextUtils.isEmpty(task.fileLocalPath)
                && task.fileLocalPath.equals(info.getFilePath());
    }

    /**
     * Tasks are the same when their ids are.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof UploadTask && ((UploadTask) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    /**
     * Oldest first.
     */
    @Override
    public int compareTo(@NonNull UploadTask o) {
        int result = StringUtils.compare(startTime, o.startTime);
        return result != 0 ? result : Long.compare(id, o.id);
    }
}
