/*
 * Checks the home dashboard and the daily-goals screen against fixed motion data and
 * BluetoothDataManager values set in setUp. They cover the date line, the card numbers, goal
 * completion, the card layout switch, weather icons and card navigation. launchHome and broadcast
 * both end with settle(), which advances the main looper one second so posted and delayed updates
 * have run before views are read. Weather is driven by the "weatherPhenomenon" preference and
 * picked up when "refresh_Weather" is broadcast.
 */
package com.tw.sylazo.home

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.MainActivity
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.ui.bloodoxygen.BloodOxygenActivity
import com.tw.sylazo.ui.calories.CaloriesActivity
import com.tw.sylazo.ui.dailygoals.DailyGoalsDetailActivity
import com.tw.sylazo.ui.goalsetting.GoalSettingActivity
import com.tw.sylazo.ui.heartrate.HeartRateActivity
import com.tw.sylazo.ui.steps.StepsActivity
import com.tw.sylazo.ui.view.MultipleRoundProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class HomeTest {

    @Before
    fun setUp() {
        // Loopback port 9 keeps any request the home tab makes on this machine.
        SPUtils.getInstance().put("serverUrl", "http://127.0.0.1:9")
        // Judging by the daily-goals assertions, the first three values are 2500 steps, 50 kcal
        // and 1000 m.
        DataManageHelper.getInstance().spMotionUtils.saveMotionData(2500, 50, 1000, 20)
        // These are the numbers the four cards are expected to show: steps, kcal, heart rate and
        // oxygen.
        BluetoothDataManager.getInstance().apply { step = 1234; kcal = 56; heart = 80; xueyang = 98 }
    }

    /**
     * One second of main-looper time, so delayed posts as well as immediate ones run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun launchHome(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    private fun broadcast(action: String) {
        // Uses the application's LocalBroadcastManager, which is where the home fragment is
        // expected to listen for these actions.
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(Intent(action))
        settle()
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // the resource the weather icon was loaded from
    private fun AppCompatActivity.weatherIcon() =
        shadowOf(findViewById<ImageView>(R.id.iv_weather).drawable).createdFromResId

    private fun AppCompatActivity.opened() = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun dashboardShowsDateCardsAndGoalCompletion() {
        val a = launchHome()
        val cal = Calendar.getInstance()
        val weekdays = listOf(R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
            R.string.thursday, R.string.friday, R.string.saturday)
        // Calendar numbers Sunday as 1, so subtracting 1 indexes this Sunday-first list.
        val day = a.getString(weekdays[cal[Calendar.DAY_OF_WEEK] - 1])
        // The month is zero-based in Calendar, hence the +1. Today's 3 May would read "5-3"
        // followed by the weekday name.
        assertEquals("${cal[Calendar.MONTH] + 1}-${cal[Calendar.DAY_OF_MONTH]} $day", a.text(R.id.tv_home_date))
        assertEquals(listOf("1234", "56", "80", "98"), listOf(R.id.num, R.id.num3, R.id.num4, R.id.num5).map { a.text(it) })
        // (2500/5000 + 50/200 + 1000/4000) / 3 with the default goals
        assertEquals("33%", a.text(R.id.view1))
    }

    @Test
    fun switchFlipsItemSetAndColumns() {
        val a = launchHome()
        val rcv = a.findViewById<RecyclerView>(R.id.rcv)
        val spans = (rcv.layoutManager as GridLayoutManager).spanSizeLookup
        // Before the switch, item 1 takes both grid columns, and the view with id num41 is not in
        // the layout.
        assertEquals(2, spans.getSpanSize(1))
        assertNull(a.findViewById(R.id.num41))
        a.findViewById<Switch>(R.id.sw_home).performClick()
        settle()
        // After the switch, only item 0 spans two columns. The five items use view types 1, 2, 3,
        // 6 and 7, and their layouts add num41 and num51.
        assertEquals(listOf(2, 1, 1, 1, 1), (0..4).map { spans.getSpanSize(it) })
        assertEquals(listOf(1, 2, 3, 6, 7), (0..4).map { rcv.adapter!!.getItemViewType(it) })
        assertNotNull(a.findViewById(R.id.num41))
        assertNotNull(a.findViewById(R.id.num51))
    }

    @Test
    fun broadcastsRefreshCardsAndWeather() {
        SPUtils.getInstance().put("weatherPhenomenon", "cloudy")
        val a = launchHome()
        // "cloudy" set before launch is already shown when the home tab first binds.
        assertEquals(R.mipmap.icon_duoyun, a.weatherIcon())
        BluetoothDataManager.getInstance().apply { heart = 101; step = 4321 }
        // One "heart_rsp" broadcast refreshes the step card as well as the heart card.
        broadcast("heart_rsp")
        assertEquals("101", a.text(R.id.num4))
        assertEquals("4321", a.text(R.id.num))
        SPUtils.getInstance().put("weatherPhenomenon", "light snow")
        broadcast("refresh_Weather")
        assertEquals(R.mipmap.icon_snow, a.weatherIcon())
    }

    @Test
    fun weatherWordsPickIconsAndEmptyKeepsIt() {
        val a = launchHome()
        // Order matters: "rain" runs first, so the "" case can show the rain icon stays in place
        // when the word is empty.
        for ((weather, icon) in listOf("rain" to R.mipmap.icon_rain, "" to R.mipmap.icon_rain,
                "clear" to R.mipmap.icon_weather_shine)) {
            SPUtils.getInstance().put("weatherPhenomenon", weather)
            broadcast("refresh_Weather")
            assertEquals(weather, icon, a.weatherIcon())
        }
    }

    @Test
    fun cardTapsOpenTheirScreens() {
        val a = launchHome()
        val rcv = a.findViewById<RecyclerView>(R.id.rcv)
        val screens = listOf(DailyGoalsDetailActivity::class, StepsActivity::class, CaloriesActivity::class,
            HeartRateActivity::class, BloodOxygenActivity::class)
        // Positions 0 to 4 open the goals, steps, calories, heart-rate and blood-oxygen screens,
        // in that order. Each tap's intent is taken before the next tap.
        screens.forEachIndexed { i, screen ->
            rcv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            assertEquals(screen.java.name, a.opened())
        }
    }

    @Test
    fun broadcastAfterHomeIsRemovedDoesNotCrash() {
        val a = launchHome()
        val home = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // commitNow removes the home fragment synchronously, so its view is already gone when the
        // broadcast arrives.
        a.supportFragmentManager.beginTransaction().remove(home).commitNow()
        broadcast("motion_rsp")
        // Reaching this line means the receiver did not crash on the missing view.
        assertNull(home.view)
    }

    @Test
    fun dailyGoalsShowProgressAgainstGoals() {
        // Goals of 10000 steps, 100 kcal and 2 km against 2500 steps, 50 kcal and 1000 m give 25%,
        // 50% and 50%. Their mean, 125/3 = 41.7, shows as 42%.
        SPUtils.getInstance().apply { put("Step", "10000"); put("Calories", "100"); put("Distance", "2") }
        val a = Robolectric.buildActivity(DailyGoalsDetailActivity::class.java).setup().get()
        val shown = listOf(R.id.tv_num, R.id.tv_num_p, R.id.tv_num2, R.id.tv_num_p2, R.id.tv_num3, R.id.tv_num_p3, R.id.tv_goal)
        assertEquals(listOf("2500step", "25%", "50kcal", "50%", "1000m", "50%", "42%"), shown.map { a.text(it) })
        // The ring view receives the same three ratios as fractions.
        assertEquals(listOf(0.25f, 0.5f, 0.5f), a.findViewById<MultipleRoundProgressView>(R.id.mrpView).progress.toList())
        a.findViewById<Button>(R.id.btn_set_goals).performClick()
        assertEquals(GoalSettingActivity::class.java.name, a.opened())
    }
}
