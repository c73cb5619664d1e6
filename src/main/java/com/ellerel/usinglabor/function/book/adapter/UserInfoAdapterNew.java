/*
 * Binds a user profile screen as a list of two item kinds: an info card with avatar, name, tags
 * and personal details, and a card holding a ViewPager2 of fragments under a tab bar. Binding
 * stores each card's views in adapter fields, so the scroll methods animate whichever views were
 * bound last, and the info card measures its heights once after layout. The host passes scroll
 * offsets to dispatchScroll, which shrinks the avatar and name, moves and recolours the tab bar,
 * and returns the collapse fraction. Page and tab changes keep tabIndex and the current child
 * RecyclerView in step, and getCurrentChildRecyclerView hands that list out.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.animation.IntEvaluator;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;
import com.ellerel.usinglabor.common.ui.nested.FindNestedScrollRecyclerView;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.fragment.EvaluateFragment;
import com.ellerel.usinglabor.function.book.fragment.ExperienceEvaluateFragment;
import com.ellerel.usinglabor.function.book.fragment.ExperienceFragment;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields hold only the most recently bound item of each type, so one adapter serves one
 * info card and one pager card.
 */
public class UserInfoAdapterNew extends BaseMultiItemQuickAdapter<UserInfoAdapterNew.UserCardWrapBean, BaseViewHolder> implements FindNestedScrollRecyclerView {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;//viewpager

    private final BaseActivity activity;
    /**
     * Shared interpolator: evaluate(f, a, b) returns (int)(a + f·(b − a)), used for every size and
     * margin step below.
     */
    private IntEvaluator evaluator = new IntEvaluator();

    LinearLayout infoLl;
    FrameLayout avatarScrollFl, avatarFl;
    ImageView headIv;
    TextView nameTv;
    LinearLayout statusInfoLl;
    ImageView authFlagIv;
    TextView jobNumTv;
    TextView statusTv;
    /**
     * Measured heights of the info card and its avatar area; both stay 0 until the first layout
     * pass after bindInfo, and dispatchScroll does nothing while either is 0.
     */
    int avatarScrollHeight, scrollHeight;

    View experienceIndicator;
    TextView experienceTv;
    View evaluateIndicator;
    TextView evaluateTv;
    LinearLayout tabLl;

    private long userId;
    /**
     * Selected tab, 0 for experience and 1 for evaluation; it also equals the ViewPager2 page.
     */
    private int tabIndex = 0;
    /**
     * True while the tab bar uses the collapsed colour scheme; changed only through toggleTabTop
     * so the text colours follow it.
     */
    private boolean tabTop = false;
    private ExperienceFragment experienceFragment;
    private EvaluateFragment evaluateFragment;
    private ExperienceEvaluateFragment experienceEvaluateFragment;
    /**
     * The inner list handed out by getCurrentChildRecyclerView; updated on page changes and in
     * bind.
     */
    private ChildRecyclerView mCurrentRecyclerView;

    /**
     * Registers one layout per item type; userId decides whether the edit-profile entry shows and
     * is passed on to the page fragments.
     */
    public UserInfoAdapterNew(BaseActivity activity, List<UserCardWrapBean> data, long userId) {
        super(data);
        addItemType(TYPE_1, R.layout.mode_user_card_info);
        addItemType(TYPE_2, R.layout.mode_user_card_vp_new);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCardWrapBean itemData) {
        // Dispatches on the type from UserCardWrapBean.getItemType; on the info card ll_call and,
        // in bindInfo, edit_info_ll are routed to the adapter's child-click listener.
        switch (helper.getItemViewType()) {
            case TYPE_1:
                bindInfo(helper, itemData.user);
                helper.addOnClickListener(R.id.ll_call);
                break;
            case TYPE_2:
                bindVP(helper, itemData.user);
                break;
        }
    }

