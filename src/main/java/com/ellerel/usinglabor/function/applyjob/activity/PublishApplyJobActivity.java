/*
 * Collects a work location and a set of job tags and publishes them as a job-seeking entry. The
 * screen opens only for a logged-in user and shows that user's phone number. The location arrives
 * through the onLocation callback and the jobs come back as an activity result from the tag
 * picker; publish needs both. On success it posts a refresh-user-info event, opens
 * ApplyJobDetailsActivity with 0 and closes itself.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishApplyJobActivity extends BaseActivity implements DialogUtils.LocationSelectionCallBack {

    public static void start(Context context) {
        // The screen opens only when checkLogin returns true.
        if(LoginHelper.checkLogin(context, true)){
            Intent intent = new Intent(context, PublishApplyJobActivity.class);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.working_place_tv)
    TextView workingPlaceTv;
    @BindView(R.id.work_job_tv)
    TextView workJobTv;
    @BindView(R.id.work_phone_tv)
    TextView workPhoneTv;

    @Override
    protected void init() {
        initHeader("发布找活", true, true);
        initView();
    }

    private void initView() {
        // Reads the phone from LoginHelper.user, which start's login check is expected to have
        // set.
        workPhoneTv.setText(LoginHelper.user.getPhone(false));
    }

    @OnClick({R.id.work_job_ll, R.id.working_place_ll, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.work_job_ll:
                // The current selection in jobs is passed to the tag picker.
                TagPickDialogActivity.startForResult(this, 3, jobs);
                break;
            case R.id.working_place_ll:
                DialogUtils.showLocationSelectionAPI(this, this);
                break;
            case R.id.confirm_tv:
                publish();
                break;
        }
    }

    //选择工作地点
    private String areaId, areaName;
    @Override
    public void onLocation(String id, String province, String city, String county, String areaId) {
        // The text shows only province and city; the stored areaId is what publish uses to decide
        // whether a location was chosen.
        workingPlaceTv.setText(province + "-" + city);
        this.areaId = areaId;
        this.areaName = id;
    }

    //选择工作角色
    private List<TagBean> jobs = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<TagBean> selectList;
        // A null data intent leaves the previous selection untouched; otherwise the parsed tags
        // fully replace it.
        if(data != null){
            selectList = TagPickDialogActivity.parseResult(requestCode, resultCode, data);
            jobs.clear();
            jobs.addAll(selectList);
            String jobStr = "";
            for (TagBean bean : jobs){
                // Tags are joined with a trailing space each, e.g. tags A and B display as "A B ".
                jobStr += bean.tag + " ";
            }
            workJobTv.setText(jobStr);
        }
    }

    private void publish() {
        List<String> jobList = new ArrayList<>();
        for (TagBean bean : jobs){
            jobList.add(bean.tag);
        }
        // Location is checked before jobs, so only the location prompt is shown when both are
        // missing.
        if(TextUtils.isEmpty(areaId)){
            ToastUtil.shortToast("请先选择工作地点");
            return;
        }
        if(jobList.size() == 0){
            ToastUtil.shortToast("请先选择工作");
            return;
        }
        ApplyJobHelper.applyjobAdd(this, areaId, areaName, jobList, (success, msg, bean) -> {
            ToastUtil.shortToast(msg);
            if(success){
                // The refresh event goes out before switching screens, so listeners can reload
                // user data.
                EventBusUtils.post(new EventMessage(EventMessage.REFRESH_USER_INFO));
                ApplyJobDetailsActivity.start(this, 0);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_applyjob;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
