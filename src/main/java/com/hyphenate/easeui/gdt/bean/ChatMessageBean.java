/*
 * Models a chat record from the app's server and rebuilds it as a Hyphenate EMMessage for local
 * display. transformIMMsg first runs format, which marks the record as sent when from equals
 * IMHelperBase's current user and parses the ext and payload JSON strings. transformBase then
 * creates a send or receive message with id, time, read state and "u"-prefixed parties. A nested
 * class chosen by actionType adds the body: custom types carry their MSG_TYPE as the event string
 * plus attributes copied from the parsed ext, and unlisted types become text. The nested classes
 * also build outgoing messages and name the attribute keys and status codes.
 */
package com.hyphenate.easeui.gdt.bean;

import android.text.TextUtils;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.ellerel.usinglabor.common.utils.GsonUtils;

public class ChatMessageBean {

    public String createTime;
    public int actionType;
    public long userId;
    public String talkMsgId;
    /**
     * JSON text that format decodes into extDIY; payload is decoded the same way into payloadDIY.
     */
    public String ext;
    public long timestamp;
    public String payload;
    /**
     * 0 marks the rebuilt message unread; any other value marks it read.
     */
    public int status;
    public long from;
    public long to;
    /**
     * The DIY fields are filled by format rather than by the server.
     */
    public boolean isSendDIY;

    public IMUserBean fromUser;
    public String toIM;

    public MsgExt extDIY;
    public PayloadBean payloadDIY;

    public static final String CHECK_BUSINESS = "CHECK_BUSINESS";

    /**
     * Fills the derived fields; transformBase reads isSendDIY, so this has to run first. If
     * GsonUtils yields null for ext, extDIY is null and the custom transforms add no body.
     */
    private ChatMessageBean format() {
        isSendDIY = IMHelperBase.isCurUser(from);
        toIM = IMHelperBase.userId2IMId(to);
        extDIY = GsonUtils.toBean(ext, MsgExt.class);
        payloadDIY = GsonUtils.toBean(payload, PayloadBean.class);
        return this;
    }

    /**
     * Parsed form of ext; the EXTKEY constants are the attribute keys under which the transforms
     * copy these fields.
     */
    public static class MsgExt {
        public int actionType;
        public String phone;
        public long applyUserId;
        public long timeout;
        public long userId;
        public String content;
        public int operateType;
        public String body;
        public int action;


        public int operateStatus;
        public boolean toMyselfFlag;
        public boolean updateSummaryFlag;
        public boolean privateFlag;

        //必须, 操作类型，取值见 OperateType
        public static final String EXTKEY_OPERATETYPE = "operateType";
        //必须 申请id、应聘id
        public static final String EXTKEY_APPLY_ID = "applyUserId";
        //文本、合同body
        public static final String EXTKEY_BODY = "body";
        //可选，提示文本内容、合同名称
        public static final String EXTKEY_CONTENT = "content";
        //可选，电话内容、合同默认文本内容
        public static final String EXTKEY_PHONE = "phone";
        /**
         * 操作状态 0: 未操作, 1: 已操作, 2: 已拒绝
         * 0已申请，2已被拒绝，1已交换
         * 0已创建，2已删除，1已签署
         */
        public static final int OPERATE_STATUS_UNOPTRATE = 0;
        /**
         * PhoneConfirm.REQUEST_AGREE and REQUEST_REJECT reuse the values 1 and 2.
         */
        public static final int OPERATE_STATUS_OPTRATED = 1;
        public static final int OPERATE_STATUS_NOOPERATE = 2;
        public static final String EXTKEY_OPERATE_STATUS = "operateStatus";

        /**
         * 保留字段
         */
        public static final String EXTKEY_ACTIONTYPE = "actionType";
        public static final String EXTKEY_USERID = "userId";
        public static final String EXTKEY_WORKID = "workId";
        public static final String EXTKEY_TIMEOUT = "timeout";
        public static final String EXTKEY_TOMYSELFFLAG = "toMyselfFlag";
        public static final String EXTKEY_UPDATESUMMARYFLAG = "updateSummaryFlag";
        public static final String EXTKEY_PRIVATEFLAG = "privateFlag";
        /**
         * value 1:提醒发布方 2:提醒应聘者
         */
        public static final String EXTKEY_OPERATE_ACTION = "action";


    }

