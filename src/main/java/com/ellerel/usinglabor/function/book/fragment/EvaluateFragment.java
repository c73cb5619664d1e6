/*
 * Shows a user's rating summary and a list of rating details. newInstance packs the user id,
 * score, percentage score and tag list (as JSON) into the arguments, and initArguments reads them
 * back. initView builds a header with the rating bar, score text and a tag grid, attaches it to
 * the detail list, registers the list with PageHelper for preloading, then calls refresh. refresh
 * updates the header and restarts loading through loadFrist and getData, which appends each
 * fetched page of 20 rows. The tag grid shows at most TAG_LITTLE tags until the more row expands
 * it through unfold.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.RateTagAdapter;
import com.ellerel.usinglabor.function.rating.adapter.RateDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class EvaluateFragment extends BaseFragment implements PageHelper.PreloadCallback, FindNestedScrollRecyclerView {


    /**
     * Filled by EvaluateFragment_ViewBinding from the layout; it holds the header view followed by
     * every loaded rating row.
     */
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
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
     * Full tag list; getPartTag trims it for the collapsed grid. initArguments and refresh replace
     * it wholesale, and it becomes null if refresh is given null.
     */
    private List<UserBean.RateTagBean> rateTags = new ArrayList<>();
    private RateTagAdapter rateTagAdapter;
    /**
     * The same list instance is handed to rateAdapter, getData appends to it and loadFrist clears
     * it, so it must not be swapped for another list.
     */
    private List<RateDetailBean> rateList = new ArrayList<>();
    private RateDetailAdapter rateAdapter;
    private int percentageScore;
    /**
     * Number of tags shown while collapsed; the more row appears only when there are more tags
     * than this, for example 7 or more.
     */
    public static final int TAG_LITTLE = 6;
    /**
     * One-based page that getData requests; loadFrist resets it to 1, and nothing in this class
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Empty-state view inside the header, shown when the first page returns no rows.
     */
    private View emptyFl;
    @BindView(R.id.page_fl)
    RelativeLayout pageFl;
    /**
     * Handle returned by PageHelper.setPreload; every status update passes it, and onDestroyView
     * releases it.
     */
    private String preloadId;

    /**
     * The tags go into the Bundle as a JSON string, and initArguments parses them back with
     * GsonUtils.
     */
    public static EvaluateFragment newInstance(long userId, float rateScore, int percentageScore, List<UserBean.RateTagBean> rateTagList) {
        MYLog.e("evex", "==bindExperienceEvaluate=ev=");
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putFloat("rateScore", rateScore);
        args.putInt("percentageScore", percentageScore);
        args.putString("rateTagList", GsonUtils.toJson(rateTagList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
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
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View view) {
        // The header is inflated with pageFl only to supply layout params and is not attached to
        // it, because it is added below as an adapter header that scrolls with the rating rows.
        View inflateHeadView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_user_info_evaluate, pageFl, false);
        ratingbar = inflateHeadView.findViewById(R.id.ratingbar);
        scoreTv = inflateHeadView.findViewById(R.id.score_tv);
        ratingLl = inflateHeadView.findViewById(R.id.rating_ll);
        tagsRv = inflateHeadView.findViewById(R.id.tags_rv);
        moreTv = inflateHeadView.findViewById(R.id.more_tv);
        moreIv = inflateHeadView.findViewById(R.id.more_iv);
        moreTagLl = inflateHeadView.findViewById(R.id.more_tag_ll);
        // Tapping the more row switches the grid between the trimmed and the full tag list.
        moreTagLl.setOnClickListener(v -> unfold());
        emptyFl = inflateHeadView.findViewById(R.id.empty_fl);
        TextView hintTv = inflateHeadView.findViewById(R.id.hint_tv);
        hintTv.setText("暂无评价");

        // The grid starts collapsed, so 9 tags appear as the first 6.
        rateTagAdapter = new RateTagAdapter(getPartTag(false));
        tagsRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mActivity));
        tagsRv.setAdapter(rateTagAdapter);
        // The tag grid sits inside the header of contentRv, so turning off its own nested
        // scrolling leaves scroll gestures to the outer list.
        tagsRv.setNestedScrollingEnabled(false);

        rateAdapter = new RateDetailAdapter(rateList);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(rateAdapter);
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);

        rateAdapter.addHeaderView(inflateHeadView);

        // The returned id ties later setPreloadStatus calls and the cleanup to this list.
        preloadId = PageHelper.setPreload(contentRv, rateAdapter, 1, this);

        // By this point every header view has been found, so refresh takes its header branch.
        refresh(rateScore, percentageScore, rateTags);
    }

    /**
     * The header branch runs only once initView has set ratingbar; the list reload runs either
     * way. The tag grid is reset to collapsed: 9 tags show 6 with the more row visible, 4 tags
     * show all 4 with the row hidden, and an empty or null list hides the grid.
     */
    public void refresh(float rateScore, int percentageScore, List<UserBean.RateTagBean> rateTagList) {
        if (ratingbar != null) {
            ratingbar.setRating(rateScore);
            scoreTv.setText(String.valueOf(percentageScore));
            // The rating row is hidden only when both values are zero; a score of 0 with a
            // percentage of 80 still shows it.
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
     * moreIv's selected state records whether the grid is expanded. Unselected means the first
     * TAG_LITTLE tags and the 查看更多 label; selected means every tag and 收起. Each tap flips the
     * label and the subset together.
     */
    private void unfold() {
        boolean selected = moreIv.isSelected();
        moreTv.setText(selected ? "查看更多" : "收起");
        moreIv.setSelected(!selected);
        rateTagAdapter.setNewData(getPartTag(!selected));
        rateTagAdapter.notifyDataSetChanged();
    }

    /**
     * When flag is true, every tag is returned. When collapsing more than TAG_LITTLE tags, the
     * first TAG_LITTLE are copied into a new list. Otherwise rateTags itself is returned (not a
     * copy), or an empty list when rateTags is null.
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
     * Clears the rows and notifies the adapter before refetching, so stale rows disappear at once,
     * then requests page 1 again.
     */
    public void loadFrist() {
        rateList.clear();
        rateAdapter.notifyDataSetChanged();
        pageIndex = 1;
        getData();
    }

    private void getData() {
        // Status codes as passed here: CODE_START while loading, CODE_SUCCEED after a non-empty
        // page, CODE_NONE when a page comes back empty, CODE_FAIL on failure.
        PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_START);
        // Requests 20 rows for pageIndex; the callback receives a success flag, a message and the
        // page data.
        UserHelper.getUserRate(mActivity, userId, pageIndex, 20, (it, msg, totalData) -> {
            if (it) {
                if (totalData != null && totalData.rows != null && totalData.rows.size() > 0) {
                    rateList.addAll(totalData.rows);
                    rateAdapter.notifyDataSetChanged();
                    PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_SUCCEED);

                } else {
                    ToastUtil.shortToast("没有更多数据了");
                    PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_NONE);
                }
                // Only the first page controls the empty view: no rows on page 1 shows it, and any
                // rows hide it. Empty later pages leave it unchanged.
                if (pageIndex == 1) {
                    emptyFl.setVisibility((totalData != null && totalData.rows != null && !totalData.rows.isEmpty()) ? View.GONE : View.VISIBLE);
                }
            } else {
                // On failure the callback's message is shown, pageIndex is left unchanged, and
                // rows already loaded stay in the list.
                ToastUtil.shortToast(msg);
                PageHelper.setPreloadStatus(preloadId, PageHelper.CODE_FAIL);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the preload registration tied to this view's list.
        PageHelper.cleanPreload(preloadId);
    }

    @Override
    public void onPreload() {
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        return null;
    }
}
