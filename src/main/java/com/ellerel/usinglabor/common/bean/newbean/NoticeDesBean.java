/*
 * Holds an announcement's full detail: its project, title, content, creation and notice times, and
 * its list of linked URLs.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class NoticeDesBean {

    public long projectId;         //项目id
    public String projectName;     //项目名
    public String title;           //通知标题
    public String content;         //通知内容
    public String createTime;      //创建时间
    public String noticeTime;      //通知时间
    public long announcementId;    //通知id
    public List<String> announcementUrlList;  //协议集合
}
