/*
 * Keeps one BLE GATT link to a watch through a lazily created singleton. connectDevice opens the
 * link with mGattCallback, which starts service discovery on connect, takes the read and write
 * characteristics from the matching service, enables notifications on the read one and writes each
 * of its descriptors. Bytes from reads or notifications go to BluetoothDataManager, and a
 * successful descriptor write sends the time, publishes the device name and MAC to DeviceViewModel
 * and stores the address. The lateinit GATT, device and characteristics are set only by
 * connectDevice and service discovery, so the getters, disconnect and the delayed classic connect
 * depend on that order having run.
 */
package com.tw.sylazo.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.sellara.retrofithttp.utils.SPUtils
import com.jieli.bluetooth_connect.bean.BluetoothOption
import com.jieli.bluetooth_connect.impl.BluetoothManager
import com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback
import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.MainActivity
import com.tw.sylazo.ui.device.DeviceViewModel

class BluetoothConnectManager {
    companion object {
        /**
         * Created on first access, and only once even when several threads reach it together.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BluetoothConnectManager()
        }
        /**
         * Exposed to Java as instanceOf and returns the same shared object.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Set only by connectDevice; disconnect or getBluetoothGatt before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBluetoothGatt: BluetoothGatt
    /**
     * connectDevice skips when this is true; disconnect, resetBluetoothConnectState and
     * reconnectDevice set it to false.
     */
    var isConnectState = false
    /**
     * Main-looper handler used by delayConnectEdr; setHandler replaces it, but runnables already
     * posted stay on the old handler.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Stored by connectDevice and read later by the name and MAC getters, onDescriptorWrite and
     * delayConnectEdr.
     */
    private lateinit var bluetoothDevice: BluetoothDevice

    // 向手表写入数据
    private lateinit var mBleCharWriteToDevice: BluetoothGattCharacteristic
    // 从手表读取数据
    private lateinit var mBleCharReadFromDevice: BluetoothGattCharacteristic

    /**
     * Shared by every connectGatt call, so all GATT events from this manager arrive here.
     */
    private val mGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        // 蓝牙连接状态和手机连接状态
        override fun onConnectionStateChange(
            gatt: BluetoothGatt?,
            status: Int,
            newState: Int
        ) {
            // Only connected and disconnected states cause work, and the status argument is
            // ignored.
            when (newState) {
                // 连接状态
                BluetoothProfile.STATE_CONNECTED -> {
                    // 发现GATT服务
                    gatt?.discoverServices()
                }

                // 未连接状态
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // 关闭连接并清理资源
                    gatt?.close()
                    // Clearing the flag lets the rescan that follows reach connectGatt again
                    // instead of returning early in connectDevice.
                    isConnectState = false
                    // 重新连接
                    MainActivity.mInstance.reqAuthAndScanDevice()
                }

                // 正在连接状态
                BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_DISCONNECTING -> {
                }
                else -> {}
            }
        }

