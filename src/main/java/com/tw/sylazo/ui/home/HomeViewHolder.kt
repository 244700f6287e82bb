/*
 * Holds one inflated home card view and adds nothing to RecyclerView.ViewHolder.
 */
package com.tw.sylazo.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
