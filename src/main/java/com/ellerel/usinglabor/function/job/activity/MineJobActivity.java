/*
 * Shows a paged, pull-to-refresh list of job postings fetched through JobHelper.jobListMy, and
 * keeps that list in step with event-bus messages. init builds the adapter, then hands the refresh
 * layout and adapter to PageHelper. PageHelper calls startPageRequest for each page and gets the
 * outcome back through onResult. Incoming events either reload from the first page or patch one
 * row in place, matched by workId. The publish button opens PublishJobActivity.
 */
package com.ellerel.usinglabor.function.job.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;

public class MineJobActivity extends BaseActivity implements PageHelper.PageRequest {

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MineJobActivity.class));
    }

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.publish_tv)
    TextView publishTv;

    private JobAdapter adapter;
    private PageHelper pageHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_self_publish;
    }

    @Override
    protected void init() {
        initHeader("我的招工", true, true);
        initView();
        // initView must run first, because setView needs a non-null adapter. The helper is kept in
        // a field so that onReceiveEvent can trigger a reload later.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private void initView() {
        adapter = new JobAdapter(this, null, 2);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The empty view is set up after the adapter is attached to the RecyclerView it is given.
        adapter.initEmptyView(this, contentRv, "暂无招工信息");
        publishTv.setText("免费发布招工");
    }

    @Override
    public void startPageRequest(PageHelper pageHelper, int loadId, int refreshId, int pageNum, int pageSize) {
        // Maps the reply to PageHelper codes: CODE_SUCCEED for a non-empty list, CODE_NONE for
        // success with a null or empty list, and CODE_FAIL for failure. loadId and refreshId are
        // passed back unchanged so PageHelper can match the reply to its request.
        JobHelper.jobListMy(this, 0, pageNum, pageSize, (success, msg, data) -> {
            if (success) {
                if (data != null && data.size() > 0) {
                    pageHelper.onResult(loadId, PageHelper.CODE_SUCCEED, data, refreshId, msg);
                } else {
                    pageHelper.onResult(loadId, PageHelper.CODE_NONE, null, refreshId, msg);
                }
            } else {
                pageHelper.onResult(loadId, PageHelper.CODE_FAIL, null, refreshId, msg);
            }
        });
    }

    @OnClick(R.id.publish_tv)
    public void onViewClicked() {
        PublishJobActivity.start(this);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.JOB_PUBLISH_EVENT:
                // A new posting may belong anywhere in the server's order, so the list reloads
                // from the first page rather than inserting a row locally.
                pageHelper.startLoadFrist();
                break;
            case EventMessage.JOB_CHANGE_EVENT:
                // Payloads of any other type fall through to break, and nothing changes.
                if (message.data instanceof JobDetailsBean) {
                    JobDetailsBean itemData = (JobDetailsBean) message.data;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (itemData.workId == adapter.getData().get(i).workId) {
                            // Removing the row and adding the new bean at the same index keeps the
                            // list order, and notifyItemChanged redraws only that row. The return
                            // leaves the method at the first match, so any later row with the same
                            // workId stays stale. If no row matches, nothing happens.
                            adapter.getData().remove(i);
                            adapter.getData().add(i, itemData);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
                break;
            case EventMessage.JOB_TOGGLE_EVENT:
                // Both checks are needed before the unboxing casts below, since a different boxed
                // type would throw ClassCastException. Unlike the change event, only the status
                // field of the existing bean is overwritten.
                if (message.data instanceof Long && message.extendData instanceof Integer) {
                    long jobId = (long) message.data;
                    int state = (int) message.extendData;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (jobId == adapter.getData().get(i).workId) {
                            adapter.getData().get(i).status = state;
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
