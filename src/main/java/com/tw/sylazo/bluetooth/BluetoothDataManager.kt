/*
 * Encodes commands for a Bluetooth LE watch as checksummed byte frames, writes them through the
 * GATT write characteristic that BluetoothConnectManager holds, and decodes the watch's replies in
 * receiveWatchData. That method dispatches on the first two bytes to parsers that store readings,
 * broadcast local intents or send follow-up frames. Command frames built here put a class byte and
 * a key byte first, the total length in byte 2, and an XOR checksum seeded with 0xFF over all
 * earlier bytes last. Watch faces are downloaded over HTTP and announced with sendWatch. They are
 * then streamed in 128-byte packets by a main-looper Handler over the index ranges the watch asks
 * for, while isBlockRuning pauses notification sending and failure counting. Notification text is
 * announced the same way and sent one chunk per acknowledged index.
 */
package com.tw.sylazo.bluetooth

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.ui.watchfacelist.WatchFaceBean
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Calendar
import kotlin.experimental.and
import kotlin.experimental.xor

/**
 * No field here is guarded by a lock; the send timer and the vibration loop read and write them on
 * the main looper, and receiveWatchData touches the same fields from whichever thread calls it.
 */
class BluetoothDataManager{

    /**
     * Set when a notification announcement goes out, and cleared both by the watch's 0x05 0x19
     * reply and by the time-set reply.
     */
    var isWaitNotifyInfoRsp = false
    companion object {
        /**
         * The synchronized lazy delegate runs its initializer once, on first access, even if
         * several threads race to read the instance.
         */
        val instance: BluetoothDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BluetoothDataManagerInitializer)
        /**
         * The property above already compiles to a JVM getter named getInstance, so this function
         * needs another JVM name to avoid a signature clash.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Non-null exactly while a watch-face image is held for sending: sendC08K01Watch refuses a new
     * image while it is set, and startTimer, both send helpers and on_rsp_clock_data return early
     * without it.
     */
    private var watchData: ByteArray? = null
    private var watchName: String = ""
    /**
     * Index of the next watch-face packet to send; startTimer advances it only after a write
     * reports success, so a failed write resends the same packet on the next tick.
     */
    private var currWatchPack: Short = 0
    /**
     * True from sendWatch until the watch reports success, saving, a full store or the end of the
     * range; while set, notification chunks are not sent and bleSendData does not count sends
     * toward a reconnect.
     */
    private var isBlockRuning = false
    /**
     * Set on every watch-face reply and cleared when a new range starts, so the 15-second watchdog
     * in on_rsp_clock_data can tell whether the watch answered since then.
     */
    private var isSendWatchRsp = false
    var vcount: Short = 0
    var watchPercent = 0
    /**
     * Packet range the watch last asked for. startTimer stops once currWatchPack reaches indexEnd,
     * so indexEnd itself is never sent by that run.
     */
    var indexStart: Short = 0
    var indexEnd: Short = 0
    /**
     * With the 3-byte packet header, each packet carries 128 − 3 = 125 bytes of image data.
     */
    var packLen = 128
    var watchHearderlen = 3
    private var startWatchPacktime: Long = 0
    /**
     * Total packet count of the current image, reported as the progress maximum in
     * send_image_progress broadcasts.
     */
    var pakenum: Short =0
    /**
     * Four ASCII characters from the time-set reply; handlerWatchData uses them as the folder name
     * when it builds the watch-face list URL.
     */
    var clockdir = ""
    var firmwareId = ""
    /**
     * Read from the time-set reply. A value of 5 or more sets the mask in the sendWatch header, 6
     * or more triggers delayConnectEdr, and exactly 5 adds firmware ID and preview size parsing.
     */
    var clientVer: Byte = 0
    var lcdwidth: Short = 0
    var lcdheight: Short =0
    var prewwidth: Short =0
    var prewheight: Short=0
    /**
     * These hold defaults until the first heart or motion frame overwrites them.
     */
    var heart = 72
    var dbp = 0
    var sbp = 0
    var xueyang = 97
    var step = 0
    var distance = 0
    var kcal = 0
    var totalMin = 0
    /**
     * Reset by any received frame and counted up by bleSendData; at 10 the connection is reset and
     * a reconnect is scheduled.
     */
    var sendFailTimes = 0
    var isTimeRsp = false
    /**
     * Milliseconds between watch-face packets; sendC08K01Watch puts it back to 50 for each new
     * image.
     */
    var sendGap = 50
    /**
     * UTF-16LE bytes of notifyContent, kept between chunks so each acknowledged index can be
     * sliced from it; set to null once an index points past the end.
     */
    var bNotifyContent: ByteArray? = null
    var notifyContent =""
    var notifyPkg =""
    /**
     * Text bytes per notification chunk; with the 4 framing bytes, a chunk frame is at most 124
     * bytes long.
     */
    var notifyPacklen =120
    private var watchFaces = ArrayList<WatchFaceBean>()

    /**
     * Bound to the main looper, so the packet timer, the vibration loop, the reconnect and the
     * watchdog all run on the main thread.
     */
    var handler = Handler(Looper.getMainLooper())

    var runnable = object:Runnable {
        override fun run() {
            // It reposts itself before sending, so packets go out every sendGap milliseconds until
            // startTimer removes the callback.
            handler.postDelayed(this, sendGap.toLong())
            startTimer()
        }
    }

    /**
     * Vibrates for one second and reposts itself every 1.5 seconds, so the phone keeps buzzing
     * until cancelVib runs.
     */
    var runnableVib = object :Runnable {
        override fun run() {
            val vibrator = AppHealthApplication.mInstance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(1000)
            handler.postDelayed(this, 1500)
        }
    }

    /**
     * removeCallbacks drops every pending post of the runnable, which ends the loop even if
     * several find-phone frames each started it.
     */
    fun cancelVib() {
        handler.removeCallbacks(runnableVib)
    }

    /**
     * Posted by bleSendData 100 ms after the connection state is reset for repeated sends without
     * a reply.
     */
    var runnableReconect: Runnable = ReconnectRunnable()

