/*
 * Holds one leave request and turns its raw fields into display text: the audit code becomes a
 * status label, the start and end times join into a range, and the first part of createTime is
 * cached in createTimeHeadDIY as the group header that the list decoration reads through getTilte.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 请假
 */
public class HolidayBean implements GroupSimpleCallback.ShowTile {
    public long projectLeaveId;
    public long userId;
    public String realName;
    public String avatar;
    public String remark;
    public String startTime;
    public String endTime;
    public String createTime;
    public int auditStatus;
    public String createTimeHeadDIY;

    /*
     * 0-待审批，1-通过，2-拒绝
     * */
    public String getStatusStr(){
        switch (auditStatus){
            case 0:
                return "待审批";
            case 1:
                return "已通过";
            case 2:
                return "已拒绝";
            default:
                break;
        }
        // Any audit code other than 0, 1 or 2 gives an empty label.
        return "";
    }

    public String getTimeStr(){
        return "" + StringUtils.filterS(startTime) + " - " + StringUtils.filterS(endTime);
    }

    @Override
    public String getTilte() {
        if (TextUtils.isEmpty(createTimeHeadDIY)) {
            if (!TextUtils.isEmpty(createTime)) {
                // Keeps the text before the first space, so "A B" gives "A". Once the cache is
                // non-empty, later changes to createTime are not seen.
                String[] datas = createTime.split(" ");
                if (datas.length > 0) {
                    createTimeHeadDIY = datas[0];
                }
            } else {
                createTimeHeadDIY = "";
            }
        }
        return createTimeHeadDIY;
    }
}
