package com.ellerel.usinglabor.common.bean.newbean;

/**
 * One change to a bookkeeping entry; content lists the changes one per line.
 */
public class BillUpdateRecordBean {

    private String content;

    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
