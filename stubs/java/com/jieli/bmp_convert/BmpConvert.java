/*
 * Stand-in for the watch vendor's (JieLi) bmp_convert library, which turns a picture into the
 * file a watch takes as a face. This plain converter decodes the picture (jpg, png) and writes
 * the watch's raw frame: width and height (16-bit little-endian), then every pixel, row by row,
 * as RGB565 little-endian. Like the library it converts on a worker thread and calls the
 * listener back on the main thread.
 */
package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BmpConvert {
    /** Conversion for the BR28 watch chips: RGB565 pixels. */
    public static final int TYPE_BR_28 = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public void bitmapConvert(int type, String inPath, String outPath, OnConvertListener listener) {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(() -> {
            handler.post(() -> listener.onStart(inPath));
            boolean result = type == TYPE_BR_28 && convert(inPath, outPath);
            handler.post(() -> listener.onStop(result, outPath));
        });
    }

    private static boolean convert(String inPath, String outPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(inPath);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] out = new byte[4 + pixels.length * 2];
        out[0] = (byte) width;
        out[1] = (byte) (width >> 8);
        out[2] = (byte) height;
        out[3] = (byte) (height >> 8);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int rgb565 = ((p >> 8) & 0xf800) | ((p >> 5) & 0x07e0) | ((p >> 3) & 0x001f);
            out[4 + i * 2] = (byte) rgb565;
            out[5 + i * 2] = (byte) (rgb565 >> 8);
        }
        try (FileOutputStream stream = new FileOutputStream(outPath)) {
            stream.write(out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Frees the converter when no more pictures are to be converted. */
    public void release() {
        if (executor != null) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