        // 当成功发现了新的设备服务后，应用程序可以开始与这些服务进行通信，发送数据和接收数据，状态更改或者其它操作
        // gatt就是通信句柄
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            // The refresh broadcast sent at the end of this method goes out whether or not a
            // matching service was found.
            Log.d("WatchBle", "onServicesDiscovered")
            //  大致为获取服务支持的情况
            val supportedGattServices: List<BluetoothGattService>? =
                gatt?.services
            // A null gatt gives null services, so nothing is assigned but the broadcast still goes
            // out.
            supportedGattServices?.forEach { service ->
                val serviceUUID = service.uuid.toString()
                // UUID.toString gives lowercase hex, so this lowercase substring test matches.
                if (serviceUUID.contains("0000ae3a")) {
                    // If several characteristics match the same test, the last one wins; the read
                    // characteristic must be found here or the notification setup below throws on
                    // the lateinit field.
                    service.characteristics.forEach {
                        val characteristicUUID = it.uuid.toString()
                        if (characteristicUUID.contains("0000ae3c")) {
                            // 获取读取的通道信息
                            mBleCharReadFromDevice = it
                        }
                        if (characteristicUUID.contains("0000ae3b")) {
                            // 获取写入的通道信息
                            mBleCharWriteToDevice = it
                        }
                    }

                    // 注册读取手表消息
                    if (mBluetoothGatt.setCharacteristicNotification(
                            mBleCharReadFromDevice,
                            true
                        )
                    ) {
                        // Reached only when local notification was enabled; every descriptor of
                        // the read characteristic is then given ENABLE_NOTIFICATION_VALUE.
                        val descriptors: List<BluetoothGattDescriptor> =
                            mBleCharReadFromDevice.descriptors
                        if (descriptors.isNotEmpty()) {
                            for (descriptor in descriptors) {
                                Log.d("WatchBle", "writeDescriptor descriptor uuid ${descriptor.uuid}")
                                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                // Each write that succeeds comes back through onDescriptorWrite,
                                // so with several descriptors the follow-up work there can run
                                // more than once.
                                mBluetoothGatt.writeDescriptor(descriptor)
                            }
                        }
                    }
                }
            }
            // 通知刷新添加的设备
            LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(
                Intent("data_add_device_refresh"))
        }

        // 从远端读取特征值的回调
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            val dataBuffer = characteristic?.value as ByteArray
            // Reads and notifications take this same path, passing the whole value and its length.
            BluetoothDataManager.instance.receiveWatchData(dataBuffer, dataBuffer.size)
        }

        // 向远端写特征值的回调
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
        }

        // 远端特征值更新的回调
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            val dataBuffer = characteristic?.value as ByteArray
            // Notified data is handled exactly like data from a read.
            BluetoothDataManager.instance.receiveWatchData(dataBuffer, dataBuffer.size)
        }

        // 向蓝牙读取特征描述符的回调
        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
        }

        // 向蓝牙写入特征描述符的回调
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // Only a successful write counts as the link being ready for use.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The watch is sent its first message only after notifications are enabled, so
                // replies can come back.
                BluetoothDataManager.instance.sendC01K00Time()
                // instance is this same singleton, so name and MAC come from the device stored by
                // connectDevice.
                DeviceViewModel.getInstance().setDeviceName(instance.getDeviceName())
                DeviceViewModel.getInstance().setDeviceMac(instance.getDeviceMac())
                // Saved under the key "bleAddress" so it is kept in SPUtils storage.
                SPUtils.getInstance().put("bleAddress",bluetoothDevice.address)

            }
        }
    }

    fun getHandler(): Handler {
        return handler
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    // 连接到指定交互的蓝牙设备
    fun connectDevice(context: Context?, device: BluetoothDevice) {
        // 已经连接的话，不需要重新处理
        context ?:return
        // A second call while the flag is set does nothing, even for another device.
        if (isConnectState) {
            return
        }
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        // autoConnect false asks for a direct connection, and TRANSPORT_LE forces BLE; every
        // callback goes to mGattCallback.
        mBluetoothGatt = device.connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE)
        this.bluetoothDevice = device
    }

    // 断开与指定地址蓝牙设备的连接
    fun disconnect() {
        // The STATE_DISCONNECTED callback that follows closes the GATT and asks MainActivity to
        // scan again.
        mBluetoothGatt.disconnect()
    }

    // 获取蓝牙GATT操作对象
    fun getBluetoothGatt(): BluetoothGatt {
        // Throws if connectDevice has not yet run.
        return mBluetoothGatt
    }

    // 获取蓝牙GATT写特征操作对象
    fun getBluetoothGattCharacteristicWrite(): BluetoothGattCharacteristic {
        // Assigned only in onServicesDiscovered, so it is usable only after discovery found the
        // write characteristic.
        return mBleCharWriteToDevice
    }

    // 获取当前蓝牙连接状态
    fun getBluetoothConnectState(): Boolean {
        return isConnectState
    }

    /**
     * Clears the flag before disconnecting, then blanks the name and MAC and broadcasts the unbind
     * refresh.
     */
    fun resetBluetoothConnectState() {
        isConnectState = false
        disconnect()
        DeviceViewModel.getInstance().setDeviceName("")
        DeviceViewModel.getInstance().setDeviceMac("")
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(Intent(
            "data_unbind_device_refresh"))
    }

    // 重新连接手表
    fun reconnectDevice() {
        // Like resetBluetoothConnectState but leaves DeviceViewModel unchanged and re-runs the
        // permission check instead.
        isConnectState = false
        // 断开ble连接
        disconnect()
        // 通知解绑设备刷新
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(Intent(
            "data_unbind_device_refresh"))
        // 重新检查蓝牙权限
        MainActivity.mInstance.initBluetoothPermissions()
    }

    // ------------------------------ 经典蓝牙处理 ---------------------------------------
    // 延时1.5秒后进行经典蓝牙连接
    fun delayConnectEdr() {
        // Runs 1500 ms later on the current handler with the stored device, so connectDevice must
        // have run before.
        handler.postDelayed({
            connectEdr(AppHealthApplication.mInstance, bluetoothDevice)
        }, 1500)
    }

    @SuppressLint("MissingPermission")
    fun connectEdr(context: Context?, bluetoothDevice: BluetoothDevice?) {
        // A null device makes this a no-op.
        if (bluetoothDevice == null) {
            return
        }

        // A new library manager with default options is built on each call.
        val bluetoothManager = BluetoothManager(
            context,
            BluetoothOption.createDefaultOption()
        )
        // The result is a BluetoothProfile state code, compared against the constants below.
        val connectedByA2DP = bluetoothManager.isConnectedByProfile(bluetoothDevice)

        // 已连接或正在连接时不再处理
        if(connectedByA2DP == BluetoothProfile.STATE_CONNECTING || connectedByA2DP == BluetoothProfile.STATE_CONNECTED){
            // Connecting or connected means no second attempt is started.
            return
        }

        // The registered callback's status handler is empty, so connect results are not acted on
        // here.
        bluetoothManager.registerBluetoothCallback(object : BluetoothEventCallback() {
            override fun onBtDeviceConnectStatus(device: BluetoothDevice, status: Int) {
            }
        })
        bluetoothManager.startConnectByBreProfiles(bluetoothDevice)
    }

    @SuppressLint("MissingPermission")
    fun disconnectEdr(context: Context?, bluetoothDevice: BluetoothDevice?): Boolean {
        // A null device returns false without building a manager.
        if (bluetoothDevice == null) {
            return false
        }
        val bluetoothManager = BluetoothManager(
            context,
            BluetoothOption.createDefaultOption()
        )
        // Returns the library's own result for the profile disconnect.
        return bluetoothManager.disconnectByProfiles(bluetoothDevice)
    }

    @SuppressLint("MissingPermission")
    fun getDeviceName(): String {
        // Needs the device from connectDevice; reading it earlier throws.
        return bluetoothDevice.name
    }
    @SuppressLint("MissingPermission")
    fun getDeviceMac(): String {
       // Same precondition as getDeviceName.
       return  bluetoothDevice.address
    }
}
