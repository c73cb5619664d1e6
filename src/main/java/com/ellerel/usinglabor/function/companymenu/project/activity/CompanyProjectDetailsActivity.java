/*
 * Shows one project's details in one of three modes picked by the starter: create, which confirms
 * a project about to be published from a JSON extra; add, where a company confirms linking a
 * project; and look, which offers complete, edit and remove actions. In create mode the page is
 * filled from the passed bean; in the other modes it is fetched by projectId through
 * OrgHelper.orgPrjDetail. mode is set in initIntent and then drives the title, the buttons shown,
 * the data source and what each button does. Each action that succeeds posts an EventBus message
 * and finishes the screen.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

public class CompanyProjectDetailsActivity extends BaseActivity implements View.OnClickListener {

    public static final int MODE_CREATE = 1;     //发布流程
    public static final int MODE_ADD = 2;        //公司确认添加
    public static final int MODE_LOOK = 3;       //公司查看

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.publisher_tv)
    TextView publisherTv;
    @BindView(R.id.ceo_tv)
    TextView ceoTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.bottom_bt1_fl)
    FrameLayout bottomBt1Fl;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.bt1_tv)
    TextView bt1Tv;
    @BindView(R.id.bt2_tv)
    TextView bt2Tv;
    @BindView(R.id.bottom_bt2_ll)
    LinearLayout bottomBt2Ll;


    private int mode;           //展示模式
    private ProjectBean project;//项目信息
    /**
     * Starts as the current org from ProjectHelper, then refreshButton replaces it with the org
     * matching orgId before reading its permission flags.
     */
    private OrgBean curOrg = ProjectHelper.getCurOrg();
    private long projectId;     //项目ID
    private long orgId;         //公司ID

    /**
     * Create mode carries the whole project as JSON; a null project only shows a toast and starts
     * nothing.
     */
    public static void start(Context context, ProjectBean project) {
        if (project != null) {
            Intent intent = new Intent(context, CompanyProjectDetailsActivity.class);
            intent.putExtra("mode", MODE_CREATE);
            intent.putExtra("project", GsonUtils.toJson(project));
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("项目信息缺失");
        }
    }

    /**
     * Look mode; a projectId of 0 shows a toast instead of starting, but orgId is not checked.
     */
    public static void start(Context context, long orgId, long projectId) {
        if (projectId != 0) {
            Intent intent = new Intent(context, CompanyProjectDetailsActivity.class);
            intent.putExtra("mode", MODE_LOOK);
            intent.putExtra("orgId", orgId);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("未找到该项目");
        }
    }

    /**
     * Add mode; unlike start, no projectId check is made here.
     */
    public static void startAdd(Context context, long orgId, long projectId) {
        Intent intent = new Intent(context, CompanyProjectDetailsActivity.class);
        intent.putExtra("mode", MODE_ADD);
        intent.putExtra("orgId", orgId);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing mode extra falls back to look mode.
        mode = intent.getIntExtra("mode", MODE_LOOK);
        project = GsonUtils.toBean(intent.getStringExtra("project"), ProjectBean.class);
        projectId = intent.getLongExtra("projectId", 0);
        orgId = intent.getLongExtra("orgId", 0);
    }

    /**
     * Any value outside the three modes gives an empty title.
     */
    private String getShowTitle() {
        switch (mode) {
            case MODE_CREATE:
                return "信息确认";

            case MODE_ADD:
                return "确认添加";

            case MODE_LOOK:
                return "项目详情";
        }
        return "";
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        initView();
        initData();
    }

    /**
     * Create mode hides the phone row and shows the two-button bar as back and confirm publish.
     * Add mode shows only the single add button's frame. Look mode hides all buttons through
     * refreshButton(false) until the details load.
     */
    private void initView() {
        switch (mode) {
            case MODE_CREATE:
                phoneLl.setVisibility(View.GONE);
                bottomBt1Fl.setVisibility(View.GONE);
                bt1Tv.setText("上一步");
                bt2Tv.setText("确认发布");
                bottomBt2Ll.setVisibility(View.VISIBLE);
                break;
            case MODE_ADD:
                phoneLl.setVisibility(View.VISIBLE);
                bottomBt1Fl.setVisibility(View.VISIBLE);

                bt1Tv.setVisibility(View.GONE);
                bt2Tv.setVisibility(View.GONE);
                bottomBt2Ll.setVisibility(View.GONE);
                break;
            case MODE_LOOK:
                phoneLl.setVisibility(View.VISIBLE);
                bottomBt1Fl.setVisibility(View.GONE);
                refreshButton(false);
                break;
        }
    }

    /**
     * isOpenFlag is true only for a project that is not closed. Each button also needs the
     * matching org permission: for example, an open project with closeProjectFlag true and
     * updateProjectFlag false shows only the complete button, and the bar stays visible. A closed
     * project hides every button.
     */
    private void refreshButton(boolean isOpenFlag) {
        curOrg = ProjectHelper.getOrg(orgId);
        if (isOpenFlag && curOrg.deleteProjectFlag) {
            // Registers this activity as the header button's listener, so a tap goes to onClick.
            setRightTv("移除项目", true, this);
            rightTv.setTextColor(getResources().getColor(R.color.red_color_52));
        }

        bt1Tv.setText("项目完工");
        bt2Tv.setText("修改项目信息");

        bt1Tv.setVisibility(isOpenFlag && curOrg.closeProjectFlag ? View.VISIBLE : View.GONE);
        bt2Tv.setVisibility(isOpenFlag && curOrg.updateProjectFlag ? View.VISIBLE : View.GONE);
        // The bar is hidden when neither of its buttons is visible.
        bottomBt2Ll.setVisibility((bt1Tv.getVisibility() == View.VISIBLE || bt2Tv.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        switch (mode) {
            case MODE_CREATE:
                if (project != null) {
                    refreshPage(project);
                }
                break;

            case MODE_LOOK:
            case MODE_ADD:
                // Both modes fetch by projectId; only look mode then refreshes the buttons, so add
                // mode keeps the layout set in initView.
                OrgHelper.orgPrjDetail(this, projectId, (result, error, data) -> {
                    if (result) {
                        refreshPage(data);
                        if (mode == MODE_LOOK) {
                            // The project's closed flag is inverted, so a closed project passes
                            // false and loses its action buttons.
                            refreshButton(!data.closeFlag);
                        }
                    } else {
                        ToastUtil.shortToast(error);
                    }
                });
                break;
        }
    }

    /**
     * A null result is ignored. Otherwise it replaces project, so the later actions use the
     * fetched data.
     */
    private void refreshPage(ProjectBean data) {
        if (data != null) {
            project = data;
            nameTv.setText(project.name);
            addressTv.setText(project.address);
            // Shown as "start - end" with both values as received.
            timeTv.setText(project.startWorkAt + " - " + project.endWorkAt);
            publisherTv.setText(project.getCreateName());
            ceoTv.setText(project.getManagerName());
            phoneTv.setText(project.getManagerPhone());
        }
    }

    /**
     * Each button's meaning depends on mode: bt1 goes back in create mode and completes the
     * project otherwise; bt2 publishes in create mode and opens the edit screen otherwise; bt_tv
     * adds the project to the company.
     */
    @OnClick({R.id.bt1_tv, R.id.bt2_tv, R.id.bt_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1_tv:
                if (mode == MODE_CREATE) {
                    finish();
                } else {
                    finishPrj();
                }
                break;

            case R.id.bt2_tv:
                if (mode == MODE_CREATE) {
                    publishPrj();
                } else if (project != null) {
                    // The edit screen gets the org id stored on the project, not the orgId extra.
                    PublishProjectActivity.start(this, project.orgId, projectId);
                }
                break;

            case R.id.bt_tv:
                companyAddPrj();
                break;
        }

    }

    /**
     * Handles the header's remove-project button set up in refreshButton: after the user confirms,
     * the project is deleted by projectId, a delete event is posted and the screen closes.
     */
    @Override
    public void onClick(View v) {
        if (project != null) {
            DialogUtils.showTwoDialog(this, "确定移除【" + project.name + "】项目吗", "", new String[]{"取消", "确定移除"}, true, result -> {
                if (result) {
                    OrgHelper.orgPrjDelete(this, projectId, (success, error, data) -> {
                        // The server message is shown whether the delete succeeded or failed.
                        ToastUtil.shortToast(error);
                        if (success) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.ORG_PRJ_DELETE_EVENT));
                            finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the create-mode project's fields to OrgHelper.orgPrjSave. On success it opens the
     * success screen with the returned data, posts a publish event carrying that data, and
     * finishes; on failure only the message is shown.
     */
    private void publishPrj() {
        if (project != null) {
            OrgHelper.orgPrjSave(this, HttpMap.getMap(params -> {
                params.put("name", project.name);
                params.put("addressMap", project.addressMap);         //地址
                params.put("address", project.address);               //附属地址
                params.put("areaId", project.areaId);                 //区域ID
                params.put("areaName", project.areaName);             //区域文本
                params.put("gps", project.gps);                       //项目定位
                params.put("startWorkAt", project.startWorkAt);       //计划开工时间(公历)
                params.put("endWorkAt", project.endWorkAt);//完工时间(公历)
                params.put("publisherName", project.publisherName);   //发布人姓名
                params.put("orgMemberId", project.orgMemberId);       //负责人ID
            }), 0, (result, error, data) -> {
                ToastUtil.shortToast(error);
                if (result) {
                    PublishProjectSucceedActivity.start(CompanyProjectDetailsActivity.this, data);
                    EventBusUtils.post(new EventMessage<>(EventMessage.ORG_PRJ_PUBLISH_EVENT, data));
                    finish();
                }
            });
        }
    }

    /**
     * Asks for confirmation, then closes the project by projectId and posts a change event on
     * success.
     */
    private void finishPrj() {
        if (project != null) {
            DialogUtils.showTwoDialog(this, "确定完工【" + project.name + "】项目吗", "", new String[]{"取消", "确定完工"}, true, result -> {
                if (result) {
                    OrgHelper.orgPrjClose(this, projectId, (success, msg, bean) -> {
                        ToastUtil.shortToast(msg);
                        if (success) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.ORG_PRJ_CHANGE_EVENT));
                            finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * When the current user is the project's manager the project is added at once; anyone else
     * must confirm first, because the manager still has to approve the link.
     */
    private void companyAddPrj() {
        if (project != null) {
            if (LoginHelper.isSelf(project.getManagerId())) {
                addPrj();
            } else {
                DialogUtils.showTwoDialog(
                        this, "确认添加后，须联系项目负责人进行确认，确定添加吗？",
                        "", new String[]{"取消", "确定添加"}, true, result -> {
                            if (result) {
                                addPrj();
                            }
                        });
            }
        }
    }

    /**
     * Only called from companyAddPrj after its null check on project. The success toast tells a
     * direct add apart from a request sent to the manager.
     */
    private void addPrj() {
        OrgHelper.orgAddPrj(this, orgId, projectId, (success, msg, bean) -> {
            if (success) {
                ToastUtil.shortToast(LoginHelper.isSelf(project.getManagerId()) ? "添加成功" : "添加消息发送成功");
                EventBusUtils.post(new EventMessage<>(EventMessage.ORG_LINK_PRJ_EVENT));
                finish();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_project_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
