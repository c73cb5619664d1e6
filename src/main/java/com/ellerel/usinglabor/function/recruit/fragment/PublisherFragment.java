/*
 * Chooses which project the recruitment is linked to, picking from the projects returned by the
 * host's getPickPrj. init defaults param.relationProjectId to the current project from
 * ProjectHelper when it is among the picked ones, and otherwise to the first picked project.
 * Tapping pick_project_ll opens a bottom list to change it, and the bottom button calls the host's
 * publish.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.recruit.activity.RecruitPublishActivity;

/**
 * 发布者信息
 */
public class PublisherFragment extends BaseFragment {
    @BindView(R.id.prj_name_tv)
    TextView prjNameTv;

    private int index;
    private RecruitPublishActivity activity;
    private RecruitBean param;
    /**
     * Starts as the current project id taken when the fragment is constructed, and is replaced
     * when the user picks another project.
     */
    private long projectID = ProjectHelper.getCurPrjId();

    public static PublisherFragment newInstance(int index) {
        PublisherFragment publishFragment = new PublisherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        publishFragment.setArguments(bundle);
        return publishFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        index = bundle.getInt("index");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher;
    }

    @Override
    protected void onShow() {
        super.onShow();

        activity.setHeader("发布内容");
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        if (mActivity instanceof RecruitPublishActivity) {
            activity = (RecruitPublishActivity) mActivity;
            param = activity.getParam();
            if (param == null) {
                ToastUtil.shortToast("数据异常，请关闭后重试");
                if (!activity.isFinishing()) {
                    activity.finish();
                    return;
                }
            }
        }

        boolean isExist = false;
        // The loop does not break, so if several entries share the id, the last one's name is
        // shown.
        for (PrjBean prjBean : activity.getPickPrj()) {
            if (projectID == prjBean.id) {
                isExist = true;
                prjNameTv.setText(prjBean.name);
                param.relationProjectId = projectID;
            }
        }
        // Falls back to the first project; with an empty list both the label and relationProjectId
        // are left untouched.
        if (!isExist && activity.getPickPrj().size() > 0) {
            prjNameTv.setText(activity.getPickPrj().get(0).name);
            param.relationProjectId = activity.getPickPrj().get(0).id;
        }
    }

    @OnClick({R.id.bottom_tv, R.id.pick_project_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_tv:
                // No check is done on this page before publishing.
                activity.publish();
                break;

            case R.id.pick_project_ll:
                if (!activity.getPickPrj().isEmpty()) {
                    // The lambda's index is the tapped row and shadows the page index field; rows
                    // at or beyond the list size are ignored.
                    DialogUtils.showBottomList(mActivity, activity.getPickPrj(), true, index -> {
                        if (index < activity.getPickPrj().size()) {
                            projectID = activity.getPickPrj().get(index).id;
                            prjNameTv.setText(activity.getPickPrj().get(index).name);
                            param.relationProjectId = projectID;
                        }
                    });
                }
                break;
        }
    }
}
