/*
 * Builds the list of work items, each a RecruitItemBean, inside the RecruitBean shared by the host
 * activity. The title, header and add-button text change depending on whether param.workType is 1.
 * The adapter is bound directly to param.workItemList, and a footer view serves as the add control
 * whose clicks land in onClick, which appends a blank item. The bottom button validates every item
 * with nextVerify before moving to page index + 1.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitItemBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.recruit.activity.RecruitPublishActivity;
import com.ellerel.usinglabor.function.recruit.adapter.PublishTaskAdapter;

/**
 * Implements View.OnClickListener so the fragment can act as the click listener for the footer add
 * view.
 */
public class PublishTaskFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private int index;
    private RecruitPublishActivity activity;
    private RecruitBean param;

    private PublishTaskAdapter adapter;

    public static PublishTaskFragment newInstance(int index) {
        PublishTaskFragment tempJobPublishFragment = new PublishTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        tempJobPublishFragment.setArguments(bundle);
        return tempJobPublishFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        index = bundle.getInt("index");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_publish_task;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onShow() {
        super.onShow();

        titleTv.setText(param.workType == 1 ?
                "填写包工内容" : "填写点工内容");
        activity.setHeader(param.workType == 1 ?
                "发布包工" : "发布点工");
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        if (mActivity instanceof RecruitPublishActivity) {
            activity = (RecruitPublishActivity) mActivity;
            param = activity.getParam();
            // A missing bean closes the host, and the return skips initView, which would
            // dereference param.
            if (param == null) {
                ToastUtil.shortToast("数据异常，请关闭后重试");
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return;
            }
        }

        initView();
    }

    // 初始化视图
    private void initView() {
        // The adapter shares param.workItemList, so the items the user edits are the ones
        // nextVerify checks.
        adapter = new PublishTaskAdapter(activity, param.workItemList, param.workType,false);
        contentRv.setLayoutManager(new LinearLayoutManager(activity));
        contentRv.setAdapter(adapter);

        // The fragment itself is passed in as the View.OnClickListener for the footer.
        View emptyView = ViewUtils.getEmptyView(activity, 13, contentRv, this);
        adapter.addFooterView(emptyView);
        TextView addTv = emptyView.findViewById(R.id.add_tv);
        addTv.setText(param.workType == 1 ? "新增包工" : "新增点工");
    }

    @Override
    public void onClick(View v) {
        // Appends a blank item; the position passed is the new item's index, just above the footer.
        param.workItemList.add(new RecruitItemBean());
        adapter.notifyItemInserted(param.workItemList.size() - 1);
    }

    @OnClick(R.id.bottom_tv)
    public void onViewClicked() {
        if (nextVerify()) {
            activity.switchPage(index + 1);
        }
    }

    /**
     * Items are checked in list order, and the first problem found is reported by its 1-based
     * position. A title is always needed, and workAmount only when workType is 1. unitPriceType 0
     * counts as unset; type 1 needs a unitPrice; type 2 needs both bounds with min <= max. For
     * example, item 2 with min 300 and max 200 gets the range toast, while equal bounds pass. Any
     * other unitPriceType skips the price checks, and an empty list fails with the at-least-one
     * toast.
     */
    private boolean nextVerify() {
        if (param.workItemList.size() > 0) {
            for (int i = 0; i < param.workItemList.size(); i++) {
                RecruitItemBean bean = param.workItemList.get(i);
                if (TextUtils.isEmpty(bean.title)
                        || (param.workType == 1 && bean.workAmount == 0)
                        || bean.unitPriceType == 0
                        || (bean.unitPriceType == 1 && bean.unitPrice == 0)
                        || (bean.unitPriceType == 2 && (bean.unitPriceMin == 0 || bean.unitPriceMax == 0))
                ) {
                    ToastUtil.shortToast("请完善第 " + (i + 1) + " 项");
                    return false;
                }

                if (bean.unitPriceType == 2) {
                    if (bean.unitPriceMin > bean.unitPriceMax) {
                        ToastUtil.shortToast("第 " + (i + 1) + "项 ：请设置合理价格区间");
                        return false;
                    }
                }
            }
        } else {
            ToastUtil.shortToast("最少填写 1 项");
            return false;
        }
        return true;
    }
}
