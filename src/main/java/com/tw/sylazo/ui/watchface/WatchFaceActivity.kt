/*
 * Shows WatchFaceFragment inside the activity's container view.
 */
package com.tw.sylazo.ui.watchface

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tw.sylazo.R

class WatchFaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_face)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WatchFaceFragment())
                .commitNow()
        }
    }

}
