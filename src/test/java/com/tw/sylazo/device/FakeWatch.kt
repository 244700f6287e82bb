package com.tw.sylazo.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic as Char
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Looper
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothDataManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.time.Duration
import java.util.UUID

/** The watch's side: a Robolectric Bluetooth device serving the watch's GATT service (ae3a: notify ae3c, write ae3b). */
object FakeWatch {
    const val MAC = "C0:11:22:33:44:55"
    /**
     * A 16-bit id placed in the Bluetooth base UUID; for example, "ae3a" gives
     * 0000ae3a-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid(id: String) = UUID.fromString("0000$id-0000-1000-8000-00805f9b34fb")
    private val adapter get() = shadowOf(BluetoothAdapter.getDefaultAdapter())

    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        adapter.setEnabled(true)
        SPUtils.getInstance().put("serverUrl", "http://127.0.0.1:9") // the home tab signs in: nowhere off this machine
        // the app's Bluetooth singletons outlive a test: end any watch-face transfer, no link, nothing pending
        BluetoothDataManager.getInstance().receiveWatchData(byteArrayOf(8, 1, 7, 1, 0, 0, 0), 7)
        BluetoothConnectManager.getInstance().isConnectState = false
        // This counts unanswered sends. tenUnansweredSendsReconnect needs it to start at zero.
        BluetoothDataManager.getInstance().sendFailTimes = 0
        BluetoothDataManager.getInstance().isWaitNotifyInfoRsp = false
    }

    fun device(name: String = "SY WATCH", mac: String = MAC): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name) }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Any registered LE scan callback counts as a running scan.
     */
    fun scanning() = adapter.leScanCallbacks.isNotEmpty()

    fun advertise(device: BluetoothDevice) {
        adapter.singleLeScanCallback.onLeScan(device, -50, ByteArray(0))
        idle()
    }

    /** The watch accepts the app's newest GATT connection to it. */
    fun accept(device: BluetoothDevice): BluetoothGatt {
        // Earlier connections to the same device are left unanswered.
        val gatt = shadowOf(device).bluetoothGatts.last()
        val service = BluetoothGattService(uuid("ae3a"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = Char(uuid("ae3c"), Char.PROPERTY_NOTIFY, Char.PERMISSION_READ)
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which a client
        // writes to turn notifications on.
        notify.addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(Char(uuid("ae3b"), Char.PROPERTY_WRITE, Char.PERMISSION_WRITE))
        shadowOf(gatt).addDiscoverableService(service)
        // Lets the app's notification request for ae3c succeed.
        shadowOf(gatt).allowCharacteristicNotification(notify)
        // Status 0 is GATT_SUCCESS.
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_CONNECTED)
        idle()
        return gatt
    }

    /** A paired watch that answered the time frame (version 1: no classic Bluetooth). */
    fun connected(version: Int = 1): BluetoothGatt {
        val device = device()
        BluetoothConnectManager.getInstance().connectDevice(RuntimeEnvironment.getApplication(), device)
        // A version of 0 leaves the time frame unanswered.
        return accept(device).also { if (version > 0) answerTime(it, version) }
    }

    fun drop(gatt: BluetoothGatt) {
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_DISCONNECTED)
        idle()
    }

    fun send(gatt: BluetoothGatt, vararg bytes: Int) {
        // This is the one service added in accept, ae3a.
        val read = gatt.services[0].getCharacteristic(uuid("ae3c"))
        // Ints above 127 wrap to negative bytes, so 240 becomes -16.
        read.value = ByteArray(bytes.size) { bytes[it].toByte() }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, read)
        idle()
    }

    /** Answer to the time frame: watch-face folder "ABCD", client version, screen 240x280. */
    fun answerTime(gatt: BluetoothGatt, version: Int) = send(gatt, 1, 0, 16, 0, 65, 66, 67, 68, version, 0, 0, 240, 0, 24, 1, 0)

    /**
     * Converts back to 0..255 (-16 becomes 240), so expectations can be written unsigned.
     */
    fun written(gatt: BluetoothGatt) = shadowOf(gatt).latestWrittenBytes.map { it.toInt() and 0xff }

    /** A frame the app writes: XOR checksum seeded 0xFF. */
    fun frame(vararg bytes: Int) = bytes.toList() + bytes.fold(0xff) { sum, b -> sum xor b }
}
