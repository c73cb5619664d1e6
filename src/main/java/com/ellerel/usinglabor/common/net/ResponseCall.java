/*
 * Callback for four outcomes: success, error result, empty response, network failure.
 */
package com.ellerel.usinglabor.common.net;

public interface ResponseCall<T> {

    void onResultOk(T t);

    void onResultError(T t);

    void onNull();

    void onNetError();

}
