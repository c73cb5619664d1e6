/*
 * Groups a project's id and name with its paged list of message details, wrapped in TotalBean.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class MessageListBean {
    public long projectId;
    public String projectName;
    public TotalBean<MessageDesBean> messageList;
}
