/*
 * Generic single-method listener that receives a success flag, a message and a payload of type T.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface ObjectCallback<T> {
	void onResult(boolean success, String msg, T data);
}
