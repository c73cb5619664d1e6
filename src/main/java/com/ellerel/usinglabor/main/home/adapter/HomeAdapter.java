/*
 * Binds the home list's three row kinds: an ad banner, a hot-project banner and dynamic activity
 * entries. convert dispatches on the holder's view type and binds only when the item is of the
 * matching bean class. Any exception while binding is printed and swallowed. Each banner row keeps
 * its pager adapter in fields, along with the list and Banner view it was built for, so rebinding
 * the same data only notifies the existing adapter. Dynamic rows load the avatar, fill the texts
 * and route taps to a user screen or a project screen.
 */
package com.ellerel.usinglabor.main.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.HomeADWrapBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeDynamicInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeHotWrapBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeMultiItemEntity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.main.home.fragment.HomeFragment;
import com.ellerel.usinglabor.project.activity.ProjectQueryActivity;
import com.ellerel.usinglabor.project.adapter.BannerADAdapter;
import com.ellerel.usinglabor.project.adapter.BannerHotAdapter;
import com.to.aboomy.pager2banner.Banner;

import java.util.List;

/**
 * 首页多类型列表适配器（广告、热门、动态）
 */

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * View type keys. HomeFragment compares entities' getItemType against these, and
     * BaseMultiItemQuickAdapter picks the layout registered for the returned value.
     */
    public final static int TYPE_AD = 1;
    public final static int TYPE_HOT = 2;
    public final static int TYPE_DYNAMIC = 3;

    private final Activity mActivity;
    private final HomeFragment homeFragment;
    //Banner
    private BannerADAdapter bannerADAdapter;
    private BannerHotAdapter bannerHotAdapter;
    // List and Banner view each banner adapter was last attached to
    private Object bannerADSource;
    private Banner bannerADView;
    private Object bannerHotSource;
    private Banner bannerHotView;

    /**
     * Registers one row layout per view type; convert switches on the same three constants.
     */
    public HomeAdapter(Activity activity, HomeFragment homeFragment, List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(TYPE_AD, R.layout.item_home_ad);
        addItemType(TYPE_HOT, R.layout.item_home_hot);
        addItemType(TYPE_DYNAMIC, R.layout.item_dynamic);
        this.mActivity = activity;
        this.homeFragment = homeFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // A failing bind leaves the row as far as it got, instead of letting the exception escape
        // the RecyclerView's bind.
        try {
            switch (helper.getItemViewType()) {
                case TYPE_AD:
                    // Because of the instanceof guard, a row whose type is TYPE_AD but whose item
                    // is another class is left unbound.
                    if (item instanceof HomeADWrapBean) bindADView(helper, (HomeADWrapBean) item);
                    break;
                case TYPE_HOT:
                    if (item instanceof HomeHotWrapBean)
                        bindHotView(helper, (HomeHotWrapBean) item);
                    break;
                case TYPE_DYNAMIC:
                    if (item instanceof HomeDynamicInfoBean)
                        bindDynamicView(helper, (HomeDynamicInfoBean) item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindADView(BaseViewHolder helper, final HomeADWrapBean item) {
        // The banner adapter is rebuilt when the item's bannerADList or the bound Banner view
        // changes; otherwise binds only notify it.
        Banner banner = helper.getView(R.id.banner_ad);
        // Both checks are by reference. A new list object with identical contents forces a
        // rebuild, while changes made inside the same list keep the adapter and rely on the notify
        // below.
        if (bannerADAdapter == null || bannerADSource != item.bannerADList || bannerADView != banner) {
            bannerADAdapter = new BannerADAdapter(item.bannerADList);
            bannerADSource = item.bannerADList;
            bannerADView = banner;
            // Only the ad banner gets an indicator; its auto-turn interval comes from Constants.
            banner.setIndicator(ViewUtils.getIndicator(mActivity))
                    .setAutoTurningTime(Constants.BANNER_AD_INTERVAL)
                    .setAdapter(bannerADAdapter);
        }
        // Runs on every bind, including right after a rebuild, so the pager shows the list's
        // current contents.
        if (bannerADAdapter != null) bannerADAdapter.notifyDataSetChanged();
    }

    private void bindHotView(BaseViewHolder helper, final HomeHotWrapBean item) {
        // Same setup as the ad banner: the adapter is rebuilt when bannerHotList or the bound
        // Banner view changes, and otherwise rebinding only refreshes that list.
        Banner banner = helper.getView(R.id.banner_hot);
        if (bannerHotAdapter == null || bannerHotSource != item.bannerHotList || bannerHotView != banner) {
            bannerHotAdapter = new BannerHotAdapter(item.bannerHotList);
            bannerHotSource = item.bannerHotList;
            bannerHotView = banner;
            banner.setAutoTurningTime(Constants.BANNER_HOT_INTERVAL)
                    .setAdapter(bannerHotAdapter);
        }
        if (bannerHotAdapter != null) bannerHotAdapter.notifyDataSetChanged();
    }

    private void bindDynamicView(BaseViewHolder helper, final HomeDynamicInfoBean item) {
        // The click listeners below are reassigned on every bind, so a recycled holder never keeps
        // a previous item's targets.
        helper.setIsRecyclable(true);
        final ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        // The operate text goes through StringUtils.changeColor with the <b> and </b> markers and
        // app_minor_color, and createTime goes through getTimeShowString.
        helper.setText(R.id.dynamic_user_tv, item.realName)
                .setText(R.id.dynamic_behavior_tv, StringUtils.changeColor(item.operate, "<b>", "</b>", ConstantsColor.app_minor_color))
                .setText(R.id.dynamic_prj_tv, item.projectName)
                .setText(R.id.time_tv, StringUtils.getTimeShowString(item.createTime, true));
        //点击
        View.OnClickListener details = v -> {
            int id = v.getId();
            // One listener serves three views and branches on the clicked id: the avatar opens the
            // user's info, and the behavior and project texts open the project.
            if (id == R.id.head_iv) {
                UserInfoActivity.start(mContext, item.userId);
            } else {
                // A projectId of 0 is treated as no project, so tapping those two texts then does
                // nothing.
                if (item.projectId != 0) ProjectQueryActivity.start(mContext, item.projectId);
            }
        };
        headIv.setOnClickListener(details);
        helper.getView(R.id.dynamic_behavior_tv).setOnClickListener(details);
        helper.getView(R.id.dynamic_prj_tv).setOnClickListener(details);
    }
}
