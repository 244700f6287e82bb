/*
 * Runs the app's main screen: a bottom navigation bar swaps one tab fragment into a shared
 * container, and the screen then tries to reconnect the saved watch. On each creation,
 * initBluetoothPermissions asks for whichever Bluetooth or location permissions are still missing.
 * Once they are all granted, either at once or in onRequestPermissionsResult, reqAuthAndScanDevice
 * scans for the address stored under "bleAddress". It stops the scan and connects as soon as that
 * device is found.
 */
package com.tw.sylazo

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothScanManager
import com.tw.sylazo.bluetooth.ScanResultCallBack
import com.tw.sylazo.ui.device.DeviceFragment
import com.tw.sylazo.ui.home.HomeFragment
import com.tw.sylazo.ui.me.MeFragment

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Holds the most recently created MainActivity and is set at the start of onCreate.
         * Reading it before any MainActivity has been created throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        lateinit var mInstance: MainActivity
    }

    // 蓝牙连接与扫描权限从 Android 12 才有，之前的系统只要定位权限
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ).drop(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0 else 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInstance = this
        setContentView(R.layout.activity_main)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // Each selection builds a fresh fragment. Returning true marks the tapped item as selected
        // in the bar.
        navView.setOnNavigationItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // After a recreation the fragment manager restores the fragment that was showing. The
        // default tab is therefore added only on a first start, so the restored tab is not
        // replaced.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_sport)
        }
        // Runs on every creation, recreations included, so a lost connection is retried whenever
        // the screen is rebuilt.
        initBluetoothPermissions()
    }

    private fun showTab(itemId: Int) {
        // Any id other than device or me, navigation_sport included, shows HomeFragment.
        val fragment: Fragment = when (itemId) {
            R.id.navigation_device -> DeviceFragment()
            R.id.navigation_me -> MeFragment()
            else -> HomeFragment()
        }
        // replace removes whatever fragment is in the container, so only one tab fragment exists
        // at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_activity_main, fragment)
            .commit()
    }

    // 检查蓝牙与定位权限，获得后回连手表
    fun initBluetoothPermissions() {
        // Below Android 12 the list holds only the two location permissions, because the first two
        // entries were dropped. An empty result means everything is granted and the scan can start
        // at once.
        val denied = permissions.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            reqAuthAndScanDevice()
        } else {
            // Request code 2 is the one onRequestPermissionsResult checks before scanning.
            requestPermissions(denied.toTypedArray(), 2)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scan starts only if every permission in this request was granted. A single refusal
        // leaves the watch unconnected until initBluetoothPermissions is called again.
        if (requestCode == 2 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            reqAuthAndScanDevice()
        }
    }

    // 搜索已保存的手表，发现后重新连接
    fun reqAuthAndScanDevice() {
        val bleAddress = SPUtils.getInstance().getString("bleAddress")
        // Nothing to do without a saved address, or when a connection is already up.
        if (TextUtils.isEmpty(bleAddress) || BluetoothConnectManager.getInstance().isConnectState) {
            return
        }
        // The scan manager is initialised before its Bluetooth check and scan are used.
        BluetoothScanManager.getInstance().init(this)
        // If Bluetooth is off, no scan is started and nothing retries it here.
        if (!BluetoothScanManager.getInstance().isOpenBluetooth(this)) {
            return
        }
        BluetoothScanManager.getInstance().startScan(object : ScanResultCallBack {
            override fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
                // Every other device the scan reports is ignored. The scan is stopped before
                // connecting, so only the first match triggers a connection.
                if (device.address == bleAddress) {
                    BluetoothScanManager.getInstance().stopScan()
                    BluetoothConnectManager.getInstance().connectDevice(this@MainActivity, device)
                }
            }

            // A failed scan is not retried.
            override fun onScanFail() {}

            override fun onScanSuccess() {}
        })
    }
}
