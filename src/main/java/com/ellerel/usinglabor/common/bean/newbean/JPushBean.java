package com.ellerel.usinglabor.common.bean.newbean;

/**
 * Push payload; type selects the handling, 200 for common messages and 100 for WeChat subscribe.
 */
public class JPushBean {
    public static final int TYPE_COMMON = 200;
    public static final int TYPE_WECHAT_SUBSCRIBE = 100;
    public int type;
    public String jumpUrl;
    public ParamsBean params;

    @Override
    public String toString() {
        return "JPushBean{" +
                "type=" + type +
                ", params=" + params +
                '}';
    }

    /**
     * Which fields are filled depends on the push kind noted beside each field; unrelated fields
     * keep their defaults (0 or null).
     */
    public static class ParamsBean {
        public long messageId;//消息id 所有都需要
        public String projectId;//T1项目ID 拼team工作提醒
        public long orderId;//定金账单id 定金 订单/尾款
        public String contractId;//合同id 作废合同入账 再来一单使用
        public long announcementId;//通告信息id 考勤打卡通告
        public long leaveId;//请假ID 用户请假提醒
        public String payMoneyOrderId;//支付流水id 今日账单 实时账单
        public String relatedId;//T2考勤信息id 拼team工作提醒
        public int childType;//团队成员子类型 0 有身份 1 无身份 拼team工作提醒
        public String content;//通告信息id 考勤打卡通告

        public String batchNum;//T3考勤统计批次 拼team审核
        public int memberType;//1工人 2班组长 3管理员  拼team审核

        public String workDay;//T4考勤时间 拼team异常

        public String settlementId;//T5项目下定额工人结算记录 拼team核算

        public long inviteUserId;//T6邀请者id 邀请工友

        public ParamsBean() {
        }

        /**
         * Leaves out relatedId, content, batchNum, workDay, settlementId and inviteUserId, so
         * these do not show up in logs.
         */
        @Override
        public String toString() {
            return "ParamsBean{" +
                    "messageId=" + messageId +
                    ", projectId='" + projectId + '\'' +
                    ", orderId=" + orderId +
                    ", contractId='" + contractId + '\'' +
                    ", announcementId=" + announcementId +
                    ", leaveId=" + leaveId +
                    ", payMoneyOrderId='" + payMoneyOrderId + '\'' +
                    ", childType=" + childType +
                    ", memberType=" + memberType +
                    '}';
        }
    }
}
