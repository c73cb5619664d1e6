/*
 * Shows one type of certification audit record, online or offline, in a paged, pull-to-refresh
 * list. The type comes from the fragment arguments and selects the row adapter, so curType must be
 * set before initView runs. The first onShow creates a PageHelper tied to the refresh layout and
 * adapter. The helper then calls startPageRequest for each page, which fetches through SkillHelper
 * and turns the outcome into a page result code. An audit event carrying an application id removes
 * the matching row without reloading.
 */
package com.ellerel.usinglabor.function.skill.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.SkillAuditBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.skill.adapter.AuditOfflineAdapter;
import com.ellerel.usinglabor.function.skill.adapter.AuditOnlineAdapter;

import java.util.List;

/**
 * - 认证详情 认证审核列表
 */
public class SkillAuditFragment extends BaseFragment implements PageHelper.PageRequest {
    public static final int TYPE_ONLINE = 2; //在线认证
    public static final int TYPE_OFFLINE = 3; //线下认证
    /**
     * Any value other than TYPE_ONLINE, including a missing argument, selects the offline adapter.
     */
    private int curType;//认证类型 2=在线认证； 3=线下认证
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    private PageHelper pageHelper;
    /**
     * Makes sure paging starts only on the first show. Later shows keep the list already loaded.
     */
    private boolean already;
    /**
     * Declared as a raw type, so the same field holds either adapter and getData can be assigned
     * to a List of SkillAuditBean without a cast.
     */
    private MYBaseQuickAdapter showAdapter;

    public static SkillAuditFragment newInstance(int type) {
        SkillAuditFragment fragment = new SkillAuditFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // getInt returns 0 when the key is absent, which falls to the offline adapter.
        curType = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent to receive the audit removal events.
        return true;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }


    @Override
    protected void onShow() {
        if (!already) {
            // The helper drives easylayout and showAdapter and calls this fragment's
            // startPageRequest for each page. The chain ends by starting the first load.
            pageHelper = PageHelper.init().setView(easylayout, showAdapter).setRequest(this).startLoadFrist();
            already = true;
        }

    }

    @Override
    protected void onHide() {

    }

    private void initView(View view) {
        pageLl.setBackgroundColor(Color.WHITE);
        // The shared template's header and tab strip are hidden because this list has neither.
        headerLayout.setVisibility(View.GONE);
        tabLl.setVisibility(View.GONE);
        if (curType == TYPE_ONLINE) {
            // Both adapters start with no data. Rows arrive only through the page helper.
            showAdapter = new AuditOnlineAdapter(null);
        } else {
            showAdapter = new AuditOfflineAdapter(null);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(showAdapter);
        showAdapter.initEmptyView(mActivity, contentRv);
    }

    @Override
    public void startPageRequest(PageHelper helper, final int requestId, final int flag, final int page, int amount) {
        // Result codes given to the page helper are CODE_SUCCEED for a non-empty page, CODE_NONE
        // for an empty page and CODE_FAIL for a failed request.
        SkillHelper.skillAuditlist(mActivity, curType, page, amount, (success, msg, mlist) -> {
            // requestId and flag are passed back unchanged with the result.
            if (success) {
                // A null list is treated the same as an empty one and reported as CODE_NONE.
                if (mlist != null && mlist.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, mlist, flag, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, flag, msg);
                }
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, flag, msg);
            }
        });

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        try {
            if (event.code == EventMessage.SKILL_AUDIT_EVENT) {
                // The id must arrive boxed as a Long. An Integer fails this check and the event is
                // ignored.
                if (!(event.data instanceof Long)) {
                    return;
                }
                long id_m = (long) event.data;
                List<SkillAuditBean> data = showAdapter.getData();
                // Stops at the first match, so one event removes at most one row. An id that is
                // not in the loaded pages changes nothing.
                for (int i = 0; i < data.size(); i++) {
                    SkillAuditBean bean = data.get(i);
                    if (id_m == bean.profCertApplyId) {
                        data.remove(i);
                        showAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Failures, such as a list item that is not a SkillAuditBean, are only printed. The
            // list is left as far as it got.
            e.printStackTrace();
        }
    }
}
