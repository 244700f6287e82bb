/*
 * Caches each list row's ImageView once, at construction, so RecyclerView binding code can reuse
 * it without looking it up again.
 */
package com.tw.sylazo.ui.watchfacelist

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tw.sylazo.R

class WatchFaceListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image: ImageView
    init {
        image = itemView.findViewById(R.id.iv)
    }

}
