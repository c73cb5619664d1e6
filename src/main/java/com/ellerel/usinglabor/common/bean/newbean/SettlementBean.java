/*
 * Holds one settlement sheet between a worker and a project, together with its income and spending
 * line items and its payment records, and drives the actions that can be taken on it through
 * dialogs and server calls. The state-dependent actions (payment, dispute handling, clearing) read
 * confirmStatus, payStatus and completeConfirmStatus. Their server results are reported with
 * toasts and, on success, with an EventBus message so other screens can refresh. For editing, the
 * flat settlementItemList is split lazily into an income list and a spending list, and cal() sums
 * those lists into the header amounts. Before saving, mergeSubItemFiltration rebuilds the flat
 * list from the two edit lists, dropping empty rows.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.activity.OfflineSettlementActivity;
import com.ellerel.usinglabor.function.accounting.activity.SettlementAddActivity;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementItemAdapter;
import com.ellerel.usinglabor.function.pay.activity.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目账目/结算提现单/结算工资单
 */

public class SettlementBean implements Selected {
    /**
     * Values of confirmStatus, used by the is* checks and by the label, colour, background and
     * flag lookups further down. The numbering is not contiguous: cleared is 11.
     */
    public static final int STATUS_AWAIT = 0;//结算待确认
    public static final int STATUS_UNCLEARED = 1;//未结清
    public static final int STATUS_DISPUTE = 2;//有异议
    public static final int STATUS_CLEARED_AWAIT = 3;//结清待确认
    public static final int STATUS_CLEARED = 11;//已结清

    /**
     * Primary key sent to every server call below; notice, delete and clearedNotice wrap it in a
     * one-element list for the batch endpoints.
     */
    public long settlementId;//结算id
    public long projectId;//项目id
    public long userId;//结算人id
    public String endTime;//结算结束时间
    public String startTime;//结算开始时间
    public double deductionAmount;//可预支金额
    public double assAmount;//扣除预支款
    public float totalAmount;//结算金额
    public String remark;//结算说明
    public String refuseReason;//拒绝原因
    public List<String> refuseReasonAttachmentList;//拒绝附属图片 URL集合
    public int confirmStatus;//0结算待确认 1未结清 2有异议 3结清待确认 11已结清
    public String realName;//工人真实姓名
    public String nickname;//结算人昵称
    public String avatar;//结算人头像URL
    public float inAmount;//收入金额
    public float outAmount;//支出金额

    public String createTime;//创建时间
    public String signatureImg;//电子签名图片

    /**
     * Compared with totalAmount in showWarning and subtracted from it in getPayMoney to get what
     * is still payable.
     */
    public float payAmount;//已支付（申请）金额
    /**
     * Kept as a string, so payment compares it with the literal "2" rather than a number.
     */
    public String payStatus;//支付状态 2支付中
    public boolean completeFlag;//结清标志

    public String completeRefuseReason;//结清拒绝原因
    public List<String> completeRefuseReasonAttachmentList;//拒绝附属图片 URL集合
    /**
     * Its refusal value equals SettlementPayBean.PAY_STATUS_REFUSE (2), which isPayRefuse relies
     * on to choose between the clearing refusal and the settlement refusal.
     */
    public int completeConfirmStatus;//结清确认状态 0待确认 1已确认 2有异议

    public String pinyin;//结算人姓名拼音

    /**
     * Single-sheet form of the batch notice; it builds a one-element id list and defers to the
     * static overload so the permission checks stay in one place.
     */
    public void notice(Activity activity) {
        List<Long> idsDIY = new ArrayList<>();
        idsDIY.add(settlementId);
        notice(activity, idsDIY);
    }

    /**
     * Does nothing unless the "settlement-notice" feature is enabled. If it is enabled but the
     * permit check fails, it returns silently. On success two toasts show in turn: the server
     * message, then the fixed confirmation that the worker was notified.
     */
    public static void notice(Activity activity, List<Long> idsDIY) {
        if (PermitHelper.exampleEnable("settlement-notice")) {
            if (!PermitHelper.permitEnable("settlement-notice")) {
                return;
            }
            SettlementHelper.settlementNotice(activity, idsDIY, (success, msgDIY, settlementNoticeBeanDIY) -> {
                ToastUtil.shortToast(msgDIY);
                if (success) {
                    ToastUtil.shortToast("已向工人发送确认通知");
                }
            });
        }
    }

