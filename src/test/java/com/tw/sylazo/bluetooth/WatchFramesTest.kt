/*
 * Robolectric tests that drive BluetoothDataManager through a FakeWatch connection. Most tests
 * either feed a watch frame in with send and check the reply from written(gatt), or check a side
 * effect such as preferences, broadcasts, vibration or bonding. The notification tests post
 * through NotificationListenerService and check the frames forwarded to the watch. The settings
 * test checks that NotifyActivity's switches read and write the per-app preferences. Each setUp
 * resets FakeWatch, connects a GATT, and starts collecting "motion_rsp" and "takePhoto" broadcasts
 * into received.
 */
package com.tw.sylazo.bluetooth

import android.app.Notification
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.UserHandle
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.view.View
import android.widget.Switch
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.device.FakeWatch
import com.tw.sylazo.device.FakeWatch.frame
import com.tw.sylazo.device.FakeWatch.send
import com.tw.sylazo.device.FakeWatch.written
import com.tw.sylazo.services.NotificationListenerService
import com.tw.sylazo.ui.notify.NotifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchFramesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = BluetoothDataManager.getInstance()
    private lateinit var gatt: BluetoothGatt
    /**
     * Actions in arrival order, so tests can check both which broadcasts fired and how many.
     */
    private val received = mutableListOf<String>()
    private val text = "0123456789".repeat(7) // 140 bytes in UTF-16LE: two packets

    @Before
    fun setUp() {
        FakeWatch.setUp()
        gatt = FakeWatch.connected(version = 0)
        // A new receiver is registered for each test, so received starts empty every time.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { received += intent.action!! }
        }, IntentFilter("motion_rsp").apply { addAction("takePhoto") })
    }

    @Test
    fun timeAnswerKeepsWatchInfoAndPairsClassicSide() {
        // Makes the shadow device accept a bond request.
        shadowOf(gatt.device).setCreatedBond(true)
        FakeWatch.answerTime(gatt, 6)
        assertEquals(listOf("ABCD", 240, 280), listOf(data.clockdir, data.lcdwidth.toInt(), data.lcdheight.toInt()))
        assertEquals(frame(0x03, 0x09, 7, 1, 6, 0x1e), written(gatt)) // real-time motion every 30 s
        // Bonding has not started right after the answer and completes only after 1500 ms of idle
        // time, so pairing is delayed.
        assertEquals(BluetoothDevice.BOND_NONE, gatt.device.bondState)
        FakeWatch.idle(1500)
        assertEquals(BluetoothDevice.BOND_BONDED, gatt.device.bondState)
    }

    @Test
    fun motionUploadIsKept() {
        // The expected MotionData matches reading byte pairs low byte first: 0xd2, 0x04 give 1234,
        // and 0x20, 0x03 give 800.
        send(gatt, 0x06, 0x06, 20, 1, 24, 5, 1, 9, 30, 0, 0, 0xd2, 0x04, 0x20, 0x03, 56, 0, 30, 0, 0)
        assertEquals(DataManageHelper.MotionData(1234, 56, 800, 30), DataManageHelper.getInstance().spMotionUtils.motionData)
        assertEquals(listOf("motion_rsp"), received)
        // The reply differs from the frame in the time test only in the fourth value, 0 instead of
        // 1.
        assertEquals(frame(0x03, 0x09, 7, 0, 6, 0x1e), written(gatt))
    }

    @Test
    fun heartUploadIsKeptAndItsTimeEchoed() {
        send(gatt, 0x06, 0x01, 12, 75, 80, 120, 98, 0x80, 0x90, 0xa0, 0x60, 0)
        // Of the four readings 75, 80, 120 and 98, the third is not stored.
        assertEquals("75,80,98", SPUtils.getInstance().getString("healthData"))
        // The four bytes after the readings come back unchanged in a reply of length 8.
        assertEquals(frame(0x06, 0x01, 8, 0x80, 0x90, 0xa0, 0x60), written(gatt))
    }

    @Test
    fun findPhoneVibratesUntilStopped() {
        send(gatt, 0x01, 0x0d, 5, 1, 0)
        // Idling 2 s lets the delayed vibration start, and runnableVib is still queued to repeat.
        FakeWatch.idle(2000)
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        assertTrue(data.handler.hasCallbacks(data.runnableVib)) // again in 1.5 s
        send(gatt, 0x01, 0x0d, 5, 0, 0)
        // The stop frame removes the queued repeat.
        assertFalse(data.handler.hasCallbacks(data.runnableVib))
    }

    @Test
    fun weatherRequestIsAnswered() {
        SPUtils.getInstance().put("weatherTemperature", 23)
        SPUtils.getInstance().put("weatherPhenomenon", "light rain")
        send(gatt, 0x03, 0x12, 4, 0)
        // The reply carries the stored temperature, 23, followed by 1 for the stored "light rain".
        assertEquals(frame(0x03, 0x12, 6, 23, 1), written(gatt))
    }

    @Test
    fun shutterButtonTakesPhoto() {
        // The same frame that RemoteShutterTest feeds to open or fire the camera.
        send(gatt, 0x04, 0x03, 5, 2, 0)
        assertEquals(listOf("takePhoto"), received)
    }

    /**
     * Delivers a notification straight to a freshly created listener service, with pkg as both
     * package names and id 1. Content defaults to the 140-byte text.
     */
    private fun post(pkg: String, content: CharSequence = text) {
        val notification = Notification.Builder(app, "c").setContentTitle("Ann").setContentText(content).build()
        Robolectric.buildService(NotificationListenerService::class.java).create().get().onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, UserHandle.getUserHandleForUid(0), null, 0L))
    }

    /**
     * The frame that carries bytes from..to of the text: its length value is 4 plus the byte
     * count, so packet(0, 120) says 124. Masking with 0xff keeps bytes above 127 from turning into
     * negative ints.
     */
    private fun packet(from: Int, to: Int) =
        frame(0x05, 0x1a, 4 + to - from, *text.toByteArray(Charsets.UTF_16LE).copyOfRange(from, to).map { it.toInt() and 0xff }.toIntArray())

    @Test
    fun switchedOnAppIsForwardedPacketByPacket() {
        // Apps are switched on by a true preference stored under their package name.
        SPUtils.getInstance().put("com.whatsapp", true)
        FakeWatch.answerTime(gatt, 1)
        post("com.whatsapp")
        // The announcement gives 140, the text's byte length, and ends with 3 for this app.
        assertEquals(frame(0x05, 0x19, 13, 2, 0, 140, 0, 0, 0, 0, 0, 3), written(gatt))
        // Only after the watch answers does the first 120-byte packet go out. The next
        // acknowledgment releases the last 20 bytes.
        send(gatt, 0x05, 0x19, 5, 1, 0)
        assertEquals(packet(0, 120), written(gatt))
        send(gatt, 0x05, 0x1a, 6, 1, 1, 0)
        assertEquals(packet(120, 140), written(gatt))
    }

    @Test
    fun onlySwitchedOnAppsOneAtATime() {
        // The "other" preference switches on apps that have no switch of their own.
        SPUtils.getInstance().put("other", true)
        FakeWatch.answerTime(gatt, 1)
        post("com.facebook.katana") // switched off
        // The last frame written is still one whose second byte is 0x09, from the time answer, so
        // nothing went out for the switched-off app.
        assertEquals(0x09, written(gatt)[1])
        post("org.example.mail", SpannableString(text)) // other apps: code 0; styled text too
        // Styled text yields the same bytes as plain text, and this app's code is 0.
        assertEquals(frame(0x05, 0x19, 13, 2, 0, 140, 0, 0, 0, 0, 0, 0), written(gatt))
        post("org.example.mail", "hi") // the watch has not answered the first yet
        // "hi" would announce 4 bytes; the frame still shows 140, so the second notification waits
        // until the first is answered.
        assertEquals(140, written(gatt)[5])
    }

    @Test
    fun settingsSwitchAppsOnAndOff() {
        SPUtils.getInstance().put("com.tencent.mm", true)
        // The screen reads the switch states from preferences when it is set up.
        val activity = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
        fun switch(id: Int) = activity.findViewById<Switch>(id)
        // Only the switch whose preference was set starts checked.
        assertEquals(listOf(true, false, false), listOf(R.id.tb_switch_wechat, R.id.tb_switch_qq, R.id.tb_switch).map { switch(it).isChecked })
        switch(R.id.tb_switch_facebook).performClick()
        switch(R.id.tb_switch_wechat).performClick()
        // Each click writes the new state under the app's package name: Facebook turns on and
        // WeChat turns off.
        assertTrue(SPUtils.getInstance().getBoolean("com.facebook.katana", false))
        assertFalse(SPUtils.getInstance().getBoolean("com.tencent.mm", true))
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
