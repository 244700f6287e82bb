/*
 * Home screen that shows today's date, a weather icon, live readings from BluetoothDataManager and
 * a goal-progress percentage in a RecyclerView of cards. A switch sets whether the grid shows one
 * or two columns. In onViewCreated it logs in through HomeViewModel and fills the cards after the
 * first layout. The data receiver lives from onViewCreated to onDestroyView and refills the
 * readings or reloads the weather when a local broadcast arrives. The "takePhoto" receiver is
 * registered only between onResume and onPause.
 */
package com.tw.sylazo.ui.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.AppHealthApplication
import com.tw.sylazo.R
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.databinding.FragmentHomeBinding
import com.tw.sylazo.ui.CommonViewModel
import com.tw.sylazo.ui.camera.CameraActivity
import com.tw.sylazo.utils.GenerateUUid
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HomeFragment : Fragment() {

    /**
     * Set to null in onDestroyView, so any code that can run after that point must check this
     * field rather than use binding.
     */
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Kept so fillData and calculateTotal can find card TextViews by id inside the list; the ?.
     * calls skip views that are not laid out yet.
     */
    var root: View? = null
    /**
     * True means every row spans both grid columns. The switch listener, the adapter refresh and
     * the span lookup all read this one value.
     */
    private var switchSelected: Boolean = true
    /**
     * Created with the fragment, not the view, so a rebuilt view reuses the same adapter and its
     * mode.
     */
    private var mAdapter:HomeAdapter = HomeAdapter()


    val permissions :Array<String> = arrayOf(Manifest.permission.CAMERA)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
         root = binding.root
        val swHome : Switch =binding.swHome
        val rcv :RecyclerView = binding.rcv
        // The initial state is applied before the listener is attached, so this assignment does
        // not trigger the listener.
        swHome.isChecked = switchSelected
        mAdapter.let {
             it.refreshListUI(switchSelected)
        }
        // The field is updated before the adapter refresh, so the span lookup returns the new
        // width when rows rebind.
        swHome.setOnCheckedChangeListener { buttonView, isChecked ->
            switchSelected = isChecked
            mAdapter.let {
                it.refreshListUI(isChecked)
            }

        }

        val manager = GridLayoutManager(getContext(),2)
        rcv.adapter = mAdapter
        rcv.layoutManager = manager
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        rcv.context.getDrawable(R.drawable.divider_list)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        rcv.addItemDecoration(dividerItemDecoration)
        // Example: with switchSelected false, position 0 spans 2 (full width) and position 3 spans
        // 1 (half width). With it true every position spans 2, giving a single column.
        manager.spanSizeLookup= object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0||switchSelected) {
                    2
                } else {
                    1
                }
            }
        }
        return binding.root
    }


    /**
     * Holds this fragment and receives "takePhoto" only while the fragment is resumed.
     */
    private val takePhotoBroadcastReceiver: TakePhotoBroadcastReceiver = TakePhotoBroadcastReceiver(this)

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).unregisterReceiver(takePhotoBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()

        // The empty default makes loadWeather return early, so the icon already shown stays
        // unchanged.
        val weather =  SPUtils.getInstance().getString("weatherPhenomenon", "")
        loadWeather(weather)


        // Sent on every resume, so the band is asked for real-time data each time the screen
        // returns to the front.
        BluetoothDataManager.getInstance().sendC03K09RealTimeData(1.toByte(),30.toByte())
        val intentFilter = IntentFilter();
        intentFilter.addAction("takePhoto");
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).registerReceiver(takePhotoBroadcastReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDate()
        initData()
        // 卡片在列表第一次布局后才有
        view.post {
        fillData()
        calculateTotal()
        }

        val intentFilter = IntentFilter();
        intentFilter.addAction("heart_rsp");
        intentFilter.addAction("motion_rsp");
        intentFilter.addAction("refresh_Weather");

        // Registered on the application-wide LocalBroadcastManager. The matching unregister is in
        // onDestroyView, so broadcasts after that are not delivered here.
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).registerReceiver(addBroadcastReceiver, intentFilter)
    }

    private val addBroadcastReceiver =
        object : BroadcastReceiver() {
            var count = 0
            override fun onReceive(context: Context?, intent: Intent?) {

                val handler = Handler(Looper.getMainLooper())

                // The work runs on the main looper 100 ms after the broadcast. Broadcast actions
                // other than the three in the if/else are ignored.
                handler.postDelayed({
                    if (intent?.action == "heart_rsp" || intent?.action == "motion_rsp") {
                        fillData()
                    } else if (intent?.action == "refresh_Weather") {
                        val weather =  SPUtils.getInstance().getString("weatherPhenomenon", "")
                        loadWeather( weather)

                    }
                }, 100)

            }



        }
    /**
     * Copies heart, xueyang, step and kcal into their cards. It then sends the same readings with
     * a timestamp to the view model.
     */
    private fun fillData() {
        root?.findViewById<TextView>(R.id.num4)?.text =
            BluetoothDataManager.getInstance().heart.toString()
        root?.findViewById<TextView>(R.id.num5)?.text =
            BluetoothDataManager.getInstance().xueyang.toString()
        root?.findViewById<TextView>(R.id.num)?.text =
            BluetoothDataManager.getInstance().step.toString()
        root?.findViewById<TextView>(R.id.num3)?.text =
            BluetoothDataManager.getInstance().kcal.toString()

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Scoped to this fragment, so it returns the same HomeViewModel instance that initData
        // uses.
        val model = ViewModelProvider(this).get(HomeViewModel::class.java)


            // The arguments are passed in this order: step, distance, totalMin, kcal, a fixed 0,
            // heart and xueyang as strings, and the current time formatted as text.
            model?.userInfoCreate(
                BluetoothDataManager.getInstance().step,
                BluetoothDataManager.getInstance().distance,
                BluetoothDataManager.getInstance().totalMin,
                BluetoothDataManager.getInstance().kcal,
                0,
                BluetoothDataManager.getInstance().heart.toString(),
                BluetoothDataManager.getInstance().xueyang.toString(),
                sdf.format(Date()).toString()
            )


    }

    private fun initData() {
        val model = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Activity-scoped, so it is shared with other fragments of the activity. It is null if the
        // fragment has no activity.
        val commonViewModel = activity?.let { ViewModelProvider(it).get(CommonViewModel::class.java) }
        val uuid = GenerateUUid.getUuid(context)
        model.login(uuid,"",commonViewModel)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(AppHealthApplication.mInstance).unregisterReceiver(addBroadcastReceiver)
        _binding = null
    }

     /**
      * Calendar.MONTH counts from zero, hence the +1. Example: Thursday, March 5 gives "3-5 "
      * followed by the thursday string.
      */
     fun loadDate() {
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        val weekDay = cal[Calendar.DAY_OF_WEEK]
        val m = when (weekDay) {
            Calendar.SUNDAY -> resources.getText(R.string.sunday).toString()
            Calendar.MONDAY -> resources.getText(R.string.monday).toString()
            Calendar.TUESDAY -> resources.getText(R.string.tuesday).toString()
            Calendar.WEDNESDAY -> resources.getText(R.string.wednesday).toString()
            Calendar.THURSDAY -> resources.getText(R.string.thursday).toString()
            Calendar.FRIDAY -> resources.getText(R.string.friday).toString()
            Calendar.SATURDAY -> resources.getText(R.string.saturday).toString()
            else -> null
        }
        binding.tvHomeDate?.text = "$month-$day $m"
    }
    fun  loadWeather( weather: String) {
        Log.e("testLoc","天气数据:"+weather)
        // Also guards broadcast-driven calls that arrive after onDestroyView has cleared the
        // binding.
        if (TextUtils.isEmpty(weather)||_binding ==null||isDetached) {
            Log.e("testLoc","天气数据为空")
            return
        }
        when{

            // The branches are checked top to bottom and the first match wins. Text such as
            // "cloudy, snow" therefore gets the cloud icon, "light rain" gets the rain icon, and
            // anything unmatched gets the sunshine icon.
            weather.contains("阴")||weather.contains("云")||weather.contains("cloud")||weather.contains("cloudy") ->{
                binding.ivWeather.setImageResource(R.mipmap.icon_duoyun)
            }
            weather.contains("雪")||weather.contains("snow") ->{
                binding.ivWeather.setImageResource(R.mipmap.icon_snow)
            }
            weather.contains("雨")||weather.contains("rain") ->{
                binding.ivWeather.setImageResource(R.mipmap.icon_rain)
            }
            else ->{
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_shine)
            }
        }

    }

    /**
     * Progress is the mean of three ratios against the stored goals, and the distance goal is
     * multiplied by 1000 before dividing. Example: 2500/5000, 100/200 and 2000/(4*1000) are each
     * 0.5, so the card shows "50%". Nothing caps the result, so exceeding the goals gives more
     * than 100%. A stored goal that is not numeric makes toFloat throw.
     */
    private fun calculateTotal() {
        val motionDataBean = DataManageHelper.getInstance().spMotionUtils.motionData
        val step = motionDataBean.step
        val kcal = motionDataBean.kcal
        val distance = motionDataBean.distance
        val sportSetStepGoal = SPUtils.getInstance().getString("Step", "5000").toFloat()
        val sportSetCaloriesGoal = SPUtils.getInstance().getString("Calories", "200").toFloat()
        val sportSetDistanceGoal = SPUtils.getInstance().getString("Distance", "4").toFloat()
        val progress =
            (step / sportSetStepGoal + kcal / sportSetCaloriesGoal + distance / (sportSetDistanceGoal * 1000)) / 3
        root?.findViewById<TextView>(R.id.view1)?.text = String.format("%.0f",  progress * 100)+"%"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("是这个指令xxxxxxssss","receiveWatchData: ")
        // The camera only opens for request code 1000 and only when the first requested permission
        // was granted.
        if (requestCode ==1000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(activity, CameraActivity::class.java))
        }
    }

}
