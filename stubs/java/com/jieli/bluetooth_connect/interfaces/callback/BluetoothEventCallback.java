// Stand-in for com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback of Jieli's
// classic-Bluetooth connect SDK (jl_bt_connect): the events a BluetoothManager reports.
// Only the classic connection status is reported here.
package com.jieli.bluetooth_connect.interfaces.callback;

import android.bluetooth.BluetoothDevice;

public abstract class BluetoothEventCallback {

    /** status: a BluetoothProfile state (STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED). */
    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
    }
}
