/*
 * Opens for a result with a list of work items, serialised to JSON by start and decoded back into
 * workItemList by initIntent. init only sets the header and a layout; initView adds nothing more.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.app.Activity;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RecruitItemBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;

import java.util.List;

public class ContractSetSalaryActivity extends BaseActivity {

    private static final int REQUEST_CODE = 3701;
    private static final int RESULT_CODE = 3702;
    public static final String RESULT_KEY = "UndertakeContent";

    public static void start(Activity activity, List<RecruitItemBean> workItemList) {
        Intent intent = new Intent(activity, ContractSetSalaryActivity.class);
        // The list travels as a JSON string rather than as objects, and GsonUtils.toList in
        // initIntent turns it back into RecruitItemBean items.
        intent.putExtra("workItemList", GsonUtils.toJson(workItemList));
        // REQUEST_CODE 3701 is what the calling activity sees in onActivityResult for this screen.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private List<RecruitItemBean> workItemList;

    @Override
    protected void initIntent(Intent intent) {
        String strW = intent.getStringExtra("workItemList");
        workItemList = GsonUtils.toList(strW, RecruitItemBean.class);
    }

    @Override
    protected void init() {
        initHeader("承揽内容", true, true);
        initView();
    }

    private void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_subpackage;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
