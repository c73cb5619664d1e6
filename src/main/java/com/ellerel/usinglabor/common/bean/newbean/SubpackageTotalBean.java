/*
 * Prepares status-count tabs for piece-work lists. Both filters remove, in place, entries with
 * rowNum 0 or whose status has no text from SubpackageStuatusBar. They then insert at index 0 an
 * entry marked isAllDIY that carries the given filter value; a list left empty gets no such entry.
 * getVal returns bidStatus or status depending on isBidDIY, which filterMine sets on each entry it
 * visits.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.function.subprj.SubpackageStuatusBar;

import java.util.ArrayList;
import java.util.List;

public class SubpackageTotalBean {
    public int status;
    public int beStartRowNum;
    public int bidStatus;
    public int rowNum;

    /*附加自己使用的信息，不是获取服务器的*/
    public boolean isAllDIY;
    public boolean isBidDIY;

    /**
     * The all entry keeps rowNum 0 and isBidDIY false, so its getVal returns the filter value
     * stored in status.
     */
    private static SubpackageTotalBean getAll(int status) {
        SubpackageTotalBean bean = new SubpackageTotalBean();
        bean.status = status;
        bean.isAllDIY = true;
        return bean;
    }

    public static List<SubpackageTotalBean> filterManage(List<SubpackageTotalBean> all, int filter) {
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).rowNum == 0 ||
                        TextUtils.isEmpty(SubpackageStuatusBar.getSubpackageText(all.get(i).status))) {
                    all.remove(i);
                    // Stepping back after a removal makes the element that shifted into index i
                    // get checked too.
                    i--;
                }
            }
        } else {
            // A null input gives a new empty list, which is returned without the all entry.
            all = new ArrayList<>();
        }
        if (all.size() != 0) {
            all.add(0, getAll(filter));
        }
        return all;
    }

    public int getVal() {
        return isBidDIY ? bidStatus : status;
    }

    public static List<SubpackageTotalBean> filterMine(List<SubpackageTotalBean> all, boolean isBid, int filter) {
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                all.get(i).isBidDIY = isBid;
                // With isBid, entries are kept by their bid status text; otherwise by their order
                // status text.
                if (all.get(i).rowNum == 0 ||
                        ((isBid ? TextUtils.isEmpty(SubpackageStuatusBar.getBidText(all.get(i).bidStatus)) :
                                TextUtils.isEmpty(SubpackageStuatusBar.getSubpackageText(all.get(i).status))))) {
                    all.remove(i);
                    i--;
                }
            }
        } else {
            all = new ArrayList<>();
        }
        if (all.size() != 0) {
            all.add(0, getAll(filter));
        }
        return all;
    }

}
