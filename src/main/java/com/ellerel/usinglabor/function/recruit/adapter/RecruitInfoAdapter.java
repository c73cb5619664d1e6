/*
 * Binds recruit posts into list cards: cover image with count, publisher avatar and name, credit
 * bar and score, work type, class, duration, city and district, and modify time. A closed post
 * (bean.isClose) switches almost every text colour, icon and background to the grey set and shows
 * the close icon. With pick set, each card shows a selection mark from bean.getSelected(), and the
 * cover and details taps do nothing. The details tap opens a bottom sheet listing the post's work
 * items through a RecruitDescribeAdapter in dialog mode. The chat tap opens a recruit conversation
 * with the publisher.
 */
package com.ellerel.usinglabor.function.recruit.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;
import com.ellerel.usinglabor.easeim.section.chat.activity.ChatActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class RecruitInfoAdapter extends MYBaseQuickAdapter<RecruitBean, BaseViewHolder> {

    /**
     * Used for resources, image loading and starting screens.
     */
    private final Activity activity;
    /**
     * Turns on the selection mark and turns off the cover and details taps.
     */
    private final boolean pick;
    /**
     * operate_fl is shown only when this is true.
     */
    private final boolean isWork;

    /**
     * The drawables are loaded once in the constructor and each row binds its own copy to swap the
     * credit bar colour.
     */
    private final Drawable progressbarGray;
    private final Drawable progressbarBlue;

    public RecruitInfoAdapter(Activity activity, List<RecruitBean> data, boolean pick, boolean isWork) {
        super(R.layout.item_recruit_info, data);
        this.activity = activity;
        this.pick = pick;
        this.isWork = isWork;
        progressbarGray = activity.getResources().getDrawable(R.drawable.shape_progressbar_gray);
        progressbarBlue = activity.getResources().getDrawable(R.drawable.shape_progressbar_blue3);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitBean bean) {
        int position = helper.getAbsoluteAdapterPosition();

        // Read once, so every colour and icon choice below uses the same closed state.
        boolean isCloseWork = bean.isClose();

        // pick_fl is only ever made visible; with pick false, the layout's default visibility
        // applies.
        if (pick) {
            helper.setVisible(R.id.pick_fl, true);
            View pickView = helper.getView(R.id.pick_iv);
            pickView.setSelected(bean.getSelected());
        }

        // Posts without images skip the cover, close-icon and count updates entirely.
        if (bean.imageList != null && bean.imageList.size() > 0) {
            ImageView coverIv = helper.getView(R.id.cover_iv);
            Object obj = coverIv.getTag();
            // The cover reloads only when its tag differs from this post's cover, which avoids
            // reloading the same image on rebinds. Both values are compared as strings.
            if (!TextUtils.equals(String.valueOf(bean.coverImg), String.valueOf(obj))) {
                ImageLoadUtils.loadCornersImage(activity, bean.coverImg, coverIv, 10);
                coverIv.setTag(String.valueOf(bean.coverImg));
            }
            // Three images, for example, show 查看 共3张.
            helper.setGone(R.id.close_iv, isCloseWork) /*关闭图标*/
                    .setText(R.id.cover_total_tv, "查看 共" + bean.imageList.size() + "张");
            helper.getView(R.id.cover_fl).setOnClickListener(v -> {
                // In pick mode the cover tap does nothing.
                if (!pick) {
                    PhotoActivity.start(activity, bean.imageList.toArray(new String[bean.imageList.size()]));
                }
            });

        }

        ImageView headIv = helper.getView(R.id.avatar_iv);
        ImageLoadUtils.loadHead(activity, bean.getPublisherAvatar(), headIv);

        ProgressBar creditPb = helper.getView(R.id.credit_pb);
        // creditValue drives both the bar's progress, measured against the bar's own max, and the
        // number shown in credit_tv.
        creditPb.setProgress(bean.creditValue);
        // Without newDrawable().mutate(), rows would share one drawable state, so one bar's
        // progress level could show on the others.
        creditPb.setProgressDrawable((isCloseWork ? progressbarGray : progressbarBlue).getConstantState().newDrawable().mutate());

        // Closed posts use hometab_n throughout. Open posts use hometab_p for most text, and
        // yellow_color_4 with yellow borders for type, class, duration and the more link. For
        // example, months 6 shows 6个月.
        helper.setText(R.id.num_tv, bean.workNumber) /*编号*/
                .setText(R.id.title_tv, bean.title) /*标题*/
                .setTextColor(R.id.title_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setTextColor(R.id.publisher_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setText(R.id.name_tv, bean.getPublisherName()) /*名称*/
                .setTextColor(R.id.name_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setTextColor(R.id.credit_title_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setText(R.id.credit_tv, String.valueOf(bean.creditValue)) /*信誉积分*/
                .setTextColor(R.id.credit_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setText(R.id.type_tv, bean.getWorkType()) /*用工类型*/
                .setTextColor(R.id.type_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.yellow_color_4)
                .setBackgroundRes(R.id.type_tv, isCloseWork ? R.drawable.shape_gray1_border_2 : R.drawable.shape_yellow_border1_2)
                .setText(R.id.class_tv, bean.getClassType())
                .setTextColor(R.id.class_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.yellow_color_4)
                .setBackgroundRes(R.id.class_tv, !isCloseWork ? R.drawable.shape_yellow_border1_2 : R.drawable.shape_gray1_border_2)
                .setText(R.id.duration_tv, bean.months + "个月") /*时间*/
                .setTextColor(R.id.duration_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.yellow_color_4)
                .setImageResource(R.id.location_iv, isCloseWork ? R.drawable.location_gray : R.drawable.location_black)
                .setText(R.id.location_city_tv, bean.city) /*城市*/
                .setTextColor(R.id.location_city_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setBackgroundColor(R.id.location_v, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setText(R.id.location_district_tv, bean.district) /*区县*/
                .setTextColor(R.id.location_district_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setTextColor(R.id.time_title_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setText(R.id.time_tv, StringUtils.formatTime2Server(bean.modifyTime, 2)) /*时间*/
                .setTextColor(R.id.time_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setTextColor(R.id.more_tv, isCloseWork ? ConstantsColor.hometab_n : ConstantsColor.yellow_color_4)
                .setImageResource(R.id.more_iv, isCloseWork ? R.drawable.arrows_down_gray : R.drawable.arrows_down_yellow)
                .setGone(R.id.operate_fl, isWork);


        // 查看详情
        helper.getView(R.id.more_ll).setOnClickListener(v -> {
            // In pick mode the details tap does nothing.
            if (pick) return;
            // The describe adapter runs with isDialog true, so its rows keep the full dialog
            // styling.
            DialogUtils.showBottomRecruitItem(activity, bean.title, new RecruitDescribeAdapter(bean.workItemList, true));
        });

        // 收藏
        helper.getView(R.id.collect_fl).setOnClickListener(v -> {

        });

        // 分享
        helper.getView(R.id.share_fl).setOnClickListener(v -> {

        });

        // 沟通
        helper.getView(R.id.communication_tv).setOnClickListener(v -> {
            // Chat needs a publisher. The publisher's user id is converted to an IM id and passed
            // with the post's workId.
            if (bean.createUser != null) {
                ChatActivity.startRecruit(activity, IMHelper.userId2IMId(bean.createUser.id), bean.workId);
            }
        });

    }
}
