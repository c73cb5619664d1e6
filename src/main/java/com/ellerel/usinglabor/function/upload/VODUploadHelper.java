/*
 * Runs a queue of UploadTask records through the Alibaba VOD upload client, one file at a time,
 * and then submits each uploaded video to the server. Callers fill taskList with addFile or
 * synchUploadHelper and call start1. start1 hands startUpload to a single-thread executor;
 * startUpload fetches upload auth, loads the one file into the client and starts it. The SDK
 * callback maps each UploadFileInfo back to its task, updates status, progress and the database,
 * and notifies the UploadListener and the TaskChangeListeners. After a successful upload,
 * disposeSubmit calls the approval API, and nextTask then auto-starts the first task not yet
 * auto-started.
 */
package com.ellerel.usinglabor.function.upload;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.UploadAuthBean;
import com.ellerel.usinglabor.common.db.DBHelper;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VODUploadHelper {

    public static final String mTag = "Uploader";

    /**
     * Each instance, including one from newInstance(), owns its own client and registers its own
     * callback on it.
     */
    private VODUploadClient uploader;

    //单线程执行上传任务的启动
    private final ExecutorService mFixedThreadPool = Executors.newFixedThreadPool(1);
    /**
     * Progress callbacks that arrive within this many milliseconds of the last accepted one are
     * dropped, except the one at 100%.
     */
    private int mUpdateSpeedInterval = 500; //  毫秒

    /**
     * Id of the task the client last reported as started. It drives the token refresh and the
     * restart after delete4, and 0 means none, which getUploadTask reads as the first task.
     */
    private long curUploadVideoId;
    private UploadListener listener;

    /**
     * Order matters here: getUploadTask(0), nextTask and resetUploadStatus all scan from the head.
     */
    private List<UploadTask> taskList = new ArrayList<>(); //需要上传文件的所有
    private List<TaskChangeListener> mChangeListeners = Collections.synchronizedList(new ArrayList<TaskChangeListener>());

    /**
     * Initialization-on-demand holder: the shared instance is built when Loader is first touched,
     * and JVM class initialization makes that happen once.
     */
    public static VODUploadHelper getInstance() {
        return Loader.instance;
    }

    public static VODUploadHelper newInstance() {
        return new VODUploadHelper();
    }

    /**
     * Field initializers run before this body, so uploadCallback is already assigned when init
     * receives it.
     */
    private VODUploadHelper() {
        uploader = new VODUploadClientImpl(BaseApp.getContext());
        uploader.setRecordUploadProgressEnabled(true);// 启用断点续传功能
        uploader.init(uploadCallback);
    }

    private static class Loader {
        private static VODUploadHelper instance = new VODUploadHelper();
    }

    private final VODUploadCallback uploadCallback = new VODUploadCallback() {
        // These three counters are shared by successive progress callbacks for one file and are
        // reset by initEnv whenever an upload starts.
        private int progressCallbackCount = 0;
        private long tempTime = 0;
        private long tempSize = 0;

        /**
         * 上传文件成功的回调方法
         */
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            if (info.getStatus() == UploadStateType.SUCCESS) {
                UploadTask task = findUploadTask(info);
                // Callbacks for files that no longer match any task, for example after
                // synchUploadHelper replaced the list, are ignored.
                if (task == null) {
                    return;
                }

                MYLog.i(mTag, "onUploadSucceed(VODUploadHelper.java:104)   任务（" + task.id + "） 上传完成，开始提交；     文件路径（" + info.getFilePath() + "）");
                disposeSucceed(task);
            }
        }


        /**
         * 上传文件失败的回调方法
         */
        @Override
        public void onUploadFailed(UploadFileInfo info, String errorCode, String errorMsg) {
            UploadTask task = findUploadTask(info);
            if (task == null) {
                return;
            }
            disposeFailure(task, errorCode, errorMsg);
        }


        private void initEnv() {
            progressCallbackCount = 0;
            tempTime = 0;
            tempSize = 0;
        }

        /**
         * 上传文件进度的回调方法
         *
         * @param uploadedSize 已上传的字节数
         * @param totalSize    总字节数
         */
        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

            UploadTask task = findUploadTask(info);
            if (task == null) {
                return;
            }

            float tempProgress = uploadedSize * 1.0f / totalSize;
            long tempCurTime = System.currentTimeMillis();

            // Unless the file is complete, the first callback after initEnv only arms the counter,
            // and later ones within the interval are dropped. The second call passes because
            // tempTime is still 0, which makes the gap huge.
            if (tempProgress != 1) {
                if (tempCurTime - tempTime <= mUpdateSpeedInterval || progressCallbackCount == 0) {
                    progressCallbackCount = 1;
                    return;
                }
            }

            long tempSpeed;
            // The first accepted callback only records a baseline and reports speed 0; later ones
            // measure against the previous accepted sample.
            if (tempTime == 0) {
                tempTime = tempCurTime;
                tempSize = uploadedSize;
                tempSpeed = 0;
            } else {
                // Bytes per second over the gap since the last sample. For example, 1,000,000 more
                // bytes over 800 ms gives 1,000,000 / 800 * 1000 = 1,250,000.
                tempSpeed = (long) ((uploadedSize - tempSize) * 1.0f / (tempCurTime - tempTime) * 1000.0f);
                tempTime = tempCurTime;
                tempSize = uploadedSize;
            }

            float progress = tempProgress * 100;
            String soFarBytes = FileUtils.formetFileSize(uploadedSize, "2");
            String totalBytes = FileUtils.formetFileSize(totalSize, "2");
            // Within 5% of the end the speed is shown as 0. Otherwise it is capped at ten times
            // the bytes uploaded so far, so with 100,000 bytes sent it shows at most 1,000,000 per
            // second.
            if (tempProgress + 0.05 >= 1) { //上传快结束的时候,避免速度忽然变大
                tempSpeed = 0;
            } else if (tempSpeed > 10 * uploadedSize) { // 避免第一次的时候,速度较大
                tempSpeed = 10 * uploadedSize;
            }
            String speedString = FileUtils.formetSpeed(tempSpeed, "1");

            MYLog.i("Uploader", "(VODUploadHelper.java:171)" +
                    "上传进度：任务（" + task.id + "，" + info.getStatus() + "状态）" +
                    "    进度（" + uploadedSize + " / " + totalSize + " = " + tempProgress + "），" +
                    "速度（" + speedString + "），文件路径（" + info.getFilePath() + "）");

            task.transmitProgress = progress;
            task.transmitSpeed = speedString;
            task.soFarBytes = soFarBytes;
            task.totalBytes = totalBytes;

            // The task is moved to status 2 only while the SDK reports UPLOADING; other states
            // still refresh listeners and the database.
            disposeUploading(info.getStatus() == UploadStateType.UPLOADING, task, tempProgress, tempSpeed, uploadedSize, totalSize);
            progressCallbackCount = 1;
        }

        /**
         * 上传凭证或者STS token过期时的回调方法
         * 这种情况主要包括：
         * 上传的凭证过期或者sts token过期，SDK内部不能自动获取，需要client重新设置上传参数：
         * 通过 resumeWithAuth 或者 resumeWithToken 接口恢复上传。
         */
        @Override
        public void onUploadTokenExpired() {
            MYLog.i(mTag, "token过期(VODUploadHelper.java:188)   上传凭证过期");
            // If curUploadVideoId is 0, getUploadTask falls back to the first queued task.
            final UploadTask uploadTask = getUploadTask(curUploadVideoId);
            if (uploadTask != null) {
                getUploadAuth(uploadTask, (success, msg, bean) -> {
                    MYLog.i(mTag, "刷新凭证(VODUploadHelper.java:186) " + " （" +
                            success + "） ");
                    if (success) {
                        // The fresh auth is handed to the client so the interrupted upload
                        // continues instead of restarting.
                        uploader.resumeWithAuth(bean.uploadAuth);
                    } else {
                        disposeFailure(uploadTask, "任务过期，请稍后重试", msg);
                    }
                });
            } else {
                disposeFailure(null, "任务丢失", "任务丢失");
            }
        }


        /**
         * 上传文件重试的回调方法
         */
        @Override
        public void onUploadRetry(String code, String message) {
            MYLog.i(mTag, "上传开始重试(VODUploadHelper.java:202) （" + code + "," + message + "）");
        }


        /**
         * 上传重试结束的回调方法
         */
        @Override
        public void onUploadRetryResume() {
            MYLog.i(mTag, "上传结束重试，继续上传回调(VODUploadHelper.java:210) ");
        }


        /**
         * 上传文件开始的回调方法
         */
        @Override
        public void onUploadStarted(UploadFileInfo info) {
            UploadTask task = findUploadTask(info);
            if (task != null) {
                // Recorded so a later token expiry or delete4 knows which task the client is
                // working on.
                curUploadVideoId = task.id;
                MYLog.i(mTag, "onUploadStarted(VODUploadHelper.java:232) 准备上传： 任务（" + task.id + "）      文件路径（" + task.fileLocalPath + "）");
                initEnv();
                disposeStart(task);

                MYLog.i(mTag, "设置上传信息，Address(" + task.uploadAddressDIY + ") ");
                // The auth and address saved on the task by setUploadAddressAndAuth in startUpload
                // are passed to the SDK for this file. When no task matches, empty values are
                // passed and the failure is only logged.
                uploader.setUploadAuthAndAddress(info, task.uploadAuthDIY, task.uploadAddressDIY);
            } else {
                disposeFailure(null, "上传任务信息缺失", "上传信息缺失，请稍后重试");
                uploader.setUploadAuthAndAddress(info, "", "");
            }
        }
    };

    /**
     * 通过info找到对应的Task
     */
    private UploadTask findUploadTask(UploadFileInfo info) {
        for (UploadTask task : taskList) {
            if (UploadTask.equalsTask(task, info)) {
                return task;
            }
        }
        return null;
    }


    /**
     * An id of 0 means "whatever is at the head"; a non-zero id that matches nothing gives null.
     */
    public UploadTask getUploadTask(long uploadTaskId) {
        if (uploadTaskId != 0) {
            for (UploadTask task : taskList) {
                if (uploadTaskId == task.id) {
                    return task;
                }
            }
        } else {
            if (taskList.size() > 0) return taskList.get(0);
        }
        return null;
    }

    /**
     * 通过任务id找到本地下标
     */
    public int findUploadTaskIndex(long uploadTaskId) {
        if (uploadTaskId != 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (uploadTaskId == taskList.get(i).id) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removes the matching task (or the head when the id is 0) from both the list and the
     * database, then always tries to auto-start the next task, even if nothing was removed.
     */
    private UploadTask removeTask4List(long uploadTaskId) {
        UploadTask removeRsp = null;
        if (uploadTaskId != 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (uploadTaskId == taskList.get(i).id) {
                    removeRsp = taskList.remove(i);
                    DBHelper.removeUploadData(removeRsp);
                    break;
                }
            }
        } else {
            if (taskList.size() > 0) {
                removeRsp = taskList.remove(0);
                DBHelper.removeUploadData(removeRsp);
            }
        }
        nextTask("removeTask");
        return removeRsp;
    }

    /**
     * This overload does not call nextTask; disposeSubmitSucceed relies on disposeSubmit's
     * callback to call it afterwards.
     */
    private void removeTask4List(UploadTask task) {
        taskList.remove(task);
        DBHelper.removeUploadData(task);
    }

    /**
     * 启动下一个任务,
     * 从头开始寻找尚未自动启动过的任务
     */
    private void nextTask(String nextReason) {
        if (taskList.size() > 0) {
            long rTaskId = -1;
            for (UploadTask uploadTask : taskList) {
                if (!uploadTask.autoDIY) {
                    uploadTask.autoDIY = true;
                    rTaskId = uploadTask.id;
                    break;
                }
            }
            if (rTaskId > 0) {
                MYLog.i(mTag, "nextTask(VODUploadHelper.java:343)   自动启动：任务（" + rTaskId + "）   触发类型（" + nextReason + "）");
                start1(rTaskId, false);
            } else {
                MYLog.i(mTag, "nextTask(VODUploadHelper.java:343)   自动启动：上传队列（" + taskList.size() + "）都已处理了.   触发类型（" + nextReason + "）");
            }
        }
    }

    public void addTaskChangeListener(TaskChangeListener changeListener) {
        if (changeListener == null) return;
        mChangeListeners.remove(changeListener);
        mChangeListeners.add(changeListener);
    }

    public void removeTaskChangeListener(TaskChangeListener changeListener) {
        if (changeListener == null) return;
        mChangeListeners.remove(changeListener);
    }

    public VODUploadHelper setUploadListener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    private void disposeStart(UploadTask uploadTask) {
        // This runs from startUpload and again from onUploadStarted, so listeners can receive
        // onStarted twice for one upload.
        uploadTask.setStatus(1);
        if (listener != null) listener.onStarted(uploadTask);
        taskChangeCallback(false, uploadTask);
    }

    /**
     * update=true tells change listeners this is a progress tick rather than a state change. Each
     * accepted tick is also written to the database.
     */
    private void disposeUploading(boolean update, UploadTask uploadTask, float progress, long speed, long uploadedSize, long totalSize) {
        if (update) uploadTask.setStatus(2);
        if (listener != null)
            listener.onProgressString(uploadTask, (int) uploadTask.transmitProgress, uploadTask.transmitSpeed, uploadTask.soFarBytes, uploadTask.totalBytes);
        taskChangeCallback(true, uploadTask);
        DBHelper.updateUploadData(uploadTask);
    }

    /**
     * With a null task this only logs: no status change, no listener call and no nextTask.
     */
    private void disposeFailure(UploadTask uploadTask, String failMsg, String ttUploadMsg) {

        MYLog.i(mTag, "onUploadFailed(VODUploadHelper.java:375)  上传失败, 错误码（" + failMsg + "," + ttUploadMsg + "）");

        if (uploadTask != null) {
            MYLog.i(mTag, "onUploadFailed(VODUploadHelper.java:377)  任务（" + uploadTask.id + "）上传失败      文件路径（" + uploadTask.fileLocalPath + "）");

            uploadTask.setStatus(4);
            uploadTask.failureMsg = failMsg;
            DBHelper.updateUploadData(uploadTask);
            if (listener != null) listener.onError(uploadTask, failMsg, ttUploadMsg);
            taskChangeCallback(false, uploadTask);

            nextTask("uploadFailure");
        }
    }

    private void disposeSucceed(UploadTask uploadTask) {
        uploadTask.setStatus(5);
        if (listener != null) listener.onSucceed(uploadTask);
        disposeSubmit(uploadTask);
    }

    /**
     * nextTask runs after both outcomes. On failure the task keeps status 5, so a later start1
     * takes startUpload's status 5 branch and resubmits without uploading again.
     */
    private void disposeSubmit(UploadTask uploadTask) {
        if (uploadTask != null) {
            submitAPI(uploadTask, (success, msg, data) -> {
                MYLog.i(mTag, "disposeSubmit(VODUploadHelper.java:442)   提交任务（" + uploadTask.id + "），结果（" + success + "）");
                if (success) {
                    disposeSubmitSucceed(uploadTask);
                } else {
                    DBHelper.updateUploadData(uploadTask);
                    if (listener != null) listener.submitFailed(uploadTask);
                    taskChangeCallback(false, uploadTask);
                }
                nextTask("submitEnd");
            });
        }
    }

    /**
     * The task leaves the list and the database before listeners hear about status 6, and
     * onSucceedAll fires only once the list is empty.
     */
    private void disposeSubmitSucceed(UploadTask uploadTask) {
        curUploadVideoId = 0;
        uploadTask.setStatus(6);
        removeTask4List(uploadTask);
        if (taskList.size() == 0) {
            if (listener != null) listener.onSucceedAll();
        }
        taskChangeCallback(false, uploadTask);
    }

    private void taskChangeCallback(boolean update, UploadTask uploadTask) {
        for (TaskChangeListener tcl : mChangeListeners) {
            tcl.taskChange(update, uploadTask);
        }
    }


    /**
     * The client's file list is cleared first so it does not keep a file from the replaced queue.
     */
    public void synchUploadHelper(List<UploadTask> uploadTasks) {
        clearUpload();
        taskList.clear();
        taskList.addAll(uploadTasks);
    }

    /**
     * 添加待上传文件
     */
    public VODUploadHelper addFile(long uploadTaskId, String filePath, String cateId, String videoId, String title, String description) {
        MYLog.i(mTag, "addFile(VODUploadHelper.java:483)   准备任务（" + uploadTaskId + "）");
        UploadTask uploadTask = new UploadTask(uploadTaskId, filePath, cateId, videoId, title, description);
        if (getUploadTask(uploadTaskId) != null) {
            ToastUtil.shortToast("任务已存在");
        } else {
            taskList.add(uploadTask);
        }
        return this;
    }


    /**
     * 开始(启动)
     */
    public void start1(long uploadTaskId, boolean refreshAuth) {
        MYLog.i(mTag, "start1(VODUploadHelper.java:498)   开启任务（" + uploadTaskId + "）");
        if (taskList.size() > 0) {
            // A one-thread pool means start requests begin in submission order. The auth request
            // they fire completes asynchronously, though.
            mFixedThreadPool.submit(() -> startUpload(getUploadTask(uploadTaskId), refreshAuth));
        } else {
            disposeFailure(null, "没有文件需要上传", "没有文件需要上传");
            if (refreshAuth) ToastUtil.shortToast("没有文件需要上传");
        }
    }

    private void startUpload(UploadTask uploadTask, boolean refreshAuth) {
        if (uploader == null) {
            disposeFailure(uploadTask, "初始化失败，请稍后重试", "初始化失败，请稍后重试");
            return;
        }

        // A null task or one without vodInfoDIY is skipped silently.
        if (uploadTask != null && uploadTask.vodInfoDIY != null) {
            if (uploadTask.status == 5) {
                if (refreshAuth) ToastUtil.shortToast("开始提交");
                MYLog.i(mTag, "startUpload(VODUploadHelper.java:535)   任务 （" + uploadTask.id + "）已经上传成功,开始提交");
                disposeSubmit(uploadTask);
                return;
            } else if (uploadTask.status == 6) {
                return;
            }

            if (!uploadTask.verifyUpload()) {
                disposeFailure(uploadTask, "文件不存在", "文件不存在");
                return;
            }


            // The rest runs in the auth callback, on whatever thread MYHttp delivers results on.
            getUploadAuth(uploadTask, (success, msg, bean) -> {
                if (success) {
                    if (uploadTask.setUploadAddressAndAuth(bean)) {
                        // The order matters: the client is emptied and any task with canSop true
                        // is reset before this single file is added and started, so the client
                        // holds just the current task.
                        clearUpload();
                        DBHelper.updateUploadData(resetUploadStatus());
                        uploader.addFile(uploadTask.fileLocalPath, uploadTask.vodInfoDIY);
                        uploader.start();
                        DBHelper.updateUploadData(uploadTask);
                        disposeStart(uploadTask);
                        if (refreshAuth) ToastUtil.shortToast("开始上传");
                        MYLog.i(mTag, "startUpload(VODUploadHelper.java:553)   任务 （" + uploadTask.id + "）开始上传");
                    } else {
                        disposeFailure(uploadTask, "上传信息异常，请稍后重试", "上传信息异常，请稍后重试");
                    }
                } else {
                    disposeFailure(uploadTask, msg, msg);
                }
            });

        }
    }


    /**
     * 因为突然停止或退出，某一行状态可能是"上传中"。需要重置成初始状态
     */
    private UploadTask resetUploadStatus() {
        UploadTask resetTask = null;

        for (UploadTask tt : taskList) {
            if (tt.canSop()) {
                resetTask = tt;
                resetTask.setStatus(0);
                break;
            }
        }
        return resetTask;
    }

    /**
     * 暂停
     */
    public boolean stop2(long uploadTaskId) {
        UploadTask uploadTask = getUploadTask(uploadTaskId);
        if (uploadTask != null) {
            clearUpload();
            ToastUtil.shortToast("停止上传");
            uploadTask.setStatus(3);
            if (listener != null) listener.onStop(uploadTask);
            taskChangeCallback(false, uploadTask);
            MYLog.i(mTag, "stop2(VODUploadHelper.java:618)   任务 （" + uploadTask.id + "）：暂停； 当前任务队列（" + taskList.size() + "）个");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重试
     */
    public void retry3(long uploadTaskId) {
        MYLog.i(mTag, "retry3(VODUploadHelper.java:612)   重试任务（" + uploadTaskId + "）");
        this.start1(uploadTaskId, true);
    }

    /**
     * 删除
     */
    public boolean delete4(long uploadTaskId) {
        UploadTask uploadTask = getUploadTask(uploadTaskId);
        if (uploadTask != null) {
            MYLog.i(mTag, "delete4(VODUploadHelper.java:623)   删除任务（" + uploadTaskId + "）");
            clearUpload();
            // The deleted task is removed first, then the current task (or the first remaining
            // one) is restarted on the worker.
            taskList.remove(uploadTask);
            DBHelper.removeUploadData(uploadTask);
            if (curUploadVideoId == uploadTask.id) curUploadVideoId = 0;
            // If the deleted task was current, 0 makes start1 pick the first remaining task. If
            // the list is now empty, start1 just logs a failure without a toast, and onSucceedAll
            // fires below.
            start1(curUploadVideoId, false);

            if (taskList.size() == 0) {
                if (listener != null) listener.onSucceedAll();
            }
            ToastUtil.shortToast("取消成功");
            return true;
        } else {
            return false;
        }
    }


    /**
     * 清除上传列表
     */
    private void clearUpload() {
        if (uploader != null) uploader.clearFiles();
    }

    /**
     * 从上传列表里删除一个文件
     */
    private void deleteFile(long uploadTaskId) {
        int index = findUploadTaskIndex(uploadTaskId);
        if (uploader != null && index >= 0) {
            uploader.deleteFile(index);
        }
    }

    /**
     * 停止，正在上传时可调用
     */
    private void stopUpload() {
        if (uploader != null) uploader.stop();
    }


    /**
     * Returns the same list object this helper mutates, not a copy.
     */
    public List<UploadTask> getUploadTaskList() {
        return taskList;
    }

    /**
     * The title is used as both the title and the description.
     */
    public static VodInfo getVodInfo(String title) {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(title);
        vodInfo.setDesc(title);

        return vodInfo;
    }

    /**
     * The callback gets true only when the response carries data. Error and empty responses get
     * false with a message and null data, and the wait dialog is turned off.
     */
    private void getUploadAuth(UploadTask uploadTask, UploadAuthCallback callBack) {
        MYHttp.getUploadAuth(BaseApp.getContext(), uploadTask, new CallBack<BaseBean2<UploadAuthBean>>() {
            @Override
            public void onResultOk(BaseBean2<UploadAuthBean> o) {
                super.onResultOk(o);
                if (o.data != null) {
                    callBack.onResult(true, "获取数据成功", o.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<UploadAuthBean> dd) {
                super.onResultError(dd);
                callBack.onResult(false, dd.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        }.setShowWait(false));
    }

    /**
     * data is null whenever status is false.
     */
    public interface UploadAuthCallback {
        void onResult(boolean status, String tipMsg, UploadAuthBean data);
    }


    /**
     * Sends the task id as certItemId and the task's single videoId in videoIdList. The result
     * flag is passed both as the outcome and as the data, and an EventBus event with the task id
     * is posted for success or failure.
     */
    private void submitAPI(UploadTask uploadTask, BooleanCallback callback) {
        HashMap map = HttpMap.getMap(m -> {
            m.put("certItemId", uploadTask.id);
            m.put("videoIdList", new String[]{uploadTask.videoId});
        });
        SkillHelper.skillApprove(BaseApp.getContext(), map, (result, msg, data) -> {
            callback.onResult(result, msg, result);
            EventBusUtils.post(new EventMessage<Long>(result ? EventMessage.SUBMIT_EXAM_SUCCEED_EVENT : EventMessage.SUBMIT_EXAM_FAIL_EVENT, uploadTask.id));
        });
    }

}
