/*
 * Process-wide holder for one network-error listener: callers register it with
 * setNetworkErrListener, then read it back with getNetworkErrListener.
 */
package com.sellara.retrofithttp;

public class TokenUtils {
    private OnNetworkErrListener mListener;

    private static TokenUtils mUtils;

    private TokenUtils() {

    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static TokenUtils instance() {
        if (mUtils == null) {
            mUtils = new TokenUtils();
        }
        return mUtils;
    }

    public void setNetworkErrListener(OnNetworkErrListener listener) {
        this.mListener = listener;

    }

    /**
     * Throws instead of returning null while no listener is registered.
     */
    public OnNetworkErrListener getNetworkErrListener() throws Exception {
        if (mListener == null) {
            throw new Exception("Call back not null");
        }
        return mListener;
    }
}
