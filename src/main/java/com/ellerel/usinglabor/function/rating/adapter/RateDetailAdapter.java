/*
 * Binds one rating card per RateDetailBean: avatar, name, project name and date, up to four scored
 * rating categories, and a fold-out section holding the remark and a photo grid. Each category
 * found for index 1 to 4 gets its star score and a nested list of display-only tags, and a null
 * category hides its row. Fold state lives in the bean's unfoldDIY flag, so it survives view
 * recycling. The "more" toggle flips that flag and rebinds the row, so every view that depends on
 * it reads the new value.
 */
package com.ellerel.usinglabor.function.rating.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingUserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class RateDetailAdapter extends MYBaseQuickAdapter<RateDetailBean, BaseViewHolder> {

    public RateDetailAdapter(List<RateDetailBean> data) {
        super(R.layout.item_rating_project_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RateDetailBean item) {
        // Logs the item's index, which is found by a linear search of mData on every bind.
        MYLog.e("evex", "==convert=ev=" + mData.indexOf(item));
        ImageView view = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.getAvatar(), view);

        // Categories are looked up by the fixed indices 1 to 4, and each maps to its own c1 to c4
        // views; a null result means that category is absent for this rating.
        RatingUserBean.RatingTagUserBean cBean1 = item.getRatingInfo(1);
        RatingUserBean.RatingTagUserBean cBean2 = item.getRatingInfo(2);
        RatingUserBean.RatingTagUserBean cBean3 = item.getRatingInfo(3);
        RatingUserBean.RatingTagUserBean cBean4 = item.getRatingInfo(4);
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.prj_name_tv, "(" + item.projectName + ")")
                .setText(R.id.date_tv, StringUtils.formatDate(item.createTime, 8))
                .setGone(R.id.c1_ll, cBean1 != null)
                .setGone(R.id.c2_ll, cBean2 != null)
                .setGone(R.id.c3_ll, cBean3 != null)
                .setGone(R.id.c4_ll, cBean4 != null)
                .setText(R.id.more_tv, item.unfoldDIY ? "收起更多" : "查看更多")
                .setImageResource(R.id.more_iv, item.unfoldDIY ? R.drawable.arrows_up_gray4 : R.drawable.arrows_down_gray1)
                .setGone(R.id.more_ll, item.haveMove())
                .setOnClickListener(R.id.more_ll, view1 -> {
                    item.unfoldDIY = !item.unfoldDIY;
                    // The position is read at click time, not captured at bind, so the right row
                    // is refreshed even if rows have moved since; notifyItemChanged reruns
                    // convert, which swaps the label and arrow and updates whether the remark and
                    // images are shown.
                    notifyItemChanged(helper.getAbsoluteAdapterPosition());
                })
                .setText(R.id.describe_tv, item.remark)
                .setGone(R.id.describe_tv, item.unfoldDIY && !TextUtils.isEmpty(item.remark))
                .setGone(R.id.image_rv, item.unfoldDIY && item.haveImage());
        // Each present category gets a fresh layout manager and adapter on every bind because the
        // views are recycled between cards; false makes the tags display-only, and disabling
        // nested scrolling stops the inner list from scrolling on its own inside the outer list.
        if (cBean1 != null) {
            AndRatingBar cRatingbar = helper.getView(R.id.c1_arb);
            cRatingbar.setRating(cBean1.score);
            RecyclerView cRecyclerView = helper.getView(R.id.c1_rv);
            cRecyclerView.setLayoutManager(getFlexboxLM(mContext));
            cRecyclerView.setAdapter(new RatingTagAdapter(cBean1.getPartTag(false), false));
            cRecyclerView.setNestedScrollingEnabled(false);
        }
        if (cBean2 != null) {
            AndRatingBar cRatingbar = helper.getView(R.id.c2_arb);
            cRatingbar.setRating(cBean2.score);
            RecyclerView cRecyclerView = helper.getView(R.id.c2_rv);
            cRecyclerView.setLayoutManager(getFlexboxLM(mContext));
            cRecyclerView.setAdapter(new RatingTagAdapter(cBean2.getPartTag(false), false));
            cRecyclerView.setNestedScrollingEnabled(false);
        }
        if (cBean3 != null) {
            AndRatingBar cRatingbar = helper.getView(R.id.c3_arb);
            cRatingbar.setRating(cBean3.score);
            RecyclerView cRecyclerView = helper.getView(R.id.c3_rv);
            cRecyclerView.setLayoutManager(getFlexboxLM(mContext));
            cRecyclerView.setAdapter(new RatingTagAdapter(cBean3.getPartTag(false), false));
            cRecyclerView.setNestedScrollingEnabled(false);
        }
        if (cBean4 != null) {
            AndRatingBar cRatingbar = helper.getView(R.id.c4_arb);
            cRatingbar.setRating(cBean4.score);
            RecyclerView cRecyclerView = helper.getView(R.id.c4_rv);
            cRecyclerView.setLayoutManager(getFlexboxLM(mContext));
            cRecyclerView.setAdapter(new RatingTagAdapter(cBean4.getPartTag(false), false));
            cRecyclerView.setNestedScrollingEnabled(false);
        }

        // The four-column image grid is bound even while it is hidden.
        RecyclerView imagerV = helper.getView(R.id.image_rv);
        imagerV.setLayoutManager(new GridLayoutManager(mContext, 4));
        imagerV.setAdapter(new ImageAdapter(item.imageUrlList, ImageAdapter.MODE_76));

    }
}
