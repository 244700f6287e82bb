package com.tw.sylazo.bluetooth

import android.app.Notification
import android.os.UserHandle
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.Switch
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.device.FakeWatch
import com.tw.sylazo.device.FakeWatch.frame
import com.tw.sylazo.device.FakeWatch.send
import com.tw.sylazo.device.FakeWatch.written
import com.tw.sylazo.services.NotificationListenerService
import com.tw.sylazo.ui.notify.NotifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationForwardTest {
    private val gatt by lazy { FakeWatch.connected() }
    private val service by lazy { Robolectric.buildService(NotificationListenerService::class.java).create().get() }
    private val text = "0123456789".repeat(7) // 140 bytes in UTF-16LE: two packets

    @Before
    fun setUp() = FakeWatch.setUp()

    private fun post(pkg: String, content: String = text) {
        val notification = Notification.Builder(RuntimeEnvironment.getApplication(), "c")
            .setContentTitle("Ann").setContentText(content).build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
            UserHandle.getUserHandleForUid(0), null, 0L))
    }

    private fun packet(from: Int, to: Int): List<Int> {
        val bytes = text.toByteArray(Charsets.UTF_16LE).map { it.toInt() and 0xff }.subList(from, to)
        return frame(0x05, 0x1a, 4 + to - from, *bytes.toIntArray())
    }

    @Test
    fun switchedOnAppIsForwardedPacketByPacket() {
        SPUtils.getInstance().put("com.whatsapp", true)
        FakeWatch.answerTime(gatt, 1)
        post("com.whatsapp")
        assertEquals(frame(0x05, 0x19, 13, 2, 0, 140, 0, 0, 0, 0, 0, 3), written(gatt))
        send(gatt, 0x05, 0x19, 5, 1, 0)
        assertEquals(packet(0, 120), written(gatt))
        send(gatt, 0x05, 0x1a, 6, 1, 1, 0)
        assertEquals(packet(120, 140), written(gatt))
    }

    @Test
    fun onlySwitchedOnAppsAndOneAtATime() {
        SPUtils.getInstance().put("other", true)
        FakeWatch.answerTime(gatt, 1)
        post("com.facebook.katana") // switched off
        assertEquals(0x09, written(gatt)[1])
        post("org.example.mail") // other apps: code 0
        assertEquals(frame(0x05, 0x19, 13, 2, 0, 140, 0, 0, 0, 0, 0, 0), written(gatt))
        post("org.example.mail", "hi") // the watch has not answered the first yet
        assertEquals(140, written(gatt)[5])
    }

    @Test
    fun settingsSwitchAppsOnAndOff() {
        SPUtils.getInstance().put("com.tencent.mm", true)
        val activity = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
        fun switch(id: Int) = activity.findViewById<Switch>(id)
        assertEquals(listOf(true, false, false),
            listOf(R.id.tb_switch_wechat, R.id.tb_switch_qq, R.id.tb_switch).map { switch(it).isChecked })
        switch(R.id.tb_switch_facebook).performClick()
        switch(R.id.tb_switch_wechat).performClick()
        assertEquals(true, SPUtils.getInstance().getBoolean("com.facebook.katana", false))
        assertEquals(false, SPUtils.getInstance().getBoolean("com.tencent.mm", true))
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