    var receiveMillis: Long = System.currentTimeMillis()
    /**
     * Timestamp of the last send counted toward sendFailTimes, so at most one failure is counted
     * per 100 ms.
     */
    var currentMillis: Long = System.currentTimeMillis()

    /**
     * Entry point for frames from the watch. Any frame proves the link works, and the first two
     * bytes pick the handler. Frames need at least two bytes, and branches that read data[3] or
     * data[4] need that many more.
     */
    fun receiveWatchData(data:ByteArray, len: Int) {
        sendFailTimes=0; //接收到手表的回复表明连接是好的，清零
        BluetoothConnectManager.instance.isConnectState = true
        Log.d("WatchBle", "on_recv:" + byte2hex(data) + "len=" + len)
        val c0 = data[0]
        val c1 = data[1]
        if (c0.toInt() == 0x08 && c1.toInt() == 0x01) {
            on_rsp_clock_info(data, len)
        } else if (c0.toInt() == 0x08 && c1.toInt() == 0x02) {
            on_rsp_clock_data(data, len)
        } else if (c0.toInt() == 0x01 && c1.toInt() == 0x00) {
            on_rsp_set_time(data, len)
            // After the watch answers the time setting, it is told to upload live motion data with
            // status 0x01 and a 0x1e, that is 30-second, interval.
            sendC03K09RealTimeData(0x01.toByte(), 0x1e.toByte())
        } else if (c0.toInt() == 0x01 && c1.toInt() == 0x02) {
            Log.d("WatchBle", "设置目标返回成功")
        } else if (c0.toInt() == 0x01 && c1.toInt() == 0x05) {
            Log.d("WatchBle", "设置久坐提醒返回成功")
        }  else if (c0.toInt() == 0x01 && c1.toInt() == 0x0c) {
            Log.d("WatchBle", "设置心率测试成功")
        } else if (c0.toInt() == 0x01 && c1.toInt() == 0x0d) { //手机寻找：手机震动
            Log.d("WatchBle", "Find phone,staus=" + data[3])
            // Status 0x01 starts the vibration loop after 2 seconds; any other status stops it.
            if (data[3] == 0x01.toByte()) {
                handler.postDelayed(runnableVib, 2000)
            } else {
                cancelVib()
            }
        } else if (c0.toInt() == 0x01 && c1.toInt() == 0x13) {
            Log.d("WatchBle", "设置抬腕唤醒开关成功")
        } else if (c0.toInt() == 0x01 && c1.toInt() == 0x1e) {
            Log.d("WatchBle", "找设备成功")
        } else if (c0.toInt() == 0x03 && c1.toInt() == 0x09) {
            Log.d("WatchBle", "设置上传 实时的运动数据 成功")
        } else if (c0.toInt() == 0x03 && c1.toInt() == 0x07) {
            Log.d("WatchBle", "设备解绑 成功")
        } else if (c0.toInt() == 0x03 && c1.toInt() == 0x12) {
            // The watch requests weather, so the last stored temperature and description are sent
            // back. An empty description makes updateWeatherData send code 0x00.
            val tempe = SPUtils.getInstance().getInt("weatherTemperature")
            val weatherPhenomenon: String = SPUtils.getInstance().getString("weatherPhenomenon")
            if(!TextUtils.isEmpty(weatherPhenomenon)){
                instance.updateWeatherData(tempe, weatherPhenomenon)
            }else{
                instance.updateWeatherData(tempe, "")
            }
        } else if (c0.toInt() == 0x04 && c1.toInt() == 0x03) { //通知回复/控制类按钮
            // Only button code 0x02 is acted on; the UI is asked through a local broadcast to take
            // a photo.
            if (data[3] == 0x02.toByte()) { //拍照
                LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
                        .sendBroadcast(Intent("takePhoto"))
            }
        }  else if (c0.toInt() == 0x05 && c1.toInt() == 0x19) {
            Log.d("WatchBle", "手表回复同步通知（1 可以发，其他异常）:" + data[3])
            isWaitNotifyInfoRsp = false;
            // Status 0x01 means the watch accepts the announced text, so chunk 0 goes out, unless
            // a watch-face transfer holds the link.
            if (data[3] == 0x01.toByte() && !isBlockRuning) {
                sendC05K1ANotify(0)
            }
        }else if (c0.toInt() == 0x05 && c1.toInt() == 0x1a) {
            // The watch acknowledges a chunk and names the next index in data[4]; sendC05K1ANotify
            // clears the text once that index is past the end.
            Log.d("WatchBle", "手表接收通知回复，下个包" + data[4])
            if (data[3] == 0x01.toByte()) {
                sendC05K1ANotify(data[4])
            }
        }else if (c0.toInt() == 0x06 && c1.toInt() == 0x06) {
            on_rsp_device_upload_motion_mode(data, len)
            LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
                    .sendBroadcast(Intent("motion_rsp"))
            // After a motion upload, live uploads are re-sent with status 0x00 in place of the
            // 0x01 used after the time reply.
            sendC03K09RealTimeData(0x00.toByte(), 0x1e.toByte())
        } else if (c0.toInt() == 0x06 && c1.toInt() == 0x01) {
            on_rsp_device_upload_heart(data, len)
            LocalBroadcastManager.getInstance(AppHealthApplication.mInstance)
                    .sendBroadcast(Intent("heart_rsp"))
            LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(Intent("data_oxygen_refresh")) // 心率帧即测量结果，结束测量
        }
    }

    /**
     * Handles the watch's answer to the sendWatch header. Codes 1 and 4 drop the image and end the
     * transfer; 2 and 6 only end the transfer. Code 5 changes nothing, and any other code starts
     * streaming from the index the watch gives.
     */
    fun on_rsp_clock_info(recv: ByteArray, len: Int) {
        var wtime: Short
        val result = recv[3]
        val ret = recv[4]
        val t1 = recv[5]
        // Little-endian 16-bit index; for example, bytes 0x05 0x01 give 0x0105 = 261.
        wtime = (ret.toInt() and 0xff or (t1.toInt() and 0xff shl 8)).toShort()
        isSendWatchRsp = true
        if (result.toInt() == 4) { //存储空间不足
            watchData = null
            isBlockRuning = false;
        } else if (result.toInt() == 2 || result.toInt() == 6) { //保存中
            isBlockRuning = false;
        } else if (result.toInt() == 1) { //成功
            watchData = null
            isBlockRuning = false;
        } else if (result.toInt() == 5) { //手表无应答
        } else {
            // startTimer still stops at the indexEnd left by the last on_rsp_clock_data, so this
            // run needs a range from that reply to send anything.
            currWatchPack = wtime
            sendC08K02WatchDataExt()
        }
    }

