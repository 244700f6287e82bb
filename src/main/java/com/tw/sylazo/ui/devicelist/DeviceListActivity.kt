/*
 * Hosts the device list screen by placing a DeviceListFragment in the container on first creation,
 * then requests the Bluetooth connect and scan permissions when either is not yet granted.
 */
package com.tw.sylazo.ui.devicelist

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.tw.sylazo.R

class DeviceListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_list)
        // A restored state already has the fragment back in the container, so it is only added on
        // a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DeviceListFragment.newInstance())
                .commitNow()
        }
        // checkSelfPermission gives 0 for granted and -1 for denied, so any nonzero sum (for
        // example -1 with one denied) triggers the request.
        var num = 0
        permissions.forEach {
            num += checkSelfPermission(it)
        }
        if (num != 0) {
            requestPermissions(permissions, 1)
        }
    }

    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN
    )
}
