/*
 * Collects export filters in a dialog screen and turns them into an Excel export. start passes the
 * category bean as JSON; initIntent parses it back, and its start and end dates seed the picked
 * range. init shows each of the income, expense and user sections only when the bean has that
 * list, building its grid straight on the bean's own list, so export reads the picks back from the
 * same items the grids show. Confirm sends the range, the picked type ids and user ids, then opens
 * the file in the preview screen.
 */
package com.ellerel.usinglabor.function.export.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ExportHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.cost.adapter.CostReportCategoryUserAdapter;
import com.ellerel.usinglabor.function.cost.adapter.TextSelectedAdapter;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 记账导出弹框：选择日期区间、收支科目和人员后导出 Excel，并在预览页打开。Everything starts picked,
 * as the category request returns it.
 */
public class ExportCostDialogActivity extends BaseActivity {

    private TextView date1Tv;
    private TextView date2Tv;
    private LinearLayout inLl;
    private RecyclerView inRv;
    private LinearLayout outLl;
    private RecyclerView outRv;
    private LinearLayout userLl;
    private RecyclerView userRv;

    private long projectID;
    private CostCategoryProjectBean bean;
    private String startDate;
    private String endDate;

    public static void start(Context context, long projectID, CostCategoryProjectBean bean) {
        Intent intent = new Intent(context, ExportCostDialogActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("category", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_cost_dialog;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        // If parsing yields null, an empty bean takes its place, so the later haveIn, haveOut and
        // haveUser checks still run.
        bean = GsonUtils.toBean(intent.getStringExtra("category"), CostCategoryProjectBean.class);
        if (bean == null) bean = new CostCategoryProjectBean();
        // These hold the current pick; bean.startDate and bean.endDate stay as the outer bounds
        // passed to the date picker.
        startDate = bean.startDate;
        endDate = bean.endDate;
    }

    private void bindViews() {
        date1Tv = findViewById(R.id.date1_tv);
        date2Tv = findViewById(R.id.date2_tv);
        inLl = findViewById(R.id.in_ll);
        inRv = findViewById(R.id.in_rv);
        outLl = findViewById(R.id.out_ll);
        outRv = findViewById(R.id.out_rv);
        userLl = findViewById(R.id.user_ll);
        userRv = findViewById(R.id.user_rv);
        findViewById(R.id.top_v).setOnClickListener(this::onViewClicked);
        findViewById(R.id.date_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cancel_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        date1Tv.setText(startDate);
        date2Tv.setText(endDate);
        inLl.setVisibility(bean.haveIn() ? View.VISIBLE : View.GONE);
        if (bean.haveIn()) {
            inRv.setLayoutManager(new GridLayoutManager(this, 4));
            // Category chips can all be unpicked; only the user grid locks its first item.
            inRv.setAdapter(new TextSelectedAdapter<>(bean.bookkeepingTypeInList, false));
        }
        outLl.setVisibility(bean.haveOut() ? View.VISIBLE : View.GONE);
        if (bean.haveOut()) {
            outRv.setLayoutManager(new GridLayoutManager(this, 4));
            outRv.setAdapter(new TextSelectedAdapter<>(bean.bookkeepingTypeOutList, false));
        }
        userLl.setVisibility(bean.haveUser() ? View.VISIBLE : View.GONE);
        if (bean.haveUser()) {
            userRv.setLayoutManager(new GridLayoutManager(this, 4));
            userRv.setAdapter(new CostReportCategoryUserAdapter(bean.userList));
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the top area and cancel both close the dialog without exporting.
            case R.id.top_v:
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.date_ll:
                // The range is limited to the ledger's own first and last dates.
                DialogUtils.dateTwoPicker(this, 1, bean.startDate, bean.endDate, startDate, endDate, (type, start, end) -> {
                    // The picker's type argument is ignored; both dates and both labels are
                    // replaced together.
                    startDate = start;
                    endDate = end;
                    date1Tv.setText(start);
                    date2Tv.setText(end);
                });
                break;
            case R.id.confirm_tv:
                export();
                break;
            default:
                break;
        }
    }

    private void export() {
        // Income ids come first, then expense ids are appended to the same list, and all go in one
        // bookkeepingTypeIdList.
        List<Long> typeIds = bean.getPickIn();
        typeIds.addAll(bean.getPickOut());
        // Only the picked dates, type ids and user ids go out; projectID is 0 when the extra was
        // missing.
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectID);
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            map.put("bookkeepingTypeIdList", typeIds);
            map.put("userIdList", bean.getPickUser());
        });
        // The file name is both dates formatted by StringUtils.formatDate with style 2, joined by
        // a dash, plus the _记账明细.xlsx suffix.
        String fileName = StringUtils.formatDate(startDate, 2).concat("-").concat(StringUtils.formatDate(endDate, 2)).concat("_记账明细.xlsx");
        // Same argument order as ExportActivity: the cache folder, then the file name.
        ExportHelper.exportCost(this, params, Constants.TEMP_CACHE_PATH, fileName, (success, message, filePath) -> {
            // On success the dialog closes after opening the preview; on failure it stays open
            // with the toast, so the filters can be changed and sent again.
            if (success) {
                X5PreviewActivity.start(this, filePath, "记账导出", X5PreviewActivity.MODE_EXPORT);
                finish();
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }
}
