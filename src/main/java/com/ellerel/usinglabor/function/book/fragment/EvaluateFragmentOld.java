/*
 * Shows a user's rating summary header above a paged list of rating details hosted in a
 * ChildRecyclerView. Arguments flow from newInstance through initArguments into initView. initView
 * builds the header, attaches it to the list, registers PageHelper preloading with this fragment
 * as the callback, and calls refresh to fill the header and load page 1. Each onPreload advances
 * pageIndex and calls getData, which appends a 20-row page and reports its status to PageHelper; a
 * failed later page steps pageIndex back so the next preload asks for it again.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;
import com.ellerel.usinglabor.common.ui.nested.FindNestedScrollRecyclerView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.RateTagAdapter;
import com.ellerel.usinglabor.function.rating.adapter.RateDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class EvaluateFragmentOld extends BaseFragment implements PageHelper.PreloadCallback,FindNestedScrollRecyclerView {


    /**
     * A ChildRecyclerView, returned from getCurrentChildRecyclerView so that an enclosing
     * nested-scroll container can find it.
     */
    @BindView(R.id.content_rv)
    ChildRecyclerView contentRv;
    private long userId;
    private float rateScore;
    private AndRatingBar ratingbar;
    private TextView scoreTv;
    private LinearLayout ratingLl;
    private RecyclerView tagsRv;
    private TextView moreTv;
    private ImageView moreIv;
    private LinearLayout moreTagLl;
    /**
     * Full tag list kept for expanding; getPartTag trims it to TAG_LITTLE entries while collapsed.
     */
    private List<UserBean.RateTagBean> rateTags = new ArrayList<>();
    private RateTagAdapter rateTagAdapter;
    /**
     * The same instance is handed to rateAdapter; pages are appended to it and loadFrist clears
     * it.
     */
    private List<RateDetailBean> rateList = new ArrayList<>();
    private RateDetailAdapter rateAdapter;
    private int percentageScore;
    public static final int TAG_LITTLE = 6;
    /**
     * Page of the latest request: onPreload increments it, a failed page after the first
     * decrements it, and loadFrist resets it to 1.
     */
    private int pageIndex = 1;
    private View emptyFl;
    /**
     * Ties PageHelper status updates to contentRv; onDestroyView releases it.
     */
    private String preloadId;

    @BindView(R.id.page_fl)
    FrameLayout pageFl;

    /**
     * The tag list travels in the arguments as a JSON string and is parsed back in initArguments.
     */
    public static EvaluateFragmentOld newInstance(long userId, float rateScore, int percentageScore, List<UserBean.RateTagBean> rateTagList){
        EvaluateFragmentOld fragment = new EvaluateFragmentOld();
        Bundle args =new Bundle();
        args.putLong("userId", userId);
        args.putFloat("rateScore", rateScore);
        args.putInt("percentageScore", percentageScore);
        args.putString("rateTagList", GsonUtils.toJson(rateTagList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_old;
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        userId = args.getLong("userId");
        rateScore = args.getFloat("rateScore");
        percentageScore = args.getInt("percentageScore");
        rateTags = GsonUtils.toList(args.getString("rateTagList"), UserBean.RateTagBean.class);
    }

    @Override
    protected void init( View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View view) {
        // The header is inflated against pageFl for layout params but not attached to it; it
        // becomes the adapter header and scrolls with the rows.
        View inflateHeadView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_user_info_evaluate, pageFl, false);
        ratingbar = inflateHeadView.findViewById(R.id.ratingbar);
        scoreTv = inflateHeadView.findViewById(R.id.score_tv);
        ratingLl = inflateHeadView.findViewById(R.id.rating_ll);
        tagsRv = inflateHeadView.findViewById(R.id.tags_rv);
        moreTv = inflateHeadView.findViewById(R.id.more_tv);
        moreIv = inflateHeadView.findViewById(R.id.more_iv);
        moreTagLl = inflateHeadView.findViewById(R.id.more_tag_ll);
        moreTagLl.setOnClickListener(v -> unfold());
        emptyFl = inflateHeadView.findViewById(R.id.empty_fl);
        TextView hintTv = inflateHeadView.findViewById(R.id.hint_tv);
        hintTv.setText("暂无评价");

        rateTagAdapter = new RateTagAdapter(getPartTag(false));
        tagsRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mActivity));
        tagsRv.setAdapter(rateTagAdapter);
        // The tag grid lives inside the header of the outer list, so the outer list handles the
        // scrolling.
        tagsRv.setNestedScrollingEnabled(false);

        rateAdapter = new RateDetailAdapter(rateList);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(rateAdapter);
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);

        rateAdapter.addHeaderView(inflateHeadView);

        // Registers this fragment as the preload callback, so onPreload drives paging from here
        // on.
        preloadId = PageHelper.setPreload(contentRv, rateAdapter, 1, this);

        refresh(rateScore, percentageScore,rateTags);
    }

    /**
     * The header update needs initView to have run, which sets ratingbar; the list reload always
     * runs. The tag grid resets to collapsed: with 8 tags it shows 6 plus the more row, and with 6
     * or fewer it shows them all and hides the row.
     */
    public void refresh(float rateScore, int percentageScore, List<UserBean.RateTagBean> rateTagList){
        if(ratingbar != null){
            ratingbar.setRating(rateScore);
            scoreTv.setText(String.valueOf(percentageScore));
            // Hidden only when the rating and the percentage are both zero.
            ratingLl.setVisibility((rateScore == 0 && percentageScore == 0) ? View.GONE : View.VISIBLE);
            this.rateTags = rateTagList;
            rateTagAdapter.setNewData(getPartTag(false));

            tagsRv.setVisibility((rateTags != null && !rateTags.isEmpty()) ? View.VISIBLE : View.GONE);
            moreTv.setText("查看更多");
            moreIv.setSelected(false);
            moreTagLl.setVisibility((rateTags != null && rateTags.size() > TAG_LITTLE) ? View.VISIBLE : View.GONE);
        }
        loadFrist();
    }

    /**
     * moreIv.isSelected() is the expanded flag, so each tap flips the label, the icon state and
     * the shown tag subset together.
     */
    private void unfold() {
        boolean selected = moreIv.isSelected();
        moreTv.setText(selected ? "查看更多" : "收起");
        moreIv.setSelected(!selected);
        rateTagAdapter.setNewData(getPartTag(!selected));
        rateTagAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first TAG_LITTLE tags as a new list when collapsing more than TAG_LITTLE. For
     * expanded or short lists it returns rateTags itself, and for null it returns an empty list.
     */
    private List<UserBean.RateTagBean> getPartTag(boolean flag) {
        List<UserBean.RateTagBean> list = new ArrayList<>();
        if (rateTags != null) {
            if (!flag && rateTags.size() > TAG_LITTLE) {
                for (int i = 0; i < TAG_LITTLE; i++) {
                    list.add(rateTags.get(i));
                }
            } else {
                list = rateTags;
            }
        }
        return list;
    }

    /**
     * Resets to page 1 with no rows. Notifying right after the clear keeps the adapter in step
     * with the emptied list before the fetch returns.
     */
    public void loadFrist() {
        rateList.clear();
        rateAdapter.notifyDataSetChanged();
        pageIndex = 1;
        getData();
    }


    private void getData() {
        PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_START);
        // Requests 20 rows of pageIndex; the callback carries a success flag, a message and the
        // page.
        UserHelper.getUserRate(mActivity, userId, pageIndex, 20, (it, msg, totalData) -> {
            if (it) {
                // Rows are appended, so pages build up: loading page 1 and then page 2 gives up to
                // 40 rows.
                if (totalData != null && totalData.rows != null && totalData.rows.size() > 0) {
                    rateList.addAll(totalData.rows);
                    rateAdapter.notifyDataSetChanged();
                    PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_SUCCEED);

                } else {
                    ToastUtil.shortToast("没有更多数据了");
                    PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_NONE);
                }
                // Only page 1 toggles the empty view.
                if(pageIndex == 1){
                    emptyFl.setVisibility((totalData != null && totalData.rows != null && !totalData.rows.isEmpty()) ? View.GONE : View.VISIBLE);
                }
            } else {
                ToastUtil.shortToast(msg);
                // Steps back after a failed later page: if page 3 fails, pageIndex returns to 2,
                // so the next onPreload requests page 3 again. A failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_FAIL);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PageHelper.cleanPreload(preloadId);
    }

    @Override
    public void onPreload() {
        // Advances to the next page before fetching; getData undoes the step if the request fails.
        pageIndex++;
        getData();
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        return contentRv;
    }
}
