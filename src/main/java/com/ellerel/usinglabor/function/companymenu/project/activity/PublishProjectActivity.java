/*
 * Form for publishing a new company project or editing an existing one; a projectId of 0 means
 * new. In edit mode the detail is loaded and replaces the project object. Field clicks open the
 * map picker, the two date pickers and the member picker. Their results come back through
 * onActivityResult and are written into project. submit checks the fields, then either saves the
 * edit and posts ORG_PRJ_CHANGE_EVENT, or passes the project on to CompanyProjectDetailsActivity
 * and stays open until ORG_PRJ_PUBLISH_EVENT.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;

import java.util.List;

/**
 * 公司发布项目 / 修改项目信息：名称、地址（地图选点）、计划工期、发布人、负责人（公司成员）。
 * 新建时进入信息确认页（CompanyProjectDetailsActivity）再发布，修改时直接保存并发出 ORG_PRJ_CHANGE_EVENT。
 */
public class PublishProjectActivity extends BaseActivity {

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.location_et)
    EditText locationEt;
    @BindView(R.id.time_start_tv)
    TextView timeStartTv;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.publisher_tv)
    TextView publisherTv;
    @BindView(R.id.ceo_tv)
    TextView ceoTv;
    @BindView(R.id.bt_tv)
    TextView btTv;

    /** 公司成员选择类型（UserLetterActivity.TYPE_ORG_MEMBER） */
    private static final int SHOW_TYPE_ORG_MEMBER = 3062;

    private long orgId;
    private long projectId;
    /**
     * Starts empty for a new project. In edit mode inflatePage swaps in the loaded object, so
     * fields set earlier on the empty one are lost.
     */
    private ProjectBean project = new ProjectBean();

    /**
     * @param projectId 0 为发布新项目，否则修改该项目
     */
    public static void start(Context context, long orgId, long projectId) {
        Intent intent = new Intent(context, PublishProjectActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        orgId = intent.getLongExtra("orgId", 0L);
        projectId = intent.getLongExtra("projectId", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_project;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    private boolean isModify() {
        return projectId != 0;
    }

    @Override
    protected void init() {
        initHeader(isModify() ? "修改项目信息" : "发布项目", true, true);
        btTv.setText(isModify() ? "保存" : "下一步");
        // Only a new project keeps this name in project. In edit mode the loaded object replaces
        // it, and the view then shows the loaded creator's name.
        project.publisherName = LoginHelper.getUserName();
        publisherTv.setText(project.publisherName);
        if (isModify()) {
            OrgHelper.orgPrjDetail(this, projectId, (success, msg, data) -> {
                if (success && data != null) {
                    inflatePage(data);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    private void inflatePage(ProjectBean data) {
        project = data;
        nameEt.setText(data.name);
        locationEt.setText(data.address);
        timeStartTv.setText(data.startWorkAt);
        timeEndTv.setText(data.endWorkAt);
        publisherTv.setText(data.getCreateName());
        ceoTv.setText(data.getManagerName());
    }

    @OnClick({R.id.location_et, R.id.time_start_tv, R.id.time_end_tv, R.id.bt_tv, R.id.location_iv, R.id.ceo_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_et:
            case R.id.location_iv:
                MapActivty.start(this, false);
                break;
            case R.id.time_start_tv:
                // The start picker gets the current end date as an extra argument, and the end
                // picker gets the current start date; either can be null before it is chosen. The
                // listener stores the picked string and shows it.
                DialogUtils.datePicker(this, null, 3, project.startWorkAt, null, project.endWorkAt, date -> {
                    project.startWorkAt = date;
                    timeStartTv.setText(date);
                }, null);
                break;
            case R.id.time_end_tv:
                DialogUtils.datePicker(this, null, 3, project.endWorkAt, project.startWorkAt, null, date -> {
                    project.endWorkAt = date;
                    timeEndTv.setText(date);
                }, null);
                break;
            case R.id.ceo_ll:
                UserLetterActivity.start(this, SHOW_TYPE_ORG_MEMBER, 1, orgId);
                break;
            case R.id.bt_tv:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Name and address are read from the text boxes at submit time, so typed text wins over
        // the last map result.
        project.name = nameEt.getText().toString().trim();
        project.address = locationEt.getText().toString().trim();
        if (TextUtils.isEmpty(project.name)) {
            ToastUtil.shortToast("请输入项目名称");
        } else if (TextUtils.isEmpty(project.address)) {
            ToastUtil.shortToast("请选择项目地址");
        } else if (TextUtils.isEmpty(project.startWorkAt) || TextUtils.isEmpty(project.endWorkAt)) {
            ToastUtil.shortToast("请选择计划工期");
        } else if (project.orgMemberId == 0 && !isModify()) {
            ToastUtil.shortToast("请选择项目负责人");
        } else if (isModify()) {
            // The full set of fields is sent on every edit, not only the changed ones. Fields not
            // touched here carry the values loaded from the server.
            OrgHelper.orgPrjSave(this, HttpMap.getMap(params -> {
                params.put("projectId", projectId);
                params.put("name", project.name);
                params.put("addressMap", project.addressMap);
                params.put("address", project.address);
                params.put("areaId", project.areaId);
                params.put("areaName", project.areaName);
                params.put("gps", project.gps);
                params.put("startWorkAt", project.startWorkAt);
                params.put("endWorkAt", project.endWorkAt);
                params.put("publisherName", project.publisherName);
                params.put("orgMemberId", project.orgMemberId);
            }), projectId, (success, msg, data) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.ORG_PRJ_CHANGE_EVENT));
                    finish();
                }
            });
        } else {
            // A new project object has no company yet, so the org id is set before it is handed
            // on.
            project.orgId = orgId;
            // This screen stays open under the confirm page and closes when ORG_PRJ_PUBLISH_EVENT
            // arrives.
            CompanyProjectDetailsActivity.start(this, project);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to both parsers. The null and empty checks decide which one
        // matched this request.
        AddressInfoBean address = MapActivty.parsePointResutl(requestCode, resultCode, data);
        if (address != null) {
            project.gps = address.getGPS();
            project.areaId = address.districtCode;
            // areaName takes the city, while areaId takes the district code.
            project.areaName = address.city;
            project.address = address.formatAddress;
            locationEt.setText(address.formatAddress);
        }
        List<UserBean> users = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        if (users != null && !users.isEmpty()) {
            // Only the first picked user is used as manager. managerNameDIY holds the name for
            // display.
            project.orgMemberId = users.get(0).orgMemberId;
            project.managerNameDIY = users.get(0).getName();
            ceoTv.setText(project.managerNameDIY);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // 信息确认页发布成功后一并关闭
        if (event.code == EventMessage.ORG_PRJ_PUBLISH_EVENT) {
            finish();
        }
    }
}
