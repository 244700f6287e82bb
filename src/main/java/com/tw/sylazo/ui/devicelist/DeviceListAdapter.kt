/*
 * Shows Bluetooth devices as RecyclerView rows with name and address, and passes the tapped row's
 * position to a callback registered through setItemClickListener.
 */
package com.tw.sylazo.ui.devicelist

import android.bluetooth.BluetoothDevice
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tw.sylazo.R

/**
 * The adapter reads the given list directly rather than keeping its own copy of the devices.
 */
class DeviceListAdapter(
    val datas: ArrayList<BluetoothDevice>
) : RecyclerView.Adapter<DeviceViewHolder>() {
    /**
     * Must be set through setItemClickListener before any row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: (Int) -> Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_view, parent, false)
        return DeviceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        Log.e("testData", "-->${position}<--->${datas[position].name}")
        Log.e("testData", "-->${position}<--->${datas[position].alias}")
        // Devices that report no name are shown with a fixed placeholder text instead.
        if (datas[position].name == null) {
            holder.deviceName.text = "unkown"
        } else {
            holder.deviceName.text = datas[position].name
        }
        holder.deviceMac.text = datas[position].address
        // The position is stored on the view at bind time, so a tap reports the position the row
        // was last bound to, not one looked up at click time.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener { v ->
            if (v.tag is Int) {
                itemClickListener.invoke(v.tag as Int)
            }
        }
    }

    override fun getItemCount(): Int = datas.size

    fun setItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
