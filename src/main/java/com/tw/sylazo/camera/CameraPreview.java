/*
 * Shows a camera's live preview and drives the passed-in camera from its surface callbacks. It
 * starts the preview when the surface is created and restarts it when the surface changes size or
 * format. When the surface goes away it stops and releases the camera. The field is then null and
 * nothing sets it again, so later callbacks return early and a new view with a newly opened camera
 * is needed to preview again.
 */
package com.tw.sylazo.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            // Rotates the preview a fixed 90 degrees clockwise, which suits a portrait layout.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            // Failure is only logged, so the surface stays blank and the caller is not told.
            Log.d("CameraPreview", "setPreviewDisplay failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A holder without a surface has nothing to attach the preview to.
        if (mCamera == null || holder.getSurface() == null) {
            return;
        }
        // The preview is stopped before the display is set again, because Camera expects no
        // running preview while its target changes.
        mCamera.stopPreview();
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d("CameraPreview", "restart preview failed: " + e.getMessage());
        }
    }

    // 预览界面销毁时释放相机，页面回到前台时重新打开
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        // A released Camera cannot be used again, hence the null that guards every callback.
        mCamera.release();
        mCamera = null;
    }
}
