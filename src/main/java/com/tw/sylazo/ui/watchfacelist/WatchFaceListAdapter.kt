/*
 * Binds a list of WatchFaceBean items to RecyclerView rows. It loads each preview URL into the row
 * image with Glide and passes row taps to the lambda given through setItemClickListener.
 */
package com.tw.sylazo.ui.watchfacelist

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tw.sylazo.R

class WatchFaceListAdapter( val context: Context, val datas: ArrayList<WatchFaceBean>
) : RecyclerView.Adapter<WatchFaceListViewHolder>() {

    /**
     * [itemClickListener]被传入一个Lambda
     */
    private lateinit var itemClickListener: ((watchFaceBean: WatchFaceBean) -> Unit)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchFaceListViewHolder {

        return WatchFaceListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_watch_face, parent, false)
        )
    }

    override fun onBindViewHolder(holder: WatchFaceListViewHolder, position: Int) {
        val url = datas[position].preview
        holder.image.setTag(url)
        Glide.with(context).load(url).into(holder.image)
        // The position is stored as the row's tag and read back on click, so a recycled row
        // reports the item it was last bound to.
        holder.itemView.setTag(position)
        holder.itemView.setOnClickListener {
            val pos = it.tag as Int
            itemClickListener(datas[pos])
        }

        Log.d("WatchFaceListAdapter", "onBindViewHolder：" + position + url)
    }

    override fun getItemCount(): Int {
        Log.d("WatchFaceListAdapter", "数据大小：" + datas.size)
        return datas.size
    }

    fun setItemClickListener(itemClickListener: (watchFaceBean: WatchFaceBean) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
