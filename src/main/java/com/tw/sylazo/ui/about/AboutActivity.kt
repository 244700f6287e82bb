/*
 * Hosts AboutFragment in the container of activity_about. The fragment is added only on a fresh
 * start, because after recreation the fragment manager restores the existing one, and commitNow
 * attaches it before onCreate returns.
 */
package com.tw.sylazo.ui.about

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    关于
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AboutFragment.newInstance())
                .commitNow()
        }
    }
}
