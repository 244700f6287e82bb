/*
 * Hosts one DailyGoalsDetailFragment in the R.id.container view and turns on the action bar's up
 * arrow. The fragment is added synchronously, and only on a fresh start.
 */
package com.tw.sylazo.ui.dailygoals

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tw.sylazo.R
import com.tw.sylazo.databinding.ActivityDailyGoalsDetailBinding

class DailyGoalsDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDailyGoalsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyGoalsDetailBinding.inflate(layoutInflater)
        val actionBar=supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, DailyGoalsDetailFragment.newInstance())
                    .commitNow()
        }
    }
}
