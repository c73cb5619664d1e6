/*
 * Shows and manages one exam appointment for a certification item. On start it asks the server for
 * an existing appointment. If there is none, it opens the date and place picker at once, and the
 * picked values fill applyData. refreshPage redraws the labels and uses the exist flag to show
 * either the apply control or the cancel control. Apply sends the date and placeId and stores the
 * returned apply id. Cancel asks for confirmation, cancels by that id and closes the screen on
 * success. applyData is null until the detail request succeeds, and every later step reads it.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;

/**
 * 职称=考试=预约
 */
public class SkillExamApplyActivity extends BaseActivity {

    /**
     * A certitemId of zero is treated as missing: only a toast is shown and no screen is opened.
     */
    public static void start(Context context, String title, long certitemId) {
        if (certitemId != 0) {
            Intent intent = new Intent(context, SkillExamApplyActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("certItemId", certitemId);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("职业认证信息为空");
        }
    }

    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.site_tv)
    TextView siteTv;
    @BindView(R.id.local_des_tv)
    TextView localDesTv;
    @BindView(R.id.already_tv)
    TextView alreadyTv;
    @BindView(R.id.change_ll)
    LinearLayout changeLl;
    @BindView(R.id.look_tv)
    TextView lookTv;
    @BindView(R.id.look_ll)
    LinearLayout lookLl;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.cancel_ll)
    LinearLayout cancelLl;

    private String title;
    private long certItemId;
    /**
     * True when the server returned an appointment or an apply just succeeded; refreshPage derives
     * every visibility toggle from it.
     */
    private boolean exist;
    private boolean applying;

    @Override
    protected void initIntent(Intent intent) {
        title = intent.getStringExtra("title");
        // A missing extra gives 0, which start already refuses for normal launches.
        certItemId = intent.getLongExtra("certItemId", 0);
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        lookTv.setText(StringUtils.setUnderline("查看"));
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The content area becomes visible whether or not the call succeeds. On success a null
        // bean means no appointment exists yet, so an empty SkillApplyBean is used and the picker
        // opens immediately. On failure only the message is shown and applyData stays null.
        SkillHelper.skillApplyDetail(this, certItemId, (success, message, bean) -> {
            contentLl.setVisibility(View.VISIBLE);
            if (success) {
                exist = (bean != null);
                applyData = exist ? bean.parse() : new SkillApplyBean();
                refreshPage();
                if (!exist) {
                    pick();
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * The appointment being shown or built; it is replaced by the server copy in initData and
     * updated field by field from picker results.
     */
    private SkillApplyBean applyData;

    private void refreshPage() {
        //预约状态
        lookLl.setVisibility(TextUtils.isEmpty(applyData.place) ? View.GONE : View.VISIBLE);

        // alreadyTv and changeLl are shown in opposite cases, as are applyTv and cancelLl below:
        // an existing appointment can only be cancelled, while a new one can be re-picked and
        // applied.
        alreadyTv.setVisibility(exist ? View.VISIBLE : View.GONE);
        changeLl.setVisibility(exist ? View.GONE : View.VISIBLE);

        //预约信息
        if (!TextUtils.isEmpty(applyData.appointmentDate)) {
            // The date is formatted by StringUtils and followed by its weekday in parentheses,
            // with the weekday read using the "yyyy-MM-dd" pattern, so appointmentDate is expected
            // in that shape.
            timeTv.setText(StringUtils.formatDate(applyData.appointmentDate, 1)
                    .concat("(")
                    .concat(StringUtils.getWeekOfString(applyData.appointmentDate, "yyyy-MM-dd").concat(")"))
            );
        }
        // Empty values leave the view's current text untouched rather than blanking it.
        if (!TextUtils.isEmpty(applyData.place)) {
            siteTv.setText(applyData.place);
        }
        if (!TextUtils.isEmpty(applyData.address)) {
            localDesTv.setText(applyData.address);
        }

        //按钮
        applyTv.setVisibility(exist ? View.GONE : View.VISIBLE);
        cancelLl.setVisibility(exist ? View.VISIBLE : View.GONE);
    }

    /**
     * 进入选择日期和详细地址
     */
    private void pick() {
        // The date, place name and coordinates are cleared before the picker opens, while placeId
        // and address are left as they are. A returning choice overwrites all six fields.
        applyData.appointmentDate = "";
        applyData.place = "";
        applyData.latitude = 0;
        applyData.longitude = 0;

        SkillExamApplyPickDateActivity.startForResult(this, certItemId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        applying = true;
        // parse returns null for any result that does not carry the picker's request and result
        // codes, such as backing out. In that case this screen closes, because there is nothing to
        // apply for.
        SkillApplyDateBean bean = SkillExamApplyPickDateActivity.parse(requestCode, resultCode, data);
        if (bean != null) {
            applyData.appointmentDate = bean.appointmentDate;
            applyData.place = bean.place;
            applyData.placeId = bean.placeId;
            applyData.address = bean.address;
            applyData.latitude = bean.latitude;
            applyData.longitude = bean.longitude;
            refreshPage();
        } else {
            finish();
        }
    }

    /**
     * The click binding routes all four views to this single handler.
     */
    @OnClick({R.id.change_ll, R.id.look_ll, R.id.apply_tv, R.id.cancel_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_ll:
                pick();
                break;
            case R.id.look_ll:
                // Uses the coordinates from the server copy or the last picker result.
                MapActivty.start(this, applyData.latitude, applyData.longitude);
                break;
            case R.id.apply_tv:
                apply();
                break;
            case R.id.cancel_ll:
                cancel();
                break;
        }
    }

    //申请
    private void apply() {
        // The server message is toasted in both outcomes. On success the returned id is recorded
        // so that cancel can use it, and exist switches the page to the cancel layout.
        SkillHelper.skillApply(this, certItemId, applyData.appointmentDate, applyData.placeId, (success, message, applyId) -> {
            ToastUtil.shortToast(message);
            if (success) {
                exist = true;
                applying = false;
                applyData.profCertApplyId = applyId;
                refreshPage();
            }
        });
    }

    //取消
    private void cancel() {
        // An apply id of zero is treated as having no appointment to cancel.
        if (applyData.profCertApplyId != 0) {
            DialogUtils.showTwoDialog(this, "", "确定取消预约吗？", new String[]{"否", "是"},
                    true, b -> {
                        // The cancel request runs only when the dialog callback reports a positive
                        // choice, and the screen closes only after the server confirms it.
                        if (b) {
                            SkillHelper.skillApplyCancel(this, applyData.profCertApplyId, (success, message, b1) -> {
                                ToastUtil.shortToast(message);
                                if (success) {
                                    finish();
                                }
                            });
                        }
                    });
        } else {
            ToastUtil.shortToast("预约信息为空");
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_exam_apply;
    }
}
