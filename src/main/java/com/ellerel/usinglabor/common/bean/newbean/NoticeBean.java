/*
 * Holds one announcement entry, with its read state and a lazily built text of how long ago it was
 * sent.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class NoticeBean {
    public long announcementId;//推送id
    public String title;//通知标题
    public String content;//通知内容
    public String noticeTime;//推送时间
    public List<String> announcementUrlList;
    /**
     * true:已读
     * false:待阅
     */
    public boolean readFlag;
    public String noticeStrDIY;
    public long messageId;
    public String projectName;  //项目名，注意，里面是修改过的
    public long projectId;

    /**
     * The elapsed-time text is computed from noticeTime once and cached, so later calls return the
     * same text even as time passes, until noticeStrDIY is cleared.
     */
    public String getDeltaT(){
        if (TextUtils.isEmpty(noticeStrDIY)) {
            noticeStrDIY = StringUtils.getDeltaTime(noticeTime);
        }
        return noticeStrDIY;
    }
}
