/*
 * Callback that receives an error code, such as TOKEN or NETWORKERR, with its message text.
 */
package com.sellara.retrofithttp;

/**
 * 网络错误回调
 */

public interface OnNetworkErrListener {
    /**Token失效*/
    int TOKEN = 320;

    /**网络异常*/
    int NETWORKERR = 640;


    public void setErrInfo(int errorCode, String errorInfo);
}
