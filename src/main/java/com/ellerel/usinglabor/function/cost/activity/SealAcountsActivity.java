/*
 * Lets the user choose a period for a project, previews its income and expense entries with their
 * totals, and seals that period. A period comes from one of two sources: a radio preset, which
 * fills lockStartDate and lockEndDate and reloads through bookkeepingList, or two date pickers,
 * which fill the Calendar-suffixed pair and reload through bookkeepingListCalendar. Loading a
 * preset empties the picker pair, and each pick nulls one end of the preset pair, so lockCheck and
 * lockAdd choose whichever pair is complete, trying the picker pair first. Sealing asks the server
 * about overlap with existing seals, asks the user to confirm when there is overlap, then adds the
 * seal and opens the seal record list.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.BookBookkeepingListBean;
import com.ellerel.usinglabor.common.bean.newbean.BookkeepingBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.cost.adapter.BookkeepingListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//封账
public class SealAcountsActivity extends BaseActivity {

    /**
     * Read in init from the "projectID" extra, defaulting to 0.
     */
    private long projectId;
    private BookkeepingListAdapter outAdapter;
    private BookkeepingListAdapter inAdapter;

    @BindView(R.id.tvDate)
    TextView tvDate;            //账目周期
    @BindView(R.id.tvZhiChu)
    TextView tvZhiChu;          //支出
    @BindView(R.id.tvShouRu)
    TextView tvShouRu;          //收入
    @BindView(R.id.rvOut)
    RecyclerView rvOut;         //支出
    @BindView(R.id.rvIn)
    RecyclerView rvIn;          //收入
    @BindView(R.id.rb1)
    RadioButton rb1;            //上月
    @BindView(R.id.rb2)
    RadioButton rb2;            //前三个月
    @BindView(R.id.rb3)
    RadioButton rb3;            //半年
    @BindView(R.id.rb4)
    RadioButton rb4;            //本月
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * Computed once when the class is first initialized, not each time the screen opens; it is the
     * starting point of every preset range and is passed to both date pickers.
     */
    private static final String today = StringUtils.getToday();
    /**
     * Preset range written by the radio listener; a picker pick nulls one end, after which this
     * pair is incomplete and neither lockCheck nor lockAdd uses it.
     */
    private String lockStartDate; //所选开始日期
    private String lockEndDate; //所选截止日期

    /**
     * Raised around rg.clearCheck() so the checked-change callback fired by clearing returns early
     * instead of computing a preset range.
     */
    private boolean isClearCheck = false; //true 清除选中状态，false使用选中状态

    @BindView(R.id.date_start_tv)
    TextView dateStartTv;
    @BindView(R.id.date_end_tv)
    TextView dateEndTv;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;

    /**
     * Picker-chosen dates; bookkeepingList resets both to empty strings, so they hold values only
     * for picks made after the last preset load.
     */
    private String lockStartDateCalendar;
    private String lockEndDateCalendar;


    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, SealAcountsActivity.class);
        intent.putExtra("projectID", projectId);
        context.startActivity(intent);
    }

    @OnClick({R.id.llStart, R.id.llEnd, R.id.tvFengZhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llStart:
                // Both picker branches keep the same order: uncheck the preset with the listener
                // muted, show the date, null the matching preset end, store the pick, then reload.
                DialogUtils.datePicker(this, null, 3, null, null, today, new DialogUtils.StringCallBack() {
                    @Override
                    public void onResult(String data) {
                        // A cancelled or empty pick returns here and changes nothing.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        //选择过后需要清除单选按钮内容
                        isClearCheck = true;
                        rg.clearCheck();
                        isClearCheck = false;
                        dateStartTv.setText(data);

                        // Nulling this end leaves the preset pair incomplete, so a later seal can
                        // only use the picked dates.
                        lockStartDate = null;
                        lockStartDateCalendar = data;

                        // Queries only when the end date has also been picked; until then the
                        // previous list stays on screen.
                        bookkeepingListCalendar();
                    }
                }, null);
                break;
            case R.id.llEnd:
                DialogUtils.datePicker(this, null, 3, null, null, today, new DialogUtils.StringCallBack() {
                    @Override
                    public void onResult(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        //选择过后需要清除单选按钮内容
                        isClearCheck = true;
                        rg.clearCheck();
                        isClearCheck = false;
                        dateEndTv.setText(data);

                        lockEndDate = null;
                        lockEndDateCalendar = data;

                        bookkeepingListCalendar();
                    }
                }, null);
                break;

            // Sealing goes through lockCheck, which sends nothing when neither date pair is
            // complete.
            case R.id.tvFengZhang:              //封账
                lockCheck();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_acounts;
    }

    @Override
    protected void init() {
        initHeader("封账", true, true);

        setRightTv("封账记录", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SealAcountsListActivity.start(SealAcountsActivity.this, projectId);
            }
        });

        // The first bookkeepingList call below runs before any preset is checked, so it is sent
        // with both preset dates still null.
        projectId = getIntent().getLongExtra("projectID", 0);
        outAdapter = new BookkeepingListAdapter();
        inAdapter = new BookkeepingListAdapter();
        rvOut.setLayoutManager(new LinearLayoutManager(this));
        rvOut.setAdapter(outAdapter);
        outAdapter.setEmptyView(ViewUtils.getEmptyView(context, 0, rvOut, null));

        rvIn.setLayoutManager(new LinearLayoutManager(this));
        rvIn.setAdapter(inAdapter);
        inAdapter.setEmptyView(ViewUtils.getEmptyView(context, 0, rvIn, null));

        initListener();
        bookkeepingList();
    }

    private void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("TAG", "=====onCheckedChanged===" + checkedId);
                if (isClearCheck)
                    return;

                // The calendar is rebuilt from today on every change, and each case mutates it
                // step by step, so the order of the set and add calls decides the result.
                Calendar calendar = StringUtils.toCalendar(today, 3);

                Date date;
                switch (checkedId) {
                    // Worked case: from any day of month M, setting the 1st and stepping back one
                    // day gives the last day of M-1 (end); setting the 1st again gives the 1st of
                    // M-1 (start).
                    case R.id.rb1://上月1号～上月末
                        calendar.set(Calendar.DATE, 1);//设置为当月1号
                        calendar.add(Calendar.DATE, -1);//减去一天，上月最后1天
                        date = calendar.getTime();
                        lockEndDate = StringUtils.formatDate(date, 8);
                        calendar.set(Calendar.DATE, 1);
                        date = calendar.getTime();
                        lockStartDate = StringUtils.formatDate(date, 8);
                        bookkeepingList();
                        break;
                    // The end is the same as rb1; from the last day of M-1, going back two months
                    // and setting the 1st gives the 1st of M-3, so the range covers the three full
                    // months M-3 to M-1.
                    case R.id.rb2://三个月前1号～上月末
                        calendar.set(Calendar.DATE, 1);//设置为当月1号
                        calendar.add(Calendar.DATE, -1);//减去一天，上月最后1天
                        date = calendar.getTime();
                        lockEndDate = StringUtils.formatDate(date, 8);
                        calendar.add(Calendar.MONTH, -2);
                        calendar.set(Calendar.DATE, 1);
                        date = calendar.getTime();
                        lockStartDate = StringUtils.formatDate(date, 8);
                        bookkeepingList();
                        break;
                    // The end is today; the start is six months earlier, with the saved day of
                    // month set again after the month shift.
                    case R.id.rb3://半年前的今天～今天
                        int day = calendar.get(Calendar.DATE);//获取今天是几号
                        date = calendar.getTime();
                        lockEndDate = StringUtils.formatDate(date, 8);
                        calendar.add(Calendar.MONTH, -6);
                        calendar.set(Calendar.DATE, day);
                        date = calendar.getTime();
                        lockStartDate = StringUtils.formatDate(date, 8);
                        bookkeepingList();
                        break;
                    // The start is the 1st of the current month M; adding a month gives the 1st of
                    // M+1, and stepping back one day gives the last day of M, whether it has 28,
                    // 29, 30 or 31 days.
                    case R.id.rb4: //本月1号～本月最后一号
                        calendar.set(Calendar.DATE, 1);//设置为当月1号
                        date = calendar.getTime();
                        lockStartDate = StringUtils.formatDate(date, 8);

                        calendar.add(Calendar.MONTH, 1);//加一个月变成下个月1号
                        calendar.set(Calendar.DATE, 1);//这就得到了下个月的一个月一号
                        calendar.add(Calendar.DATE, -1);//减去一天，当前月最后一天
                        date = calendar.getTime();
                        lockEndDate = StringUtils.formatDate(date, 8);
                        bookkeepingList();
                        break;
                }
            }
        });
    }


    /**
     * 封账检查
     */
    private void lockCheck() {
        // The picker pair is used when both its dates are set, otherwise the preset pair; with
        // neither pair complete nothing is sent.
        if (!TextUtils.isEmpty(lockStartDateCalendar) && !TextUtils.isEmpty(lockEndDateCalendar)) {
            CostHelper.bookkeepingLockCheck(this, projectId, lockStartDateCalendar, lockEndDateCalendar, new PayHelper.BooleanCallBack() {
                @Override
                public void onResult(boolean success, String msg, boolean brst) {
                    // brst true means the range overlaps an existing seal; in that case the
                    // two-button dialog calls lockAdd only when the user chooses to continue.
                    if (!brst) //没有重叠的日期
                    {
                        //直接添加
                        lockAdd();
                    } else {
                        //弹框是否确定添加
                        DialogUtils.showTwoDialog(SealAcountsActivity.this,
                                "提示",
                                "所选时间段中有部分重叠日期在封账中，是否继续封账？",
                                new String[]{"取消", "继续"}, true,
                                new DialogUtils.BoolenCallBack() {
                                    @Override
                                    public void onResult(boolean choose) {
                                        if (choose) {
                                            lockAdd();
                                        }
                                    }
                                });
                    }
                }
            });
        } else if (!TextUtils.isEmpty(lockStartDate) && !TextUtils.isEmpty(lockEndDate)) {

            // Same check-then-confirm flow as above, applied to the preset range.
            CostHelper.bookkeepingLockCheck(this, projectId, lockStartDate, lockEndDate, new PayHelper.BooleanCallBack() {
                @Override
                public void onResult(boolean success, String msg, boolean brst) {
                    if (!brst) //没有重叠的日期
                    {
                        //直接添加
                        lockAdd();
                    } else {
                        //弹框是否确定添加
                        DialogUtils.showTwoDialog(SealAcountsActivity.this,
                                "提示?",
                                "所选时间段中有部分重叠日期在封账中，是否继续封账？",
                                new String[]{"取消", "继续"}, true,
                                new DialogUtils.BoolenCallBack() {
                                    @Override
                                    public void onResult(boolean choose) {
                                        if (choose) {
                                            lockAdd();
                                        }
                                    }
                                });
                    }
                }
            });

        }

    }


    /**
     * 添加封账
     */
    public void lockAdd() {
        // Chooses its date pair with the same precedence as lockCheck, so the range sent for
        // sealing matches the one that was checked unless the fields changed in between.
        if (!TextUtils.isEmpty(lockStartDateCalendar) && !TextUtils.isEmpty(lockEndDateCalendar)) {
            CostHelper.bookkeepingLockAdd(this, projectId, lockStartDateCalendar, lockEndDateCalendar, new StringCallback() {
                @Override
                public void onResult(boolean success, String msg, String res) {
                    // On success the seal record list opens; on failure the server message is
                    // toasted and this screen stays as it is.
                    if (success) {
                        SealAcountsListActivity.start(SealAcountsActivity.this, projectId);
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(lockStartDate) && !TextUtils.isEmpty(lockEndDate)) {
            CostHelper.bookkeepingLockAdd(this, projectId, lockStartDate, lockEndDate, new StringCallback() {
                @Override
                public void onResult(boolean success, String msg, String res) {
                    if (success) {
                        SealAcountsListActivity.start(SealAcountsActivity.this, projectId);
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                }
            });
        }
    }


    /**
     * 封账明细
     */
    public void bookkeepingList() {
        // Loading a preset range empties the picked dates and resets both picker labels to the
        // prompt, so the picker pair cannot take precedence over this preset in lockCheck.
        lockStartDateCalendar = "";
        lockEndDateCalendar = "";

        dateStartTv.setText("请选择日期");
        dateEndTv.setText("请选择日期");

        // Sends the preset pair, which is still null on the first load from init.
        CostHelper.bookkeepingList(this, projectId, lockStartDate, lockEndDate, new CostHelper.BookkeepingCallback() {
            @Override
            public void onResult(boolean success, String msg, BookkeepingBean res) {
                List<BookBookkeepingListBean> listIn = res.getBookkeepingInList();
                List<BookBookkeepingListBean> listOut = res.getBookkeepingOutList();
                // A null or empty list is swapped for an empty one, so the adapter shows its empty
                // view instead of keeping the previous period's rows.
                if (listIn != null && listIn.size() > 0) {
                    inAdapter.replaceData(listIn);
                } else {
                    inAdapter.replaceData(new ArrayList<>());
                }

                if (listOut != null && listOut.size() > 0) {
                    outAdapter.replaceData(listOut);
                } else {
                    outAdapter.replaceData(new ArrayList<>());
                }

                // Totals are shown by string concatenation as returned, without number formatting.
                tvZhiChu.setText(res.getTotalOutAmount() + "");
                tvShouRu.setText(res.getTotalInAmount() + "");
            }
        });
    }

    /**
     * 封账明细
     */
    public void bookkeepingListCalendar() {
        // Runs only when both picked dates exist; a single pick leaves the current list and totals
        // untouched.
        if (TextUtils.isEmpty(lockStartDateCalendar) || TextUtils.isEmpty(lockEndDateCalendar))
            return;
        CostHelper.bookkeepingList(this, projectId, lockStartDateCalendar, lockEndDateCalendar, new CostHelper.BookkeepingCallback() {
            @Override
            public void onResult(boolean success, String msg, BookkeepingBean res) {
                // Result handling matches bookkeepingList: empty or null lists clear the adapters,
                // and both totals are replaced.
                List<BookBookkeepingListBean> listIn = res.getBookkeepingInList();
                List<BookBookkeepingListBean> listOut = res.getBookkeepingOutList();
                if (listIn != null && listIn.size() > 0) {
                    inAdapter.replaceData(listIn);
                } else {
                    inAdapter.replaceData(new ArrayList<>());

                }
                if (listOut != null && listOut.size() > 0) {
                    outAdapter.replaceData(listOut);

                } else {
                    outAdapter.replaceData(new ArrayList<>());

                }
                tvZhiChu.setText(res.getTotalOutAmount() + "");
                tvShouRu.setText(res.getTotalInAmount() + "");
            }
        });
    }


    /**
     * 封账状态
     */
    public void bookkeepingLockFlag() {
        CostHelper.bookkeepingLockFlag(this, 128, new BooleanCallback() {
            @Override
            public void onResult(boolean success, String msg, Boolean res) {
            }
        });
    }
}
