/*
 * Single-method listener that receives a success flag, a message and an Integer payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface IntegerCallback {
	void onResult(boolean success, String msg, Integer integer);
}
