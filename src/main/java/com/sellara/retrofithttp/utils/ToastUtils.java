package com.sellara.retrofithttp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tw.sylazo.AppHealthApplication;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows a short toast; callable from any thread. */
    public static void showShort(final String message) {
        handler.post(() -> Toast.makeText(AppHealthApplication.mInstance, message, Toast.LENGTH_SHORT).show());
    }
}
