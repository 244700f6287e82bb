/*
 * Previews a watch face and sends it to the watch. The source is either a list entry passed as
 * "watch_face_data" or a picked image passed as "watch_face_uri", both read from the activity's
 * intent. Confirm disables the button. A list entry is handed to
 * BluetoothDataManager.loadWatchData on a new thread. An image is copied into the cache and
 * converted by BmpConvert, with WatchFaceConvertListener getting the result. Progress broadcasts
 * rewrite the button text, and failures re-enable it. The receiver is registered with the view and
 * removed in onDestroyView, where the converter is also released.
 */
package com.tw.sylazo.ui.watchface

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.jieli.bmp_convert.BmpConvert
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.databinding.FragmentWatchFaceBinding
import com.tw.sylazo.ui.watchfacelist.WatchFaceBean
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * 预览列表中的表盘（"watch_face_data"）或自选图片（"watch_face_uri"）并发送到手表，
 * 显示"send_image_progress"广播的进度
 */
class WatchFaceFragment : Fragment() {

    private var _binding: FragmentWatchFaceBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: WatchFaceViewModel
    private var watchFace: WatchFaceBean? = null
    private var watchFaceUri: Uri? = null
    private val bmpConvert = BmpConvert()

    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both extras default to 0 when missing. With max 0 and progress 0 no branch matches,
            // so the text stays as it was.
            val progress = intent.getIntExtra("send_progress", 0)
            val max = intent.getIntExtra("send_progress_max", 0)
            Log.d("WatchFaceFragment", "send_image_progress:$progress/$max")
            when {
                // The failure values of max are checked before progress, so they win whatever
                // progress says.
                max == -1 -> showFailure(R.string.dl_watch_fail)
                max == -2 -> showFailure(R.string.trans_watch_fail)
                progress < 0 -> { // 手表回复0xFFFF：已收下整个表盘，后面的广播不再听
                    binding.tvConfirm.text = getString(R.string.recv_watch)
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                }
                // Integer percentage, multiplied before dividing: 30 of 120 shows "25%". The max >
                // 0 guard keeps the division from hitting zero.
                max > 0 -> binding.tvConfirm.text = "${progress * 100 / max}%"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider.
        viewModel = ViewModelProvider(this).get(WatchFaceViewModel::class.java)
        val extras = activity?.intent?.extras
        // The extras come from the hosting activity's intent, not from fragment arguments.
        watchFace = extras?.getSerializable("watch_face_data") as WatchFaceBean?
        watchFaceUri = extras?.getParcelable("watch_face_uri")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchFaceBinding.inflate(inflater, container, false)
        initView()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(progressReceiver, IntentFilter("send_image_progress"))
        return binding.root
    }

    private fun initView() {
        // Shows the entry's preview image, or the picked image when there is no entry or it has no
        // preview.
        Glide.with(this).load(watchFace?.preview ?: watchFaceUri).into(binding.iv)
        binding.tvCancel.setOnClickListener { activity?.finish() }
        binding.tvConfirm.setOnClickListener {
            // Stays disabled through the send. Only showFailure turns it back on.
            binding.tvConfirm.isEnabled = false
            val face = watchFace
            val uri = watchFaceUri
            // When both extras are present, the list entry is sent and the image is ignored.
            if (face != null) {
                binding.tvConfirm.text = getString(R.string.dl_watch)
                // 在子线程中下载并发送表盘数据
                Thread {
                    BluetoothDataManager.getInstance().loadWatchData(face.watchData, face.watchName)
                }.start()
            } else if (uri != null) {
                // 自选图片先转换成手表的表盘数据
                val picture = File(requireContext().cacheDir, "watch_face_picture")
                // The output path and name travel to WatchFaceConvertListener in AtomicReference
                // holders rather than as plain strings.
                val outpath = AtomicReference<String?>(File(requireContext().cacheDir, "watch_face.bin").path)
                val name = AtomicReference<String?>("custom")
                // The converter takes a file path, so the image is first copied into a cache file.
                // A resolver that returns no stream is turned into an IOException, so both cases
                // take the failure path.
                try {
                    (requireContext().contentResolver.openInputStream(uri) ?: throw IOException("没有图片")).use { input ->
                        picture.outputStream().use { input.copyTo(it) }
                    }
                } catch (e: IOException) {
                    Log.d("WatchFaceFragment", "读取图片失败:$e")
                    showFailure(R.string.trans_watch_fail)
                    // Leaves only the click handler; showFailure has already re-enabled the
                    // button.
                    return@setOnClickListener
                }
                // Reads the copied picture and writes to the output path; the listener holds this
                // fragment to report the outcome.
                bmpConvert.bitmapConvert(BmpConvert.TYPE_BR_28, picture.path, outpath.get(),
                    WatchFaceConvertListener(this, outpath, name))
            }
        }
    }

    /**
     * Shows the message on the confirm button itself and makes it clickable again for a retry.
     */
    private fun showFailure(text: Int) {
        binding.tvConfirm.text = getString(text)
        binding.tvConfirm.isEnabled = true
    }

    /** 读取本地文件的全部字节，读不到时为null */
    fun getLocalImage(uri: Uri): ByteArray? {
        // Reads the whole stream into memory. Returns null when the resolver gives no stream or
        // the read fails with IOException.
        return try {
            requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: IOException) {
            Log.d("WatchFaceFragment", "getLocalImage:$e")
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressReceiver)
        // The converter is released with the view.
        bmpConvert.release()
        _binding = null
    }
}
