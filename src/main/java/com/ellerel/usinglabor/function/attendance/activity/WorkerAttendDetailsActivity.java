/*
 * Hosts AttendMonthlyFragment with one worker's monthly attendance in one project. start puts the
 * project id, user id, worker name and date into extras. initIntent resolves the ids through
 * ProjectHelper and LoginHelper and builds the title. init then shows that title in the header and
 * passes it, with the ids and date, to the fragment.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.attendance.fragment.AttendMonthlyFragment;

/**
 * @desc 单个工人 考勤明细 按月
 */
public class WorkerAttendDetailsActivity extends BaseActivity{

    private long projectID;
    private long userId;
    private String title = "考勤明细";
    private String date;

    public static void start(Context context) {
        // Passes zero ids and null name and date, leaving the ids to checkProjectNo and
        // checkUserID in initIntent.
        start(context,0,0,null,null);
    }

    public static void start(Context context, long projectID, long userId,String workerName, String date) {
        Intent intent = new Intent(context, WorkerAttendDetailsActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("userId", userId);
        intent.putExtra("workerName", workerName);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0),true);
        // Zero is passed to checkUserID when no userId extra is given.
        userId = LoginHelper.checkUserID(intent.getLongExtra("userId",0));
        String workerName = intent.getStringExtra("workerName");
        // The title prefix is the passed worker name, or LoginHelper.getUserName() when none is
        // given. For example, a name "X" yields "X考勤明细".
        if(!TextUtils.isEmpty(workerName)){
            title = workerName + title;
        }else {
            title =  LoginHelper.getUserName() + title;
        }
        date = intent.getStringExtra("date");
        // The zero check runs on the resolved ids. It only shows a toast: the return ends
        // initIntent, and the fragment is still created with these values.
        if(projectID == 0 || userId == 0){
            ToastUtil.shortToast("未找到对应数据");
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_fragment;
    }

    @Override
    protected void init() {
        initHeader(title,true);
        initView();
    }

    private void initView() {
        replaceFragment(R.id.fragment_fl, AttendMonthlyFragment.newInstance(title,projectID,userId,date));
    }
}
