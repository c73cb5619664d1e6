/*
 * Single-method listener that receives a success flag, a message and a Long payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface LongCallback {
	void onResult(boolean success, String msg, Long data);
}
