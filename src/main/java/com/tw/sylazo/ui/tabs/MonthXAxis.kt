/*
 * Labels chart x-axis values with the month at construction time and the truncated value plus one.
 */
package com.tw.sylazo.ui.tabs

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar

class MonthXAxis : ValueFormatter() {
    private var month: Int = 0

    init {
        month = Calendar.getInstance().get(Calendar.MONTH)
        // Calendar.MONTH counts from zero, so adding one makes January 1.
        month += 1
    }

    override fun getFormattedValue(value: Float): String {
        val xVal = value
        // In March, a value of 4.7 becomes "3-5".
        return "$month-${xVal.toInt() + 1}"
    }
}
