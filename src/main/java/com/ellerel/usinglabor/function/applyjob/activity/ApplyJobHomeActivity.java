/*
 * Shows a screen with a paged, pull-to-refresh list of users and a row of filters: need type
 * (worker or team), recommended or nearby, and a job tag. Tapping a filter or getting a result
 * back from the tag picker or the constraint dialog updates the cur* fields and calls getData.
 * getData restyles the toggles from those fields, writes the job text and asks the PageHelper to
 * reload from the first page. Header controls close the screen, open the favorites list or start
 * the recruit publishing flow. init runs initView before building the PageHelper, so the helper
 * gets an adapter that already exists.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MyTextView;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobHomeWorkerAdapter;
import com.ellerel.usinglabor.function.recruit.activity.RecruitMineActivity;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ApplyJobHomeActivity extends BaseActivity implements PageHelper.PageRequest {
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.header_left_tv)
    MyTextView headerLeftTv;
    @BindView(R.id.favorites_tv)
    TextView favoritesTv;
    @BindView(R.id.recruit_tv)
    TextView recruitTv;
    @BindView(R.id.need_worker_v)
    View needWorkerV;
    @BindView(R.id.need_worker_tv)
    TextView needWorkerTv;
    @BindView(R.id.need_team_v)
    View needTeamV;
    @BindView(R.id.need_team_tv)
    TextView needTeamTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.job_ll)
    LinearLayout jobLl;
    @BindView(R.id.constraint_ll)
    LinearLayout constraintLl;
    @BindView(R.id.recommend_tv)
    TextView recommendTv;
    @BindView(R.id.nearby_tv)
    TextView nearbyTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Built in initView over userList and then given to the PageHelper together with the refresh
     * layout.
     */
    private ApplyJobHomeWorkerAdapter adapter;
    /**
     * Stays null until init has run, which getData checks before it asks for a reload.
     */
    private PageHelper pageHelper;

    public static final int NEED_WORKER = 1;
    public static final int NEED_TEAM = 2;

    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_NEARBY = 2;

    /**
     * These are the current filter selections that getData draws into the UI. They start as
     * worker, recommended and an empty job text.
     */
    private int curNeedType = NEED_WORKER;
    private long curCityId = 0L;
    private int curType = TYPE_RECOMMEND;
    private String curJob = "";

    /**
     * Holds a snapshot of pageLl taken each time the constraint filter is tapped, and getTopBitmap
     * returns it. It is null until that first tap.
     */
    private Bitmap topBitmap;

    public Bitmap getTopBitmap() {
        return topBitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyjob_home;
    }

    /**
     * Returning true subscribes this screen to the base class's event bus delivery, which ends up
     * in onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Starts the screen with a plain intent that carries no extras, so every filter begins at its
     * default.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyJobHomeActivity.class));
    }

    private List<UserBean> userList = new ArrayList<>();

    @Override
    protected void init() {
        // initView has to run first, because setView reads the adapter field and would otherwise
        // get null.
        initView();
        pageHelper = PageHelper.init()
                .setView(easylayout, adapter)
                .setRequest(this);
    }

    private void initView() {
        adapter = new ApplyJobHomeWorkerAdapter(userList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    @Override
    public void startPageRequest(PageHelper pageHelper, int pindex, int pageSize, int offset, int limit) {

    }

    /**
     * The selected option shows its indicator view and the 15 dp size, and the other option hides
     * its indicator with GONE and uses 13 dp. Both sizes are read as raw pixels because of
     * COMPLEX_UNIT_PX.
     */
    private void switchNeedUI(int needType) {
        needWorkerV.setVisibility(needType == NEED_WORKER ? View.VISIBLE : View.GONE);
        needWorkerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, needType == NEED_WORKER ? ConstantsColor.dp_15 : ConstantsColor.dp_13);
        needTeamV.setVisibility(needType == NEED_TEAM ? View.VISIBLE : View.GONE);
        needTeamTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, needType == NEED_TEAM ? ConstantsColor.dp_15 : ConstantsColor.dp_13);
    }

    private void switchTypeUI(int type) {
        // A resource id of 0 removes the background, so only the selected option keeps the gray
        // border.
        recommendTv.setBackgroundResource(type == TYPE_RECOMMEND ? R.drawable.shape_gray_border_14 : 0);
        nearbyTv.setBackgroundResource(type == TYPE_NEARBY ? R.drawable.shape_gray_border_14 : 0);
    }

    @Override
    public void onReceiveEvent(EventMessage e) {
        super.onReceiveEvent(e);
    }

    @Override
    public boolean enableAnimate() {
        return false;
    }

    /**
     * One handler serves every clickable view that is bound. The filter cases set a field and then
     * call getData. For example, tapping nearby sets curType to 2, and getData then moves the
     * border from recommendTv to nearbyTv and reloads.
     */
    @OnClick({R.id.header_left_iv, R.id.favorites_tv, R.id.recruit_tv, R.id.need_worker_tv, R.id.need_team_tv, R.id.city_ll, R.id.job_ll, R.id.constraint_ll, R.id.recommend_tv, R.id.nearby_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.favorites_tv:
                FavoritesWorkerActivity.start(this);
                break;
            case R.id.recruit_tv:
                RecruitMineActivity.publish(this,pageLl, false);
                break;
            case R.id.need_worker_tv:
                curNeedType = NEED_WORKER;
                getData();
                break;
            case R.id.need_team_tv:
                curNeedType = NEED_TEAM;
                getData();
                break;
            case R.id.city_ll:
                break;
            case R.id.job_ll:
                // The number 1 passed to the tag picker is its argument as given; the result is
                // read under TagPickDialogActivity.REQUEST_CODE below.
                TagPickDialogActivity.startForResult(this, 1, null);
                break;
            case R.id.constraint_ll:
                // The snapshot is captured from pageLl before the dialog starts, so getTopBitmap
                // returns the page as it looked when the dialog opened.
                topBitmap = ImageUtils.getViewBp(pageLl);
                ConstraintDialogActivity.star(this);
                break;
            case R.id.recommend_tv:
                curType = TYPE_RECOMMEND;
                getData();
                break;
            case R.id.nearby_tv:
                curType = TYPE_NEARBY;
                getData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the constraint dialog
            case 5101:
                if (ConstraintDialogActivity.parseConstraint(requestCode, resultCode, data) != null) {
                    getData();
                }
                break;
            // result of the job tag picker
            case TagPickDialogActivity.REQUEST_CODE:
                List<TagBean> list1 = TagPickDialogActivity.parseResult(requestCode, resultCode, data);
                if (list1 != null && list1.size() > 0) {
                    // Only the first picked tag is kept. If two tags come back, curJob becomes the
                    // first one's tag and the second is ignored.
                    curJob = list1.get(0).tag;
                    getData();
                }
                break;
        }
    }

    /**
     * The UI is redrawn from the fields even when pageHelper is null. The reload itself is skipped
     * in that case.
     */
    private void getData() {
        switchNeedUI(curNeedType);
        switchTypeUI(curType);
        jobTv.setText(curJob);
        if (pageHelper != null) {
            pageHelper.startLoadFrist();
        }
    }
}
