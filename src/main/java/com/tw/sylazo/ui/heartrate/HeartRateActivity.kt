/*
 * Hosts the heart rate screen by putting HeartRateFragment into the container of
 * activity_heart_rate synchronously with commitNow. It does so only when there is no saved state,
 * because the fragment manager brings back the old fragment itself.
 */
package com.tw.sylazo.ui.heartrate

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    心率
 */
class HeartRateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HeartRateFragment.newInstance())
                .commitNow()
        }
    }
}
