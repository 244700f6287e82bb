/*
 * Robolectric tests of the watch face flow: listing the faces WatchFaceServer serves, sending a
 * listed face or the user's own picture over a shadowed Bluetooth GATT link, cropping a chosen
 * picture, and failures that must send nothing. Before each test, connectWatch connects
 * BluetoothConnectManager to a device whose GATT offers service ae3a. It then records every
 * characteristic write in frames and every send_image_progress broadcast in progress, feeds in the
 * watch's time answer and clears frames. watch builds incoming frames and hands them to
 * BluetoothDataManager. announce and crc16 rebuild the opening frame the app has to write, so the
 * tests compare exact bytes.
 */
package com.tw.sylazo.watchface

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothConnectManager
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.stub.WatchFaceServer
import com.tw.sylazo.ui.watchface.WatchFaceActivity
import com.tw.sylazo.ui.watchfacelist.WatchFaceBean
import com.tw.sylazo.ui.watchfacelist.WatchFaceListActivity
import com.tw.sylazo.ui.watchfacelist.WatchFaceListAdapter
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WatchFaceTest {
    companion object {
        /**
         * WatchFaceServer serves this directory once for the whole class. folder is the W240
         * subfolder that the time answer in connectWatch names.
         */
        private val faces = File("stubs/watchfaces")
        private val folder = File(faces, "ClockJL/W240")
        private lateinit var server: WatchFaceServer

        @BeforeClass @JvmStatic fun startServer() { server = WatchFaceServer.start(faces) }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val frames = CopyOnWriteArrayList<ByteArray>() // what the app wrote to the watch
    private val progress = CopyOnWriteArrayList<Int>() // "send_image_progress" broadcasts

    /**
     * Places a 16-bit id on the Bluetooth base UUID, so ae3a becomes
     * 0000ae3a-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    /** A frame from the watch: c0 c1 length payload checksum. */
    private fun watch(vararg bytes: Int) {
        // Every argument after the first two is payload, placed from index 3 on. Index 2 then gets
        // the whole frame's size, and the last byte gets 0xff XOR all the other bytes. For
        // example, watch(8, 1, 0, 0, 0) gives 08 01 07 00 00 00 followed by the checksum.
        val frame = ByteArray(bytes.size + 2) { if (it < 2) bytes[it].toByte() else if (it > 2 && it <= bytes.size) bytes[it - 1].toByte() else 0 }
        frame[2] = frame.size.toByte()
        frame[frame.size - 1] = frame.fold(0xff) { sum, b -> sum xor b.toInt() }.toByte()
        BluetoothDataManager.getInstance().receiveWatchData(frame, frame.size)
        // Runs 300 ms of main-looper time so that the tasks this frame schedules finish before the
        // next step.
        idle(300)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(done: () -> Boolean) {
        // Up to 1000 rounds, each advancing the looper by 10 ms and sleeping 10 ms of real time.
        repeat(1000) { if (done()) return; idle(10); Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * CRC-16 with polynomial 0x1021 and start value 0xffff, processed high bit first, with no
     * final XOR.
     */
    private fun crc16(data: ByteArray) = data.fold(0xffff) { start, b ->
        (0 until 8).fold(start xor ((b.toInt() and 0xff) shl 8)) { c, _ ->
            if (c and 0x8000 != 0) ((c shl 1) xor 0x1021) and 0xffff else (c shl 1) and 0xffff
        }
    }

    /** The start of the 0x08 0x01 frame announcing a face: packets, size, CRC. */
    private fun announce(data: ByteArray, name: String) = byteArrayOf(8, 1, (52 + name.length).toByte(),
        ((data.size + 124) / 125).toByte(), 0, data.size.toByte(), (data.size shr 8).toByte(), 0, 0,
        crc16(data).toByte(), (crc16(data) shr 8).toByte()) + ByteArray(40) + name.toByteArray()

    @Before
    fun connectWatch() {
        val app = RuntimeEnvironment.getApplication()
        SPUtils.getInstance().put("watchFaceUrl", server.url())
        BluetoothDataManager.getInstance().cleanWatchSend()
        val connect = BluetoothConnectManager.getInstance()
        // Set to false before connectDevice so that every test starts from the same connection
        // state.
        connect.isConnectState = false
        connect.connectDevice(app, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        val gatt = connect.getBluetoothGatt()
        // Service ae3a has ae3b for writes without response and ae3c for notifications.
        // discoverServices below makes the shadow report them.
        val service = BluetoothGattService(uuid("ae3a"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(uuid("ae3b"),
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        service.addCharacteristic(BluetoothGattCharacteristic(uuid("ae3c"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0))
        shadowOf(gatt).addDiscoverableService(service)
        gatt.discoverServices()
        // Each write is copied so that a later write to the same characteristic value cannot
        // change bytes already recorded.
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                frames += c.value.clone()
            }
        })
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { progress += intent.getIntExtra("send_progress", 0) }
        }, IntentFilter("send_image_progress"))
        // the watch's time answer names its face folder (W240) and its 240x240 screen
        watch(0x01, 0x00, 0, 'W'.code, '2'.code, '4'.code, '0'.code, 4, 0, 0, 240, 0, 240, 0)
        // Drops what the app wrote in reply to the time answer, so each test sees only its own
        // frames.
        frames.clear()
    }

    private fun openList(): RecyclerView {
        val activity = Robolectric.buildActivity(WatchFaceListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcv_view)
        waitFor { list.adapter!!.itemCount > 0 }
        // Measuring and laying out at 480x800 makes the RecyclerView create its item views, and
        // the test expects every face to fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list
    }

    private fun openFace(intent: Intent): TextView =
        Robolectric.buildActivity(WatchFaceActivity::class.java, intent).setup().get().findViewById(R.id.tv_confirm)

    @Test
    fun listsTheFacesTheServerFolderHolds() {
        val list = openList()
        val shown = (list.adapter as WatchFaceListAdapter).datas
        val names = folder.list()!!.sorted()
        // The list shows the folder's subfolders sorted by name, each with its p.jpg preview URL
        // on the server.
        assertEquals(names, shown.map { it.watchName })
        assertEquals(names.map { "${server.url()}/ClockJL/W240/$it/p.jpg" }, shown.map { it.preview })
        assertEquals(names.size, list.childCount)
    }

    @Test
    fun sendsAListedFaceInThePacketsTheWatchAsksFor() {
        val list = openList()
        list.getChildAt(0).performClick()
        // The click starts WatchFaceActivity, and the intent it carried is used to open that
        // screen here.
        val confirm = openFace(shadowOf(list.context as Activity).nextStartedActivity)
        val name = folder.list()!!.sorted()[0]
        val data = File(folder, "$name/watch$name").readBytes()
        // Packets hold 125 data bytes, rounded up, so a 300-byte file needs 3 packets.
        val packets = (data.size + 124) / 125
        confirm.performClick()
        assertEquals(confirm.context.getString(R.string.dl_watch), confirm.text)
        waitFor { frames.isNotEmpty() }
        // announce builds 51 + name-length bytes: 08 01, then a length byte one more than that
        // count, since the length includes a final checksum byte left out of this compare. Next
        // come the packet count, the size as low and high byte, the CRC as low and high byte, 40
        // zero bytes and the name.
        assertArrayEquals(announce(data, name), frames.removeAt(0).copyOf(51 + name.length))

        watch(0x08, 0x01, 0, 0, 0) // ready from packet 0
        watch(0x08, 0x02, 0, 0, 2, 0) // packets 0 and 1
        // The label lags one request behind. After the first request it reads 0%, and after the
        // second it counts the 2 packets sent earlier, for example 4% when there are 50 packets.
        assertEquals("0%", confirm.text)
        watch(0x08, 0x02, 2, 0, packets, 0) // the rest
        assertEquals("${2 * 100 / packets}%", confirm.text)
        // Each data packet starts with its index as two little-endian bytes, and every packet is
        // written once, in order.
        assertEquals((0 until packets).toList(), frames.map { it[0] + (it[1].toInt() shl 8) })
        // XOR over a whole outgoing packet must come to 0, while watch makes incoming frames come
        // to 0xff.
        assertEquals(List(packets) { 0 }, frames.map { f -> f.fold(0) { sum, b -> sum xor b.toInt() } }) // checksums
        // The bytes from index 3 on, joined in order, must rebuild the file exactly.
        assertArrayEquals(data, frames.fold(ByteArray(0)) { all, f -> all + f.copyOfRange(3, f.size) })

        watch(0x08, 0x02, 0xff, 0xff, 0xff, 0xff) // all received
        assertEquals(confirm.context.getString(R.string.recv_watch), confirm.text)
        assertEquals(listOf(0, 2, -1, 100), progress)
    }

    @Test
    fun sendsAnOwnPictureConvertedForTheWatch() {
        // The first face's p.jpg preview is sent as if it were the user's own picture.
        val picture = File(folder, folder.list()!!.sorted()[0] + "/p.jpg").absoluteFile
        val confirm = openFace(Intent().putExtra("watch_face_uri", Uri.fromFile(picture)))
        confirm.performClick()
        waitFor { frames.isNotEmpty() }
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(picture.path, size)
        // The app writes its conversion to watch_face.bin in the cache directory: a 4-byte header,
        // then 2 bytes per pixel. A 240x240 picture gives 4 + 115200 = 115204 bytes.
        val converted = File(confirm.context.cacheDir, "watch_face.bin").readBytes()
        assertEquals(4 + size.outWidth * size.outHeight * 2, converted.size)
        // The header starts with the width as a little-endian 16-bit value.
        assertEquals(size.outWidth, (converted[0].toInt() and 0xff) + (converted[1].toInt() shl 8))
        // The picture is announced under the name custom, so 51 + 6 = 57 bytes are compared.
        assertArrayEquals(announce(converted, "custom"), frames[0].copyOf(57))
    }

    @Test
    fun aChosenPictureIsCroppedToTheWatchScreenScaled() {
        // a phone's media store that takes the picture's path (Robolectric's refuses _data)
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, "1")
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(uri: Uri) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val list = openList().context as Activity
        // Choosing another picture starts a picker for result. Answering it with a media content
        // URI makes the list screen start the crop.
        shadowOf(list).clickMenuItem(R.id.check_watch_face_other)
        val pick = shadowOf(list).nextStartedActivityForResult.intent
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        val crop = shadowOf(list).nextStartedActivity
        assertEquals("com.android.camera.action.CROP", crop.action)
        // The crop asks for a 480:480 aspect with scaling turned on.
        assertEquals(listOf(480, 480, true), listOf(crop.getIntExtra("aspectX", 0), crop.getIntExtra("aspectY", 0), crop.getBooleanExtra("scale", false)))
    }

    @Test
    fun anUnreadablePictureSendsNothing() {
        // The file does not exist, so the picture cannot be read. Right after the click, the label
        // must show trans_watch_fail and nothing may have been written.
        val confirm = openFace(Intent().putExtra("watch_face_uri", Uri.fromFile(File("stubs/none.jpg").absoluteFile)))
        confirm.performClick()
        assertEquals(confirm.context.getString(R.string.trans_watch_fail), confirm.text)
        assertEquals(0, frames.size)
    }

    @Test
    fun aFailedDownloadSendsNothing() {
        // The server has no file at this path, so the download fails.
        val missing = "${server.url()}/ClockJL/W240/none/watchnone"
        val confirm = openFace(Intent().putExtra("watch_face_data", WatchFaceBean("none", "", missing)))
        confirm.performClick()
        waitFor { progress.isNotEmpty() }
        // A single progress broadcast of -1 marks the failed download.
        assertEquals(listOf(-1), progress)
        assertEquals(confirm.context.getString(R.string.dl_watch_fail), confirm.text)
        assertEquals(0, frames.size)
    }
}
