/*
 * Covers the Me tab and the screens it opens: profile, nickname, goal setting and about. Profile
 * data comes from AppServerStub, an HTTP server started before each test and given to the app as
 * "serverUrl". Server round trips complete outside the main looper, so waitFor alternates idling
 * the looper with checks and short sleeps. Tests that need a user sign in through UserInfoRequest,
 * then change the stub's user record, which the profile screen loads and later updates. Wheel
 * pickers open as a "DialogWheel" fragment, and choose() sets its index and confirms.
 */
package com.tw.sylazo.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.MainActivity
import com.tw.sylazo.R
import com.tw.sylazo.data.request.UserInfoRequest
import com.tw.sylazo.stub.AppServerStub
import com.tw.sylazo.ui.about.AboutActivity
import com.tw.sylazo.ui.goalsetting.GoalSettingActivity
import com.tw.sylazo.ui.person.PersonInfoActivity
import com.tw.sylazo.ui.settingnickname.SeetingNickNameActivity
import com.tw.sylazo.ui.view.WheelView
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MeTest {

    private val sp get() = SPUtils.getInstance()

    @Before
    fun server() = sp.put("serverUrl", AppServerStub.start())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Up to 400 rounds, with 25 ms of sleep each, about 10 s in all. Each round first runs
        // queued main-looper work, so callbacks posted from a reply are handled before the check.
        repeat(400) { idle(); if (cond()) return; Thread.sleep(25) }
        throw AssertionError("timed out waiting for $what")
    }

    private fun signIn(name: String): AppServerStub.User {
        UserInfoRequest(MainScope()).login(name, "pw", null)
        // The sign-in counts as done once a non-empty token is stored in SPUtils. The stub's
        // record for that name is then returned so the test can edit what the server will serve.
        waitFor("token") { sp.getString("token").isNotEmpty() }
        return AppServerStub.user(name)!!
    }

    private fun <T : Activity> launch(cls: Class<T>) = Robolectric.buildActivity(cls).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    // the open DialogWheel's views
    private fun FragmentActivity.dialog(): View {
        // The dialog fragment is added in a transaction, so it only exists after the looper runs.
        // requireView fails if it has no view yet.
        idle()
        return supportFragmentManager.findFragmentByTag("DialogWheel")!!.requireView()
    }

    private fun FragmentActivity.choose(index: Int) = dialog().run {
        // Setting selectedIndex moves the wheel, and the confirm button reports that choice to the
        // screen.
        findViewById<WheelView>(R.id.wheel_view).selectedIndex = index
        findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun meTabShowsNicknameAndOpensItsScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = main.get()
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_me
        idle()
        // With no nickname stored, the tab shows "Guest".
        assertEquals("Guest", a.text(R.id.tv_profile))
        sp.put("nickName", "Ann")
        // The nickname is only read again on resume, so the pause and resume is what makes "Ann"
        // appear.
        main.pause().resume()
        assertEquals("Ann", a.text(R.id.tv_profile))
        mapOf(
            R.id.rel_profile to PersonInfoActivity::class.java,
            R.id.rel_goalSetting to GoalSettingActivity::class.java,
            R.id.rel_aboutsUs to AboutActivity::class.java
        ).forEach { (id, cls) ->
            a.click(id)
            assertEquals(cls.name, shadowOf(a).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun profileShowsServerUserAndSendsWheelChoices() {
        val user = signIn("bob").apply { nickName = "Bob"; sex = 1; height = "170"; weight = "60" }
        val a = launch(PersonInfoActivity::class.java)
        waitFor("user") { a.text(R.id.tv_nike_name) == "Bob" }
        // The stub user's sex value 1 is shown as "Female". Height and weight appear as served.
        assertEquals(listOf("Female", "170", "60"), listOf(R.id.tv_gender, R.id.tv_height, R.id.tv_weight).map { a.text(it) })

        a.click(R.id.tv_height)
        // The index is looked up in the same array the wheel is expected to use, so the test does
        // not depend on the array's order.
        a.choose(a.resources.getStringArray(R.array.height_list).indexOf("175"))
        assertEquals("175", a.text(R.id.tv_height))
        // The label changes at once, while the server record only changes after the update request
        // completes.
        waitFor("height sent") { user.height == "175" }

        a.click(R.id.tv_gender)
        a.choose(0)
        assertEquals("Male", a.text(R.id.tv_gender))
        waitFor("gender sent") { user.sex == 0 }
        assertEquals("175", user.height) // the later update keeps the earlier choice
    }

    @Test
    fun nicknameIsKeptReturnedShownAndSent() {
        val user = signIn("carl").apply { nickName = "Carl" }
        val a = launch(PersonInfoActivity::class.java)
        waitFor("user") { a.text(R.id.tv_nike_name) == "Carl" }
        a.click(R.id.ll_name)
        // The nickname screen is opened for a result. Its intent is reused below to build that
        // screen and then to route the result back.
        val started = shadowOf(a).nextStartedActivityForResult
        val nick = Robolectric.buildActivity(SeetingNickNameActivity::class.java, started.intent).setup().get()
        val et = nick.findViewById<EditText>(R.id.et_name)
        // The screen is prefilled with the nickname it was given.
        assertEquals("Carl", et.text.toString())

        et.setText("Carla")
        nick.click(R.id.tv_save)
        assertTrue(nick.isFinishing)
        assertEquals("Carla", sp.getString("nickName"))
        // Robolectric does not carry a result across on its own. This call delivers the nickname
        // screen's result code and intent to the profile screen.
        shadowOf(a).receiveResult(started.intent, shadowOf(nick).resultCode, shadowOf(nick).resultIntent)
        assertEquals("Carla", a.text(R.id.tv_nike_name))
        waitFor("nickname sent") { user.nickName == "Carla" }
    }

    @Test
    fun goalChangeIsKeptAndAllGoalsGoToTheWatch() {
        sp.put("Step", "8000")
        val a = launch(GoalSettingActivity::class.java)
        val contents = listOf(R.id.tv_step_content, R.id.tv_calories_content, R.id.tv_distance_content, R.id.tv_time_content)
        // Only Step is stored. The other three show their defaults of 200, 4 and 30.
        assertEquals(listOf("8000", "200", "4", "30"), contents.map { a.text(it) })

        a.click(R.id.tv_distance_content)
        val wheel = a.dialog().findViewById<WheelView>(R.id.wheel_view)
        assertEquals("4", wheel.selectedItem)
        // The wheel starts on the stored or default value, "4", so the next index is "5".
        a.choose(wheel.selectedIndex + 1)
        assertEquals("5", a.text(R.id.tv_distance_content))
        assertEquals("5", sp.getString("Distance"))
        // The goal sent to the watch is logged under "WatchBle" with every goal. Distance is in
        // metres: 5 km becomes dis=5000.
        assertTrue(ShadowLog.getLogsForTag("WatchBle").any { it.msg.endsWith("sleep=0,step=8000,kcal=200,dis=5000,min=30") })
    }

    @Test
    fun aboutShowsVersionName() {
        assertEquals("V2.3.2", launch(AboutActivity::class.java).text(R.id.tv_version))
    }

    @Test
    fun cancelledWheelChangesNothing() {
        val a = launch(GoalSettingActivity::class.java)
        a.click(R.id.tv_step_content)
        a.dialog().findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        // Cancelling leaves the default 5000 on screen, stores nothing under "Step" and sends no
        // goals, so no log line contains "sleep=".
        assertEquals("5000", a.text(R.id.tv_step_content))
        assertEquals("", sp.getString("Step"))
        assertTrue(ShadowLog.getLogsForTag("WatchBle").none { it.msg.contains("sleep=") })
    }

    @Test
    fun profileStaysBlankWithoutSignIn() {
        // Only replies after this point count, since the stub's reply list may already hold
        // entries from before this test.
        val before = AppServerStub.replies().size
        val a = launch(PersonInfoActivity::class.java)
        // Without a token, the stub answers the profile request with 401, and the name field stays
        // empty.
        waitFor("refusal") { "/user/get 401" in AppServerStub.replies().drop(before) }
        idle()
        assertEquals("", a.text(R.id.tv_nike_name))
    }
}
