/*
 * Runs a screen that plays a skill-exam video and, in exam mode, lets the user record or pick a
 * video, preview it and upload it for review, or, in audit mode, lets a reviewer watch a submitted
 * video and approve or reject it. The two static start methods pack the mode and IDs into the
 * intent, initIntent unpacks them, and init then sets up the header, views, player and data in
 * that order. A string state kept in bt2's tag drives what the bottom button does and shows.
 * Upload progress arrives through taskChange only while the screen is resumed.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.player.AliyunPlayerHelper;
import com.ellerel.usinglabor.function.player.PlayerControlListener;
import com.ellerel.usinglabor.function.player.PlayerStatusListener;
import com.ellerel.usinglabor.function.upload.TaskChangeListener;
import com.ellerel.usinglabor.function.upload.VODUploadHelper;

import java.io.File;
import java.util.List;

/**
 * 描述：考试
 */
public class SkillExamOnlineVideoActivity extends BaseActivity implements PickerUtils.PickFileCallback, TaskChangeListener {

    /**
     * Both mode values travel as the "mode" intent extra and are compared in every switch on the
     * mode field; a value matching neither falls through those switches and leaves the screen
     * unset.
     */
    public static final int MODE_EXAM = 5301;//资格认证
    public static final int MODE_AUDIT = 5302;//资格审核

