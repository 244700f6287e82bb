/*
 * Shows short toasts from any thread by posting them to the main looper. It uses the application
 * context, so no activity is needed.
 */
package com.sellara.retrofithttp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tw.sylazo.AppHealthApplication;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** 显示短提示，任意线程都可调用 */
    public static void showShort(final String message) {
        handler.post(() -> Toast.makeText(AppHealthApplication.mInstance, message, Toast.LENGTH_SHORT).show());
    }
}
