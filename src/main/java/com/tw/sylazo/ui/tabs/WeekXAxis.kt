/*
 * Turns chart x values into weekday labels, with 0 as Monday and 6 as Sunday. Values are truncated
 * first, so 2.7 gives "Wed", and anything outside 0 to 6 after truncation gives an empty label.
 */
package com.tw.sylazo.ui.tabs

import com.github.mikephil.charting.formatter.ValueFormatter

class WeekXAxis : ValueFormatter() {
    // 周一在前，周日在最后，与WeekViewModel的排列一致
    private val weekDays = arrayOf("Mon", "Tues", "Wed", "Thurs", "Fri", "Sat", "Sun")

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        return if (index in weekDays.indices) weekDays[index] else ""
    }
}