    /**
     * The parameter completeFlag shadows the field of the same name, and only the parameter is
     * forwarded to the pay dialog, the pay bean and the upload map. An uncleared sheet whose
     * payStatus is "2" (paying) is refused before any dialog opens.
     */
    public void payment(Activity activity, boolean completeFlag) {
        if (confirmStatus == STATUS_UNCLEARED && "2".equals(payStatus)) {
            ToastUtil.shortToast("支付中，不可操作");
            return;
        }
        List<Long> userIdsDIY = new ArrayList<>();
        userIdsDIY.add(userId);
        // Bottom sheet choice: 0 pays online for getPayMoney() via PayActivity, 1 uploads a
        // payment bill, 2 opens offline settlement; any other index does nothing.
        DialogUtils.showBottomSettlementPay(activity, completeFlag, which -> {
            if (which == 0) {
                PayDetailBean.SettlementPayBean payBeanDIY = new PayDetailBean.SettlementPayBean();
                payBeanDIY.id = settlementId;
                payBeanDIY.completeFlag = completeFlag;
                PayActivity.start(activity, projectId, getPayMoney(), userIdsDIY, payBeanDIY);
            } else if (which == 1) {
                // Upload path in order: the bill dialog fills uploadMap, the completeFlag is
                // added, images are uploaded, and only then is the returned attachment list stored
                // under "attachmentList" and the bill submitted.
                DialogUtils.showSettlementUploadBill(activity, this, (dialog, uploadMap) -> {
                    uploadMap.put("completeFlag", completeFlag);
                    DialogUtils.uploadImage(activity, uploadMap, dialog, (dialog1, paramsDIY, attachementListDIY) -> {
                        uploadMap.put("attachmentList", attachementListDIY);
                        uploadBill(activity, uploadMap, dialog);
                    });
                });
            } else if (which == 2) {
                OfflineSettlementActivity.start(activity, settlementId);
            }
        });
    }

