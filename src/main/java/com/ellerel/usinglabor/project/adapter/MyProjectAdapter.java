/*
 * Binds the user's project rows: name, address, planned period, role badge and, depending on
 * payment state, an expiry date, an upgrade or renewal button and a charge-type tag. The list type
 * given at construction decides whether a row is treated as ongoing, which controls the button,
 * the tag and whether tapping posts a PICK_PROJECT event over the event bus. Payment state comes
 * from the PrjBean checks, and two static helpers map it to button or tag text and to a tag
 * background, so other code can call them without an adapter.
 */
package com.ellerel.usinglabor.project.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.VIPHelper;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.List;

/**
 * 我的项目
 */
public class MyProjectAdapter extends MYBaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public static final int TYPE_UNDERWAY = 502; // 进行中
    public static final int TYPE_FINISH = 503; // 完成
    private final int curType;

    public MyProjectAdapter(List<ProjectBean> data, int curType) {
        super(R.layout.item_project_user, data);
        this.curType = curType;
    }

    /**
     * Any type other than TYPE_FINISH counts as ongoing, including values that match neither
     * constant.
     */
    public boolean isUnderway() {
        return curType != TYPE_FINISH;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // Clears a listener left by an earlier bind of a recycled view, since only ongoing rows
        // set a new one below.
        helper.itemView.setOnClickListener(null);

        //是否付费vip
        boolean isPaid = PrjBean.isPaid(item.purchaseType, item.purchaseEndTime);

        // Each setGone call shows its view when the flag is true and removes it from layout
        // otherwise, so the off-job mark appears only for rows with offJobFlag.
        helper.setText(R.id.project_name_tv, item.name)
                .setGone(R.id.off_job_tv, item.offJobFlag)
                .setText(R.id.project_location_tv, item.address)
                .setText(R.id.project_time_tv, "预计" + item.startWorkAt + " 至 " + item.endWorkAt)

                //到期时间
                .setText(R.id.end_time_tv, "到期时间：" + StringUtils.formatDate(item.purchaseEndTime, 8))
                .setGone(R.id.end_time_tv, isPaid && !TextUtils.isEmpty(item.purchaseEndTime))

                //升级续费提醒
                .setText(R.id.pay_vip_tv, getButtonText(item.purchaseType, item.purchaseEndTime, true))
                .setOnClickListener(R.id.pay_vip_tv, v -> VIPHelper.showVIPHint(mContext, item))
                .setGone(R.id.pay_vip_tv, isUnderway() && !UserBean.isWorkerRole(item.roleType) && (!isPaid || item.beExpireFlag))

                //收费类型标签
                .setText(R.id.flag_tv, getButtonText(item.purchaseType, item.purchaseEndTime, false))
                .setBackgroundRes(R.id.flag_tv, getButtonBackgroun(item.purchaseType, item.purchaseEndTime))
                .setGone(R.id.flag_tv, isUnderway());

        TextView roleTV = helper.getView(R.id.role_tv);
        roleTV.setText(item.roleName);
        if (UserBean.haveManagerPermission(item.memberType)) {
            roleTV.setTextColor(ConstantsColor.role_admin_color);
            roleTV.setBackgroundResource(R.drawable.shape_role_admin_bg);
        } else {
            roleTV.setTextColor(ConstantsColor.role_worker_color);
            roleTV.setBackgroundResource(R.drawable.shape_role_worker_bg);
        }

        if (isUnderway()) {
            helper.itemView.setOnClickListener(v -> {
                // Subpackage and off-job projects stay tappable but post nothing.
                if (!item.isSubpackage() && !item.offJobFlag) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, item.projectId));
                }
            });
        }
    }

    /**
     * 类型文本（按钮文本）
     */
    public static String getButtonText(int purchaseType, String purchaseEndTime, boolean forButton) {
        // Checks run in a fixed order: free, paid, expired, refunded, and otherwise unpaid; a paid
        // project returns before the expiry check is reached. With forButton true, the free case
        // yields the upgrade text, the paid, expired and refunded cases yield the renewal text,
        // and the remaining case yields the buy text.
        if (PrjBean.isFree(purchaseType)) {
            return forButton ? "立即升级" : "免费";
        } else {
            if (PrjBean.isPaid(purchaseType, purchaseEndTime)) {
                return forButton ? "立即续费" : "已付费";//已付费
            } else {
                if (PrjBean.isPaidOvertime(purchaseType, purchaseEndTime)) {//超时
                    return forButton ? "立即续费" : "已到期";
                } else {
                    if (PrjBean.isRefunded(purchaseType)) {//退款
                        return forButton ? "立即续费" : "已退款";
                    }
                }
                return forButton ? "立即购买" : "未付费";

            }
        }
    }

    public static int getButtonBackgroun(int purchaseType, String purchaseEndTime) {
        // Only free and paid get their own colours; expired, refunded and unpaid all fall through
        // to gray.
        if (PrjBean.isFree(purchaseType)) {
            return R.drawable.flag_green_right;
        } else {
            if (PrjBean.isPaid(purchaseType, purchaseEndTime)) {
                return R.drawable.flag_yellow1_right;//已付费
            }
            return R.drawable.flag_gray_right;
        }
    }

}
