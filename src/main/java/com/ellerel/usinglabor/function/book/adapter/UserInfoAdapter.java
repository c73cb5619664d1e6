/*
 * Shows a user profile as a RecyclerView with two row types: a type-1 info card (avatar, name,
 * tags, certificates, location) and a type-2 card whose two tabs switch a ViewPager2 between an
 * experience fragment and an evaluation fragment. Binding a row stores its views in fields, so
 * scroll effects and tab switching act on the rows bound most recently. The host passes scroll
 * progress to dispatchScroll. That method shrinks the avatar and name, and pins and recolours the
 * tab bar once the info card has scrolled away. The adapter also exposes the list inside the
 * selected tab for nested scrolling, and reports tab picks to an optional listener.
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
import com.ellerel.usinglabor.function.book.activity.DangAnActivity;
import com.ellerel.usinglabor.function.book.fragment.EvaluateFragmentOld;
import com.ellerel.usinglabor.function.book.fragment.ExperienceFragmentOld;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends BaseMultiItemQuickAdapter<UserInfoAdapter.UserCardWrapBean, BaseViewHolder> implements FindNestedScrollRecyclerView {

    /**
     * Item types: TYPE_1 uses the info layout and TYPE_2 uses the tabbed pager layout.
     * UserCardWrapBean sorts by this value, so the info row comes before the pager row.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    //缩小用的
    private IntEvaluator evaluator = new IntEvaluator();

    /**
     * These info-card views are taken from the holder in bindInfo and replaced on each rebind.
     * They stay null until a type-1 row has been bound.
     */
    LinearLayout infoLl;
    FrameLayout avatarScrollFl;
    FrameLayout avatarFl;
    ImageView headIv;
    TextView nameTv;

    LinearLayout statusInfoLl;
    ImageView authFlagIv;
    TextView jobNumTv;
    TextView statusTv;

    TextView tvZhengShuCount;//证书个数
    TextView tvRenZheng;//是否认证


    /**
     * Measured heights, filled by the first global layout after bindInfo. While either one is
     * zero, dispatchScroll changes nothing and returns 0.
     */
    int scrollHeight;
    int avatarScrollHeight;

    //tab
    LinearLayout tabLl;
    /**
     * These tab views are set in bindViewPage. dispatchScroll reaches toggleTabTop, which uses
     * them without null checks, so a type-2 row must be bound before scrolling is dispatched.
     */
    View experienceIndicator;
    TextView experienceTv;
    View evaluateIndicator;
    TextView evaluateTv;

    /**
     * tabIndex is 0 for experience and 1 for evaluation. tabTop records whether the tab bar is
     * currently in its pinned, primary-coloured state.
     */
    private int tabIndex = 0;
    private boolean tabTop = false;
    private long userId;
    private String userName;
    private final BaseActivity activity;
    private ExperienceFragmentOld experienceFragment;
    private EvaluateFragmentOld evaluateFragment;
    private ChildRecyclerView mCurrentRecyclerView;

    /**
     * userId decides whether the edit-profile entry is shown. It is also passed to both fragments
     * and to DangAnActivity.
     */
    public UserInfoAdapter(BaseActivity activity, List<UserCardWrapBean> data, long userId) {
        super(data);
        addItemType(TYPE_1, R.layout.mode_user_card_info);
        addItemType(TYPE_2, R.layout.mode_user_card_vp);
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * Call this before the first type-2 bind, because userName reaches the experience fragment
     * only when the pager adapter is created.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * The ll_call click goes through the library's item-child click mechanism, so the host handles
     * it with its child click listener.
     */
    @Override
    protected void convert(final BaseViewHolder helper, UserCardWrapBean item) {
        final UserBean data = item.user;
        switch (helper.getItemViewType()) {
            case TYPE_1:
                bindInfo(helper, data);
                helper.addOnClickListener(R.id.ll_call);
                break;
            case TYPE_2:
                bindViewPage(helper, data);
                break;
        }
    }

    /**
     * 动画分发处理
     */
    public float dispatchScroll(int index, int offset) {
        // offsetPercent tracks the whole info card and drives the tab margin and colours;
        // scrollPercent tracks only the avatar area. Any index other than 0 means the info card is
        // fully scrolled away, so both are 1.
        float offsetPercent = 0f;
        float scrollPercent = 0f;
        if (scrollHeight != 0 && avatarScrollHeight != 0) {
            if (index == 0) {
                offsetPercent = Math.min(offset * 1f / scrollHeight, 1f);
                // The avatar finishes collapsing dp_34 earlier than the avatar area ends. For
                // example, with avatarScrollHeight = dp_34 + 100 and an offset of 50,
                // scrollPercent is 0.5.
                scrollPercent = Math.min(offset * 1f / (avatarScrollHeight - ConstantsColor.dp_34), 1f);
                scrollEffects(scrollPercent);
            } else {
                offsetPercent = 1f;
                scrollPercent = 1f;
            }

            if (index == 1) {
                ViewUtils.setViewMargins(tabLl, 0, ConstantsColor.dp_34, 0, 0);
            } else {
                // IntEvaluator returns start + fraction × (end − start), cast to int. With
                // scrollHeight 400 and offset 200, the tab bar gets half of dp_34 as its top
                // margin.
                int margin = evaluator.evaluate(offsetPercent, 0, ConstantsColor.dp_34);
                ViewUtils.setViewMargins(tabLl, 0, margin, 0, 0);
            }

            initTabLayout(offsetPercent);
        }
        // Returns the avatar collapse fraction so the caller can drive its own effects, such as a
        // toolbar.
        return scrollPercent;
    }


    /**
     * At fraction 1 the avatar and name are hidden. Below 1 they are shown and their sizes are
     * interpolated, so at 0.5 the avatar side sits midway between dp_72 and dp_29 and its left
     * margin midway between dp_16 and dp_39.
     */
    private void scrollEffects(float offsetPercent) {
        if (headIv != null) {
            if (offsetPercent == 1f) {
                headIv.setVisibility(View.GONE);
            } else {
                headIv.setVisibility(View.VISIBLE);
                int imgSize = evaluator.evaluate(offsetPercent, ConstantsColor.dp_72, ConstantsColor.dp_29);
                ViewGroup.LayoutParams headLayoutParams = headIv.getLayoutParams();
                headLayoutParams.width = imgSize;
                headLayoutParams.height = imgSize;
                if (headLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    int margin = evaluator.evaluate(offsetPercent, ConstantsColor.dp_16, ConstantsColor.dp_39);
                    ((ViewGroup.MarginLayoutParams) headLayoutParams).setMargins(margin, 0, 0, 0);
                }
                headIv.setLayoutParams(headLayoutParams);
            }
        }

        if (nameTv != null) {
            if (offsetPercent == 1f) {
                nameTv.setVisibility(View.GONE);
            } else {
                nameTv.setVisibility(View.VISIBLE);
                int fontSize = evaluator.evaluate(offsetPercent, ConstantsColor.dp_17, ConstantsColor.dp_15);
                // The dp_ constants are used here as raw pixel values, so the unit is set to PX to
                // avoid scaling them a second time.
                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

                ViewGroup.LayoutParams nameLayoutParams = nameTv.getLayoutParams();
                if (nameLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    int margin = evaluator.evaluate(offsetPercent, ConstantsColor.dp_98, ConstantsColor.dp_79);
                    ((ViewGroup.MarginLayoutParams) nameLayoutParams).setMargins(0, 0, 0, 0);
                }
                nameTv.setLayoutParams(nameLayoutParams);
            }
        }
    }

    /**
     * This switches state only when it changes, so the tab bar is not recoloured on every scroll
     * event. Pinned means a primary-colour bar with white text; otherwise the bar is white.
     */
    private void initTabLayout(float offsetPercent) {
        if (offsetPercent == 1f && !tabTop) {
            toggleTabTop(true);
            tabLl.setBackgroundColor(ConstantsColor.app_primary_color);
        }
        if (offsetPercent != 1f && tabTop) {
            toggleTabTop(false);
            tabLl.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * The flag is set before recolouring because getTabColor reads tabTop.
     */
    private void toggleTabTop(boolean isTop) {
        tabTop = isTop;
        experienceTv.setTextColor(getTabColor(0));
        evaluateTv.setTextColor(getTabColor(1));
    }

    /**
     * When pinned, the selected tab is white and the other is white_80. When not pinned, the
     * colours are hometab_p and content_color.
     */
    private int getTabColor(int index) {
        if (tabTop) {
            return tabIndex == index ? Color.WHITE : ConstantsColor.white_80;
        } else {
            return tabIndex == index ? ConstantsColor.hometab_p : ConstantsColor.content_color;
        }
    }

    /**
     * Applies tabIndex to the indicators, colours, sizes and bold style. The listener is notified
     * even when the tab views are not yet bound.
     */
    private void pickTab() {
        if (null != experienceIndicator && null != experienceTv && null != evaluateIndicator && null != evaluateTv) {
            experienceIndicator.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
            experienceTv.setTextColor(getTabColor(0));
            experienceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabIndex == 0 ? ConstantsColor.dp_15 : ConstantsColor.dp_13);
            ViewUtils.setBoldText(experienceTv, tabIndex == 0);

            evaluateIndicator.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
            evaluateTv.setTextColor(getTabColor(1));
            evaluateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabIndex == 1 ? ConstantsColor.dp_15 : ConstantsColor.dp_13);
            ViewUtils.setBoldText(evaluateTv, tabIndex == 1);
        }
        if (null != subTabChangeListener)
            subTabChangeListener.onSubTabChangeListener(tabIndex);
    }

    /**
     * 个人信息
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
        ImageView sex_iv = helper.getView(R.id.sex_iv);

        tvZhengShuCount = helper.getView(R.id.tvZhengShuCount);
        tvRenZheng = helper.getView(R.id.tvRenZheng);

        RecyclerView skillRecyclerView = helper.getView(R.id.skill_rv);

        // mContext is the adapter's context, supplied by the base library.
        ImageLoadUtils.loadHead(mContext, data.avatar, headIv);

        nameTv.setText(data.nickname);
        jobNumTv.setText("工号：" + data.workerNumber);
        authFlagIv.setSelected(data.isAuth());
        statusTv.setVisibility(View.GONE);


        // The skill adapter is created only when tags exist. Otherwise dataList stays empty and
        // the empty-skills text is shown further down.
        List dataList = new ArrayList<>();
        if (null != data.tags) {
            dataList.addAll(TagBean.transform(data.tags));
            SkillRvAdapter skillRvAdapter = new SkillRvAdapter(dataList, SkillRvAdapter.MODE_SHOW_CARD);
            skillRecyclerView.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mContext));
            skillRecyclerView.setAdapter(skillRvAdapter);
            // Stops the inner flexbox list from taking nested scroll from the outer profile list.
            skillRecyclerView.setNestedScrollingEnabled(false);
            skillRvAdapter.notifyDataSetChanged();
        }


        // Only the first project tag is shown. With no tags the text is cleared, so a recycled
        // view does not keep stale text.
        if (null != data.projectUserTag && data.projectUserTag.size() > 0) {
            helper.setText(R.id.tvGongZhong, data.projectUserTag.get(0));
        } else {
            helper.setText(R.id.tvGongZhong, "");
        }

        // When the list is null, the certificate count keeps whatever text it already had.
        if (null != data.userCertList) {
            tvZhengShuCount.setText(data.userCertList.size() + "个");
        }

        // Only the authenticated label is written. With no operation certificates, the text from
        // the layout or the previous bind remains.
        if (null != data.proOperationCertList && data.proOperationCertList.size() > 0) {
            tvRenZheng.setText("已认证");
        }


        sex_iv.setSelected(data.isFemale());
        // In this library, setGone(id, flag) shows the view when flag is true and hides it
        // otherwise. The edit-profile entry becomes visible only when the profile belongs to the
        // logged-in user.
        helper.setText(R.id.age_tv, data.age + "岁")
                .setText(R.id.sex_tv, data.getSexT())
                .setGone(R.id.sex_ll, !data.unknownSex())
                .setGone(R.id.skill_empty_tv, dataList.size() == 0)
                .setText(R.id.work_age_tv, data.workingYear + "年")
                .setText(R.id.edit_info_tv, "完善资料 " + ((int) data.userProfileRate) + "%")
                .setVisible(R.id.edit_info_ll, userId == LoginHelper.getUserID())
                .setText(R.id.remark_tv, "签名：" + (TextUtils.isEmpty(data.intro) ? "暂无内容" : data.intro))
                .setText(R.id.local_tv, data.getCity())
                .setGone(R.id.local_empty_tv, TextUtils.isEmpty(data.getCity()))
                .addOnClickListener(R.id.edit_info_ll)
                .addOnClickListener(R.id.tvRenZheng)
                .addOnClickListener(R.id.tvZhengShuCount);

        //获取高度
        infoLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measures once, then removes the listener, so later size changes to the info card
                // do not update these heights.
                scrollHeight = infoLl.getMeasuredHeight();
                avatarScrollHeight = avatarScrollFl.getMeasuredHeight();
                infoLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 经历和评价
     */
    private void bindViewPage(BaseViewHolder helper, UserBean data) {
        // Caches the tab views so dispatchScroll and pickTab can restyle them.
        experienceIndicator = helper.getView(R.id.experience_indicator);
        experienceTv = helper.getView(R.id.experience_tv);
        evaluateIndicator = helper.getView(R.id.evaluate_indicator);
        evaluateTv = helper.getView(R.id.evaluate_tv);
        tabLl = helper.getView(R.id.tab_ll);
        View experienceFl = helper.getView(R.id.experience_fl);
        View evaluateFl = helper.getView(R.id.evaluate_fl);
        View tvChaKan = helper.getView(R.id.tvChaKan);//查看
        ViewPager2 contentVp = helper.getView(R.id.content_vp);

        // tabIndex is set before pickTab so the colours reflect the new tab. setCurrentItem then
        // fires pageChangeCallback, which updates the current child list.
        experienceFl.setOnClickListener(v -> {
            tabIndex = 0;
            pickTab();
            contentVp.setCurrentItem(0);
        });
        evaluateFl.setOnClickListener(v -> {
            tabIndex = 1;
            pickTab();
            contentVp.setCurrentItem(1);
        });
        tvChaKan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DangAnActivity.start(mContext, userId);
            }

        });

        // The fragments and adapter are created only once per ViewPager2. Later binds push new
        // data into the existing fragments through refresh.
        if (contentVp.getAdapter() == null) {
            experienceFragment = ExperienceFragmentOld.newInstance(this.userId, this.userName, data.workExperienceList);
            evaluateFragment = EvaluateFragmentOld.newInstance(this.userId, data.rateScore, data.percentageScore, data.rateTagList);
            List fragments = new ArrayList<>();
            fragments.add(experienceFragment);
            fragments.add(evaluateFragment);
            // Swiping is disabled, so only the tab clicks change pages.
            contentVp.setUserInputEnabled(false);
            contentVp.setAdapter(new BaseVP2Adapter(activity, fragments));
            // A limit of 2 keeps both fragments alive, so either fragment's child list can be
            // returned after switching tabs.
            contentVp.setOffscreenPageLimit(fragments.size());
            contentVp.registerOnPageChangeCallback(pageChangeCallback);
        } else {
            //重新设置列表数据
            if (null != experienceFragment) {
                experienceFragment.refresh(data.workExperienceList);
            }
            if (null != evaluateFragment) {
                evaluateFragment.refresh(data.rateScore, data.percentageScore, data.rateTagList);
            }
        }

        // Re-applies the stored tab after every bind and jumps to it without animation.
        pickTab();
        setSubRecyclerView(tabIndex);
        contentVp.setCurrentItem(tabIndex, false);
    }

    /**
     * Keeps mCurrentRecyclerView in step with the page that is showing.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            setSubRecyclerView(position);
        }
    };

    /**
     * This also overwrites tabIndex. If the matching fragment is null, the previous list reference
     * is kept.
     */
    private void setSubRecyclerView(int position) {
        this.tabIndex = position;
        //设置当前选中的tab的列表
        if (tabIndex == 0) {
            if (null != experienceFragment) {
                mCurrentRecyclerView = experienceFragment.getCurrentChildRecyclerView();
            }
        } else {
            if (null != evaluateFragment) {
                mCurrentRecyclerView = evaluateFragment.getCurrentChildRecyclerView();
            }
        }

        MYLog.i("mTag", "onPageSelected 当前tab(" + position + ")  列表是 " + mCurrentRecyclerView);
    }

    /**
     * Used by the nested-scroll parent to find which inner list should receive the remaining
     * scroll.
     */
    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    public void setOnSubTabChangeListener(OnSubTabChangeListener subTabChangeListener) {
        this.subTabChangeListener = subTabChangeListener;
    }

    /**
     * Optional callback, invoked from pickTab with the selected tab index.
     */
    private OnSubTabChangeListener subTabChangeListener;

    public interface OnSubTabChangeListener {
        void onSubTabChangeListener(int selectTab);
    }


    /**
     * Pairs a row type with the same user data. compareTo subtracts the types, which for 1 and 2
     * puts the info card first.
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
            return this.type;
        }

        @Override
        public int compareTo(UserCardWrapBean other) {
            return getItemType() - other.getItemType();
        }
    }


}