    /**
     * The dialog is dismissed only after a successful submit, so on failure the user keeps the
     * form and sees the server message instead.
     */
    private void uploadBill(Activity activity, HashMap<String, Object> map, MyDialog dialog) {
        SettlementHelper.settlementUploadBill(activity, map, (success, msgDIY, result1) -> {
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_UPLOAD_PAY_BILL));
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                ToastUtil.shortToast(msgDIY);
            }
        });
    }

    //处理异议
    public void dispose(Activity activity) {
        // On confirmation the server clears the dispute; listeners receive SETTLEMENT_RESET on
        // success. Cancelling sends nothing.
        DialogUtils.showTwoDialog(activity, "",
                "处理后将清除有异议状态及拒绝原因，同时需重新进行结清操作 ", new String[]{"取消", "确定"}, true, b -> {
                    if (b) {
                        SettlementHelper.settlementDispose(activity, settlementId, (success, msgDIY, result1) -> {
                            ToastUtil.shortToast(msgDIY);
                            if (success) {
                                EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_RESET));
                            }
                        });
                    }
                });
    }

    public void change(Activity activity) {
        SettlementAddActivity.startChange(activity, settlementId);
    }

    public void delete(Context context) {
        List<Long> ids = new ArrayList<>();
        ids.add(settlementId);
        delete(context, ids);
    }

    /**
     * Gated only by the example check, without the separate permit check that notice uses. The
     * confirm dialog runs before any request, and SETTLEMENT_DELETE is posted only when the server
     * reports success.
     */
    public static void delete(Context context, List<Long> idsDIY) {
        if (PermitHelper.exampleEnable("settlement-delete")) {
            DialogUtils.showTwoDialog(context, "", "确认删除当前结算单吗？", new String[]{"取消", "确定"}, true, b -> {
                if (b) {
                    SettlementHelper.settlementDelete(context, idsDIY, (success, msgDIY, booleanBeanDIY) -> {
                        ToastUtil.shortToast(msgDIY);
                        if (success) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_DELETE));
                        }
                    });
                }
            });
        }
    }

    /**
     * Unlike the batch overload, this single-sheet clearing notice runs no feature check and only
     * toasts the server message.
     */
    public void clearedNotice(Activity activity) {
        SettlementHelper.settlementClearedNotice(activity, settlementId, (success, msgDIY, result) -> ToastUtil.shortToast(msgDIY));
    }

    public static void clearedNotice(Activity activity, List<Long> idsDIY) {
        if (PermitHelper.exampleEnable("settlement-notice")) {
            SettlementHelper.settlementClearedNoticeBatch(activity, idsDIY, (success, msgDIY, booleanBeanDIY) -> {
                ToastUtil.shortToast(msgDIY);
            });
        }
    }

    /**
     * With a user, the bean is pre-filled with that user's identity and starts selected. With
     * null, a blank unselected bean is returned.
     */
    public static SettlementBean newInstance(UserBean userDIY) {
        SettlementBean settlementDIY = new SettlementBean();
        if (userDIY != null) {
            settlementDIY.userId = userDIY.id;
            settlementDIY.realName = userDIY.realName;
            settlementDIY.nickname = userDIY.nickname;
            settlementDIY.pinyin = userDIY.pinyin;
            settlementDIY.avatar = userDIY.avatar;
            settlementDIY.setSelected(true);
        }
        return settlementDIY;
    }

    /**
     * Falls back to the nickname when the real name is null or empty.
     */
    public String getName() {
        return !TextUtils.isEmpty(realName) ? realName : nickname;
    }

    /**
     * Copies this sheet's cleared state into each pay record. The copy is a snapshot, so it must
     * be run again after confirmStatus changes. Returns this so it can be chained after parsing.
     */
    public SettlementBean init() {
        if (settlementPayList != null) {
            for (SettlementPayBean payDIY : settlementPayList) {
                payDIY.init(this);
            }
        }
        return this;
    }

    public boolean isWorker() {
        return LoginHelper.isSelf(userId);
    }

    /**
     * Offers to clear the sheet only when all four conditions hold. For example, totalAmount 500
     * and payAmount 500 on an uncleared sheet with no clearing refusal, viewed by someone other
     * than the worker, shows the dialog; payAmount 499 does not.
     */
    public void showWarning(Context context) {
        //已付金额不小于结算金额且未结清时，非工人本人可确认结清
        if (payAmount >= totalAmount && isUncleared() && !isPayRefuse() && !isWorker()) {
            DialogUtils.showTwoDialog(context, "当前结算金额已付清或超出，请确认是否结清！", "",
                    new String[]{"取消", "确定"}, false, null, (b, myDialog) -> {
                        if (b) {
                            SettlementHelper.settlementCleared(context, settlementId, (success, msgDIY, result1) -> {
                                ToastUtil.shortToast(msgDIY);
                                if (success) {
                                    EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_CLEARED));
                                    if (myDialog != null) {
                                        myDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Joins the start and end times with "至" (to) exactly as stored; no formatting is applied.
     */
    public String getDate() {
        return startTime + "至" + endTime;
    }

    public boolean isAwait() {
        return isAwait(confirmStatus);
    }

    public boolean isUncleared() {
        return confirmStatus == STATUS_UNCLEARED;
    }

    public boolean isClearedAwait() {
        return confirmStatus == STATUS_CLEARED_AWAIT;
    }

    public boolean isCleared() {
        return confirmStatus == STATUS_CLEARED;
    }

    public boolean isDispute() {
        return confirmStatus == STATUS_DISPUTE;
    }

    public String getSettlementStats() {
        return getSettlementStats(confirmStatus);
    }

    public int getSettlementStatsColor() {
        return getSettlementStatsColor(confirmStatus);
    }

    public int getSettlementStatsBG() {
        return getSettlementStatsBG(confirmStatus);
    }

    /**
     * True when the worker disputed the clearing step (completeConfirmStatus), not the settlement
     * itself; getRefuseReason and getRefuseReasonImage switch on it.
     */
    public boolean isPayRefuse() {
        return completeConfirmStatus == SettlementPayBean.PAY_STATUS_REFUSE;
    }

    /**
     * Editable income rows, created lazily. Besides filling from settlementItemList, rows are
     * added by addIncome and append, and empty rows are removed by mergeSubItemFiltration.
     */
    public List<SettlementItemBean> incomeListDIY;

    private void initIncomeList() {
        if (incomeListDIY == null) {
            incomeListDIY = new ArrayList<>();
        }
    }

    /**
     * The row is created only after a work type is picked in the bottom sheet. The adapter is told
     * about the insert at the last index, so it must be bound to incomeListDIY.
     */
    public void addIncome(Context context, SettlementItemAdapter adapter) {
        DialogUtils.showBottomSettlementItemType(context, workType -> {
                    initIncomeList();
                    SettlementItemBean itemDIY = new SettlementItemBean();
                    itemDIY.isNew = true;
                    itemDIY.workType = workType;
                    incomeListDIY.add(itemDIY);
                    if (adapter != null) {
                        adapter.notifyItemInserted(incomeListDIY.size() - 1);
                    }
                });
    }

    /**
     * Copies income rows from settlementItemList only while the edit list is empty. Once rows
     * exist, for example after addIncome or append, later calls return the list unchanged and do
     * not reload server rows.
     */
    public List<SettlementItemBean> getIncomeListDIY() {
        initIncomeList();
        if (incomeListDIY.size() == 0) {
            if (settlementItemList != null) {
                for (SettlementItemBean itemDIY : settlementItemList) {
                    if (itemDIY.isIn()) {
                        incomeListDIY.add(itemDIY);
                    }
                }
            }
        }
        return incomeListDIY;
    }

    public List<SettlementItemBean> spendingListDIY;

    private void initSpendingList() {
        if (spendingListDIY == null) {
            spendingListDIY = new ArrayList<>();
        }
    }

    /**
     * Unlike addIncome there is no type choice: every new spending row is TYPE_OUT and is added
     * immediately.
     */
    public void addSpending(Context context, SettlementItemAdapter adapter) {
        initSpendingList();
        SettlementItemBean itemDIY = new SettlementItemBean();
        itemDIY.isNew = true;
        itemDIY.workType = SettlementItemBean.TYPE_OUT;//支出
        spendingListDIY.add(itemDIY);
        if (adapter != null) {
            adapter.notifyItemInserted(spendingListDIY.size() - 1);
        }
    }

    /**
     * Mirror of getIncomeListDIY, except that a row goes here when isIn() is false, which includes
     * any workType outside the three income types.
     */
    public List<SettlementItemBean> getSpendingListDIY() {
        initSpendingList();
        if (spendingListDIY.size() == 0) {
            if (settlementItemList != null) {
                for (SettlementItemBean itemDIY : settlementItemList) {
                    if (!itemDIY.isIn()) {
                        spendingListDIY.add(itemDIY);
                    }
                }
            }
        }
        return spendingListDIY;
    }

    /**
     * Matches by reference, not equals, and removes the row from both its edit list and the flat
     * settlementItemList, so the edit views and the list saved by mergeSubItemFiltration agree.
     */
    public void removeSubItem(SettlementItemBean itemDIY) {
        if (itemDIY.isIn()) {
            for (int i = 0; i < incomeListDIY.size(); i++) {
                if (incomeListDIY.get(i) == itemDIY) {
                    incomeListDIY.remove(itemDIY);
                }
            }
        } else {
            for (int i = 0; i < spendingListDIY.size(); i++) {
                if (spendingListDIY.get(i) == itemDIY) {
                    spendingListDIY.remove(itemDIY);
                }
            }
        }
        for (int i = 0; i < settlementItemList.size(); i++) {
            if (settlementItemList.get(i) == itemDIY) {
                settlementItemList.remove(itemDIY);
            }
        }
    }

    //只保留有内容且新建的条目，其余移除
    public void oldDataFiltration() {
        // Index-based removal with i-- so the element that shifts into slot i is checked next. For
        // example, in [new filled, old, new empty], the old row and the empty row are both removed
        // and only the first survives.
        if (incomeListDIY != null) {
            for (int i = 0; i < incomeListDIY.size(); i++) {
                if (!incomeListDIY.get(i).noNull() || !incomeListDIY.get(i).isNew) {
                    incomeListDIY.remove(i);
                    i--;
                }
            }
        }
        if (spendingListDIY != null) {
            for (int i = 0; i < spendingListDIY.size(); i++) {
                if (!spendingListDIY.get(i).noNull() || !spendingListDIY.get(i).isNew) {
                    spendingListDIY.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Only TYPE_OUT rows go to spending. Every other workType, including values outside the four
     * constants, is appended to income. Nothing is filtered or de-duplicated here.
     */
    public void append(List<SettlementItemBean> itemsDIY) {
        if (itemsDIY != null) {
            initIncomeList();
            initSpendingList();
            for (SettlementItemBean itemDIY : itemsDIY) {
                if (itemDIY.isOut()) {
                    spendingListDIY.add(itemDIY);
                } else {
                    incomeListDIY.add(itemDIY);
                }
            }
        }
    }

    /**
     * Has the side effect of rebuilding settlementItemList and pruning empty rows from the edit
     * lists; the result is true only if some row has content.
     */
    public boolean haveSubItemMergeFiltration() {
        mergeSubItemFiltration();
        return settlementItemList.size() > 0;
    }

    /**
     * Flat server-side item list. It is read to fill the edit lists and, by
     * mergeSubItemFiltration, cleared and refilled from them.
     */
    public List<SettlementItemBean> settlementItemList;

    /**
     * Reuses the existing list instance (clear) when there is one, so references held elsewhere
     * see the new content. Income rows are added before spending rows.
     */
    public void mergeSubItemFiltration() {
        if (settlementItemList == null) {
            settlementItemList = new ArrayList<>();
        } else {
            settlementItemList.clear();
        }
        if (incomeListDIY != null) {
            for (int i = 0; i < incomeListDIY.size(); i++) {
                // Empty rows (no title, no positive price, no positive count) are dropped from the
                // edit list itself, not just skipped, so the UI loses them too.
                if (!incomeListDIY.get(i).noNull()) {
                    incomeListDIY.remove(i);
                    i--;
                }
            }
            settlementItemList.addAll(incomeListDIY);
        }
        if (spendingListDIY != null) {
            for (int i = 0; i < spendingListDIY.size(); i++) {
                if (!spendingListDIY.get(i).noNull()) {
                    spendingListDIY.remove(i);
                    i--;
                }
            }
            settlementItemList.addAll(spendingListDIY);
        }
    }

    //结算金额
    public float getRemaining() {
        return totalAmount;
    }

    //收入金额，支出金额 合计
    public void cal() {
        // Totals are sums of each row's getTotal. For example, income rows 300 and 200 and one
        // spending row 100 give inAmount 500, outAmount 100 and totalAmount 400, which may go
        // negative when spending exceeds income.
        inAmount = 0;
        for (SettlementItemBean itemDIY : getIncomeListDIY()) {
            inAmount += itemDIY.getTotal();
        }
        outAmount = 0;
        for (SettlementItemBean itemDIY : getSpendingListDIY()) {
            outAmount += itemDIY.getTotal();
        }
        totalAmount = inAmount - outAmount;
    }

    ///////////////////支出相关////////////////////////////
    //获取可付（申请）金额
    public float getPayMoney() {
        // Worked case: totalAmount 400 and payAmount 150 give 250; payAmount 450 gives -50, which
        // is clamped to 0.
        float remaining = totalAmount - payAmount;
        // Written as !(remaining > 0) so that NaN is also reported as 0, not just zero and
        // negatives.
        return !(remaining > 0) ? 0 : remaining;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public List<PayRecordBean> payUserWagesPayRecordList;//结算单对应支付记录集合

    public List<SettlementPayBean> settlementPayList;

    //是否有记录信息
    public boolean havePayRecord() {
        return settlementPayList != null && settlementPayList.size() > 0;
    }

    public boolean haveSignature() {
        return !TextUtils.isEmpty(signatureImg);
    }

    //获取工人拒绝原因
    public String getRefuseReason() {
        // Chooses the clearing-stage refusal when the clearing was disputed, otherwise the
        // settlement-stage refusal.
        return isPayRefuse() ? completeRefuseReason : refuseReason;
    }

    //获取工人拒绝图片
    public List<String> getRefuseReasonImage() {
        return isPayRefuse() ? completeRefuseReasonAttachmentList : refuseReasonAttachmentList;
    }

    //获取工人拒绝图片之一
    public String haveReasonImage() {
        // Returns the first image URL, or an empty string when the chosen list is null or empty,
        // so callers need no null check.
        List<String> listDIY = getRefuseReasonImage();
        return listDIY != null && listDIY.size() > 0 ? listDIY.get(0) : "";
    }

    public int haveReasonImageCount() {
        List<String> listDIY = getRefuseReasonImage();
        return listDIY != null ? listDIY.size() : 0;
    }

    ////////////selected///////////////////////////////
    private boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean isSelected) {
        selectedDIY = isSelected;
    }

    /**
     * Loads the deductible advance from deductionAmount when assAmount is still 0 or when reset is
     * requested. For example, with deductionAmount 500, a first call yields 500; if assAmount is
     * later set to 200, it stays 200 until reset is true. The salary argument is not read here.
     */
    public double getAssAmount(double salary, boolean reset) {
        if (assAmount == 0 || reset) {
            assAmount = deductionAmount;
        }
        return assAmount;
    }

    /**
     * One payment or payment request against the parent sheet; mediaType says whether its
     * attachment is an image or a PDF.
     */
    public static class SettlementPayBean {
        /**
         * Below the three confirm states; getPayStuatus maps it, like any other unknown value, to
         * "-".
         */
        public static final int pay_status_default = -1;

        public static final int PAY_STATUS_BECONFIRM = 0;
        public static final int PAY_STATUS_ALREADYCONFIRM = 1;
        public static final int PAY_STATUS_REFUSE = 2;
        public static final int MEDIA_IMG = 1;
        public static final int MEDIA_PDF = 2;

        public long settlementPayId;//结算单支付记录id
        public float amount;//支付金额
        public String createTime;//提交支付申请时间
        public String remark;//备注
        public String payUserWagesPayRecordId;//用户工资支付记录id
        public String payUserWagesPayRecordListId;// 用户工资支付记录列表id
        public String refuseReason;//拒绝原因
        public List<String> attachmentList;//上传图片
        public List<String> refuseReasonAttachmentList;//图片原因URL集合
        public String thumbnailPicUrl;//缩略图
        public int mediaType;//1图片 2PDF

        /**
         * Snapshot of the parent's cleared state, filled only by init, which SettlementBean.init
         * calls for each record in settlementPayList.
         */
        public boolean isClearedDIY;

        public void init(SettlementBean settlementDIY) {
            isClearedDIY = settlementDIY.isCleared();
        }

        public boolean isAttachmentImage() {
            return mediaType == MEDIA_IMG;
        }

        public boolean haveAttachment() {
            return !TextUtils.isEmpty(thumbnailPicUrl);
        }

        /**
         * Counts attachments only for image media. A PDF record reports 0 even when attachmentList
         * has entries, and a null list also gives 0.
         */
        public int getAttachmentCount() {
            return isAttachmentImage() ? this.attachmentList != null ? this.attachmentList.size() : 0 : 0;
        }

        public String getAttachment() {
            return thumbnailPicUrl;
        }

        public String getDate() {
            return StringUtils.formatDate(createTime, 13);
        }

        public String getMoney() {
            return StringUtils.formatNum2(amount);
        }

        /**
         * Converts a confirm status to its label: pending, confirmed or disputed; any other value
         * gives "-".
         */
        public static String getPayStuatus(int confirmStatus) {
            if (confirmStatus == PAY_STATUS_BECONFIRM) {
                return "待确认";
            }
            if (confirmStatus == PAY_STATUS_ALREADYCONFIRM) {
                return "已确认";
            }
            if (confirmStatus == PAY_STATUS_REFUSE) {
                return "有异议";
            }
            return "-";
        }

        public boolean haveRefuse() {
            return !TextUtils.isEmpty(refuseReason);
        }

        public void show(Context context, boolean completeFlag, String projectName) {
            DialogUtils.showBottomSettlementPayRecord(context, this, completeFlag, projectName);
        }
    }

    public static boolean isAwait(int confirmStatus) {
        return confirmStatus == STATUS_AWAIT;
    }

    /**
     * Unknown statuses map to an empty label rather than failing.
     */
    public static String getSettlementStats(int confirmStatus) {
        //0结算待确认 1未结清 2有异议 3结清待确认 11已结清
        switch (confirmStatus) {
            case STATUS_AWAIT:
                return "结算待确认";
            case STATUS_CLEARED_AWAIT:
                return "结清待确认";
            case STATUS_UNCLEARED:
                return "未结清";
            case STATUS_CLEARED:
                return "已结清";
            case STATUS_DISPUTE:
                return "有异议";
            default:
                return "";
        }
    }

    /**
     * Only uncleared, dispute and cleared get their own colour. STATUS_AWAIT, STATUS_CLEARED_AWAIT
     * and any unknown value share the default green. The same grouping holds for the background
     * and flag lookups below.
     */
    public static int getSettlementStatsColor(int confirmStatus) {
        switch (confirmStatus) {
            case STATUS_UNCLEARED:
                return ConstantsColor.bule_color_63;
            case STATUS_DISPUTE:
                return ConstantsColor.red_color_27;
            case STATUS_CLEARED:
                return ConstantsColor.content_color;
            default:
                return ConstantsColor.green_color_3;
        }
    }

    public static int getSettlementStatsBG(int confirmStatus) {
        switch (confirmStatus) {
            case STATUS_UNCLEARED:
                return R.drawable.shape_blue5_bg_2;
            case STATUS_DISPUTE:
                return R.drawable.shape_red4_bg_2;
            case STATUS_CLEARED:
                return R.drawable.shape_gray5_bg_2;
            default:
                return R.drawable.shape_green_bg_2;
        }
    }

    public static int getSettlementStatsFlag(int confirmStatus) {
        switch (confirmStatus) {
            case STATUS_UNCLEARED:
                return R.drawable.shape_blue_miss_right_bg_9;
            case STATUS_DISPUTE:
                return R.drawable.shape_red1_miss_right_bg_9;
            case STATUS_CLEARED:
                return R.drawable.shape_gray_miss_right_bg_9;
            default:
                return R.drawable.shape_green_miss_right_bg_9;
        }
    }

    /**
     * One line of a settlement. Income types (hourly, contract, other) and the spending type
     * TYPE_OUT decide which amount field holds the total and how it is computed.
     */
    public static class SettlementItemBean {
        public static final int TYPE_HOURWORKER = 1;//点工
        public static final int TYPE_OUTPUTWORKER = 2;//包工
        public static final int TYPE_OTHER = 3;//其他 非一般
        public long settlementItemId;//结算明细id
        public String title;//标题
        public float unitPrice;//单价
        public float count;//工作量(天数)
        public String unit;
        public float inAmount;//收入金额
        public float outAmount;//支出金额
        public int workType;//工作类型 1点工 2包工 3其他 11支出
        public String payRecordId;//结算支付记录id
        public List<String> attachmentList;//备注图片列表
        public String remark;//备注

        public static final int TYPE_OUT = 11;//非一般 支出

        public boolean isNew;

        /**
         * A row counts as having content if any one of title, price or count is filled.
         * mergeSubItemFiltration and oldDataFiltration drop rows for which this is false.
         */
        public boolean noNull() {
            return !TextUtils.isEmpty(title) || unitPrice > 0 || count > 0;
        }

        /**
         * Other and spending rows are a single amount, so they need only a positive price. Hourly
         * and contract rows need both a positive price and a positive count.
         */
        public boolean valid() {
            return onlyVal() ? unitPrice > 0 : unitPrice > 0 && count > 0;
        }

        /**
         * Type 11 (TYPE_OUT) and any unlisted value are not income. getTotal, setTotal and cal
         * then use outAmount for them.
         */
        public boolean isIn() {
            return workType == TYPE_HOURWORKER || workType == TYPE_OUTPUTWORKER || workType == TYPE_OTHER;
        }

        public boolean onlyVal() {
            return workType == TYPE_OUT || workType == TYPE_OTHER;
        }

        public boolean isOut() {
            return workType == TYPE_OUT;
        }

        public String getTypeString() {
            switch (workType) {
                case TYPE_HOURWORKER:
                    return "点工";
                case TYPE_OUTPUTWORKER:
                    return "包工";
                case TYPE_OTHER:
                    return "其他";
                case TYPE_OUT:
                    return "支出";
                default:
                    return "";
            }
        }

        public int getTypeBackground() {
            switch (workType) {
                case TYPE_HOURWORKER:
                    return R.drawable.shape_red3_bg_2;
                case TYPE_OUTPUTWORKER:
                    return R.drawable.shape_blue4_bg_2;
                case TYPE_OTHER:
                    return R.drawable.shape_blue6_bg_2;
                default:
                    return R.drawable.shape_transparent;
            }
        }

        public String getTitle() {
            return !TextUtils.isEmpty(title) ? title : "";
        }

        public void setTitle(String titleDIY) {
            title = titleDIY;
        }

        public String getSalaryHint() {
            switch (workType) {
                case TYPE_HOURWORKER:
                    return "合同工资";
                case TYPE_OUTPUTWORKER:
                    return "单价";
                default:
                    return "";
            }
        }

        public float getSalary() {
            return unitPrice;
        }

        public void setSalary(float salaryDIY) {
            unitPrice = salaryDIY;
            cal();
        }

        public String getDayHint() {
            switch (workType) {
                case TYPE_HOURWORKER:
                    return "考勤天数";
                case TYPE_OUTPUTWORKER:
                    return "工作量";
                default:
                    return "";
            }
        }

        public float getDay() {
            return count;
        }

        public void setDay(float dayDIY) {
            count = dayDIY;
            cal();
        }

        /**
         * Reads whichever amount matches isIn, so a row's total comes from one field only; cal()
         * in the parent sums these.
         */
        public float getTotal() {
            return isIn() ? inAmount : outAmount;
        }

        /**
         * Overrides the computed amount directly. The value stays until the next setSalary or
         * setDay call recomputes it.
         */
        public void setTotal(float totalDIY) {
            if (isIn()) {
                inAmount = totalDIY;
            } else {
                outAmount = totalDIY;
            }
        }

        /**
         * Worked cases: an hourly row with price 300 and count 2.5 gives inAmount 750; a
         * TYPE_OTHER row with price 80 gives 80 whatever its count; a spending row copies price
         * into outAmount.
         */
        private void cal() {
            if (isIn()) {
                if (workType == TYPE_OTHER) {
                    inAmount = unitPrice;
                } else {
                    inAmount = unitPrice * count;
                }
            } else {
                outAmount = unitPrice;
            }
        }

        public void addRemark(Activity activity, DialogUtils.BoolenCallBack callBackDIY) {
            DialogUtils.showSettlementAddRemark(activity, this, callBackDIY);
        }

        /**
         * Replaces the images in place through getAllImages, so attachmentList is non-null
         * afterwards. A null list clears the images.
         */
        public void setRemark(String remarkDIY, List<String> attachmentsListDIY) {
            remark = remarkDIY;
            getAllImages().clear();
            if (attachmentsListDIY != null) {
                getAllImages().addAll(attachmentsListDIY);
            }
        }

        public void showRemark(Context context) {
            if (haveRemark()) {
                DialogUtils.showSettlementRemark(context, this);
            }
        }

        /**
         * Calling this creates an empty attachmentList if none exists, whereas haveRemarkImage
         * only reads it.
         */
        public boolean haveRemark() {
            return !TextUtils.isEmpty(remark) || getAllImages().size() > 0;
        }

        public boolean haveRemarkImage() {
            return attachmentList != null && attachmentList.size() > 0;
        }

        /**
         * Lazily creates the list so callers can add to it directly; the same instance is stored
         * in attachmentList.
         */
        public List<String> getAllImages() {
            if (attachmentList == null) {
                attachmentList = new ArrayList<>();
            }
            return attachmentList;
        }
    }
}
