/*
 * Turns a list of user records into a one-month line chart of daily steps or calories.
 * getMonthData sizes the shared monthDay array to the current month's day count and reduces the
 * records to one largest value per date key. getDayOfMonth then writes each value into the slot
 * for its day of the month, and the filled array becomes the chart entries. getCurrentMonthDay has
 * to run first, because getDayOfMonth writes into the array it sizes.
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

class MonthViewModel : ViewModel() {
    /**
     * One slot per day of the current month, where the index is the day minus one. Each
     * getMonthData call creates it again.
     */
    private var monthDay: IntArray? = null
    /**
     * which 0 charts steps, and any other value charts calories. Days that have no record stay at
     * 0.
     */
    fun getMonthData(list: List<UserInfoItemBean>, which: Int): LineData {
        val currentMonthDay = getCurrentMonthDay()
        val entries: ArrayList<Entry> = ArrayList()
        monthDay = IntArray(currentMonthDay)
        for (i in 0 until currentMonthDay) {
            monthDay?.set(i, 0)
        }
        val collet = HashMap<String, Int>()
        for (index in list.indices) {
            // The first record in the list is always skipped and never charted.
            if (index == 0) {
                continue
            }
            val bean = list[index]
            // The key is the first 11 characters of date. Records that share a key collapse to
            // their largest value, so steps of 300 and then 800 keep 800.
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
            getDayOfMonth(time, counter)
        }

        for (index in monthDay!!.indices) {
            val i = monthDay!![index].toFloat()
            val entry = Entry(index.toFloat(), i)
            entries.add(entry)
        }
        val dataSet = LineDataSet(entries, "MonthData")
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
        dataSet.setDrawValues(false);
        return LineData(dataSet)
    }

    private fun getDayOfMonth(timeStr: String, step: Int) {
        val sformat = SimpleDateFormat("yyyy-MM-dd")
        // 把时间转为date类型
        val date = sformat.parse(timeStr)
        val cal = Calendar.getInstance()
        cal.time = date
        // A key on day 5 of its month writes index 4.
        monthDay?.set(cal.get(Calendar.DAY_OF_MONTH) - 1, step)
    }


    private fun getCurrentMonthDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DATE, 1)         //把日期设置为当月第一天
        // roll changes only the day field, so stepping back one day from day 1 wraps to the
        // month's last day without changing the month. In a 31-day month this returns 31.
        calendar.roll(Calendar.DATE, -1)       //日期回滚一天，也就是最后一天
        return calendar[Calendar.DATE]
    }
}