    //向手表连续发送某个时间段的数据
    fun sendC08K02WatchDataExt() {
        // Both send helpers only schedule the timer. Packets go out later, one per sendGap, on the
        // main looper.
        watchData ?: return
        watchPercent = 0
        handler.postDelayed(runnable, sendGap.toLong())
    }

    //index指定时单包发送，
    fun sendC08K02WatchDataByIndex() {
        watchData ?: return
        handler.postDelayed(runnable, sendGap.toLong())
    }

    /**
     * The watch replies with the next packet range it wants. Both indexes at 0xFFFF (−1) means the
     * image arrived; any other pair of negative values also ends the transfer, but without the 100
     * progress broadcast. A pair with mixed signs is ignored.
     */
    fun on_rsp_clock_data(recv: ByteArray, len: Int) {
        val result = recv[3]
        val ret = recv[4]
        watchData ?: return
        isSendWatchRsp = true
        // Bytes 3–4 and 5–6 are little-endian signed shorts, so 0x00 0x00 0x10 0x00 asks for
        // packets 0 up to, but not including, 16.
        indexStart = (result.toInt() and 0xff or (ret.toInt() and 0xff shl 8)).toShort()
        indexEnd = (recv[5].toInt() and 0xff or (recv[6].toInt() and 0xff shl 8)).toShort()
        Log.d("WatchBle", "手表回复下个批量包段:indexStart:" + indexStart + ",indexEnd=" + indexEnd)
        var intent = Intent("send_image_progress")
        // Progress is the start index of the requested range, measured against pakenum.
        intent.putExtra("send_progress", 1 * indexStart)
        intent.putExtra("send_progress_max", pakenum.toInt())
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(intent)
        if (indexStart < 0 && indexEnd < 0) { //0xFFFFFFFF 回复发送成功
            if (indexStart.toInt() == -1 && indexEnd.toInt() == -1) {//发送成功
                intent = Intent("send_image_progress")
                intent.putExtra("send_progress", 100)
                intent.putExtra("send_progress_max", pakenum)
                LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(intent)
            }
            cleanWatchSend()
            isBlockRuning = false;
        } else if (indexEnd >= 0 && indexStart >= 0) {
            currWatchPack = indexStart
            sendC08K02WatchDataByIndex()

            // Marks the range as unanswered so the watchdog below can report a stall.
            isSendWatchRsp = false;
            startWatchPacktime = System.currentTimeMillis()
            val mHandler = Handler(Looper.getMainLooper())
            // Fires 15 s later and reports −2 only if no reply came and the latest range began
            // over 5 s ago. If one range starts at t=0 and another at t=12 s, the first check at
            // t=15 s sees 3 s and stays quiet.
            mHandler.postDelayed(Runnable {
                if (watchData != null) {
                    if (!isSendWatchRsp &&
                            System.currentTimeMillis()-startWatchPacktime>5000) {
                        isSendWatchRsp =true
                        val intent = Intent("send_image_progress")
                        intent.putExtra("send_progress", -2)
                        intent.putExtra("send_progress_max", -2)
                        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(intent)
                    }
                }
            }, 15000)
        }
    }

