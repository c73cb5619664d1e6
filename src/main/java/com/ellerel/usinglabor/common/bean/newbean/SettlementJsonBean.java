/*
 * Copies a SettlementBean's totals and line items into a separate structure of public fields.
 * convert builds one new nested item for each source item and copies its fields one by one. The
 * record list starts empty and convert never fills it.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

public class SettlementJsonBean {
    public long id;
    public long userId;
    public float totalAmount;
    public float inAmount;    //收入
    public float outAmount;   //支出
    public List<SettlementItemBean> settlementItemList;
    /**
     * Starts as an empty list rather than null; convert leaves it empty.
     */
    public List<String> payUserWagesPayRecordList = new ArrayList<>();

    /**
     * id is taken from settlementId, while the other totals keep their names. The order of
     * assignments does not matter, since each field is copied on its own.
     */
    public static SettlementJsonBean convert(SettlementBean settlementBean) {
        SettlementJsonBean jsonBean = new SettlementJsonBean();
        jsonBean.id = settlementBean.settlementId;
        jsonBean.userId = settlementBean.userId;
        jsonBean.inAmount = settlementBean.inAmount;
        jsonBean.outAmount = settlementBean.outAmount;
        jsonBean.totalAmount = settlementBean.totalAmount;
        // settlementItemList stays null, not empty, when the source list is null or empty, so
        // readers must null-check it.
        if (settlementBean.settlementItemList != null && settlementBean.settlementItemList.size() > 0) {
            jsonBean.settlementItemList = new ArrayList<>();
            for (SettlementBean.SettlementItemBean itemBean : settlementBean.settlementItemList) {
                SettlementItemBean itemBean1 = new SettlementItemBean();
                itemBean1.settlementItemId = itemBean.settlementItemId;
                itemBean1.count = itemBean.count;
                itemBean1.inAmount = itemBean.inAmount;
                itemBean1.outAmount = itemBean.outAmount;
                itemBean1.remark = itemBean.remark;
                itemBean1.title = itemBean.title;
                itemBean1.unit = itemBean.unit;
                itemBean1.unitPrice = itemBean.unitPrice;
                itemBean1.workType = itemBean.workType;
                // Only the reference is assigned, so the copy and the source item share one
                // attachment list object.
                itemBean1.attachmentList = itemBean.attachmentList;
                jsonBean.settlementItemList.add(itemBean1);
            }
        }
        return jsonBean;
    }

    public static class SettlementItemBean {
        public long settlementItemId;
        public String title;
        public int workType;
        public float count;
        public String unit;
        public float unitPrice;
        public String remark;
        public float inAmount;
        public float outAmount;
        public List<String> attachmentList;
    }
}
