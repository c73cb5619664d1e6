/*
 * Renders the class/worker tree for choosing workers for a work order and checks each choice
 * against other orders before applying it. Ticking a worker first runs a local time-period clash
 * check against otherOrderworkers. If that finds nothing, TaskHelper.checkWorkerOrder is asked,
 * and a confirmation dialog may appear before pickUser flips the bean's flag. When excludeOrderId
 * is non-zero, unticking a class, or a tier-2 member of a fully ticked class, first asks
 * TaskHelper.checkClassOrder. Selection lives on the member beans, and pickUser refreshes both the
 * worker row and its owning class row.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2MemberBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.member.adapter.ClassMemberAdapter;
import com.ellerel.usinglabor.function.order.activity.OrderTaskWorkerActivity;

import java.util.List;

public class PickWorkerOrderAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private final long projectId;
    private final String workDay;
    /**
     * Order being edited: zero skips the class-order checks on untick, and the value is also
     * passed to checkWorkerOrder.
     */
    private final long excludeOrderId;
    /**
     * Workers already placed in other orders, used for the local clash check; null skips that
     * check.
     */
    private final List<OrderWorker> otherOrderworkers;

    /**
     * Dialog sub-text used when the worker has an auto-continued order.
     */
    private final static String SUBMIT_DESC = "重新派工后将以当前派工任务为准";

    // 查询结果模式，显示人员所在班组
    private boolean isQuery;

    public void setQuery(boolean query) {
        isQuery = query;
    }

    // 当前工单时间段
    private int curOrderTimePeriod;

    public PickWorkerOrderAdapter(List<MultiItemEntity> data, long projectId, String workDay, long excludeOrderId,
                                  List<OrderWorker> otherOrderworkers,
                                  int curOrderTimePeriod) {
        super(data);

        addItemType(1, R.layout.item_book_class_worker);
        addItemType(2, R.layout.item_book_class_worker);

        this.projectId = projectId;
        this.workDay = workDay;
        this.excludeOrderId = excludeOrderId;
        this.otherOrderworkers = otherOrderworkers;

        // Bit set of this order's periods (AM 0b001, PM 0b010, overtime 0b100), compared with each
        // worker's timePeriod in checkExistOtherOrder.
        this.curOrderTimePeriod = curOrderTimePeriod;
    }

    /**
     * Rebinds every row, then expands all classes so their member rows are in mData.
     */
    public void refresh() {
        notifyDataSetChanged();
        expandAll();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int pos = helper.getAbsoluteAdapterPosition();
        // Type 1 covers both class rows and top-level workers, so the bean's runtime class decides
        // the binder; type 2 binds only tier-2 workers.
        switch (helper.getItemViewType()) {
            case 1:
                if (item instanceof UserBean)
                    bindTierWorker_12(helper, (UserBean) item, pos, false);
                else if (item instanceof ClassBean)
                    bindTierClass_1(helper, (ClassBean) item, pos);
                break;
            case 2:
                if (item instanceof UserBean)
                    bindTierWorker_12(helper, (UserBean) item, pos, true);
                break;
        }
    }

    // ClassBean
    private void bindTierClass_1(final BaseViewHolder helper, final ClassBean item, final int position) {
        // The class checkbox shows in every case here, and its tick is derived rather than stored.
        helper.setGone(R.id.line_ll, false)
                .setGone(R.id.worker_ll, false)
                .setGone(R.id.class_ll, true)
                .setGone(R.id.pick_class_iv, true)
                .setGone(R.id.class1_icon, true)
                .setGone(R.id.class2_icon, false)
                .setText(R.id.class_name_tv, item.name)
                .setGone(R.id.line_bottom, !item.isLastDIY);

        ViewUtils.setViewPadding(helper.getView(R.id.item_ll), ConstantsColor.dp_10, 0, 0, 0);

        // Computed by checkAllPickShow on every bind; pickClass and pickUser set flags only on
        // members, never on the class itself.
        boolean isSelected = item.checkAllPickShow();

        View pickIv = helper.getView(R.id.pick_class_iv);
        pickIv.setSelected(isSelected);

        helper.getView(R.id.fold_class_iv) // 折叠标志
                .setSelected(item.isExpanded());

        pickIv.setOnClickListener(v -> {
            if (item.getSubItems() != null) {
                // Only unticking on an existing order needs the server check. If checkClassOrder
                // reports open orders, it shows a notice and the callback never runs, so the class
                // stays as it was.
                if (isSelected && excludeOrderId != 0) {
                    pickClassCheck(workDay, excludeOrderId, item.projectGroupId, confirm -> pickClass(item, isSelected));
                } else
                    pickClass(item, isSelected);
            }
        });

        helper.itemView.setOnClickListener(v -> expandItem(item, position));
    }

    // 大班选人
    private void pickClass(ClassBean item, boolean isSelected) {
        // Every member takes the opposite of the class's shown state, already-ticked ones
        // included. The whole list then refreshes because the members span many rows.
        for (Level2MemberBean info : item.getSubItems()) {
            info.setSelected(!isSelected);
        }
        notifyDataSetChanged();
    }

    // UserBean
    private void bindTierWorker_12(final BaseViewHolder helper, final UserBean item, final int position, boolean isTier2) {
        ViewUtils.setViewPadding(helper.getView(R.id.item_ll), isTier2 ? ConstantsColor.dp_58 : ConstantsColor.dp_10, 0, 0, 0);

        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.worker_head_iv));

        final String rateStr = item.getRoleStr(false, true);

        helper.setGone(R.id.class_ll, false)
                .setGone(R.id.worker_ll, true)
                .setGone(R.id.pick_worker_iv, true)
                .setText(R.id.worker_name_tv, item.getName())
                .setText(R.id.worker_role_tv, rateStr)
                .setGone(R.id.worker_role_tv, !TextUtils.isEmpty(rateStr))
                .setText(R.id.worker_class_name_tv, "（" + item.classNameDIY + "）")
                .setGone(R.id.worker_class_name_tv, isQuery && !TextUtils.isEmpty(item.classNameDIY) && TextUtils.isEmpty(rateStr))
                .setText(R.id.worker_phone_tv, item.getPhone(false))
                .setGone(R.id.worker_phone_tv, false)
                .setGone(R.id.balcklist_flag_tv, false)
                .setGone(R.id.line_ll, false)
                .setGone(R.id.order_time_ll, true)
                .setGone(R.id.am_tv, (item.timePeriod & 0b001) == 0b001)
                .setGone(R.id.pm_tv, (item.timePeriod & 0b010) == 0b010)
                .setGone(R.id.overtiem_tv, (item.timePeriod & 0b100) == 0b100)
                .setText(R.id.loan_status_tv, item.getLoanText())
                .setGone(R.id.loan_status_tv, item.haveLoan())
                .setGone(R.id.line_bottom, !item.isLastDIY);

        ImageView pickIv = helper.getView(R.id.pick_worker_iv);
        pickIv.setImageResource(ClassMemberAdapter.getPickImage(item));

        helper.itemView.setOnClickListener(v -> {
            // Selection and position are read at click time, so repeated taps without a rebind
            // still toggle correctly.
            boolean isSelected = item.getSelected();
            int curPos = helper.getAbsoluteAdapterPosition();
            // Rows refused by loanPick() ignore taps entirely.
            if (item.loanPick()) {
                if (isSelected) {
                    // findWorkerClass walks up to the nearest class row above; it returns null for
                    // top-level workers, which then untick directly.
                    ClassBean classBean = findWorkerClass(curPos, isTier2);
                    // 取消二级班人员时，若所属班组已全选，先校验班组工单
                    if (isTier2 && excludeOrderId != 0
                            && classBean != null && classBean.checkAllPickShow()) {
                        pickClassCheck(workDay, excludeOrderId, classBean.projectGroupId,
                                confirm -> pickUser(item, curPos, isTier2, isSelected));
                    } else
                        pickUser(item, curPos, isTier2, isSelected);
                } else {
                    // Ticking a worker without real-name auth asks first; declining leaves the row
                    // unchanged, and either path then goes through pickUserCheck.
                    if (item.isAuth()) {
                        pickUserCheck(item, curPos, isTier2, false);
                    } else {
                        DialogUtils.showTwoDialog(mContext, "", "该人员未实名，是否继续派工？", new String[]{"取消", "继续"}, true,
                                confirm -> {
                                    if (confirm) pickUserCheck(item, curPos, isTier2, false);
                                });
                    }
                }
            }
        });
    }

    // 详细选人
    private void pickUserCheck(UserBean item, int position, boolean isTier2, boolean isSelected) {
        // 本地冲突检查
        String orderName = checkExistOtherOrder(item);

        // A local clash skips the server call and goes straight to the picked-by-another-task
        // dialog. Otherwise the server reports orderFlag (already dispatched) and autoOrderFlag
        // (auto-continued order); a failed call only shows a toast and nothing is ticked.
        if (!TextUtils.isEmpty(orderName)) {
            pickWorkerCheck(item.id, item.getName(), orderName, true, false, false,
                    confirm -> pickUser(item, position, isTier2, isSelected));
        } else {
            TaskHelper.checkWorkerOrder(mContext, projectId, workDay, item.id, excludeOrderId, (success, message, data) -> {
                if (success) {
                    pickWorkerCheck(item.id, item.getName(), "", false, data.orderFlag, data.autoOrderFlag,
                            confirm -> pickUser(item, position, isTier2, isSelected));
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        }
    }

    // 详细选人
    private void pickUser(UserBean item, int position, boolean isTier2, boolean isSelected) {
        // Flips the flag and rebinds the worker row. For tier-2 members it also rebinds the owning
        // class row so its derived tick updates; top-level workers get -1 and no extra refresh.
        item.setSelected(!isSelected);
        notifyItemChanged(position);

        // 二级班人员变化时刷新所属班组
        int classPos = findWorkerClassPosition(position, isTier2);
        if (classPos >= 0)
            notifyItemChanged(classPos);
    }

    // 大班工单检查
    public void pickClassCheck(String workDay, long eId, long gId, DialogUtils.BoolenCallBack callBack) {
        // The callback runs only when the server succeeds and reports no orders for the class;
        // otherwise a one-button notice or a toast shows and the pending change is dropped.
        TaskHelper.checkClassOrder(mContext, workDay, eId, gId, (success, message, data) -> {
            if (success) {
                if (data.orderCount > 0) {
                    DialogUtils.showTwoDialog(mContext, "", data.message, new String[]{"知道了"}, true, null);
                } else {
                    // 成功的回调
                    callBack.onResult(true);
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    // 人员工单冲突检查
    public void pickWorkerCheck(long uId, String userName, String orderName, boolean isOrderExistInOtherClass,
                                boolean isOrderExistInMyClass, boolean isExistAutoOrder, DialogUtils.BoolenCallBack callBack) {
        String desc1 = "";
        String submitText = "";
        String submitDesc = "";

        // 自动延续工单优先级最低，会被后面的情况覆盖
        if (isExistAutoOrder) {
            desc1 = userName + "存在自动延续的工单，是否重新派工？";
            submitText = "查看工单";
            submitDesc = SUBMIT_DESC;
        }

        // Later checks overwrite earlier texts, so an other-class clash beats my-class, which
        // beats an auto order. For example, orderFlag and autoOrderFlag both true shows the
        // already-dispatched text.
        if (isOrderExistInMyClass) {
            desc1 = userName + "已派工，是否修改派工内容？";
            submitText = "查看工单";
            submitDesc = "修改后将以当前派工任务为准";
        }

        if (isOrderExistInOtherClass) {
            desc1 = userName + "已被其他任务选择，是否要修改到当前工单？";
            // The other-class case clears the view-order button text and sub-text.
            submitText = "";
            submitDesc = "";
        }

        // 无冲突直接走逻辑
        if (!isOrderExistInOtherClass && !isOrderExistInMyClass && !isExistAutoOrder) {
            callBack.onResult(true);
            return;
        }

        // 提示冲突，可进入工单列表页
        DialogUtils.showOrderChangeHint(mContext, desc1, submitDesc, submitText, confirm -> {
            if (confirm) {
                callBack.onResult(true);
            } else {
                // Declining opens the worker's order list: MODE_EXIST if the order is in this
                // class, MODE_CONTINUE otherwise.
                OrderTaskWorkerActivity.start(mContext,
                        isOrderExistInMyClass ? OrderTaskWorkerActivity.MODE_EXIST : OrderTaskWorkerActivity.MODE_CONTINUE, projectId, workDay, uId);
            }
        });
    }

    // 本地检查该人员是否已在其他工单中且时间段冲突，返回冲突工单名
    private String checkExistOtherOrder(UserBean user) {
        // Returns the first other order whose worker id matches and whose periods overlap this
        // order's. An empty string means no clash, which pickUserCheck tests with
        // TextUtils.isEmpty.
        if (otherOrderworkers != null) {
            for (OrderWorker order : otherOrderworkers) {
                if (order.userId == user.id && isRepeatTimePeriod(user.timePeriod, curOrderTimePeriod))
                    return order.orderName;
            }
        }
        return "";
    }

    private int findWorkerClassPosition(int pos, boolean fromTier2) {
        if (fromTier2) {
            // Scans upward from the row to the nearest class row, which in this flat list is the
            // worker's parent; top-level workers return -1 without scanning.
            for (int i = pos - 1; i >= 0; --i) {
                if (mData.get(i) instanceof ClassBean)
                    return i;
            }
        }
        return -1;
    }

    private ClassBean findWorkerClass(int pos, boolean fromTier2) {
        if (fromTier2) {
            // Same upward scan as findWorkerClassPosition, but returns the bean itself, or null
            // when there is none or the row is top-level.
            for (int i = pos - 1; i >= 0; --i) {
                if (mData.get(i) instanceof ClassBean)
                    return (ClassBean) mData.get(i);
            }
        }
        return null;
    }

    /**
     * True when the two bit sets share any period bit. Example: old 0b011 (AM+PM) and new 0b110
     * (PM+overtime) share 0b010, so true; 0b001 and 0b100 share none, so false.
     */
    public static boolean isRepeatTimePeriod(int oldPeriod, int newPeriod){
        boolean old_newPeriod_1Conflict = (newPeriod & 0b010) == 0b010;
        boolean old_newPeriod_2Conflict = (newPeriod & 0b100) == 0b100;
        boolean new_oldPeriod_1Conflict = (oldPeriod & 0b010) == 0b010;
        boolean new_oldPeriod_2Conflict = (oldPeriod & 0b100) == 0b100;

        // 上午
        if ((newPeriod & 0b001) == 0b001 && (oldPeriod & 0b001) == 0b001) {
            return true;
        } else if (old_newPeriod_1Conflict && new_oldPeriod_1Conflict) { // 下午
            return true;
        } else if (old_newPeriod_2Conflict && new_oldPeriod_2Conflict) { // 加班
            return true;
        }
        return false;
    }

    /**
     * Pairs a worker id with the name of the other order they are already in; checkExistOtherOrder
     * returns orderName on a clash.
     */
    public static class OrderWorker {
        public long userId;
        public String orderName;

        public static OrderWorker newInstance(long userId, String orderName) {
            OrderWorker order = new OrderWorker();
            order.userId = userId;
            order.orderName = orderName;
            return order;
        }
    }
}
