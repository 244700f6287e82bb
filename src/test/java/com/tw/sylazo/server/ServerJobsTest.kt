/*
 * Robolectric tests that run the app's screens and view models against AppServerStub over HTTP:
 * sign-in on start, the motion upload, the steps week and month lists, one day's record, a profile
 * edit, failed calls, localized error texts and the loading dialog. Before each test, the address
 * AppServerStub.start() returns is stored under "serverUrl". signIn and upload call HttpClient
 * directly to create a user and records. signIn also writes the token under "token", the key the
 * app's own sign-in uses. Results are read from CommonViewModel LiveData or from the records
 * AppServerStub keeps, and await polls for them because the calls finish off the test thread.
 */
package com.tw.sylazo.server

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sellara.retrofithttp.ErrCode
import com.sellara.retrofithttp.R
import com.sellara.retrofithttp.dialog.NetDialog
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.MainActivity
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.data.api.HttpClient
import com.tw.sylazo.data.bean.LoginBean
import com.tw.sylazo.stub.AppServerStub
import com.tw.sylazo.ui.CommonViewModel
import com.tw.sylazo.ui.home.HomeViewModel
import com.tw.sylazo.ui.person.PersonInfoActivity
import com.tw.sylazo.ui.person.PersonInfoViewModel
import com.tw.sylazo.ui.steps.StepsActivity
import com.tw.sylazo.utils.GenerateUUid
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    /**
     * The same pattern formats both the uploaded dates and the expected list dates, so the two
     * sides compare as equal strings.
     */
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @Before
    fun pointAtStandIn() = SPUtils.getInstance().put("serverUrl", AppServerStub.start())

    /**
     * Polls up to 400 times, about 10 s of sleeps in all. Each round first runs the pending
     * main-looper tasks so that LiveData posts land, then returns the first non-null value.
     * Because repeat is inline, the return inside it leaves await itself.
     */
    private fun <T : Any> await(what: () -> T?): T {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * ViewModelProvider on the activity returns the activity's own CommonViewModel, so the test
     * reads exactly what the screen filled.
     */
    private fun common(activity: FragmentActivity) = ViewModelProvider(activity).get(CommonViewModel::class.java)

    /**
     * A random UUID gives a fresh user on every call. The token is stored under the same key that
     * signInOnStartKeepsTheToken checks after the app's own sign-in.
     */
    private fun signIn(): LoginBean = runBlocking { HttpClient.getInstance().login(UUID.randomUUID().toString(), "").data }
        .also { SPUtils.getInstance().put("token", it.token) }

    /**
     * Sends one record with the given steps and date, heart "75", oxygen "98" and fixed other
     * fields, and returns the response code, which the tests expect to be 200.
     */
    private fun upload(steps: Int, date: LocalDateTime) = runBlocking {
        HttpClient.getInstance().userInfoCreate(steps, 10, 5, 20, 0, "75", "98", date.format(format)).code
    }

    @Test
    fun signInOnStartKeepsTheToken() {
        // setup() takes the activity through its start-up, and the assertions below expect that to
        // sign in with the id GenerateUUid gives for this activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bean = await { common(activity).loginBean.value }
        val user = AppServerStub.user(GenerateUUid.getUuid(activity))!!
        assertEquals(user.id.toString(), bean.id)
        assertEquals(user.token, bean.token)
        assertEquals(user.token, SPUtils.getInstance().getString("token"))
    }

    @Test
    fun motionDataUploadsTheDaysRecordWithTheToken() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val id = await { common(activity).loginBean.value }.id.toInt()
        val data = BluetoothDataManager.getInstance()
        val before = data.step
        try {
            // BluetoothDataManager is a singleton kept across tests, so the previous step count is
            // put back in finally.
            data.step = 4321
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("motion_rsp"))
            // Advances the main looper by 200 ms so that tasks the broadcast schedules within that
            // time can run.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            // The step count 4321 picks this upload out of the user's records. lastOrNull stays
            // null until the record arrives, so await keeps polling.
            val record = await { AppServerStub.records(id).lastOrNull { it.steps == 4321 } }
            assertEquals(data.heart.toString(), record.heartRhythm)
            assertEquals(LocalDate.now(), record.date.toLocalDate())
        } finally {
            data.step = before
        }
    }

    @Test
    fun stepsScreenGetsTheWeekAndMonthOldestFirst() {
        signIn()
        // Cut to whole seconds, like the strings the format produces.
        val now = LocalDateTime.now().withNano(0)
        // some dates fall in the week only, some in the month only, whatever day today is
        val dates = listOf(now.minusDays(40), now.plusDays(1), now, now.withDayOfMonth(1), now.minusDays(6))
        dates.forEachIndexed { i, d -> assertEquals(200, upload(100 + i, d)) }
        val activity = Robolectric.buildActivity(StepsActivity::class.java).setup().get()
        val week = await { common(activity).weekList.value }
        val month = await { common(activity).monthList.value }
        // Expected lists are sorted oldest first and then filtered. If today were the 3rd, the
        // sorted dates are -40d, -6d, the 1st, now and +1d. The week would keep -6d, the 1st and
        // now; the month would keep the 1st, now and +1d.
        fun expected(keep: (LocalDateTime) -> Boolean) = dates.sorted().filter(keep).map { it.format(format) }
        val today = now.toLocalDate()
        assertEquals(expected { it.toLocalDate() in today.minusDays(6)..today }, week.map { it.date })
        assertEquals(expected { it.month == now.month && it.year == now.year }, month.map { it.date })
    }

    @Test
    fun oneDaysRecordComesBackUnderItsFieldNames() {
        val id = signIn().id
        upload(321, LocalDateTime.now())
        val common = CommonViewModel()
        // The date goes as yyyy-MM-dd with no time, and the view model fills common.info.
        HomeViewModel().userInfoGet(id, LocalDate.now().toString(), common)
        val info = await { common.info.value }
        // The answer keeps the server's snake_case field names, and user_id is an Int while
        // LoginBean.id is a String.
        assertEquals(321, info.steps)
        assertEquals("75", info.heart_rhythm)
        assertEquals("98", info.oxygen_saturation)
        assertEquals(id.toInt(), info.user_id)
    }

    @Test
    fun profileIsReadAndItsNickNameChanged() {
        signIn()
        val controller = Robolectric.buildActivity(PersonInfoActivity::class.java).setup()
        val user = await { common(controller.get()).userBean.value }
        assertEquals(user.token, SPUtils.getInstance().getString("token"))
        // Calling onActivityResult directly with request code 100 and a nickName extra makes the
        // fragment send the new nickname to the server.
        val fragment = controller.get().supportFragmentManager.findFragmentById(com.tw.sylazo.R.id.container)!!
        @Suppress("DEPRECATION")
        fragment.onActivityResult(100, Activity.RESULT_OK, Intent().putExtra("nickName", "Bob"))
        // Waits until the server's copy of the user, looked up by name, holds the new nickname.
        await { AppServerStub.user(user.name)!!.nickName.takeIf { it == "Bob" } }
        // A second activity has to read Bob back from the server, not from the first screen's
        // state.
        val again = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        assertEquals("Bob", await { common(again).userBean.value }.nickName)
        assertEquals("Bob", again.findViewById<TextView>(com.tw.sylazo.R.id.tv_nike_name).text.toString())
    }

    @Test
    fun failedCallsAreSwallowedAndAnUnreachableServerIsToasted() {
        // The stub does not know this token, so /user/get answers 401.
        SPUtils.getInstance().put("token", "unknown")
        val common = CommonViewModel()
        // Counting the earlier replies first means only the replies to this call are searched.
        val answered = AppServerStub.replies().size
        PersonInfoViewModel().getUser(common)
        await { AppServerStub.replies().drop(answered).firstOrNull { it.startsWith("/user/get") } }
            .let { assertEquals("/user/get 401", it) }
        ShadowLooper.idleMainLooper()
        assertNull(common.userBean.value)
        // With the server stopped the call cannot connect, and the test then expects a "Network
        // Error" toast. The finally block restarts the server even if that wait times out.
        AppServerStub.stop()
        try {
            PersonInfoViewModel().getUser(common)
            await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Network Error" } }
        } finally {
            AppServerStub.start()
        }
        assertNull(common.userBean.value)
    }

    @Test
    fun errorTextsFollowTheLanguageSetting() {
        // With no locallanguage set, code 1001 gives the simplified Chinese text. The setting
        // switches it to traditional Chinese for zh_TW and to English for en.
        assertEquals("账户不存在", ErrCode.getErrString("1001"))
        SPUtils.getInstance().put("locallanguage", "zh_TW")
        assertEquals("帳戶不存在", ErrCode.getErrString("1001"))
        SPUtils.getInstance().put("locallanguage", "en")
        assertEquals("Account does not exist", ErrCode.getErrString("1001"))
    }

    @Test
    fun loadingDialogShowsItsMessage() {
        val activity = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        val dialog = NetDialog(activity, "message")
        dialog.show()
        ShadowLooper.idleMainLooper()
        // NetDialog shows its message with "..." appended.
        assertEquals("message...", dialog.findViewById<TextView>(R.id.tv_info).text.toString())
    }
}
