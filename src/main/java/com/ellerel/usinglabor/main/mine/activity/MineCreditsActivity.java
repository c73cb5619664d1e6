/*
 * Displays the user's credit score above two task lists, newbie and daily, both filled from one
 * server call. initViewData runs on every onResume and on each REFRESH_CREDITS_TASK_CHANGE event.
 * Its callback stores the response in pageData, sorts the tasks into the two lists the adapters
 * are bound to, and compares the tasks from the previous load with the new ones to decide whether
 * to show a points dialog. Because the adapters hold the two final lists themselves, the lists are
 * cleared and refilled in place rather than replaced.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CreditHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CreditPageBean;
import com.ellerel.usinglabor.common.utils.CustomDecoration;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.main.mine.adapter.CommissionAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MineCreditsActivity extends BaseActivity {
    /**
     * 当前积分
     */
    private TextView currentCreditsTv;
    /**
     * 新手任务
     */
    private final List<CreditPageBean.GrowthTaskListBean> mNewbieCommissionList = new ArrayList<>();
    /**
     * 日常任务
     */
    private final List<CreditPageBean.GrowthTaskListBean> mDailyCommissionList = new ArrayList<>();
    private RecyclerView newbieComRv;
    private RecyclerView dailyComRv;
    private ImageView detailedCreditInfoBgIv;
    private CommissionAdapter newbieAdapter;
    private CommissionAdapter dailyAdapter;
    /**
     * Null until the first successful load; the detail button and compartmentalizeCommissions both
     * return early while it is null.
     */
    private CreditPageBean pageData;

    public static void start(Context context) {
        Intent intent = new Intent(context, MineCreditsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_credits;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return false;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("我的工分", true, false);
        setHeaderBG(0);
        currentCreditsTv = findViewById(R.id.current_credit_tv);
        newbieComRv = findViewById(R.id.newbie_commission_rv);
        dailyComRv = findViewById(R.id.daily_commission_rv);
        detailedCreditInfoBgIv = findViewById(R.id.credits_detail_iv);

        // The adapters receive the final list objects, which is why later refreshes refill those
        // same lists.
        newbieAdapter = new CommissionAdapter(mNewbieCommissionList);
        dailyAdapter = new CommissionAdapter(mDailyCommissionList);

        newbieComRv.setLayoutManager(new UnscrollableLayoutManager(this));
        dailyComRv.setLayoutManager(new UnscrollableLayoutManager(this));

        newbieComRv.setAdapter(newbieAdapter);
        dailyComRv.setAdapter(dailyAdapter);

        // 分割线
        final CustomDecoration dividingLine = new CustomDecoration(this, RecyclerView.VERTICAL, false);
        // requireNonNull makes a missing drawable fail here instead of later inside the
        // decoration.
        dividingLine.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.color.division_line)));
        newbieComRv.addItemDecoration(dividingLine);
        dailyComRv.addItemDecoration(dividingLine);

        // 空视图
        newbieAdapter.initEmptyView(this, newbieComRv);
        dailyAdapter.initEmptyView(this, dailyComRv);

        detailedCreditInfoBgIv.setOnClickListener(view -> {
            // A tap before the first successful load does nothing, because there is no score to
            // pass on yet.
            if (pageData == null) {
                return;
            }
            Intent intent = new Intent(this, CreditStatementActivity.class);
            // The statement screen receives the current score under the "currentCredit" key.
            intent.putExtra("currentCredit",pageData.currentScore);
            startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up task changes made on other screens, and the same
        // shared lists are rebuilt each time.
        initViewData();
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        switch (eventMessage.code) {
            case EventMessage.REFRESH_CREDITS_TASK_CHANGE:
                initViewData();
                break;
        }
    }

    /**
     * 初始化页面
     */
    private void initViewData() {
        CreditHelper.getCommissionInfo(this, (success, msg, data) -> {
            if (success) {
                pageData = new CreditPageBean(data);
                // 明细按工分生成位置分隔
                compartmentalizeCommissions();

                runOnUiThread(() -> {
                    String commissionTvText = String.valueOf(data.currentScore);
                    currentCreditsTv.setText(commissionTvText);
                });

                newbieAdapter.notifyDataSetChanged();
                dailyAdapter.notifyDataSetChanged();
            } else {
                // The failure message is appended straight after "Failed", with no separator.
                ToastUtil.longToast("Failed" + msg);
            }
        });
    }

    /**
     * 明细按工分生成位置分隔
     */
    private void compartmentalizeCommissions() {
        if (pageData == null) {
            return;
        }
        // The lists from the last load are copied before they are cleared, so compareList can see
        // the old and new state side by side. On the first load the copy is empty, so no dialog
        // appears.
        List<CreditPageBean.GrowthTaskListBean> tempList = new ArrayList<>();

        tempList.addAll(mNewbieCommissionList);
        tempList.addAll(mDailyCommissionList);

        mNewbieCommissionList.clear();
        mDailyCommissionList.clear();

        for (CreditPageBean.GrowthTaskListBean commission : pageData.growthTaskList) {
            // Tasks whose taskType is neither 1 nor 2 go into neither list, but they still take
            // part in the comparison below.
            if (commission.taskType == 1) {
                // 新手任务
                mNewbieCommissionList.add(commission);
            } else if (commission.taskType == 2) {
                // 日常任务
                mDailyCommissionList.add(commission);
            }
        }

        compareList(tempList, pageData.growthTaskList);
    }

    /**
     * 在刷新工分信息时，若当前工分相比之前工分改变，则弹窗提示
     */
    private void compareList(List<CreditPageBean.GrowthTaskListBean> previousList, List<CreditPageBean.GrowthTaskListBean> newList) {
        // Returns without comparing if either side is null or empty.
        if (previousList == null || previousList.size() <= 0 || newList == null || newList.size() <= 0) {
            return;
        }
        // Each previous task is matched to the first new task with the same taskId. A limited task
        // (count above 0) counts as changed when finishCount differs, for example 1 before and 2
        // now. An unlimited task counts as changed when its enable flag went from true to false.
        // The first change found shows the dialog and ends the method, so at most one dialog
        // appears per refresh.
        for (CreditPageBean.GrowthTaskListBean previous : previousList) {
            for (CreditPageBean.GrowthTaskListBean newest : newList) {
                if (previous.taskId.equals(newest.taskId)) {
                    //限次任务按完成次数判断
                    if(previous.count > 0) {
                        if (previous.finishCount != newest.finishCount) {
                            showScoreNewly(previous);
                            return;
                        }
                    }else{
                        //不限次任务按开关状态判断
                        if(previous.opLabelInfo.enable && !newest.opLabelInfo.enable){
                            showScoreNewly(previous);
                            return;
                        }
                    }
                    // 只比较第一个相同 taskId 的任务
                    break;
                }
            }
        }
    }

    private void showScoreNewly(CreditPageBean.GrowthTaskListBean previous) {
        // The dialog shows the previous entry's score and is skipped when that score is zero or
        // negative.
        if (previous != null && previous.score > 0) {
            DialogUtils.showCreditTask(this, previous.score);
        }
    }

    /**
     * LinearLayoutManager whose canScrollVertically returns false, so each task RecyclerView never
     * scrolls vertically by itself.
     */
    static class UnscrollableLayoutManager extends LinearLayoutManager {
        public UnscrollableLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

}
