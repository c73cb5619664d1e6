/*
 * Describes a chat's linked business: contract and phone flags, or work ids. isWorkChat is true
 * only for a non-null, non-empty id list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 对话进来的业务
 * workIdList 会有值，phoneFlag contractFlag_无值，工作对话跳转这里获取这个
 */
public class ChatBusinessBean {

    public boolean contractFlag;
    public boolean phoneFlag;
    public List<Long> workIdList;
    public boolean isWorkChat(){
        return workIdList != null && workIdList.size() > 0;
    }
}
