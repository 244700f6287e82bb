/*
 * Runs one BLE scan at a time with the adapter's LeScan API, using a main-thread handler for two
 * timers. startScan clears results, stops any earlier scan, starts scanning and sets a 10 s limit;
 * each new device is reported once, and every scan callback restarts a 3 s quiet timer. The first
 * timer to fire ends the scan: the quiet timer reports success, and the 10 s timer reports success
 * if any device was found, failure otherwise. init must run first so the adapter is set.
 */
package com.tw.sylazo.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tw.sylazo.bluetooth.BluetoothConstant.ScanState

/**
 * 蓝牙搜寻设备的操作
 */
class BluetoothScanManager {
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BluetoothScanManager()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Uses ScanState values; startScan sets scanning and stopScan sets scanned.
     */
    private var mScanState = ScanState.STATE_SCAN_UNINITIALIZED
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * contains relies on BluetoothDevice equality, which compares addresses, so each address is
     * listed once per scan.
     */
    private val mDeviceList: ArrayList<BluetoothDevice> = ArrayList()
    /**
     * Set in startScan; both timers call it, so they rely on startScan having run.
     */
    private lateinit var scanResultCallBack: ScanResultCallBack
    private lateinit var mBluetoothAdapter: BluetoothAdapter

    fun init(context: Context) {
        val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
        mBluetoothAdapter = bluetoothManager.adapter
    }

    fun getBluetoothState(): Int {
        return mScanState
    }

    private fun setBluetoothState(connectState: Int) {
        this.mScanState = connectState
    }

    val devicesData: ArrayList<BluetoothDevice>
        get() = mDeviceList

    /*
    * 判断蓝牙是否打开
    * */
    fun isOpenBluetooth(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A null adapter means the phone has no Bluetooth, reported as not open.
        val bluetoothAdapter = bluetoothManager.adapter ?: return false
        return bluetoothAdapter.isEnabled
    }

    /*
    * 开始搜索蓝牙设备
    * */
    fun startScan(callback: ScanResultCallBack) {
        mDeviceList.clear()
        // Stopping first cancels a running scan and both pending timers before a new one starts.
        stopScan()
        // 防止多次搜索
        if (getBluetoothState() == ScanState.STATE_SCANNING) {
            return
        }
        setBluetoothState(ScanState.STATE_SCANNING)
        this.scanResultCallBack = callback
        mBluetoothAdapter.startLeScan(leScanCallback)
        // 延时10秒，停止扫描
        mHandler.removeCallbacks(stopRunnable, "stop")
        // The "stop" token lets this runnable be removed on its own without touching the quiet
        // timer.
        mHandler.postDelayed(stopRunnable, "stop", 10000)
    }

    /*
    * 停止搜索蓝牙设备
    * */
    fun stopScan() {
        setBluetoothState(ScanState.STATE_SCANNED)
        mBluetoothAdapter.stopLeScan(leScanCallback)
        // 停止后不再回调结果
        mHandler.removeCallbacksAndMessages(null)
    }

    /*
    *  停止蓝牙搜寻代理
    * */
    private val stopRunnable = StopRunnable()

    inner class StopRunnable : Runnable {
        override fun run() {
            if (getBluetoothState() == ScanState.STATE_SCANNING) {
                // 一直有回调、没等到3秒空闲时，搜到过设备就算扫描完成
                if (mDeviceList.isNotEmpty()) {
                    mHandler.removeCallbacks(resultRunnable, "result")
                    // resultRunnable already calls stopScan, so returning avoids stopping twice.
                    resultRunnable.run()
                    return
                }
                // 开始扫描失败
                scanResultCallBack.onScanFail()
            }
            stopScan()
        }
    }

    /*
    * 最后一台搜索到透出回调代理
    * */
    private val resultRunnable = ResultRunnable()

    inner class ResultRunnable : Runnable {
        override fun run() {
            // Stopping before the success callback clears pending timers, so no failure report can
            // follow.
            stopScan()
            // 扫描完成
            scanResultCallBack.onScanSuccess()
        }
    }

    private val leScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        Log.e("testData", "LeScanCallback：${device.name}<--->${device.address}")
        // Repeated advertisements from a known device are not reported again.
        if (!mDeviceList.contains(device)) {
            mDeviceList.add(device)
            // 回调
            scanResultCallBack.onScanResult(device, rssi, scanRecord)
        }
        // 自定义结束蓝牙扫描 如果3秒钟内都没有扫描回调，3秒后结束扫描
        mHandler.removeCallbacks(resultRunnable, "result")
        // Example: devices seen at 1 s and 2.5 s give success at 5.5 s; if callbacks keep arriving
        // under 3 s apart, the 10 s timer ends it.
        mHandler.postDelayed(resultRunnable, "result", 3000)
    }
}
