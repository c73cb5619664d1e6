/*
 * Single-method listener that receives a success flag, a message and a String payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface StringCallback {
	void onResult(boolean success, String msg, String data);
}
