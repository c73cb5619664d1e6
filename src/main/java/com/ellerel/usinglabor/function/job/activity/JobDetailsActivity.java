/*
 * Job posting detail screen. start refuses id 0, and isMy chooses which bottom bar is shown and is
 * also passed to the detail query. initData loads the posting into data and into the views. Every
 * button reads data and does nothing until a load has succeeded. Collect, toggle and change events
 * reload the page through initData.
 */
package com.ellerel.usinglabor.function.job.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

/**
 * 招工详情。自己发布的可修改、复制、关闭/开启；别人的可打电话、发消息、收藏。
 */
public class JobDetailsActivity extends BaseActivity {

    private long workId;
    private boolean isMy;
    /**
     * null until the first successful load; each reload replaces it.
     */
    private JobDetailsBean data;

    /**
     * @param isMy 自己发布的（按发布人身份查看）
     */
    public static void start(Context context, long workId, boolean isMy) {
        // Checked before launching, so this method never opens the screen with id 0.
        if (workId == 0) {
            ToastUtil.shortToast("招工信息不存在");
            return;
        }
        Intent intent = new Intent(context, JobDetailsActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("isMy", isMy);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        workId = intent.getLongExtra("workId", 0);
        isMy = intent.getBooleanExtra("isMy", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("招工详情", true, true);
        setRightTv("分享", true, v -> {
            // All action handlers do nothing while data is null, that is, before the first
            // successful load.
            if (data != null) data.share(this);
        });
        // A plain reference to this activity for the lambdas below.
        AppCompatActivity activity = this;
        findViewById(R.id.call_tv).setOnClickListener(v -> {
            if (data != null) data.callPhone(activity);
        });
        findViewById(R.id.im_tv).setOnClickListener(v -> {
            if (data != null) data.callIM(activity);
        });
        findViewById(R.id.collect_tv).setOnClickListener(v -> {
            // Passes the opposite of the current flag, so the same button toggles. For example,
            // when collectionFlag is true it sends false.
            if (data != null) data.cancelCollection(activity, !data.collectionFlag);
        });
        findViewById(R.id.change_tv).setOnClickListener(v -> {
            if (data != null) data.change(activity);
        });
        findViewById(R.id.copy_tv).setOnClickListener(v -> {
            if (data != null) data.copy(activity);
        });
        findViewById(R.id.operate_tv).setOnClickListener(v -> {
            if (data != null) data.operate(activity);
        });
        // Exactly one bar is visible: worker_ll for other people's postings and my_ll for one's
        // own.
        findViewById(R.id.worker_ll).setVisibility(isMy ? View.GONE : View.VISIBLE);
        findViewById(R.id.my_ll).setVisibility(isMy ? View.VISIBLE : View.GONE);
        initData();
    }

    private void initData() {
        // On failure, data and the views keep their previous values and only a toast is shown.
        JobHelper.jobDetailLook(this, isMy, workId, (success, msg, bean) -> {
            if (success) {
                // The collect and operate button labels are set from collectionFlag and isFinish,
                // so they change after each reload.
                data = bean;
                ((TextView) findViewById(R.id.title_tv)).setText(bean.getTagsString());
                ((TextView) findViewById(R.id.status_tv)).setText(bean.getStatusText());
                ((TextView) findViewById(R.id.time_tv)).setText(bean.getTime());
                ((TextView) findViewById(R.id.address_tv)).setText(bean.getShowAddress());
                ((TextView) findViewById(R.id.project_tv)).setText(bean.projectName);
                ((TextView) findViewById(R.id.content_tv)).setText(bean.content);
                ((TextView) findViewById(R.id.publish_tv)).setText(bean.getPublishName());
                ImageLoadUtils.loadHead(this, bean.getPublishAvatar(), (ImageView) findViewById(R.id.publish_iv));
                ((TextView) findViewById(R.id.collect_tv)).setText(bean.collectionFlag ? "已收藏" : "收藏");
                ((TextView) findViewById(R.id.operate_tv)).setText(bean.isFinish() ? "开启招工" : "关闭招工");
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // These events reload the page so the status and labels follow the change; other codes are
        // ignored here.
        switch (event.code) {
            case EventMessage.JOB_CANCEL_COLLECTION_EVENT://收藏变化
            case EventMessage.JOB_TOGGLE_EVENT://开启或关闭
            case EventMessage.JOB_CHANGE_EVENT://修改
                initData();
                break;
        }
    }
}
