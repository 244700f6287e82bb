/*
 * Gives every list item a 4dp margin on all four sides, so neighbouring items sit 8dp apart; at
 * density 2.5 that is 10px on each side.
 */
package com.tw.sylazo.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项四周留出间距
 */
class ListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (4 * view.resources.displayMetrics.density).toInt()
        outRect.set(half, half, half, half)
    }
}
