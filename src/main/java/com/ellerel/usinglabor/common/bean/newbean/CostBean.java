/*
 * Represents one bookkeeping entry as a list row, or a summary header row created by setHeadData.
 * getItemType returns typeDIY (0 for normal rows, 1 for the header) so a multi-type adapter can
 * pick the layout. getTilte supplies the group title from markDate plus optional right-side text.
 * Review state comes from the entry-level confirmStatus together with confirmUserList. auditAble
 * combines both with the current login.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.Example;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CostBean  implements GroupSimpleCallback.ShowTile , MultiItemEntity, Example {
    /**
     * One reviewer entry. format copies only the id and name into a new UserBean.
     */
    public static class ConfirmUserBean{
        public Object confirmRemark; //审核备注 ,
        public int confirmStatus; //审核状态 (0代表待审核 1代表同意 2代表拒绝) ,
        public Object confirmTime; //审核时间 ,
        public long confirmUserId; //审核人id ,
        public String realName; //审核人姓名 ,

        public UserBean format(){
            UserBean bean = new UserBean();
            bean.id = confirmUserId;
            bean.realName =realName;
            return bean;
        }
    }
    public List<ConfirmUserBean> confirmUserList;  //审核人列表

    /**
     * Returns a new list on each call, empty when confirmUserList is null.
     */
    public List<UserBean> getConfirmUserList(){
        List<UserBean> beans = new ArrayList<>();
        if(confirmUserList!=null) {
            for (ConfirmUserBean bean : confirmUserList) {
                beans.add(bean.format());
            }
        }
        return beans;
    }

    public boolean haveAuditor() {
        return confirmUserList != null && !confirmUserList.isEmpty();
    }
    /**
     * Treats 0 and any negative status as pending. Statuses above 2 make all three checks false.
     */
    public boolean isAuditing() {
        return confirmStatus <= 0;
    }
    public boolean confirmed() {
        return confirmStatus == 1;
    }
    public boolean isAuditRefuse() {
        return confirmStatus == 2;
    }
    /**
     * While the entry is pending, joins every reviewer name with "、" and drops the trailing
     * separator, so [A, B] gives "A、B". Otherwise it returns only the first reviewer's name.
     */
    public String getAuditorName(){
        if (haveAuditor()) {
            if(isAuditing()) {
                StringBuilder sb = new StringBuilder();
                for (ConfirmUserBean confirmUserBean : confirmUserList) {
                    sb.append(confirmUserBean.realName);
                    sb.append("、");
                }
                if (sb.toString().endsWith("、")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            } else
                return confirmUserList.get(0).realName;
        }
        return "";
    }
    /**
     * True only if the entry is pending and LoginHelper.isSelf matches at least one reviewer id.
     */
    public boolean auditAble(){
        if(haveAuditor() && isAuditing()){
            for (ConfirmUserBean confirmUserBean : confirmUserList) {
                if(LoginHelper.isSelf(confirmUserBean.confirmUserId))
                    return true;
            }
        }
        return  false;
    }
    public long bookkeepingId;
    public double amount;
    public String bookkeepingTypeIcon;
    public String bookkeepingTypeName;
    public int payType;
    public String payTypeName;
    //    收支类型 (1代表收入 2代表支出)
    public int inOutType;
    public boolean includedBillFlag;
    public boolean deleteOperateFlag;
    public boolean updateOperateFlag;
    public long projectId;
    public String markDate;
    public String relatedId;
    public long userId;
    public String realName;
    public String nickname;
    public String remark;
    public int relatedType;
    public List<String> enclosureList;
    public int type;
    /**
     * This entry-level status drives isAuditing, confirmed and isAuditRefuse. The confirmStatus of
     * each reviewer is never consulted here.
     */
    public int confirmStatus;
    public long confirmUserId;
    public String confirmRemark;
    public String confirmTime;
    public String avatar;
    public int createType; //0-手动创建 1-工资结算创建
    public boolean isOutType() {
        return inOutType==CostCategoryBean.BILL_TYPE_OUT;
    }

    /**
     * Any inOutType other than 1 or 2 gives "", and getFlag below does the same.
     */
    public String getInOutType() {
        switch (inOutType) {
            case CostCategoryBean.BILL_TYPE_IN:
                return "收入";
            case CostCategoryBean.BILL_TYPE_OUT:
                return "支出";
        }
        return "";
    }
    public String getFlag() {
        switch (inOutType) {
            case CostCategoryBean.BILL_TYPE_IN:
                return "+";
            case CostCategoryBean.BILL_TYPE_OUT:
                return "-";
        }
        return "";
    }
    public boolean isPay() {
        return relatedType==1;
    }
    public boolean haveImg() {
        return enclosureList!=null && enclosureList.size()>0;
    }
    /**
     * Passes type rather than bookkeepingTypeId, so a type of -101 or -201 shows a local drawable
     * instead of loading the icon.
     */
    public void setIcon(Context context, ImageView ivIcon){
        CostCategoryBean.setIcon(context, ivIcon, type, bookkeepingTypeIcon);
    }

    private String rightContent;
    @Override
    public String getTilte() {
        // Formats markDate with style 2. A non-empty rightContent is appended after the literal
        // marker "split_tag". With an empty markDate and rightContent "x", the result is
        // "split_tagx".
        return TextUtils.isEmpty(rightContent) ?
                (TextUtils.isEmpty(markDate) ? "" : StringUtils.formatDate(markDate, 2)):
                (TextUtils.isEmpty(markDate) ? "" : StringUtils.formatDate(markDate, 2))+"split_tag" + rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getRemark() {
        return !TextUtils.isEmpty(remark) ? remark : "无备注";
    }

    // 汇总统计
    public double totalPayAmount; //总费用
    public double totalInAmount; //总收入
    public double totalOutAmount; // 总支出
    /**
     * Always marks the row as a header (typeDIY 1). A null bean still yields a header, with all
     * three totals at 0.
     */
    public static CostBean setHeadData(CostProjectBean bean){
        CostBean b = new CostBean();
        b.typeDIY = 1;
        b.isHeadDIY= true;
        if(bean!=null) {
            b.totalPayAmount = bean.totalPayAmount;
            b.totalInAmount = bean.totalInAmount;
            b.totalOutAmount = bean.totalOutAmount;
        }
        return b;
    }
    public boolean isHeadDIY;//是否是统计头布局

    /**
     * Defaults to 0 for ordinary entries. Only setHeadData changes it.
     */
    private int typeDIY = 0;

    @Override
    public int getItemType() {
        return typeDIY;
    }

    /**
     * Set only by setExample. Nothing here clears it.
     */
    private boolean exampleDIY;

    @Override
    public void setExample() {
        exampleDIY = true;
    }

    @Override
    public boolean isExample() {
        return exampleDIY;
    }
}
