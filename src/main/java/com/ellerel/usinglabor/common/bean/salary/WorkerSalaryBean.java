/*
 * Represents either a worker's salary row or a group header in an expandable multi-type list.
 * sortClass turns a flat worker list into headers with children, and newTier2 builds each header
 * and sets level 1 on its rows. Per-row input (payDIY, calPayDIY, selectedDIY, timestampPickDIY)
 * lives on the bean: getPay fills it lazily, setPay and setSelected change it, and cover carries
 * it over from another instance. The background and margin helpers choose styling from offJobFlag,
 * groupId, userId, isLastDIY, the expanded state or a passed level.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.SideLetterBar;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 薪资发放列表 分类
 */
public class WorkerSalaryBean extends AbstractExpandableItem<WorkerSalaryBean> implements MultiItemEntity, Selected
        , SideLetterBar.SideTitle, Comparable<WorkerSalaryBean>
        , GroupSimpleCallback.ShowTile {

//类型
    public int level = 0;

    public String groupName;

    public String pinyin;

    public long userId;
    public String avatar;
    public String realName;
    public String nickname;

    public double totalWageAmount;
    public double payableAmount;
    public String idCard;
    public double payAmount;//金额


    /**
     * Set by sortClass on the last row of each group; getItemBg and getUserCardBG give that row a
     * different background.
     */
    public boolean isLastDIY;
    public boolean receiptPayAccountFlag;
    public String receiverAccount;
    public String noReceiverAccountTips;
    public boolean otherBankFlag;

    //  工人选择参数
    private boolean selectedDIY;
    public boolean alipayBatchFundPayFlag;
    public boolean myBankFlag;
    public boolean wxTransferBatchesFlag;
    public double payDIY;

    public long timestampPickDIY;


    /**
     * Matches a substring of realName only; a worker with no realName never matches, even if
     * nickname contains str.
     */
    public boolean queryName(String str) {
        return !TextUtils.isEmpty(realName) && realName.contains(str);
    }

    /**
     * Copies pay input, the computed flag, selection and pick timestamp from old onto this bean; a
     * null old changes nothing.
     */
    public void cover(WorkerSalaryBean old) {
        if (old != null) {
            payDIY = old.payDIY;
            calPayDIY = old.calPayDIY;
            selectedDIY = old.selectedDIY;
            this.timestampPickDIY = old.timestampPickDIY;
        }
    }

    public String getName() {
        return !TextUtils.isEmpty(realName) ? realName : nickname;
    }

    //超出
    public String getExceed() {
        // Gives 将超发 plus the excess when payDIY is above unPayAmount, else empty: unPayAmount 300
        // and payDIY 500 give 200. With a negative unPayAmount a label needs a positive payDIY:
        // -50 and 10 give 60, while payDIY 0 gives empty.
        String exceed = "";
        if (unPayAmount >= 0) {
            if (payDIY > unPayAmount) {
                exceed = "将超发" + StringUtils.formatNum2(payDIY - unPayAmount);
            }
        } else if (payDIY > 0) {
            if (payDIY > unPayAmount) {
                exceed = "将超发" + StringUtils.formatNum2(payDIY - unPayAmount);
            }
        }
        return exceed;
    }

    public double unPayAmount;//待支付金额

    public double monthPayAmount;

    public boolean calPayDIY;

    /**
     * The first call sets payDIY to payableAmount minus monthPayAmount, floored at 0, then returns
     * the stored value: 1000 and 400 give 600, 1000 and 1200 give 0.
     */
    public double getPay() {
        if (!calPayDIY) {
            payDIY = payableAmount - monthPayAmount;
            if (payDIY < 0) {
                payDIY = 0;
            }
            calPayDIY = true;
        }
        return payDIY;
    }

    public void setPay(double payDIY) {
        // Setting the flag keeps a later getPay from replacing the entered value with the computed
        // default.
        calPayDIY = true;
        this.payDIY = payDIY;
    }

    /**
     * 0 means no group, so sortClass leaves the row at the top level; -1 marks the
     * departed-workers header.
     */
    public long groupId;

    public boolean offJobFlag;//offBoard


    @Override
    public String getTilte() {
        return !TextUtils.isEmpty(pinyin) ? pinyin : "";
    }

    @Override
    public String getSideTitle() {
        return !TextUtils.isEmpty(pinyin) ? pinyin : "#";
    }

    /**
     * Sorts by side-bar title, so workers without pinyin sort under # and compare equal to each
     * other.
     */
    @Override
    public int compareTo(WorkerSalaryBean o) {
        return this.getSideTitle().compareTo(o.getSideTitle());
    }

    @Override
    public boolean getSelected() {
        return this.selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return level;
    }


    /**
     * Departed rows go under one 离场人员 header appended last, whatever their groupId; non-zero
     * groupId rows go under one header per group; groupId 0 rows stay flat. Input A(group 5),
     * B(group 0), C(departed, group 5), D(group 5) gives header 5 with A and D (D flagged last),
     * then B, then the departed header with C. Null or empty input gives an empty list.
     */
    public static List<WorkerSalaryBean> sortClass(List<WorkerSalaryBean> data){

        List<WorkerSalaryBean> their = new ArrayList() ;
        try {
            if(data!=null && !data.isEmpty()) {
                Map<Long, List<WorkerSalaryBean>> members = new HashMap<>();
                List<WorkerSalaryBean> miss = new ArrayList<>();
                for (WorkerSalaryBean memberBean : data) {
                    if (memberBean.offJobFlag) {
                        miss.add(memberBean);
                    } else if (memberBean.groupId != 0) {
                        List<WorkerSalaryBean> member = new ArrayList<>();
                        if (members.containsKey(memberBean.groupId)) {
                            member = members.get(memberBean.groupId);
                        } else {
                            members.put(memberBean.groupId, member);
                        }
                        member.add(memberBean);
                    } else {
                        their.add(memberBean);
                    }
                }
                if (!members.isEmpty()) {
                    for (Long k : members.keySet()) {
                        List<WorkerSalaryBean> tier1 = members.get(k);
                        int s = tier1.size();
                        if (s > 0) {
                            tier1.get(s - 1).isLastDIY = true;
                            // Each header is inserted at index 0, so headers precede ungrouped
                            // rows; their order among themselves follows the HashMap's key
                            // iteration.
                            their.add(0, newTier2(tier1.get(0).groupId, tier1.get(0).groupName,tier1));
                        }
                    }
                }

                if (!miss.isEmpty()) {
                    their.add(newTier2(-1L,"离场人员", miss));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return their;
    }

    /**
     * The header's userId stays 0, which getItemBg and setItemBgMargins use to tell it from a
     * worker row.
     */
    public static WorkerSalaryBean newTier2(long groupId, String name,List<WorkerSalaryBean> subItem) {
        WorkerSalaryBean mem = new WorkerSalaryBean();
        mem.groupId = groupId;
        mem.groupName = name;
        if(subItem!=null){
            for (WorkerSalaryBean sub:subItem){
                sub.level = 1;
                mem.addSubItem(sub);
            }
        }
        return mem;
    }

    /**
     * 条目背景样式
     * 人员列表
     */
    public int getItemBg() {
        // Departed rows and rows outside a real group, including the departed header with groupId
        // -1, get the transparent background.
        if (offJobFlag || groupId <= 0L) {//未分类项目清空
            return R.drawable.shape_transparent;
        } else if (userId > 0L) {//person
            if (isLastDIY) {//底部需要背景
                return R.drawable.shape_white_miss_top_bg_10;
            } else {
                return R.drawable.shape_pure_white_bg;
            }
        } else {//tier1
            if (isExpanded()) {
                //底部显示不需要底层布局
                return R.drawable.shape_white_miss_bottom_bg_10;
            } else {
                return R.drawable.shape_white_bg_10;
            }
        }
    }


    /**
     * 设置空白样式 MarginLayoutParams
     * 条目背景
     * 人员列表
     */
    public void setItemBgMargins(LinearLayout view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                int textSize10 = ConstantsColor.dp_10;
                int textSize16 = ConstantsColor.dp_16;
                // Same three cases as getItemBg: no margins for departed or ungrouped rows, side
                // margins for workers, and an added top margin for group headers.
                if (offJobFlag || groupId <= 0L) {//未分类项目清空
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                } else if (userId > 0L) {//person
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(textSize16, 0, textSize16, 0);
                } else {//tier1
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(textSize16, textSize10, textSize16, 0);
                }
                view.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * 条目背景样式
     * 人员卡片
     */
    public int getUserCardBG(int level) {
        //组
        if (level == 1) {
            // Unlike getItemBg, this uses the passed level rather than the field; level 1 always
            // gets the transparent background.
            return R.drawable.shape_transparent;
        } else if (!offJobFlag) {
            if (isLastDIY) {//底部需要背景
                return R.drawable.shape_white_miss_top_bg_10;
            } else {
                return R.drawable.shape_pure_white_bg;
            }
        }else {
            return R.drawable.shape_transparent;
        }
    }

    /**
     * 设置空白样式 MarginLayoutParams
     * 条目背景
     * 人员卡片
     */
    public void setUserCardMargins(LinearLayout view, int level) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                int textSize4 = ConstantsColor.dp_6;
                int textSize5 = ConstantsColor.dp_7;
                // Level 1 and departed rows get side and vertical margins; other rows get vertical
                // margins only.
                if (level == 1) {//tier1
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(textSize4, textSize5, textSize4, textSize5);
                } else if (!offJobFlag) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, textSize5, 0, textSize5);
                }else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(textSize4, textSize5, textSize4, textSize5);
                }
                view.setLayoutParams(layoutParams);
            }
        }

    }

}
