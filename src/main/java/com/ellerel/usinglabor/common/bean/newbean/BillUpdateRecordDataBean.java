package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * A page of bookkeeping change records (/modifyLog/list), in the rows/total form of TotalBean.
 */
public class BillUpdateRecordDataBean {
    public List<BillUpdateRecordBean> rows;
    public int total;
}
