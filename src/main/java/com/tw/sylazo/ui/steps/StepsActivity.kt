/*
 * Places StepsFragment in the container of activity_steps. On recreation the fragment manager
 * restores the old fragment, so the synchronous commitNow transaction runs only on a fresh start.
 */
package com.tw.sylazo.ui.steps

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    步数
 */
class StepsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_steps)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, StepsFragment.newInstance())
                .commitNow()
        }
    }
}
