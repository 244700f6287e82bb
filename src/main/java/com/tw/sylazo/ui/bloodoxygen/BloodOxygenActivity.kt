/*
 * Hosts the blood oxygen screen by placing BloodOxygenFragment into the container view.
 */
package com.tw.sylazo.ui.bloodoxygen

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tw.sylazo.R

/**
 *
 * @Description:    血氧
 */
class BloodOxygenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_oxygen)
        // Adds the fragment only on first creation, since after recreation the restored fragment
        // would otherwise be duplicated; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BloodOxygenFragment.newInstance())
                .commitNow()
        }
    }
}
