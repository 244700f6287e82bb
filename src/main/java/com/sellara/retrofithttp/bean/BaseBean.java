/*
 * Holds the server's response envelope, an int status code, a message and a payload of type T, all
 * read-only.
 */
package com.sellara.retrofithttp.bean;

/**
 * 服务器返回的外层，code为200表示成功
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
