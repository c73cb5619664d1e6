/*
 * Rates one worker within a project across four categories, each with its own star bar and tag
 * list. init wires the four bars and tag lists by index into the parallel scores, tagLists and
 * tagAdapters. It also loads the tag catalogue for rate type 4 in the background into tagMap,
 * keyed by category 1..4 and then by star. Moving a bar replaces that category's tags with the
 * catalogue entries for the new star count. Submit averages the non-zero scores and builds a
 * RatingUserBean with remark, anonymity and each category's tags. After a successful post it sends
 * RATING_USER_EVENT and closes.
 */
package com.ellerel.usinglabor.function.rating.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RatingHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RatingTagDBBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingUserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.rating.adapter.RatingTagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.wsj.library.AndRatingBar;

/**
 * 评价工友：在某个项目下按四类（RATING_TYPE_1..4）打星并选标签，可写备注、匿名，提交到 /sys/rate/add。
 */
public class RatingUserActivity extends BaseActivity {
    //组织评价个人
    private static final int RATE_TYPE_USER = 4;

    private long toUserId;
    private String toUserName;
    private String toUserAvatar;
    private long projectId;
    private String projectName;

    /**
     * Index i of barIds and rvIds is category i+1. scores, tagLists and tagAdapters use the same
     * index.
     */
    private final int[] barIds = {R.id.c1_arb, R.id.c2_arb, R.id.c3_arb, R.id.c4_arb};
    private final int[] rvIds = {R.id.c1_rv, R.id.c2_rv, R.id.c3_rv, R.id.c4_rv};
    /**
     * A value of 0 means the category has not been rated. Zeros are excluded from the average in
     * submit.
     */
    private final int[] scores = new int[4];
    private final List<List<RatingTagDBBean.RatingTagDIYBean>> tagLists = new ArrayList<>();
    private final List<RatingTagAdapter> tagAdapters = new ArrayList<>();
    //rateCategory - star - tags
    private Map<Integer, Map<Integer, List<RatingTagDBBean.RatingTagDIYBean>>> tagMap = new HashMap<>();
    private EditText contentEt;
    private CheckBox anonymousCb;

    public static void start(Context context, long toUserId, String toUserName, String toUserAvatar, long projectId, String projectName) {
        Intent intent = new Intent(context, RatingUserActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("toUserName", toUserName);
        intent.putExtra("toUserAvatar", toUserAvatar);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        toUserId = intent.getLongExtra("toUserId", 0);
        toUserName = intent.getStringExtra("toUserName");
        toUserAvatar = intent.getStringExtra("toUserAvatar");
        projectId = intent.getLongExtra("projectId", 0);
        projectName = intent.getStringExtra("projectName");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_user;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("评价", true, true);
        appendRightButton("提交", v -> submit());
        ImageLoadUtils.loadHead(this, toUserAvatar, (ImageView) findViewById(R.id.head_iv));
        ((TextView) findViewById(R.id.name_tv)).setText(toUserName);
        ((TextView) findViewById(R.id.prj_name_tv)).setText(projectName);
        contentEt = findViewById(R.id.content_et);
        anonymousCb = findViewById(R.id.anonymous_cb);
        for (int i = 0; i < 4; i++) {
            // Copied to a final local so each listener keeps its own category index.
            final int index = i;
            // This one list is both the adapter's data and the entry in tagLists. So when onRating
            // mutates tagLists.get(i), adapter i's content changes.
            List<RatingTagDBBean.RatingTagDIYBean> tags = new ArrayList<>();
            RatingTagAdapter tagAdapter = new RatingTagAdapter(tags, true);
            RecyclerView rv = findViewById(rvIds[i]);
            rv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
            rv.setAdapter(tagAdapter);
            tagLists.add(tags);
            tagAdapters.add(tagAdapter);
            AndRatingBar bar = findViewById(barIds[i]);
            // The float rating is cast to int, so a half star such as 3.5 becomes 3.
            bar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onRating(index, (int) rating));
        }
        RatingHelper.ratingTag(this, RATE_TYPE_USER, (success, desc, list) -> tagMap = RatingTagDBBean.parse2User(list));
    }

    /**
     * 换星级时换成该类该星级的标签，全部未选
     */
    private void onRating(int index, int score) {
        scores[index] = score;
        RatingTagAdapter tagAdapter = tagAdapters.get(index);
        tagAdapter.setStar(score);
        List<RatingTagDBBean.RatingTagDIYBean> tags = tagLists.get(index);
        tags.clear();
        // Categories in tagMap are 1-based, while the arrays are 0-based, hence index + 1.
        Map<Integer, List<RatingTagDBBean.RatingTagDIYBean>> starMap = tagMap.get(index + 1);
        // A score of 0, a category missing from the catalogue, or a star with no tags all leave
        // the list empty.
        if (score > 0 && starMap != null && starMap.get(score) != null) {
            for (RatingTagDBBean.RatingTagDIYBean bean : starMap.get(score)) {
                tags.add(bean.reset());
            }
        }
        // Notifies even when the list was only cleared, so the old tags disappear.
        tagAdapter.notifyDataSetChanged();
    }

    private void submit() {
        int total = 0;
        int count = 0;
        // Only rated categories count. Example: scores {5, 0, 3, 4} give total 12 and count 3, so
        // the average is 4.0.
        for (int score : scores) {
            if (score > 0) {
                total += score;
                count++;
            }
        }
        // At least one category must be rated before anything is sent.
        if (count == 0) {
            ToastUtil.shortToast("请选择评价星级");
            return;
        }
        RatingUserBean bean = new RatingUserBean();
        bean.toUserId = toUserId;
        bean.rateType = RATE_TYPE_USER;
        // The rating is attached to the project through relationId.
        bean.relationId = projectId;
        // Casting before dividing keeps the fraction. Example: {5, 4, 0, 0} gives 9 / 2 = 4.5
        // rather than 4.
        bean.score = (float) total / count;
        // Guards against a null Editable. The trimmed remark can be an empty string.
        bean.remark = contentEt.getText() != null ? contentEt.getText().toString().trim() : "";
        bean.anonymousFlag = anonymousCb.isChecked();
        // Each category's score is passed with the tags it currently shows. An unrated category
        // passes 0 and an empty list.
        bean.syncRatingTag(scores[0], tagLists.get(0), scores[1], tagLists.get(1),
                scores[2], tagLists.get(2), scores[3], tagLists.get(3));
        RatingHelper.addRatingUser(this, bean, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // 用户名片上的评价统计刷新
                EventBusUtils.post(new EventMessage<>(EventMessage.RATING_USER_EVENT));
                finish();
            }
        });
    }
}
