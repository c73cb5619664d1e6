/*
 * Asks for a message to be marked read, optionally forcing it.
 */
package com.ellerel.usinglabor.common.bean.newbean;

// 已读设置
public class ReadMessageBean {

    public long messageId;
    public boolean forceRead;

    public ReadMessageBean(long messageId, boolean forceRead) {
        this.messageId = messageId;
        this.forceRead = forceRead;
    }
}
