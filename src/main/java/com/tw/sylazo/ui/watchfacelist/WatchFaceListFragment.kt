/*
 * Shows the watch faces held by BluetoothDataManager in a two-column grid and lets the user build
 * a new face from a gallery image. The list is loaded on a background thread and posted back to
 * the main thread. Tapping a face opens WatchFaceActivity with that item. The menu action runs a
 * chain: pick an image (request 0), then crop it (request 10) into a MediaStore entry. That entry
 * is stored in mUri by createImageFile before the crop intent is built, and onActivityResult later
 * forwards it to WatchFaceActivity.
 */
package com.tw.sylazo.ui.watchfacelist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.databinding.FragmentWatchFaceListBinding
import com.tw.sylazo.ui.home.ListItemDecoration
import com.tw.sylazo.ui.watchface.WatchFaceActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class WatchFaceListFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance()  =
                WatchFaceListFragment().apply {
                }
    }

    private var _binding: FragmentWatchFaceListBinding? = null
    private val binding get() = _binding!!
    lateinit var mAdapter: WatchFaceListAdapter
    private lateinit var rcvView: RecyclerView
    private lateinit var viewModel: WatchFaceListViewModel
    /**
     * Content URI of the MediaStore row made by createImageFile; the crop activity writes into it,
     * and request 10 reads it back.
     */
    var mUri: Uri? = null

    /**
     * The adapter is given this same list instance, so clearing it, refilling it and notifying is
     * what updates the grid; assigning a new list here would not reach the adapter.
     */
    var watchFaces: ArrayList<WatchFaceBean> = arrayListOf()


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.watch_face_check_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every item, including ones not matched below, so no selection is passed on
     * to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.check_watch_face_other -> {
                // ACTION_PICK on the external images collection opens an image chooser; request
                // code 0 selects the matching branch in onActivityResult.
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(intent, 0)
            }
        }
        return true
    }

    /**
     * Only RESULT_OK is acted on. Request 0 carries the picked image URI in data and goes on to
     * cropping. Request 10 carries nothing needed, because the cropped image was written to mUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> if (data != null) {
                    val originalUri = data.data
                    if (originalUri != null) {
                        gotoCrop(originalUri)
                    }
                }
                10 -> {
                    if (mUri != null) {
                        context?.let { getCropFile(it, mUri) }
                        val intent = Intent(activity, WatchFaceActivity::class.java)
                        val mBundle = Bundle()
                        // The new image goes under the key watch_face_uri, while a list tap sends
                        // a WatchFaceBean under watch_face_data.
                        mBundle.putParcelable("watch_face_uri", mUri)
                        intent.putExtras(mBundle)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(WatchFaceListViewModel::class.java)

        // BluetoothDataManager is read off the main thread, and the list and adapter are touched
        // only inside the main-looper post.
        Thread {
            // Load the watch faces off the main thread, then refresh the list on it
            val datas = BluetoothDataManager.getInstance().watchFaceDatas
            Handler(Looper.getMainLooper()).post {
                this.watchFaces.clear()
                this.watchFaces.addAll(datas)
                this.mAdapter?.notifyDataSetChanged()
            }
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchFaceListBinding.inflate(inflater, container, false)

        rcvView = binding.rcvView
        context?.let { mAdapter = WatchFaceListAdapter(it, watchFaces) }
        rcvView.adapter = mAdapter
        // Two columns, scrolling vertically.
        rcvView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        rcvView.addItemDecoration(ListItemDecoration())
        mAdapter.setItemClickListener{
            val intent = Intent(activity, WatchFaceActivity::class.java)
            val mBundle = Bundle()
            mBundle.putSerializable("watch_face_data", it)
            intent.putExtras(mBundle)
            startActivity(intent)
        }

        return binding.root
    }

    private fun gotoCrop(sourceUri: Uri) {
        // createImageFile also sets mUri as a side effect, and that URI becomes EXTRA_OUTPUT
        // below. If it returns null, no crop is started.
        val outFile: File? = context?.let { createImageFile(it, true) }
        if (outFile != null) {
            val intent = Intent("com.android.camera.action.CROP")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra("crop", "true")
            // Both aspect values are doubled, so the ratio equals the screen's. For example,
            // 240x280 gives 480:560, which reduces to 240:280, while outputX/Y request exactly
            // 240x280 pixels.
            intent.putExtra(
                "aspectX",
                BluetoothDataManager.getInstance().lcdwidth * 2
            )
            intent.putExtra(
                "aspectY",
                BluetoothDataManager.getInstance().lcdheight * 2
            )
            intent.putExtra(
                "outputX",
                BluetoothDataManager.getInstance().lcdwidth
            )
            intent.putExtra(
                "outputY",
                BluetoothDataManager.getInstance().lcdheight
            )
            intent.putExtra("scale", true)
            // With return-data false, the crop app writes the result to EXTRA_OUTPUT instead of
            // returning a bitmap in the result intent.
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.setDataAndType(sourceUri, "image/*")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
            startActivityForResult(intent, 10)
        }
    }

    fun getAppRootDirPath(): File {
        // The !! throws NullPointerException when the fragment has no context or no external files
        // directory is available.
        return context?.getExternalFilesDir(null)?.absoluteFile!!
    }

    @SuppressLint("SimpleDateFormat")
    fun createImageFile(context: Context, isCrop: Boolean): File? {
        var out: File? = null
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageName = if (isCrop) {
                "IMG_" + timeStamp + "_CROP.jpg"
            } else {
                "IMG_$timeStamp.jpg"
            }
            val fileDir =
                File(getAppRootDirPath().toString() + File.separator + "capture")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            out = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), imageName
            )
            // The DATA column records the intended file path for the new row, and insert returns
            // that row's content URI into mUri. An exception thrown before insert leaves mUri at
            // its previous value and returns null.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, out.absolutePath)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            mUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
        } catch (e: Exception) {
            e.printStackTrace()
            out = null
        }
        return out
    }

    /**
     * Reads the DATA path from the first row at uri and wraps it in a File, or returns null when
     * the query yields no rows. A null uri, or a null cursor, throws NullPointerException through
     * the !! operators.
     */
    fun getCropFile(context: Context, uri: Uri?): File? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cr = context.contentResolver
        val cursor = cr.query(uri!!, projection, null, null, null)
        if (cursor?.moveToFirst()!!) {
            val columnIndex =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val x = cursor.getString(columnIndex)
            cursor.close()
            val file = File(x)
            return file
        }
        cursor.close()
        return null
    }

}
