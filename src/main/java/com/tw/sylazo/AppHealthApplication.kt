/*
 * Publishes the running Application in a static lateinit field at onCreate, and reading it before
 * then throws.
 */
package com.tw.sylazo

import android.app.Application

class AppHealthApplication : Application() {
    companion object {
        lateinit var mInstance: AppHealthApplication
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }
}
