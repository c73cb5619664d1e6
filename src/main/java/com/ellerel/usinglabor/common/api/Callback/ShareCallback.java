/*
 * Single-method listener that receives a success flag, a message and a ShareBean payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

import com.ellerel.usinglabor.common.bean.newbean.ShareBean;

public interface ShareCallback {
	void onResult(boolean success, String msg, ShareBean bean);
}
