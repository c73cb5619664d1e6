/*
 * Shown after a recruit is published. It prefetches mini program share data for workId at start,
 * and opens ShareDialogActivity with it when share is tapped. Continue goes to RecruitMineActivity
 * and closes this screen. If the data is not there when share is tapped, it requests the data
 * again and opens the dialog once a reply arrives, within a bounded number of attempts.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

/**
 * 招工发布成功，分享到小程序
 */
public class RecruitPublishShareActivity extends BaseActivity {

    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    private long workId;
    /**
     * Stays null until a shareMiniProgram request succeeds; share checks it before building the
     * dialog data.
     */
    private ShareMiniProgramBean shareMiniBean;

    public static void start(Context context, long workId) {
        Intent intent = new Intent(context, RecruitPublishShareActivity.class);
        intent.putExtra("workId", workId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_complete;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        workId = intent.getLongExtra("workId", 0);
    }

    @Override
    protected void init() {
        initHeader("发布成功", true, true);
        // A retry value of 0 only prefetches, so no dialog opens on its own when the screen
        // starts.
        initData(0);
    }

    private void initData(int retry) {
        RecruitHelper.shareMiniProgram(this, workId, (isOk2, msg2, bean) -> {
            if (isOk2) {
                shareMiniBean = bean;
                // A nonzero retry means the request came from a share tap, so the dialog is opened
                // as soon as data arrives.
                if (retry > 0) {//点击分享的
                    share(retry);
                }
            }
        });
    }

    @OnClick({R.id.continue_tv, R.id.share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_tv:
                RecruitMineActivity.start(this);
                finish();
                break;
            case R.id.share_tv:
                share(1);
                break;
        }
    }

    private void share(int retry) {
        if (shareMiniBean != null) {
            AppShareBean bean = new AppShareBean();
            // TYPE_MINI together with the mini program fields is what ShareDialogActivity receives
            // for this share.
            bean.type = AppShareBean.TYPE_MINI;
            bean.appId = shareMiniBean.appId;
            bean.miniprogramType = shareMiniBean.miniprogramType;
            bean.path = shareMiniBean.shareUrl;
            bean.title = shareMiniBean.title;
            bean.imgURL = shareMiniBean.posterImg;
            bean.thumbUrl = shareMiniBean.coverImg;
            ShareDialogActivity.start(this, bean, ShareDialogActivity.UI_NO_COPY);
        } else {
            // Trace: a tap with no data calls share(1) and then initData(2). If that reply
            // succeeds but carries no bean, share(2) calls initData(3), and share(3) stops. A
            // failed reply ends the chain silently.
            if (retry < 3) {//有限次重试
                initData(++retry);
            }
        }
    }
}
