/*
 * Single-method listener that receives a success flag, a message and a Boolean payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface BooleanCallback {
	void onResult(boolean success, String msg, Boolean data);
}
