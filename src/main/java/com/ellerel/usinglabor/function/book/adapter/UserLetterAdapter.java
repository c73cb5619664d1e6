/*
 * A selectable contact list: each UserBean becomes a row with avatar, name, phone and org role,
 * plus a pick icon and a highlight background that follow item.getSelected(). The pickCount passed
 * to the constructor fixes the mode: 1 means single choice, above 1 means multi choice with that
 * cap, and 0 or less turns row taps into opening UserInfoActivity. A row click flips the item's
 * selected flag and refreshes rows with the "pick" payload, which convertPayloads handles by
 * restyling only the icon and background. After each non-browse tap the PickListener, if set, gets
 * the mode and the selected count from BookHelper.fleterSelected.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class UserLetterAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * Mode values are kept apart from any real position or count; only pickMode compares against
     * them.
     */
    final private static int MODE_SINGLE = -2;//单选
    final private static int MODE_MULTI = -1;//多选
    final private static int MODE_INVALID = -100;//不可选

    private List<Long> pickUserIDs;
    private int pickCount;
    private int pickMode = MODE_INVALID;

    public long getPickUserId() {
        return pickUserId;
    }

    /**
     * Lets the caller name an already selected row so that single mode can unselect it on the next
     * pick; -1 means none.
     */
    public void setPickPosition(int pickPosition) {
        this.pickPosition = pickPosition;
    }

    private long pickUserId;
    private int pickPosition = -1;
    private final boolean showPhone;
    private final boolean showOrgRole;

    public UserLetterAdapter(Activity activity, List<UserBean> data, int pickCount, List<Long> pickUserIDs, boolean showPhone,boolean showOrgRole) {
        super(R.layout.item_friends, data);
        this.activity = activity;
        this.pickCount = pickCount;
        // Example: pickCount 1 gives single mode, 5 gives multi mode with a cap of 5, and 0 leaves
        // the list browse-only.
        if (pickCount == 1) {
            pickMode = MODE_SINGLE;
            if (pickUserIDs != null && !pickUserIDs.isEmpty()) {
                // Only single mode seeds pickUserId, and only from the first id in the list.
                pickUserId = pickUserIDs.get(0);
            }
        } else if (pickCount > 0) {
            pickMode = MODE_MULTI;
        }
        this.pickUserIDs = pickUserIDs;
        this.showPhone = showPhone;
        this.showOrgRole = showOrgRole;
    }

    /**
     * The long id is boxed, so List.remove(Object) drops the matching element rather than removing
     * by index.
     */
    private void removePickList(long id) {
        if (pickUserIDs != null) {
            pickUserIDs.remove(id);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserBean item) {
        // The position read at bind time is the one the click handler later records and refreshes.
        final int position = helper.getAdapterPosition();
        ImageView friend_head_iv = helper.getView(R.id.friend_head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, friend_head_iv);
        friend_head_iv.setOnClickListener((view) -> UserInfoActivity.start(mContext, item.id));
        // BaseViewHolder.setGone shows the view when its flag is true, so the phone shows only
        // with showPhone and the role only when it is non-empty and showOrgRole is set.
        helper.setText(R.id.friend_tv, item.getName())
                .setText(R.id.id_tv, item.getPhone(true)).setGone(R.id.id_tv, showPhone)
                .setText(R.id.role_tv, item.roleTypeName).setGone(R.id.role_tv, !TextUtils.isEmpty(item.roleTypeName)&&showOrgRole);
        TextView friend_tv = helper.getView(R.id.friend_tv);
        TextView id_tv = helper.getView(R.id.id_tv);
        TextView role_tv = helper.getView(R.id.role_tv);
        ViewUtils.adjustWidth(Constants.Width - ConstantsColor.dp_160, friend_tv, id_tv,role_tv);
        ImageView imageView = helper.getView(R.id.pick_worker_iv);
        imageView.setImageResource(pickMode == MODE_MULTI ? R.drawable.selector_pick_multi_iv : R.drawable.selector_pick_1_iv);
        // No pick icon in browse mode; otherwise the multi or single selector drawable reflects
        // the selected state.
        imageView.setVisibility(pickCount <= 0 ? View.GONE : View.VISIBLE);
        imageView.setSelected(item.getSelected());
        helper.getView(R.id.bg_ll).setBackgroundColor(item.getSelected() ? ConstantsColor.yellow_color_6_20 : Color.WHITE);
        helper.itemView.setOnClickListener((v) -> {
            if(pickMode==MODE_INVALID){
                UserInfoActivity.start(mContext, item.id);
                return;
            }
            boolean itemSelect = item.getSelected();
            boolean deselect = item.getDeselect();
            // Rows flagged deselect cannot be toggled, but the listener below is still notified.
            if(deselect){
               ToastUtil.shortToast("该用户已存在");
            } else {
                if (pickMode == MODE_MULTI) {
                    if (!itemSelect) {
                        // Example: with pickCount 3 and three rows already counted, a fourth pick
                        // shows the limit dialog and returns before toggling or notifying the
                        // listener.
                        if (BookHelper.fleterSelected(mData).size() >= pickCount) {
                            DialogUtils.showInput(activity, "只能选择 " + pickCount + " 位人员", null, null, null, -1, null);
                            return;
                        }
                    }
                    removePickList(item.id);
                } else {
                    if (itemSelect) {
                        removePickList(item.id);
                        pickPosition = -1;
                        pickUserId = 0;
                    } else {
                        // In single mode, picking a new row first unselects and refreshes the
                        // previous one; the bounds check skips this while pickPosition is still
                        // -1.
                        if (pickPosition >= 0 && pickPosition < mData.size()) {
                            removePickList(mData.get(pickPosition).id);
                            mData.get(pickPosition).setSelected(false);
                            notifyItemChanged(pickPosition, "pick");
                        }
                        pickPosition = position;
                        pickUserId = item.id;
                    }
                }
                item.setSelected(!itemSelect);
                notifyItemChanged(position, "pick");
            }
            if (pickListener != null) {
                pickListener.onPick(pickMode == MODE_SINGLE, BookHelper.fleterSelected(mData).size());
            }
        });
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, UserBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a full rebind; only the first payload is inspected
        // otherwise.
        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }
        String type = payloads.get(0).toString();
        if ("pick".equals(type)) {
            boolean selected = item.getSelected();
            ((ImageView) helper.getView(R.id.pick_worker_iv)).setSelected(selected);
            helper.setBackgroundColor(R.id.bg_ll, selected ? ConstantsColor.yellow_color_6_20 : Color.WHITE);
        }
    }

    private final Activity activity;

    private PickListener pickListener;

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    public interface PickListener {

        /**
         * pick is true in single mode; count is the number of selected rows reported by
         * BookHelper.fleterSelected.
         */
        void onPick(boolean pick, int count);

    }
}
