/*
 * Single-method listener that receives a success flag, a list of CategoryBean and a message; the
 * list comes before the message here.
 */
package com.ellerel.usinglabor.common.api.Callback;

import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;

import java.util.List;

public interface CategoryCallback {
	void onResult(boolean success, List<CategoryBean> data, String msg);
}
