/*
 * Puts CaloriesFragment into the container view of activity_calories. commitNow runs the
 * transaction synchronously, and skipping it when state is restored keeps the restored fragment
 * from being replaced by a new one.
 */
package com.tw.sylazo.ui.calories

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    卡路里
 */
class CaloriesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calories)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CaloriesFragment.newInstance())
                .commitNow()
        }
    }
}
