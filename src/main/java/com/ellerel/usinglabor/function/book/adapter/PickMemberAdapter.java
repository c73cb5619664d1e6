/*
 * Renders a two-level list of classes (ClassBean) and their workers (UserBean) for picking
 * members, with the mode passed as type deciding which rows can be ticked. convert routes view
 * type 1 to class or top-level worker binding, and view type 2 to tier-2 worker binding. Both
 * reuse one layout and switch its sections with setGone. Selection lives on the beans themselves,
 * and checkCount counts the ticked entries in mData against pickMax before any new tick is
 * applied. Tapping a class row expands or folds its members.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2MemberBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.PickMemberActivity;
import com.ellerel.usinglabor.function.member.adapter.ClassMemberAdapter;

import java.util.List;

public class PickMemberAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Mode constant from PickMemberActivity, read by the is... helpers to decide which checkboxes
     * show and which rows can be ticked.
     */
    private final int type;
    /**
     * Upper bound on ticked entries; zero or a negative value turns the limit off in checkCount.
     */
    private final int pickMax;
    /**
     * Called on every worker-row tap, whether or not the tap changed the selection; may be null.
     */
    private final OnItemClickListener listener;

    // 查询结果模式，显示人员所在班组
    private boolean isQuery;

    /**
     * Only affects later binds, so rows already on screen keep their class-name label until the
     * list is refreshed.
     */
    public void setQuery(boolean query) {
        isQuery = query;
    }

    /**
     * TYPE_TRANSFER_CEO shows no class checkbox and never lets a worker row be ticked.
     */
    private boolean isTransferCeo() {
        return this.type == PickMemberActivity.TYPE_TRANSFER_CEO;
    }

    /**
     * TYPE_SETTLEMENT lets a class tick select every member at once, and tier-2 workers can be
     * picked.
     */
    private boolean isSettlement() {
        return this.type == PickMemberActivity.TYPE_SETTLEMENT;
    }

    /**
     * TYPE_CLOUDS hides the class checkbox, but tier-2 workers can still be picked.
     */
    private boolean isClouds() {
        return this.type == PickMemberActivity.TYPE_CLOUDS;
    }

    public PickMemberAdapter(List<MultiItemEntity> data, int type, int max, OnItemClickListener listener) {
        super(data);

        // Both view types inflate the same layout, so every bind must set each toggled section
        // again or a recycled row keeps the other type's parts.
        addItemType(1, R.layout.item_book_class_worker);
        addItemType(2, R.layout.item_book_class_worker);

        this.type = type;
        this.pickMax = max;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Position is read at bind time for binding; the click lambdas look it up afresh when
        // tapped.
        int pos = helper.getAbsoluteAdapterPosition();
        // Type 1 holds both class rows and top-level workers, so the bean's runtime class picks
        // the binder; type 2 only binds tier-2 workers, and any other bean under it is left
        // unbound.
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
    private void bindTierClass_1(BaseViewHolder helper, ClassBean item, int position) {
        // setGone(id, true) shows a view here: the class section and class-1 icon always, the
        // checkbox except in transfer-CEO and clouds modes, and the bottom line only when this is
        // not the last row.
        helper.setGone(R.id.class_ll, true)
                .setGone(R.id.worker_ll, false)
                .setGone(R.id.line_ll, false)
                .setGone(R.id.pick_class_iv, !isTransferCeo() && !isClouds())
                .setGone(R.id.class1_icon, true)
                .setGone(R.id.class2_icon, false)
                .setText(R.id.class_name_tv, item.name)
                .setGone(R.id.line_bottom, !item.isLastDIY);

        ViewUtils.setViewPadding(helper.getView(R.id.item_ll), ConstantsColor.dp_10, 0, 0, 0);

        // Only settlement mode ticks a whole class at once, so the count check must reserve room
        // for every member; other modes count the class as one.
        final boolean allowMultiPick = isSettlement();

        View pickIv = helper.getView(R.id.pick_class_iv);

        boolean isSelected = item.getSelected();
        pickIv.setSelected(isSelected);
        item.setSelected(isSelected);

        pickIv.setOnClickListener(v -> {
            // 转让法人默认不走这里打勾，依靠点击每一行的人员打勾
            // 云工牌默认不走这里打勾，依靠点击每一行的人员打勾
            if (!isTransferCeo() && !isClouds() && item.getSubItems() != null) {
                // Unticking always passes. Example: pickMax 10 with 7 entries ticked, and a class
                // of 4 members in settlement mode, gives 7 + 4 = 11 > 10, so the toast shows and
                // nothing changes.
                if (checkCount(isSelected, allowMultiPick ? item.getSubItems().size() : 1)) {
                    item.setSelected(!isSelected);
                    // Every member takes the class's new state, so the class tick and its members
                    // stay in step.
                    for (Level2MemberBean info : item.getSubItems()) {
                        info.setSelected(!isSelected);
                    }
                    // 结算时整班选择，刷新整个列表
                    if (allowMultiPick)
                        notifyDataSetChanged();
                    else
                        notifyItemChanged(helper.getAbsoluteAdapterPosition());
                } else {
                    ToastUtil.shortToast("最大选择数 " + pickMax);
                }
            }
        });

        // The fold icon mirrors the expanded state; a tap elsewhere on the row calls expandItem
        // with the position read at tap time.
        helper.getView(R.id.fold_class_iv).setSelected(item.isExpanded());
        helper.itemView.setOnClickListener(v -> expandItem(item, helper.getAbsoluteAdapterPosition()));
    }

    // 校验新增选择后是否超出最大选择数
    private boolean checkCount(boolean isSelected, int size) {
        // Unticking, or a non-positive pickMax, never hits the limit. Otherwise each entry in
        // mData that implements Selected and is ticked is counted, classes as well as workers.
        // Only entries currently in mData are counted. Example: pickMax 5 with three ticked and
        // size 1 gives 3 + 1 = 4 <= 5, so true.
        if (isSelected || pickMax <= 0) {
            return true;
        } else {
            int count = 0;

            for (MultiItemEntity entity : mData)
                if (entity instanceof Selected) {
                    Selected select = (Selected) entity;
                    if (select.getSelected())
                        ++count;
                }

            return count + size <= pickMax;
        }
    }

    // UserBean
    private void bindTierWorker_12(BaseViewHolder helper, UserBean item, int position, boolean isTier2) {
        boolean canPick = true;

        // Top-level workers are pickable in every mode but TYPE_TRANSFER_CEO; tier-2 ones only in
        // TYPE_SETTLEMENT and TYPE_CLOUDS.
        if (isTier2) {
            // 二级人员仅结算和云工牌允许选择
            canPick = isSettlement() || isClouds();
        }

        // 转让法人不允许选择人员
        if (isTransferCeo()) canPick = false;

        // Tier-2 rows are indented further (dp_58 against dp_10) so they sit under their class.
        ViewUtils.setViewPadding(helper.getView(R.id.item_ll), isTier2 ? ConstantsColor.dp_58 : ConstantsColor.dp_10, 0, 0, 0);

        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.worker_head_iv));

        // When the role text is non-empty it is shown, and it keeps the class-name label hidden
        // even in query mode.
        final String rateStr = item.getRoleStr(false, true);

        // timePeriod is a bit set: bit 0b001 shows the AM tag, 0b010 the PM tag and 0b100 the
        // overtime tag. For example, 0b101 shows AM and overtime. The class name appears only in
        // query mode, when it is known and no role text is shown.
        helper.setGone(R.id.class_ll, false)
                .setGone(R.id.worker_ll, true)
                .setGone(R.id.pick_worker_iv, canPick)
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
                .setGone(R.id.loan_status_tv, item.haveLoan())
                .setText(R.id.loan_status_tv, item.getLoanText())
                .setGone(R.id.line_bottom, !item.isLastDIY);

        ImageView pickIv = helper.getView(R.id.pick_worker_iv);

        boolean isSelected = item.getSelected();

        pickIv.setSelected(isSelected);

        // The icon drawable comes from ClassMemberAdapter.getPickImage for this bean, while the
        // selected flag above sets the view's selected state.
        pickIv.setImageResource(ClassMemberAdapter.getPickImage(item));

        item.setSelected(isSelected);

        boolean finalCanPick = canPick;
        // A tap toggles only when the mode allows picking, item.loanPick() agrees and checkCount
        // leaves room.
        helper.itemView.setOnClickListener(v -> {
            if (finalCanPick && item.loanPick()) {
                if (checkCount(isSelected, 1)) {
                    item.setSelected(!isSelected);
                    notifyItemChanged(helper.getAbsoluteAdapterPosition());
                } else {
                    ToastUtil.shortToast("最大选择数 " + pickMax);
                }
            }
            // The listener runs on every tap, blocked ones included, with the position read at tap
            // time.
            if (listener != null) listener.onItemClick(this, helper.itemView, helper.getAbsoluteAdapterPosition());
        });
    }
}
