package com.tw.sylazo.device

import com.tw.sylazo.MainActivity
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.device.FakeWatch.device
import com.tw.sylazo.device.FakeWatch.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReconnectTest {
    @Before
    fun setUp() {
        FakeWatch.setUp()
        Robolectric.buildActivity(MainActivity::class.java).create()
    }

    /** The saved watch is found again and the app connects and sets its time. */
    private fun assertReconnects() {
        assertTrue(FakeWatch.scanning())
        val again = device()
        FakeWatch.advertise(again)
        assertEquals(listOf(1, 0, 14), FakeWatch.written(FakeWatch.accept(again)).take(3))
    }

    @Test
    fun disconnectionReconnects() {
        FakeWatch.drop(FakeWatch.connected())
        assertReconnects()
    }

    @Test
    fun tenUnansweredSendsReconnect() {
        val gatt = FakeWatch.connected()
        FakeWatch.answerTime(gatt, 1)
        repeat(10) {
            idle(100)
            BluetoothDataManager.getInstance().sendC01K1EFindDevice(true)
        }
        idle(100)
        assertReconnects()
    }
}
