/*
 * Shows one page of projects, each with a switch icon, and flips that switch on the server.
 * newInstance stores the page type in the arguments, initArguments reads it back, and getStatus
 * turns it into the status sent to ProjectHelper.prjlistPhone. init builds the list once and loads
 * it, and pull-to-refresh reloads the whole list. Tapping a row's switch calls toggle, which asks
 * the server for the opposite of the current flag and changes the row only after success.
 */
package com.ellerel.usinglabor.main.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.ui.MyRefreshView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话显示设置的一页：进行中（502）或已完工（503）的项目，逐个开关“向项目成员公开手机号”。
 */
public class SettingCallFragment extends BaseFragment {

    /**
     * Passed through the "type" argument; getStatus treats any value other than TYPE_FINISH as
     * underway.
     */
    public static final int TYPE_UNDERWAY = 502;
    public static final int TYPE_FINISH = 503;

    private int type;
    /**
     * The adapter renders this same list object, so loadData refills it in place instead of
     * replacing it.
     */
    private final List<PrjBean> list = new ArrayList<>();
    private PhoneAdapter adapter;
    private EasyRefreshLayout easylayout;

    public static SettingCallFragment newInstance(int type) {
        SettingCallFragment fragment = new SettingCallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // getInt returns 0 when the key is absent, and getStatus maps 0 to status 3.
        type = arguments.getInt("type");
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        RecyclerView contentRv = view.findViewById(R.id.content_rv);
        easylayout = view.findViewById(R.id.easylayout);
        adapter = new PhoneAdapter(list);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
        // Paging is off, so the list is loaded in one request.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.setRefreshHeadView(new MyRefreshView(mActivity));
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                loadData();
            }
        });
        // Initial load; later loads come only from pull-to-refresh.
        loadData();
    }

    /**
     * 与我的项目一致：进行中查 status 3，已完工查 status 4
     */
    private int getStatus() {
        // Example: 503 gives 4, while 502, 0 or any other value gives 3.
        return type == TYPE_FINISH ? 4 : 3;
    }

    private void loadData() {
        ProjectHelper.prjlistPhone(mActivity, getStatus(), (success, msg, data) -> {
            // Called before success is checked, so the refresh header stops on both outcomes.
            easylayout.refreshComplete();
            if (success) {
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                // On failure the previous rows stay on screen.
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void toggle(PrjBean bean, int position) {
        // The new value comes from the current flag at tap time; the bean is changed only in the
        // success callback, so the icon never shows a value the server refused.
        boolean open = !bean.phoneNumberOpenFlag;
        ProjectHelper.setPrjPhone(mActivity, bean.id, open, (success, msg, data) -> {
            if (success) {
                bean.phoneNumberOpenFlag = open;
                adapter.notifyItemChanged(position);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private class PhoneAdapter extends MYBaseQuickAdapter<PrjBean, BaseViewHolder> {

        PhoneAdapter(List<PrjBean> data) {
            super(R.layout.item_setting_call, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrjBean item) {
            helper.setText(R.id.project_name_tv, item.name)
                    .setImageResource(R.id.switch_iv, item.phoneNumberOpenFlag ? R.drawable.xt_set_open : R.drawable.xt_set_close);
            // Each rebind replaces the listener, so it always refers to the item now shown in this
            // row; the position is read at tap time, not at bind time.
            helper.getView(R.id.switch_iv).setOnClickListener(v -> toggle(item, helper.getAdapterPosition()));
        }
    }
}
