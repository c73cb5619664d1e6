/*
 * Pairs a full MenuBean list with a per-user MenuBean list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.MenuBean;

import java.util.List;

public class UserMenuBean {
    public List<MenuBean> allMenuList;
    public List<MenuBean> userMenuList;
}
