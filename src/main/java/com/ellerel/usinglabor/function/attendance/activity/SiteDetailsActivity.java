/*
 * Hosts DetailFragment for one project and one day. start can take explicit values, or default to
 * the current project and today's date. initIntent reads both extras, and initView hands them to
 * the fragment.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.site.fragment.DetailFragment;

/**
 * @desc 到场详情 天
 */
public class SiteDetailsActivity extends BaseActivity {

    private long projectID;
    private String date;

    public static void start(Context context) {
        // Uses the current project id and today's date from the helpers.
        start(context, ProjectHelper.getCurPrjId(), StringUtils.getToday());
    }

    public static void start(Context context, long projectID, String date) {
        Intent intent = new Intent(context, SiteDetailsActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        date = intent.getStringExtra("date");
        // A zero project id only produces a toast. The return ends initIntent alone, so the screen
        // stays open and projectID remains 0.
        if(projectID == 0){
            ToastUtil.shortToast("项目编号为空");
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_fragment;
    }

    @Override
    protected void init() {
        initHeader("今日到场",true);
        initView();
    }

    private void initView() {
        // The date may be null if the caller passed none.
        replaceFragment(R.id.fragment_fl, DetailFragment.newInstance(projectID,date));
    }
}
