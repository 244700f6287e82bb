/*
 * Robolectric tests for the watch's remote shutter and for CameraActivity. ShutterCamera makes the
 * four-callback takePicture fire the shadow's callbacks, so photos actually save. setUp registers
 * one back-facing camera turned 90 degrees and marks the watch as disconnected, and tearDown
 * resets that flag. The tests cover several behaviours. A shutter frame on the home screen opens
 * the camera only once for a quick pair of frames. The camera screen previews, takes, saves,
 * returns and closes. Resuming keeps a single preview. A tap focuses the matching sensor area. A
 * shutter frame inside the camera takes a photo.
 */
package com.tw.sylazo.camera

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.hardware.Camera
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.MainActivity
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.ui.camera.CameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.time.Duration

/** Robolectric's camera, also firing for takePicture with a postview callback (the form CameraActivity calls). */
@Implements(Camera::class)
class ShutterCamera : ShadowCamera() {
    /**
     * ShadowCamera already implements the three-callback takePicture, so this drops the postview
     * callback and forwards the rest to it.
     */
    @Implementation
    protected fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?,
                              postview: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) =
        takePicture(shutter, raw, jpeg)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShutterCamera::class])
class RemoteShutterTest {

    @Before
    fun setUp() {
        // The flag is read through getInstance(), so it is reset before and after each test to
        // keep one test's value out of the next.
        BluetoothConnectManager.getInstance().isConnectState = false
        // A quarter-turn orientation, the one OverCameraView's coordinate mapping expects.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
    }

    @After
    fun tearDown() {
        BluetoothConnectManager.getInstance().isConnectState = false
    }

    private val shutter = byteArrayOf(0x04, 0x03, 0x05, 0x02, 0x00)

    /**
     * Runs main-looper work posted for up to 700 ms, such as delayed starts and picture callbacks.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    /**
     * Empty when the camera folder does not exist yet.
     */
    private fun photos() = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles()?.toList().orEmpty()

    @Test
    fun watchShutterOnTheHomeTabOpensTheCameraOncePerSecond() {
        SPUtils.getInstance().put("serverUrl", "http://127.0.0.1:9")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get()
        settle()

        // Two frames arrive back to back within one settle. The assertion below expects only one
        // camera start from them.
        BluetoothDataManager.getInstance().receiveWatchData(shutter, shutter.size)
        BluetoothDataManager.getInstance().receiveWatchData(shutter, shutter.size)
        settle()

        // Drains the activities the home screen started, until the queue returns null.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(1, opened.count { it == CameraActivity::class.java.name })
        main.pause().stop().destroy()
    }

    @Test
    fun cameraPreviewsTakesAndSavesAPhotoAndCloses() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val screen = camera.get()
        val preview = screen.findViewById<FrameLayout>(R.id.camera_preview_layout)
        // Id 0 is the only camera added in setUp.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        // The preview comes first and the focus overlay above it.
        assertTrue(preview.getChildAt(0) is CameraPreview && preview.getChildAt(1) is OverCameraView)

        screen.findViewById<View>(R.id.take_photo_button).performClick()
        settle()
        val photo = photos().single()
        // The name is "IMG_" followed by eight digits, an underscore, six digits and ".jpg".
        assertTrue(photo.name, photo.name.matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries the saved file's absolute path.
        assertEquals(photo.absolutePath, shadowOf(screen).resultIntent.getStringExtra(CameraActivity.KEY_IMAGE_PATH))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_photo_layout).visibility)

        screen.findViewById<View>(R.id.cancle_button).performClick()
        assertTrue(screen.isFinishing)
        camera.pause().stop().destroy()
    }

    @Test
    fun cameraLeftAndResumedShowsOnePreviewAgain() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val preview = camera.get().findViewById<FrameLayout>(R.id.camera_preview_layout)
        // After pause and resume there are still exactly two children, so resuming does not stack
        // a second preview.
        camera.pause().resume()
        assertEquals(2, preview.childCount)
        camera.pause().stop().destroy()
    }

    @Test
    fun tapFocusesTheSensorAreaThePortraitPreviewShowsThere() {
        val parameters = Camera.open(0).parameters.also { shadowOf(it).setMaxNumFocusAreas(1) } // shared by the camera's opens
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup()
        // Gives the overlay a 1000 by 2000 size, so OverCameraView's zero-size shortcut is skipped
        // and the area math runs.
        camera.get().findViewById<FrameLayout>(R.id.camera_preview_layout).getChildAt(1).layout(0, 0, 1000, 2000)
        // A tap at (250, 500) makes the box 150..350 across and 400..600 down. Mapping top 400 of
        // 2000 gives -600. Minus right 350 of 1000 gives 300. Bottom 600 gives -400. Minus left
        // 150 gives 700. That is the rect asserted below.
        camera.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250f, 500f, 0))
        // the preview turns the sensor a quarter clockwise: upper left of the screen is the sensor's lower left
        assertEquals(Rect(-600, 300, -400, 700), parameters.focusAreas.single().rect)
        camera.pause().stop().destroy()
    }

    @Test
    fun watchShutterInTheCameraTakesAPhoto() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup()
        // The same frame as on the home screen, here delivered while the camera screen is open.
        // The settle below lets the capture finish so exactly one photo is saved.
        BluetoothDataManager.getInstance().receiveWatchData(shutter, shutter.size)
        settle()
        assertEquals(1, photos().size)
        camera.pause().stop().destroy()
    }
}
