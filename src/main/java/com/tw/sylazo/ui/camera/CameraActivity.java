/*
 * Photo capture screen on the legacy Camera API. Camera 0 is opened in onResume and released in
 * onPause, and the preview and overlay views are rebuilt on each resume. A capture starts from the
 * shutter button or from a local "takePhoto" broadcast, and isTakePhoto keeps a second capture
 * from starting until the previous one has been saved and reset. The JPEG bytes are written to a
 * timestamped file under DCIM/Camera, decoded, passed through BitmapUtils and saved again, and the
 * path is returned as the activity result. A touch starts focusing with a three-second timeout.
 */
package com.tw.sylazo.ui.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tw.sylazo.AppHealthApplication;
import com.tw.sylazo.R;
import com.tw.sylazo.camera.BitmapUtils;
import com.tw.sylazo.camera.CameraPreview;
import com.tw.sylazo.camera.OverCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照页面
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends AppCompatActivity implements View.OnClickListener {

    private Camera mCamera;
    private Button mCancleButton;
    private ImageView mCancleSaveButton, mPhotoButton, mFlashButton, mMaskImage, mPassportEntryAndExitImage;
    private FrameLayout mPreviewLayout;
    private RelativeLayout mConfirmLayout, mPhotoLayout, rlCameraTip;
    private OverCameraView mOverCameraView;
    private ImageView mSaveButton;
    /**
     * isFoucing blocks new focus requests until the focus callback or the timeout clears it.
     * isTakePhoto stays true from takePhoto until cancleSavePhoto.
     */
    private boolean isFoucing, isFlashing, isTakePhoto;
    public final static String KEY_IMAGE_PATH = "imagePath";
    // 拍照片覆盖图类型
    private MongolianLayerType mMongolianLayerType;
    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    TakePhotoBroadcastReceiver takePhotoBroadcastReceiver = new TakePhotoBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camre_layout);
        // getSerializableExtra returns null when the launching intent has no such extra, so this
        // field may be null.
        mMongolianLayerType = (MongolianLayerType) getIntent().getSerializableExtra("MongolianLayerType");
        initView();
        setOnclickListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("takePhoto");
        // Registered in onCreate and removed in onDestroy, so the receiver stays live while the
        // activity is paused; its mCamera null check covers that window.
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).registerReceiver(takePhotoBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open throws a RuntimeException when the camera is unavailable. The overlay is
        // added after the preview so it draws above it in the FrameLayout.
        mCamera = Camera.open(0);
        CameraPreview preview = new CameraPreview(CameraActivity.this, mCamera);
        mOverCameraView = new OverCameraView(CameraActivity.this);
        mPreviewLayout.addView(preview);
        mPreviewLayout.addView(mOverCameraView);
    }

    // 离开页面时移除预览并释放相机，onResume 时重新打开
    @Override
    protected void onPause() {
        super.onPause();
        // Views are removed before release because onResume adds a fresh preview and overlay each
        // time; without this they would pile up.
        mPreviewLayout.removeAllViews();
        mCamera.release();
        mCamera = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).unregisterReceiver(takePhotoBroadcastReceiver);
    }

    private void setOnclickListener() {
        mCancleButton.setOnClickListener(this);
        mPhotoButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isFoucing) {
                float x = event.getX();
                float y = event.getY();
                isFoucing = true;
                // The timeout below is posted even when focusing is skipped here, so isFoucing is
                // still cleared after three seconds.
                if (mCamera != null && !isTakePhoto) {
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CameraActivity.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                        isFoucing = false;
                        mOverCameraView.setFoucuing(false);
                        mOverCameraView.disDrawTouchFocusRect();
                    }
                };
                // Example: touch at 0 ms with the focus callback at 800 ms, and the callback
                // removes this runnable. With no callback, at 3000 ms the toast shows and the
                // focus state resets.
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The success flag is ignored; a finished focus attempt clears the same state whether or not
     * it succeeded.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * 拍照
     */
    public void takePhoto() {
        // Set before takePicture so a click or broadcast that arrives before the JPEG callback is
        // rejected.
        isTakePhoto = true;
        // Only the JPEG callback is supplied; the shutter, raw and postview slots are null.
        mCamera.takePicture(null, null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                mPhotoLayout.setVisibility(View.GONE);
                imageData = data;
                mCamera.stopPreview();
                savePhoto();
            }
        });
    }

    private byte[] imageData;

    /**
     * Restarts the preview only if the camera is still open, because onPause may have released it
     * during the 500 ms delay. Clearing isTakePhoto re-enables capture.
     */
    private void cancleSavePhoto() {
        mPhotoLayout.setVisibility(View.VISIBLE);
        if (mCamera != null)
            mCamera.startPreview();
        imageData = null;
        isTakePhoto = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancle_button) {
            finish();
        } else if (id == R.id.take_photo_button) {
            if (!isTakePhoto)
                takePhoto();
        }
    }

    private void initView() {
        mCancleButton = findViewById(R.id.cancle_button);
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mPhotoButton = findViewById(R.id.take_photo_button);
    }

    private void savePhoto() {
        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";
        File fileFolder = new File(dirPath);
        if (!fileFolder.exists())// 路径不存在时自动创建文件夹
            fileFolder.mkdirs();
        // The name has only seconds precision, so two saves within the same second write to the
        // same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = fileFolder.getAbsolutePath() + File.separator + "IMG_" + sdf.format(new Date()) + ".jpg";
        File jpgFile = new File(fileName);// 拍摄图像保存的文件名
        int disposition = 0;
        FileOutputStream outputStream = null;
        // Tells an opened-but-failed write apart from success, since the finally block runs either
        // way.
        boolean written = false;
        try {
            outputStream = new FileOutputStream(jpgFile);
            outputStream.write(imageData);
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If the stream could not even be opened, no result is set, but the preview reset
            // below still runs.
            if (outputStream != null) {
                try {
                    outputStream.close();
                    // 没写完的文件不当作照片
                    if (!written) throw new IOException("写入照片失败");
                    //图片旋转
                    Bitmap bitmap = BitmapUtils.setTakePicktrueOrientation(disposition, BitmapFactory.decodeFile(fileName));
                    //图片保存在本地
                    BitmapUtils.saveBitmap(bitmap, fileName);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_IMAGE_PATH, fileName);
                    setResult(RESULT_OK, intent);
                } catch (IOException e) {
                    setResult(1);
                    e.printStackTrace();
                }
            }
            // Runs whether saving succeeded or failed, so the shutter UI always comes back.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancleSavePhoto();
                }
            }, 500);
        }

    }

    private int getMaskImage() {
        return 0;
    }

    /**
     * Throttles broadcast captures: lastTakePhotoMs starts at 0 and is updated only when a capture
     * actually starts. Example: broadcasts at 0 and 600 ms, and the second is ignored because 600
     * is not over 1000; one at 1200 ms is accepted if no capture is running.
     */
    public class TakePhotoBroadcastReceiver extends BroadcastReceiver {
        long lastTakePhotoMs = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The 100 ms delay moves the check and the capture onto the main thread, where the
            // camera state fields are also changed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    long currTimeMs = System.currentTimeMillis();
                    if (currTimeMs - lastTakePhotoMs > 1000 && mCamera != null && !isTakePhoto) {
                        lastTakePhotoMs = currTimeMs;
                        takePhoto();
                    }
                }
            }, 100);
        }
    }

    // 蒙语拍摄类型 护照个人信息，护照出入境，身份证正面，身份证反面
    public enum MongolianLayerType {
        PASSPORT_PERSON_INFO, PASSPORT_ENTRY_AND_EXIT, IDCARD_POSITIVE, IDCARD_NEGATIVE,
        HK_MACAO_TAIWAN_PASSES_POSITIVE, HK_MACAO_TAIWAN_PASSES_NEGATIVE, BANK_CARD
    }
}
