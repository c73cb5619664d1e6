/*
 * Describes one exam item of a skill certificate and sends the user to the matching screen. jump
 * checks the flags in a fixed order: appointment first, then video upload, then the certificate
 * page, and the first flag that is set wins. An item with both appointmentFlag and uploadVideoFlag
 * therefore opens the apply screen.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.activity.SkillExamApplyActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillExamOnlineVideoActivity;
import com.ellerel.usinglabor.function.subprj.activity.BrowseLimitActivity;

import java.util.List;

public class SkillLevelExamBean implements Comparable<SkillLevelExamBean> {
    public long certId;
    public long certItemId;
    public String name;
    public String iconUrl;
    public String skillName;
    public String skillIconUrl;
    public String certUrl;
    public List<String> imageUrlList;
    public List<VideoInfoBean> videoInfoList;
    public int sort;
    public int auditStatus;
    public String remark;
    public boolean uploadImageFlag;
    public boolean uploadVideoFlag;
    public boolean appointmentFlag;
    public boolean applyFlag;// 报名


    /**
     * Here passed means auditStatus 1, unlike SkillLevelBean, which uses certStatus 2.
     */
    public boolean isPass() {
        return auditStatus == 1;
    }

    public boolean isExam() {
        return auditStatus == 1;
    }

    @Override
    public int compareTo(SkillLevelExamBean o) {
        return sort - o.sort;
    }

    public static void jump(Context context, SkillLevelExamBean bean) {
        if (bean.appointmentFlag) {
            // An appointment item that has already passed only shows a toast and opens nothing.
            if (!bean.isPass()) {
                SkillExamApplyActivity.start(context, bean.name, bean.certItemId);
            } else {
                ToastUtil.shortToast("已认证");
            }
        } else if (bean.uploadVideoFlag) {
            // Only the first video's id is passed on; it stays null when there are no videos.
            String vid = null;
            if (bean.videoInfoList != null && bean.videoInfoList.size() > 0) {
                vid = bean.videoInfoList.get(0).videoId;
            }
            SkillExamOnlineVideoActivity.start(context, bean.certItemId, bean.name,
                    vid, bean.remark, bean.skillIconUrl, bean.skillName);
        } else {
            // With a null or empty certUrl, jump does nothing.
            if (!TextUtils.isEmpty(bean.certUrl)) {
                BrowseLimitActivity.start(context, bean.name, bean.certUrl, bean.certItemId, bean.isPass());
            }
        }
    }
}