    /**
     * Parses the time-set reply. Bytes 4–7 are the clock folder, byte 8 the version, 9–14 three
     * little-endian shorts; for version 5 only, bytes 15–20 are the firmware ID and 21–24 the
     * preview size. The frame must be long enough for the fields its version needs.
     */
    fun on_rsp_set_time(recv: ByteArray, len: Int) {
        val mac: ByteArray
        var ret = recv[3]
        mac = ByteArray(4)
        isWaitNotifyInfoRsp = false;
        mac[0] = recv[4]
        mac[1] = recv[5]
        mac[2] = recv[6]
        mac[3] = recv[7]
        try {
            clockdir = String(mac, Charset.forName("ascii"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        clientVer = recv[8]
        // The Byte is compared as a number, so any version from 6 to 127 delays the EDR
        // connection.
        if (clientVer >= 6) {
            BluetoothConnectManager.instance.delayConnectEdr()
        }
        val DriverSpace = (recv[9].toInt() and 0xff or (recv[10].toInt() and 0xff shl 8)).toShort()
        lcdwidth = (recv[11].toInt() and 0xff or (recv[12].toInt() and 0xff shl 8)).toShort()
        lcdheight = (recv[13].toInt() and 0xff or (recv[14].toInt() and 0xff shl 8)).toShort()
        isTimeRsp = true
        if (clientVer.toInt() == 0x05) {
            val fid = ByteArray(6)
            fid[0] = recv[15]
            fid[1] = recv[16]
            fid[2] = recv[17]
            fid[3] = recv[18]
            fid[4] = recv[19]
            fid[5] = recv[20]
            try {
                firmwareId = String(fid, Charset.forName("ascii"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            prewwidth = (recv[21].toInt() and 0xff or (recv[22].toInt() and 0xff shl 8)).toShort()
            prewheight = (recv[23].toInt() and 0xff or (recv[24].toInt() and 0xff shl 8)).toShort()
        }
        Log.d("WatchBle", "on_rsp_set_time,设置时间返回,ret=" + ret + ",ClientVer=" + clientVer + ",DriverSpace=" + DriverSpace + ",lcdWidth=" + lcdwidth + ",lcdHeight=" + lcdheight + ",clockdir=" + clockdir)
    }

    /**
     * Bytes 3–10 hold the report time and are read only into locals; bytes 11–18 are steps,
     * distance, calories and minutes, stored and then saved through DataManageHelper.
     */
    fun on_rsp_device_upload_motion_mode(recv: ByteArray, len: Int) {
        val week = recv[3]
        val year = recv[4]
        val month = recv[5]
        val day = recv[6]
        val hour = recv[7]
        val minute = recv[8]
        val second = recv[9]
        val dsnum = recv[10]
        // Each value passes through Short, so raw values from 0x8000 up come out negative.
        step = (recv[11].toInt() and 0xff or (recv[12].toInt() and 0xff shl 8)).toShort().toInt()
        distance = (recv[13].toInt() and 0xff or (recv[14].toInt() and 0xff shl 8)).toShort().toInt()
        kcal = (recv[15].toInt() and 0xff or (recv[16].toInt() and 0xff shl 8)).toShort().toInt()
        totalMin = (recv[17].toInt() and 0xff or (recv[18].toInt() and 0xff shl 8)).toShort().toInt()
        Log.d("WatchBle", "on_rsp_device_upload_motion_mode,今天运动数据更新:步数" + step + ",距离" + distance + ", 热量" + kcal + ", 时长分钟" + totalMin)
        DataManageHelper.getInstance().spMotionUtils.saveMotionData(step, kcal, distance, totalMin)
    }

    /**
     * Stores heart rate, both blood pressure bytes and oxygen, saves three of them, then
     * acknowledges with an 8-byte frame that echoes the watch's 32-bit timestamp.
     */
    fun on_rsp_device_upload_heart(recv: ByteArray, len: Int) {
        heart = recv[3].toInt() and 0xff
        dbp = recv[4].toInt() and 0xff
        sbp = recv[5].toInt() and 0xff
        xueyang = recv[6].toInt() and 0xff
        val tm = (recv[7].toInt() and 0xff) + (recv[8].toInt() and 0xff shl 8) + (recv[9].toInt() and 0xff shl 16) + (recv[10].toInt() shl 24) //时间戳，以阅读为主，意义不大
        Log.d("WatchBle", "on_rsp_device_upload_heart,接收:心率" + heart + ",血压" + dbp + "/" + sbp + ",血氧" + xueyang + "%")
        DataManageHelper.getInstance().spHealthUtils.saveHealthData(heart, dbp, xueyang)

        //回复手表应答
        val buf = ByteArray(8)
        // The length byte is set first because the checksum index below is read from it.
        buf[2] = buf.size.toByte()
        buf[0] = 0x06
        buf[1] = 0x01
        buf[3] = (tm and 0xff).toByte()
        buf[4] = (tm shr 8 and 0xff).toByte()
        buf[5] = (tm shr 16 and 0xff).toByte()
        buf[6] = (tm shr 24 and 0xff).toByte()
        var sum: Byte = 0xff.toByte()
        for (i in 0 until buf.size - 1) {
            sum = (sum xor buf[i]).toByte()
        }
        // The checksum covers bytes 0–6 and goes in byte 7, that is, length − 1.
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "on_rsp_device_upload_heart 回复 result : " + bleSendData(buf))
    }

    //通知手表准备同步通知内容
    fun sendC05K19NotifyInfo() {
        isWaitNotifyInfoRsp = true
        // UTF-16LE gives two bytes per character of the basic plane, so the text "Hi" becomes 4
        // bytes.
        bNotifyContent = notifyContent.toByteArray(charset("UTF-16LE"))

        val buf = ByteArray(13)
        var totalbytes = (bNotifyContent!!.size).toShort()
        // Ceiling division by 120: 250 bytes gives 2 with remainder 10, so 3 chunks.
        var pakenum = (totalbytes / notifyPacklen).toShort()
        if (totalbytes % notifyPacklen != 0) {
            pakenum ++
        }

        Log.d("WatchBle", "sendC05K19Notify,pakenum=" + pakenum + ",totalbytes=" + totalbytes)
        buf[0] = 0x05.toByte()
        buf[1] = 0x19.toByte()
        buf[2] = buf.size.toByte()
        buf[3] = pakenum.toByte()
        buf[4] = (pakenum.toInt() shr 8).toByte()
        buf[5] = totalbytes.toByte()
        buf[6] = (totalbytes.toInt() shr 8).toByte()

        // The first matching name wins, so a package matching both an earlier and a later test
        // gets the earlier code; the last two tests reuse codes 1 and 2.
        if (notifyPkg.contains("Facebook") || notifyPkg.contains("facebook") || notifyPkg.contains("FaceBook")) {
            buf[11] = 0x01.toByte()
        } else if (notifyPkg.contains("Twitter") || notifyPkg.contains("twitter")) {
            buf[11] = 0x02.toByte()
        } else if (notifyPkg.contains("Whatsapp") || notifyPkg.contains("whatsapp") || notifyPkg.contains("WhatsApp")) {
            buf[11] = 0x03.toByte()
        } else if (notifyPkg.contains("kakao") || notifyPkg.contains("Kakao") || notifyPkg.contains("KaKao")) {
            buf[11] = 0x04.toByte()
        } else if (notifyPkg.contains("mobileqq")) {
            buf[11] = 0x01.toByte()
        } else if (notifyPkg.contains("tencent.mm")) {
            buf[11] = 0x02.toByte()
        } else {
            buf[11] = 0x00.toByte()
        }

        // The length byte is 13, so bytes 0–11 are XORed into byte 12.
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (buf[2] - 1)) {
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC05K19NotifyInfo result : " + bleSendData(buf))
    }

    //按包序号发送通知内容
    fun sendC05K1ANotify(index: Byte) {
        bNotifyContent ?: return
        if (isBlockRuning) {
            return
        }
        // index is a Byte, so it is widened to Int before multiplying by 120.
        val offset = index * notifyPacklen
        val haslen = bNotifyContent!!.size - offset
        if (haslen <= 0) {
            bNotifyContent = null
            return
        }
        Log.d("WatchBle", "sendC05K20Notify,offset=" + offset + ",haslen=" + haslen)
        val packlen = if (haslen >= notifyPacklen) notifyPacklen else haslen
        val buf = ByteArray(4 + packlen)
        // The text lands at byte 3, leaving one byte after it for the checksum.
        System.arraycopy(bNotifyContent, offset, buf, 3, packlen)
        buf[0] = 0x05.toByte()
        buf[1] = 0x1a.toByte()
        buf[2] = (4 + packlen).toByte()
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (buf[2] - 1)) {
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC05K1ANotify result : " + bleSendData(buf))
    }

    //设置用户数据：步数，卡路里，里程目标,时长,sleep设置睡眠模式（0x00：正常模式；0x01：短睡眠；0x02：中睡眠；0x03：长睡眠）
    fun sendC01K02Goal(sleep: Byte, step: Short, kcal: Short, dis: Short, min: Short) {
        val buf = ByteArray(13)
        Log.d("WatchBle", "设置目标:sleep=" + sleep + ",step=" + step + ",kcal=" + kcal + ",dis=" + dis + ",min=" + min)
        buf[2] = buf.size.toByte()
        buf[3] = (step and 0xff).toByte()
        buf[4] = (step.toInt() shr 8 and 0xff).toByte()
        buf[5] = (kcal and 0xff).toByte()
        buf[6] = (kcal.toInt() shr 8 and 0xff).toByte()
        buf[7] = (dis and 0xff).toByte()
        buf[8] = (dis.toInt() shr 8 and 0xff).toByte()
        buf[9] = (min and 0xff).toByte()
        buf[10] = (min.toInt() shr 8 and 0xff).toByte()
        buf[11] = sleep
        buf[0] = 0x01
        buf[1] = 0x02
        var sum: Byte = 0xff.toByte()
        // Stops before the last byte, so bytes 0–11 make the checksum stored in byte 12.
        for (i in buf.indices) {
            if (i == buf.size - 1) {
                break
            }
            sum = (sum xor buf[i]).toByte()
        }
        buf[12] = sum
        Log.d("WatchBle", "sendC01K02Goal result : " + bleSendData(buf))
    }

    //设置久坐提醒
    fun sendC01K05LongSite(onoff: Boolean) {
        val buf = ByteArray(5)
        Log.d("WatchBle", "久坐提醒开关:onoff=$onoff")
        buf[2] = buf.size.toByte()
        if (onoff) {
            buf[3] = 0x01.toByte()
        } else {
            buf[3] = 0x00.toByte()
        }

        buf[0] = 0x01
        buf[1] = 0x05
        var sum: Byte = 0xff.toByte()
        for (i in buf.indices) {
            if (i == buf.size - 1) {
                break
            }
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC01K05LongSite result : " + bleSendData(buf))
    }

    //设置心率测量开关及间隔
    fun sendC01K0CHeartMeasure(on: Boolean, gap: Byte) {
        val buf = ByteArray(6)
        Log.d("WatchBle", "心率测量开关:onoff=" + on + ",间隔秒=" + gap)
        buf[2] = buf.size.toByte()
        if (on) {
            buf[3] = 0x01.toByte()
        } else {
            buf[3] = 0x00.toByte()
        }
        buf[4] = gap
        buf[0] = 0x01
        buf[1] = 0x0c
        var sum: Byte = 0xff.toByte()
        for (i in buf.indices) {
            if (i == buf.size - 1) {
                break
            }
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC01K0CHeartMeasure result : " + bleSendData(buf))
    }

    //抬腕唤醒开关
    fun sendC01K13MotionLight(onoff: Boolean) {
        val buf = ByteArray(5)
        Log.d("WatchBle", "抬腕唤醒开关:onoff=$onoff")
        buf[2] = buf.size.toByte()
        if (onoff) {
            buf[3] = 0x01.toByte()
        } else {
            buf[3] = 0x00.toByte()
        }
        buf[0] = 0x01
        buf[1] = 0x13
        var sum: Byte = 0xff.toByte()
        for (i in buf.indices) {
            if (i == buf.size - 1) {
                break
            }
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC01K13MotionLight result : " + bleSendData(buf))
    }

    /**
     * Same layout as the sitting reminder, with key 0x1e; the watch answers with 0x01 0x1e.
     */
    fun sendC01K1EFindDevice(onoff: Boolean) {
        val buf = ByteArray(5)
        Log.d("WatchBle", "找设备:onoff=$onoff")
        buf[2] = buf.size.toByte()
        if (onoff) {
            buf[3] = 0x01.toByte()
        } else {
            buf[3] = 0x00.toByte()
        }
        buf[0] = 0x01
        buf[1] = 0x1e
        var sum: Byte = 0xff.toByte()
        for (i in buf.indices) {
            if (i == buf.size - 1) {
                break
            }
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC01K1EFindDevice result : " + bleSendData(buf))
    }

    //设置设备端上传实时运动数据的开关与间隔
    fun sendC03K09RealTimeData(status: Byte, interval: Byte) {
        val buf = ByteArray(7)
        Log.d("WatchBle", "指示设备端间隔" + interval + "秒 上传一次实时的运动数据,开关" + status)
        buf[2] = buf.size.toByte()
        buf[3] = status
        buf[4] = 0x06
        buf[5] = interval
        buf[0] = 0x03
        buf[1] = 0x09
        var sum: Byte = 0xff.toByte()
        for (i in buf.indices) {
            if (i == buf.size - 1) {
                break
            }
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendC03K09RealTimeData result : " + bleSendData(buf))
    }

    /**
     * Deletes a watch face by name: the name's UTF-8 bytes follow the 3-byte header and the
     * checksum ends the frame. The frame is sized from the character count, which matches the byte
     * count only for single-byte characters.
     */
    fun delWatch(name: String) {
        val buf = ByteArray(4 + name.length)
        buf[2] = (4 + name.length).toByte()
        Log.d("WatchBle", "删除表盘:$name")

        // Below KITKAT the name bytes are left as zeros and only the header and checksum are
        // filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val names = name.toByteArray(StandardCharsets.UTF_8)
            System.arraycopy(names, 0, buf, 3, name.length)
        }
        buf[0] = 0x08
        buf[1] = 0x09
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (buf[2] - 1)) {
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "delWatch result : " + bleSendData(buf))
    }

    /**
     * Sends local time: year little-endian in bytes 3–4, then month, day, 24-hour hour, minute and
     * second; bytes 10–12 are fixed values.
     */
    fun sendC01K00Time() {
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR].toShort()
        // Calendar.MONTH counts from 0, so January is sent as 1.
        val month = now[Calendar.MONTH] + 1
        val day = now[Calendar.DATE]
        val hour = now[Calendar.HOUR_OF_DAY]
        val minute = now[Calendar.MINUTE]
        val second = now[Calendar.SECOND]
        val buf = ByteArray(14)
        buf[0] = 0x01
        buf[1] = 0x00
        buf[2] = buf.size.toByte()
        buf[3] = (year and 0xff).toByte()
        buf[4] = (year.toInt() shr 8 and 0xff).toByte()
        buf[5] = month.toByte()
        buf[6] = day.toByte()
        buf[7] = hour.toByte()
        buf[8] = minute.toByte()
        buf[9] = second.toByte()
        buf[10] = 60.toByte()
        buf[11] = 0xaa.toByte()
        buf[12] = 0x00.toByte()
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (buf[2] - 1)) {
            sum = (sum xor buf[i]).toByte()
        }
        buf[13] = sum
        Log.d("WatchBle", "sendC01K00Time result : " + bleSendData(buf))
    }
    //解绑
    fun send_unbind_device() {
        val buf = ByteArray(5)
        buf[2] = buf.size.toByte()
        Log.d("WatchBle", "解绑设备")
        buf[3] = 0x00
        buf[0] = 0x03
        buf[1] = 0x07
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (buf[2] - 1)) {
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "delWatch result : " + bleSendData(buf))
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(Intent("data_unbind_device_refresh"))
        SPUtils.getInstance().put("bleAddress", "")
        BluetoothConnectManager.instance.resetBluetoothConnectState()
    }

    /**
     * Announces an image: bytes 3–4 packet count, 5–8 size, 9–10 a 16-bit check over the image,
     * 49–50 the mask and 51 onward the name, with the checksum last. The watch's 0x08 0x01 reply
     * reaches on_rsp_clock_info. watchData must be set first.
     */
    fun sendWatch() {
        isBlockRuning = true
        isSendWatchRsp = false
        watchPercent = 0
        // The length byte holds name length + 52, so the total must stay below 128 for the
        // checksum loop and index to be positive.
        val data = ByteArray(watchName.length + 48 + 4)
        var shortWatchCRC: Short = 0xffff.toShort() //防止越界丢失符号位
        data[2] = (watchName.length + 48 + 4).toByte()
        // 125 payload bytes per packet: 1000 bytes give 8 packets, and 1001 give 9.
        pakenum = (watchData!!.size / (packLen - watchHearderlen)).toShort()
        if (watchData!!.size % (packLen - watchHearderlen) != 0) {
            pakenum ++
        }

        // A 16-bit CRC-style value seeded with 0xFFFF is updated byte by byte with shifts and
        // XORs; it is kept in a Short, and each step masks back to 16 bits.
        for (i in watchData!!.indices) {
            var x: Short = shortWatchCRC.toInt().shl(8).toShort()
            var y = (shortWatchCRC.toInt().shr(8) and 0xff).toShort()
            x = (x.toInt() or y.toInt()).toShort()
            x = (x.toInt() xor (watchData!![i].toInt() and 0xff)).toShort()
            y = (x.toInt() and 0xff).toShort()
            y = (y.toInt() shr 4).toShort()
            x = (x.toInt() xor y.toInt()).toShort()
            y = (x.toInt() shl 8).toShort()
            y = (y.toInt() shl 4).toShort()
            shortWatchCRC = (x.toInt() xor y.toInt()).toShort()
            y = (shortWatchCRC.toInt() and 0xff).toShort()
            y = (y.toInt() shl 4).toShort()
            y = (y.toInt() shl 1).toShort()
            shortWatchCRC = (shortWatchCRC.toInt() xor y.toInt()).toShort()
        }
        Log.d("WatchBle", "发送表盘信息,pakenum=" + pakenum + ",totalbytes=" + watchData!!.size)
        // All counts are little-endian; a 1000-byte image gives size bytes 0xE8 0x03 0x00 0x00.
        data[3] = (pakenum.toInt() and 0xff).toByte()
        data[4] = (pakenum.toInt() shr 8 and 0xff).toByte()
        data[5] = (watchData!!.size and 0xff).toByte()
        data[6] = (watchData!!.size shr 8 and 0xff).toByte()
        data[7] = (watchData!!.size shr 16 and 0xff).toByte()
        data[8] = (watchData!!.size shr 24 and 0xff).toByte()
        data[9] = (shortWatchCRC.toInt() and 0xff).toByte()
        data[10] = (shortWatchCRC.toInt() shr 8 and 0xff).toByte()
        data[11] = 0x00.toByte()
        data[12] = 0x00.toByte()
        data[13] = 0x00.toByte()
        data[14] = 0x00.toByte()
        data[15] = 0x00.toByte()
        data[16] = 0x00.toByte()
        data[17] = 0x00.toByte()
        data[18] = 0x00.toByte()
        data[19] = 0x00.toByte()
        data[20] = 0x00.toByte()
        data[21] = 0x00.toByte()
        data[22] = 0x00.toByte()
        data[23] = 0x00.toByte()
        data[24] = 0x00.toByte()
        data[25] = 0x00.toByte()
        data[26] = 0x00.toByte()
        data[27] = 0x00.toByte()
        data[28] = 0x00.toByte()
        data[29] = 0x00.toByte()
        data[30] = 0x00.toByte()
        data[31] = 0x00.toByte()
        data[32] = 0x00.toByte()
        data[33] = 0x00.toByte()
        data[34] = 0x00.toByte()
        data[35] = 0x00.toByte()
        data[36] = 0x00.toByte()
        data[37] = 0x00.toByte()
        data[38] = 0x00.toByte()
        data[39] = 0x00.toByte()
        data[40] = 0x00.toByte()
        data[41] = 0x00.toByte()
        data[42] = 0x00.toByte()
        data[43] = 0x00.toByte()
        data[44] = 0x00.toByte()
        data[45] = 0x00.toByte()
        data[46] = 0x00.toByte()
        data[47] = 0x00.toByte()
        data[48] = 0x00.toByte()
        // The mask is 1 only for watches reporting version 5 or higher.
        var v = if (instance.clientVer >= 5) 1 else 0
        data[49] = (v and 0xff).toByte() //Vmask
        data[50] = (v shr 8 and 0xff).toByte()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val names = watchName.toByteArray(StandardCharsets.UTF_8)
            // The name is copied by character count, as in delWatch.
            System.arraycopy(names, 0, data, 51, watchName.length)
        }

        data[0] = 0x08
        data[1] = 0x01
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (data[2] - 1)) {
            sum = (sum xor data[i]).toByte()
        }
        data[data[2] - 1] = sum
        Log.d("WatchBle", "sendWatch result : " + bleSendData(data))
    }

    /**
     * Drops the image and name only. It leaves the timer and isBlockRuning alone, so callers stop
     * those themselves.
     */
    fun cleanWatchSend() {
        Log.d("WatchBle", "清除表盘发送")
        watchData =null
        watchName = ""
        isSendWatchRsp = false
    }

    //定时发送表盘数据包，直到indexEnd
    fun startTimer() {
        watchData ?: return
        if (currWatchPack >= indexEnd) {
            handler.removeCallbacks(runnable)
            return
        }
        // Packet 8 of a 1001-byte image starts at 8 × 125 = 1000, leaving 1 byte, so the packet is
        // 4 bytes long.
        var tmppos = currWatchPack * (packLen - watchHearderlen)
        var hasLen = watchData!!.size - tmppos
        Log.d("WatchBle", "haslen$hasLen")
        if (hasLen > 0) {
            if (hasLen >= packLen - watchHearderlen) {
                hasLen = packLen - watchHearderlen
            }
            val data = ByteArray(hasLen + watchHearderlen)
            data[0] = (currWatchPack and 0xff).toByte()
            data[1] = (currWatchPack.toInt() shr 8 and 0xff).toByte()
            System.arraycopy(watchData, tmppos, data, watchHearderlen, hasLen)
            // Unlike command frames, this checksum starts at 0 and skips its own slot in byte 2.
            var sum: Byte = 0.toByte()
            sum = (sum xor data[0]).toByte()
            sum = (sum xor data[1]).toByte()
            for (i in 3 until data.size) {
                sum = (sum xor data[i]).toByte()
            }
            data[2] = sum //校验位
            Log.d("WatchBle", "表盘数据index=$currWatchPack")
            val ret = bleSendData(data)
            Log.d("WatchBle", "startTimer send data result : $ret")
            if (ret) {
                currWatchPack ++
            }
            // Counts ticks, not bytes, and stops at 20.
            watchPercent ++
            if (watchPercent > 20) {
                watchPercent = 20
            }
        } else {
            Log.d("WatchBle", "表盘数据发送完毕!")
            handler.removeCallbacks(runnable)
            // Runs when the index passes the data end before indexEnd is reached.
            watchPercent += (currWatchPack % 20).toInt()
        }
    }

    /**
     * Writes one frame and returns whether the GATT write was accepted. It returns false while
     * disconnected, except for the 0x01 0x00 time frame, and returns false when the send count
     * hits 10, in which case it resets the link and schedules a reconnect.
     */
    fun bleSendData(data: ByteArray): Boolean {
        Log.d("WatchBle", "bleSendData connect state:" + BluetoothConnectManager.instance.getBluetoothConnectState()+",sendFailTimes:"+sendFailTimes)

        if ((!BluetoothConnectManager.instance.getBluetoothConnectState()) &&
                (data[0] != 0x01.toByte() || data[1] != 0x00.toByte())) {
            return false
        }
        // Outside a watch-face transfer, each send at least 100 ms after the last counted one adds
        // a failure. Only an incoming frame resets the count, so ten such sends without any reply
        // trigger a reconnect.
        if (!isBlockRuning) {
            val now = System.currentTimeMillis()
            if (now - currentMillis >= 100) {
                sendFailTimes++
                currentMillis = now
            }
        }
        if (sendFailTimes >= 10) { //连续10次错误就重连
            BluetoothConnectManager.instance.resetBluetoothConnectState()
            sendFailTimes = 0
            handler.postDelayed(runnableReconect, 100)
            return false
        }

        val gattCharacteristic = BluetoothConnectManager.instance.getBluetoothGattCharacteristicWrite()
        // The characteristic value is set only from JELLY_BEAN_MR2 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Log.d("WatchBle", "bleSendData:" + byte2hex(data) + "len=" + data.size)

            if (gattCharacteristic != null) {
                gattCharacteristic.value = data
            }
        }
        var mGatt = BluetoothConnectManager.instance.getBluetoothGatt()
        // A missing GATT connection reads as a failed send.
        return mGatt != null && mGatt.writeCharacteristic(gattCharacteristic)
    }

    /**
     * Blocking GET with a 30-second connect timeout. It returns the whole body for HTTP 200, and
     * null for other codes, read errors or URL and protocol errors. Android forbids network calls
     * on the main thread, so callers must run elsewhere.
     */
    fun httpDown(path: String): ByteArray? {
        try {
            val url = URL(path)
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 30000
            conn.doInput = true
            conn.doOutput = false
            conn.requestMethod = "GET"
            conn.setRequestProperty("Charset", "utf-8")
            conn.connect()
            // Non-200 responses fall through to disconnect and return null.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val `is` = conn.inputStream// 获取流
                val total = conn.contentLength//此处可在文件下载过程中显示实时进度条用到
                val bfi = BufferedInputStream(`is`)
                val bytearr = ByteArray(1024)
                val baos = ByteArrayOutputStream()
                try {//超时后报错
                    while (true) {
                        val read = bfi.read(bytearr)
                        // read returns −1 at end of stream, and only then is the buffered body
                        // returned.
                        if (-1 == read) {
                            bfi.close()
                            return baos.toByteArray()
                        }
                        baos.write(bytearr, 0, read)
                    }
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                    Log.d("WatchBle", "bfi.read SocketTimeoutException:$e")
                } catch (e: SocketException) {
                    e.printStackTrace()
                    Log.d("WatchBle", "bfi.read SocketException:$e")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.d("WatchBle", "bfi.read IOException:$e")
                }
                // After a read error, the streams are closed and null is returned, so partial data
                // is never used.
                `is`.close()
                bfi.close()
                return null
            }
            conn.disconnect()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            Log.d("WatchBle", "httpDown MalformedURLException:$e")
        } catch (e: ProtocolException) {
            e.printStackTrace()
            Log.d("WatchBle", "httpDown ProtocolException:$e")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("WatchBle", "httpDown IOException:$e")
        }

        return null
    }

    /**
     * Formats bytes for the log, for example 0x01 and 0xAB as "0x01,0xab,", with a trailing comma.
     */
    fun byte2hex(bytes: ByteArray): String {
        val buffer = StringBuilder()
        for (i in bytes.indices) {
            val aByte = bytes[i]
            var str = Integer.toHexString(aByte.toInt() and 0xFF)
            if (str.length == 1) {
                str = "0$str"
            }
            buffer.append("0x").append(str).append(",")
        }
        return buffer.toString()
    }

    /**
     * Downloads an image and starts sending it. A failed download broadcasts progress −1, and a
     * transfer already running makes sendC08K01Watch drop the new image silently.
     */
    fun loadWatchData(wdata: String, watchName: String) {
        val data = httpDown(wdata)
        if (data == null) {
            Log.d("WatchBle", "请求表盘数据失败")
            val intent = Intent("send_image_progress")
            intent.putExtra("send_progress", -1)
            intent.putExtra("send_progress_max", -1)
            LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).sendBroadcast(intent)
            return
        }
        sendC08K01Watch(data, watchName)
    }

