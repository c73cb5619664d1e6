/*
 * Shows the workers of one project grouped by site status and lets the user search them and send
 * warnings or online notices. initData fetches the list once through
 * ProjectHelper.siteWorkersStatus, keeps all of it in db and splits it into onsite, offsite and
 * offline. A tab click calls loading, which sets curPage and copies one of those lists into
 * showList, the list the adapter draws. The search box re-filters that same source list on every
 * text change, so curPage must be set before any filtering runs. Row clicks open
 * WorkerSiteDetailsActivity, and the row and batch buttons send warnings or notices for one worker
 * or for all of showList.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.site.adapter.OffSiteStatusAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：现场人员状态界面
 */
public class SiteWorkerStatusActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Tab ids used by curPage, loading() and toggleUI(); they are not the curGpsDurationType codes
     * (UserBean.SITE_STATUS_*) used in initData().
     */
    public final static int STATUS_ALL = 1;
    public final static int STATUS_ONSITE = 2;
    public final static int STATUS_OFFSITE = 3;
    public final static int STATUS_OFFLINE = 4;

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.status_all_tv)
    TextView statusAllTv;
    @BindView(R.id.status_onsite_tv)
    TextView statusOnsiteTv;
    @BindView(R.id.status_offsite_tv)
    TextView statusOffsiteTv;
    @BindView(R.id.status_offline_tv)
    TextView statusOfflineTv;
    @BindView(R.id.offline_hint_tv)
    TextView offlineHintTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.batch_warning_tv)
    TextView batchWarningTv;
    @BindView(R.id.batch_notice_tv)
    TextView batchNoticeTv;

    /**
     * Read from the "projectId" extra in initIntent; it is 0 when the extra is absent.
     */
    private long projectId;//项目ID

    private OffSiteStatusAdapter adapter;

    /**
     * Full result of the fetch; onsite, offsite and offline hold subsets of the same UserBean
     * objects and are filled together with it in initData.
     */
    private List<UserBean> db = new ArrayList<>();
    private List<UserBean> onsite = new ArrayList<>();
    private List<UserBean> offsite = new ArrayList<>();
    private List<UserBean> offline = new ArrayList<>();

    /**
     * Backing list handed to the adapter in initView. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps seeing it, and each refill is followed by
     * notifyDataSetChanged.
     */
    private List<UserBean> showList = new ArrayList<>();//当前展示数据集合

    /**
     * Holds one of the STATUS_* tab ids. It stays 0 until the first successful load, so before
     * then onEditConirm falls back to db.
     */
    private int curPage;//当前状态标签

    /**
     * Launch helper; it passes projectId under the same key that initIntent reads.
     */
    public static void start(Context context, long projectId){
        Intent intent = new Intent(context, SiteWorkerStatusActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId",0);
    }

    @Override
    protected void init() {
        initHeader("人员实时定位",true,true);
        initView();
        initData();
    }
    /**
     * Wires the search box so that every edit, including setText calls from code, re-runs
     * onEditConirm with the box's full text. It then attaches the adapter to showList and hides
     * the offline hint and both batch buttons until a tab calls toggleUI.
     */
    private void initView(){
        queryEt.setOnEditorActionListener(this);
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                onEditConirm(queryEt.getText().toString());
            }
        });
        adapter = new OffSiteStatusAdapter(showList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this,contentRv);

        offlineHintTv.setVisibility(View.GONE);
        batchNoticeTv.setVisibility(View.GONE);
        batchWarningTv.setVisibility(View.GONE);
    }
    /**
     * Fetches the project's workers, buckets them by curGpsDurationType, writes each tab's count
     * into its label and opens the all tab. For example, 5 workers of which 2 are onsite, 1
     * offsite, 1 offline and 1 of another type give 全部 5, 在场 2, 离场 1 and 离线 1. On failure the
     * message is only toasted and the labels are left untouched.
     */
    private void initData(){
        ProjectHelper.siteWorkersStatus(this, projectId, (b, msg, data)->{
            if(b){
                // A successful call with a null payload still updates all four labels, each to 0,
                // and opens an empty all tab.
                if(data != null){
                    db.addAll(data);
                    for(UserBean userBean : data){
                        // Types other than the three SITE_STATUS_ values count only toward "all"
                        // and appear in no other tab.
                        switch (userBean.curGpsDurationType){
                            case UserBean.SITE_STATUS_ONSITE:
                                onsite.add(userBean);
                                break;
                            case UserBean.SITE_STATUS_OFFSITE:
                                offsite.add(userBean);
                                break;
                            case UserBean.SITE_STATUS_OFFLINE:
                                offline.add(userBean);
                                break;
                        }
                    }
                }
                statusAllTv.setText("全部 "+db.size());
                statusOnsiteTv.setText("在场 "+onsite.size());
                statusOffsiteTv.setText("离场 "+offsite.size());
                statusOfflineTv.setText("离线 "+offline.size());
                loading(STATUS_ALL);
            }else{
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 加载
     * @param page
     */
    private void loading(int page){
        // curPage must be set before the query is cleared, because clearing the text fires the
        // watcher and onEditConirm picks its source list from curPage.
        this.curPage = page;
        queryEt.setText("");//清空搜索条件
        toggleUI(page);
        // Refills showList from the tab's bucket and drops any earlier search result; a page id
        // outside the four tabs leaves the list empty.
        showList.clear();
        switch (page){
            case STATUS_ALL:
                showList.addAll(db);
                break;
            case STATUS_ONSITE:
                showList.addAll(onsite);
                break;
            case STATUS_OFFSITE:
                showList.addAll(offsite);
                break;
            case STATUS_OFFLINE:
                showList.addAll(offline);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects the tab label equal to page and deselects the others. Each extra control is shown
     * only on its own tab and only while showList has rows: the offline hint and batch notice on
     * the offline tab, the batch warning on the offsite tab.
     */
    private void toggleUI(int page){
        statusAllTv.setSelected(page == STATUS_ALL);
        statusOnsiteTv.setSelected(page == STATUS_ONSITE);
        statusOffsiteTv.setSelected(page == STATUS_OFFSITE);
        statusOfflineTv.setSelected(page == STATUS_OFFLINE);
        offlineHintTv.setVisibility(page == STATUS_OFFLINE && !showList.isEmpty() ? View.VISIBLE : View.GONE);
        batchNoticeTv.setVisibility(page == STATUS_OFFLINE && !showList.isEmpty() ? View.VISIBLE : View.GONE);
        batchWarningTv.setVisibility(page == STATUS_OFFSITE && !showList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_worker_status;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
    /**
     * Filters the current tab's bucket into showList with UserBean.query, and an empty keyword
     * restores the whole bucket. For example, on an onsite tab with 3 workers, a keyword that
     * matches one of them leaves a single row.
     */
    @Override
    protected void onEditConirm(String keyword) {
        super.onEditConirm(keyword);
        // db is the source whenever curPage is not a known tab id, as happens before the first
        // load.
        List<UserBean> fromList = db;
        switch (curPage){
            case STATUS_ALL:
                fromList = db;
                break;
            case STATUS_ONSITE:
                fromList = onsite;
                break;
            case STATUS_OFFSITE:
                fromList = offsite;
                break;
            case STATUS_OFFLINE:
                fromList = offline;
                break;
        }
        showList.clear();
        if(!TextUtils.isEmpty(keyword)){
            for(UserBean userBean : fromList){
                if(userBean.query(keyword, true)){
                    showList.add(userBean);
                }
            }
        }else{
            showList.addAll(fromList);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.status_all_tv, R.id.status_onsite_tv, R.id.status_offsite_tv, R.id.status_offline_tv,
            R.id.batch_warning_tv,R.id.batch_notice_tv})
    public void onViewClicked(View view) {
        // Tab labels reload their bucket. The batch buttons pass workerId 0, which notice and
        // warning take to mean every row in showList.
        switch (view.getId()) {
            case R.id.status_all_tv:
                loading(STATUS_ALL);
                break;
            case R.id.status_onsite_tv:
                loading(STATUS_ONSITE);
                break;
            case R.id.status_offsite_tv:
                loading(STATUS_OFFSITE);
                break;
            case R.id.status_offline_tv:
                loading(STATUS_OFFLINE);
                break;
            case R.id.batch_notice_tv:
                notice(0);
                break;
            case R.id.batch_warning_tv:
                // Batch warning always passes SITE_STATUS_OFFSITE, matching the offsite tab where
                // the button appears.
                warning(0, UserBean.SITE_STATUS_OFFSITE);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against the current showList, which is cleared and refilled on
        // each search or tab change.
        if(position < showList.size()){
            WorkerSiteDetailsActivity.start(this, showList.get(position), projectId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Row buttons act on that one worker, and warning passes the row's own curGpsDurationType
        // instead of a fixed status.
        if(position < showList.size()){
            switch (view.getId()){
                case R.id.notice_tv:
                    notice(showList.get(position).id);
                    break;
                case R.id.warning_ll:
                    warning(showList.get(position).id, showList.get(position).curGpsDurationType);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 一键报警
     * @param workerId
     */
    private void warning(long workerId, int status) {
        List<Long> userIds = new ArrayList<>();
        if(workerId != 0){
            userIds.add(workerId);
        }else{
            // Replaces the empty list with the ids taken from the visible rows.
            userIds = UserBean.extractId(showList);
        }
        if(userIds.isEmpty()){
            ToastUtil.shortToast("没有需要警告的人");
        }else{
            ProjectHelper.siteWarning(this, projectId, userIds, status, (b, msg, data)->{
                if(b){
                    DialogUtils.showTwoDialog(this, "","已对超出施工范围的人员警告通知", new String[]{"知道了"}, true, null);
                }else{
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }
    /**
     * 批量通知/通报离线人员上线
     */
    private void notice(long workerId){
        List<Long> userIds = new ArrayList<>();
        if(workerId != 0){
            userIds.add(workerId);
        }else{
            userIds = UserBean.extractId(showList);
        }
        if(userIds.isEmpty()){
            ToastUtil.shortToast("没有需要通知的人");
        }else{
            //批量通知,或通知单个人
            ProjectHelper.onlineNotify(this, projectId, userIds, (b,msg,data)->{
                if(b){
                    DialogUtils.showTwoDialog(this, "","已对离线人员发送上线通知", new String[]{"知道了"}, true, null);
                }else{
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }
}
