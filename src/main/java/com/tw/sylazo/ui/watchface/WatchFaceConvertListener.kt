/*
 * Handles bitmap-conversion callbacks: on success it loads the converted image bytes through the
 * fragment and sends them with the watch-face name over Bluetooth on a new thread. Both values are
 * read from shared AtomicReferences when conversion stops.
 */
package com.tw.sylazo.ui.watchface

import android.net.Uri
import android.util.Log
import com.jieli.bmp_convert.OnConvertListener
import com.tw.sylazo.bluetooth.BluetoothDataManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class WatchFaceConvertListener(
    private val fragment: WatchFaceFragment,
    private val outpath: AtomicReference<String?>,
    private val name: AtomicReference<String?>
) : OnConvertListener {

    override fun onStart(path: String) {
        Log.d("WatchBle", "bmpConvert,onStart,path:$path")
    }

    override fun onStop(result: Boolean, output: String) {
        Log.d("WatchBle", "bmpConvert,onStop,result:$result,outpath$output")
        if (result) {
            var imageData: ByteArray? = null
            // The file comes from outpath, not from the callback's output argument, which is only
            // logged.
            val uri = Uri.fromFile(File(outpath.get()))
            imageData = fragment.getLocalImage(uri)
            // A null image sends nothing and logs nothing.
            if (null != imageData) {
                // 在子线程中发送表盘图片数据
                Thread {
                    // A null name is sent as an empty string.
                    BluetoothDataManager.getInstance()
                        .sendC08K01Watch(imageData, name.get().orEmpty())
                }.start()
            }
        } else {
            Log.d("WatchFaceFragment", "生成表盘图片数据失败")
        }
    }
}
