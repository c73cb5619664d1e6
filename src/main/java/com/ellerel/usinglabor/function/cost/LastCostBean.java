/*
 * Remembers the choices made in the last added cost entry: pay type, recorded type, category id,
 * images, remark and auditors. Each starts at 0 or empty.
 */
package com.ellerel.usinglabor.function.cost;

import com.ellerel.usinglabor.common.bean.newbean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class LastCostBean {
    //上次成本添加的,记录出入账，增加成本，付款方式，记录类型，凭证，备注，审核人
    public int lastPayType = 0;
    public int lastRecordedType = 0;
    public long lastPickCategoryId;//添加后记录最后一次的类别
    public List<String> lastImageList = new ArrayList<>();
    public String lastRemark = "";
    public List<UserBean> lastAuditorList = new ArrayList<>();

}
