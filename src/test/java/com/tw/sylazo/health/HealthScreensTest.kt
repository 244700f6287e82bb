/*
 * Runs the blood-oxygen and heart-rate screens against a GATT link opened before each test. Frames
 * from the watch are fed in through the ae3c characteristic, and the last bytes the app wrote are
 * read back. connectWatch has the app's connect manager open the link, then completes service
 * discovery and the connection on the shadow GATT. Screens opened through open() are collected in
 * screens and destroyed after each test. isConnectState is reset both before and after, because
 * the manager is a singleton that survives between tests.
 */
package com.tw.sylazo.health

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.ui.bloodoxygen.BloodOxygenActivity
import com.tw.sylazo.ui.heartrate.HeartRateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class HealthScreensTest {

    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
    /**
     * This same object is added to the service and later given values by watchSends. The app
     * therefore receives notifications on the characteristic it discovered.
     */
    private val fromWatch = BluetoothGattCharacteristic(uuid("ae3c"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    private lateinit var gatt: BluetoothGatt
    private val screens = ArrayList<ActivityController<out AppCompatActivity>>()

    // the watch: a GATT device offering the ae3a service, its write (ae3b) and notify (ae3c) characteristics
    @Before
    fun connectWatch() {
        // Starts each test from a link the app does not yet consider confirmed. That is why a tap
        // before any frame from the watch writes nothing.
        BluetoothConnectManager.getInstance().isConnectState = false
        val service = BluetoothGattService(uuid("ae3a"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(uuid("ae3b"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        service.addCharacteristic(fromWatch)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:06")
        BluetoothConnectManager.getInstance().connectDevice(RuntimeEnvironment.getApplication(), device)
        // The shadow GATT must be the one the app itself opened, or the services and writes below
        // would go to a different object.
        gatt = BluetoothConnectManager.getInstance().getBluetoothGatt()
        shadowOf(gatt).addDiscoverableService(service)
        // The connection change lets the app discover the ae3a service added just above.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
    }

    @After
    fun closeScreens() {
        // Pauses, stops and destroys every screen opened through open() during the test, in the
        // order they were opened.
        screens.forEach { it.pause().stop().destroy() }
        BluetoothConnectManager.getInstance().isConnectState = false
    }

    private fun <T : AppCompatActivity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { screens.add(it); idle() }.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun watchSends(vararg bytes: Int) {
        fromWatch.value = ByteArray(bytes.size) { bytes[it].toByte() }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, fromWatch)
    }

    /**
     * Returns null until the app has written something, which is what the first assertNull in the
     * blood-oxygen test relies on.
     */
    private fun sentToWatch() = shadowOf(gatt).latestWrittenBytes?.map { it.toInt() and 0xff }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun AppCompatActivity.tapMeasure() {
        findViewById<TextView>(R.id.tv_measure).performClick()
        idle()
    }

    /**
     * Both frames end in the XOR checksum seeded 0xFF. For measureOn,
     * 0xFF^0x01^0x0C^0x06^0x01^0x05 = 0xF0. For measureOff, the 0x00 in place of 0x01 gives 0xF1.
     */
    private val measureOn = listOf(0x01, 0x0c, 0x06, 0x01, 0x05, 0xf0)
    private val measureOff = listOf(0x01, 0x0c, 0x06, 0x00, 0x05, 0xf1)

    @Test
    fun bloodOxygenShowsTheValueAndMeasuresOnlyWithAnAnsweringWatch() {
        val screen = open(BloodOxygenActivity::class.java)
        // The screen opens showing the value already held in BluetoothDataManager, followed by a
        // percent sign.
        assertEquals("${BluetoothDataManager.getInstance().xueyang}%", screen.text(R.id.tv_num_p))

        screen.tapMeasure()
        // Before the watch has sent anything, tapping measure writes no frame and leaves the
        // button on its start label.
        assertNull(sentToWatch())
        assertEquals(screen.getString(R.string.start_measure), screen.text(R.id.tv_measure))

        watchSends(0x03, 0x09, 0x05, 0x01, 0xf1) // the watch acknowledges a command: it is connected
        screen.tapMeasure()
        assertEquals(measureOn, sentToWatch())
        assertEquals(screen.getString(R.string.measuring), screen.text(R.id.tv_measure))
    }

    @Test
    fun closedBloodOxygenScreenNoLongerFollowsTheWatch() {
        val controller = Robolectric.buildActivity(BloodOxygenActivity::class.java).setup()
        val shown = controller.get().findViewById<TextView>(R.id.tv_num_p)
        val before = shown.text.toString()
        controller.pause().stop().destroy()
        // The screen is already destroyed when the value changes. sendBroadcastSync delivers
        // "heart_rsp" at once, so a receiver still registered would have updated the held TextView
        // during this call.
        BluetoothDataManager.getInstance().xueyang += 1
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(Intent("heart_rsp"))
        assertEquals(before, shown.text.toString())
    }

    @Test
    fun heartRateShowsTheValueAndMeasures() {
        val screen = open(HeartRateActivity::class.java)
        assertEquals("${BluetoothDataManager.getInstance().heart}", screen.text(R.id.tv_heart_rate_num))

        watchSends(0x03, 0x09, 0x05, 0x01, 0xf1)
        screen.tapMeasure()
        assertEquals(measureOn, sentToWatch())
        assertEquals(screen.getString(R.string.measuring), screen.text(R.id.tv_measure))
    }

    @Test
    fun heartFrameIsAnsweredKeptShownAndEndsTheMeasurements() {
        val oxygen = open(BloodOxygenActivity::class.java)
        val heart = open(HeartRateActivity::class.java)
        watchSends(0x03, 0x09, 0x05, 0x01, 0xf1)
        oxygen.tapMeasure()
        heart.tapMeasure()

        // heart 150 (exercise), blood pressure 120/80, oxygen 98 %, then the watch's time stamp
        watchSends(0x06, 0x01, 0x0c, 150, 120, 80, 98, 0x10, 0x20, 0x30, 0x01, 0x00)
        // The reply repeats the four bytes after the measurements (0x10 0x20 0x30 0x01) and adds a
        // checksum: 0xFF^0x06^0x01^0x08^0x10^0x20^0x30^0x01 = 0xF1. healthData keeps the heart
        // rate, the first pressure value and oxygen, but not the 80.
        assertEquals(listOf(0x06, 0x01, 0x08, 0x10, 0x20, 0x30, 0x01, 0xf1), sentToWatch())
        assertEquals("150,120,98", SPUtils.getInstance().getString("healthData"))

        // The screen updates are posted rather than done during the notification, so they only
        // show after this idle. The last frame written is then the stop command, and both buttons
        // are back on their start label.
        idle()
        assertEquals("150", heart.text(R.id.tv_heart_rate_num))
        assertEquals("98%", oxygen.text(R.id.tv_num_p))
        assertEquals(measureOff, sentToWatch())
        assertEquals(oxygen.getString(R.string.start_measure), oxygen.text(R.id.tv_measure))
        assertEquals(heart.getString(R.string.start_measure), heart.text(R.id.tv_measure))
    }
}
