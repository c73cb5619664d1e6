/*
 * Collects the duration in months, the location, the recruitment type, the worker tags and the
 * site images for a recruitment, writing each straight into the RecruitBean shared by the hosting
 * RecruitPublishActivity. init takes that bean from the host and closes the host if it is missing;
 * initView then wires text watchers and adapters that point at the bean's own fields and lists.
 * The map picker and tag picker return through onActivityResult, which fills the address block and
 * the tag list. The bottom button runs nextVerify, then either publishes at once when the host has
 * no picked projects or moves to page index + 1. Later pages and the host's publish see the edits
 * made here because the bean is shared.
 */
package com.ellerel.usinglabor.function.recruit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.recruit.activity.RecruitPublishActivity;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.List;

public class PublishInfoFragment extends BaseFragment {
    @BindView(R.id.duration_et)
    MYEditText durationEt;
    @BindView(R.id.location_et)
    MYEditText locationEt;
    @BindView(R.id.class_yes_tv)
    TextView classYesTv;
    @BindView(R.id.class_no_tv)
    TextView classNoTv;
    @BindView(R.id.job_rv)
    RecyclerView jobRv;
    @BindView(R.id.skill_rv)
    RecyclerView skillRv;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;

    /**
     * Position of this page in the host's page sequence, read from the arguments; the bottom
     * button advances to index + 1.
     */
    private int index;
    private RecruitPublishActivity activity;
    private RecruitBean param;
    /**
     * Last address returned by the map picker; only onActivityResult writes it.
     */
    private AddressInfoBean addressInfoBean;
    /**
     * Kept as a field so onActivityResult can refresh it after replacing the contents of
     * param.tagIdListDIY.
     */
    private SkillRvAdapter tagAdapter;

    /**
     * The index goes into the arguments bundle under "index", which initArguments reads back.
     */
    public static PublishInfoFragment newInstance(int index) {
        PublishInfoFragment tempJobPublishInfoFragment = new PublishInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        tempJobPublishInfoFragment.setArguments(bundle);
        return tempJobPublishInfoFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        index = bundle.getInt("index");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_info;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onShow() {
        super.onShow();

        activity.setHeader("发布内容");
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // activity and param are assigned only when the host is a RecruitPublishActivity, yet the
        // rest of the fragment dereferences both.
        if (mActivity instanceof RecruitPublishActivity) {
            activity = (RecruitPublishActivity) mActivity;
            param = activity.getParam();
            // With no bean the host is closed, and the early return keeps initView from binding
            // views to a null param.
            if (param == null) {
                ToastUtil.shortToast("数据异常，请关闭后重试");
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return;
            }
        }
        initView();


        // Runs after initView so the views exist; it sets recruitmentType to 1 on every init,
        // overwriting any earlier choice.
        pickClass(1);
    }

    // 初始化视图
    private void initView() {

        durationEt.setTextChangedListener(new MYEditText.EditTextWatcher(durationEt, true) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Caps the duration at two characters: typing "123" resets the text to "12",
                    // moves the cursor to the end and shows a toast. The second setText call has
                    // length 2, so it does not trim again.
                    if (durationEt != null && s.length() > 2) {
                        CharSequence content = s.toString().subSequence(0, 2);
                        durationEt.setText(content);
                        durationEt.setSelection(content.length());
                        ToastUtil.shortToast("工期最大 2 位数");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only focused edits update param.months; nextVerify treats 0 as not filled in.
                if (durationEt.hasFocus()) {
                    param.months = StringUtils.string2Int(durationEt.getText().toString().trim());
                }
            }
        });

        locationEt.setTextChangedListener(new MYEditText.EditTextWatcher(locationEt, true) {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Typing free text changes only the address and keeps the earlier areaId and
                    // gps. Clearing the field wipes the whole block, so nextVerify fails until the
                    // map picker is used again.
                    if (locationEt.hasFocus()) {
                        String locationStr = locationEt.getText().toString().trim();
                        if (!TextUtils.isEmpty(locationStr)) {
                            param.address = locationStr;
                        } else {
                            param.address = "";
                            param.areaId = "";
                            param.province = "";
                            param.city = "";
                            param.district = "";
                            param.gps = "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Focusing an empty field opens the map picker; a field that already has text can be
        // edited in place.
        locationEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && locationEt.getText().toString().length() == 0) {
                MapActivty.start(activity, false);
            }
        });

        // The adapter shares param.tagIdListDIY, so changes made in onActivityResult show after
        // notifyDataSetChanged.
        tagAdapter = new SkillRvAdapter(activity, param.tagIdListDIY, SkillRvAdapter.MODE_SELECTED_3);
        jobRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mActivity));
        jobRv.setAdapter(tagAdapter);

        imgRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The adapter gets param.imageList itself, the same list nextVerify checks.
        imgRv.setAdapter(new ImagePickAdapter(mActivity, ImagePickAdapter.MODE_NOTICE_MANAGE, param.imageList));

        // With no picked projects this page is the last step, so the button reads as a final
        // publish; otherwise it reads as a next step. The bottom_tv click tests the same
        // condition.
        if (activity.getPickPrj().isEmpty()) {
            bottomTv.setText("确定发布");
        } else {
            bottomTv.setText("下一步");
        }
    }

    /**
     * 选择用工类型
     *
     * @param type
     */
    private void pickClass(int type) {
        // The two TextViews act as a radio pair: 2 selects classYesTv, 1 selects classNoTv, and
        // any other value selects neither.
        param.recruitmentType = type;
        classYesTv.setSelected(type == 2);
        classNoTv.setSelected(type == 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The whole address block, including areaId and gps checked by nextVerify, comes only
        // from the map picker's result.
        if (requestCode == MapActivty.REQUEST_CODE && resultCode == MapActivty.RESULT_CODE && data != null) {
            // The address is copied into param only when parsing gives a non-null result;
            // otherwise the fields keep their earlier values.
            AddressInfoBean addressInfo = MapActivty.parsePointResutl(requestCode, resultCode, data);
            addressInfoBean = addressInfo;
            if (addressInfoBean != null) {
                locationEt.setText(addressInfoBean.formatAddress);

                param.address = addressInfoBean.formatAddress;
                param.areaId = addressInfoBean.districtCode;
                param.province = addressInfoBean.province;
                param.city = addressInfoBean.city;
                param.district = addressInfoBean.district;
                param.gps = addressInfoBean.getGPS();
            }
        } else if (requestCode == TagPickDialogActivity.REQUEST_CODE && resultCode == TagPickDialogActivity.RESULT_CODE && data != null) {
            // The list is cleared and refilled, so a new pick replaces the old one rather than
            // merging with it. A null result leaves the list holding only what appendAddBT adds.
            List<TagBean> models = TagPickDialogActivity.parseResult(data);

            param.tagIdListDIY.clear();
            if (models != null) {
                param.tagIdListDIY.addAll(models);
            }
            // Called after the refill so the add entry always comes last; this is why nextVerify
            // needs more than one entry.
            TagBean.appendAddBT(param.tagIdListDIY);
            tagAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.class_yes_tv, R.id.class_no_tv, R.id.location_et, R.id.bottom_tv, R.id.location_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_yes_tv:
                pickClass(2);
                break;

            case R.id.class_no_tv:
                pickClass(1);
                break;

            case R.id.location_et:
                // Tapping the field opens the map only when it is empty, while location_iv always
                // opens it.
                if (locationEt.getText().toString().length() == 0) {
                    MapActivty.start(activity, false);
                }
                break;

            case R.id.location_iv:
                MapActivty.start(activity, false);
                break;

            case R.id.bottom_tv:
                // The button acts only after validation passes; the branch matches the button
                // label chosen in initView.
                if (nextVerify()) {
                    if (activity.getPickPrj().isEmpty()) {
                        activity.publish();
                    } else {
                        activity.switchPage(index + 1);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns false.
     */
    private boolean nextVerify() {
        if (param.months == 0) {
            ToastUtil.shortToast("请填写[工期]");
            return false;
        }
        if (TextUtils.isEmpty(param.areaId) || TextUtils.isEmpty(param.gps)) {
            ToastUtil.shortToast("请选择[地点]");
            return false;
        }

        // A size of 1 means only the trailing add entry, so at least one real tag is needed: one
        // chosen tag plus the add entry gives 2 and passes.
        if (param.tagIdListDIY == null || param.tagIdListDIY.size() <= 1) {
            ToastUtil.shortToast("请选择[工人类型]");
            return false;
        }
        // As with the tags, a list holding a single entry counts as no images picked.
        if (param.imageList == null || param.imageList.size() <= 1) {
            ToastUtil.shortToast("请选择[现场图片]");
            return false;
        }

        return true;
    }
}
