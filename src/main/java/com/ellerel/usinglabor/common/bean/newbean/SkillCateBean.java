/*
 * Groups certificate entries by certification status and builds the visible list for each group.
 * sort merges every incoming group into one of three fresh buckets for status 2, 1 and 0, and
 * skips groups that are empty or have any other status. It returns only the buckets that are not
 * empty, in that order. Whether a bucket shows everything or a short preview is decided by show,
 * using a caller-owned list of statuses that fold edits and isFold searches; a status found in
 * that list means show in full.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

public class SkillCateBean {
    public int certStatus;// 0 未获得 1 待审核 2 已获得
    public List<SkillBean> profCertList;

    public SkillCateBean() {
    }

    public SkillCateBean(int sort) {
        certStatus = sort;
        profCertList = new ArrayList<>();
    }

    /**
     * Values other than 0, 1 and 2 get an empty label.
     */
    public String getName() {
        switch (certStatus) {
            default:
                return "";
            case 0:
                return "未获得";
            case 1:
                return "待审核";
            case 2:
                return "已获得";
        }
    }

    /**
     * src must not be null, since the loop reads it directly; foldList may be null, which
     * collapses every bucket.
     */
    public static List<SkillCateBean> sort(List<SkillCateBean> src, List<Integer> foldList) {
        List<SkillCateBean> temp = new ArrayList<>();
        SkillCateBean pass = new SkillCateBean(2);
        SkillCateBean exam = new SkillCateBean(1);
        SkillCateBean none = new SkillCateBean(0);
        for (SkillCateBean bean : src) {
            if (bean.profCertList == null) {
                continue;
            }
            if (bean.profCertList.size() <= 0) {
                continue;
            }
            SkillCateBean curr = null;
            // A status outside 0 to 2 leaves curr null, so the group is dropped below.
            switch (bean.certStatus) {
                default:
                    break;
                case 0:
                    curr = none;
                    break;
                case 1:
                    curr = exam;
                    break;
                case 2:
                    curr = pass;
                    break;
            }
            if (curr == null) {
                continue;
            }
            curr.profCertList.addAll(bean.profCertList);
            // show rebuilds showList from the whole merged list, so each source group re-renders
            // its bucket; when several groups share a status, the last one decides the fold state.
            if (SkillCateBean.isFold(foldList, bean.certStatus) >= 0) {
                curr.show(true);
            } else {
                curr.show(false);
            }
        }
        if (pass.profCertList.size() > 0) {
            temp.add(pass);
        }
        if (exam.profCertList.size() > 0) {
            temp.add(exam);
        }
        if (none.profCertList.size() > 0) {
            temp.add(none);
        }
        return temp;
    }

    /**
     * Returns the index of certStatus in the list, or -1 when it is absent or the list is null;
     * the int is autoboxed for Integer.equals.
     */
    private static int isFold(List<Integer> src, int certStatus) {
        if (src == null) {
            return -1;
        }
        for (int i = 0; i < src.size(); i++) {
            if (src.get(i).equals(certStatus)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * fold true removes the status, so the next sort collapses that bucket; fold false adds it
     * only if it is absent, so the list never holds duplicates; a null list is left alone.
     */
    public static void fold(List<Integer> src, boolean fold, int certStatus) {
        if (src == null) {
            return;
        }
        int index = isFold(src, certStatus);
        if (fold) {
            if (index >= 0) {
                src.remove(index);
            }
        } else {
            if (index < 0) {
                src.add(certStatus);
            }
        }
    }

    public List<SkillBean> showList = new ArrayList<>();

    /**
     * Collapsed rule: 6 or fewer entries are all shown; with 8 entries, the first 5 are shown plus
     * the entry from SkillBean.getMore, giving 6 rows.
     */
    public void show(boolean showightAll) {
        if (profCertList == null) {
            return;
        }
        showList.clear();
        if (showightAll) {
            showList.addAll(profCertList);
        } else {
            if (profCertList.size() <= 6) {
                showList.addAll(profCertList);
            } else {
                for (int i = 0; i < 5; i++) {
                    showList.add(profCertList.get(i));
                }
                showList.add(SkillBean.getMore());
            }
        }
    }
}