    /**
     * Returns the avatar collapse fraction, or 0 before the heights are measured; once they are,
     * tabLl and the tab texts are used without null checks, so the pager card must be bound first.
     */
    public float dispatchScroll(int currentPos, int dy) {
        float progress = 0, progress2 = 0;
        if (scrollHeight != 0 && avatarScrollHeight != 0) {
            // any page other than the first counts as fully collapsed
            progress = 1;
            progress2 = 1;
            if (currentPos == 0) {
                // On the first item progress runs from 0 to 1 over the info card's height; dy
                // equal to half of scrollHeight gives 0.5, and anything larger is capped at 1.
                progress = Math.min(dy * 1.0f / scrollHeight, 1);
                // The avatar collapses over its area's height less dp_34, a shorter distance, so
                // it finishes while part of the card is still on screen.
                progress2 = Math.min(dy * 1.0f / (avatarScrollHeight - ConstantsColor.dp_34), 1);

                scrollEffects(progress2);
            }

            if (currentPos == 1) {
                // On the second item the tab bar keeps the full dp_34 top margin.
                ViewUtils.setViewMargins(tabLl, 0, ConstantsColor.dp_34, 0, ConstantsColor.dp_19);
            } else {
                // For the first item the top margin grows from 0 to dp_34 with progress; for later
                // items progress is 1, so it is dp_34 as well.
                int tabMt = evaluator.evaluate(progress, 0, ConstantsColor.dp_34);
                ViewUtils.setViewMargins(tabLl, 0, tabMt, 0, ConstantsColor.dp_19);
            }
            initTabLayout(progress);
        }
        return progress2;
    }

    /**
     * Each block is null-checked, so calls before bindInfo change nothing; at progress 1 the
     * avatar and name are hidden rather than resized.
     */
    private void scrollEffects(float progress) {
        if (headIv != null) {
            if (progress == 1) {
                headIv.setVisibility(View.GONE);
            } else {
                headIv.setVisibility(View.VISIBLE);

                // Avatar shrinks from dp_72 to dp_29 while its left margin grows from dp_16 to
                // dp_39; at progress 0.5 the width is the truncated midpoint of the two.
                int headWidth = (int) (evaluator.evaluate(progress, ConstantsColor.dp_72, ConstantsColor.dp_29));
                ViewGroup.LayoutParams headLp = headIv.getLayoutParams();
                headLp.width = headWidth;
                headLp.height = headWidth;
                if (headLp instanceof ViewGroup.MarginLayoutParams) {
                    int headMl = evaluator.evaluate(progress, ConstantsColor.dp_16, ConstantsColor.dp_39);
                    ((ViewGroup.MarginLayoutParams) headLp).setMargins(headMl, 0, 0, 0);
                }
                headIv.setLayoutParams(headLp);

            }
        }

        if (nameTv != null) {
            if (progress == 1) {
                nameTv.setVisibility(View.GONE);
            } else {
                nameTv.setVisibility(View.VISIBLE);

                int nameSize = (int) (evaluator.evaluate(progress, ConstantsColor.dp_17, ConstantsColor.dp_15));
                // COMPLEX_UNIT_PX makes the interpolated int a raw pixel size.
                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);

                ViewGroup.LayoutParams nameLp = nameTv.getLayoutParams();
                if (nameLp instanceof ViewGroup.MarginLayoutParams) {
                    int nameMl = evaluator.evaluate(progress, ConstantsColor.dp_98, ConstantsColor.dp_79);
                    ((ViewGroup.MarginLayoutParams) nameLp).setMargins(0, 0, 0, 0);
                }
                nameTv.setLayoutParams(nameLp);
            }
        }

        if (avatarFl != null) {
            ViewGroup.LayoutParams avatarFlLp = avatarFl.getLayoutParams();
            if (avatarFlLp instanceof ViewGroup.MarginLayoutParams) {
                // Bottom margin under the avatar frame shrinks from dp_19 to dp_2_5 as the card
                // collapses.
                int avatarFlMb = evaluator.evaluate(progress, ConstantsColor.dp_19, ConstantsColor.dp_2_5);
                ((ViewGroup.MarginLayoutParams) avatarFlLp).setMargins(0, 0, 0, avatarFlMb);
            }
            avatarFl.setLayoutParams(avatarFlLp);
        }

