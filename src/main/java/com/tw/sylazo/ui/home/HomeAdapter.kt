/*
 * Shows a fixed list of five home cards whose layouts and click targets depend on a column mode.
 * getItemViewType maps each position to a type code from one of two arrays. onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder attaches a listener that opens the
 * matching activity. refreshListUI switches the mode and rebinds everything, so the arrays, the
 * item count and both when blocks must stay in step.
 */
package com.tw.sylazo.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tw.sylazo.R
import com.tw.sylazo.ui.bloodoxygen.BloodOxygenActivity
import com.tw.sylazo.ui.calories.CaloriesActivity
import com.tw.sylazo.ui.dailygoals.DailyGoalsDetailActivity
import com.tw.sylazo.ui.heartrate.HeartRateActivity
import com.tw.sylazo.ui.steps.StepsActivity

class HomeAdapter : RecyclerView.Adapter<HomeViewHolder>() {

    /**
     * Type codes used when isShowsTwoColumns is true: positions 0 to 4 map to codes 1 to 5.
     */
    private val itemTypes1 :Array<Int>  = arrayOf(1,2,3,4,5)
    /**
     * Type codes used otherwise: the last two positions use codes 6 and 7, which select item41 and
     * item51 instead of item4 and item5.
     */
    private val itemTypes2 :Array<Int>  = arrayOf(1,2,3,6,7)
    private var isShowsTwoColumns =false
    /**
     * Fixed at 5 to match the length of both type arrays; a larger count would index past them in
     * getItemViewType.
     */
    override fun getItemCount(): Int {
        return 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {

        when (viewType) {
            1 ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item1, parent, false)
                return HomeViewHolder(inflate)
            }
            2 ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item2, parent, false)
                return HomeViewHolder(inflate)
            }
            3 ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item3, parent, false)
                return HomeViewHolder(inflate)
            }
            4 ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item4, parent, false)
                return HomeViewHolder(inflate)
            }
            5 ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item5, parent, false)
                return HomeViewHolder(inflate)
            }

            6 ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item41, parent, false)
                return HomeViewHolder(inflate)
            }
            else ->{
                val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item51, parent, false)
                return HomeViewHolder(inflate)
            }
        }




    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {


        // Reads the code from the position under the current column mode.
        val itemType: Int = getItemViewType(position)


        when (itemType) {
            1 -> holder.itemView.setOnClickListener { v ->
                val intent = Intent(v.context, DailyGoalsDetailActivity::class.java)
                ContextCompat.startActivity(v.context, intent, null)
            }
            2 -> holder.itemView.setOnClickListener { v ->
                val intent = Intent(v.context, StepsActivity::class.java)
                ContextCompat.startActivity(v.context, intent, null)
            }
            3 -> holder.itemView.setOnClickListener { v ->
                val intent = Intent(v.context, CaloriesActivity::class.java)
                ContextCompat.startActivity(v.context, intent, null)
            }
            // Codes 6 and 7 use other layouts for the same cards as 4 and 5, so they open the same
            // activities.
            4, 6 -> holder.itemView.setOnClickListener { v ->
                val intent = Intent(v.context, HeartRateActivity::class.java)
                ContextCompat.startActivity(v.context, intent, null)
            }
            5, 7 -> holder.itemView.setOnClickListener { v ->
                val intent = Intent(v.context, BloodOxygenActivity::class.java)
                ContextCompat.startActivity(v.context, intent, null)
            }
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowsTwoColumns) {
            itemTypes1[position]
        } else {
            itemTypes2[position]
        }
    }

    /**
     * A full rebind is needed because a position may change type, e.g. position 3 goes from code 6
     * to 4 when showTwoColumns becomes true.
     */
    fun refreshListUI(showTwoColumns: Boolean) {
        isShowsTwoColumns = showTwoColumns
        notifyDataSetChanged()
    }


}
