/*
 * Single-method listener that receives a success flag, a message and a ShareMiniProgramBean
 * payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;

public interface ShareMiniProgramBeanCallback {
	void onResult(boolean success, String msg, ShareMiniProgramBean bean);
}
