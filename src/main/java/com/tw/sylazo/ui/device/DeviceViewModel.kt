/*
 * Shares the bound watch's name and MAC address through one process-wide instance instead of one
 * per screen. The setters use postValue, so any thread may call them, and observers see only the
 * latest value when several posts arrive before the main thread runs.
 */
package com.tw.sylazo.ui.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 已绑定手表的名称与MAC，由蓝牙一侧设置，设备页观察
 */
class DeviceViewModel : ViewModel() {
    companion object {
        /**
         * Built directly rather than through ViewModelProvider, so no owner clears it.
         */
        private val deviceViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DeviceViewModel() }

        @JvmStatic
        fun getInstance() = deviceViewModel
    }

    private val _deviceName = MutableLiveData<String>()
    val deviceName: LiveData<String> = _deviceName

    private val _deviceMac = MutableLiveData<String>()
    val deviceMac: LiveData<String> = _deviceMac

    // 蓝牙回调线程中调用
    fun setDeviceName(name: String) {
        _deviceName.postValue(name)
    }

    fun setDeviceMac(mac: String) {
        _deviceMac.postValue(mac)
    }
}
