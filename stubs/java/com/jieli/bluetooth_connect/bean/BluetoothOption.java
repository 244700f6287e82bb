// Stand-in for com.jieli.bluetooth_connect.bean.BluetoothOption of Jieli's classic-Bluetooth
// connect SDK (jl_bt_connect), which is not published to any registry here: the options a
// BluetoothManager is built with. Only the default option is used.
package com.jieli.bluetooth_connect.bean;

public class BluetoothOption {

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }
}
