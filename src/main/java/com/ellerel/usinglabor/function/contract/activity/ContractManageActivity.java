/*
 * Shows a project's contracts on four ViewPager2 pages of ContractFragment, one per status, with a
 * tab row above them. The start method opens the screen only when contracts are permitted, and
 * initIntent resolves the project number. Tapping a tab calls switchPage, which restyles all four
 * tabs and then moves the pager. Fragments report totals back through syncTotalDate, and only the
 * awaiting tab's red point shows them. The header's right view opens the seal settings after two
 * permission checks.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.contract.fragment.ContractFragment;
import com.ellerel.usinglabor.project.signin.activity.SettingImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 合同管理
 */
public class ContractManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * May still be 0 after checkProjectNo. The fragments are created with it anyway, and only a
     * toast warns.
     */
    private long projectID;

    @BindView(R.id.tab_all_tv)
    TextView tabAllTv;
    @BindView(R.id.tab_all_rp)
    MYRedPoint tabAllRp;
    @BindView(R.id.tab_underway_tv)
    TextView tabUnderwayTv;
    @BindView(R.id.tab_underway_rp)
    MYRedPoint tabUnderwayRp;
    @BindView(R.id.tab_finished_tv)
    TextView tabFinishedTv;
    @BindView(R.id.tab_finished_rp)
    MYRedPoint tabFinishedRp;
    @BindView(R.id.tab_await_tv)
    TextView tabAwaitTv;
    @BindView(R.id.tab_await_rp)
    MYRedPoint tabAwaitRp;
    @BindView(R.id.contract_vp)
    ViewPager2 contractVp;

    public static void start(Context context) {
        // Passing 0 leaves the choice of project to ProjectHelper.checkProjectNo in initIntent.
        start(context, 0);
    }

    public static void start(Context context, long projectId) {
        // When contracts are not permitted, nothing starts and no message is shown here.
        if (PermitHelper.contractEnable()) {
            Intent intent = new Intent(context, ContractManageActivity.class);
            intent.putExtra("projectID", projectId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        projectID = ProjectHelper.checkProjectNo(projectID, true);
        // Only warns; the screen still builds its pages with projectID 0.
        if (projectID == 0) ToastUtil.shortToast("项目编号为空");
    }

    @Override
    protected void init() {
        initHeader("合同管理", true);
        // Passing this activity as the listener sends taps on the right header view to onClick.
        appendRightView(R.layout.menu_setting_seal, this);
        initView();
    }

    private void initView() {
        List<Fragment> list = new ArrayList<>();
        // Page order TYPE_ALL to TYPE_AWAIT must match tab indexes 0 to 3 in switchPage and pickTab.
        list.add(ContractFragment.newInstance(ContractFragment.TYPE_ALL, projectID));
        list.add(ContractFragment.newInstance(ContractFragment.TYPE_UNDERWAY, projectID));
        list.add(ContractFragment.newInstance(ContractFragment.TYPE_FINISH, projectID));
        list.add(ContractFragment.newInstance(ContractFragment.TYPE_AWAIT, projectID));

        // Swiping is off, so the page changes only through switchPage and the tab styling cannot
        // drift from the visible page.
        contractVp.setUserInputEnabled(false);
        contractVp.setAdapter(new BaseVP2Adapter(this, list));
        // With four pages the limit is 3, so every page stays alive next to whichever one is
        // shown.
        contractVp.setOffscreenPageLimit(list.size() - 1);

        // Page 0 and its tab style are applied once at start, because no tab has been tapped yet.
        switchPage(0);
    }

    @OnClick({R.id.contract_create_ll, R.id.tab_all_ll, R.id.tab_underway_ll, R.id.tab_finished_ll, R.id.tab_await_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_create_ll:
                // Creating a contract opens ContractCreateActivity for the same projectID, which
                // may be 0.
                ContractCreateActivity.start(this, projectID);
                break;
            case R.id.tab_all_ll:
                switchPage(0);
                break;
            case R.id.tab_underway_ll:
                switchPage(1);
                break;
            case R.id.tab_finished_ll:
                switchPage(2);
                break;
            case R.id.tab_await_ll:
                switchPage(3);
                break;
        }
    }

    private void switchPage(int index) {
        // The tab style is set before the pager moves, so both always end on the same index.
        pickTab(index);
        contractVp.setCurrentItem(index);
    }

    /**
     * For index 2, the finished tab gets hometab_p, a pixel size of dp_17 and bold, while the
     * other three get hometab_n, dp_14 and normal weight. An index outside 0 to 3 leaves every tab
     * unselected.
     */
    private void pickTab(int index) {
        //全部
        tabAllTv.setTextColor(index == 0 ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
        tabAllTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, index == 0 ? ConstantsColor.dp_17 : ConstantsColor.dp_14);
        ViewUtils.setBoldText(tabAllTv, index == 0);

        //进行中
        tabUnderwayTv.setTextColor(index == 1 ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
        tabUnderwayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, index == 1 ? ConstantsColor.dp_17 : ConstantsColor.dp_14);
        ViewUtils.setBoldText(tabUnderwayTv, index == 1);

        //已完结
        tabFinishedTv.setTextColor(index == 2 ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
        tabFinishedTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, index == 2 ? ConstantsColor.dp_17 : ConstantsColor.dp_14);
        ViewUtils.setBoldText(tabFinishedTv, index == 2);

        //待确认
        tabAwaitTv.setTextColor(index == 3 ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
        tabAwaitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, index == 3 ? ConstantsColor.dp_17 : ConstantsColor.dp_14);
        ViewUtils.setBoldText(tabAwaitTv, index == 3);
    }

    /**
     * Only TYPE_AWAIT updates a red point; totals reported for other types are ignored.
     */
    public void syncTotalDate(int permit, int type, TotalBean<ContractBean> data) {
        // For the awaiting type, data.total becomes the red point's count, so data must not be
        // null then.
        if (type == ContractFragment.TYPE_AWAIT) {
            tabAwaitRp.setTotal(data.total);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_manage;
    }

    @Override
    public void onClick(View v) {
        // Both the example check and the permit check must pass before the seal settings open.
        String code = "contract-seal";
        //实例检查
        if (!PermitHelper.exampleEnable(code)) return;
        //权限检查
        if (!PermitHelper.permitEnable(code)) return;
        // Reached only when both checks pass; a failed check returns without any message here.
        SettingImageActivity.start(this, null, SettingImageActivity.MODE_SEAL);
    }
}
