/*
 * Renders a three-level collapsible list in one RecyclerView: type rows for friends and
 * work-mates, then friend or project rows, then members inside a project. convert picks a binder
 * from the view type and the item's class, and an item whose class does not fit its view type is
 * left unbound. Type and project rows toggle their expansion on click using their adapter
 * position, while person rows open the user info screen. refresh re-applies the expansion state
 * after the backing list is replaced: everything is expanded for search results, otherwise only
 * the work-mate group is open.
 */
package com.ellerel.usinglabor.main.workmate.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.Level0TypeBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

/**
 * 我的工友列表
 * tier 0 为 类别
 * tier 1 为 盒子或好友
 * tier 2 为 盒子内人员
 */
public class WorkmateAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Types 1 and 2 share one layout, and the binders switch between its project block and its
     * person block by visibility, so each bind must set both blocks.
     */
    public WorkmateAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_workmate_title);
        addItemType(1, R.layout.item_workmate);
        addItemType(2, R.layout.item_workmate);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // The absolute position is passed on to the binders, which use it for last-row checks and
        // to expand or collapse the clicked row.
        int index = helper.getAbsoluteAdapterPosition();

        switch (helper.getItemViewType()) {
            //父类别
            case 0:
                if (item instanceof Level0TypeBean) {
                    bindTierType_1(helper, (Level0TypeBean) item, index);
                }
                break;
            //项目或好友
            case 1:
                if (item instanceof Level2ProjectBean) {
                    bindTierProject_2(helper, (Level2ProjectBean) item, index);
                } else if (item instanceof UserBean) {
                    bindTierWorker_23(helper, (UserBean) item, index, false);
                }
                break;
            //盒子人员
            case 2:
                if (item instanceof UserBean) {
                    bindTierWorker_23(helper, (UserBean) item, index, true);
                }
                break;
        }
    }

    /**
     * The icon and title depend on isFriend, and the background and fold arrow follow the expanded
     * state, so a recycled view is fully reset on every bind.
     */
    private void bindTierType_1(BaseViewHolder holder, Level0TypeBean bean, int index) {
        holder
                .setImageResource(R.id.icon_iv, bean.isFriend ? R.drawable.workmate_friend : R.drawable.workmate_icon)
                .setText(R.id.title_tv, bean.isFriend ? "我的好友" : "我的工友")
                .setBackgroundRes(R.id.item_bg_ll, getBackground(true, bean.isExpanded(), false));

        holder.getView(R.id.fold_iv).setSelected(bean.isExpanded());
        holder.itemView.setOnClickListener(v -> expandItem(bean, index));
    }

    private void bindTierProject_2(BaseViewHolder holder, Level2ProjectBean bean, int index) {
        // A project counts as last only when it is the final row of the whole list; with 5 rows,
        // that is the row at index 4.
        boolean last = index == mData.size() - 1;

        holder
                .setGone(R.id.prj_ll, true)
                .setGone(R.id.worker_ll, false)
                .setBackgroundRes(R.id.item_bg_ll, getBackground(false, bean.isExpanded(), last))
                .setText(R.id.prj_name_tv, bean.projectName)
                .setText(R.id.prj_count_tv, bean.totalWorkerDIY + "人")
                .setGone(R.id.line_v, false);

        holder.getView(R.id.fold_prj_iv).setSelected(bean.isExpanded());
        holder.itemView.setOnClickListener(v -> expandItem(bean, index));
    }

    private void bindTierWorker_23(BaseViewHolder holder, UserBean bean, int index, boolean special) {
        // Members inside a project (special) are indented further than friends: 56 against 31 for
        // the avatar, and 86 against 60 for the divider.
        ViewUtils.setViewMargins(holder.getView(R.id.head_fl), special ? ConstantsColor.dp_56 : ConstantsColor.dp_31, 0, 0, 0);
        ViewUtils.setViewMargins(holder.getView(R.id.line_v), special ? ConstantsColor.dp_86 : ConstantsColor.dp_60, 0, ConstantsColor.dp_10, 0);

        ImageView auView = holder.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, bean.avatar, auView);

        // Only project members pass their project id and name; friends pass 0 and null.
        holder.itemView.setOnClickListener(v -> UserInfoActivity.start(mContext, bean.id, special ? bean.projectId : 0L, special ? bean.projectName : null));

        // isLastDIY, which the fragment sets on the final friend, lets a friend close its group
        // even when project rows follow it.
        boolean last = bean.isLastDIY || index == mData.size() - 1;

        String roleStr = bean.getRoleStr(false, true);
        String phoneStr = bean.getPhone(false);

        // setGone shows the view when its flag is true, so role and phone appear only when
        // non-empty, and the divider is hidden on a last row.
        holder
                .setGone(R.id.prj_ll, false)
                .setGone(R.id.worker_ll, true)
                .setBackgroundRes(R.id.item_bg_ll, getBackground(false, false, last))
                .setGone(R.id.new_tv, false)
                .setText(R.id.name_tv, bean.getName())
                .setText(R.id.role_tv, roleStr)
                .setGone(R.id.role_tv, !TextUtils.isEmpty(roleStr))
                .setText(R.id.phone_tv, phoneStr)
                .setGone(R.id.phone_tv, !TextUtils.isEmpty(phoneStr))
                .setGone(R.id.line_v, !last);
    }

    /**
     * The loop re-reads mData.size() on each pass because collapsing and expanding remove and
     * insert child rows in mData.
     */
    public void refresh(boolean isGroup) {
        notifyDataSetChanged();

        if (mData.size() > 0) {
            if (isGroup) {
                expandAll();
            } else {
                for (int i = 0; i < mData.size(); ++i) {
                    collapse(i, false, true);

                    if (mData.get(i) instanceof Level0TypeBean) {
                        if (!((Level0TypeBean) mData.get(i)).isFriend) {
                            expand(i, false, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Type rows pick their drawable by expanded state; all other rows pick it by whether they
     * close their group.
     */
    private int getBackground(boolean isType, boolean isExpanded, boolean isLast) {
        if (isType) {
            if (isExpanded) {
                return R.drawable.shape_white_miss_bottom_bg_10;
            } else {
                return R.drawable.shape_white_bg_10;
            }
        } else {
            if (isLast) {
                return R.drawable.shape_white_miss_top_bg_10;
            } else {
                return R.drawable.shape_pure_white_bg;
            }
        }
    }
}
