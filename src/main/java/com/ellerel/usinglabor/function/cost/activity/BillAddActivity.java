/*
 * Screen for entering a new income or expense bill, or editing an existing one. initIntent reads
 * the launch extras, then init builds the views, loads the category list from the server, fills
 * the form (blank in add mode, from costDetails in edit mode) and, in add mode, restores the last
 * choices cached per project and bill type. The fields payType, recordedType, auditorList,
 * pickCategoryId and billType hold the form's state and are read by getParam at save time. Saving
 * runs confirmBill, then uoloadImage, then saveBill, which either updates the bill or goes through
 * the lock check, pre-check and add.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.cost.LastCostBean;
import com.ellerel.usinglabor.function.cost.adapter.CostCategoryAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the item click listener of the category grid, and as a View.OnClickListener whose
 * onClick opens the edit menu.
 */
public class BillAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Delegates with projectID 0, which initIntent then passes through
     * ProjectHelper.checkProjectNo.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * The screen opens in add mode only when both permission checks for "bookkeeping-add" pass;
     * otherwise the call does nothing and gives no feedback.
     */
    public static void start(Context context, long projectID) {
        if (PermitHelper.exampleEnable("bookkeeping-add") && PermitHelper.permitEnable("bookkeeping-add")) {
            Intent intent = new Intent(context, BillAddActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("mode", MODE_ADD);
            context.startActivity(intent);
        }
    }

    /**
     * Opens edit mode with the bean sent as JSON. The projectID argument is not put in the intent;
     * initIntent takes the project from costDetails.projectId instead.
     */
    public static void start(Context context, CostBean costDetails, long projectID, boolean isExample) {
        Intent intent = new Intent(context, BillAddActivity.class);
        intent.putExtra("costDetails", GsonUtils.toJson(costDetails));
        intent.putExtra("bookkeepingId", costDetails.bookkeepingId);
        intent.putExtra("isExample", isExample);
        intent.putExtra("mode", MODE_EDIT);
        context.startActivity(intent);
    }

    /**
     * These two values only tell the modes apart; a missing "mode" extra counts as MODE_ADD.
     */
    public static final int MODE_ADD = 106;
    public static final int MODE_EDIT = 108;


    @BindView(R.id.sum_et)
    MYEditText sumEt;
    @BindView(R.id.date_type_tv)
    TextView dateTypeTv;
    @BindView(R.id.date_title_tv)
    TextView dateTv;
    @BindView(R.id.pay_type_title_tv)
    TextView payTypeTitleTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.pay_wx_tv)
    TextView payWxTv;
    @BindView(R.id.pay_alipay_tv)
    TextView payAlipayTv;
    @BindView(R.id.pay_bank_tv)
    TextView payBankTv;

    @BindView(R.id.recorded_type_tv)
    TextView recordedTypeTv;
    @BindView(R.id.recorded_y_tv)
    TextView recordedYTv;
    @BindView(R.id.recorded_n_tv)
    TextView recordedNTv;

    @BindView(R.id.auditor_tv)
    TextView auditorTv;
    @BindView(R.id.remark_et)
    MYEditText remarkEt;

    private CostCategoryAdapter categoryAdapter;
    private ImagePickAdapter imageAdapter;

    /**
     * Index 0 is a title row and the last index is the cancel row; indices 1 to 5 are the stored
     * payType values, and 1 to 3 match the quick buttons. setBillType rewrites index 0 for income
     * or expense, and the change stays within this instance's array.
     */
    private String[] payTypeDB = new String[]{"请选择支出方式", "微信", "支付宝", "银行转账", "现金", "其他", "取消"};
    /**
     * recordedType stores an index into this array: 0 means nothing chosen, 1 means included in
     * the accounts, 2 means not included, and 3 is the cancel row.
     */
    private String[] recordedTypes = new String[]{"请选择入账方式", "入账", "不入账", "取消"};

    /**
     * Being static final, the value is computed once, when the class is first loaded, and is then
     * reused by every later instance in the same process.
     */
    private static final String today = StringUtils.getToday();

    @BindView(R.id.manger_category_title_tv)
    TextView mangerCategoryTitleTv;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;

    private long projectID;
    private CostCategoryProjectBean billTypeAll;

    /**
     * categoryAll holds every category of the current bill type. categoryShow is the same list
     * object handed to CostCategoryAdapter, so filling it in place changes what the grid shows.
     */
    private List<CostCategoryBean> categoryAll = new ArrayList<>();
    private List<CostCategoryBean> categoryShow = new ArrayList<>();
    private CostCategoryBean costCategoryBean;

    /**
     * A value of 0 or less means no category is picked; confirmBill rejects anything below 1.
     */
    private long pickCategoryId;
    private CostBean costDetails;
    private int payType;
    private List<String> imageList = new ArrayList<>();

    private int mode;
    private long bookkeepingId;
    /**
     * 0 means no choice yet, 1 means included and 2 means not included, matching the indices of
     * recordedTypes.
     */
    private int recordedType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_add;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private boolean isExample;

    @Override
    protected void initIntent(Intent intent) {
        // Reads the mode first, so that initData and initCache can branch on it later.
        mode = intent.getIntExtra("mode", MODE_ADD);
        projectID = intent.getLongExtra("projectID", 0);
        // The id returned by checkProjectNo replaces the extra. In edit mode it is then
        // overwritten by costDetails.projectId further down.
        projectID = ProjectHelper.checkProjectNo(projectID, true);
        costDetails = GsonUtils.toBean(intent.getStringExtra("costDetails"), CostBean.class);
        bookkeepingId = intent.getLongExtra("bookkeepingId", 0);
        isExample = intent.getBooleanExtra("isExample", false);
        // In edit mode the bean presets the category, bill type, auditors and included flag before
        // any view is built, so setBillType in initView already uses the stored bill type.
        if (costDetails != null) {
            projectID = costDetails.projectId;
            pickCategoryId = costDetails.type;
            billType = costDetails.inOutType;
            auditorList = costDetails.getConfirmUserList();
            // Converts the boolean into the recordedTypes index: true becomes 1 and false becomes
            // 2.
            recordedType = costDetails.includedBillFlag ? 1 : 2;
        }
    }

    @Override
    protected void init() {
        // The order matters. initView binds the adapters that setBillType and tally use, and
        // initCategoryList starts an asynchronous load whose result arrives later. initData fills
        // the form, and initCache runs last so that cached choices override tally's defaults in
        // add mode.
        initHeader("记账", true, true);
        initView();
        initCategoryList();
        initData();
        initCache(billType);
    }

    private void initView() {
        sumEt.setTextChangedListener(new MYEditText.EditTextWatcher(sumEt, true) {
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sumEt.selectionLast();

        categoryAdapter = new CostCategoryAdapter(this, categoryShow);
        // Five columns fit the at most eight real categories plus the add and more entries (8 + 2
        // = 10) into two rows.
        contentRv.setLayoutManager(new GridLayoutManager(this, 5));
        contentRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);

        ViewUtils.setInputLength(remarkEt, Constants.COST_REMARK_LIMITE);

        // imageList always ends with the "add" placeholder entry; uoloadImage skips that entry
        // when it collects paths.
        imageAdapter = new ImagePickAdapter(this, ImagePickAdapter.MAX_68_6, imageList);
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(imageAdapter);
        imgRv.setNestedScrollingEnabled(false);


        // While billTypeAll is still null, setBillTypeList inside setBillType does nothing, so
        // this call only sets the tab selection and the labels.
        setBillType(billType);
    }

    /**
     * Add mode resets the form through tally. Edit mode copies the stored bill into the fields,
     * and does so only when costDetails is present.
     */
    private void initData() {
        if (mode == MODE_ADD) {
            tally();
        } else {
            if (costDetails != null) {
                sumEt.setText(StringUtils.formatNum2(costDetails.amount));
                dateTv.setText(costDetails.markDate);
                payType = costDetails.payType;
                payTypeTv.setText(costDetails.payTypeName);
                auditorTv.setText(costDetails.getAuditorName());

                remarkEt.setText(costDetails.remark);

                // Rebuilds the image list from the stored attachment paths and appends the "add"
                // placeholder last, as tally does.
                imageList.clear();
                imageList.addAll(costDetails.enclosureList);
                imageList.add("add");
                imageAdapter.notifyDataSetChanged();

                recordedTypeTv.setText(costDetails.includedBillFlag ? "入账" : "不入账");
                recordedType = costDetails.includedBillFlag ? 1 : 2;

                // Both refresh calls sync the selection state of the quick buttons with the values
                // just loaded.
                refreshPayTYpe(payType);
                refreshRecordedType(recordedType);
            }
        }
    }

    /**
     * Builds a popup with a change-history entry and a delete entry. Delete acts only when
     * PermitHelper allows "bookkeeping-delete" and the bill is not an example; it asks for
     * confirmation first. After a successful delete it posts COST_REFRESH_EVENT, and the screen
     * stays open.
     */
    public void showMenu(View view) {
        List<String> items = new ArrayList<>();
        items.add("修改记录");
        items.add("删除");


        DialogUtils.showPopupWorkerSetting(this, view, ConstantsColor.dp_40, items, item -> {
            switch (item) {
                case "修改记录":
                    BillUpdateRecordActivity.start(this, costDetails.projectId,
                            costDetails.relatedType, bookkeepingId);
                    break;
                case "删除":
                    if (PermitHelper.exampleEnable("bookkeeping-delete") && !isExample) {
                        DialogUtils.showTwoDialog(this, "", "确定要删除该笔账单？", new String[]{"否", "是"}, true, confirmed -> {
                            if (confirmed) {
                                CostHelper.costDelete(this, bookkeepingId, (success, msg, data) -> {
                                    ToastUtil.shortToast(msg);
                                    if (success)
                                        EventBusUtils.post(new EventMessage<>(EventMessage.COST_REFRESH_EVENT));
                                });
                            }
                        });
                    }
                    break;
            }
        });
    }

    /**
     * Resets the form to a blank new bill. It runs at start in add mode and again after a
     * successful "save and again". pickCategoryId and recordedType are not reset, so the next bill
     * keeps the previous category and included choice. The keyboard is posted through baseHandler
     * with a 200 ms delay instead of being shown at once.
     */
    private void tally() {
        sumEt.setText("");
        dateTv.setText(today);
        payType = 0;
        payTypeTv.setText("更多");
        auditorList = new ArrayList<>();
        auditorTv.setText("请选择");
        remarkEt.setText("");
        imageList.clear();
        imageList.add("add");
        imageAdapter.notifyDataSetChanged();

        setBillType(CostCategoryBean.BILL_TYPE_OUT);
        baseHandler.postDelayed(() -> InputMethodUtils.show(this, sumEt), 200);
    }

    /**
     * 记账分类列表
     */
    private void initCategoryList() {
        // Asynchronous. On success it stores the full category set and rebuilds the grid for the
        // current bill type; on failure it only shows the message. onReceiveEvent calls it again
        // when categories change.
        CostHelper.costCategoryListV2(this, projectID,
                (success, msg, billTypeAll) -> {
                    if (success) {
                        this.billTypeAll = billTypeAll;
                        setBillTypeList();
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
    }

    private boolean isBillTypeOut() {
        return billType == CostCategoryBean.BILL_TYPE_OUT;
    }

    @BindView(R.id.bill_out_tv)
    TextView billOutTv;
    @BindView(R.id.bill_in_tv)
    TextView billInTv;

    private int billType = CostCategoryBean.BILL_TYPE_OUT;

    /**
     * Switches the bill type and updates the tab selection, the three labels, the category grid
     * and the title row of the payment list, all from the one isOut flag.
     */
    private void setBillType(int billType) {
        this.billType = billType;
        boolean isOut = isBillTypeOut();

        billOutTv.setSelected(isOut);
        billInTv.setSelected(!isOut);

        mangerCategoryTitleTv.setText(isOut ? "支出类型" : "收入类型");
        dateTypeTv.setText(isOut ? "支出日期" : "收入日期");
        payTypeTitleTv.setText(isOut ? "支出方式" : "收入方式");

        setBillTypeList();

        payTypeDB[0] = isOut ? "请选择支出方式" : "请选择收入方式";
    }


    /**
     * Refills categoryAll from the out list or the in list of billTypeAll. When no category is
     * picked yet, the first one is picked; a positive pickCategoryId, for example one restored
     * from the cache, is passed on unchanged.
     */
    private void setBillTypeList() {
        if (billTypeAll != null) {
            categoryAll.clear();
            if (isBillTypeOut()) {
                if (billTypeAll.haveOut())
                    categoryAll.addAll(billTypeAll.bookkeepingTypeOutList);
            } else {
                if (billTypeAll.haveIn())
                    categoryAll.addAll(billTypeAll.bookkeepingTypeInList);
            }
            if (pickCategoryId <= 0 && categoryAll.size() > 0) {
                pickCategoryId = categoryAll.get(0).bookkeepingTypeId;
            }
            sortCostCategory(pickCategoryId);
        }
    }

    /**
     * The parameter shadows the field, so the reassignments further down change only the local
     * value until pickRefresh's result is stored. With eight or fewer categories, all are shown.
     * With more, the first eight are shown and a picked category from the hidden part is moved to
     * the front. Any exception is caught and printed, which leaves categoryShow as far as it got.
     */
    private void sortCostCategory(long pickCategoryId) {
        try {
            categoryShow.clear();
            boolean hasFind = false;
            if (categoryAll.size() <= 8) {
                categoryShow.addAll(categoryAll);
                for (CostCategoryBean bean : categoryShow) {
                    if (bean.bookkeepingTypeId == pickCategoryId) {
                        hasFind = true;
                        break;
                    }
                }
                if (!hasFind && !categoryShow.isEmpty()) {
                    // If the picked id is not among the categories, the first category becomes the
                    // pick. With an empty list there is nothing to pick.
                    pickCategoryId = categoryShow.get(0).bookkeepingTypeId;
                }
            } else {
                // Example with 12 categories whose picked one sits at index 10: it is not among
                // indices 0 to 7, so the loop below inserts it at index 0. remove(8) then drops
                // the entry that was at index 7, which keeps eight real entries.
                for (int i = 0; i < 8; i++) {
                    CostCategoryBean bean = categoryAll.get(i);
                    categoryShow.add(bean);
                    if (bean.bookkeepingTypeId == pickCategoryId) {
                        hasFind = true;
                    }
                }
                if (!hasFind) {
                    // move the picked category from the hidden part to the front
                    for (int i = 8; i < categoryAll.size(); i++) {
                        if (categoryAll.get(i).bookkeepingTypeId == pickCategoryId) {
                            hasFind = true;
                            categoryShow.add(0, categoryAll.get(i));
                            categoryShow.remove(8);
                            break;
                        }
                    }
                    // When the id is found nowhere, the first shown category becomes the pick;
                    // here categoryShow holds eight entries, so index 0 exists.
                    if (!hasFind) {
                        pickCategoryId = categoryShow.get(0).bookkeepingTypeId;
                    }
                }
            }

            // The add and more entries are appended last in every case, even when categoryAll is
            // empty; onItemClick recognises them by their ids.
            categoryShow.add(CostCategoryBean.createAdd());
            categoryShow.add(CostCategoryBean.createMore());

            // The field takes whatever pickRefresh returns, and costCategoryBean is then looked up
            // by that id in the adapter's data.
            this.pickCategoryId = categoryAdapter.pickRefresh(pickCategoryId);
            for (CostCategoryBean bean : categoryAdapter.getData()) {
                if (bean.bookkeepingTypeId == pickCategoryId) {
                    costCategoryBean = bean;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is cast to int so it can be switched on; TYPE_MORE and TYPE_ADD are matched here
        // as the more and add entries, and every other id counts as a real category.
        int type = (int) categoryShow.get(position).bookkeepingTypeId;
        switch (type) {
            case CostCategoryBean.TYPE_MORE:
                // The more dialog offers every category in categoryAll. sortCostCategory then
                // makes the chosen one visible and picked, moving it to the front when it was
                // hidden.
                DialogUtils.showCostCategoryMore(this, categoryAll, pickCategoryId -> {
                    sortCostCategory(pickCategoryId);
                });
                break;
            case CostCategoryBean.TYPE_ADD:
                CostCategoryBean.showChangeDialog(this, true, null, addName -> {
                    // Creates the category on the server for the current billType. On success it
                    // is inserted at the front of categoryAll, so it appears first in the grid and
                    // becomes the pick.
                    CostHelper.costCategoryAdd(this, projectID, addName, billType,
                            (success, errorMsg, data) -> {
                                if (success) {
                                    categoryAll.add(0, data);
                                    sortCostCategory(data.bookkeepingTypeId);
                                } else {
                                    ToastUtil.shortToast(errorMsg);
                                }
                            });
                });
                break;
            default:
                // For a real category the included choice follows the category's own
                // includedBillFlag, and the label is taken from recordedTypes at the matching
                // index 1 or 2.
                costCategoryBean = categoryShow.get(position);
                pickCategoryId = categoryAdapter.pickRefresh(categoryShow.get(position).bookkeepingTypeId);
                recordedType = costCategoryBean.includedBillFlag ? 1 : 2;
                recordedTypeTv.setText(recordedTypes[recordedType]);
                break;
        }
    }

    /**
     * Replaced by a new list in tally and initCache, but changed in place in onActivityResult.
     * After initCache assigns it from lastCostBean, both refer to the same list, so those in-place
     * changes also show in lastCostBean.lastAuditorList.
     */
    private List<UserBean> auditorList = new ArrayList<>();

    @OnClick({R.id.manger_category_tv, R.id.date_ll, R.id.pay_type_ll, R.id.recorded_ll,
            R.id.pay_wx_tv, R.id.pay_alipay_tv, R.id.pay_bank_tv,
            R.id.recorded_y_tv, R.id.recorded_n_tv, R.id.auditor_ll, R.id.confirm_tv,
            R.id.again_tv, R.id.bill_out_tv, R.id.bill_in_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bill_out_tv:
                // initCache runs before setBillType, so a category restored from the cache is
                // already in pickCategoryId when the grid is rebuilt for the new type.
                initCache(CostCategoryBean.BILL_TYPE_OUT);
                setBillType(CostCategoryBean.BILL_TYPE_OUT);
                break;
            case R.id.bill_in_tv:
                initCache(CostCategoryBean.BILL_TYPE_IN);
                setBillType(CostCategoryBean.BILL_TYPE_IN);
                break;
            case R.id.manger_category_tv:
                // After the category manager is used, changes arrive through
                // COST_CATEGORY_CHANGE_EVENT, which makes onReceiveEvent reload the list.
                CostCategoryMangerActivity.start(this, projectID, billType);
                break;
            case R.id.date_ll:
                // The selected date string goes straight into dateTv, and confirmBill later reads
                // it from there.
                DialogUtils.datePicker(this, null, 3, null, null, today, selectListener -> {
                    dateTv.setText(selectListener);
                }, null);
                break;
            case R.id.pay_type_ll:
                // Row 0 (the title) returns true and the last row (cancel) returns false; neither
                // changes payType. Any other row stores its index: picking row 4, for example,
                // sets payType to 4, which refreshPayTYpe shows by name because it is above 3.
                DialogUtils.showBottomList(this, new TextSimpleAdapter(Arrays.asList(payTypeDB)), false, null, selectIndex -> {
                    if (selectIndex == 0) {
                        return true;
                    } else if (selectIndex == payTypeDB.length - 1) {
                        return false;
                    } else {
                        payType = selectIndex;
                        refreshPayTYpe(payType);
                    }
                    return false;
                });
                break;
            case R.id.recorded_ll:
                // Works like the payment list: title and cancel leave recordedType as it is, while
                // rows 1 and 2 store their index and update the label.
                DialogUtils.showBottomList(this, new TextSimpleAdapter(Arrays.asList(recordedTypes)), false, null, selectIndex -> {
                    if (selectIndex == 0) {
                        return true;
                    } else if (selectIndex == recordedTypes.length - 1) {
                        return false;
                    } else {
                        recordedType = selectIndex;
                        recordedTypeTv.setText(recordedTypes[selectIndex]);
                    }
                    return false;
                });
                break;
            case R.id.pay_wx_tv:
                // The three quick buttons store 1, 2 and 3, the same indices their names have in
                // payTypeDB.
                payType = 1;
                refreshPayTYpe(payType);
                break;
            case R.id.pay_alipay_tv:
                payType = 2;
                refreshPayTYpe(payType);
                break;
            case R.id.pay_bank_tv:
                payType = 3;
                refreshPayTYpe(payType);
                break;
            case R.id.recorded_y_tv:
                recordedType = 1;
                refreshRecordedType(recordedType);
                break;
            case R.id.recorded_n_tv:
                recordedType = 2;
                refreshRecordedType(recordedType);
                break;

            case R.id.auditor_ll:
                // The current user's id is passed in the selector id list. The chosen users come
                // back through onActivityResult.
                List<Long> selectorIdList = new ArrayList<>();
                selectorIdList.add(LoginHelper.getUserID());
                //选择审核人
                UserLetterActivity.start(this, UserLetterActivity.TYPE_MANAGER_LIST, Integer.MAX_VALUE,
                        projectID, auditorList, selectorIdList);
                break;
            case R.id.confirm_tv:
                // Confirm finishes the screen after a successful save, while again_tv passes false
                // so that the form is reset by tally for another bill.
                confirmBill(true);
                break;
            case R.id.again_tv:
                confirmBill(false);
                break;

        }
    }


    /**
     * Values above 3 show their name from payTypeDB and leave the quick buttons' selection as it
     * was. Values 0 to 3 set the buttons' selection, so 0 clears all three, and the "more" label
     * goes back to its default. Example: payType 5 shows payTypeDB[5].
     */
    private void refreshPayTYpe(int payType) {
        if (payType > 3) {
            payTypeTv.setText(payTypeDB[payType]);
        } else {
            payWxTv.setSelected(payType == 1);
            payAlipayTv.setSelected(payType == 2);
            payBankTv.setSelected(payType == 3);
            payTypeTv.setText("更多");
        }
    }

    /**
     * Value 0 clears both buttons; the label text is set separately by the callers.
     */
    private void refreshRecordedType(int recordedType) {
        recordedYTv.setSelected(recordedType == 1);
        recordedNTv.setSelected(recordedType == 2);
    }

    /**
     * Holds the snapshot last loaded by initCache. The local variable of the same name in
     * saveCache shadows it, so saving never updates this field.
     */
    LastCostBean lastCostBean;

    /**
     * Only add mode caches. The key joins the project id, "billType:" and the bill type, so
     * project 12 gets one entry per type, "12billType:" followed by the type. The value is the
     * JSON of the current choices.
     */
    private void saveCache() {
        if (mode == MODE_ADD) {
            LastCostBean lastCostBean = new LastCostBean();
            lastCostBean.lastPayType = payType;
            lastCostBean.lastRecordedType = recordedType;
            lastCostBean.lastAuditorList = auditorList;
            lastCostBean.lastRemark = remarkEt.getText().toString();
            lastCostBean.lastPickCategoryId = pickCategoryId;
            SPUtils.setString(projectID + "billType:" + billType, GsonUtils.toJson(lastCostBean));
        }
    }

    /**
     * Edit mode and non-positive types are skipped. On the first call (lastCostBean still null) it
     * loads the cached snapshot for the type, if one exists. On later calls it replaces the form
     * only when the current values still equal the loaded snapshot: with the cache for the new
     * type when one exists, otherwise with a blank state. Values the user has changed are kept
     * across a tab switch.
     */
    private void initCache(int billType) {
        if (mode != MODE_ADD || billType <= 0) {
            return;
        }
        String beanString = SPUtils.getString(projectID + "billType:" + billType);
        if (lastCostBean == null) {
            if (!TextUtils.isEmpty(beanString)) {
                lastCostBean = GsonUtils.toBean(beanString, LastCostBean.class);
                payType = lastCostBean.lastPayType;
                recordedType = lastCostBean.lastRecordedType;
                auditorList = lastCostBean.lastAuditorList;
                pickCategoryId = lastCostBean.lastPickCategoryId;
                if (!TextUtils.isEmpty(lastCostBean.lastRemark)) {
                    remarkEt.setText(lastCostBean.lastRemark);
                }
                refreshPayTYpe(payType);
                refreshRecordedType(recordedType);
                auditorTv.setText(UserBean.extractName(auditorList, -1));
            }
        } else {
            boolean left = payType == lastCostBean.lastPayType;
            boolean right = recordedType == lastCostBean.lastRecordedType;
            boolean right2 = auditorList.equals(lastCostBean.lastAuditorList);
            // The remark and category count as unchanged when both remarks are empty, whatever the
            // category is; otherwise both the remark and the category must equal the snapshot.
            boolean right3 = (TextUtils.isEmpty(remarkEt.getText().toString()) && TextUtils.isEmpty(lastCostBean.lastRemark))
                    || (remarkEt.getText().toString().equals(lastCostBean.lastRemark) && pickCategoryId == lastCostBean.lastPickCategoryId);
            if (left && right && right2 && right3) {
                if (!TextUtils.isEmpty(beanString)) {
                    lastCostBean = GsonUtils.toBean(beanString, LastCostBean.class);
                    payType = lastCostBean.lastPayType;
                    recordedType = lastCostBean.lastRecordedType;
                    auditorList = lastCostBean.lastAuditorList;
                    pickCategoryId = lastCostBean.lastPickCategoryId;
                    if (!TextUtils.isEmpty(lastCostBean.lastRemark)) {
                        remarkEt.setText(lastCostBean.lastRemark);
                    }
                    refreshPayTYpe(payType);
                    refreshRecordedType(recordedType);
                    auditorTv.setText(UserBean.extractName(auditorList, -1));
                } else {
                    // With no cache for the new type, the form goes blank. sortCostCategory(0)
                    // then falls back to the first shown category as the pick.
                    payType = 0;
                    recordedType = 0;
                    auditorList = new ArrayList<>();
                    remarkEt.setText("");
                    pickCategoryId = 0;
                    refreshPayTYpe(payType);
                    refreshRecordedType(recordedType);
                    auditorTv.setText(UserBean.extractName(auditorList, -1));
                    sortCostCategory(pickCategoryId);
                }
            }
        }

    }

    /**
     * 选择审核人结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The auditor list is refilled in place instead of being replaced, so every other holder
        // of the same list object sees the new users.
        List<UserBean> list = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        // The auditor list and label are only updated when users came back, so a cancel keeps the
        // old choice.
        if (list != null && list.size() > 0) {
            auditorList.clear();
            auditorList.addAll(list);
            auditorTv.setText(UserBean.extractName(list, -1));
        }
    }


    /**
     * Checks, in this order, the category, the date and the payment method, stopping at the first
     * missing one. The amount is parsed but not checked here, and the included choice is checked
     * only for new bills in newBillCheck.
     */
    private void confirmBill(boolean isFinish) {
        double sum = StringUtils.string2Double(sumEt.getText().toString().trim());
        String date = dateTv.getText().toString().trim();
        String remark = remarkEt.getText().toString().trim();

        if (pickCategoryId < 1) {
            ToastUtil.shortToast("请选择[支出类型]");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastUtil.shortToast("请选择[日期]");
            return;
        }
        if (payType < 1) {
            ToastUtil.shortToast("请选择[支出方式]");
            return;
        }
        uoloadImage(sum, date, remark, isFinish);
    }

    /**
     * 上传图片
     */
    private void uoloadImage(double sum, String date, String remark, boolean isFinish) {
        // Sorts the paths into three groups: empty entries and the "add" placeholder are skipped,
        // paths starting with "http" are kept as existing attachments, and every other path is
        // uploaded as a local file. Example: one remote path, one local path and "add" give one
        // old entry and one upload.
        List<String> addIList = new ArrayList<>();
        List<String> oldList = new ArrayList<>();
        List<YFile> imageRealList = new ArrayList<>();
        for (String path : imageList) {
            if (!TextUtils.isEmpty(path) && !"add".equals(path)) {
                if (!path.startsWith("http")) {
                    imageRealList.add(new YFile(path));
                } else {
                    oldList.add(path);
                }
            }
        }

        if (imageRealList.size() > 0) {
            // Uploads the local files under "Bookkeeping". The returned paths are collected and
            // then saved; when bean.data is null nothing is saved and no message is shown. Errors
            // and empty replies show a toast and stop the save.
            MYHttp.uploadFile(this, imageRealList, "Bookkeeping", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        for (UploadBean upload : bean.data) {
                            addIList.add(upload.path);
                        }
                        saveBill(oldList, addIList, sum, date, remark, isFinish);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            saveBill(oldList, addIList, sum, date, remark, isFinish);
        }
    }

    /**
     * Appends the new paths to the caller's oldList, so enclosureList holds the existing
     * attachments followed by the uploaded ones. Edit requests also carry bookkeepingId and
     * confirmStatus 0. includedBillFlag is true only when recordedType is 1, so 0 and 2 both send
     * false.
     */
    private HashMap<String, Object> getParam(List<String> oldList, List<String> newList, double sum, String date, String remark) {
        oldList.addAll(newList);
        return HttpMap.getMap(hashMap -> {
            if (costDetails != null) {
                hashMap.put("bookkeepingId", costDetails.bookkeepingId);
                hashMap.put("confirmStatus", 0);
            }
            hashMap.put("projectId", projectID);
            hashMap.put("inOutType", billType);
            hashMap.put("amount", sum);
            hashMap.put("markDate", date);
            hashMap.put("remark", remark);
            hashMap.put("enclosureList", oldList);
            hashMap.put("type", pickCategoryId);
            hashMap.put("payType", payType);
            hashMap.put("confirmUserIdList", UserBean.extractId(auditorList));
            hashMap.put("includedBillFlag", recordedType == 1);
        });
    }

    /**
     * A bill loaded for editing goes to update; anything else goes through the lock check.
     * saveCache runs as soon as the requests are started, before their replies, so the choices are
     * cached even when the save later fails.
     */
    private void saveBill(List<String> oldList, List<String> newList, double sum, String date, String remark, boolean isFinish) {
        HashMap<String, Object> hashMap = getParam(oldList, newList, sum, date, remark);
        if (costDetails != null) {
            update(hashMap, isFinish);
        } else {
            bookkeepingLockCheck(hashMap, isFinish);
        }
        saveCache();
    }

    /**
     * 锁定检查
     *
     * @param map
     */
    public void bookkeepingLockCheck(HashMap<String, Object> map, boolean isFinish) {
        // Sends the markDate string to the lock check. A true result shows a dialog and stops;
        // false continues to newBillCheck. A failed check shows nothing.
        CostHelper.bookkeepingLockCheck(this, projectID, String.valueOf(map.get("markDate")), new BooleanCallback() {
            @Override
            public void onResult(boolean success, String msg, Boolean data) {
                if (success) {
                    if (data) {
                        DialogUtils.showTwoDialog(BillAddActivity.this, "提示", "本月账目已封存，不可记账，如需记账请联系财务。",
                                new String[]{"知道了"}, true, confirmed -> {
                                });
                    } else {
                        newBillCheck(map, isFinish);
                    }
                }
            }
        });
    }


    /**
     * 新增检查
     *
     * @param map
     */
    private void newBillCheck(HashMap<String, Object> map, boolean isFinish) {
        // The included choice is required only on this path. Updates reach update without this
        // check.
        if (recordedType == 0) {
            ToastUtil.shortToast("请选择入账方式");
            return;
        }
        // A successful pre-check adds the bill directly. A negative retCode only shows the
        // message; any other failure shows the server message in a dialog and adds the bill only
        // when the user confirms.
        CostHelper.costPreCheck(this, map, (success, retCode, msg) -> {
            if (success) {
                newBill(map, isFinish);
            } else {
                if (retCode < 0) {
                    ToastUtil.shortToast(msg);
                } else {
                    DialogUtils.showTwoDialog(this, "", msg, new String[]{"取消", "确定"}, true,
                            confirmed -> {
                                if (confirmed) {
                                    newBill(map, isFinish);
                                }
                            });
                }
            }
        });
    }

    /**
     * The message is shown whether or not the add succeeds. On success costChange is set so that
     * finish posts the refresh event; the screen then either closes or is reset for the next bill.
     */
    private void newBill(HashMap<String, Object> map, boolean isFinish) {
        CostHelper.costAdd(this, map, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                costChange = true;
                if (isFinish) {
                    finish();
                } else {
                    tally();
                }
            }
        });
    }

    /**
     * On success costDetails is cleared, so a following save from the reset form leaves out
     * bookkeepingId and takes the new-bill path. mode stays MODE_EDIT, however, so saveCache and
     * initCache still skip.
     */
    private void update(HashMap<String, Object> map, boolean isFinish) {
        CostHelper.costUpdate(this, map, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                costDetails = null;
                costChange = true;
                if (isFinish) {
                    finish();
                } else {
                    tally();
                }
            }
        });
    }

    /**
     * Set only after a successful add or update; finish reads it to decide whether to post the
     * refresh event.
     */
    private boolean costChange;

    /**
     * Posting here covers both closing after a save and leaving by back, sending a single
     * COST_REFRESH_EVENT when anything was saved.
     */
    @Override
    public void finish() {
        if (costChange) {
            EventBusUtils.post(new EventMessage<>(EventMessage.COST_REFRESH_EVENT));
        }
        super.finish();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            case EventMessage.COST_CATEGORY_CHANGE_EVENT:
                initCategoryList();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the edit menu anchored to the clicked view.
     */
    @Override
    public void onClick(View v) {
        showMenu(v);
    }
}
