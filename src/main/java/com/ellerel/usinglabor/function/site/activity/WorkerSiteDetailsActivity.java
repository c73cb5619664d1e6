/*
 * Shows one worker's site status for a project: a header with avatar and name, today's time on
 * site, a count of off-site periods and a list of log records from ProjectHelper.siteWorkerLog.
 * The worker arrives as JSON in the launching intent and is parsed back in initIntent, before init
 * builds the views and requests the log. When the log says the worker is off site or offline and
 * the project role is not 1, one button is shown whose label both describes and selects its
 * action, a warning or an online notice.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SiteWorkerLogBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.site.adapter.OffSiteDetailsAdapter;
import com.ellerel.usinglabor.function.site.adapter.OffSiteStatusAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：员工实时定位
 */
public class WorkerSiteDetailsActivity extends BaseActivity {

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.onsite_time_tv)
    TextView onsiteTimeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.offsite_bg_iv)
    ImageView offsiteBgIv;
    @BindView(R.id.live_statistics_tv)
    TextView liveStatisticsTv;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.batch_warning_tv)
    TextView batchWarningTv;

    private long projectId;
    /**
     * Parsed from the "worker" extra. initView and initData read its fields without a null check,
     * and start only launches with a non-null worker.
     */
    private UserBean worker;//工人

    private OffSiteDetailsAdapter adapter;
    /**
     * Backing list of the adapter; inflaterPage fills it from the log response.
     */
    public List<SiteWorkerLogBean.RecordsBean> records = new ArrayList<>();

    /**
     * Does nothing, with no message, when projectId is 0 or worker is null. The worker travels as
     * a JSON string and is rebuilt with GsonUtils on the receiving side.
     */
    public static void start(Context context, UserBean worker, long projectId){
        if(projectId != 0 && worker != null){
            Intent intent = new Intent(context, WorkerSiteDetailsActivity.class);
            intent.putExtra("worker", GsonUtils.toJson(worker));
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        worker = GsonUtils.toBean(intent.getStringExtra("worker"), UserBean.class);
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {
        initHeader("在场详情",true,true);
        initView();
        initData();
    }
    private void initView(){
        ImageLoadUtils.loadHead(this, worker.avatar, headIv);
        // Tapping the avatar opens that worker's profile by id.
        headIv.setOnClickListener(view -> UserInfoActivity.start(this, worker.id));
        nameTv.setText(worker.getName());
        batchWarningTv.setVisibility(View.GONE);

        adapter = new OffSiteDetailsAdapter(records);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        View emptyView = ViewUtils.getEmptyView(context, 4, contentRv, null);
        adapter.setEmptyView(emptyView);
    }
    private void initData(){
        // On success the whole page is filled from the response. On failure only a toast is shown,
        // and the header keeps just the avatar and name.
        ProjectHelper.siteWorkerLog(this, projectId, worker.id, (b,msg,data)->{
            if(b){
                inflaterPage(data);
            }else{
                ToastUtil.shortToast(msg);
            }
        });
    }
    /**
     * Fills the status text, times and record list from the log. When both the offline and offsite
     * flags are set, offline decides the button label, so an offline worker gets 通知上线 and an
     * offsite one 一键警告.
     */
    private void inflaterPage(SiteWorkerLogBean data){
        boolean isOnsite = data.onsite();
        boolean isOffsite = data.offsite();
        boolean isOffline = data.offline();
        if((isOffsite || isOffline) && ProjectHelper.getProjectRole(projectId) != 1){
            batchWarningTv.setText(isOffline ? "通知上线" : "一键警告");
            batchWarningTv.setVisibility(View.VISIBLE);
        }

        offsiteBgIv.setSelected(isOnsite);
        statusTv.setTextColor(OffSiteStatusAdapter.getStatusColor(data.curGpsDurationType));
        statusTv.setText("当前"+ UserBean.getOffsiteText(data.curGpsDurationType));
        // Example: inFenceDurationMinute 45 shows 今日在场45分钟, and totalOutFenceCount 2 with
        // totalOutFenceDurationMinute 30 shows 离场2次，累计30分钟.
        onsiteTimeTv.setText("今日在场"+data.inFenceDurationMinute+"分钟");
        timeTv.setText(data.workDay);
        liveStatisticsTv.setText("离场"+data.totalOutFenceCount+"次，累计"+data.totalOutFenceDurationMinute+"分钟");

        // Appends to records rather than replacing them, so each call adds to the rows already
        // shown.
        records.addAll(data.records);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_site_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @OnClick(R.id.batch_warning_tv)
    public void onViewClicked() {
        switch (ViewUtils.getText(batchWarningTv)){
            case "通知上线":
                notice();
                break;
            case "一键警告":
                warning();
                break;
            default:
                break;
        }
    }

    /**
     * 通知离线人员上线
     */
    private void notice(){
        List<Long> userIds = new ArrayList<>();
        userIds.add(worker.id);
        ProjectHelper.onlineNotify(this, projectId, userIds, (b,msg,data)->{
            if(b){
                DialogUtils.showTwoDialog(this, "","已对离线人员发送上线通知", new String[]{"知道了"}, true, null);
            }else{
                ToastUtil.shortToast(msg);
            }
        });
    }
    /**
     * 一键报警
     */
    private void warning() {
        List<Long> userIds = new ArrayList<>();
        userIds.add(worker.id);
        // Always sends SITE_STATUS_OFFSITE, unlike the list screen, which sends the row's own
        // status.
        ProjectHelper.siteWarning(this, projectId, userIds, UserBean.SITE_STATUS_OFFSITE, (b, msg, data)->{
            if(b){
                DialogUtils.showTwoDialog(this, "","已对超出施工范围的人员警告通知", new String[]{"知道了"}, true, null);
            }else{
                ToastUtil.shortToast(msg);
            }
        });
    }
}
