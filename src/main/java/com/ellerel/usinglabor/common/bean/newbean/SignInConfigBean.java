/*
 * Sign-in configuration for a project, including up to three rule time windows. ckeckSigninTime
 * checks the current clock time against those windows and allows sign-in when any window matches.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInConfigBean {
    public boolean approvalWorkFlowFlag;
    public List<SigninRuleBean> ruleTimes;
    public List<FenceBean> electronicZones;  //电子围栏地址
    public List<String> eduUrlList = new ArrayList<>();  //远教地址
    public boolean eduFlag;
    public String signUrl;
    public boolean qrcodeFlag;
    public boolean electronicfenceFlag;
    public boolean sealFlag;
    public String sealUrl;        //签名图片url,空说明没权限或者没图片
    public boolean faceFlag;      //已设置人脸识别
    public long projectId;  //班组ID
    public String projectGps; //工地地址
    public int projectGpsRadius;
    public boolean checkUseProjectGps; //true-按照工地地址

    /**
     * Windows are checked in order, and a later one is tried only when every earlier one missed.
     * Times are compared as strings, so both sides must share the zero-padded HH:mm:ss shape for
     * the ordering to hold.
     */
    public boolean ckeckSigninTime() {
        if (ruleTimes == null || ruleTimes.isEmpty()) {
            //无时间限制
            return true;
        }
        // Any exception thrown inside this block falls through to the final return true, so
        // sign-in is not blocked.
        try {
            String time = StringUtils.getTime("HH:mm:ss");
            boolean r1 = false;
            boolean r2 = false;
            boolean r3 = false;
            if (ruleTimes.size() > 0) {
                String start = StringUtils.filterS(ruleTimes.get(0).startTime, "HH:mm:ss");
                String end = StringUtils.filterS(ruleTimes.get(0).endTime, "HH:mm:ss");
                r1 = time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
            }
            if (!r1 && ruleTimes.size() > 1) {
                String start = StringUtils.filterS(ruleTimes.get(1).startTime, "HH:mm:ss");
                String end = StringUtils.filterS(ruleTimes.get(1).endTime, "HH:mm:ss");
                r2 = time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
            }
            if (!r1 && !r2 && ruleTimes.size() > 2) {
                String start = StringUtils.filterS(ruleTimes.get(2).startTime, "HH:mm:ss");
                String end = StringUtils.filterS(ruleTimes.get(2).endTime, "HH:mm:ss");
                //加班时间
                if (start.compareTo(end) > 0) {
                    //说明跨天了，9:00-3:00
                    boolean flag1 = time.compareTo(start) >= 0 && time.compareTo("24:00") <= 0; //当前时间大于9点 是当天签到
                    boolean flag2 = time.compareTo("00:00") >= 0 && time.compareTo(end) <= 0;    //当前时间9点之前 是带完之前一天签到的
                    r3 = flag1 || flag2;
                } else {
                    r3 = time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
                }
            }
            return r1 || r2 || r3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //解析异常时不限制
        return true;
    }

}
