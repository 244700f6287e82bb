/*
 * Shows GoalSettingFragment in the container of activity_goal_setting. When savedInstanceState is
 * non-null, the fragment the manager restored, with its state, is kept instead of being replaced.
 */
package com.tw.sylazo.ui.goalsetting

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    目标设置
 */
class GoalSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goal_setting)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, GoalSettingFragment.newInstance())
                .commitNow()
        }
    }
}
