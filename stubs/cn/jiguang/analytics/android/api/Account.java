// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user account identified to analytics; the setters only keep the values.
 */
public class Account {
    private final String accountId;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Account(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public Account setCreationTime(Long creationTime) {
        values.put("creationTime", creationTime);
        return this;
    }

    public Account setName(String name) {
        values.put("name", name);
        return this;
    }

    public Account setSex(Integer sex) {
        values.put("sex", sex);
        return this;
    }

    public Account setPaid(Integer paid) {
        values.put("paid", paid);
        return this;
    }

    public Account setBirthdate(String birthdate) {
        values.put("birthdate", birthdate);
        return this;
    }

    public Account setPhone(String phone) {
        values.put("phone", phone);
        return this;
    }

    public Account setEmail(String email) {
        values.put("email", email);
        return this;
    }

    public Account setWeiboId(String weiboId) {
        values.put("weiboId", weiboId);
        return this;
    }

    public Account setWechatId(String wechatId) {
        values.put("wechatId", wechatId);
        return this;
    }

    public Account setQqId(String qqId) {
        values.put("qqId", qqId);
        return this;
    }

    public Account setExtraAttr(String key, String value) {
        values.put(key, value);
        return this;
    }
}
