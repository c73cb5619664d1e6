/*
 * Single-method listener that receives a success flag, an int status and a message, with no
 * payload.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface ResultCallback {
    void onResult(boolean success, int status, String msg);
}
