/*
 * Shows one announcement's detail: the notice id comes from the intent, annunciateDetail fetches
 * it, and inflateView fills the title, project name, text, image list and formatted creation time.
 * Nothing is fetched when the id is 0, so the page stays blank.
 */
package com.ellerel.usinglabor.main.message.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.NoticeDesBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;

/**
 * 公告详情
 */
public class MsgNoticeDesActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Announcement to load; 0 when the extra is missing.
     */
    private long noticeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_des;
    }

    @Override
    protected void initIntent(Intent intent) {
        noticeId = intent.getLongExtra("noticeId", 0L);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("公告详情", true, true);
        initData();
    }

    private void initData() {
        if (noticeId != 0L) {
            ProjectHelper.annunciateDetail(this, noticeId, (success, code, data) -> {
                if (success) {
                    inflateView(data);
                } else {
                    // On failure only the code is toasted and the views stay empty.
                    ToastUtil.shortToast(code);
                }
            });
        }
    }

    private void inflateView(NoticeDesBean bean) {
        // A null detail leaves the page unchanged.
        if (bean != null) {
            titleTv.setText(bean.title);
            projectNameTv.setText(bean.projectName);
            contentTv.setText(bean.content);
            // Image URLs are listed vertically.
            ImageAdapter adapter = new ImageAdapter(bean.announcementUrlList, ImageAdapter.MODE_NOTICE);
            imgRv.setLayoutManager(new LinearLayoutManager(this));
            imgRv.setAdapter(adapter);
            timeTv.setText(StringUtils.formatTime(bean.createTime, 1));
        }
    }

    /**
     * Callers pass only the id; the page performs the fetch itself.
     */
    public static void start(Context context, long noticeId) {
        Intent intent = new Intent(context, MsgNoticeDesActivity.class);
        intent.putExtra("noticeId", noticeId);
        context.startActivity(intent);
    }
}
