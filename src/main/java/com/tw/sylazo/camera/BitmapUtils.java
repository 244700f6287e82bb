/*
 * Prepares camera captures. It rotates a bitmap by the mounting angle of the camera that took it
 * and mirrors front-camera shots, then writes the result as a JPEG file.
 */
package com.tw.sylazo.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照图片处理：按相机方向旋转，保存到本地
 */
@SuppressWarnings("deprecation")
public class BitmapUtils {

    /**
     * 按拍摄相机的安装方向旋转图片，前置摄像头再做镜像
     *
     * @param id     相机 id
     * @param bitmap 拍到的图片
     */
    public static Bitmap setTakePicktrueOrientation(int id, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        Matrix matrix = new Matrix();
        // The angle comes from the camera id, not the bitmap; with an orientation of 90, a
        // 4000x3000 capture comes out 3000x4000.
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Applied after the rotation, so the rotated image is flipped left to right.
            matrix.postScale(-1, 1);
        }
        // The result is a new filtered bitmap; when the matrix is identity (orientation 0, back
        // camera), Android may return the source bitmap itself.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 以 JPEG 保存图片
     *
     * @param bitmap 图片
     * @param path   保存路径
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            return;
        }
        // Any existing file at path is overwritten.
        FileOutputStream outputStream = new FileOutputStream(path);
        try {
            // Quality 100 is the highest JPEG setting, and the finally block closes the stream
            // even if compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
    }
}
