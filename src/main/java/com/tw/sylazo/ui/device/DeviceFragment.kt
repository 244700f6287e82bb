/*
 * Shows the device tab, which switches between an "add device" group and a bound-device group
 * based on the MAC address from DeviceViewModel. The buttons open the device list, watch faces and
 * notification screens, or send the find-watch and unbind commands through BluetoothDataManager.
 * The view model's name and MAC LiveData drive the labels while the view exists. A local
 * "data_unbind_device_refresh" broadcast resets the screen to the add state. The receiver and the
 * binding both live from view creation to onDestroyView.
 */
package com.tw.sylazo.ui.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.databinding.FragmentDeviceBinding
import com.tw.sylazo.ui.devicelist.DeviceListActivity
import com.tw.sylazo.ui.notify.NotifyActivity
import com.tw.sylazo.ui.watchfacelist.WatchFaceListActivity

/**
 * 设备：添加手表，或已绑定的手表及其操作
 */
class DeviceFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws NullPointerException
     * outside that span.
     */
    private var _binding: FragmentDeviceBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Taken from DeviceViewModel.getInstance() rather than a ViewModelProvider, so it is not
     * scoped to this fragment.
     */
    private val viewModel = DeviceViewModel.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.tvAdd.setOnClickListener {
            //添加设备
            this.activity?.startActivity(Intent(this.activity, DeviceListActivity::class.java))
        }
        binding.tvDeviceFaces.setOnClickListener {
            //表盘
            this.activity?.startActivity(Intent(this.activity, WatchFaceListActivity::class.java))
        }
        binding.tvDeviceFind.setOnClickListener {
            //查找手表
            BluetoothDataManager.getInstance().sendC01K1EFindDevice(true)
        }
        binding.tvDeviceNotity.setOnClickListener {
            //消息通知
            this.activity?.startActivity(Intent(this.activity, NotifyActivity::class.java))
        }
        binding.btnUnbind.setOnClickListener {
            //解绑
            BluetoothDataManager.getInstance().send_unbind_device()
        }
        // The add state shows until the MAC LiveData has a value. A value already set is delivered
        // as soon as observe is called.
        showDevice("")
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before the binding is
        // cleared.
        viewModel.deviceName.observe(viewLifecycleOwner) {
            binding.tvDeviceName.text = it
        }
        viewModel.deviceMac.observe(viewLifecycleOwner) {
            showDevice(it)
        }
    }

    /**
     * A null or empty MAC shows the add-device group; any other value shows the bound-device group
     * with the address.
     */
    private fun showDevice(mac: String?) {
        binding.tvDeviceMac.text = mac
        if (TextUtils.isEmpty(mac)) {
            binding.gpAddBtn.visibility = View.VISIBLE
            binding.gpAddResult.visibility = View.GONE
        } else {
            binding.gpAddBtn.visibility = View.GONE
            binding.gpAddResult.visibility = View.VISIBLE
        }
    }

    // 设备解绑或断开重连时回到添加设备
    private val unbindBroadcastReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored; any matching broadcast resets the view.
        override fun onReceive(context: Context?, intent: Intent?) {
            showDevice("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the application's manager; the same manager is used to unregister in
        // onDestroyView. Pairing with onDestroyView gives one registration per view.
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
            .registerReceiver(unbindBroadcastReceiver, IntentFilter("data_unbind_device_refresh"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
            .unregisterReceiver(unbindBroadcastReceiver)
        // Cleared after unregistering, so the receiver cannot touch a released binding.
        _binding = null
    }
}
