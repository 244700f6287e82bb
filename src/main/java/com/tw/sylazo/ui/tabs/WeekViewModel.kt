/*
 * Reduces user records to a seven-point weekly line chart of daily steps or calories. getWeekData
 * keeps the largest value for each date key. getDayOfWeek parses each key and stores its value in
 * the shared weeks array by its Calendar day of week. The array is then read in Monday-first order
 * to build the chart entries.
 */
package com.tw.sylazo.ui.tabs

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tw.sylazo.data.bean.UserInfoItemBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class WeekViewModel : ViewModel() {
    /**
     * The index is Calendar.DAY_OF_WEEK minus one, so 0 is Sunday and 6 is Saturday.
     */
    private var weeks = arrayOf(0, 0, 0, 0, 0, 0, 0)

    fun getWeekData(list: List<UserInfoItemBean>, which: Int): LineData {
        // Reset on each call so that values from a previous list do not remain.
        weeks = arrayOf(0, 0, 0, 0, 0, 0, 0)
        val entries: ArrayList<Entry> = ArrayList()
        val collet = HashMap<String, Int>()
        for (index in list.indices) {
            // The first record in the list is always skipped.
            if (index == 0) {
                continue
            }
            val bean = list[index]
            // Records that share this 11-character key keep their largest value: steps when which
            // is 0, and calories for any other value.
            val sub = bean.date.substring(0, 11)
            if (which == 0) {
                //如果里面有这个key
                if (collet.containsKey(sub)) {
                    if (collet[sub]!! <= list[index].steps) {
                        collet[sub] = list[index].steps
                    }
                } else {
                    collet[sub] = list[index].steps
                }
            } else {
                if (collet.containsKey(sub)) {
                    if (collet[sub]!! <= list[index].calories) {
                        collet[sub] = list[index].calories
                    }
                } else {
                    collet[sub] = list[index].calories
                }
            }
        }
        for ((time, counter) in collet) {
            getDayOfWeek(time, counter)
        }
        // 从周一开始排列，周日放在最后
        for (index in weeks.indices) {
            // Shifts the read by one so that index 0 takes Monday (weeks[1]) and index 6 wraps
            // around to Sunday (weeks[0]).
            val i = if (index == weeks.size - 1) weeks[0] else weeks[index + 1]
            val entry = Entry(index.toFloat(), i.toFloat())
            entries.add(entry)
        }
        val dataSet = LineDataSet(entries, "WeekData")
        // 折线宽度
        dataSet.lineWidth = 1.75f
        // 小圆点的粗细，ps:在小圆点没有被选中的时候，显示为空心圆的效果
        dataSet.circleRadius = 5f
        // 小圆点中心洞的大小
        dataSet.circleHoleRadius = 2.5f
        // 折线的颜色
        dataSet.color = Color.WHITE
        // 小圆点的颜色
        dataSet.circleColor = Color.WHITE
        // 点击某个小圆点后，横像素、纵像素指示器的颜色
        dataSet.highLightColor = Color.WHITE
        //设置不显示数据点的数值
        dataSet.setDrawValues(false)
        return LineData(dataSet)
    }

    /**
     * 某个时间是周几
     */
    private fun getDayOfWeek(timeStr: String, step: Int) {
        val sformat = SimpleDateFormat("yyyy-MM-dd")
        // 把时间转为date类型
        val date = sformat.parse(timeStr)
        val cal = Calendar.getInstance()
        cal.time = date
        val i = cal[Calendar.DAY_OF_WEEK]
        // A Tuesday key gives DAY_OF_WEEK 3 and writes weeks[2].
        weeks[i - 1] = step
    }
}
