/*
 * A settlement-entry screen that runs in one of two modes: new mode loads draft settlement rows
 * for the picked workers over a date range, and change mode loads the rows of an existing
 * settlement. Rows live in workerList, which the adapter shares and reports edits on through
 * onItemChange. onItemChange and allPick keep the select-all icon and the count and amount totals
 * current. Confirming goes through a fixed chain: pick the selected rows, validate their items,
 * upload local images and swap in their URLs, pre-check for duplicates (new mode only), attach
 * cached pay records, submit, then post SETTLEMENT_UPDATE and finish.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementJsonBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the adapter's ItemChangeListener, so row edits and selection toggles come
 * back through onItemChange.
 */
public class SettlementAddActivity extends BaseActivity implements MYBaseQuickAdapter.ItemChangeListener {
    /**
     * Any mode other than MODE_NEW, including the default 0 when the extra is missing, takes the
     * change-mode paths because isNew only tests for MODE_NEW.
     */
    public static final int MODE_NEW = 1;
    public static final int MODE_CHANGE = 2;

    @BindView(R.id.time_start_tv)
    TextView timeStartTv;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.all_selector_iv)
    ImageView allSelectorIv;
    @BindView(R.id.total_count_tv)
    TextView totalCountTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    private int mode;
    private long projectId;
    private List<Long> userIdList;
    /**
     * These start from StringUtils.getFirst and getLast, are replaced by the pickers, and in
     * change mode by the loaded rows; they are sent with the pre-check and the submit.
     */
    public String startDate = StringUtils.getFirst();
    public String endDate = StringUtils.getLast();
    private SettlementAdapter adapter;
    /**
     * The adapter is built on this same list instance, so loads must clear and refill it rather
     * than reassign it, or the adapter would keep showing the old rows.
     */
    private List<SettlementBean> workerList = new ArrayList<>();
    private long settlementId;
    public List<PayRecordBean> payUserWagesPayRecordList;//用于缓存预支付记录，提交结算时同步到结算数据

    /**
     * Puts projectId, the picked workers as JSON and MODE_NEW in the extras; initIntent reduces
     * the worker list to its ids.
     */
    public static void start(Context context, long projectId, List<UserBean> pickWorkerList) {
        Intent intent = new Intent(context, SettlementAddActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("pickWorkerList", GsonUtils.toJson(pickWorkerList));
        intent.putExtra("mode", MODE_NEW);
        context.startActivity(intent);
    }

    public boolean isNew() {
        return mode == MODE_NEW;
    }

    /**
     * Returns silently when the settlement-update permission check fails. Otherwise it opens the
     * activity in change mode only after the user confirms a dialog warning that workers will be
     * asked to confirm the settlement again.
     */
    public static void startChange(Context context, long settlementId) {
        if (!PermitHelper.exampleEnable("settlement-update")) {
            return;
        }
        DialogUtils.showTwoDialog(context, "", "修改后，将重新通知工人确认结算单", new String[]{"取消", "确定"}, true, isEnable -> {
            if (isEnable) {
                Intent intent = new Intent(context, SettlementAddActivity.class);
                intent.putExtra("settlementId", settlementId);
                intent.putExtra("mode", MODE_CHANGE);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accounting_add;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Each launcher puts only its own extras, so the absent ones fall back to 0: projectId in
        // change mode and settlementId in new mode.
        mode = intent.getIntExtra("mode", 0);
        projectId = intent.getLongExtra("projectId", 0);
        userIdList = UserBean.extractId(GsonUtils.toList(intent.getStringExtra("pickWorkerList"), UserBean.class));
        settlementId = intent.getLongExtra("settlementId", 0);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("结算中心", true, true);
        initView();
        getData();
    }

    private void initView() {
        adapter = new SettlementAdapter(workerList, SettlementAdapter.TYPE_INPUT);
        adapter.setItemChangeListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    /**
     * Also runs again from changeDate. In new mode, having no picked workers stops the load before
     * any request is made.
     */
    private void getData() {
        if (isNew()) {
            if (userIdList == null || userIdList.size() <= 0) {
                ToastUtil.shortToast("请先选择人员");
                return;
            }
            timeStartTv.setText(startDate);
            timeEndTv.setText(endDate);

            // Every returned row starts selected. onItemChange(CHANGE_TYPE_PICK, 0) then refreshes
            // the select-all icon and the totals.
            SettlementHelper.settlementBefore(this, projectId, userIdList, startDate, endDate, (isSucceed, errorMsg, data) -> {
                if (isSucceed) {
                    for (SettlementBean settlementBean : data) {
                        settlementBean.setSelected(true);
                    }
                    workerList.clear();
                    workerList.addAll(data);
                    // Only the first row's pay records are cached; settlement later matches them
                    // to each submitted row by userId.
                    payUserWagesPayRecordList = data.get(0).payUserWagesPayRecordList;

                    adapter.notifyDataSetChanged();
                    onItemChange(MYBaseQuickAdapter.CHANGE_TYPE_PICK, 0);
                } else {
                    ToastUtil.shortToast(errorMsg);
                }
            });
        } else {

            // In change mode the date range comes from the rows, not the pickers, so the labels
            // are set only after the rows are read.
            SettlementHelper.settlementDetailList(this, settlementId, (isSucceed, errorMsg, data) -> {
                if (isSucceed) {
                    workerList.clear();
                    for (SettlementBean settlementBean : data) {
                        settlementBean.setSelected(true);
                        // Each row overwrites the dates, so the last row's range is the one shown
                        // and submitted.
                        startDate = settlementBean.startTime;
                        endDate = settlementBean.endTime;

                        workerList.add(settlementBean);
                    }

                    adapter.notifyDataSetChanged();
                    timeStartTv.setText(startDate);
                    timeEndTv.setText(endDate);
                    onItemChange(MYBaseQuickAdapter.CHANGE_TYPE_PICK, 0);
                } else {
                    ToastUtil.shortToast(errorMsg);
                }
            });
        }
    }

    /**
     * CHANGE_TYPE_PICK and CHANGE_TYPE_VALUE recompute the select-all state and the totals. Other
     * modes are ignored.
     * position is not used.
     */
    @Override
    public void onItemChange(int mode, int position) {
        if (mode == MYBaseQuickAdapter.CHANGE_TYPE_PICK || mode == MYBaseQuickAdapter.CHANGE_TYPE_VALUE) {
            // Starts true, so an empty list shows the select-all icon as selected and the totals
            // as zero.
            boolean isAll = true;
            for (SettlementBean settlementBean : workerList) {
                if (!settlementBean.getSelected()) {
                    isAll = false;
                    break;
                }
            }
            allSelectorIv.setSelected(isAll);
            total();
        }
    }

    /**
     * Sets every row to the opposite of the icon's current state: if 3 of 5 rows are selected the
     * icon is off, so one tap selects all 5.
     */
    private void allPick() {
        boolean selected = !allSelectorIv.isSelected();
        for (SettlementBean settlementBean : workerList) {
            settlementBean.setSelected(selected);
        }
        adapter.notifyDataSetChanged();
        allSelectorIv.setSelected(selected);
        total();
    }

    /**
     * Counts and sums getRemaining over selected rows only. For example, two selected rows with
     * 100.5 and 200 remaining give a count of 2 and an amount of 300.5, which is passed through
     * formatNum2.
     */
    private void total() {
        int count = 0;
        float amount = 0;
        for (SettlementBean settlementBean : workerList) {
            if (settlementBean.getSelected()) {
                count++;
                amount += settlementBean.getRemaining();
            }
        }

        totalCountTv.setText("共计" + count + "人");
        totalMoneyTv.setText("合计：" + StringUtils.formatNum2(amount) + "元");
    }

    @OnClick({R.id.all_selector_ll, R.id.confirm_tv, R.id.time_end_tv, R.id.time_start_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_selector_ll:
                allPick();
                break;
            case R.id.time_end_tv:
                // Accepts the picked end date only when compare(startDate, it) is at most zero, so
                // an end equal to the start passes. The callback returns true on rejection and
                // false on acceptance. Only new mode reloads after a change.
                DialogUtils.datePicker(this, null, 3, endDate, null, null, null, mills -> {
                    if (StringUtils.compare(startDate, mills) <= 0) {
                        this.endDate = mills;
                        timeEndTv.setText(mills);
                        if (isNew()) {
                            changeDate();
                        }
                    } else {
                        ToastUtil.shortToast("请选择合理的日期");
                        return true;
                    }
                    return false;
                });
                break;
            case R.id.time_start_tv:
                // Mirror of the end-date check: the new start must compare at most zero against
                // endDate.
                DialogUtils.datePicker(this, null, 3, startDate, null, null, null, mills -> {
                    if (StringUtils.compare(mills, endDate) <= 0) {
                        this.startDate = mills;
                        timeStartTv.setText(mills);
                        if (isNew()) {
                            changeDate();
                        }
                    } else {
                        ToastUtil.shortToast("请选择合理的日期");
                        return true;
                    }
                    return false;
                });
                break;
            case R.id.confirm_tv:
                settlementCheck();
                break;
            default:
                break;
        }
    }

    //修改日期
    private void changeDate() {
        //是否已编辑
        boolean change = false;
        // Any row whose haveSubItemMergeFiltration is true counts as edited. In that case getData
        // runs only when the dialog callback reports false; with no edits it reloads at once.
        for (SettlementBean settlementBean : workerList) {
            if (settlementBean.haveSubItemMergeFiltration()) {
                change = true;
                break;
            }
        }
        if (change) {
            DialogUtils.showTwoDialog(this, "", "日期调整后，信息是否重置？", new String[]{"重置", "不重置"}, true, aBoolean -> {
                if (!aBoolean) {
                    getData();
                }
            });
        } else {
            getData();
        }
    }

    /**
     * Only selected rows go on, and the rest of the confirm chain works on this filtered list, not
     * on workerList.
     */
    private void settlementCheck() {
        List<SettlementBean> settlementAddBeanList = new ArrayList<>();

        for (SettlementBean settlementBean : workerList) {
            if (settlementBean.getSelected()) {
                settlementAddBeanList.add(settlementBean);
            }
        }
        if (settlementAddBeanList.size() > 0) {
            if (check(settlementAddBeanList)) {
                // The callback's boolean is ignored. Pre-check and submit start only once
                // uploadImage calls back, which happens after no local image paths remain.
                uploadImage(settlementAddBeanList, aBoolean -> settlementNewCheck(settlementAddBeanList));
            }
        } else {
            ToastUtil.shortToast("请先选择人员");
        }
    }

    //审核结算单数据
    private boolean check(List<SettlementBean> settlementAddBeanList) {
        // Stops at the first failing row and shows one toast for it. A row with no items that pass
        // haveSubItemMergeFiltration is rejected as empty content.
        for (SettlementBean settlementBean : settlementAddBeanList) {
            if (settlementBean.haveSubItemMergeFiltration()) {
                for (int index = 0; index < settlementBean.settlementItemList.size(); index++) {
                    SettlementBean.SettlementItemBean settlementItemBean = settlementBean.settlementItemList.get(index);
                    if (!settlementItemBean.valid()) {
                        // Items where isOut is false get their 1-based position appended; for
                        // example, the third item would show its type name followed by 3.
                        ToastUtil.shortToast(settlementBean.getName() + "的" + settlementItemBean.getTypeString() + (settlementItemBean.isOut() ? "" : index + 1) + "未填写完整");
                        return false;
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(settlementBean.getName() + "的结算内容不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * 上传照片
     */
    public void uploadImage(List<SettlementBean> settlementAddBeanList, DialogUtils.BoolenCallBack callBack) {
        // Collects every image that is not empty, not the "add" placeholder and not already an
        // http URL, so images uploaded earlier are not sent again.
        List<YFile> yFileList = new ArrayList<>();

        for (SettlementBean settlementBean : settlementAddBeanList) {
            for (SettlementBean.SettlementItemBean itemBean : settlementBean.settlementItemList) {
                if (itemBean.haveRemarkImage()) {
                    for (String image : itemBean.getAllImages()) {
                        if (!TextUtils.isEmpty(image) && !"add".equals(image) && !image.startsWith("http")) {
                            yFileList.add(new YFile(image));
                        }
                    }

                }
            }
        }
        if (yFileList.size() > 0) {
            MYHttp.uploadFile(this, yFileList, "SettlementItem", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                // Holds the mapping from compressFileMapping; it is used to turn each returned
                // fileName back into the name that syncEnclosure searches for in the image paths.
                private Map<String, String> mapping;

                @Override
                public void compressFileMapping(Map<String, String> mapping) {
                    super.compressFileMapping(mapping);
                    this.mapping = mapping;
                }

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean2) {
                    super.onResultOk(baseBean2);
                    if (mapping != null && baseBean2.data != null && baseBean2.data.size() > 0) {
                        for (UploadBean uploadBean : baseBean2.data) {
                            syncEnclosure(settlementAddBeanList, mapping.get(uploadBean.fileName), uploadBean.path, uploadBean.url);
                        }
                    }
                    // Runs the scan again after the URLs have been swapped in. When nothing local
                    // is left, the scan finds no files and the callback fires; on an upload error
                    // or null result the chain stops with a toast.
                    uploadImage(settlementAddBeanList, callBack);
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean2) {
                    super.onResultError(baseBean2);
                    ToastUtil.shortToast(baseBean2.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            callBack.onResult(true);
        }
    }

    /**
     * Skips the call when any of the three values is empty. It replaces, in place, each non-http
     * image path that contains tmp with url in the list returned by getAllImages. The path
     * argument is only checked, never stored.
     */
    private void syncEnclosure(List<SettlementBean> settlementAddBeanList, String tmp, String path, String url) {
        if (TextUtils.isEmpty(tmp) || TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
            return;
        }
        for (SettlementBean settlementBean : settlementAddBeanList) {
            for (SettlementBean.SettlementItemBean itemBean : settlementBean.settlementItemList) {
                if (itemBean.haveRemarkImage()) {
                    List<String> images = itemBean.getAllImages();
                    for (int index = 0; index < images.size(); index++) {
                        if (!TextUtils.isEmpty(images.get(index)) && !images.get(index).startsWith("http") && images.get(index).contains(tmp)) {
                            // Removing and inserting at the same index keeps the list's size and
                            // order, so the loop index stays valid.
                            images.remove(index);
                            images.add(index, url);
                        }
                    }
                }
            }
        }
    }

    //二次确认提交验证
    private void settlementNewCheck(List<SettlementBean> settlementAddBeanList) {
        // New mode runs the server pre-check, and settlement runs only after checkDuplicate calls
        // back. Change mode submits directly.
        List<SettlementJsonBean> list = new ArrayList<>();
        for (SettlementBean settlementBean : settlementAddBeanList) {
            SettlementJsonBean jsonBean = SettlementJsonBean.convert(settlementBean);
            list.add(jsonBean);
        }
        if (isNew()) {
            SettlementHelper.settlementPreCheck(this, projectId, startDate, endDate, list, (isSucceed, errorMsg, validateList) -> {
                if (isSucceed) {
                    SettlementPreCheckBean.checkDuplicate(this, validateList, confirmed -> settlement(list));
                }
            });
        } else {
            settlement(list);
        }
    }

    //确认
    private void settlement(List<SettlementJsonBean> settlementJsonBeanList) {
        //将预支付记录同步到数据
        if (settlementJsonBeanList != null && settlementJsonBeanList.size() > 0) {
            // For each submitted row, appends the id of every cached pay record whose userId
            // matches. The cache is filled only by the new-mode load, so this adds nothing when
            // the cache is null or empty.
            for (SettlementJsonBean jsonBean : settlementJsonBeanList) {
                if (payUserWagesPayRecordList != null && payUserWagesPayRecordList.size() > 0) {
                    for (PayRecordBean payRecord : payUserWagesPayRecordList) {
                        if (payRecord.userId == jsonBean.userId) {
                            jsonBean.payUserWagesPayRecordList.add(payRecord.payUserWagesPayRecordListId);
                        }
                    }
                }
            }
        }

        // The message is shown on success and on failure. The update event and finish happen only
        // on success.
        SettlementHelper.settlement(this, projectId, startDate, endDate, settlementJsonBeanList, (isSucceed, errorMsg, data) -> {
            ToastUtil.shortToast(errorMsg);
            if (isSucceed) {
                EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_UPDATE));
                finish();
            }
        });
    }

    /**
     * Event-bus delivery is turned on by isRegisteredEventBus, but this handler only defers to the
     * base class.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
    }
}