    /**
     * Returns false and changes nothing while another image is held. Otherwise it stores the image
     * and sends the header frame.
     */
    fun sendC08K01Watch(img: ByteArray, name: String): Boolean {
        if (watchData != null) {
            return false
        }
        watchData = img
        watchName = name
        sendGap = 50 //默认50
        sendWatch()
        return true
    }

    /**
     * Downloads the list only while it is empty, so a failed download is retried on the next read
     * and blocks the calling thread each time.
     */
    val watchFaceDatas: ArrayList<WatchFaceBean>
        get() {
            if (watchFaces.isEmpty()) {
                handlerWatchData()
            }
            return watchFaces
        }

    /**
     * Fetches the directory listing for clockdir and adds one WatchFaceBean per folder link to
     * watchFaces. The list is cleared only after a download succeeds, so a failure keeps the old
     * entries.
     */
    fun handlerWatchData() {
        val server = SPUtils.getInstance().getString("watchFaceUrl", "http://watchfaces.example")
        val url = "$server/ClockJL/$clockdir"
        Log.d("WatchBle", "正在网络请求表盘列表,$url")
        val data = httpDown(url)
        if (data == null) {
            Log.d("WatchBle", "请求表盘列表失败")
            return
        }
        Log.d("WatchBle", "请求表盘列表成功，待解释并做UI显示")
        // String(ByteArray) decodes with the platform default charset, which is UTF-8 on Android.
        val body = String(data)
        watchFaces.clear()
        try {
            var begin = 0
            var href1: String
            var begin1 = 0
            var end1 = 0
            var linkpos1 = 0

            // 在目录列表页面中逐个查找子目录链接
            linkpos1 = body.indexOf("alt=\"[DIR]\"></td><td><a href=\"", begin)
            while (linkpos1 != -1) {
                // 30 is the length of the marker string, so begin1 points at the first character
                // of the folder name.
                begin1 = linkpos1 + 30
                end1 = body.indexOf("/", begin1)
                if (end1 == -1) {
                    break
                }
                href1 = body.substring(begin1, end1)
                // A folder "12/" gives the name "12", the preview "…/12/p.jpg" and the download
                // "…/12/watch12".
                var img = "$server/ClockJL/$clockdir/$href1/p.jpg"
                val link = "$server/ClockJL/$clockdir/$href1/watch$href1"
                val watchFaceBean = WatchFaceBean(href1, img, link)
                watchFaces.add(watchFaceBean)
                Log.d("WatchBle", "预览地址:$img")
                linkpos1 = body.indexOf("alt=\"[DIR]\"></td><td><a href=\"", end1)
            }
        } catch (e: StringIndexOutOfBoundsException) {
            Log.d("WatchBle", "解释完成 or StringIndexOutOfBoundsException:$e")
        }

    }

