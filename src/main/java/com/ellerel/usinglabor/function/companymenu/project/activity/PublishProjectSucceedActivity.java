/*
 * Shows a summary of a project that was just published and lets the user enter it. start
 * serializes the ProjectBean to JSON under the "project" extra, initIntent parses it back, and
 * initView copies name, address, publisher and manager name into the four text views. Tapping
 * enter_ll posts a PICK_PROJECT event carrying the project's id on the event bus and closes the
 * screen.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

public class PublishProjectSucceedActivity extends BaseActivity {


    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.publisher_tv)
    TextView publisherTv;
    @BindView(R.id.ceo_tv)
    TextView ceoTv;

    /**
     * The extra key must match the one read in initIntent; the bean travels as a JSON string, not
     * as a Parcelable.
     */
    public static void start(Context context, ProjectBean project) {
        Intent intent = new Intent(context, PublishProjectSucceedActivity.class);
        intent.putExtra("project", GsonUtils.toJson(project));
        context.startActivity(intent);
    }

    private ProjectBean project;


    @Override
    protected void initIntent(Intent intent) {
        project = GsonUtils.toBean(intent.getStringExtra("project"), ProjectBean.class);
    }

    @Override
    protected void init() {
        initHeader("发布成功", true, true);
        initView();
    }

    private void initView() {
        // When project is null the four views keep whatever text the layout gives them.
        if (project != null) {
            projectNameTv.setText(project.name);
            locationTv.setText(project.address);
            publisherTv.setText(project.publisherName);
            ceoTv.setText(project.getManagerName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_project_succeed;
    }


    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @OnClick(R.id.enter_ll)
    public void onViewClicked() {
        // Without a parsed project there is no id to post, so the click does nothing and the
        // screen stays open.
        if (null == project) {
            return;
        }
        EventBusUtils.post(new EventMessage(EventMessage.PICK_PROJECT,project.projectId));
        finish();
    }
}
