package com.ellerel.usinglabor.common.bean.newbean;

public class CheckBeforeSigninBean {

    /**
     id:打卡ID
     tipMsg：提示打卡成功后，打卡拍照页面上面的提示文字
     */
    public long id;
    public String tipMsg;

    //打卡拍照页面顶部显示的信息一组数据，同签到接口
    public SigninInfoBean refreshViewInfo;
    /**
     * Tells whether the check-in succeeded. refreshViewInfo carries the same header data as the
     * sign-in response.
     */
    public boolean success;
    /**
     * {
     *     "refreshViewInfo": {
     *         "signInTypeName": "上班",
     *         "signInType": 1,
     *         "addressName": "...",
     *         "checkTime": "07:42",
     *         "signInTimes": 1,
     *         "checkDate": "10/26",
     *         "checkWeek": "星期二",
     *         "name": "...",
     *     },
     *     "success": true
     * }
     */
}
