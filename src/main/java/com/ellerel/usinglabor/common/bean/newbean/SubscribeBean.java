/*
 * Holds WeChat subscribe-message data: template fields for a request, plus the action, openId and
 * templateId that the second constructor copies from a SubscribeMessage.Resp.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

/*微信二次订阅模板消息*/
public class SubscribeBean {
    public String template_id;
    public int scene;
    public String reserved;
    public String action;
    public String appid;

    public boolean doBindLoginWxFlag;

    public String openId;
    public String templateId;

    public SubscribeBean() {
    }

    /**
     * Only action, openId and templateId are set; every other field keeps its default.
     */
    public SubscribeBean(SubscribeMessage.Resp resp) {
        this.action = resp.action;
        this.openId = resp.openId;
        this.templateId = resp.templateID;
    }
}
