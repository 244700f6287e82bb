/*
 * Receives broadcasts and, after a 100 ms delay on the main looper, turns a "takePhoto" action
 * into a permission request on the owning HomeFragment.
 */
package com.tw.sylazo.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

class TakePhotoBroadcastReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {
    /**
     * Starts at 0, so the first request passes the one-second check; each receiver instance keeps
     * its own value.
     */
    var lastTakePhotoMs:Long = 0
    override fun onReceive(context: Context?, intent: Intent?) {

        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            if (intent?.action == "takePhoto") {
                val current = System.currentTimeMillis()
                // Ignore repeated requests within one second
                if (current - lastTakePhotoMs > 1000) {
                    lastTakePhotoMs = current
                    fragment.requestPermissions(fragment.permissions, 1000)
                }
            }
        }, 100)
    }
}
