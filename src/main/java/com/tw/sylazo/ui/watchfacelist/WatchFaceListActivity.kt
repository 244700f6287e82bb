/*
 * Hosts WatchFaceListFragment in the container layout and sets the screen title.
 */
package com.tw.sylazo.ui.watchfacelist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tw.sylazo.R

class WatchFaceListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_face_list)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WatchFaceListFragment.newInstance())
                .commitNow()
        }

        delegate.setTitle("表盘")

    }

}
