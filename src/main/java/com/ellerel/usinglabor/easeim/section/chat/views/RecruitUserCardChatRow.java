/*
 * Shows a chat message as a recruitment card. onSetUpView reads a JSON body and an applicant id
 * from the message's ext map, turns the body into a RecruitBean and passes it to inflaterItem,
 * which fills the views. Those views are looked up in onFindViewById, so they must be assigned
 * before inflaterItem runs. isSender is set by comparing the logged-in user with the applicant,
 * not from the message direction. A tap on the "more" area opens a bottom dialog with the full
 * list of items.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitItemBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.recruit.adapter.InfoConditionAdapter;
import com.ellerel.usinglabor.function.recruit.adapter.RecruitDescribeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 招募卡片
 */
public class RecruitUserCardChatRow extends EaseChatRow {
    private TextView directionTv;
    private TextView numTv;
    private ImageView coverIv;
    private TextView typeTv;
    private TextView classTv;
    private TextView durationTv;
    private ImageView avatarIv;
    private TextView nameTv;
    private TextView creditTv;
    private ProgressBar creditPb;
    private TextView locationCityTv;
    private TextView locationDistrictTv;
    private FrameLayout jobFl;
    /**
     * Sits inside jobFl, which is hidden when the bean has no tags.
     */
    private RecyclerView jobRv;
    /**
     * Shows at most two items as a preview; the full list is shown only in the dialog.
     */
    private RecyclerView desRv;
    private LinearLayout moreLl;

    public RecruitUserCardChatRow(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    public RecruitUserCardChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_user_card, this);
    }

    @Override
    protected void onFindViewById() {
        this.directionTv = findViewById(R.id.direction_tv);
        this.numTv = findViewById(R.id.num_tv);
        this.coverIv = findViewById(R.id.cover_iv);
        this.typeTv = findViewById(R.id.type_tv);
        this.classTv = findViewById(R.id.class_tv);
        this.durationTv = findViewById(R.id.duration_tv);
        this.avatarIv = findViewById(R.id.avatar_iv);
        this.nameTv = findViewById(R.id.name_tv);
        this.creditTv = findViewById(R.id.credit_tv);
        this.creditPb = findViewById(R.id.credit_pb);
        this.locationCityTv = findViewById(R.id.location_city_tv);
        this.locationDistrictTv = findViewById(R.id.location_district_tv);
        this.jobFl = findViewById(R.id.job_fl);
        this.jobRv = findViewById(R.id.job_rv);
        this.desRv = findViewById(R.id.des_rv);
        this.moreLl = findViewById(R.id.more_ll);
    }

    @Override
    protected void onSetUpView() {
        try {
            Map map = message.ext();
            // A missing "body" key throws here, and the catch below leaves the row unfilled.
            String body = map.get("body").toString();
            // A missing or non-numeric applicant id throws before isSender is updated, so the card
            // is not filled.
            long applyUserId = Long.parseLong(map.get("applyUserId").toString());
            // True only when the current login user is the applicant, so the direction label is
            // worded from that user's side.
            isSender = LoginHelper.getUserID() == applyUserId;
            // If toBean returns null, inflaterItem does nothing and the views keep their previous
            // content.
            inflaterItem(GsonUtils.toBean(body, RecruitBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inflaterItem(RecruitBean bean) {
        if (bean != null) {
            // Picks one of two labels depending on whether the current user is the applicant.
            this.directionTv.setText(isSender ? "我咨询的活" : "他咨询的活");
            this.numTv.setText(bean.workNumber);
            ImageLoadUtils.loadCornersImage(this.context, bean.coverImg, this.coverIv, 10);
            this.typeTv.setText(bean.getWorkType());
            this.classTv.setText(bean.getClassType());
            this.durationTv.setText(bean.months + "个月");
            ImageLoadUtils.loadHead(this.context, bean.getPublisherAvatar(), this.avatarIv);
            this.nameTv.setText(bean.getPublisherName());

            // The progress bar and the text both show the same creditValue.
            this.creditPb.setProgress(bean.creditValue);
            this.creditTv.setText(String.valueOf(bean.creditValue));
            this.locationCityTv.setText(bean.city);
            this.locationDistrictTv.setText(bean.district);
            // True only for a non-null, non-empty tag list; otherwise the frame is hidden and
            // jobRv gets no new adapter.
            boolean isJob = bean.tags != null && !bean.tags.isEmpty();
            this.jobFl.setVisibility(isJob ? VISIBLE : GONE);
            if (isJob) {
                jobRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this.context));
                jobRv.setAdapter(new InfoConditionAdapter(bean.tags));
            }
            // 招募描述
            if (bean.workItemList != null) {
                List<RecruitItemBean> list = new ArrayList<>();
                // Copies at most the first two items: five items give indices 0 and 1, one item
                // gives only index 0, and an empty list still sets an adapter with no rows.
                for (int i = 0; i < bean.workItemList.size() && i < 2; i++) {
                    list.add(bean.workItemList.get(i));
                }
                desRv.setLayoutManager(new LinearLayoutManager(this.context));
                RecruitDescribeAdapter detailsAdapter = new RecruitDescribeAdapter(list, false);
                desRv.setAdapter(detailsAdapter);
            }
            // The listener is set even when workItemList is null. The dialog receives the whole
            // list with the true flag, unlike the two-item preview built with false.
            this.moreLl.setOnClickListener(v -> {
                DialogUtils.showBottomRecruitItem(
                        context,
                        bean.title,
                        new RecruitDescribeAdapter(bean.workItemList, true));
            });
        }
    }

}
