/*
 * Single-method listener that receives a success flag, a ProjectDes and a message, with the
 * payload placed before the message.
 */
package com.ellerel.usinglabor.common.api.Callback;

import com.ellerel.usinglabor.common.bean.ProjectDes;

public interface ProjectDesCallback {
	void onResult(boolean success, ProjectDes projectDes, String msg);
}
