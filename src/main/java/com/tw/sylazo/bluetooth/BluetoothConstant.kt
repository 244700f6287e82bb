/*
 * Defines Int codes for Bluetooth scan and connection progress, with each set counting up from
 * zero.
 */
package com.tw.sylazo.bluetooth

interface BluetoothConstant {
    // 蓝牙扫描
    interface ScanState {
        companion object {
            const val STATE_SCAN_UNINITIALIZED = 0
            const val STATE_SCANNING = 1
            const val STATE_SCANNED = 2
        }
    }

    // 蓝牙连接
    interface ConnectState {
        companion object {
            /**
             * These use the same values 0 to 2 as ScanState, so a bare Int doesn't show which set
             * it belongs to.
             */
            const val STATE_CONNECT_UNINITIALIZED = 0
            const val STATE_CONNECTING = 1
            const val STATE_CONNECTED = 2
        }
    }
}