    /**
     * Sends temperature and a weather code in 0x03 0x12; the code is 3 for snow, 1 for rain, 2 for
     * clouds and 0 otherwise.
     */
    fun updateWeatherData(temperature: Int, weatherType: String) {
        val buf = ByteArray(6)
        buf[0] = 0x03.toByte()
        buf[1] = 0x12.toByte()
        buf[2] = buf.size.toByte()
        // Stored as one signed byte, so only −128 to 127 are sent as given.
        buf[3] = temperature.toByte()
        // Snow is tested first, so a text naming both rain and snow, such as 雨夹雪, is sent as code
        // 0x03.
        if (weatherType.indexOf("雪") >= 0 || weatherType.indexOf("snow") >= 0) {
            buf[4] = 0x03.toByte()
        } else if (weatherType.indexOf("雨") >= 0 || weatherType.indexOf("rain") >= 0) {
            buf[4] = 0x01.toByte()
        } else if (weatherType.indexOf("云") >= 0 || weatherType.indexOf("阴") >= 0 || weatherType.indexOf("cloud") >= 0 || weatherType.indexOf("cloudy") >= 0) {
            buf[4] = 0x02.toByte()
        } else {
            buf[4] = 0x00.toByte()
        }
        var sum: Byte = 0xff.toByte()
        for (i in 0 until (buf[2] - 1)) {
            sum = (sum xor buf[i]).toByte()
        }
        buf[buf[2] - 1] = sum
        Log.d("WatchBle", "sendWatch weather result : " + bleSendData(buf))
    }


}
