/*
 * Offers export types for one project. Tapping a type checks that the project's name and dates
 * have loaded, checks a permission for some types and asks for a date or range. It then builds
 * request parameters and has ExportHelper write the spreadsheet into the temp cache, which opens
 * in X5PreviewActivity. initData fills prjName and the start and end year and month asynchronously
 * from the project's createTime and today, and onItemClick refuses to continue while any of them
 * is unset. Every request carries projectId, and each file name joins a date part, the project
 * name and a type label.
 */
package com.ellerel.usinglabor.function.export.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ExportHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.export.adapter.ExportAdapter;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;

import java.util.Date;
import java.util.HashMap;

public class ExportActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private ExportAdapter adapter;
    /**
     * start(Context) passes 0; the extra passes through ProjectHelper.checkProjectNo before it is
     * stored.
     */
    private long projectID;
    private String prjName;
    /**
     * These date fields stay null or 0 until initData's callback fills them, which onItemClick
     * checks.
     */
    private String startDate;
    private String endDate;
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, long projectID) {
        Intent starter = new Intent(context, ExportActivity.class);
        starter.putExtra("projectID", projectID);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
    }

    @Override
    protected void init() {
        initHeader("数据导出", true);
        initView();
        initData();
    }

    private void initData() {
        ProjectHelper.queryProjectBaseInfo(this, projectID, (success, message, bean) -> {
            // Only a successful reply with a non-empty createTime fills the fields. If parsing
            // fails part way, the later year and month fields stay 0, which still blocks exports.
            if (success && !TextUtils.isEmpty(bean.createTime)) {
                try {
                    // This local shadows the field and is copied into this.endDate below.
                    String endDate = StringUtils.getToday();
                    prjName = bean.name;
                    startDate = bean.createTime;
                    this.endDate = endDate;
                    startYear = Integer.parseInt(StringUtils.getYear(bean.createTime));
                    startMonth = Integer.parseInt(StringUtils.getMonth(bean.createTime));
                    endYear = Integer.parseInt(StringUtils.getYear(endDate));
                    endMonth = Integer.parseInt(StringUtils.getMonth(endDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.shortToast("未查询到数据，请退出重试");
            }
        });
    }

    private void initView() {
        adapter = new ExportAdapter();
        adapter.setOnItemClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
        // Each list value is an export type code, not a position. export_attend, export_salary and
        // export_roster require a permission; export_pay and export_day_work have no permission
        // check.
        if (startYear == 0 || startMonth == 0 || endYear == 0 || endMonth == 0 || TextUtils.isEmpty(prjName)) {
            ToastUtil.shortToast("未查询到数据，请稍后重试");
            return;
        }
        int index = adapter.getData().get(position);
        switch (index) {
            case ExportAdapter.export_attend:
                if (!PermitHelper.permitEnable("export-signin")) return;
                pickDateInfo(index);
                break;
            case ExportAdapter.export_salary:
                if (!PermitHelper.permitEnable("export-wages")) return;
                pickDateInfo(index);
                break;
            case ExportAdapter.export_pay:
                pickDateOne(index);
                break;
            case ExportAdapter.export_day_work:
                pickDateOneWork(index);
                break;
            case ExportAdapter.export_roster:
                if (!PermitHelper.permitEnable("export-userinfo")) return;
                // The roster needs no date: only projectId is sent, the preview time is empty, and
                // the file name starts with today's formatted date.
                exportData(index, "", HttpMap.getMap(params -> {
                    params.put("projectId", projectID);
                }), StringUtils.formatDate(StringUtils.getToday(), 2).concat("_").concat(prjName).concat("_花名册.xlsx"));
                break;
            default:
                break;
        }
    }

    /**
     * Range picker bounded by the project's start date and today; it sends startDate and endDate
     * and always names the file as a wages sheet, whatever the index.
     */
    private void pickDateTwo(int index) {
        DialogUtils.dateTwoPicker(this, -1, startDate, endDate, (type, selectStart, selectEnd) -> {
            MYLog.i(mTag, "pickDateTwo(ExportActivity.java:135)   (" + selectStart + " , " + selectEnd + ")");
            String fileName = StringUtils.formatDate(selectStart, 2).concat("-").concat(StringUtils.formatDate(selectEnd, 2)).concat("_").concat(prjName).concat("_工资表.xlsx");
            HashMap<String, Object> params = HttpMap.getMap(map -> {
                map.put("projectId", projectID);
            });
            params.put("startDate", selectStart);
            params.put("endDate", selectEnd);
            exportData(index, selectStart, params, fileName);
        });
    }

    private void pickDateInfo(int index) {
        // The dialog returns a range plus a sort mode and an all-users flag, sent as sortType and
        // showAllUsers.
        DialogUtils.showExport(this, startDate, endDate, (selectStart, selectEnd, mode, allUser) -> {
            HashMap<String, Object> params = HttpMap.getMap(map -> {
                map.put("projectId", projectID);
            });
            params.put("startDate", selectStart);
            params.put("endDate", selectEnd);
            params.put("sortType", mode);
            params.put("showAllUsers", allUser);

            // The file name is formatted as "<start>-<end>_<project>_<type>.xlsx" using formatDate
            // mode 2, and the type depends on the code: export_attend gives attendance,
            // export_salary gives wages.
            String fileName = StringUtils.formatDate(selectStart, 2).concat("-").concat(StringUtils.formatDate(selectEnd, 2));
            fileName = fileName.concat("_").concat(prjName);
            switch (index) {
                case ExportAdapter.export_attend:
                    fileName = fileName.concat("_考勤表.xlsx");
                    break;
                case ExportAdapter.export_salary:
                    fileName = fileName.concat("_工资表.xlsx");
                    break;
                // onItemClick sends only export_attend and export_salary here, so this generic
                // label is not reached from that path.
                default:
                    fileName = fileName.concat("_表格.xlsx");
                    break;
            }
            exportData(index, selectStart, params, fileName);
        });
    }

    private void pickDateOne(int index) {
        // The project's creation year and month and the current ones go to the picker as {start,
        // end} pairs.
        int[] years = new int[]{
                startYear,
                endYear
        };
        int[] months = new int[]{
                startMonth,
                endMonth
        };
        DialogUtils.showDatePickerAll(this, "", 2, null, years, months, selectedDay -> {
            HashMap<String, Object> params = HttpMap.getMap(map -> {
                map.put("projectId", projectID);
            });
            // A single chosen day is sent as workDay and also becomes the preview time.
            params.put("workDay", selectedDay);
            exportData(index, selectedDay, params, StringUtils.formatDate(selectedDay, 2).concat("_").concat(prjName).concat("_支付凭证表.xlsx"));
        });
    }

    private void pickDateOneWork(int index) {
        String today = DateUtil.dateToStrLongYMD(new Date());
        DialogUtils.datePicker(this, "", 3, today, null, null, selectedDay -> {
            HashMap<String, Object> params = HttpMap.getMap(map -> {
                map.put("projectId", projectID);
            });
            params.put("workDay", selectedDay);
            // Unlike the other exports, this file name uses selectedDay as returned, without
            // formatDate.
            exportData(index, selectedDay, params, selectedDay.concat("_").concat(prjName).concat("_施工日记.xlsx"));
        },null);
    }

    /**
     * Saves under Constants.TEMP_CACHE_PATH with fileName. On success it opens the file with
     * projectID, the export code and time, which is the chosen start day or empty for the roster;
     * on failure it shows the helper's message.
     */
    private void exportData(int index, String time, HashMap<String, Object> params, String fileName) {
        ExportHelper.export(this, index, params, Constants.TEMP_CACHE_PATH, fileName, (success, message, filePath) -> {
            if (success) X5PreviewActivity.startMoney(this, filePath, "Export", projectID, index, time);
            else ToastUtil.shortToast(message);
        });
    }
}
