/*
 * Shows a project's attendance summary as two tabs, "today" and "before", in a ViewPager2 that
 * cannot be swiped. The activity fetches attendance for one date through
 * SummaryHelper.summarySubPrjAttend, writes that date onto the returned bean, and hands the same
 * bean to both tab fragments. The first load uses today's date. Later loads run whenever an event
 * bus message of type REQUEST_SUMMARY_ATTEND_DATE arrives carrying a String date. Entry goes
 * through start, which refuses a zero project ID.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SummaryHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.summary.fragment.SummaryAttendBeforeFragment;
import com.ellerel.usinglabor.function.summary.fragment.SummaryAttendTodayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤
 */
public class SummaryAttendActivity extends BaseActivity {

    @BindView(R.id.today_tv)
    TextView todayTv;
    @BindView(R.id.before_tv)
    TextView beforeTv;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;

    private SummaryAttendTodayFragment todayFragment;
    private SummaryAttendBeforeFragment beforeFragment;

    private long projectID;

    /**
     * A zero projectID only shows a toast and the screen does not open. Otherwise the ID travels
     * under the key "projectID", which initIntent reads back.
     */
    public static void start(Context context, long projectID) {
        if (projectID == 0) {
            ToastUtil.shortToast("项目编号为空");
        } else {
            Intent intent = new Intent(context, SummaryAttendActivity.class);
            intent.putExtra("projectID", projectID);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // Falls back to 0 when the extra is absent, which can only happen if the activity is
        // launched without going through start.
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opting into the event bus is what delivers the date requests handled in onReceiveEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary_attend;
    }

    @Override
    protected void init() {
        initHeader("考勤", true);
        // initView must run before initData, because handleData pushes results into the fragments
        // created there.
        initView();
        initData(StringUtils.getToday());
    }

    private void initView() {
        headerLayout.setBackgroundColor(Color.TRANSPARENT);

        List<Fragment> fragments = new ArrayList<>();
        // The fragments are kept in fields as well as in the list so handleData can reach them.
        // Index 0 is today and index 1 is before, matching the positions switchPage uses.
        fragments.add(todayFragment = SummaryAttendTodayFragment.newInstance(projectID));
        fragments.add(beforeFragment = SummaryAttendBeforeFragment.newInstance(projectID));
        // With swiping off, the tab TextViews are the only way to change pages.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        // A limit of 1 keeps the non-visible page of the two alive, so both fragments exist to
        // receive data.
        contentVp.setOffscreenPageLimit(1);

        switchPage(0);
    }

    private void initData(String date) {
        // On success the requested date is stamped onto the bean before dispatch. On failure only
        // the message is toasted and the fragments keep whatever they last showed.
        SummaryHelper.summarySubPrjAttend(this, projectID, date, (success, msg, bean) -> {
            if (success) {
                handleData(bean.setDate(date));
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Both fragments get the same bean and each picks what it needs. The null checks skip a
     * fragment that has not been created yet.
     */
    private void handleData(SummaryAttendBean bean) {
        if (todayFragment != null) {
            todayFragment.handleData(bean);
        }
        if (beforeFragment != null) {
            beforeFragment.handleData(bean);
        }
    }

    @OnClick({R.id.today_tv, R.id.before_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.today_tv:
                switchPage(0);
                break;
            case R.id.before_tv:
                switchPage(1);
                break;
            default:
                break;
        }
    }

    /**
     * Tab highlight follows the position. For example, 1 deselects todayTv, selects beforeTv and
     * shows page 1.
     */
    private void switchPage(int position) {
        todayTv.setSelected(position == 0);
        beforeTv.setSelected(position == 1);
        contentVp.setCurrentItem(position);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        switch (event.code) {
            case EventMessage.REQUEST_SUMMARY_ATTEND_DATE:
                // Events whose data is not a String are ignored. A String is taken as the date for
                // a fresh request whose result refills both fragments.
                if (event.data instanceof String) {
                    initData(String.valueOf(event.data));
                }
                break;
            default:
                break;
        }
    }
}