    /**
     * The actionType values that transformIMMsg switches on; 1 has no case there and falls to the
     * text default.
     */
    public static class OperateType {
        //操作类型
        public static final int OPERATE_APPLY_PHONE = 1;
        public static final int OPERATE_EXCHANGE_PHONE = 2;
        public static final int OPERATE_REMIND = 3;
        public static final int OPERATE_CREATECONTRACT = 4;
        public static final int OPERATE_CONTRACT = 5;
        public static final int OPERATE_WORKCARD = 7;
    }


    /**
     * Parsed payload; within this class only msg is read, by Defalut.transform.
     */
    private class PayloadBean {
        public String type;
        public String msg;
    }

    /**
     * Builds the shared envelope: outgoing when isSendDIY is set, else incoming, with the server
     * id and time, both parties as "u"+id (7 becomes "u7"), single-chat type and SUCCESS status.
     */
    private EMMessage transformBase(EMMessage.Type msgType) {
        EMMessage message;
        if (isSendDIY)
            message = EMMessage.createSendMessage(msgType);
        else
            message = EMMessage.createReceiveMessage(msgType);
        message.setMsgId(talkMsgId);
        message.setMsgTime(timestamp);
        message.setUnread(status == 0);
        message.setFrom(IMHelperBase.userId2IMId(from));
        message.setTo(IMHelperBase.userId2IMId(to));
        message.setChatType(EMMessage.ChatType.Chat);
        message.setStatus(EMMessage.Status.SUCCESS);

        return message;
    }

    public EMMessage transformIMMsg() {
        // actionType 4 yields ContractHintLeader and 3 yields ContractHintWork; any unlisted
        // value, such as 1, yields a text message.
        switch (actionType) {
            case OperateType.OPERATE_EXCHANGE_PHONE:
                // Java evaluates arguments left to right, so format() sets isSendDIY before
                // transformBase reads it; swapping the two would build the envelope from stale
                // state.
                return PhoneConfirm.transform(format(), transformBase(EMMessage.Type.CUSTOM));
            case OperateType.OPERATE_REMIND:
                return ContractHintWork.transform(format(), transformBase(EMMessage.Type.CUSTOM));
            case OperateType.OPERATE_CREATECONTRACT:
                return ContractHintLeader.transform(format(), transformBase(EMMessage.Type.CUSTOM));
            case OperateType.OPERATE_CONTRACT:
                return Contract.transform(format(), transformBase(EMMessage.Type.CUSTOM));
            // Inside this class, System names the nested class below rather than java.lang.System,
            // so this label is 6.
            case System.MSG_TYPE:
                return System.transform(format(), transformBase(EMMessage.Type.CUSTOM));

            case OperateType.OPERATE_WORKCARD:
                return RecruitCard.transform(format(), transformBase(EMMessage.Type.CUSTOM));

            default:
                return Defalut.transform(format(), transformBase(EMMessage.Type.TXT));

        }
    }

    public static class PhoneConfirm {
        //电话确认
        public static final int MSG_TYPE = OperateType.OPERATE_EXCHANGE_PHONE;
        //电话申请的处理结果
        public static final int REQUEST_AGREE = MsgExt.OPERATE_STATUS_OPTRATED;
        public static final int REQUEST_REJECT = MsgExt.OPERATE_STATUS_NOOPERATE;

        /**
         * Outgoing request with event "2" and only the content attribute set.
         */
        public static EMMessage createSendMsg(String toChatUsername) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            message.setTo(toChatUsername);
            message.setChatType(EMMessage.ChatType.Chat);
            EMCustomMessageBody body = new EMCustomMessageBody(String.valueOf(MSG_TYPE));
            message.addBody(body);
            message.setAttribute(MsgExt.EXTKEY_CONTENT, "交换手机号");
            return message;
        }

