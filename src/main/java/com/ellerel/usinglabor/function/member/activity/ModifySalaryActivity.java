/*
 * Lets a user change a worker's daily salary on a project: start passes projectId and userId,
 * initIntent reads them back, and init sets defaults (modify type index 0, effective date today)
 * before asking the server for the worker's current salary. The type and date pickers write
 * through pickModifyType and pickEffectiveDate, which keep modifyType and effectiveDate in step
 * with their labels. On confirm, modify checks the input, fetches the salary data again to get the
 * confirmation text, and sends the change only after the user agrees, closing the screen on
 * success.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ContractHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.member.adapter.ModifyTypeAdapter;

/**
 * 修改工资
 */
public class ModifySalaryActivity extends BaseActivity {
    @BindView(R.id.worker_name_tv)
    TextView workerNameTv;
    @BindView(R.id.modify_type_tv)
    TextView modifyTypeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.effective_date_tv)
    TextView effectiveDateTv;
    @BindView(R.id.salary_history_tv)
    TextView salaryHistoryTv;
    @BindView(R.id.salary_et)
    MYEditText salaryEt;

    private long projectId;
    private long userId;
    private int modifyType;
    private String effectiveDate;
    /**
     * Set once when the activity is created; it is both the default effective date and the
     * earliest date the picker allows.
     */
    private String today = StringUtils.getToday();

    public static void start(Context context, long projectId, long userId) {
        Intent intent = new Intent(context, ModifySalaryActivity.class);
        // The extra keys must match the ones initIntent reads.
        intent.putExtra("projectId", projectId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra reads back as 0 for either id.
        projectId = intent.getLongExtra("projectId", 0);
        userId = intent.getLongExtra("userId", 0);
    }

    @Override
    protected void init() {
        initHeader("修改工资", true, true);
        // The record screen is opened for the same project and worker.
        setRightTv("修改记录", true, v -> {
            ModifySalaryRecordActivity.start(context, projectId, userId);
        });
        headerLayout.setBackgroundColor(ConstantsColor.all_bg_color);
        salaryEt.setTextChangedListener(new MYEditText.EditTextWatcher(salaryEt, true) {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the entered amount at or below 99999999: typing 123456789 replaces the
                // text with 99999999 and shows a toast. If setting the text fires this watcher
                // again, 99999999 is not above the limit, so it stops there. Empty or non-integer
                // text makes parseInt throw, and the catch leaves the text unchanged.
                try {
                    if (Integer.parseInt(salaryEt.getText().toString()) > 99999999) {
                        salaryEt.setText("99999999");
                        ToastUtil.shortToast("最大99999999");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Defaults are set before the request so the labels are filled even if the salary query
        // fails.
        pickModifyType(0);
        pickEffectiveDate(today);
        initDate();
    }

    private void initDate() {
        // On failure only a toast is shown, and the labels keep their layout content.
        ContractHelper.contractQuerySalary(this, projectId, userId, (success, msg, result) -> {
            if (success) {
                inflatePage(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(UserBean result) {
        if (result != null) {
            workerNameTv.setText(result.getName());
            timeTv.setText(StringUtils.formatDate(result.joinTime, 1));
            // Casting to int drops any fractional part of payAmount before the per-day unit is
            // appended.
            salaryHistoryTv.setText((int) result.payAmount + "元/天");
        }

    }

    private void pickModifyType(int modifyType) {
        this.modifyType = modifyType;
        // modifyType must be a valid index into ModifyTypeAdapter.title, or this throws.
        modifyTypeTv.setText(ModifyTypeAdapter.title[modifyType]);
    }

    private void pickEffectiveDate(String date) {
        // The raw date is kept for the request and the picker; only the label shows the formatted
        // form.
        this.effectiveDate = date;
        effectiveDateTv.setText(StringUtils.formatDate(date, 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_salary;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @OnClick({R.id.modify_type_ll, R.id.effective_date_ll, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_type_ll:
                // The dialog gets the current type and the shown effective date text, and its pick
                // goes back through pickModifyType.
                DialogUtils.showBottomModifyType(this, modifyType, effectiveDateTv.getText().toString(), modifyType -> pickModifyType(modifyType));
                break;
            case R.id.effective_date_ll:
                // The picker starts at effectiveDate and is limited to dates from today to
                // 2099-12-30.
                DialogUtils.datePicker(this, null, 3, effectiveDate, today, "2099-12-30", d -> pickEffectiveDate(d), null);
                break;
            case R.id.confirm_tv:
                modify();
                break;
        }
    }

    private void modify() {
        try {
            if (TextUtils.isEmpty(effectiveDate)) {
                ToastUtil.shortToast("请先选择生效日期");
                return;
            }

            String salary = salaryEt.getText().toString();
            // Blank, zero or negative amounts are refused; text that parseDouble cannot read
            // throws and is swallowed by the catch below, so nothing happens.
            if (TextUtils.isEmpty(salary) || Double.parseDouble(salary) <= 0) {
                ToastUtil.shortToast("请填写调整后的工资");
                return;
            }

            // The salary is queried again only to get confirmText for the dialog; if this query
            // fails, no message is shown and nothing is sent. The callbacks run later, outside
            // this try, so the catch below does not cover them.
            ContractHelper.contractQuerySalary(this, projectId, userId, (success, msg, result) -> {
                if (success) {
                    DialogUtils.showTwoDialog(this, "", result.confirmText, new String[]{"否", "是"}, true, sure -> {
                        if (sure) {
                            // the server expects the modify type starting at 1
                            ContractHelper.salaryModify(this, projectId, userId, modifyType + 1, effectiveDate, Double.parseDouble(salary), (success1, msg1, result1) -> {
                                // The server message is shown either way; the screen closes only
                                // on success.
                                ToastUtil.shortToast(msg1);
                                if (success1) {
                                    finish();
                                }
                            });
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
