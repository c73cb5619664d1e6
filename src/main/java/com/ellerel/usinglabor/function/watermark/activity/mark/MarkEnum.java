/*
 * Describes each watermark style as a constant. Each style has a group type, a unique code, a full
 * layout, a small layout and a group description. The three static lookups find styles by type or
 * by code, scanning values() in declaration order. The controller inflates the layouts and uses
 * the description to choose which fields to fill.
 */
package com.ellerel.usinglabor.function.watermark.activity.mark;

import com.ellerel.usinglabor.R;

import java.util.ArrayList;
import java.util.List;

public enum MarkEnum {
    /**
     * 无 has layout ids of 0. showMark and showMarkItem return before inflating when given it, so
     * those ids are never inflated.
     */
    无(1, 1, 0, 0, "无"),
    /**
     * Codes put the type in the tens digit and the variant in the units digit, so 班前会2 is type 2,
     * code 22. desc names the group, and it is the string the controller switches on.
     */
    班前会1(2, 21, R.layout.mark_bqh_first, R.layout.mark_bqh_first_small, "班前会"),
    班前会2(2, 22, R.layout.mark_bqh_second, R.layout.mark_bqh_second_small, "班前会"),
    班前会3(2, 23, R.layout.mark_bqh_third, R.layout.mark_bqh_third_small, "班前会"),
    班前会4(2, 24, R.layout.mark_bqh_fourth, R.layout.mark_bqh_fourth_small, "班前会"),
    签证1(3, 31, R.layout.mark_qz_first, R.layout.mark_qz_first_small, "签证"),
    签证2(3, 32, R.layout.mark_qz_second, R.layout.mark_qz_second_small, "签证"),
    签证3(3, 33, R.layout.mark_qz_third, R.layout.mark_qz_third_small, "签证"),
    签证4(3, 34, R.layout.mark_qz_fourth, R.layout.mark_qz_fourth_small, "签证"),
    报量1(4, 41, R.layout.mark_bl_first, R.layout.mark_bl_first_small, "报量"),
    报量2(4, 42, R.layout.mark_bl_second, R.layout.mark_bl_second_small, "报量"),
    报量3(4, 43, R.layout.mark_bl_third, R.layout.mark_bl_third_small, "报量"),
    报量4(4, 44, R.layout.mark_bl_fourth, R.layout.mark_bl_fourth_small, "报量"),
    罚款1(5, 51, R.layout.mark_fk_first, R.layout.mark_fk_first_small, "罚款"),
    罚款2(5, 52, R.layout.mark_fk_second, R.layout.mark_fk_second_small, "罚款"),
    罚款3(5, 53, R.layout.mark_fk_third, R.layout.mark_fk_third_small, "罚款"),
    安全1(6, 61, R.layout.mark_aq_first, R.layout.mark_aq_first_small, "安全"),
    安全2(6, 62, R.layout.mark_aq_second, R.layout.mark_aq_second_small, "安全"),
    安全3(6, 63, R.layout.mark_aq_third, R.layout.mark_aq_third_small, "安全"),
    安全4(6, 64, R.layout.mark_aq_fourth, R.layout.mark_aq_fourth_small, "安全"),
    质量1(7, 71, R.layout.mark_zl_first, R.layout.mark_zl_first_small, "质量"),
    其他1(8, 81, R.layout.mark_qt_first, R.layout.mark_qt_first_small, "其他");


    MarkEnum(int type, int code, int markLayoutId, int markLayoutSmallId, String desc) {
        this.markType = type;
        this.markCode = code;
        this.markLayoutId = markLayoutId;
        this.markLayoutSmallId = markLayoutSmallId;
        this.desc = desc;
    }

    /**
     * These fields are not final and have public setters. A setter call therefore changes the
     * single shared constant for every user in the process, and later lookups by type or code see
     * the new value.
     */
    private int markType;
    private int markCode;
    private int markLayoutId;
    private int markLayoutSmallId;


    public int getMarkLayoutSmallId() {
        return markLayoutSmallId;
    }

    public void setMarkLayoutSmallId(int markLayoutSmallId) {
        this.markLayoutSmallId = markLayoutSmallId;
    }

    private String desc;

    public int getMarkType() {
        return markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public int getMarkCode() {
        return markCode;
    }

    public void setMarkCode(int markCode) {
        this.markCode = markCode;
    }

    public int getMarkLayoutId() {
        return markLayoutId;
    }

    public void setMarkLayoutId(int markLayoutId) {
        this.markLayoutId = markLayoutId;
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    // Returns the first mark of the given type, falling back to 其他1
    public static MarkEnum getMarkEnum(int markType) {
        // values() runs in declaration order, so type 2 yields 班前会1 rather than a later variant,
        // and an unknown type such as 9 falls through to 其他1.
        for (MarkEnum ae : MarkEnum.values()) {
            if (ae.getMarkType() == markType) {
                return ae;
            }
        }
        return 其他1;
    }

    /**
     * Unlike the other lookups, this one returns null when nothing matches. For example, code 25
     * gives null and code 1 gives 无, so callers must check for null.
     */
    public static MarkEnum getMarkEnumByCode(int markCode) {
        for (MarkEnum ae : MarkEnum.values()) {
            if (ae.getMarkCode() == markCode) {
                return ae;
            }
        }
        return null;
    }

    /**
     * Collects every variant of a type in declaration order, so type 5 gives 罚款1, 罚款2 and 罚款3. An
     * unknown type gives a one-element list holding 其他1, so the result is never empty. A new list
     * is built on each call.
     */
    public static List<MarkEnum> getMarkEnumList(int markType) {
        List<MarkEnum> mList = new ArrayList<>();
        for (MarkEnum ae : MarkEnum.values()) {
            if (ae.getMarkType() == markType) {
                mList.add(ae);
            }
        }
        if (mList.size() == 0) {
            mList.add(其他1);
        }
        return mList;
    }
}
