/*
 * Binds blacklist records into list items and nests two more adapters. BlacklistCauseAdapter shows
 * one row per tag group, and BlacklistCauseItemAdapter shows that group's tags as a four-column
 * chip grid. The mode given at construction is passed down to both nested adapters. It decides
 * which tags show, whether tapping a tag picks it, and whether proof images appear read-only or in
 * a pick grid. Reason text typed by the user is written back into the bound UserBean. The refresh
 * flag forces the proof grid to be rebuilt on later binds.
 */
package com.ellerel.usinglabor.function.blacklist.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.List;

/**
 * One item layout serves three modes: MODE_ADD adds, MODE_CHANGE changes and MODE_DETAILS shows
 * details read-only. The mode picks which views appear and whether the reason and proof views can
 * be edited.
 */
public class BlacklistDetailsAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    private static final int MODE_ADD = 1;
    private static final int MODE_CHANGE = 2;
    private static final int MODE_DETAILS = 3;

    private final int mode;
    /**
     * While true, every bind rebuilds the proof grid; it stays set until refresh is called again
     * with false.
     */
    private boolean refresh;

    public BlacklistDetailsAdapter(List<UserBean> data, int mode) {
        super(R.layout.item_blacklist_details, data);
        this.mode = mode;
    }

    private boolean isAdd() {
        return mode == MODE_ADD;
    }

    private boolean isChange() {
        return mode == MODE_CHANGE;
    }

    private boolean isDetails() {
        return mode == MODE_DETAILS;
    }

    /**
     * The flag is set before setNewData so the binds that follow already see it.
     */
    public void refresh(boolean isRefresh, List<UserBean> blackList) {
        this.refresh = isRefresh;
        setNewData(blackList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // Add mode shows the picked-worker row and its title and hides the single-user info and
        // blacklist period; the other modes do the reverse. Details mode swaps the editable reason
        // for plain text and hides the proof hint. Taps on pick_user_ll and pick_user_out_tv go to
        // the adapter's child-click listener.
        helper.setGone(R.id.user_title_tv, isAdd())
                .setGone(R.id.user_list_ll, isAdd())
                .setText(R.id.user_name_tv, item.getName())
                .addOnClickListener(R.id.pick_user_ll, R.id.pick_user_out_tv)

                .setGone(R.id.user_info_ll, !isAdd())
                .setText(R.id.user_time_tv, "拉黑时间：" + item.startDate + " - " + item.endDate)
                .setGone(R.id.user_time_tv, !isAdd())
                .setGone(R.id.cause_et, !isDetails())
                .setGone(R.id.cause_tv, isDetails())
                .setText(R.id.proof_tv, isDetails() ? "凭证" : "上传凭证")
                .setGone(R.id.proof_hint_tv, !isDetails());

        ImageView userIv1 = helper.getView(R.id.user1_iv);
        ImageView userIv2 = helper.getView(R.id.user2_iv);
        ImageView userIv3 = helper.getView(R.id.user3_iv);
        ImageView userIv4 = helper.getView(R.id.user4_iv);
        TextView userCountTv = helper.getView(R.id.user_count_tv);
        TextView userDetailTv = helper.getView(R.id.user_details_tv);

        List<UserBean> pickList = item.getPickWorkers();
        refreshPickWorker(pickList, userIv1, userIv2, userIv3, userIv4, userCountTv, userDetailTv);

        // The dialog callback re-reads item.getPickWorkers() and redraws the avatars, count and
        // details link. The tap does nothing while the list captured at bind is empty.
        userDetailTv.setOnClickListener(v -> {
            if (pickList.size() > 0) {
                DialogUtils.showBlacklistUserList(mContext, pickList, isSuccess -> refreshPickWorker(item.getPickWorkers(), userIv1, userIv2, userIv3, userIv4, userCountTv, userDetailTv));
            }
        });

        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.user_iv));

        RecyclerView causeRv = helper.getView(R.id.cause_rv);
        causeRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new cause adapter is built on every bind from the item's showBlacklistTagDIY groups,
        // with this adapter's mode.
        causeRv.setAdapter(new BlacklistCauseAdapter(item.showBlacklistTagDIY, mode));

        MYEditText causeEt = helper.getView(R.id.cause_et);
        TextView causeTv = helper.getView(R.id.cause_tv);
        // The reason is limited to BLACKLIST_REMARK_LIMITE characters.
        ViewUtils.setInputLength(causeEt, Constants.BLACKLIST_REMARK_LIMITE);
        causeEt.setText(item.description);
        causeEt.clearFocus();
        causeEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Only text typed while the field has focus is copied, trimmed, into
                    // item.description. Text set during binding, after focus was cleared, is not
                    // copied back.
                    if (causeEt.hasFocus()) {
                        item.description = causeEt.getText().toString().trim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // TextUtils.isEmpty also covers null, so a missing reason shows "无".
        causeTv.setText(!TextUtils.isEmpty(item.description) ? item.description : "无");

        TextView proofEmptyTv = helper.getView(R.id.proof_empty_tv);
        RecyclerView proofRv = helper.getView(R.id.proof_rv);
        RecyclerView.Adapter adapter = proofRv.getAdapter();
        // The proof grid is set up only on a forced refresh, or on the first bind when the context
        // is an Activity, because ImagePickAdapter needs an Activity. It is also set up again when a
        // recycled holder is bound to a different record; otherwise the holder keeps its adapter.
        if (refresh || (adapter == null || proofRv.getTag(R.id.proof_rv) != item) && mContext instanceof Activity) {
            // The tag records which item this grid was built for; later binds compare it by
            // identity.
            proofRv.setTag(R.id.proof_rv, item);
            proofRv.setLayoutManager(new GridLayoutManager(mContext, 4));

            // In the edit modes one "add" entry is appended; the contains check keeps repeated
            // rebuilds from adding a second.
            List<String> proofImg = item.getBlackListImages();
            if (isDetails()) {
                proofRv.setAdapter(new ImageAdapter(proofImg, ImageAdapter.MODE_76));
                // The empty hint shows only when the record has no images.
                proofEmptyTv.setVisibility(proofImg.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                // trailing placeholder entry for the "add image" cell
                if (!proofImg.contains("add")) proofImg.add("add");
                proofRv.setAdapter(new ImagePickAdapter((Activity) mContext, ImagePickAdapter.MAX_77_9, proofImg));
            }
            // Turned off so the grid inside the outer list does not scroll on its own.
            proofRv.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Fills up to four avatar slots from the front of the list and hides the rest. For example,
     * six workers show all four avatars and "共6人", while two workers show the first two avatars
     * and "共2人". The details link shows only when at least one worker is picked. A null list
     * leaves every view as it was.
     */
    private void refreshPickWorker(List<UserBean> pickList, ImageView userIv1, ImageView userIv2, ImageView userIv3, ImageView userIv4, TextView userCountTv, TextView userDetailTv) {
        if (pickList != null) {
            boolean showUser1 = pickList.size() > 0;
            boolean showUser2 = pickList.size() > 1;
            boolean showUser3 = pickList.size() > 2;
            boolean showUser4 = pickList.size() > 3;

            if (showUser1) ImageLoadUtils.loadHead(mContext, pickList.get(0).avatar, userIv1);
            userIv1.setVisibility(showUser1 ? View.VISIBLE : View.GONE);
            if (showUser2) ImageLoadUtils.loadHead(mContext, pickList.get(1).avatar, userIv2);
            userIv2.setVisibility(showUser2 ? View.VISIBLE : View.GONE);
            if (showUser3) ImageLoadUtils.loadHead(mContext, pickList.get(2).avatar, userIv3);
            userIv3.setVisibility(showUser3 ? View.VISIBLE : View.GONE);
            if (showUser4) ImageLoadUtils.loadHead(mContext, pickList.get(3).avatar, userIv4);
            userIv4.setVisibility(showUser4 ? View.VISIBLE : View.GONE);

            userCountTv.setText("共" + pickList.size() + "人");
            userDetailTv.setVisibility(showUser1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One row per tag group: its title, an empty hint when no tags are listed, and a nested grid
     * of tag chips.
     */
    public static class BlacklistCauseAdapter extends MYBaseQuickAdapter<TagGroupBean, BaseViewHolder> {
        private final int mode;

        public BlacklistCauseAdapter(List<TagGroupBean> data, int mode) {
            super(R.layout.item_blacklist_cause, data);
            this.mode = mode;
        }

        private List<TagBean> getTagList(TagGroupBean item) {
            // Details mode lists only the picked tags; other modes list the group's getLittleList.
            return mode == MODE_DETAILS ? item.getPickList() : item.getLittleList();
        }

        @Override
        protected void convert(BaseViewHolder helper, TagGroupBean item) {
            List<TagBean> tagList = getTagList(item);
            helper.setText(R.id.title_tv, item.categoryName)
                    .setGone(R.id.empty_tv, tagList.isEmpty())
                    .setGone(R.id.content_rv, !tagList.isEmpty());

            BlacklistCauseItemAdapter adapter = new BlacklistCauseItemAdapter(mode, item, tagList, false);
            RecyclerView causeRv = helper.getView(R.id.content_rv);
            causeRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            causeRv.setAdapter(adapter);
            // When the group's bottom dialog returns, the grid reloads from the group so choices
            // made there show up.
            adapter.setCallBack(isSuccess -> {
                adapter.setNewData(getTagList(item));
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Draws one tag as a selectable chip. In a dialog the chip is sized larger; in the list it has
     * a fixed compact size.
     */
    public static class BlacklistCauseItemAdapter extends MYBaseQuickAdapter<TagBean, BaseViewHolder> {
        private DialogUtils.BoolenCallBack callBack;
        private final int mode;
        private final TagGroupBean group;
        private final boolean isDialog;

        public BlacklistCauseItemAdapter(int mode, TagGroupBean group, List<TagBean> tagList, boolean isDialog) {
            super(R.layout.item_blacklist_cause_item, tagList);
            this.mode = mode;
            this.group = group;
            this.isDialog = isDialog;
        }

        public void setCallBack(DialogUtils.BoolenCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected void convert(BaseViewHolder helper, TagBean item) {
            TextView causeTv = helper.getView(R.id.cause_tv);
            ViewUtils.setViewMargins(causeTv,
                    isDialog ? ConstantsColor.dp_10 : ConstantsColor.dp_5,
                    0,
                    0, isDialog ? ConstantsColor.dp_6 : ConstantsColor.dp_10
            );
            // In a dialog the chip wraps its text, is dp_29 high and uses 12 sp text. Otherwise it
            // is dp_65 wide, dp_21 high and uses 11 sp text.
            ViewUtils.setViewWidth(causeTv, isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ConstantsColor.dp_65);
            ViewUtils.setViewHeight(causeTv, isDialog ? ConstantsColor.dp_29 : ConstantsColor.dp_21);
            causeTv.setTextSize(isDialog ? 12 : 11);
            causeTv.setText(item.tag);

            // The selected state comes from the tag itself, so a rebind after pickItem or the
            // dialog shows the current choice.
            causeTv.setSelected(item.getSelected());
            causeTv.setOnClickListener(v -> {
                // A "more" tag opens the group's bottom dialog and passes its result to callBack
                // if one is set. Other tags go to pickItem at the holder's current position,
                // except in details mode, where tapping them does nothing.
                if (item.isMore()) {
                    DialogUtils.showBottomBlacklistCause(mContext, mode, group, isSuccess -> {
                        if (callBack != null) callBack.onResult(isSuccess);
                    });
                } else {
                    if (mode != MODE_DETAILS) {
                        pickItem(helper.getAbsoluteAdapterPosition());
                    }
                }
            });
        }
    }
}
