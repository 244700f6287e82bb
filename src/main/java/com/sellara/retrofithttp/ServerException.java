/*
 * Checked exception for a server business error, holding a message and an optional code.
 */
package com.sellara.retrofithttp;

/**
 * 服务器业务错误返回Exception
 */

public class ServerException extends Exception {
    private final String mMessage;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private String mCode;

    public ServerException(String message) {
        mMessage = message;
    }

    public ServerException(String code, String message) {
        mMessage = message;
        mCode = code;
    }

    /**
     * Returns the stored message, not the superclass one.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public String getCode() {
        return mCode;
    }

}
