package com.ellerel.usinglabor.easeim.common.net;

/**
 * 请求结果的包装：状态、数据、错误码与错误信息
 *
 * @param <T> 数据类型
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final int errorCode;
    public final String message;

    public Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(Status.ERROR, null, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    /**
     * 状态：成功、失败、加载中
     */
    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
