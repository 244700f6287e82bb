package com.tw.sylazo.device

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.MainActivity
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.device.FakeWatch.frame
import com.tw.sylazo.device.FakeWatch.written
import com.tw.sylazo.ui.device.DeviceViewModel
import com.tw.sylazo.ui.devicelist.DeviceListActivity
import com.tw.sylazo.ui.notify.NotifyActivity
import com.tw.sylazo.ui.watchfacelist.WatchFaceListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceTabTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        FakeWatch.setUp()
        SPUtils.getInstance().put("bleAddress", "")
        DeviceViewModel.getInstance().setDeviceMac("")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun openTab() {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_device
        FakeWatch.idle()
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun started() = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun withoutWatchOffersAddDevice() {
        openTab()
        assertEquals(true, shown(R.id.gp_add_btn))
        assertEquals(false, shown(R.id.gp_add_result))
        click(R.id.tv_add)
        assertEquals(DeviceListActivity::class.java.name, started())
    }

    @Test
    fun boundWatchShowsItsActions() {
        val gatt = FakeWatch.connected()
        openTab()
        assertEquals(true, shown(R.id.gp_add_result))
        assertEquals("SY WATCH", activity.findViewById<TextView>(R.id.tv_device_name).text)
        assertEquals(FakeWatch.MAC, activity.findViewById<TextView>(R.id.tv_device_mac).text)
        println("DEBUG same=" + (BluetoothConnectManager.getInstance().getBluetoothGatt() === gatt) + " char=" + BluetoothConnectManager.getInstance().getBluetoothGattCharacteristicWrite().service + " props=" + BluetoothConnectManager.getInstance().getBluetoothGattCharacteristicWrite().properties)
        println("DEBUG direct=" + gatt.writeCharacteristic(BluetoothConnectManager.getInstance().getBluetoothGattCharacteristicWrite()))
        click(R.id.tv_device_find)
        assertEquals(frame(0x01, 0x1e, 5, 1), written(gatt))
        click(R.id.tv_device_faces)
        assertEquals(WatchFaceListActivity::class.java.name, started())
        click(R.id.tv_device_notity)
        assertEquals(NotifyActivity::class.java.name, started())
    }

    @Test
    fun unbindForgetsWatch() {
        val gatt = FakeWatch.connected()
        FakeWatch.answerTime(gatt, 1)
        openTab()
        click(R.id.btn_unbind)
        assertEquals(frame(0x03, 0x07, 5, 0), written(gatt))
        FakeWatch.drop(gatt) // the link goes down: no search for the unbound watch
        assertEquals("", SPUtils.getInstance().getString("bleAddress"))
        assertFalse(BluetoothConnectManager.getInstance().isConnectState)
        assertFalse(FakeWatch.scanning())
        assertEquals(true, shown(R.id.gp_add_btn))
        assertEquals(false, shown(R.id.gp_add_result))
    }
}
