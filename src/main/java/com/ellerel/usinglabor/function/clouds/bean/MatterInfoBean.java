/*
 * Holds one matter type's totals for the punch report and also serves as the header row.
 * getItemType feeds PunchReportAdapter's choice of layout, and a header built by createHead
 * carries the list of beans that become pie slices. The Example flag only toggles the sample
 * marker in the header.
 */
package com.ellerel.usinglabor.function.clouds.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Example;

import java.util.ArrayList;
import java.util.List;

public class MatterInfoBean implements MultiItemEntity , Example {

    private int matterAmount;
    private int matterCount;
    private String matterRate;
    private int matterTypeId;
    private String matterTypeName;
    /**
     * 0 marks a report row; createHead sets 1 for the pie header.
     */
    private int typeDIY = 0;
    private boolean exampleDIY;

    /**
     * The given list is stored by reference, so later changes to it show in the chart on the next
     * rebind; a null list is handled by getPieData.
     */
    public static MatterInfoBean createHead(boolean example,List<MatterInfoBean> info){
        MatterInfoBean matterInfoBean = new MatterInfoBean();
        matterInfoBean.typeDIY = 1;
        matterInfoBean.matterInfoBeans = info;
        matterInfoBean.exampleDIY = example;
        return matterInfoBean;
    }

    /**
     * Pie slices for a header row; a plain row keeps this empty list.
     */
    List<MatterInfoBean> matterInfoBeans = new ArrayList<>();

    public int getMatterAmount() {
        return matterAmount;
    }

    public void setMatterAmount(int matterAmount) {
        this.matterAmount = matterAmount;
    }

    public int getMatterCount() {
        return matterCount;
    }

    public void setMatterCount(int matterCount) {
        this.matterCount = matterCount;
    }

    public String getMatterRate() {
        return matterRate;
    }

    public void setMatterRate(String matterRate) {
        this.matterRate = matterRate;
    }

    public int getMatterTypeId() {
        return matterTypeId;
    }

    public void setMatterTypeId(int matterTypeId) {
        this.matterTypeId = matterTypeId;
    }

    public String getMatterTypeName() {
        return matterTypeName;
    }

    public void setMatterTypeName(String matterTypeName) {
        this.matterTypeName = matterTypeName;
    }

    @Override
    public int getItemType() {
        return typeDIY;
    }

    @Override
    public void setExample() {
        exampleDIY = true;
    }

    @Override
    public boolean isExample() {
        return exampleDIY;
    }

    public void setPieData(List<MatterInfoBean> matterInfoBeans) {
        this.matterInfoBeans = matterInfoBeans;
    }

    public List<MatterInfoBean> getPieData() {
        // A null list set through setPieData or createHead yields a new empty list that is not
        // stored, so items added to it are lost.
        return matterInfoBeans==null? new ArrayList<>() :matterInfoBeans;
    }
}
