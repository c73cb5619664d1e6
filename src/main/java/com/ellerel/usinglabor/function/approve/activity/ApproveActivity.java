/*
 * Shows the approval menu. Its child entries arrive as JSON in the start intent and fill the list
 * first. On each resume the screen asks the workbench for the menu config and replaces them with
 * the children of the entry keyed repairaudit. Tapping an entry routes by its key to the matching
 * approval screen, several of them only when PermitHelper allows the related permission. Leaving
 * through finish posts an approval-finished event on the event bus.
 */
package com.ellerel.usinglabor.function.approve.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchConfigBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.approve.adapter.ApproveAdapter;
import com.ellerel.usinglabor.function.contract.activity.ContractManageActivity;
import com.ellerel.usinglabor.function.holiday.activity.HolidayApproveActivity;
import com.ellerel.usinglabor.function.loan.activity.MineLoanApproveActivity;
import com.ellerel.usinglabor.function.member.activity.ProjectApplyListActivity;

import java.util.ArrayList;
import java.util.List;

public class ApproveActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * The list object handed to ApproveAdapter; refreshData clears and refills it in place and
     * then notifies the adapter, and onItemClick indexes into it by position.
     */
    private List<MenuBean.ChildrenBean> list;

    private ApproveAdapter adapter;

    /**
     * Zero when no project number was resolved; AttendApplyApproveActivity.start ignores a zero
     * id.
     */
    private long projectID;

    private ModuleSettingBean.ModulePermitBean salaryApplyPermit;

    /**
     * Starts without a project, passing 0 as the project id.
     */
    public static void start(Context context, String childrenJson) {
        start(context, 0, childrenJson);
    }

    public static void start(Context context, long projectID, String childrenJson) {
        Intent starter = new Intent(context, ApproveActivity.class);
        starter.putExtra("projectID", projectID);
        starter.putExtra("childrenJson", childrenJson);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Parses the child entries from the JSON extra so the list has content before the first
        // workbench reply.
        list = GsonUtils.toList(intent.getStringExtra("childrenJson"), MenuBean.ChildrenBean.class);

        // The raw extra defaults to 0 when absent, and the value kept is whatever
        // ProjectHelper.checkProjectNo returns. A zero result only raises a toast; the screen
        // still opens.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
        if (projectID == 0) {
            ToastUtil.shortToast("项目编号为空");
        }
    }

    @Override
    protected void init() {
        initHeader("审批", true);

        inflateView();
    }


    private void inflateView() {
        adapter = new ApproveAdapter(list);
        contentRv.setLayoutManager(new LinearLayoutManager(context));
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from an approval screen opened here
        // fetches the menu again.
        refreshData();
    }

    private void refreshData() {
        // The menu module is the only type requested from the workbench call.
        List<Integer> list = new ArrayList<>();
        list.add(WorkbenchConfigBean.CONFIG_MENU);
        // If the call fails, returns no menu list or has no repairaudit entry, the list keeps its
        // current contents.
        ProjectHelper.workbench(this, projectID, "", list, true, (success, msg, dataBean) -> {
            if (success) {
                List<MenuBean> menuList = dataBean.getMenuList();
                if (menuList != null) {
                    for (MenuBean menuBean : menuList) {
                        // Only the first entry with key repairaudit is used; the loop stops after
                        // it.
                        if ("repairaudit".equals(menuBean.key)) {
                            this.list.clear();
                            this.list.addAll(menuBean.children);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MenuBean.ChildrenBean bean = this.list.get(i);
        // Entries are matched by key; an unknown key falls into default and does nothing.
        switch (bean.key) {
            case "borrowaudit":
                MineLoanApproveActivity.start(this, projectID);
                break;
            case "repairapplyaudit":
                // Repair-card and leave approvals need both PermitHelper checks to pass; if either
                // fails, the tap is ignored without feedback.
                if (PermitHelper.exampleEnable("repairaudit-repairapply") && PermitHelper.permitEnable("repairaudit-repairapply")) {
                    AttendApplyApproveActivity.start(this, projectID);
                }
                break;
            case "leaveaudit":
                if (PermitHelper.exampleEnable("repairaudit-leave") && PermitHelper.permitEnable("repairaudit-leave")) {
                    HolidayApproveActivity.start(this, projectID);
                }
                break;

            case "contractaudit":
                // Contract approval checks only permitEnable, with no exampleEnable check.
                if (PermitHelper.permitEnable("repairaudit-contract")) {
                    ContractManageActivity.start(this, projectID);
                }
                break;

            // Join applications, like loan approvals above, open with no permission check.
            case "joinapplyaudit":
                ProjectApplyListActivity.start(this, projectID);
                break;
            case "approvalaudit":
                // This entry opens through the bean's own startH5 instead of a native screen.
                bean.startH5(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.code;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    public void finish() {


        // The event is posted before super.finish, so every exit that goes through finish tells
        // subscribers that the approval screen is closing.
        EventBusUtils.post(new EventMessage(EventMessage.APPROVAL_FINISH_EVENT));
        super.finish();
    }
}
