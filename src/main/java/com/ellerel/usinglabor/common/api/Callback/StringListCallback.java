/*
 * Single-method listener that receives a success flag, a message and a list of strings.
 */
package com.ellerel.usinglabor.common.api.Callback;

import java.util.List;

public interface StringListCallback {
	void onResult(boolean success, String msg, List<String> data);
}
