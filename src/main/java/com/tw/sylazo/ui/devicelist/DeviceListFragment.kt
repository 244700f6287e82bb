/*
 * Lists nearby Bluetooth devices whose name contains "WATCH" and connects to the one the user
 * taps. onCreate prepares the scan manager singleton, hands the view model's list to the adapter
 * and asks for Bluetooth to be switched on if it is off. A LiveData load state drives the screen:
 * 0 is initial, 1 is scanning, 2 has data and 3 has no data. The scan button and the scan callback
 * push new states, which swap the visible view groups and start or stop the wave animation. A
 * local broadcast named "data_add_device_refresh" closes the host activity.
 */
package com.tw.sylazo.ui.devicelist

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothScanManager
import com.tw.sylazo.bluetooth.ScanResultCallBack
import com.tw.sylazo.databinding.FragmentDeviceListBinding
import com.tw.sylazo.ui.view.WaveView
import kotlin.math.abs

class DeviceListFragment : Fragment(), View.OnClickListener {
    companion object {
        fun newInstance() = DeviceListFragment()
    }

    /**
     * Set in onCreateView. The binding getter below throws if this is still null when it is read.
     */
    private var _binding: FragmentDeviceListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var viewModel: DeviceListModel
    private lateinit var rcvView: RecyclerView
    private lateinit var addBtn: TextView
    private lateinit var waveView: WaveView
    private lateinit var deviceListAdapter: DeviceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scan manager is initialised before isOpenBluetooth and startScan use it. The call is
        // skipped when the fragment has no context.
        context?.let {
            BluetoothScanManager.getInstance().init(it)
        }
        viewModel = ViewModelProvider(this).get(DeviceListModel::class.java)
        // The shared list is cleared first, so devices left from an earlier scan are not passed to
        // the view model.
        BluetoothScanManager.getInstance().devicesData.clear()
        viewModel.addDevices(BluetoothScanManager.getInstance().devicesData)
        // The adapter is created here, before initView attaches it to the RecyclerView. It shows
        // viewModel.deviceInfoList.
        deviceListAdapter = DeviceListAdapter(viewModel.deviceInfoList)
        deviceListAdapter.notifyDataSetChanged()
        context?.let {
            if (!BluetoothScanManager.getInstance().isOpenBluetooth(it)) {
                val mode = Build.MODEL
                val man = Build.MANUFACTURER
                val brand = Build.BRAND
                // The check is case-insensitive. On a OnePlus device only a toast is shown.
                // Everywhere else the system enable-Bluetooth dialog is started with request code
                // 1.
                if (man.contains("OnePlus", true)) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.bt_close),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceListBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    fun initView() {
        addBtn = binding.tvBtn
        rcvView = binding.viewRcv
        waveView = binding.waveView
        rcvView.adapter = deviceListAdapter
        rcvView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addBtn.setOnClickListener(this)
        deviceListAdapter.setItemClickListener{
            connectDevice(it)
        }
        // Each new view starts in state 0, even if the view model and its last state outlived the
        // previous view.
        viewModel.setLoadState(0)
        viewModel.getLoadState().observe(viewLifecycleOwner) {
            // Because of abs, a negative state falls into the same branch as its positive value,
            // so -2 acts like 2. Values other than 0 to 3 leave the views unchanged.
            when (abs(it)) {
                0 -> {
                    //initLayout
                    rcvView.visibility = View.GONE
                    binding.gpScan.visibility= View.VISIBLE
                    binding.gpNoResult.visibility=View.GONE
                }
                1 -> {
                    //start Scan
                    rcvView.visibility = View.GONE
                    binding.gpScan.visibility= View.VISIBLE
                    waveView.start()
                    binding.gpNoResult.visibility=View.GONE
                }
                2 -> {
                    //has data
                    waveView.stop()
                    rcvView.visibility = View.VISIBLE
                    binding.gpScan.visibility= View.GONE
                    binding.gpNoResult.visibility=View.GONE
                    // The whole list is redrawn, since addDevice results only reach the adapter
                    // through state 2.
                    deviceListAdapter.notifyDataSetChanged()
                }
                3 -> {
                    //no data
                    waveView.stop()
                    rcvView.visibility = View.GONE
                    binding.gpScan.visibility= View.GONE
                    binding.gpNoResult.visibility=View.VISIBLE
                }
            }

        }
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it only acts while the
     * view exists.
     */
    private val addBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
            .registerReceiver(
                addBroadcastReceiver,
                IntentFilter("data_add_device_refresh")
            )
    }

    private val scanResultCallBack = object : ScanResultCallBack {
        @SuppressLint("MissingPermission", "LongLogTag")
        override fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
            // Devices with no name are skipped. The match ignores case, so "Watch" passes. Every
            // match sets state 2, so the list appears as soon as the first device is found.
            device.name?.let { name ->
                if (name.contains("WATCH", true)) {
                    Log.e("testData", "onScanResult：${device.address}")
                    viewModel.addDevice(device)
                    viewModel.setLoadState(2)
                }
            }
        }

        // Re-enables the button that onClick disabled. The final state depends on the list: empty
        // or null gives 3, anything else gives 2.
        override fun onScanSuccess() {
            addBtn.isEnabled = true
            addBtn.text = activity?.resources?.getString(R.string.Scan)
            if (viewModel.deviceInfoList.isNullOrEmpty()){
                viewModel.setLoadState(3)
            }else{
                viewModel.setLoadState(2)
            }
        }

        // A failure always shows the no-result group, even if devices were found earlier in the
        // scan.
        override fun onScanFail() {
            Log.e("testData", "onScanFail")
            addBtn.isEnabled = true
            addBtn.text = activity?.resources?.getString(R.string.Scan)
            viewModel.setLoadState(3)
        }
    }

    override fun onDestroyView() {
        // The scan is stopped before the view is torn down, because the callbacks write to addBtn
        // and the load state.
        BluetoothScanManager.getInstance().stopScan()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
            .unregisterReceiver(addBroadcastReceiver)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_btn -> {
                // The button is disabled while a scan runs, so taps during a scan do nothing.
                if (addBtn.isEnabled) {
                    // checkSelfPermission returns 0 when a permission is granted and -1 when it is
                    // denied. If coarse is granted and fine is denied, the sum is 0 + -1 = -1,
                    // which is non-zero, so a request is made.
                    var num = 0
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ).forEach {
                        num += activity!!.checkSelfPermission(it)
                    }
                    if (num != 0) {
                        // The scan does not start in this tap, whatever the user answers.
                        activity?.requestPermissions(arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 1)
                        // 等授权后再点扫描
                        return
                    }
                    // State 1 is set before startScan so the wave animation is already running.
                    // The button stays disabled until onScanSuccess or onScanFail runs.
                    viewModel.setLoadState(1)
                    addBtn.isEnabled = false
                    addBtn.text = activity?.resources?.getString(R.string.Scanning)
                    BluetoothScanManager.getInstance().startScan(scanResultCallBack)
                }
            }
        }
    }

    /**
     * The position comes from the adapter's click listener. A null data list or a position outside
     * the list is ignored.
     */
    private fun connectDevice(position: Int) {
        if (deviceListAdapter.datas != null) {
            if (position < deviceListAdapter.datas.size) {
                val device = deviceListAdapter.datas[position]
                BluetoothConnectManager.getInstance().connectDevice(context, device)
            }
        }
    }
}
