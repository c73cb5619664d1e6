/*
 * Binds a member-scheduling list in which each row is either a category card or a person card,
 * chosen by view type and item.isClass(). Category rows toggle expansion through expandItem and
 * show their orders in a nested OrderUserTaskAdapter. Person rows show an avatar, a task count,
 * time-slot tags and a settings menu, with their sub-orders in a nested OrderUserSubTaskAdapter.
 * The nested adapters stay attached to their RecyclerView and only get new data when the row is
 * rebound. Menu callbacks and the sub-adapter's change listener change the item and call
 * notifyItemChanged on the outer row, so its counts are recomputed on the next bind.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;

import java.util.List;

/**
 * 功能描述：订单 成员调度
 */
public class OrdeMemberAdapter extends MYBaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Day value passed to the settings menu and to new sub-order adapters; the person-row menu
     * reads the field when it is tapped, while each sub-order adapter keeps the value it was built
     * with.
     */
    private String workDay;

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    /**
     * Supplied by the caller; a value of 1 is required, together with item.settingFlag, for any
     * settings icon to appear in person rows or sub-order rows.
     */
    private int type;
    private long projectId;

    /**
     * Both view types use the same layout, and bindTierClass and bindTierWorker switch its
     * sections on and off, so every bind must set each shared section's visibility explicitly or a
     * recycled view would keep the previous row's state.
     */
    public OrdeMemberAdapter(List<OrderBean> data, int type, long projectId, String workDay) {
        super(data);
        addItemType(0, R.layout.item_order_home_member);//分类或人员
        addItemType(1, R.layout.item_order_home_member);//人员子工单
        this.type = type;
        this.projectId = projectId;
        this.workDay = workDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // This local shadows the type field: here it is the row's view type, while bindTierWorker
        // reads the field.
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                if (item.isClass()) {//分类
                    bindTierClass(helper, item);
                } else {//人员
                    bindTierWorker(helper, item, false);
                }
                break;
            case 1:
                bindTierWorker(helper, item, true);//人员子工单
                break;
        }

    }

    /**
     * The position is read at click time, so the expansion targets the row's current place even if
     * rows above it changed after binding.
     */
    private void expand(BaseViewHolder helper, OrderBean item) {
        expandItem(item, helper.getAbsoluteAdapterPosition());
    }

    //分类
    private void bindTierClass(BaseViewHolder helper, OrderBean item) {
        // The fold icon's selected state follows expansion, and more_task_ll shows only while
        // collapsed, so the two swap on each toggle.
        helper.getView(R.id.fold_iv).setSelected(item.isExpanded());//是否展开的状态
        helper
                .setText(R.id.class_name_tv, item.getName())
                .setGone(R.id.class_ll, true)//显示分类
                .setGone(R.id.task_ll, item.haveTask())//直属工单，不属于分类的工单
                .setGone(R.id.more_task_ll, !item.isExpanded())//分类的子工单(折叠状态)
                .setOnClickListener(R.id.card_ll, v -> {
                    expand(helper, item);
                })
                .setGone(R.id.task_user_ll, false);
        //分类的子工单(展开状态)
        RecyclerView task_rv = helper.getView(R.id.task_rv);
        // Reuse the nested adapter a recycled view already holds and only swap its data; a layout
        // manager and adapter are created just the first time this view is bound as a category.
        RecyclerView.Adapter userTaskAdapter = task_rv.getAdapter();
        if (userTaskAdapter instanceof OrderUserTaskAdapter) {
            ((OrderUserTaskAdapter) userTaskAdapter).setNewData(item.getOrderList(!item.isExpanded()));
        } else {
            task_rv.setLayoutManager(new LinearLayoutManager(mContext));
            OrderUserTaskAdapter orderUserTaskAdapter = new OrderUserTaskAdapter(  item.getOrderList(!item.isExpanded()));
            task_rv.setAdapter(orderUserTaskAdapter);
        }

        View card_ll = helper.getView(R.id.card_ll);
        card_ll.setBackgroundResource(item.isExpanded() ? R.drawable.shape_white_miss_bottom_bg_10 : R.drawable.shape_white_bg_10);//已展开，在底部去掉弧角

        // The bottom margin is 0 here, unlike a standalone person card, which has dp_5 below it.
        ViewUtils.setViewMargins(card_ll, ConstantsColor.dp_16, ConstantsColor.dp_5, ConstantsColor.dp_16, 0);//边距

    }

    //成员
    private void bindTierWorker(BaseViewHolder helper, OrderBean item, boolean worker) {
        helper
                .setGone(R.id.class_ll, false)
                .setGone(R.id.task_ll, false)
                .setGone(R.id.task_user_ll, true);
        View card_ll = helper.getView(R.id.card_ll);

        View task_user_ll = helper.getView(R.id.task_user_ll);
        // Sub-order rows join into one visual card: each middle row has a plain background and no
        // vertical margins, and only the row with isLastDIY set gets the bottom-rounded background
        // plus a dp_5 bottom margin.
        if (worker) {//当前子项为人员的子工单
            task_user_ll.setBackgroundResource(R.drawable.shape_gray_bg_10);//多个子工单
            ViewUtils.setViewMargins(task_user_ll, ConstantsColor.dp_16, ConstantsColor.dp_5, ConstantsColor.dp_16, ConstantsColor.dp_5);//边距

            if (!item.isLastDIY) {//非最后一个子工单
                card_ll.setBackgroundResource(R.drawable.shape_pure_white_bg);//中间
                ViewUtils.setViewMargins(card_ll, ConstantsColor.dp_16, 0, ConstantsColor.dp_16, 0);//边距
            } else {//最后一个子工单
                card_ll.setBackgroundResource(R.drawable.shape_white_miss_top_bg_10);//底部圆角
                ViewUtils.setViewMargins(card_ll, ConstantsColor.dp_16, 0, ConstantsColor.dp_16, ConstantsColor.dp_5);//边距
            }

        } else {
            // A standalone person row is its own rounded card with dp_5 above and below, and its
            // inner task block has no margins.
            task_user_ll.setBackgroundResource(R.drawable.shape_white_bg_10);//单个子工单
            ViewUtils.setViewMargins(task_user_ll, 0, 0, 0, 0);//边距

            card_ll.setBackgroundResource(R.drawable.shape_white_bg_10);
            ViewUtils.setViewMargins(card_ll, ConstantsColor.dp_16, ConstantsColor.dp_5, ConstantsColor.dp_16, ConstantsColor.dp_5);//边距
        }


        ImageView head_iv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, head_iv);
        // Tapping the avatar opens that person's info screen by userId.
        head_iv.setOnClickListener(v -> {
            UserInfoActivity.start(mContext, item.userId);
        });

        int size = item.getTaskCount();//任务数量
        OrderBean onlyFirstTask = item.getOnlyFirstTask();//第一个子工单
        // The settings icon shows only when the item allows it, the adapter's type field is 1 and
        // the person has fewer than two tasks; for example, with settingFlag true and type 1, a
        // size of 1 shows it and a size of 2 hides it.
        boolean showSettingIv = item.settingFlag && type == 1 && size < 2;

        // With no first task, all three time flags are false and work_time_ll is hidden.
        boolean haveAM = onlyFirstTask != null && onlyFirstTask.haveAM();
        boolean havePM = onlyFirstTask != null && onlyFirstTask.havePM();
        boolean haveOtherTime = onlyFirstTask != null && onlyFirstTask.haveOtherTime();
        // Exactly one count section shows for a given size: 0 shows task_not_tv, 1 shows the
        // single name and icon, and more than 1 shows task_mode_ll and text such as "共3个工单".
        // item1_tv uses setVisible, which keeps its space when hidden, while item2_tv and item3_tv
        // collapse. The group name appears only on non-sub rows that have a non-empty groupName.
        helper
                .setText(R.id.name_tv, item.getName())
                .setText(R.id.class1_name_tv, "(" + item.groupName + ")")
                .setGone(R.id.class1_name_tv, !worker && !TextUtils.isEmpty(item.groupName))
                .setText(R.id.task_total_tv, "共" + size + "个工单")//工单数量
                .setGone(R.id.task_total_tv, size > 1)
                .setText(R.id.task_single_tv, onlyFirstTask != null ? onlyFirstTask.getTaskShowName(true) : "")
                .setGone(R.id.task_single_tv, size == 1)//单个工单名称
                .setGone(R.id.task_single_iv, size == 1)//单个工单
                .setGone(R.id.task_not_tv, size == 0)//缺工单

                .setVisible(R.id.item1_tv, haveAM)
                .setGone(R.id.item2_tv, havePM)
                .setGone(R.id.item3_tv, haveOtherTime)
                .setGone(R.id.work_time_ll, haveAM || havePM || haveOtherTime)

                .setOnClickListener(R.id.task_info_ll, (v) -> {
                    // Only a person with a single task opens order details; with zero or several
                    // tasks the tap does nothing.
                    if (size == 1 && onlyFirstTask != null) {//工单详情
                        //跳转到工单详情页面
                        OrderDetailsActivity.start(mContext, onlyFirstTask.projectOrderId, false, false);
                    }
                })

                .setGone(R.id.task_mode_ll, size > 1)
                .setOnClickListener(R.id.setting_iv, v ->
                        OrderBean.showMenuUser(mContext, helper.getView(R.id.setting_iv), item.orderFlag, projectId, workDay, onlyFirstTask, item.getTaskUser(), (title, delete) -> {

                            // After the first task is removed, the row is rebound in place so that
                            // the count, the single-task text and the settings icon are
                            // recomputed.
                            if ("移除任务".equals(title)) {
                                item.removeFirstRefreshData();
                                notifyItemChanged(helper.getAbsoluteAdapterPosition());
                            }
                        })

                )
                .setGone(R.id.setting_iv, showSettingIv)//设置
                .setGone(R.id.setting_space, !showSettingIv && !item.haveTask());//占位

        //人员的子工单
        RecyclerView task_user_rv = helper.getView(R.id.task_user_rv);
        // As with the category list, a recycled view keeps its sub-order adapter and only receives
        // the new orderList; the listener below is attached once, when the adapter is created.
        RecyclerView.Adapter userSubTaskAdapter = task_user_rv.getAdapter();
        if (userSubTaskAdapter instanceof OrderUserSubTaskAdapter) {
            ((OrderUserSubTaskAdapter) userSubTaskAdapter).setNewData(item.orderList);
        } else {
            OrderUserSubTaskAdapter orderUserSubTaskAdapter = new OrderUserSubTaskAdapter(item.orderList, type, projectId, workDay, item.settingFlag);
            task_user_rv.setLayoutManager(new LinearLayoutManager(mContext));
            task_user_rv.setAdapter(orderUserSubTaskAdapter);
            orderUserSubTaskAdapter.setItemChangeListener((what, obj) -> {

                        // When a code-3 change leaves fewer than two sub-orders, the person row is
                        // rebound so it switches to its single-task or empty layout.
                        if (what == 3 && orderUserSubTaskAdapter.getData().size() < 2) {
                            //删除子工单后只剩一个，刷新当前人员项
                            notifyItemChanged(helper.getAbsoluteAdapterPosition());
                        }


                    }

            );
        }

    }

    /**
     * Lists one person's sub-orders, each with time-slot tags, a name and, when allowed, a
     * settings menu; the constructor values stay fixed for the adapter's lifetime.
     */
    public static class OrderUserSubTaskAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {
        private final long projectId;
        private final int type;
        private final String workDay;
        private final boolean settingFlag;//是否显示设置

        public OrderUserSubTaskAdapter(List<OrderBean> data, int type, long projectId, String workDay, boolean settingFlag) {
            super(R.layout.item_order_home_user_sub_task, data);
            this.type = type;
            this.projectId = projectId;
            this.workDay = workDay;
            this.settingFlag = settingFlag;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
            // Same rule as the person row but without the task-count limit; setting_space takes
            // the icon's place when the icon is hidden.
            boolean setting_iv = settingFlag && type == 1;
            helper
                    .setGone(R.id.item1_tv, item.haveAM())//上午
                    .setGone(R.id.item2_tv, item.havePM())//下午
                    .setGone(R.id.item3_tv, item.haveOtherTime())//其他
                    .setText(R.id.task_name_tv, item.getTaskShowName(true))
                    .setOnClickListener(R.id.setting_iv, v -> {
                        // The menu always receives true for this flag argument, unlike the person
                        // row, which passes item.orderFlag.
                        OrderBean.showMenuUser(mContext, helper.getView(R.id.setting_iv), true, projectId, workDay, item
                                , item.getTaskUser(), (title, delete) -> {
                                    if ("移除任务".equals(title)) {
                                        // The row is removed at its position at tap time rather
                                        // than at bind time.
                                        deleteItem(helper.getAbsoluteAdapterPosition());
                                    }
                                });
                    })
                    .setGone(R.id.setting_iv, setting_iv)//显示设置
                    .setGone(R.id.setting_space, !setting_iv);//占位

            // Tapping a sub-order row opens that sub-order's details.
            helper.itemView.setOnClickListener(v -> {
                //跳转到工单详情页面
                OrderDetailsActivity.start(mContext, item.projectOrderId, false, false);
            });
        }
    }

    /**
     * Read-only list of a category's orders by name; tapping a row opens that order's details.
     */
    public static class OrderUserTaskAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {

        public OrderUserTaskAdapter(List<OrderBean> data) {
            super(R.layout.item_order_home_member_task, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
            helper.setText(R.id.task_tv, item.getTaskShowName(true));

            helper.itemView.setOnClickListener(v -> {
                //跳转到工单详情页面
                OrderDetailsActivity.start(mContext, item.projectOrderId, false, false);
            });
        }
    }


}
