/*
 * Shows the latest heart value held by BluetoothDataManager and lets the user start a measurement
 * on a connected watch. A tap sends a start command and sets the measuring flag. A "heart_rsp"
 * broadcast refreshes the number. A "data_oxygen_refresh" broadcast during a measurement sends the
 * matching stop command and restores the button text. The receiver is registered with the view and
 * removed in onDestroyView.
 */
package com.tw.sylazo.ui.heartrate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.databinding.FragmentHeartRateBinding

/**
 *
 * @Description:    心率：显示手表最近上报的心率，并发起一次测量
 */
class HeartRateFragment : Fragment() {

    private var _binding: FragmentHeartRateBinding? = null

    private val binding get() = _binding!!

    /**
     * True from a tap that started a measurement until the next "data_oxygen_refresh" broadcast
     * ends it.
     */
    private var measuring = false

    companion object {
        /**
         * Takes no arguments; the screen state comes from BluetoothDataManager.
         */
        fun newInstance(): HeartRateFragment {
            return HeartRateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHeartRateBinding.inflate(inflater, container, false)
        binding.tvMeasure.setOnClickListener {
            // 手表已连接才发起测量
            if (BluetoothConnectManager.getInstance().isConnectState) {
                // Taps while disconnected change nothing: the label stays and no command is sent.
                measuring = true
                binding.tvMeasure.text = resources.getText(R.string.measuring)
                BluetoothDataManager.getInstance().sendC01K0CHeartMeasure(true, 0x05)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the number before listening, so the current value shows without waiting for a
        // broadcast.
        fillData()
        val filter = IntentFilter("heart_rsp")
        filter.addAction("data_oxygen_refresh")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(heartBroadcastReceiver, filter)
    }

    private fun fillData() {
        // Shows whatever value BluetoothDataManager holds, converted to text as is.
        binding.tvHeartRateNum.text = BluetoothDataManager.getInstance().heart.toString()
    }

    private val heartBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The binding getter throws once the view is gone, so a late broadcast is dropped.
            if (_binding == null) return
            // "data_oxygen_refresh" is acted on only while measuring; otherwise it is ignored.
            if ("heart_rsp" == intent?.action) {
                fillData()
            } else if (measuring) {
                // 手表上报了测量结果，结束测量
                measuring = false
                binding.tvMeasure.text = resources.getText(R.string.start_measure)
                BluetoothDataManager.getInstance().sendC01K0CHeartMeasure(false, 0x05)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(heartBroadcastReceiver)
        _binding = null
    }
}
