package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 从业履历详细信息
 */
public class WorkExperienceBean {

    /*
     * projectId : xx 项目ID
     * projectName : xxx 项目名称
     * roleName : xxx 项目角色
     * startDate : xxx 加入项目开始时间
     * endDate : xxx 加入项目结束时间
     * projectOrderNum : xxx 项目工单总数
     * rectificationNum : xxx 已完成整改单
     * projectTaskNum : xxx 工单总数量
     * workValue : xxx 总工值
     * workDays : xxx 总天数
     * workAlbum : {} 项目从业相册(同项目预览)
     * projectTaskDetails : [ {"xxx": "xx"}, {"xxx": "xx"}, {"xxx": "xx"} ]
     */

    public long projectId;
    public String projectName;
    public String roleName;
    public String startDate;
    public String endDate;
    public String projectOrderNum;
    public int rectificationNum;
    public String projectTaskNum;
    public String workValue;
    public int workDays;
    public AlbumBen workAlbum;
    public List<TaskDetailsBean> projectTaskDetails;
    public int roleType;
    /**
     * 当前整改中未完成数量
     */
    public int rectificationIngNum;

    /**
     * 操作证书详情
     */
    public CertDetailBean proOpCert;


    /**
     * Returns an empty string when startDate is empty. A missing endDate shows "至今".
     */
    public String getWorkYears() {
        StringBuilder tell = new StringBuilder();
        if (!TextUtils.isEmpty(startDate)) {
            tell.append(StringUtils.formatDate(startDate, 2));
            tell.append("-");
            if (!TextUtils.isEmpty(endDate)) {
                tell.append(StringUtils.formatDate(endDate, 2));
            } else {
                tell.append("至今");
            }
        }
        return tell.toString();
    }

    /**
     * A month counts as 30 days, e.g. 65 gives "2个月5天". Returns an empty string for 0 or negative
     * days.
     */
    public String getWorkDay() {
        int days = workDays;
        StringBuilder tell = new StringBuilder();
        // 满30天按一个月计
        if (days >= 30) {
            int month = days / 30;
            tell.append(month).append("个月");
            days -= month * 30;
        }

        if (days > 0) {
            tell.append(days).append("天");
        }
        return tell.toString();
    }

    public static class AlbumBen {
        /*
         * imageNum : 1
         * videoNum : xxx
         * attachmentUrlList : nullable object
         */

        public int imageNum;
        public int videoNum;
        public ArrayList<String> attachmentUrlList;
    }

    public static class TaskDetailsBean {
        /*
         * taskName : xxx工单名称
         * taskNum : xxxx总数量
         */

        public String taskName;
        public String taskNum;
    }
}
