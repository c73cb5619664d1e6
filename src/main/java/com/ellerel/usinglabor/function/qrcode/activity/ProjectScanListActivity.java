/*
 * Screen titled "已扫码名单" that uses the template_head_tab_rv layout. start passes a project id in
 * the "projectID" extra, and initIntent stores it back in projectID.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class ProjectScanListActivity extends BaseActivity {

    private long projectID;

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, ProjectScanListActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // The id is 0 when the extra is absent; it is only stored here.
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected void init() {
        initHeader("已扫码名单", true);
        initView();
    }

    private void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }
}
