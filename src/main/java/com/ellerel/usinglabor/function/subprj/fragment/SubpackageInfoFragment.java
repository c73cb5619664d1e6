/*
 * Fills and edits the first page of a subpackage publish flow: title, dates, remark, site images,
 * skills and publish mode. Each edit is written straight into the param object of the host
 * SubpackagePublishActivity. init keeps the host only when mActivity is that activity; otherwise
 * activity stays null, no views are filled and clicks do nothing. Text watchers, date pickers,
 * mode taps and results from the skill and user pickers update the param and refresh the matching
 * views. next_tv runs nextVerify and asks the host to switch to page index + 1.
 */
package com.ellerel.usinglabor.function.subprj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.skill.activity.PickSkillActivity;
import com.ellerel.usinglabor.function.skill.adapter.SkillShowAdapter;
import com.ellerel.usinglabor.function.subprj.activity.SubpackagePublishActivity;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubpackageInfoFragment extends BaseFragment {

    @BindView(R.id.title_et)
    MYEditText titleEt;
    @BindView(R.id.time_start_tv)
    TextView timeStartTv;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.remark_et)
    MYEditText remarkEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.skill_rv)
    RecyclerView skillRv;
    @BindView(R.id.add_request_ll)
    LinearLayout addRequestLl;
    @BindView(R.id.open_tv)
    TextView openTv;
    @BindView(R.id.open_ll)
    LinearLayout openLl;
    @BindView(R.id.appoint_tv)
    TextView appointTv;
    @BindView(R.id.appoint_fl)
    FrameLayout appointFl;
    @BindView(R.id.appoint_ll)
    LinearLayout appointLl;
    @BindView(R.id.worker_iv)
    ImageView workerIv;
    @BindView(R.id.worker_tv)
    TextView workerTv;
    @BindView(R.id.worker_ll)
    LinearLayout workerLl;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.appoint_bt_tv)
    TextView appointBtTv;
    @BindView(R.id.appoint_bt_iv)
    ImageView appointBtIv;

    /**
     * This page's position in the host's flow; a successful "next" moves to index + 1.
     */
    private int index;
    private SubpackagePublishActivity activity;
    private SkillShowAdapter skillAdapter;

    public static SubpackageInfoFragment newInstance(int index) {
        Bundle args = new Bundle();
        SubpackageInfoFragment fragment = new SubpackageInfoFragment();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subpackage_info;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        index = bundle.getInt("index");
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        if (mActivity instanceof SubpackagePublishActivity) {
            activity = (SubpackagePublishActivity) mActivity;
        }

        initView();
        inflateView();
    }

    private void initView() {
        // Codes 1 and 4 choose which param field setEditText writes (title or remark); any other
        // code writes nothing.
        setEditText(titleEt, 1);
        ViewUtils.setInputLength(titleEt, Constants.SUBPACKAGE_TITLE_LIMITE);

        setEditText(remarkEt, 4);
        ViewUtils.setInputLength(remarkEt, Constants.SUBPACKAGE_REMARK_LIMITE);
    }

    private void inflateView() {

        if (activity != null) {

            // Only modify mode prefills the text fields and dates, while images, skills and
            // publish mode are drawn from the param in both modes.
            if (activity.isModify()) {
                titleEt.setText(activity.getParam().title);
                timeStartTv.setText(activity.getParam().startDate);
                timeEndTv.setText(activity.getParam().endDate);
                remarkEt.setText(activity.getParam().remark);
            }

            // 图片选择
            contentRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
            // The image adapter is built on param.imageList itself, and nextVerify later requires
            // that list to hold more than one entry.
            ImagePickAdapter imagePickAdapter = new ImagePickAdapter(mActivity, ImagePickAdapter.MODE_TASK_ORDER, activity.getParam().imageList);

            contentRv.setAdapter(imagePickAdapter);

            // 发布方式
            pickType();

            // 技能
            skillAdapter = new SkillShowAdapter(activity.getParam().certList, true, v -> refreshSkillList());
            skillRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mActivity));
            skillRv.setAdapter(skillAdapter);

            refreshSkillList();

        }


    }

    private void refreshSkillList() {
        // Hidden when the adapter is missing or empty; the adapter is notified only on the visible
        // branch.
        if (skillAdapter != null && skillAdapter.getData().size() > 0) {
            skillRv.setVisibility(View.VISIBLE);
            skillAdapter.notifyDataSetChanged();
        } else {
            skillRv.setVisibility(View.GONE);
        }
    }


    private void pickType() {
        if (activity != null) {
            // publishType 1 shows the open row and 2 shows the appoint frame; any other value
            // hides both and selects neither tab.
            openLl.setVisibility(activity.getParam().publishType == 1 ? View.VISIBLE : View.GONE);
            openTv.setSelected(activity.getParam().publishType == 1);
            appointFl.setVisibility(activity.getParam().publishType == 2 ? View.VISIBLE : View.GONE);
            appointTv.setSelected(activity.getParam().publishType == 2);

            // 承包人选择
            refreshAppointWorker();
        }
    }

    private void refreshAppointWorker() {
        if (activity != null) {
            // Worker views are updated only in appoint mode (publishType 2); in other modes they
            // keep whatever state they had.
            if (activity.getParam().publishType == 2) {
                // 更新显示
                boolean appointSelect = activity.getParam().userList != null && activity.getParam().userList.size() > 0;
                workerLl.setVisibility(appointSelect ? View.VISIBLE : View.GONE);
                if (appointSelect) {
                    // Only the first user in userList is shown, even when more were returned.
                    workerTv.setText(activity.getParam().userList.get(0).getName());
                    ImageLoadUtils.loadHead(mActivity, activity.getParam().userList.get(0).avatar, workerIv);
                }
                // Once a contractor is chosen, the button reads "modify" and its icon is hidden;
                // with none it reads "select" and shows the icon.
                appointBtTv.setText(appointSelect ? "修改" : "选择");
                appointBtIv.setVisibility(appointSelect ? View.GONE : View.VISIBLE);
            }
        }
    }


    /**
     * 输入框监听
     */
    private void setEditText(MYEditText et, int type) {
        et.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The param is written only while the field has focus, so text set while it is
                    // unfocused (such as the modify-mode prefill) is not copied back. The stored
                    // value is trimmed.
                    if (et.hasFocus() && activity != null) {
                        switch (type) {
                            case 1:
                                activity.getParam().title = et.getText().toString().trim();
                                break;
                            case 4:
                                activity.getParam().remark = et.getText().toString().trim();
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * type 0 sets the start date and any other value sets the end date, updating the label and the
     * param together. It dereferences activity unguarded, but its callers run inside
     * onViewClicked's activity check.
     */
    private void pickTime(String time, int type) {
        if (type == 0) {
            timeStartTv.setText(time);
            activity.getParam().startDate = time;
        } else {
            timeEndTv.setText(time);
            activity.getParam().endDate = time;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than PICK_USER_REQUEST is treated as a skill pick, and certList is
        // cleared first, so an empty or null result leaves no skills selected.
        if (requestCode == UserLetterActivity.PICK_USER_REQUEST) {
            // 承包人选择
            List<UserBean> users = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
            // A null or empty user result keeps the previous userList and leaves the worker views
            // as they were.
            if (users != null && users.size() > 0) {
                activity.getParam().userList = users;
                refreshAppointWorker();
            }
        } else {
            // 技能选择
            List<SkillBean> certBeans = PickSkillActivity.parseSkill(requestCode, resultCode, data);
            activity.getParam().certList.clear();
            if (certBeans != null) {
                activity.getParam().certList.addAll(certBeans);
            }
            refreshSkillList();
        }
    }

    @OnClick({R.id.time_start_tv, R.id.time_end_tv, R.id.add_request_ll, R.id.open_tv, R.id.appoint_tv, R.id.appoint_ll, R.id.next_tv})
    public void onViewClicked(View view) {
        if (activity != null) {
            switch (view.getId()) {
                case R.id.time_start_tv:
                    InputMethodUtils.hideSoftInput(mActivity);
                    DialogUtils.showDatePicker(mActivity, 3, date -> {
                        // A start date is refused when compare(today, date) is positive. When an
                        // end date is shown, it is also refused if compare(end, date) is not
                        // positive. With no end date yet, only the today check applies.
                        if (StringUtils.compare(StringUtils.getToday(), date) > 0) {
                            ToastUtil.shortToast("[开始时间]必须大于等于[今天]");
                        } else if (!TextUtils.isEmpty(timeEndTv.getText().toString())) {
                            if (StringUtils.compare(timeEndTv.getText().toString(), date) <= 0) {
                                ToastUtil.shortToast("[开始时间]必须小于[结束时间]");
                                return;
                            }
                            pickTime(date, 0);
                        } else {
                            pickTime(date, 0);
                        }
                    });
                    break;
                case R.id.time_end_tv:
                    InputMethodUtils.hideSoftInput(mActivity);
                    DialogUtils.showDatePicker(mActivity, 3, date -> {
                        // The end date mirrors the start rule: refused when compare(start, date)
                        // >= 0. With no start date shown, any end date is accepted.
                        if (!TextUtils.isEmpty(timeStartTv.getText().toString())) {
                            if (StringUtils.compare(timeStartTv.getText().toString(), date) >= 0) {
                                ToastUtil.shortToast("[结束时间]必须大于[开始时间]");
                                return;
                            }
                            pickTime(date, 1);
                        } else {
                            pickTime(date, 1);
                        }

                    });
                    break;
                case R.id.add_request_ll:
                    PickSkillActivity.start(mActivity, activity.getParam().certList);
                    break;
                case R.id.open_tv:
                    activity.getParam().publishType = 1;
                    pickType();
                    break;
                case R.id.appoint_tv:
                    activity.getParam().publishType = 2;
                    pickType();
                    break;
                case R.id.appoint_ll:
                    if (activity != null) {
                        List<Long> ids = new ArrayList<>();
                        // ids carries a single id, createUserId when it is nonzero and otherwise
                        // the logged-in user's id. It goes to the picker with the project id and
                        // the current userList.
                        if (activity.getParam().createUserId != 0) {
                            ids.add(activity.getParam().createUserId);
                        } else {
                            ids.add(LoginHelper.getUserID());
                        }
                        UserLetterActivity.start(mActivity, UserLetterActivity.TYPE_PICK_USER, 1, activity.getParam().projectId, activity.getParam().userList, ids);
                    }
                    break;
                case R.id.next_tv:
                    if (nextVerify()) {
                        activity.switchPage(index + 1);
                    }
                    break;
            }
        }


    }

    /**
     * 下页跳转的校验
     */
    private boolean nextVerify() {
        try {
            // Checks run in a fixed order and stop at the first failure with its toast, so the
            // order decides which message appears. Skills are never checked, and open mode needs
            // no contractor. Any exception, such as a null imageList, is caught and counts as a
            // failure.
            if (TextUtils.isEmpty(activity.getParam().title)) {
                ToastUtil.shortToast("请输入[任务标题]");
                return false;
            }
            if (TextUtils.isEmpty(activity.getParam().startDate) || TextUtils.isEmpty(activity.getParam().endDate)) {
                ToastUtil.shortToast("请选择[施工时间]");
                return false;
            }
            if (TextUtils.isEmpty(activity.getParam().remark)) {
                ToastUtil.shortToast("请输入[任务介绍]");
                return false;
            }
            // At least two entries are required; for example, a list of size 1 fails with the
            // image prompt.
            if (activity.getParam().imageList.size() <= 1) {
                ToastUtil.shortToast("请选择[现场图片]");
                return false;
            }
            if (activity.getParam().publishType == 2 && (activity.getParam().userList == null || activity.getParam().userList.size() == 0)) {
                ToastUtil.shortToast("请选择[承包人]");
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {

    }
}
