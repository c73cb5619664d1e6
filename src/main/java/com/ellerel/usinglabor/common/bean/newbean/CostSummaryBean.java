/*
 * Serves as one row of a multi-type adapter list. Beans made with the constructor report item type
 * 0, and createHead builds a type-1 header that carries the pie-chart list and an example flag.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Example;

import java.util.ArrayList;
import java.util.List;

public class CostSummaryBean implements MultiItemEntity, Example {

    public double amount;
    public int inOutType;
    public String bookkeepingTypeIcon;
    public String bookkeepingTypeName;

    public int count;
    public int type;

    /**
     * Private, so within this class only createHead sets it to a non-zero value; getItemType
     * returns it.
     */
    private int typeDIY = 0;
    public float amountRate;

    /*饼图数据*/
    public List<CostSummaryBean> summaryBeanListDIY;

    private boolean exampleDIY;

    @Override
    public int getItemType() {
        return typeDIY;
    }

    public static CostSummaryBean createHead(boolean example, List<CostSummaryBean> listDIY) {
        CostSummaryBean summaryBean = new CostSummaryBean();
        summaryBean.typeDIY = 1;
        summaryBean.summaryBeanListDIY = listDIY;
        summaryBean.exampleDIY = example;
        return summaryBean;
    }

    /**
     * Never returns null: when the list is null it returns a new empty list, which is not stored.
     */
    public List<CostSummaryBean> getPieData() {
        return null == summaryBeanListDIY ? new ArrayList<>() : summaryBeanListDIY;
    }

    @Override
    public void setExample() {
        exampleDIY = true;
    }

    @Override
    public boolean isExample() {
        return exampleDIY;
    }
}
