package com.tw.sylazo.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.device.FakeWatch
import com.tw.sylazo.device.FakeWatch.frame
import com.tw.sylazo.device.FakeWatch.send
import com.tw.sylazo.device.FakeWatch.written
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class WatchFramesTest {
    private val data = BluetoothDataManager.getInstance()
    private val gatt by lazy { FakeWatch.connected() }
    private val received = mutableListOf<String>()

    @Before
    fun setUp() {
        FakeWatch.setUp()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { received += intent.action!! }
        }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .registerReceiver(receiver, IntentFilter("motion_rsp").apply { addAction("takePhoto") })
    }

    @Test
    fun timeAnswerKeepsWatchInfoAndPairsClassicSide() {
        shadowOf(gatt.device).setCreatedBond(true)
        FakeWatch.answerTime(gatt, 6)
        assertEquals("ABCD", data.clockdir)
        assertEquals(240, data.lcdwidth.toInt())
        assertEquals(280, data.lcdheight.toInt())
        assertEquals(frame(0x03, 0x09, 7, 1, 6, 0x1e), written(gatt)) // real-time motion, every 30 s
        assertEquals(BluetoothDevice.BOND_NONE, gatt.device.bondState)
        FakeWatch.idle(1500)
        assertEquals(BluetoothDevice.BOND_BONDED, gatt.device.bondState)
    }

    @Test
    fun motionUploadIsKept() {
        send(gatt, 0x06, 0x06, 20, 1, 24, 5, 1, 9, 30, 0, 0, 0xd2, 0x04, 0x20, 0x03, 56, 0, 30, 0, 0)
        assertEquals(DataManageHelper.MotionData(1234, 56, 800, 30), DataManageHelper.getInstance().spMotionUtils.motionData)
        assertEquals(listOf("motion_rsp"), received)
        assertEquals(frame(0x03, 0x09, 7, 0, 6, 0x1e), written(gatt))
    }

    @Test
    fun findPhoneVibratesUntilStopped() {
        send(gatt, 0x01, 0x0d, 5, 1, 0)
        FakeWatch.idle(2000)
        assertTrue(ShadowVibrator().isVibrating)
        assertTrue(data.handler.hasCallbacks(data.runnableVib)) // again in 1.5 s
        send(gatt, 0x01, 0x0d, 5, 0, 0)
        assertFalse(data.handler.hasCallbacks(data.runnableVib))
    }

    @Test
    fun weatherRequestIsAnswered() {
        SPUtils.getInstance().put("weatherTemperature", 23)
        SPUtils.getInstance().put("weatherPhenomenon", "light rain")
        send(gatt, 0x03, 0x12, 4, 0)
        assertEquals(frame(0x03, 0x12, 6, 23, 1), written(gatt))
    }

    @Test
    fun shutterButtonTakesPhoto() {
        send(gatt, 0x04, 0x03, 5, 2, 0)
        assertEquals(listOf("takePhoto"), received)
    }
}