        /**
         * Adds event "2" with content, operate status and action; when extDIY is null the message
         * comes back with no body.
         */
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            if (bean.extDIY != null) {
                EMCustomMessageBody body = new EMCustomMessageBody(
                        String.valueOf(MSG_TYPE));
                message.addBody(body);
                message.setAttribute(MsgExt.EXTKEY_CONTENT, bean.extDIY.content);
                message.setAttribute(MsgExt.EXTKEY_OPERATE_STATUS, bean.extDIY.operateStatus);
                message.setAttribute(MsgExt.EXTKEY_OPERATE_ACTION, bean.extDIY.action);
            }
            return message;
        }

    }

    public static class ContractHintWork {
        //合同确认提醒
        public static final int MSG_TYPE = OperateType.OPERATE_REMIND;

        /**
         * Like PhoneConfirm but without the action attribute; the event is "3".
         */
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            if (bean.extDIY != null) {
                EMCustomMessageBody body = new EMCustomMessageBody(
                        String.valueOf(MSG_TYPE));
                message.addBody(body);
                message.setAttribute(MsgExt.EXTKEY_CONTENT, bean.extDIY.content);
                message.setAttribute(MsgExt.EXTKEY_OPERATE_STATUS, bean.extDIY.operateStatus);
            }
            return message;
        }
    }

    public static class ContractHintLeader {
        //（发合同）负责人提示
        public static final int MSG_TYPE = OperateType.OPERATE_CREATECONTRACT;

        /**
         * Event "4" with the content attribute only.
         */
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            if (bean.extDIY != null) {
                EMCustomMessageBody body = new EMCustomMessageBody(
                        String.valueOf(MSG_TYPE));
                message.addBody(body);
                message.setAttribute(MsgExt.EXTKEY_CONTENT, bean.extDIY.content);
            }
            return message;
        }
    }

    @Deprecated
    public static class ContractSend {
        //（发合同）合同生成发送
        //必须 body、content
        //可选 phone
        public static final int MSG_TYPE = OperateType.OPERATE_CREATECONTRACT;

    }

    public static class Contract {
        //（填合同）合同生成发送
        //必须 body、content
        //可选 phone
        public static final int MSG_TYPE = OperateType.OPERATE_CONTRACT;


        /**
         * Event "5" with no attributes; the body is added only when ext was parsed.
         */
        @Deprecated
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            if (bean.extDIY != null) {
                EMCustomMessageBody body = new EMCustomMessageBody(
                        String.valueOf(MSG_TYPE));
                message.addBody(body);
            }
            return message;
        }
    }

    /**
     * BUSINESS_CALL has the same value as MsgExt.EXTKEY_PHONE.
     */
    public static class System {
        //系统消息
        public static final int MSG_TYPE = 6;
        public static final String BUSINESS_CALL = "phone";

        /**
         * Event "6", copying content and phone.
         */
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            if (bean.extDIY != null) {
                EMCustomMessageBody body = new EMCustomMessageBody(
                        String.valueOf(MSG_TYPE));
                message.addBody(body);
                message.setAttribute(MsgExt.EXTKEY_CONTENT, bean.extDIY.content);
                message.setAttribute(MsgExt.EXTKEY_PHONE, bean.extDIY.phone);
            }
            return message;
        }
    }

    public static class RecruitCard {
        //招聘名片
        public static final int MSG_TYPE = 7;
        public long workId;

        /**
         * Event "7", copying the body text and applyUserId, which is stored as a long attribute.
         */
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            if (bean.extDIY != null) {
                EMCustomMessageBody body = new EMCustomMessageBody(
                        String.valueOf(MSG_TYPE));
                message.addBody(body);
                message.setAttribute(MsgExt.EXTKEY_BODY, bean.extDIY.body);
                message.setAttribute(MsgExt.EXTKEY_APPLY_ID, bean.extDIY.applyUserId);
            }
            return message;
        }
    }

    /**
     * Fallback for actionTypes with no custom type; it builds a text message.
     */
    public static class Defalut {
        public static final int MSG_TYPE = 0;
        //合同生命周期
        public static final String BUSINESS_CREATE_CONTRACT = "createContract";
        public static final String BUSINESS_LOOK_CONTRACT = "viewContract";
        public static final String BUSINESS_SIGN_CONTRACT = "signContract";

        public static class BusinessCreateContract {
            public long userId;
        }

        public static class BusinessLookContract {
            public String contractId;
        }

        public static class BusinessSignContract {
            public String contractId;
        }

        /**
         * ext content wins over payload msg: payload "hi" with content "ok" gives "ok", and with
         * empty content it gives "hi". If both are empty the message gets no body. Only the
         * content case sets the content attribute.
         */
        public static EMMessage transform(ChatMessageBean bean, EMMessage message) {
            EMTextMessageBody textBody = null;
            if(bean.payloadDIY != null && !TextUtils.isEmpty(bean.payloadDIY.msg)){
                textBody = new EMTextMessageBody(bean.payloadDIY.msg);
            }
            if (bean.extDIY != null && !TextUtils.isEmpty(bean.extDIY.content)) {
                textBody = new EMTextMessageBody(bean.extDIY.content);
                message.setAttribute(MsgExt.EXTKEY_CONTENT, bean.extDIY.content);
            }
            if(textBody!= null)
                message.addBody(textBody);
            return message;
        }
    }
}
