/*
 * Stand-in for starting the app on a phone: the README's start command runs this class under Robolectric
 * (mvn -q test -Dtest=AppStart). It starts the server stand-in (AppServerStub), points the setting "serverUrl"
 * at it, launches MainActivity, lets the sign-in finish and prints the texts the first screen shows.
 * Its name keeps it out of the ordinary test run.
 */
package com.tw.sylazo.stub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.MainActivity
import com.tw.sylazo.ui.CommonViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val url = AppServerStub.start()
        SPUtils.getInstance().put("serverUrl", url)
        println("Server stand-in at $url")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val common = ViewModelProvider(activity).get(CommonViewModel::class.java)
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (common.loginBean.value != null) break
            Thread.sleep(25)
        }
        println("Signed in: " + (common.loginBean.value?.let { "user ${it.id}, token ${it.token}" } ?: "no"))
        println("The first screen shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
