/*
 * Shows a blood oxygen reading and runs a start/stop measuring cycle through the view model's
 * measureState. Tapping the measure label sets state 1, which sends a start command over Bluetooth
 * only while connected. A "data_oxygen_refresh" local broadcast sets state 2, which sends the stop
 * command and restores the start label. A separate "heart_rsp" broadcast re-reads
 * BluetoothDataManager's xueyang value into tv_num_p. Both receivers are registered once the
 * binding exists and are unregistered in onDestroyView.
 */
package com.tw.sylazo.ui.bloodoxygen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.databinding.FragmentBloodOxygenBinding

import kotlin.math.absoluteValue

/**
 *
 * @Description:    血氧
 */
class BloodOxygenFragment : Fragment() {

    /**
     * Set in onCreateView; reading binding while this is null throws.
     */
    private var _binding : FragmentBloodOxygenBinding ?= null

    private val binding get() = _binding!!

    private lateinit var viewModel : BloodOxygenViewModel

    companion object {
        fun newInstance(): BloodOxygenFragment {
            return BloodOxygenFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so it outlives a view rebuild, though initView resets its state
        // to 0 each time.
        viewModel = ViewModelProvider(this).get(BloodOxygenViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        _binding = FragmentBloodOxygenBinding.inflate(inflater, container, false)

        initView()

        return binding.root

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillData()

        val filter = IntentFilter()
        filter.addAction("heart_rsp")
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
            .registerReceiver(addBroadcastReceiver, filter)
    }

    private fun fillData(){
        binding ?: return
        // Appends a percent sign to the value, so 97 is shown as "97%".
        binding.root.findViewById<TextView>(R.id.tv_num_p)?.text = BluetoothDataManager.getInstance().xueyang.toString() + "%"
    }

    /**
     * Re-reads the value on each "heart_rsp" broadcast; the action is checked again even though
     * the filter admits only that action.
     */
    private val addBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if ("heart_rsp" == it.action) {
                    fillData()

                }
            }

        }
    }


    private fun initView(){


        // Puts each new view at the start-measure label before observing.
        viewModel.setMeasureState(0)
        viewModel.measureState.observe(viewLifecycleOwner){
            // absoluteValue sends negative states to the same cases, so -2 is handled like 2.
            when (it.absoluteValue) {
                0 ->{
                    binding.tvMeasure.text = resources.getText(R.string.start_measure)
                }
                1 -> {
                    // When not connected, neither the label nor the device changes, yet the state
                    // stays 1.
                    if (BluetoothConnectManager.getInstance().isConnectState) {
                        binding.tvMeasure.text = resources.getText(R.string.measuring)
                        // true starts measuring and false at the stop case ends it, both with the
                        // same 0x05 argument.
                        BluetoothDataManager.getInstance().sendC01K0CHeartMeasure(true, 0x05)
                    }
                }
                2 -> {
                    binding.tvMeasure.text = resources.getText(R.string.start_measure)
                    BluetoothDataManager.getInstance().sendC01K0CHeartMeasure(false, 0x05)
                }
                else -> {}
            }
        }
        binding.tvMeasure.setOnClickListener {

            // This only starts a cycle; state 2 comes from measureBroadcastReceiver.
            viewModel.setMeasureState(1)

        }



        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    measureBroadcastReceiver,
                    IntentFilter("data_oxygen_refresh")
                )        }


    }

    private val measureBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i("heart", "接收到数据成功")
            // Any broadcast on this filter ends the cycle; the intent's contents are not read.
            viewModel.setMeasureState(2)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(measureBroadcastReceiver)
        }
        // Uses the application instance, the same one used to register in onViewCreated.
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).unregisterReceiver(addBroadcastReceiver)
    }


}
