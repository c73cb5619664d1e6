/*
 * The four outcomes a caller of an HTTP request must handle: good data, bad data, empty data,
 * network failure.
 */
package com.elmerex.mybasiclibrary.common.net;

public interface ResponseCall<T> {
	/**
	 * http请求成功
	 * 
	 */
	public void onResultOk(T response_none);

	/**
	 * http请求成功但是返回数据有误
	 * 
	 * @param response_none
	 */
	public void onResultError(T response_none);

	/**
	 * http请求成功但是返回数据为空
	 */
	public void onNull();

	/**
	 * http请求错误网络异常
	 */
	public void onNetError();
}
