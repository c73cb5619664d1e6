/*
 * Single-method listener that receives a success flag, a message and a list of UserBean.
 */
package com.ellerel.usinglabor.common.api.Callback;

import com.ellerel.usinglabor.common.bean.newbean.UserBean;

import java.util.List;

public interface UserListCallback {
	void onResult(boolean success, String msg, List<UserBean> list);
}
