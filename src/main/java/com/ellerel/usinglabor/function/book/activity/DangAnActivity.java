/*
 * Shows one user's profile: a header with name, age, working years, trade, skill tags, certificate
 * count, verification mark and avatar, above a paged list of work experiences. The user id comes
 * from the intent. init builds the list adapter, attaches the header and starts the user request.
 * Only a successful user response triggers the first experience page. Later pages are fetched when
 * a row's expand control is tapped, and they append to the same shared list that backs the
 * adapter.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkExperienceBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthAddActivity;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthListActivity;
import com.ellerel.usinglabor.function.book.adapter.WorkExperienceAdapter;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;
import com.ellerel.usinglabor.function.watermark.activity.my.BigImageActivity;

import java.util.ArrayList;
import java.util.List;

public class DangAnActivity extends BaseActivity {

    @BindView(R.id.rvDangAn)
    RecyclerView rvDangAn;

    /**
     * Created in init before initHeader runs, because initHeader attaches its header view to this
     * adapter.
     */
    private WorkExperienceAdapter experienceAdapter;
    /**
     * Accumulates rows from every loaded page; the adapter is built over this list and refreshed
     * with it after each page.
     */
    private List<WorkExperienceBean> workExperienceList = new ArrayList<>();
    TextView tvName;
    TextView tvGongZhong;
    TextView tvYear;
    TextView tvWorkYear;
    RecyclerView skillRv;
    TextView tvZhengShuCount;
    TextView tvProjectCount;
    ImageView ivHeader;
    /**
     * Next page to request; starts at 1 and advances only after a successful load, so after a
     * failure the same page is requested again.
     */
    private int pageNum = 1;
    /**
     * Read from the intent extra, 0 when absent; compared with the logged-in user's id to tell
     * whether this is the viewer's own profile.
     */
    private long userId;
    /**
     * Null until the user request succeeds; the certificate click handlers return early while it
     * is null.
     */
    private UserBean userBean;
    ImageView tvShiMIng;

    public static void start(Context context, Long userId) {
        Intent starter = new Intent(context, DangAnActivity.class);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        userId = intent.getLongExtra("userId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dang_an;
    }

    @Override
    protected void init() {
        initHeader("我的档案", true);

        // The adapter must exist before initHeader, which adds the header to it and then fills
        // that header asynchronously.
        rvDangAn.setLayoutManager(new LinearLayoutManager(this));
        experienceAdapter = new WorkExperienceAdapter(userId, workExperienceList);
        rvDangAn.setAdapter(experienceAdapter);
        initHeader();
        initListener();

    }

    private void initHeader() {
        // Inflated without a parent, then added as the adapter's header so it scrolls with the
        // experience rows; the field lookups below read from this view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_dang_an, null);
        experienceAdapter.addHeaderView(headerView);
        tvName = headerView.findViewById(R.id.tvName);
        tvGongZhong = headerView.findViewById(R.id.tvGongZhong);
        tvYear = headerView.findViewById(R.id.tvYear);
        tvWorkYear = headerView.findViewById(R.id.tvWorkYear);
        skillRv = headerView.findViewById(R.id.skill_rv);
        tvZhengShuCount = headerView.findViewById(R.id.tvZhengShuCount);
        tvProjectCount = headerView.findViewById(R.id.tvProjectCount);
        ivHeader = headerView.findViewById(R.id.ivHeader);
        tvShiMIng = headerView.findViewById(R.id.auth_flag_iv);
        // The callback fills every header field on success and only then calls getData, so no
        // experience page loads if the user cannot be read; on failure the message is toasted and
        // the header keeps its layout defaults.
        UserHelper.getUserNew(this, userId, true, false, (status, msg, body) -> {
            if (status) {
                userBean = body;
                // 名字
                tvName.setText(!TextUtils.isEmpty(userBean.realName) ? userBean.realName :
                        userBean.nickname);
                // 年龄
                tvYear.setText("" + userBean.age);
                // 工龄
                tvWorkYear.setText("" + userBean.workingYear);
                // 工种
                String gongZhong = "无";
                // The first project tag is the trade shown; a null or empty tag list leaves the
                // placeholder.
                if (userBean.projectUserTag != null && userBean.projectUserTag.size() > 0) {
                    gongZhong = userBean.projectUserTag.get(0);
                }
                tvGongZhong.setText(gongZhong);
                // 技能
                List<TagBean> tags = new ArrayList<>();
                // Skill chips are wired only for a non-null tags list, laid out as wrapping chips
                // by the flexbox manager with nested scrolling off inside the outer list.
                if (userBean.tags != null) {
                    tags.addAll(TagBean.transform(userBean.tags));

                    SkillRvAdapter adapter = new SkillRvAdapter(tags, SkillRvAdapter.MODE_SHOW_CARD);
                    skillRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
                    skillRv.setAdapter(adapter);
                    skillRv.setNestedScrollingEnabled(false);
                    adapter.notifyDataSetChanged();
                }
                // 证书数量
                if (userBean.userCertList != null) {
                    // Left as the layout default when the certificate list is null.
                    tvZhengShuCount.setText("" + userBean.userCertList.size());
                }
                // 是否实名
                tvShiMIng.setSelected(userBean.isAuth());
                // 头像
                ImageLoadUtils.loadHead(this, userBean.avatar, ivHeader);
                getData();
            } else {
                ToastUtil.shortToast(msg);
            }
        });

        // userBean is null until the user request succeeds, so a tap before then is ignored.
        tvZhengShuCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) {
                    return;
                }
                // Same rules as the sibling handler: the add screen only for a null list or the
                // logged-in user's empty list; the last flag marks the logged-in user's profile.
                if (userBean.userCertList == null || (userBean.userCertList.size() == 0 && userId == LoginHelper.getUserID())) {
                    JobAuthAddActivity.start(DangAnActivity.this, 0L);
                } else {
                    // For example, another user's profile with zero certificates skips the add
                    // branch and opens the list with the own-profile flag false.
                    JobAuthListActivity.start(DangAnActivity.this,new ArrayList<>(),userBean.id,userId == LoginHelper.getUserID());
                }
            }
        });

        // A second header view that leads to the same certificate screens under the same checks.
        TextView tvZhengShuCountCahKan = headerView.findViewById(R.id.tvZhengShuCountCahKan);
        tvZhengShuCountCahKan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) {
                    return;
                }
                if (userBean.userCertList == null || (userBean.userCertList.size() == 0 && userId == LoginHelper.getUserID())) {
                    JobAuthAddActivity.start(DangAnActivity.this, 0L);
                } else {
                    JobAuthListActivity.start(DangAnActivity.this,new ArrayList<>(),userBean.id,userId == LoginHelper.getUserID());
                }
            }
        });
    }

    private void initListener() {
        // Child views are told apart by id; taps on any other child id do nothing.
        experienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rvShiCao:
                        // 实操认证详情
                        HandsCertDetailActivity.start(DangAnActivity.this,
                                experienceAdapter.getItem(position).projectId,
                                experienceAdapter.getItem(position).projectName,
                                userId,
                                !TextUtils.isEmpty(userBean.realName) ? userBean.realName :
                                        userBean.nickname);
                        break;
                    case R.id.llIv:
                        // Opens the row's album image URLs, starting at index 0.
                        BigImageActivity.start(DangAnActivity.this, experienceAdapter.getItem(position).workAlbum.attachmentUrlList, 0);
                        break;
                    case R.id.cb_expand:
                        // Loads the next page and appends it; rows already shown stay in place.
                        getData();
                        break;
                }
            }
        });

    }

    /**
     * Requests page pageNum of this user's work experience. On success the rows are appended to
     * workExperienceList, the adapter is refreshed with that list, pageNum moves on, and the
     * project count shows the server total rather than the rows loaded so far. If a page held 10
     * of 25 rows, the first call would show 25 and leave pageNum at 2.
     */
    private void getData() {
        UserHelper.getUserWorker(this, userId, pageNum, new ObjectCallback<TotalBean<WorkExperienceBean>>() {
            @Override
            public void onResult(boolean status, String msg, TotalBean<WorkExperienceBean> body) {
                if (status) {
                    workExperienceList.addAll(body.rows);
                    experienceAdapter.replaceData(workExperienceList);
                    pageNum++;
                    tvProjectCount.setText("" + body.total);
                } else {
                    ToastUtil.shortToast(msg);
                }
            }
        });

    }
}
