/*
 * Exercises scanning, pairing, the device tab and automatic reconnection by running the real
 * activities under Robolectric, with FakeWatch playing the watch's side of Bluetooth. setUp clears
 * the saved watch before each test. scan() or deviceTab() then sets the activity field that every
 * view helper reads, so those helpers only work after one of them has run. Time moves only when
 * FakeWatch.idle advances the main looper, which is how the scan timeouts are checked. written()
 * reports the last bytes the app wrote to the GATT.
 */
package com.tw.sylazo.device

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.MainActivity
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.device.FakeWatch.connected
import com.tw.sylazo.device.FakeWatch.device
import com.tw.sylazo.device.FakeWatch.frame
import com.tw.sylazo.device.FakeWatch.written
import com.tw.sylazo.ui.device.DeviceViewModel
import com.tw.sylazo.ui.devicelist.DeviceListActivity
import com.tw.sylazo.ui.notify.NotifyActivity
import com.tw.sylazo.ui.view.WaveView
import com.tw.sylazo.ui.watchfacelist.WatchFaceListActivity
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
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    /**
     * Set by scan(), deviceTab() or their callers. text, shown, click, listed and started all look
     * views up in this activity.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Grants the Bluetooth and location permissions, enables the adapter and resets the app's
        // Bluetooth singletons, which would otherwise carry state over from the previous test.
        FakeWatch.setUp()
        // With no saved address and no MAC in the view model, nothing reconnects on its own. Tests
        // that need a bound watch set one up through connected() or by saving an address.
        SPUtils.getInstance().put("bleAddress", "")
        DeviceViewModel.getInstance().setDeviceMac("")
    }

    /**
     * findViewById returns null for an unknown id, so a wrong id fails later, at the call on the
     * result, rather than here.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE
    private fun click(id: Int) = view<View>(id).performClick()
    /**
     * Pops the next intent the activity started. The !! makes the test fail if nothing was
     * started.
     */
    private fun started() = shadowOf(activity).nextStartedActivity.component!!.className

    /**
     * Builds the list screen through resume, then taps the scan button and runs the work it
     * posted. The controller is returned so a test can tear the screen down.
     */
    private fun scan() = Robolectric.buildActivity(DeviceListActivity::class.java).setup().also {
        activity = it.get()
        click(R.id.tv_btn)
        FakeWatch.idle()
    }

    /**
     * The RecyclerView only creates its item views after a measure and a layout. The 1080x1920 box
     * gives it room to bind the rows the tests read.
     */
    private fun listed() = view<RecyclerView>(R.id.view_rcv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    private fun deviceTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching to the device tab through the bottom navigation loads that tab. The idle lets
        // the tab finish binding before any assertion.
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_device
        FakeWatch.idle()
    }

    @Test
    fun scanListsWatches() {
        scan()
        assertEquals("Scanning…", text(R.id.tv_btn))
        assertTrue(view<WaveView>(R.id.wave_view).mIsRunning)
        // Only this advertiser should appear in the list. The "Phone" device, with a different
        // name and address, is expected to be left out.
        FakeWatch.advertise(device())
        FakeWatch.advertise(device("Phone", "AA:BB:CC:DD:EE:FF"))
        FakeWatch.idle(3000) // three quiet seconds end the scan
        assertTrue(shown(R.id.view_rcv))
        assertEquals(1, listed().childCount)
        val item = listed().getChildAt(0)
        // Joins the row's name and MAC with a space, so the expected text is "SY WATCH
        // C0:11:22:33:44:55".
        assertEquals("SY WATCH " + FakeWatch.MAC, listOf(R.id.tv_device_name, R.id.tv_device_mac).joinToString(" ") { item.findViewById<TextView>(it).text })
    }

    @Test
    fun scanWithoutQuietSecondsEndsWithItsWatches() {
        scan()
        // Five rounds of 2000 ms add up to 10000 ms. That is the same total
        // emptyScanEndsWithNoResult waits, and the scan is expected to have stopped by then.
        repeat(5) { FakeWatch.advertise(device()); FakeWatch.idle(2000) } // never three quiet seconds in ten
        assertTrue(shown(R.id.view_rcv))
        assertFalse(shown(R.id.gp_no_result))
        assertFalse(FakeWatch.scanning())
    }

    @Test
    fun scanWaitsForLocationPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With location denied, tapping the button must not register a scan callback, and the
        // label must stay on "Scan".
        scan()
        assertFalse(FakeWatch.scanning())
        assertEquals("Scan", text(R.id.tv_btn))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The same button starts scanning once the permissions are granted, without rebuilding the
        // screen.
        click(R.id.tv_btn)
        assertTrue(FakeWatch.scanning())
    }

    @Test
    fun scanLeftAndStartedAgainRunsItsFullTime() {
        val left = scan()
        FakeWatch.advertise(device())
        // Tears the first screen down after it has seen a watch. Any timer it left running must
        // not cut the next screen's scan short.
        left.pause().stop().destroy()
        scan()
        FakeWatch.idle(3000) // the left scan's quiet seconds end nothing
        assertTrue(FakeWatch.scanning())
        assertEquals("Scanning…", text(R.id.tv_btn))
    }

    @Test
    fun emptyScanEndsWithNoResult() {
        scan()
        FakeWatch.idle(10000)
        assertTrue(shown(R.id.gp_no_result))
        assertEquals("Scan", text(R.id.tv_btn))
        assertFalse(FakeWatch.scanning())
    }

    @Test
    fun tappedWatchIsConnectedAndKept() {
        scan()
        val watch = device()
        FakeWatch.advertise(watch)
        // Tapping the row starts a GATT connection, and accept() answers the newest one.
        listed().getChildAt(0).performClick()
        val gatt = FakeWatch.accept(watch)
        // After the watch accepts, the first frame the app writes begins 1, 0, 14. The screen then
        // closes, and the address and name are stored in SPUtils and the view model.
        assertEquals(listOf(1, 0, 14), written(gatt).take(3)) // the time
        assertTrue(activity.isFinishing)
        assertEquals(FakeWatch.MAC, SPUtils.getInstance().getString("bleAddress"))
        assertEquals("SY WATCH", DeviceViewModel.getInstance().deviceName.value)
        assertEquals(FakeWatch.MAC, DeviceViewModel.getInstance().deviceMac.value)
    }

    @Test
    fun boundWatchTabShowsItsActions() {
        // connected() also answers the time frame with version 1, so the tab sees a fully paired
        // watch.
        val gatt = connected()
        deviceTab()
        assertTrue(shown(R.id.gp_add_result))
        assertEquals("SY WATCH", text(R.id.tv_device_name))
        assertEquals(FakeWatch.MAC, text(R.id.tv_device_mac))
        click(R.id.tv_device_find)
        // frame() appends the XOR of the bytes, starting from 0xFF: 0xFF^0x01=0xFE, ^0x1E=0xE0,
        // ^5=0xE5, ^1=0xE4. So the write expected is 1, 0x1E, 5, 1, 0xE4.
        assertEquals(frame(0x01, 0x1e, 5, 1), written(gatt))
        click(R.id.tv_device_faces)
        assertEquals(WatchFaceListActivity::class.java.name, started())
        click(R.id.tv_device_notity)
        assertEquals(NotifyActivity::class.java.name, started())
    }

    @Test
    fun unbindForgetsWatchAndOffersAddDevice() {
        val gatt = connected()
        deviceTab()
        click(R.id.btn_unbind)
        // Checksum trace: 0xFF^0x03=0xFC, ^0x07=0xFB, ^5=0xFE, ^0=0xFE, giving 3, 7, 5, 0, 0xFE.
        assertEquals(frame(0x03, 0x07, 5, 0), written(gatt))
        FakeWatch.drop(gatt) // the link goes down: no search for the unbound watch
        assertEquals("", SPUtils.getInstance().getString("bleAddress"))
        assertFalse(FakeWatch.scanning())
        assertTrue(shown(R.id.gp_add_btn)) // without a watch the tab offers to add one
        assertFalse(shown(R.id.gp_add_result))
        click(R.id.tv_add)
        // The add button opens the scan list, which is the same screen scan() drives.
        assertEquals(DeviceListActivity::class.java.name, started())
    }

    // the saved watch is found again, connected, and its time set
    private fun assertReconnects() {
        assertTrue(FakeWatch.scanning())
        val again = device()
        FakeWatch.advertise(again)
        assertEquals(listOf(1, 0, 14), written(FakeWatch.accept(again)).take(3))
    }

    @Test
    fun disconnectedWatchIsReconnected() {
        // The activity is only created, not started or resumed. That is enough here for a dropped
        // link to lead to a new scan.
        Robolectric.buildActivity(MainActivity::class.java).create()
        FakeWatch.drop(connected())
        assertReconnects()
    }

    @Test
    fun savedWatchIsReconnectedAtLaunchBeforeAndroid12() {
        SPUtils.getInstance().put("bleAddress", FakeWatch.MAC)
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are Android 12 runtime permissions. Denying them
        // checks that the launch path below 12 reconnects without them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is faked to Android 11 (R) only while the activity is created. The finally block
        // restores the real value, so later code and tests see the normal SDK.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            Robolectric.buildActivity(MainActivity::class.java).create()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertReconnects()
    }

    @Test
    fun tenUnansweredSendsReconnect() {
        Robolectric.buildActivity(MainActivity::class.java).create()
        connected()
        repeat(10) {
            Thread.sleep(100) // unanswered sends count at least 100 ms apart, by the wall clock
            // Each call writes a find frame that the fake watch never answers. Ten of them, spaced
            // as the comment above requires, should trip the app's unanswered-send limit.
            BluetoothDataManager.getInstance().sendC01K1EFindDevice(true)
        }
        // Runs the work the tenth failure posted, which should drop the link and start the scan
        // that assertReconnects expects.
        FakeWatch.idle(100)
        assertReconnects()
    }
}
