/*
 * Shows a user's certificate records, in an editable form when changeAble is set. The list arrives
 * as JSON in the intent; if it is empty it is fetched for userId, which defaults to the logged-in
 * user. Tapping an item child opens JobAuthAddActivity for that record, and the publish button
 * opens it in add mode. Event bus messages from that screen keep the list current: a save replaces
 * the entry with the same userCertId or inserts it at the top, and a delete removes the matching
 * entry.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.applyjob.adapter.JobAuthAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobAuthListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Without a userId extra, initIntent falls back to the logged-in user's id.
     */
    public static void start(Context context, List<JobAuthBean> jobAuthList, boolean changeAble) {
        Intent intent = new Intent(context, JobAuthListActivity.class);
        // The list travels as a JSON string and is parsed back with GsonUtils in initIntent.
        intent.putExtra("jobAuthList", GsonUtils.toJson(jobAuthList));
        intent.putExtra("changeAble", changeAble);
        context.startActivity(intent);
    }

    public static void start(Context context, List<JobAuthBean> jobAuthList, long userId, boolean changeAble) {
        Intent intent = new Intent(context, JobAuthListActivity.class);
        intent.putExtra("jobAuthList", GsonUtils.toJson(jobAuthList));
        intent.putExtra("changeAble", changeAble);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private boolean changeAble;
    private List<JobAuthBean> jobAuthList;
    private long userId;
    @Override
    protected void initIntent(Intent intent) {
        changeAble = intent.getBooleanExtra("changeAble", false);
        // A missing or unparsable extra yields null here, which is replaced by an empty list so
        // later code can index and mutate it.
        jobAuthList = GsonUtils.toList(intent.getStringExtra("jobAuthList"), JobAuthBean.class);
        if(jobAuthList == null){
            jobAuthList = new ArrayList<>();
        }
        // The default is read from LoginHelper when this method runs.
        userId = intent.getLongExtra("userId", LoginHelper.getUserID());
    }

    @BindView(R.id.change_prjexp_mode_ll)
    LinearLayout changePrjexpModeLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.publish_tv)
    TextView publishTv;

    private JobAuthAdapter adapter;
    @Override
    protected void init() {
        initHeader("技能证书", true, true);
        initView();
        // The list is fetched whenever it is empty, including when the caller passed an empty list
        // on purpose.
        if(jobAuthList == null || jobAuthList.size() == 0){
            getData();
        }
    }

    private void initView() {
        changePrjexpModeLl.setVisibility(View.GONE);
        // jobAuthList may be empty here if the extra was missing; getData later replaces it.
        adapter = new JobAuthAdapter(jobAuthList, changeAble);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemChildClickListener(this);
        // The publish button, and so adding new records from here, is shown only when changeAble
        // is true.
        publishTv.setVisibility(changeAble? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position beyond the list before reading the item.
        if(position < jobAuthList.size()){
            JobAuthAddActivity.start(this, jobAuthList.get(position).userCertId);
        }
    }

    @OnClick(R.id.publish_tv)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.publish_tv:
                // 0 opens the add screen in add mode.
                JobAuthAddActivity.start(this, 0);
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Makes this screen receive the save and delete events posted by JobAuthAddActivity.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        switch (eventMessage.code){
            case EventMessage.APPLYJOB_JOB_AUTH_SAVE_EVENT:
                if(eventMessage.data instanceof JobAuthBean){
                    JobAuthBean data = (JobAuthBean) eventMessage.data;
                    // Matching is by userCertId: an existing id is replaced at the same index,
                    // otherwise the bean is inserted at index 0. Example: ids [5, 3] plus a saved
                    // id 3 stay [5, 3]; a saved id 8 gives [8, 5, 3].
                    boolean add = true;
                    for(int i=0;i<jobAuthList.size();i++){
                        if(data.userCertId == jobAuthList.get(i).userCertId){
                            jobAuthList.remove(i);
                            jobAuthList.add(i, data);
                            add = false;
                            break;
                        }
                    }
                    if(add){
                        jobAuthList.add(0, data);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case EventMessage.APPLYJOB_JOB_AUTH_DELETE_EVENT:
                if(eventMessage.data instanceof Long){
                    // The id arrives boxed as Long and is unboxed for the comparison.
                    long jobAuthId = (long) eventMessage.data;
                    for(int i=0;i<jobAuthList.size();i++){
                        if(jobAuthId == jobAuthList.get(i).userCertId){
                            jobAuthList.remove(i);
                            // Removes at the same index in the adapter, which holds this same list
                            // instance.
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
                break;
        }
    }

    private void getData() {
        ApplyJobHelper.applyjobAuthList(this, userId, new ApplyJobHelper.JobAuthListCallback() {
            @Override
            public void onResult(boolean success, String msg, List<JobAuthBean> jobAuthList) {
                if(success && jobAuthList != null){
                    // The field and the adapter share the fetched list, which the event handlers
                    // rely on when they change jobAuthList and then notify the adapter.
                    JobAuthListActivity.this.jobAuthList = jobAuthList;
                    adapter.setNewData(JobAuthListActivity.this.jobAuthList);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyjob_sub_content;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