    @BindView(R.id.aliyunvodplayerview)
    AliyunVodPlayerView aliyunVodPlayerView;
    @BindView(R.id.upload_pb)
    ProgressBar uploadPb;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRl;
    @BindView(R.id.operate_iv)
    ImageView operateIv;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.operate_ll)
    LinearLayout operateLl;
    @BindView(R.id.uploadfailed_ll)
    LinearLayout uploadfailedLl;
    @BindView(R.id.bt1)
    TextView bt1;
    @BindView(R.id.reelect_ll)
    LinearLayout reelectLl;
    @BindView(R.id.bt2)
    TextView bt2;
    @BindView(R.id.exam_title_tv)
    TextView examTitleTv;
    @BindView(R.id.exam_content_tv)
    TextView examContentTv;


    /**
     * Set once in initIntent and read by getShowTitel, initView, initData and the bt2 click
     * handler.
     */
    private int mode;
    private String title;
    private String videoId;
    private long userId;
    private String skillIcon;
    private String skillName;
    private String content;
    private long certItemId;//当前认证的id
    private long applyId;//认证申请Id
    /**
     * Local file of the chosen or resumed exam video; empty or null means nothing is pending, and
     * taskChange ignores upload events whose file path differs from it.
     */
    private String examVideoPath;
    /**
     * Flag read only by disableExit: when a path is pending and this is false, leaving the screen
     * asks for confirmation first.
     */
    private boolean exist;

    /**
     * Both listeners get the current videoId pushed in by setDataSource before each new source is
     * loaded.
     */
    PlayerControlListener controlListener = new PlayerControlListener(this);
    PlayerStatusListener statusListener = new PlayerStatusListener(this);


    public static void start(Context context, long certItemId, String title, String videoId, String content, String skillIcon, String skillName) {
        // The exam screen is launched only for a nonzero certItemId; a zero id shows a toast and
        // starts nothing.
        if (certItemId != 0) {
            Intent intent = new Intent(context, SkillExamOnlineVideoActivity.class);
            intent.putExtra("mode", MODE_EXAM);
            intent.putExtra("certItemId", certItemId);
            intent.putExtra("title", title);
            intent.putExtra("videoId", videoId);
            intent.putExtra("content", content);
            intent.putExtra("skillIcon", skillIcon);
            intent.putExtra("skillName", skillName);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("认证信息为空");
        }
    }

    public static void start(Context context, long applyId, long userId, String videoId) {
        // Audit mode needs all three values: nonzero applyId and userId and a non-empty videoId,
        // or only a toast is shown.
        if (userId != 0 && applyId != 0 && !TextUtils.isEmpty(videoId)) {
            Intent intent = new Intent(context, SkillExamOnlineVideoActivity.class);
            intent.putExtra("title", "职业资格审核");
            intent.putExtra("applyId", applyId);
            intent.putExtra("userId", userId);
            intent.putExtra("mode", MODE_AUDIT);
            intent.putExtra("videoId", videoId);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("审核信息缺失");
        }
    }


    @Override
    protected void initIntent(Intent intent) {
        // A missing mode extra defaults to exam mode, so an intent built without it behaves like
        // the first start method.
        mode = intent.getIntExtra("mode", MODE_EXAM);
        title = intent.getStringExtra("title");
        videoId = intent.getStringExtra("videoId");
        content = intent.getStringExtra("content");
        certItemId = intent.getLongExtra("certItemId", 0);
        skillIcon = intent.getStringExtra("skillIcon");
        skillName = intent.getStringExtra("skillName");
        applyId = intent.getLongExtra("applyId", 0);
        userId = intent.getLongExtra("userId", 0);
    }

    @Override
    protected int getLayoutId() {
        // Brightness is switched to manual here as a side effect of fetching the layout id, before
        // any view exists.
        AliyunPlayerHelper.setManualBright(this);//手动亮度设置
        return R.layout.activity_skill_exam_video;
    }

    /**
     * Audit mode always shows a fixed title rather than the title extra; a mode matching neither
     * case yields an empty title.
     */
    private String getShowTitel() {
        switch (mode) {
            case MODE_EXAM:
                return title;
            case MODE_AUDIT:
                return "职业资格审核";
        }
        return "";
    }

    @Override
    protected void init() {
        initHeader(getShowTitel(), true, true);

        initView();
        initPlayer();
        initData();
    }

    private void initView() {
        // With the bar's default maximum of 100, this fills the secondary track completely behind
        // the primary upload progress.
        uploadPb.setSecondaryProgress(100);
        switch (mode) {
            case MODE_EXAM:
                examTitleTv.setText("说明：");
                examContentTv.setText(content);
                // bt1 opens the rejection screen, which applies only to reviewers, so exam mode
                // hides it and starts in the "1" (record) state.
                bt1.setVisibility(View.GONE);
                refreshBT("1");
                break;
            case MODE_AUDIT:
                refreshBT("10");
                examTitleTv.setText("考核要求：");
                break;
        }
    }

    private void initPlayer() {
        AliyunPlayerHelper.initAliyunPlayerView(this, aliyunVodPlayerView, controlListener, statusListener);
        AliyunPlayerHelper.initPlayerConfig(aliyunVodPlayerView);
    }

    private void initData() {
        switch (mode) {
            case MODE_EXAM:
                // The server's audit status picks the state: 0 plays the submitted video with the
                // button greyed as "under review", 1 plays it and hides all controls, and any
                // other status or a null bean falls back to setExamUI. A failed request only shows
                // a toast and leaves the player without a source.
                SkillHelper.examDetail(this, certItemId, (success, msg, bean) -> {
                    if (success) {
                        if (bean != null) {
                            switch (bean.auditStatus) {
                                case 0://审核中，更新UI
                                    // The server's video id replaces the intent's only when it is
                                    // non-empty, so setDataSource still plays the intent's video
                                    // otherwise.
                                    if (!TextUtils.isEmpty(bean.getVideoId())) {
                                        videoId = bean.getVideoId();
                                    }
                                    setDataSource(null);
                                    refreshBT("4");
                                    break;
                                case 1://已认证，隐藏底部操作部分。
                                    if (!TextUtils.isEmpty(bean.getVideoId())) {
                                        videoId = bean.getVideoId();
                                    }
                                    setDataSource(null);
                                    hideOperate();
                                    break;
                                default:
                                    setExamUI();
                                    break;
                            }
                        } else {
                            setExamUI();
                        }
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
                break;
            case MODE_AUDIT://审核情况下，直接播放考试视频
                // Passing null makes setDataSource fetch play authorization for the submitted
                // videoId.
                setDataSource(null);
                break;
        }
    }

    /**
     * Restores an upload left running for this certItemId: a task that passes verifyUpload puts
     * the screen in state "3", redraws its progress and sets examVideoPath back to the task's file
     * so later taskChange events match. Without such a task, the intent's videoId, if any, is
     * played instead.
     */
    private void setExamUI() {
        UploadTask task = VODUploadHelper.getInstance().getUploadTask(certItemId);
        if (task != null && task.verifyUpload()) {//存在有效的上传任务时，回填操作流程
            refreshBT("3");
            upadteProgressUI(task);
            examVideoPath = task.fileLocalPath;
        } else {
            setDataSource(null);
        }
    }

    /**
     * 1：录制，2：选择重录，3：上传中，4：上传完成（审核中），10：查看审核视频
     */
    private void refreshBT(String mode) {
        // The state is stored on bt2 as its tag so onViewClicked can read it back; the parameter
        // shadows the mode field. State "10" leaves bt2's text as set in the layout.
        bt2.setTag(mode);
        switch (mode) {
            case "1"://录制状态
                progressRl.setVisibility(View.GONE);
                uploadfailedLl.setVisibility(View.GONE);
                reelectLl.setVisibility(View.GONE);
                bt2.setText("录制视频");
                bt2.setSelected(true);
                break;
            case "2"://选择重录，重新上传，初始上传，完成视频上传和选择重新录制
                progressRl.setVisibility(View.GONE);
                reelectLl.setVisibility(View.VISIBLE);
                bt2.setText("提交");
                bt2.setSelected(true);
                break;
            case "3"://上传中,
                progressRl.setVisibility(View.VISIBLE);
                reelectLl.setVisibility(View.GONE);
                bt2.setText("取消上传");
                bt2.setSelected(true);
                break;
            case "4"://上传完成//审核中
                progressRl.setVisibility(View.GONE);
                reelectLl.setVisibility(View.GONE);
                // bt2 is deselected in this state, and onViewClicked has no branch for tag "4", so
                // clicking does nothing.
                bt2.setText("审核中");
                bt2.setSelected(false);
                break;
            case "10"://审核入口，不置灰
                progressRl.setVisibility(View.GONE);
                reelectLl.setVisibility(View.GONE);
                bt2.setSelected(true);
                break;
        }
    }

    private void hideOperate() {
        operateLl.setVisibility(View.GONE);
        progressRl.setVisibility(View.GONE);
    }

    /**
     * An empty or null localPath means remote playback by videoId; a non-empty one plays that file
     * directly with the screen title and no cover.
     */
    private void setDataSource(String localPath) {
        controlListener.setVideoId(aliyunVodPlayerView, videoId);
        statusListener.setVideoId(aliyunVodPlayerView, videoId);
        if (TextUtils.isEmpty(localPath)) {
            // With no videoId either, nothing is loaded and the player keeps its previous source.
            if (!TextUtils.isEmpty(videoId)) {
                // The loading dialog is dismissed at the start of the callback, so it closes on
                // success and on failure alike.
                DialogUtils.showMYDialog(this, "", true);
                AliyunPlayerHelper.getPlayAuth(videoId, (success, msg, bean) -> {
                    DialogUtils.dismissMYDialog();
                    if (success) {
                        // The cover is optional: a missing videoMeta passes null instead of
                        // failing.
                        String vidauth = AliyunPlayerHelper.getVidAuth(videoId, bean.playAuth);
                        AliyunPlayerHelper.setDataSource(aliyunVodPlayerView, true, vidauth
                                , bean.videoMeta != null ? bean.videoMeta.videoCover : null);
                    } else {
                        aliyunVodPlayerView.showErrorTipView(404, "-1", msg);
                        ToastUtil.shortToast(msg);
                    }
                });
            }
        } else {
            AliyunPlayerHelper.setDataSource(aliyunVodPlayerView, false, AliyunPlayerHelper.getUrlSource(getShowTitel(), localPath), null);
        }
    }

    private void pausePlay() {
        // Guards against the view not being bound when called.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.pause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Upload events are received only between onResume and onPause, so progress made while the
        // screen is hidden reaches it on the next event after returning.
        VODUploadHelper.getInstance().addTaskChangeListener(this);
        AliyunPlayerHelper.controlBackgroundPlay(true, aliyunVodPlayerView);
    }

    /**
     * 监听屏幕配置是否发生变化（横竖屏切换）。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AliyunPlayerHelper.adjustPlayerViewSize(this, aliyunVodPlayerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VODUploadHelper.getInstance().removeTaskChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AliyunPlayerHelper.controlBackgroundPlay(false, aliyunVodPlayerView);
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the base class tears down, while the view reference is
        // still usable.
        AliyunPlayerHelper.destroy(aliyunVodPlayerView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True is returned only when both handlers accept the key; because of the short-circuit,
        // the base handler runs only if the player helper returned true first.
        if (AliyunPlayerHelper.onKeyDown(aliyunVodPlayerView, keyCode, event) && super.onKeyDown(keyCode, event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This path covers the "capture" choice in pickVideo, whose result comes back here rather
        // than through onPickFile.
        String res = PickerUtils.parsePath(this, requestCode, resultCode, data);
        MYLog.i(mTag, "onActivityResult(AuthenticationActivity.java:221)   返回视频（" + res + "）");
        setExamVideoPath(res);
    }

    @Override
    public void onPickFile(boolean success, List<String> videoList, List<String> deniedList) {
        // The picker is opened with a limit of one, so only the first returned path is used; an
        // empty list or a failure changes nothing.
        if (success && videoList.size() > 0) {
            setExamVideoPath(videoList.get(0));
        }
    }

    private void setExamVideoPath(String path) {
        // The duration is only logged; it does not decide whether the file is accepted.
        int videoTime = FileUtils.getMediaDuration1(path);//获取视频时长
        MYLog.i(mTag, "onPickFile(SkillExamVideoActivity.java:207)   视频地址 " + path + ",时长（" + videoTime + "）");
        // A path is accepted only if the file exists. The state then moves to "2" (submit) and the
        // file is previewed locally; otherwise the screen keeps its current state.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            refreshBT("2");
            examVideoPath = path;
            setDataSource(examVideoPath);
        }
    }


    @OnClick({R.id.reelect_ll, R.id.operate_iv, R.id.bt1, R.id.bt2, 2131299384})
    public void onViewClicked(View view) {
        // Clicks on any id not matched below, including the numeric id in the annotation, fall
        // through without action.
        switch (view.getId()) {
            case R.id.bt1://驳回
                SkillAuditAdviceActivity.start(this, applyId, userId);
                break;
            case R.id.bt2:
                // In exam mode bt2 acts on the state tag set by refreshBT: "1" picks a video, "2"
                // uploads it, "3" offers to cancel. In audit mode it always approves.
                switch (mode) {
                    case MODE_EXAM://录制，上传
                        if ("1".equals(bt2.getTag())) {
                            pickVideo();
                        } else if ("2".equals(bt2.getTag())) {
                            uploadVideo();
                        } else if ("3".equals(bt2.getTag())) {
                            cancelUpload();
                        }
                        break;
                    case MODE_AUDIT://通过
                        examPass(applyId);
                        break;
                }
                break;
            case R.id.operate_iv:
                // The tag is set by upadteProgressUI to match the task's current state;
                // String.valueOf turns a missing tag into "null", which matches no case.
                switch (String.valueOf(operateIv.getTag())) {
                    case "1":
                        exist = false;
                        VODUploadHelper.getInstance().start1(certItemId, true);
                        break;
                    case "2":
                        exist = true;
                        VODUploadHelper.getInstance().stop2(certItemId);
                        break;
                    case "3":
                        exist = false;
                        VODUploadHelper.getInstance().retry3(certItemId);
                        break;
                }
                break;
            case R.id.reelect_ll:
                reelectFile();
                break;
        }
    }

    private void pickVideo() {
        // The bottom list appears only after the capture permission check calls back; choice 0
        // records a new video and anything else opens the album limited to one item.
        PermissionUtils.checkCapture(this, "选择视频", (b, a, d) -> {
            DialogUtils.showBottomList(this, new String[]{"拍摄", "从相册中选择"}, positon -> {
                if (positon == 0) {//拍摄
                    PickerUtils.takeVideo(SkillExamOnlineVideoActivity.this);
                } else {//选择
                    PickerUtils.openVideo(SkillExamOnlineVideoActivity.this, 1, SkillExamOnlineVideoActivity.this);
                }
            });
        });
    }

    //添加上传任务，并且开始。
    private void uploadVideo() {
        // The button switches to "cancel upload" and the local preview is paused before the task
        // is queued and started.
        refreshBT("3");
        pausePlay();
        // addFile returns the helper, so start1 is chained on the task just registered for
        // certItemId; the title is passed in two argument positions.
        VODUploadHelper.getInstance().addFile(certItemId, examVideoPath, title, skillIcon, skillName, title).start1(certItemId, true);
    }

    /**
     * Bound to the main looper so taskChange can hand UI work to the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void taskChange(boolean isProgress, UploadTask task) {
        // Updates are posted to the main thread whichever thread calls taskChange, since they
        // touch views.
        mHandler.post(() -> {
            // Events are applied only for this certItemId and only while the task's file equals
            // the pending exam video, so a task for a file the user has since replaced is ignored.
            if (task != null
                    && certItemId == task.id
                    && !TextUtils.isEmpty(examVideoPath)
                    && examVideoPath.equals(task.fileLocalPath)) {
                upadteProgressUI(task);
                // Progress-only events just redraw the bar; other events may also show a failure
                // toast or, once the task finishes, move the button to "4".
                if (!isProgress) {//true 进度更新；false，其他更新
                    if (task.canRetry()) {
                        ToastUtil.shortToast("上传失败");
                    } else if (task.isFinish()) {
                        refreshBT("4");
                    }
                }
            }
        });
    }

    /**
     * The button and tag follow the first matching task state in the order start, stop, retry,
     * finish. For example, transmitProgress 42.7 sets the bar to 42 via the int cast, while the
     * text uses the formatted number plus "%".
     */
    private void upadteProgressUI(UploadTask task) {
        exist = true;
        progressTv.setText(StringUtils.formatNum1(task.transmitProgress) + "%");
        uploadPb.setProgress((int) task.transmitProgress);
        if (task.canStart()) {
            operateIv.setTag("1");
            operateIv.setImageResource(R.drawable.bt_start_p);
        } else if (task.canSop()) {
            // While the task can be stopped, i.e. it is running, exist is cleared so disableExit
            // asks before the user leaves mid-upload.
            exist = false;
            operateIv.setTag("2");
            operateIv.setImageResource(R.drawable.bt_stop_p);
        } else if (task.canRetry()) {
            operateIv.setTag("3");
            operateIv.setImageResource(R.drawable.bt_retry_p);
        } else if (task.isFinish()) {
            progressRl.setVisibility(View.GONE);
            DialogUtils.showSucceed(this, "提交完成", null);
        }
        // The failure row is shown exactly when the task can be retried, independent of the branch
        // taken above.
        uploadfailedLl.setVisibility(task.canRetry() ? View.VISIBLE : View.GONE);
    }

    private void cancelUpload() {
        // Only confirming ("是") acts: the task for certItemId is deleted, the screen returns to
        // state "2" so the same file can be submitted again, and the local file is loaded back
        // into the player.
        DialogUtils.showTwoDialog(this, "", "视频尚未提交，确定取消上传吗？", new String[]{"否", "是"}, true, o -> {
            if (o) {
                exist = false;
                VODUploadHelper.getInstance().delete4(certItemId);
                refreshBT("2");
                reelectLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(examVideoPath)) {
                    setDataSource(examVideoPath);
                }
            }
        });
    }

    /**
     * 重新选择考试视频
     */
    private void reelectFile() {
        // Confirming clears the pending path and sets exist before calling setDataSource(null),
        // which reloads the server video if videoId is set, and then reopens the picker.
        DialogUtils.showTwoDialog(this, "", "视频尚未提交，确定重新拍摄吗？", new String[]{"否", "是"}, true, o -> {
            if (o) {
                pausePlay();
                refreshBT("1");
                examVideoPath = "";
                exist = true;
                setDataSource(null);
                reelectLl.setVisibility(View.GONE);
                pickVideo();
            }
        });
    }

    /**
     * 审核通过
     */
    private void examPass(long applyId) {
        // The server's message is shown in every case; only on success is the audit event posted,
        // which this screen also receives and which closes it through onReceiveEvent.
        SkillHelper.skillAudit(this, applyId, true, null, (b, m, a) -> {
            ToastUtil.shortToast(m);
            if (b) {
                EventBusUtils.post(new EventMessage<>(EventMessage.SKILL_AUDIT_EVENT, applyId));
            }
        });
    }

    /**
     * 禁止退出
     */
    @Override
    protected boolean disableExit() {
        // Returning true tells the base class not to exit; the dialog then calls finish only if
        // the user confirms, while false lets the normal exit proceed.
        if (!TextUtils.isEmpty(examVideoPath) && !exist) {
            DialogUtils.showTwoDialog(this, "", "视频尚未提交，确定退出吗？", new String[]{"否", "是"}, true, o -> {
                if (o) {
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Any audit event whose data is a Long closes the screen, not only one carrying this
        // screen's applyId.
        if (event.code == EventMessage.SKILL_AUDIT_EVENT && event.data instanceof Long) {
            finish();
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true enables event delivery to onReceiveEvent, which the approve flow relies
        // on to close the screen.
        return true;
    }

}
