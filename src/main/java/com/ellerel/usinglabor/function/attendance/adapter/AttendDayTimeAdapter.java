/*
 * Turns one worker's sign-in records for a single day into timeline rows. Each row shows the punch
 * type and time, status tags, a link to any modification, the sign-in site, a face photo, and a
 * button for handling an exception. convert reads each record, its neighbours in mData (through
 * isNotMiddle), the rule list stored by setRuleTime, and the login and project helpers. Clicks
 * open the approval details, a cause dialog, the big-image viewer or the attendance-apply screen.
 * Until setRuleTime runs, the apply screen receives a null rule list.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.apply.activity.AttendApplyActivity;
import com.ellerel.usinglabor.function.apply.activity.AttendApproveActivity;
import com.ellerel.usinglabor.function.watermark.activity.my.BigImageActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendDayTimeAdapter extends MYBaseQuickAdapter<SigninMonthlyBean.SignInfoBean, BaseViewHolder> {
    /**
     * Compared with the logged-in user's ID to decide who may see the exception-handling button.
     */
    private final long userID;
    private final long projectID;
    /**
     * Null until setRuleTime is called; it is only passed on to AttendApplyActivity.
     */
    private List<SigninRuleBean> signinRuleBeans;

    public void setRuleTime(List<SigninRuleBean> signinRuleBeans) {
        this.signinRuleBeans = signinRuleBeans;
    }

    public AttendDayTimeAdapter(List<SigninMonthlyBean.SignInfoBean> list, long projectID,
                                long userID) {
        super(R.layout.item_attend_monthly_time, list);
        this.projectID = projectID;
        this.userID = userID;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SigninMonthlyBean.SignInfoBean item) {
        // Absolute position is what isNotMiddle uses to look up the previous and next records in
        // mData.
        int position = holder.getAbsoluteAdapterPosition();
        final String exception = getException(item.signInStatusDIY);
        // The no-punch text is shown as it is, because it is not a time that can be formatted; the
        // same flag marks time_tv as selected further down.
        final boolean isNoDk = "未打卡".equals(item.timeDIY);
        // setGone shows a view when true and hides it when false, so flag_bg_v appears on every
        // row but the last. Status tags appear only for ruleMode 1 records that isNotMiddle keeps.
        // The exception tag also needs a non-empty label and checkLack to pass. The handling
        // button (setVisible, so it keeps its space) shows only when there is button text and
        // either the project is not a worker project or the record belongs to the logged-in user.
        holder.setGone(R.id.flag_bg_v, holder.getAbsoluteAdapterPosition() != (mData.size() - 1))
                .setText(R.id.type_tv, item.typeDIY)
                .setText(R.id.time_tv, isNoDk ? item.timeDIY : StringUtils.formatTime(item.timeDIY, 4))
                .setGone(R.id.status_normal_tv, isNotMiddle(item, position)
                        && item.signInStatusDIY == 0 && item.ruleMode == 1)
                .setGone(R.id.status_exception_tv, isNotMiddle(item, position)
                        && !TextUtils.isEmpty(exception) && item.ruleMode == 1 && checkLack(item))
                .setText(R.id.status_exception_tv, exception)
                .setGone(R.id.look_modify_ll, isNotMiddle(item, position)
                        && !TextUtils.isEmpty(item.modifyTextDIY))
                .setText(R.id.modify_type_tv, item.modifyTextDIY)
                .setText(R.id.look_tv, item.repairType == 1 ? "查看详情" : "查看原因")
                .setGone(R.id.signin_site_ll, isNotMiddle(item, position)
                        && !TextUtils.isEmpty(item.addressDIY))
                .setText(R.id.signin_site_tv, item.addressDIY)
                .setVisible(R.id.dispose_exception_ll, !TextUtils.isEmpty(item.buttonTypeDIY) &&
                        (!ProjectHelper.isNotWorker(projectID) || userID == LoginHelper.getUserID()))
                .setText(R.id.exception_type_tv, item.buttonTypeDIY);
        // On-duty records show startFaceUrl and off-duty records show endFaceUrl. With no URL the
        // image view is removed.
        if (item.ondutyDIY) {
            if (!TextUtils.isEmpty(item.startFaceUrl)) {
                ImageLoadUtils.loadCornersImage(mContext, item.startFaceUrl, (ImageView) holder.getView(R.id.ivHeader), 5);
                holder.setGone(R.id.ivHeader, true);
                holder.getView(R.id.ivHeader).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(item.startFaceUrl);
                        // The viewer gets a one-image list and opens at index 0; the cast needs
                        // mContext to be an Activity.
                        BigImageActivity.start((Activity) mContext, images, 0);
                    }
                });
            } else holder.setGone(R.id.ivHeader, false);
        } else {
            if (!TextUtils.isEmpty(item.endFaceUrl)) {
                ImageLoadUtils.loadCornersImage(mContext, item.endFaceUrl, (ImageView) holder.getView(R.id.ivHeader), 5);
                holder.setGone(R.id.ivHeader, true);
                holder.getView(R.id.ivHeader).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(item.endFaceUrl);
                        BigImageActivity.start((Activity) mContext, images, 0);
                    }
                });
            } else holder.setGone(R.id.ivHeader, false);
        }

        holder.getView(R.id.time_tv).setSelected(isNoDk);
        // repairType 1 marks an attendance application, so the link opens its approval; any other
        // value shows who changed the record, when, and with what remark.
        holder.getView(R.id.look_modify_ll).setOnClickListener(view -> {
            if (item.repairType == 1) {   //考勤申请
                AttendApproveActivity.start(mContext, item.applyIdDIY, AttendApproveActivity.ENTER_APPLY);
            } else {   //考勤
                DialogUtils.showBottomCause(mContext, false, item.modifyerNameDIY,
                        item.modifyTimeDIY, item.modifyRemarkDIY, "");
            }
        });
        holder.getView(R.id.dispose_exception_ll).setOnClickListener(view -> {
            // A confirmed attendance blocks both viewing the approval and re-applying.
            if (item.attendConfirmedDIY) {
                ToastUtil.shortToast("考勤已确认，无法补卡");
                return;
            }
            if (item.auditStatusDIY == 1) {   //审批中的状态点击后进入审批详情
                AttendApproveActivity.start(mContext, item.applyIdDIY, AttendApproveActivity.ENTER_APPLY);
            } else {  //可以补卡
                // The tap does nothing unless PermitHelper.exampleEnable("") returns true.
                if (PermitHelper.exampleEnable("")) {
                    // The deadline is the day after workDay. The apply screen opens while
                    // comparing today with that day gives zero or less; otherwise an
                    // expired-window toast is shown.
                    String afterDay = StringUtils.getAfterDay(item.workDay, "yyyy-MM-dd");
                    String today = StringUtils.getToday();
                    int compare = StringUtils.compare(today, afterDay);
                    if (compare <= 0) {
                        AttendApplyActivity.start(mContext, projectID, item, signinRuleBeans);
                    } else {
                        ToastUtil.shortToast("已过补卡/校正有效时间，无法进行操作，请联系带班");
                    }
                }
            }
        });
    }

    /**
     * A missing-card record (TYPE_LACK_DIY) shows its exception tag only when the server flag
     * allows it; every other status passes.
     */
    private boolean checkLack(SigninMonthlyBean.SignInfoBean item) {
        if (item.signInStatusDIY == AttendManageBean.TYPE_LACK_DIY) {
            return item.buttonShowFlagDIY;
        }
        return true;
    }

    /**
     * Returns false only for a ruleMode 1 record strictly inside the list whose neighbours are
     * both not ruleMode 2, which hides its tags, site and modification link. For ruleModes 1,1,1,
     * the record at position 1 gets false; for 1,1,2 it gets true because the next record is
     * ruleMode 2. The first and last records, and any other ruleMode, get true.
     */
    private boolean isNotMiddle(SigninMonthlyBean.SignInfoBean item, int position) {
        try {
            if (item.ruleMode == 1 && position != 0 && position != mData.size() - 1) {
                SigninMonthlyBean.SignInfoBean preItem = mData.get(position - 1);
                SigninMonthlyBean.SignInfoBean nextItem = mData.get(position + 1);
                if (preItem.ruleMode == 2 || nextItem.ruleMode == 2) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    //获取正常时间段
    private String getNormalTime(SigninMonthlyBean.SignInfoBean item) {
        if (signinRuleBeans != null) {
            for (SigninRuleBean signinRuleBean : signinRuleBeans) {
                if (signinRuleBean.ruleMode == item.ruleMode) {

                }
            }
        }
        return null;
    }

    //获取异常
    private String getException(int status) {
        String statusStr;
        switch (status) {
            case AttendManageBean.TYPE_LATE:
                statusStr = "迟到";
                break;
            case AttendManageBean.TYPE_EARLY:
                statusStr = "早退";
                break;
            case AttendManageBean.TYPE_LACK_DIY:
                statusStr = "缺卡";
                break;
            default:
                statusStr = "";
        }
        return statusStr;
    }
}