        if (statusInfoLl != null) {
            // The status row shows only during the first tenth of the collapse.
            statusInfoLl.setVisibility(progress < 0.1 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 头部伸缩
     *
     * @param progress
     */
    private void initTabLayout(float progress) {
        // Acts only on transitions into or out of the fully collapsed state, so repeated scroll
        // calls in the same state skip the recolour.
        if (progress == 1 && !tabTop) {
            toggleTabTop(true);
            tabLl.setBackgroundColor(ConstantsColor.app_primary_color);
        }

        if (progress != 1 && tabTop) {
            toggleTabTop(false);
            tabLl.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * The field must be set before recolouring, because getTabColor reads this.tabTop, not the
     * parameter.
     */
    private void toggleTabTop(boolean tabTop) {
        this.tabTop = tabTop;
        experienceTv.setTextColor(getTabColor(0));
        evaluateTv.setTextColor(getTabColor(1));
    }

    /**
     * Picks from four colours: selected or not, on the collapsed bar (white, white_80) or the
     * expanded one (hometab_p, content_color).
     */
    private int getTabColor(int index) {
        if (tabTop) {
            return tabIndex == index ? Color.WHITE : ConstantsColor.white_80;
        } else {
            return tabIndex == index ? ConstantsColor.hometab_p : ConstantsColor.content_color;
        }
    }

    /**
     * Restyles both tabs from tabIndex with indicator, colour, size (dp_15 selected, dp_13 not)
     * and bold; the listener is told of tabIndex even when the tab views are not bound.
     */
    private void pickTab() {
        if (experienceIndicator != null && experienceTv != null && evaluateIndicator != null && evaluateTv != null) {
            experienceIndicator.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
            experienceTv.setTextColor(getTabColor(0));
            experienceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabIndex == 0 ? ConstantsColor.dp_15 : ConstantsColor.dp_13);
            ViewUtils.setBoldText(experienceTv, tabIndex == 0);

            evaluateIndicator.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
            evaluateTv.setTextColor(getTabColor(1));
            evaluateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabIndex == 1 ? ConstantsColor.dp_15 : ConstantsColor.dp_13);
            ViewUtils.setBoldText(evaluateTv, tabIndex == 1);
        }
        if (subTabChangeListener != null) {
            subTabChangeListener.onSubTabChangeListener(tabIndex);
        }
    }

    /**
     * Stores the info card's views in fields so scrollEffects can animate them later.
     */
    private void bindInfo(BaseViewHolder helper, UserBean data) {
        infoLl = helper.getView(R.id.info_ll);
        avatarScrollFl = helper.getView(R.id.avatar_scroll_fl);

        avatarFl = helper.getView(R.id.avatar_fl);
        headIv = helper.getView(R.id.head_iv);

        nameTv = helper.getView(R.id.name_tv);
        statusInfoLl = helper.getView(R.id.status_info_ll);

        authFlagIv = helper.getView(R.id.auth_flag_iv);
        jobNumTv = helper.getView(R.id.job_num_tv);
        statusTv = helper.getView(R.id.status_tv);
        ImageView sexIv = helper.getView(R.id.sex_iv);

        RecyclerView skillRv = helper.getView(R.id.skill_rv);

        ImageLoadUtils.loadHead(mContext, data.avatar, headIv);
        nameTv.setText(data.nickname);
        jobNumTv.setText("工号：" + data.workerNumber);
        authFlagIv.setSelected(data.isAuth());
        statusTv.setVisibility(View.GONE);

        List<TagBean> tagList = new ArrayList<>();
        // The tag list is attached only when tags is non-null; an empty tagList then shows
        // skill_empty_tv.
        if (data.tags != null) {
            tagList.addAll(TagBean.transform(data.tags));
            SkillRvAdapter skillAdapter = new SkillRvAdapter(tagList, SkillRvAdapter.MODE_SHOW_CARD);
            skillRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mContext));
            skillRv.setAdapter(skillAdapter);
            skillRv.setNestedScrollingEnabled(false);
            skillAdapter.notifyDataSetChanged();
        }

        sexIv.setSelected(data.isFemale());

        // setGone shows the view when its flag is true: sex_ll appears only for a known sex,
        // local_empty_tv only without a city, and edit_info_ll is visible only on the logged-in
        // user's own profile.
        helper.setText(R.id.age_tv, data.age + "岁")
                .setText(R.id.sex_tv, data.getSexT())
                .setGone(R.id.sex_ll, !data.unknownSex())
                .setGone(R.id.skill_empty_tv, tagList.size() == 0)
                .setText(R.id.work_age_tv, data.workingYear + "年")
                .setText(R.id.edit_info_tv, "完善资料 " + (int) data.userProfileRate + "%")
                .setVisible(R.id.edit_info_ll, userId == LoginHelper.getUserID())
                .setText(R.id.remark_tv, "签名：" + (TextUtils.isEmpty(data.intro) ? "暂无内容" : data.intro))
                .setText(R.id.local_tv, data.getCity())
                .setGone(R.id.local_empty_tv, TextUtils.isEmpty(data.getCity()))
                .addOnClickListener(R.id.edit_info_ll);

        // Heights are read after layout because measured sizes are 0 during binding; the listener
        // removes itself, so it runs once per bind.
        infoLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollHeight = infoLl.getMeasuredHeight();
                avatarScrollHeight = avatarScrollFl.getMeasuredHeight();
                infoLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Two-tab variant with experience and evaluation fragments; swiping is disabled, so pages
     * change only through the tab clicks.
     */
    private void bindViewPage(BaseViewHolder helper, UserBean data) {
        experienceIndicator = helper.getView(R.id.experience_indicator);
        experienceTv = helper.getView(R.id.experience_tv);
        evaluateIndicator = helper.getView(R.id.evaluate_indicator);
        evaluateTv = helper.getView(R.id.evaluate_tv);
        tabLl = helper.getView(R.id.tab_ll);

        ViewPager2 contentVp = helper.getView(R.id.content_vp);

        helper.getView(R.id.experience_fl).setOnClickListener(v -> {
            tabIndex = 0;
            pickTab();
            contentVp.setCurrentItem(0);
        });

        helper.getView(R.id.evaluate_fl).setOnClickListener(v -> {
            tabIndex = 1;
            pickTab();
            contentVp.setCurrentItem(1);
        });

        // A recycled holder keeps its ViewPager2 adapter, so fragments are created and the
        // callback registered once; later binds push new data into the existing fragments.
        if (null == contentVp.getAdapter()) {
            experienceFragment = ExperienceFragment.newInstance(userId, data.workExperienceList);
            evaluateFragment = EvaluateFragment.newInstance(userId, data.rateScore, data.percentageScore, data.rateTagList);
            List fragmentList = new ArrayList<>();
            fragmentList.add(experienceFragment);
            fragmentList.add(evaluateFragment);
            contentVp.setUserInputEnabled(false);
            contentVp.setAdapter(new BaseVP2Adapter(activity, fragmentList));
            // Offscreen limit equals the page count, so every fragment stays alive and its child
            // list remains reachable.
            contentVp.setOffscreenPageLimit(fragmentList.size());
            contentVp.registerOnPageChangeCallback(pageChangeCallback);
        } else {
            if (experienceFragment != null) {
                experienceFragment.refresh(data.workExperienceList);
            }

            if (evaluateFragment != null) {
                evaluateFragment.refresh(data.rateScore, data.percentageScore, data.rateTagList);
            }
        }

        // Re-applies the stored tab without animation, so a rebind keeps the chosen tab.
        pickTab();
        setSubRecyclerView(tabIndex);
        contentVp.setCurrentItem(tabIndex, false);
    }

    /**
     * Single-page variant used by convert: one combined fragment receives the user in a
     * one-element list, the evaluation tab is hidden and the selection is forced back to tab 0.
     */
    private void bindVP(BaseViewHolder helper, UserBean data) {
        MYLog.e("evex", "==bindVp==");
        List<UserBean> tempList = new ArrayList<>();
        tempList.add(data);

        experienceIndicator = helper.getView(R.id.experience_indicator);
        experienceTv = helper.getView(R.id.experience_tv);
        evaluateIndicator = helper.getView(R.id.evaluate_indicator);
        evaluateTv = helper.getView(R.id.evaluate_tv);
        tabLl = helper.getView(R.id.tab_ll);
        ViewPager2 contentVp = helper.getView(R.id.content_vp);
        helper.getView(R.id.experience_fl).setOnClickListener(v -> {
            tabIndex = 0;
            pickTab();
            contentVp.setCurrentItem(0);
        });
        // setGone with false hides the evaluation tab.
        helper.setGone(R.id.evaluate_fl, false);

        if (null == contentVp.getAdapter()) {
            experienceEvaluateFragment = ExperienceEvaluateFragment.newInstance(userId, tempList);
            List fragmentList = new ArrayList<>();
            fragmentList.add(experienceEvaluateFragment);
            contentVp.setUserInputEnabled(false);
            contentVp.setAdapter(new BaseVP2Adapter(activity, fragmentList));
            contentVp.setOffscreenPageLimit(fragmentList.size());
            contentVp.registerOnPageChangeCallback(pageChangeCallback);
        } else {
            if (experienceEvaluateFragment != null) {
                experienceEvaluateFragment.refresh(tempList);
            }
        }

        tabIndex = 0;
        pickTab();
        setSubRecyclerView(tabIndex);
        contentVp.setCurrentItem(tabIndex, false);
    }

    /**
     * Shows the user directly in a ChildRecyclerView instead of a pager and makes that list the
     * one handed out for nested scrolling.
     */
    private void bind(BaseViewHolder helper, UserBean data) {
        List list = new ArrayList();
        list.add(data);
        ChildRecyclerView contentRv = helper.getView(R.id.content_rv);
        ExperienceEvaluateAdapter adapter = new ExperienceEvaluateAdapter(userId);
        contentRv.setLayoutManager(new LinearLayoutManager(mContext));
        contentRv.setAdapter(adapter);
        adapter.replaceData(list);

        mCurrentRecyclerView = contentRv;
    }

    /**
     * Keeps tabIndex and mCurrentRecyclerView in step when the pager changes page, including calls
     * to setCurrentItem.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            setSubRecyclerView(position);
        }
    };

    /**
     * For page 0 the combined fragment, when present, overrides the experience fragment; if no
     * matching fragment exists the previous list is kept.
     */
    private void setSubRecyclerView(int position) {
        tabIndex = position;
        if (position == 0) {
            if (experienceFragment != null) {
                mCurrentRecyclerView = experienceFragment.getCurrentChildRecyclerView();
            }

            if (experienceEvaluateFragment != null) {
                mCurrentRecyclerView = experienceEvaluateFragment.getCurrentChildRecyclerView();
            }
        } else {
            if (evaluateFragment != null) {
                mCurrentRecyclerView = evaluateFragment.getCurrentChildRecyclerView();
            }
        }
        MYLog.i("mTag", "onPageSelected 当前tab(" + position + ")  列表是 " + mCurrentRecyclerView);
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        MYLog.i("mTag", "当前列表是 " + mCurrentRecyclerView);
        return mCurrentRecyclerView;
    }

    /**
     * Optional; notified with tabIndex on every pickTab call.
     */
    private OnSubTabChangeListener subTabChangeListener;

    public void setOnSubTabChangeListener(OnSubTabChangeListener subTabChangeListener) {
        this.subTabChangeListener = subTabChangeListener;
    }

    public interface OnSubTabChangeListener {
        void onSubTabChangeListener(int position);
    }

    /**
     * Wraps a user with the item type that selects its layout.
     */
    public static class UserCardWrapBean implements MultiItemEntity, Comparable<UserCardWrapBean> {
        public int type;
        public UserBean user;

        public UserCardWrapBean(int type, UserBean user) {
            this.type = type;
            this.user = user;
        }

        @Override
        public int getItemType() {
            return type;
        }

        @Override
        public int compareTo(UserCardWrapBean o) {
            // Orders by ascending type, so sorting places the info card before the pager card;
            // subtraction cannot overflow for these small type values.
            return getItemType() - o.getItemType();
        }
    }
}
