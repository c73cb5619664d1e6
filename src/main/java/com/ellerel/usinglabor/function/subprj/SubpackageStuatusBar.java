/*
 * Status helpers for piece-rate subpackages, plus a filter tab bar built from status counts. The
 * static methods map status codes to labels and decide whether an agreement exists. A bar instance
 * rebuilds its TextView tabs inside tabLl on each refreshData, remembers the selected index across
 * rebuilds, and reports the tapped tab to the listener.
 */
package com.ellerel.usinglabor.function.subprj;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.common.bean.newbean.SubpackageTotalBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;

import java.util.List;

/**
 * 计件分包的状态文字，以及按状态筛选的标签栏（"全部"在最前，其余为各状态及数量）。
 * 分包状态：0 竞标中，1 待确认，2 进行中，8 未开始，16 已超时，4 已完成；
 * 竞标状态：0 竞标中，1 待确认，2 未中标。
 */
public class SubpackageStuatusBar {

    public interface OnStatusClickListener {
        /**
         * @param status 选中标签的状态值（"全部"为筛选时传入的全部值）
         * @param isAll  是否为"全部"
         */
        void onStatusClick(int status, boolean isAll);
    }

    private final LinearLayout tabLl;
    private final OnStatusClickListener listener;
    /**
     * Index of the highlighted tab. It survives refreshData as long as it still fits the new list.
     */
    private int selectIndex;

    private SubpackageStuatusBar(LinearLayout tabLl, OnStatusClickListener listener) {
        this.tabLl = tabLl;
        this.listener = listener;
    }

    public static SubpackageStuatusBar getBar(LinearLayout tabLl, OnStatusClickListener listener) {
        return new SubpackageStuatusBar(tabLl, listener);
    }

    public static String getSubpackageText(int status) {
        switch (status) {
            case 0:
                return "竞标中";
            case 1:
                return "待确认";
            case 2:
                return "进行中";
            case 8:
                return "未开始";
            case 16:
                return "已超时";
            case 4:
                return "已完成";
            default:
                // Unknown codes give an empty label.
                return "";
        }
    }

    public static String getBidText(int bidStatus) {
        switch (bidStatus) {
            case 0:
                return "竞标中";
            case 1:
                return "待确认";
            case 2:
                return "未中标";
            default:
                return "";
        }
    }

    /**
     * 双方确认后（进行中、未开始、已超时、已完成）才有分包协议
     */
    public static boolean existProtocol(int status) {
        // Only codes 2, 8, 16 and 4 have an agreement, while 0 and 1 do not.
        return status == 2 || status == 8 || status == 16 || status == 4;
    }

    public static String getLookProtocolText(int status) {
        // The button label for the agreement depends on whether it already exists or can only be
        // previewed.
        return existProtocol(status) ? "查看分包协议" : "分包协议预览";
    }

    /**
     * 按统计重建标签；保留上次选中的位置（超出时回到"全部"）
     */
    public void refreshData(List<SubpackageTotalBean> list) {
        // Old tabs are always removed first. A null or empty list therefore leaves an empty bar
        // and keeps selectIndex unchanged.
        tabLl.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        // When the list has shrunk, the selection falls back to index 0, the first tab.
        if (selectIndex >= list.size()) {
            selectIndex = 0;
        }
        int total = 0;
        for (SubpackageTotalBean bean : list) {
            // The "all" count is computed here and does not use the all entry's own rowNum. For
            // example, entries with 3 and 5 rows give a tab labelled 全部(8).
            if (!bean.isAllDIY) total += bean.rowNum;
        }
        for (int i = 0; i < list.size(); i++) {
            SubpackageTotalBean bean = list.get(i);
            // An entry marked as a bid uses the bid labels from bidStatus, and any other entry
            // uses the subpackage labels from status.
            String text = bean.isAllDIY ? "全部" : (bean.isBidDIY ? getBidText(bean.bidStatus) : getSubpackageText(bean.status));
            TextView tab = new TextView(tabLl.getContext());
            tab.setText(text + "(" + (bean.isAllDIY ? total : bean.rowNum) + ")");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(ConstantsColor.dp_12, 0, ConstantsColor.dp_12, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            final int index = i;
            tab.setOnClickListener(v -> {
                selectIndex = index;
                refreshSelect();
                if (listener != null) {
                    // Reports the entry's getVal with the all flag. The listener is optional.
                    listener.onStatusClick(bean.getVal(), bean.isAllDIY);
                }
            });
            tabLl.addView(tab, lp);
        }
        refreshSelect();
    }

    private void refreshSelect() {
        for (int i = 0; i < tabLl.getChildCount(); i++) {
            // The cast relies on this class filling tabLl with TextViews only.
            TextView tab = (TextView) tabLl.getChildAt(i);
            tab.setSelected(i == selectIndex);
            tab.setTextColor(i == selectIndex ? ConstantsColor.app_primary_color : ConstantsColor.hometab_n);
        }
    }
}
