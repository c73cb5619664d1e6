/*
 * Chat row that shows a job posting card carried in the message's ext map. The layout is inflated
 * and the views are bound before onSetUpView, which would otherwise dereference null fields.
 * onSetUpView reads the JSON string under "body" and the "applyUserId" entry, decides whether the
 * logged-in user is the applicant, and parses the JSON into a RecruitBean. inflaterItem then fills
 * the card. Tags appear in a flexbox list, at most two work items are shown inline, and tapping
 * "more" opens a bottom dialog with all of them.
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

public class RecruitCardChatRow extends EaseChatRow {

    /**
     * Bound once in onFindViewById and reused on every onSetUpView.
     */
    private TextView directionTv, numTv, typeTv, classTv, nameTv, durationTv, creditTv, locationCityTv, locationDistrictTv;
    private ImageView coverIv, avatarIv;
    private ProgressBar creditPb;
    private LinearLayout moreLl;
    private FrameLayout jobFl;
    private RecyclerView jobRv, desRv;

    public RecruitCardChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    public RecruitCardChatRow(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_recruit_card, this);
    }

    @Override
    protected void onFindViewById() {
        directionTv = findViewById(R.id.direction_tv);
        numTv = findViewById(R.id.num_tv);
        coverIv = findViewById(R.id.cover_iv);
        typeTv = findViewById(R.id.type_tv);
        classTv = findViewById(R.id.class_tv);
        durationTv = findViewById(R.id.duration_tv);
        avatarIv = findViewById(R.id.avatar_iv);
        nameTv = findViewById(R.id.name_tv);
        creditTv = findViewById(R.id.credit_tv);
        creditPb = findViewById(R.id.credit_pb);
        locationCityTv = findViewById(R.id.location_city_tv);
        locationDistrictTv = findViewById(R.id.location_district_tv);
        jobFl = findViewById(R.id.job_fl);
        jobRv = findViewById(R.id.job_rv);
        desRv = findViewById(R.id.des_rv);
        moreLl = findViewById(R.id.more_ll);
    }

    @Override
    protected void onSetUpView() {
        try {
            //获取消息扩展字段
            Map<String, Object> extMsg = message.ext();
            //获取扩展消息
            String extJson = extMsg.get("body").toString();
            long applyUserId = Long.parseLong(extMsg.get("applyUserId").toString());
            // Replaces the base class's isSender flag: it is true only when the applicant id
            // equals the logged-in user's id, and it chooses the heading text in inflaterItem.
            isSender = LoginHelper.getUserID() == applyUserId;
            RecruitBean recruit = GsonUtils.toBean(extJson, RecruitBean.class);
            inflaterItem(recruit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inflaterItem(RecruitBean item) {
        // Nothing is drawn for a null bean.
        if (item == null) {
            return;
        }
        directionTv.setText(isSender ? "我咨询的活" : "他咨询的活");
        numTv.setText(item.workNumber);
        ImageLoadUtils.loadCornersImage(context, item.coverImg, coverIv, 10);
        typeTv.setText(item.getWorkType());
        classTv.setText(item.getClassType());
        // months is concatenated as is, so a value of 3 shows as "3个月".
        durationTv.setText(item.months + "个月");
        ImageLoadUtils.loadHead(context, item.getPublisherAvatar(), avatarIv);
        nameTv.setText(item.getPublisherName());
        // creditValue drives both the bar and the number; ProgressBar clamps values outside its
        // range, while the label shows the raw number.
        creditPb.setProgress(item.creditValue);
        creditTv.setText(String.valueOf(item.creditValue));
        locationCityTv.setText(item.city);
        locationDistrictTv.setText(item.district);
        // The tag section is hidden for null or empty tags, and an adapter is created only when
        // tags exist.
        boolean hasJob = item.tags != null && !item.tags.isEmpty();
        jobFl.setVisibility(hasJob ? VISIBLE : GONE);
        if (hasJob) {
            jobRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(context));
            jobRv.setAdapter(new InfoConditionAdapter(item.tags));
        }
        // Only indices 0 and 1 are copied, so a list of five items shows two inline, although the
        // loop still walks the whole list. When workItemList is null, the description list is not
        // touched and keeps any adapter it already had.
        if (item.workItemList != null) {
            List<RecruitItemBean> recruitItemList = new ArrayList<>();
            for (int i = 0; i < item.workItemList.size(); i++) {
                if (i < 2) {
                    recruitItemList.add(item.workItemList.get(i));
                }
            }
            desRv.setLayoutManager(new LinearLayoutManager(context));
            desRv.setAdapter(new RecruitDescribeAdapter(recruitItemList, false));
        }
        // The listener is replaced on every setup, so it always captures the current item. Each
        // tap builds a fresh adapter over the full workItemList for the dialog.
        moreLl.setOnClickListener(v -> DialogUtils.showBottomRecruitItem(context, item.title, new RecruitDescribeAdapter(item.workItemList, true)));
    }
}
