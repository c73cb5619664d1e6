/*
 * User or circle profile from the server, nested in chat and conversation records.
 */
package com.hyphenate.easeui.gdt.bean;

//circle、user
public class IMUserBean {

    public long userId;
    public String nickname;
    public String realName;
    public String avatar;
    public String pinyin;
    public boolean appUserFlag;
}
