/*
 * Holds one FAQ entry's text, ids and creation info, plus an unfoldDIY flag that starts false.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class FAQBean {

    public String title;
    public String content;
    public long id;
    public long categoryId;
    public long createUserId;
    public String createTime;
    public boolean deleted;
    public boolean unfoldDIY = false;
}
