/*
 * Shows PersonInfoFragment in the container of activity_person_info, adding it only on a fresh
 * start, since after recreation the manager restores the existing fragment; commitNow attaches it
 * before onCreate returns.
 */
package com.tw.sylazo.ui.person

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    个人信息
 */
class PersonInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_info)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PersonInfoFragment.newInstance())
                .commitNow()
        }
    }
}
