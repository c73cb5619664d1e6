/*
 * Carries an integer event code together with an optional typed payload and an untyped extra
 * value, for passing events between parts of the app. The code is meant to be one of the constants
 * below, which are grouped into numeric ranges. The fields are public and mutable and are set
 * through three constructors, each filling one more field than the last.
 */
package com.elmerex.mybasiclibrary.common.utils.eventbus;

public class EventMessage<T> {
    /**
     * Handlers tell events apart only by comparing the code field with these constants, so a value
     * that two constants share cannot be separated.
     */
    public static final int SET_ALIAS_STICKY_EVENT = 3001;
    public static final int JPUSH_MSG_STICKY_EVENT = 3002;
    public static final int JPUSH_NOTICE_STICKY_EVENT = 3003;

    public static final int LOCATION_EVENT = 5000;
    public static final int READ_MESSAGE_EVENT = 5002;
    /**
     * This constant has the same value, 5002, as READ_MESSAGE_EVENT, so a handler cannot tell the
     * two apart by code.
     */
    public static final int READ_MESSAGE_UI_EVENT = 5002;
    public static final int CREATE_CONTRACT_EVENT = 5003;
    public static final int ORDER_UPDATE_EVENT = 5004;
    public static final int HOLIDAY_UPDATE_EVENT = 5005;
    public static final int DISPATCH_SUCCEED = 5007;
    public static final int CONTRACT_UPDATE_EVENT = 5008;
    public static final int BUILDING_REFRESH_EVENT = 5009;
    public static final int USER_REFRESH_EVENT = 5010;
    public static final int INVITE_SUCCEED_EVENT = 5011;
    public static final int SALARY_PAID_EVENT = 5012;
    public static final int PROJECT_REFRESH_EVENT = 5013;
    public static final int SIGN_CONTRACT_EVENT = 5014;
    public static final int EVALUATE_EVENT = 5015;
    public static final int REFRESH_SKILL_CERTIFICATION_EVENT = 5016;
    public static final int INVITE_CANCEL_EVENT = 5017;
    public static final int RATING_MANGER_EVENT = 5018;
    public static final int RATING_COUNT_EVENT = 5019;
    public static final int PRJ_SETTING_CHANGE_EVENT = 5020;
    public static final int PROJECT_INVITE_USER = 5021;
    public static final int PROJECT_INVITE_FINISH = 5022;
    public static final int BUILDING_GET_WORK_DETAIL_EVENT = 5023;
    public static final int WORKER_MANAGE_COUNT_EVENT = 5024;
    public static final int RECRUIT_PUBLISH_EVENT = 5025;
    public static final int RECRUIT_PUBLISH_SUCCEED_EVENT = 5026;
    public static final int RECRUIT_CANCEL_EVENT = 5027;

    public static final int PICK_PROJECT = 7003;
    public static final int REFRESH_WORKBENCHT = 7004;
    public static final int RESPONSE_ALL_PROJECT_WORKER = 7005;
    public static final int RESPONSE_SINGL_PROJECT_WORKER = 7006;
    public static final int RESPONSE_ALL_PROJECT_DES = 7007;
    public static final int REQUEST_SUMMARY_ATTEND_DATE = 7008;

    public static final int REFRESH_USER_INFO = 10001;
    public static final int REFRESH_MESSAGE = 10003;
    public static final int REFRESH_MESSAGE_LIST = 10004;
    public static final int REFRESH_BOOK = 10005;
    /**
     * This constant has the same value, 10005, as REFRESH_BOOK, so a handler cannot tell the two
     * apart by code.
     */
    public static final int REFRESH_PERMISSION_LIST = 10005;

    public static final int LOGIN_EVENT = 20001;
    public static final int OTHER_CODE_EVENT = 20002;
    public static final int LOGOUT_EVENT = 20003;
    public static final int SIGNIN_TOGGLE_EVENT = 20004;
    public static final int OPEN_BJNEWS_EVENT = 20005;
    public static final int ATTEND_ADJUST_EVENT = 20006;
    public static final int SUBPACKAGE_REFRESH_EVENT = 20007;
    public static final int COST_REFRESH_EVENT = 20008;
    public static final int SUBMIT_EXAM_SUCCEED_EVENT = 20009;
    public static final int SUBMIT_EXAM_FAIL_EVENT = 20010;
    public static final int SKILL_AUDIT_EVENT = 20011;
    public static final int AUTH_SUCCEED_EVENT = 20012;
    public static final int SUBPACKAGE_REMARK_EVENT = 20013;
    public static final int MY_SUBPACKAGE_REFRESH_EVENT = 20014;
    public static final int AUTH_FACE_SUCCEED_EVENT = 20015;
    public static final int CHAT_MSG_RECEIVE_EVENT = 20016;
    public static final int CHAT_MSG_REFRESH_EVENT = 20017;

    /**
     * Nothing checks this value, so any int is accepted, including one that matches no constant.
     */
    public int code;
    /**
     * Stays null when the one-argument constructor is used.
     */
    public T data;
    /**
     * Set only by the three-argument constructor, and left out of toString.
     */
    public Object extendData;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(int code, T data, Object data2) {
        this.code = code;
        this.data = data;
        this.extendData = data2;
    }

    @Override
    public String toString() {
        // Prints the code and data only; for example, code 5004 with no data prints
        // EventMessage{code=5004, data=null}.
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
