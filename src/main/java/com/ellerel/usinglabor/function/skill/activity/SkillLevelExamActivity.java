/*
 * Lists the exams of one certification level, identified by the certId passed in the intent and
 * titled by the name passed with it. The list is fetched again on every resume and whenever a
 * refresh-certification event arrives. It is sorted by the beans' natural order and copied into
 * skillList, the instance the adapter displays. This class registers no item click listener.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelExamBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.skill.adapter.SkillLevelExamAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkillLevelExamActivity extends BaseActivity {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private SkillLevelExamAdapter adapter;
    private List<SkillLevelExamBean> skillList = new ArrayList<>();
    private String title;
    private long certId;

    /**
     * Starts nothing and shows a toast when certId is zero or below. The title is passed as given,
     * even when it is null.
     */
    public static void start(Context context, long certId, String title) {
        if (certId > 0) {
            Intent intent = new Intent(context, SkillLevelExamActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("certId", certId);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("认证信息缺失");
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        title = intent.getStringExtra("title");
        certId = intent.getLongExtra("certId", 0L);
    }

    @Override
    protected void init() {
        // The header text is the title read in initIntent, so that method must already have run.
        initHeader(title, true, true);
        initView();
    }

    private void initView() {
        adapter = new SkillLevelExamAdapter(skillList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        ViewUtils.setViewMargins(contentRv, 0, ConstantsColor.dp_16, 0, ConstantsColor.dp_10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Every reload fetches the whole list again. A failure leaves the shown items unchanged
        // and only displays the message.
        SkillHelper.skillLevelExamList(this, certId, (isSuccess, msg, data) -> {
            if (isSuccess) {
                List<SkillLevelExamBean> list = data;
                inflatePage(list);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(List<SkillLevelExamBean> list) {
        // The sort rearranges the callback's list, and skillList is refilled in place because the
        // adapter holds it.
        Collections.sort(list);
        skillList.clear();
        skillList.addAll(list);
        adapter.notifyDataSetChanged();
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
        if (message.code == EventMessage.REFRESH_SKILL_CERTIFICATION_EVENT) {
            initData();
        }
    }
}
