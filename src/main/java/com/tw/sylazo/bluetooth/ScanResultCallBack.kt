/*
 * Reports scanned Bluetooth devices with their signal strength and raw record, and the scan
 * outcome.
 */
package com.tw.sylazo.bluetooth

import android.bluetooth.BluetoothDevice

interface ScanResultCallBack {
    fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray)
    fun onScanFail()
    fun onScanSuccess()
}
