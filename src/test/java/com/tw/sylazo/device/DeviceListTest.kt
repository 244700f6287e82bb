package com.tw.sylazo.device

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.device.FakeWatch.advertise
import com.tw.sylazo.device.FakeWatch.device
import com.tw.sylazo.device.FakeWatch.idle
import com.tw.sylazo.ui.device.DeviceViewModel
import com.tw.sylazo.ui.devicelist.DeviceListActivity
import com.tw.sylazo.ui.view.WaveView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    private lateinit var activity: DeviceListActivity

    @Before
    fun setUp() {
        FakeWatch.setUp()
        activity = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_btn).performClick()
        idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun listed(): RecyclerView = view<RecyclerView>(R.id.view_rcv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun scanListsOnlyWatches() {
        assertEquals("Scanning…", view<TextView>(R.id.tv_btn).text.toString())
        assertTrue(view<WaveView>(R.id.wave_view).mIsRunning)
        advertise(device())
        advertise(device("Phone", "AA:BB:CC:DD:EE:FF"))
        idle(3000) // three quiet seconds end the scan
        assertEquals(View.VISIBLE, listed().visibility)
        assertEquals(1, listed().adapter!!.itemCount)
        assertEquals("SY WATCH", listed().getChildAt(0).findViewById<TextView>(R.id.tv_device_name).text)
        assertEquals(FakeWatch.MAC, listed().getChildAt(0).findViewById<TextView>(R.id.tv_device_mac).text)
        assertEquals("Scan", view<TextView>(R.id.tv_btn).text.toString())
        assertEquals(false, view<WaveView>(R.id.wave_view).mIsRunning)
    }

    @Test
    fun emptyScanEndsWithNoResult() {
        idle(10000)
        assertEquals(View.VISIBLE, view<View>(R.id.gp_no_result).visibility)
        assertEquals(View.GONE, view<View>(R.id.gp_scan).visibility)
        assertTrue(view<View>(R.id.tv_btn).isEnabled)
        assertEquals(false, FakeWatch.scanning())
    }

    @Test
    fun tappingWatchConnectsAndKeepsIt() {
        val watch = device()
        advertise(watch)
        listed().getChildAt(0).performClick()
        val gatt = FakeWatch.accept(watch)
        assertEquals(listOf(1, 0, 14), FakeWatch.written(gatt).take(3)) // the time
        assertTrue(activity.isFinishing)
        assertEquals(FakeWatch.MAC, SPUtils.getInstance().getString("bleAddress"))
        assertEquals("SY WATCH", DeviceViewModel.getInstance().deviceName.value)
        assertEquals(FakeWatch.MAC, DeviceViewModel.getInstance().deviceMac.value)
    }
}
