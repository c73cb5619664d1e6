/*
 * Lists the certification levels of one skill, identified by the skillId passed in the intent, and
 * lets the user open the exam list for a level. The levels are fetched from the server again on
 * every resume and whenever a refresh-certification event arrives. They are then sorted and copied
 * into skillList, which the adapter displays. A tap is accepted only when no later level in the
 * sorted list is passed and every condition of the tapped level is satisfied.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.skill.adapter.SkillLevelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkillLevelActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private SkillLevelAdapter adapter;
    private List<SkillLevelBean> skillList = new ArrayList<>();
    private long skillId;

    /**
     * Refuses an id of zero or below with a toast and starts nothing, so initIntent's default of 0
     * only appears when the activity is started some other way.
     */
    public static void start(Context context, long skillId) {
        if (skillId > 0) {
            Intent intent = new Intent(context, SkillLevelActivity.class);
            intent.putExtra("skillId", skillId);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("职业信息缺失");
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        skillId = intent.getLongExtra("skillId", 0L);
    }

    @Override
    protected void init() {
        initHeader("职业资格认证", true, true);
        initView();
    }

    private void initView() {
        adapter = new SkillLevelAdapter(skillList);
        adapter.setOnItemClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The empty view is shown while skillList holds no items.
        adapter.setEmptyView(ViewUtils.getEmptyView(context, 11, contentRv, null));
        ViewUtils.setViewMargins(contentRv, 0, ConstantsColor.dp_16, 0, ConstantsColor.dp_10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        SkillHelper.skillLevelList(this, skillId, (isSuccess, msg, data) -> {
            if (isSuccess) {
                List<SkillLevelBean> list = data;
                inflatePage(list);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(List<SkillLevelBean> list) {
        // Sorting uses the beans' natural order and rearranges the list the callback passed in.
        // skillList is then refilled in place because the adapter holds that instance.
        Collections.sort(list);
        skillList.clear();
        skillList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position beyond the data is ignored.
        if (position < this.adapter.getData().size()) {
            // Scans from the last item down to the one after the tapped item. Any passed level
            // among them blocks the tap with a toast naming that level. For example, tapping
            // position 0 of three levels when position 2 is passed is refused.
            for (int i = this.adapter.getData().size() - 1; i > position; i--) {
                if (this.adapter.getData().get(i).isPass()) {
                    ToastUtil.shortToast("您已通过了【" + this.adapter.getData().get(i).name + "】");
                    return;
                }
            }
            SkillLevelBean bean = this.adapter.getData().get(position);
            // A null condition list counts as having no conditions. A single unsatisfied condition
            // is enough to refuse the tap.
            if (bean.conditionList != null) {
                for (SkillLevelBean.ConditionBean cb : bean.conditionList) {
                    if (!cb.satisfyConditionFlag) {
                        ToastUtil.shortToast("请确认是否已达到认证条件");
                        return;
                    }
                }
            }
            SkillLevelExamActivity.start(this, bean.certId, bean.name);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Other event codes get only the base class's handling.
        if (message.code == EventMessage.REFRESH_SKILL_CERTIFICATION_EVENT) {
            initData();
        }
    }
}
