/*
 * Robolectric tests of the steps and calories screens. Their header numbers come from motion data
 * saved through DataManageHelper and from goals stored in SPUtils, while the week and month line
 * charts and the best-day card come from records uploaded to AppServerStub. Before each test,
 * signIn points the app at the server and logs in a new user. store uploads records in order, and
 * chart waits until the screen's chart holds data before any assertion runs. Chart x values are
 * day slots: Monday first for the week, and day of month minus one for the month.
 */
package com.tw.sylazo.steps

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.data.api.HttpClient
import com.tw.sylazo.data.dataConvert
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.stub.AppServerStub
import com.tw.sylazo.ui.CommonViewModel
import com.tw.sylazo.ui.calories.CaloriesActivity
import com.tw.sylazo.ui.steps.StepsActivity
import com.tw.sylazo.ui.tabs.MonthFragment
import com.tw.sylazo.ui.tabs.WeekFragment
import com.tw.sylazo.ui.view.ArcProgressView
import com.tw.sylazo.ui.view.BigProgressView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StepsCaloriesTest {
    /**
     * JUnit builds a new instance for each test, so today is read when each test starts.
     */
    private val today = LocalDate.now()
    /**
     * Indexed by dayOfWeek.value - 1, where Monday is 1.
     */
    private val labels = arrayOf("Mon", "Tues", "Wed", "Thurs", "Fri", "Sat", "Sun")

    @Before
    fun signIn() {
        SPUtils.getInstance().put("serverUrl", AppServerStub.start())
        // The random suffix gives every test its own user, so records from different tests never
        // mix.
        val login = runBlocking { HttpClient.getInstance().login("charts-" + UUID.randomUUID(), "").dataConvert() }
        SPUtils.getInstance().put("token", login.token)
    }

    /** Uploads records (date, steps, calories) the way the home screen does, oldest first. */
    private fun store(vararg records: Triple<String, Int, Int>) = runBlocking {
        for ((date, steps, kcal) in records) {
            // Passes steps / 2 as the second value and sends the date string exactly as given.
            // Each upload runs to completion before the next one starts.
            HttpClient.getInstance().userInfoCreate(steps, steps / 2, 30, kcal, 0, "70", "98", date).dataConvert()
        }
    }

    /**
     * Day -6 gets two records, 200 steps / 10 kcal at 08:00 and 5000 / 180 at 20:00. Day -2 gets
     * 8000 / 320, and today gets 3000 / 90.
     */
    private fun weekRecords() = store(
        Triple("${today.minusDays(6)} 08:00:00", 200, 10), Triple("${today.minusDays(6)} 20:00:00", 5000, 180),
        Triple("${today.minusDays(2)} 19:00:00", 8000, 320), Triple("$today 09:00:00", 3000, 90)
    )

    private fun <T : FragmentActivity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().get()

    /**
     * Looks inside the container's host fragment for the child page of the given class and reads
     * its chart_view. It tries up to 200 rounds of 25 ms until the chart has data.
     */
    private fun chart(activity: FragmentActivity, page: Class<out Fragment>): LineChart {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        var chart: LineChart? = null
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            chart = host.childFragmentManager.fragments.firstOrNull { page.isInstance(it) }
                ?.view?.findViewById(R.id.chart_view)
            if (chart?.data != null) return chart
            Thread.sleep(25)
        }
        throw AssertionError("no chart data")
    }

    /**
     * Returns the first data set's entries as (x, y) pairs, in entry order.
     */
    private fun points(chart: LineChart) = chart.data.getDataSetByIndex(0).let { set ->
        (0 until set.getEntryCount()).map { set.getEntryForIndex(it).let { e -> e.x to e.y } }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun tabs(activity: Activity) = activity.findViewById<TabLayout>(R.id.tabs)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    @Test
    fun stepsScreenShowsTodayGoalTabsAndBestDayOfWeek() {
        // Saves 3000 steps, 120 kcal, 2100 m and 35 min, which is how the header assertions read
        // these values.
        DataManageHelper.getInstance().spMotionUtils.saveMotionData(3000, 120, 2100, 35)
        SPUtils.getInstance().put("Step", "6000")
        weekRecords()
        val activity = open(StepsActivity::class.java)
        chart(activity, WeekFragment::class.java)

        assertEquals("3000", text(activity, R.id.tv_step))
        assertEquals("120kcal", text(activity, R.id.tv_kcal))
        assertEquals("2100m", text(activity, R.id.tv_distance))
        assertEquals("35min", text(activity, R.id.tv_totalTime))
        // 3000 steps against the 6000-step goal gives 50% in the text and 0.5 on the arc.
        assertEquals("Progress:\n50%", text(activity, R.id.tv_progress))
        assertEquals(0.5f, activity.findViewById<ArcProgressView>(R.id.arcView).mProgress)
        assertEquals(listOf("Week", "Month"), tabs(activity))
        // Day -2 has the most steps, 8000, so it is the best day, and the card shows its date as
        // MM-dd.
        val best = today.minusDays(2)
        assertEquals("%02d-%02d".format(best.monthValue, best.dayOfMonth), text(activity, R.id.tv_card_date))
        assertEquals(labels[best.dayOfWeek.value - 1], text(activity, R.id.tv_week))
        assertEquals("8000", text(activity, R.id.tv_card_num))
    }

    @Test
    fun caloriesScreenShowsGoalAndProgress() {
        DataManageHelper.getInstance().spMotionUtils.saveMotionData(3000, 75, 2100, 35)
        SPUtils.getInstance().put("Calories", "300")
        val activity = open(CaloriesActivity::class.java)

        // The calories goal is shown as a float. 75 of 300 kcal gives 25% and 0.25.
        assertEquals("300.0kcal", text(activity, R.id.tv_calories_num))
        assertEquals("Progress:\n25%", text(activity, R.id.tv_calories_num_p))
        assertEquals(0.25f, activity.findViewById<BigProgressView>(R.id.bgg_view).mProgress)
        assertEquals(listOf("Week", "Month"), tabs(activity))
    }

    @Test
    fun weekChartOnCaloriesScreenHoldsEachWeekdaysCaloriesFromMonday() {
        weekRecords()
        val chart = chart(open(CaloriesActivity::class.java), WeekFragment::class.java)

        // Days -6, -2 and 0 always fall on three different weekdays, so no slot is written twice.
        // If today is Wednesday, slot 3 (Thursday) gets 180, slot 0 (Monday) gets 320, slot 2
        // (Wednesday) gets 90 and the other slots stay 0. Day -6 expects 180, its 20:00 record,
        // not the 190 sum.
        val expected = FloatArray(7)
        expected[today.minusDays(6).dayOfWeek.value - 1] = 180f
        expected[today.minusDays(2).dayOfWeek.value - 1] = 320f
        expected[today.dayOfWeek.value - 1] = 90f
        assertEquals(expected.mapIndexed { i, y -> i.toFloat() to y }, points(chart))
        assertEquals(labels.toList(), (0..6).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
    }

    @Test
    fun weekChartFilledAgainShowsOnlyTheNewList() {
        weekRecords()
        val activity = open(CaloriesActivity::class.java)
        val chart = chart(activity, WeekFragment::class.java)
        val common = ViewModelProvider(activity).get(CommonViewModel::class.java)
        common.weekList.value = common.weekList.value!!.take(2) // the list read again: one day of calories

        // take(2) keeps the two oldest records, both from day -6. The chart must then drop the
        // earlier points: only 180 stays, and every other slot goes back to 0.
        val expected = FloatArray(7)
        expected[today.minusDays(6).dayOfWeek.value - 1] = 180f
        assertEquals(expected.mapIndexed { i, y -> i.toFloat() to y }, points(chart))
    }

    @Test
    fun monthChartOnStepsScreenHoldsEachDaysSteps() {
        val first = today.withDayOfMonth(1)
        store(Triple("$first 07:00:00", 100, 5), Triple("$first 21:00:00", 4000, 150), Triple("$today 12:00:00", 7000, 260))
        val chart = chart(open(StepsActivity::class.java), MonthFragment::class.java)

        // There is one slot per day of the month at x = day - 1. When today is not the 1st, slot 0
        // expects 4000 from the 21:00 record, not 100.
        val expected = FloatArray(today.lengthOfMonth())
        expected[0] = 4000f
        expected[today.dayOfMonth - 1] = 7000f
        assertEquals(expected.mapIndexed { i, y -> i.toFloat() to y }, points(chart))
        // The first x label reads month-day with no padding, for example 3-1 in March.
        assertEquals("${today.monthValue}-1", chart.xAxis.valueFormatter.getFormattedValue(0f))
    }
}
