/*
 * Holds the discovered Bluetooth devices and a load state; the state is exposed read-only as
 * LiveData and written with postValue, so any thread may set it.
 */
package com.tw.sylazo.ui.devicelist

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeviceListModel : ViewModel() {
    private val mutableLoadState = MutableLiveData<Int>()
    val deviceInfoList = arrayListOf<BluetoothDevice>()

    fun getLoadState(): LiveData<Int> {
        return mutableLoadState
    }

    /**
     * contains relies on BluetoothDevice equality, which compares addresses, so a device seen
     * twice is stored once.
     */
    fun addDevice(bluetoothDevice: BluetoothDevice) {
        if (!deviceInfoList.contains(bluetoothDevice)) {
            deviceInfoList.add(bluetoothDevice)
        }
    }

    /**
     * Unlike addDevice, appends the whole list without checking for duplicates; an empty list
     * changes nothing.
     */
    fun addDevices(bluetoothDevices: ArrayList<BluetoothDevice>) {
        if (bluetoothDevices.isNullOrEmpty()) {
            return
        }
        deviceInfoList.addAll(bluetoothDevices)
    }

    fun setLoadState(state: Int) {
        mutableLoadState.postValue(state)
    }
}
