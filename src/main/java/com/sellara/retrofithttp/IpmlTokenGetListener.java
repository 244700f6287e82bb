/*
 * Callback contract through which code obtains a token string on demand.
 */
package com.sellara.retrofithttp;

/**
 * @description 获取token回调
 */
public interface IpmlTokenGetListener {
    public String getToken();
}
