/*
 * Holds one device list row and finds its name and MAC text views once, when the holder is made,
 * so each bind can reuse them.
 */
package com.tw.sylazo.ui.devicelist

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tw.sylazo.R

class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var deviceName: TextView
    var deviceMac: TextView
    init {
        deviceName = itemView.findViewById(R.id.tv_device_name)
        deviceMac = itemView.findViewById(R.id.tv_device_mac)
    }
}
