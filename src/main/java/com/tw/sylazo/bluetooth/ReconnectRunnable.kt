/*
 * Runnable that calls MainActivity.reqAuthAndScanDevice each time it runs.
 */
package com.tw.sylazo.bluetooth

import com.tw.sylazo.MainActivity

/*
* 重新连接Runnable
* */
class ReconnectRunnable internal constructor() : Runnable {
    override fun run() {
        MainActivity.mInstance.reqAuthAndScanDevice()
    }
}
