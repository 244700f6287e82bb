/*
 * Shows a seven-point weekly line chart of steps or calories inside a host activity. onCreateView
 * inflates the layout and configures the chart. onActivityCreated then gets this fragment's
 * WeekViewModel and starts observing weekList on the activity-scoped CommonViewModel. Each
 * non-null list is turned into chart data by WeekViewModel.getWeekData and replaces the chart's
 * data. The chart and the view model are both lateinit, so initView must run before initData, and
 * the fragment lifecycle calls onCreateView before onActivityCreated.
 */
package com.tw.sylazo.ui.tabs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.tw.sylazo.R
import com.tw.sylazo.data.bean.UserInfoItemBean
import com.tw.sylazo.ui.CommonViewModel

/**
 * 周的视图
 * A simple [Fragment] subclass.
 * Use the [WeekFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class WeekFragment : Fragment() {

    companion object {
        fun newInstance() = WeekFragment()
    }


    /**
     * Scoped to this fragment. It is set in onActivityCreated, before the observer can call it.
     */
    private lateinit var viewModel: WeekViewModel
    private lateinit var chartView: LineChart


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_week, container, false)
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(WeekViewModel::class.java)
        initData()
    }

    private fun initView(view: View) {
        chartView = view.findViewById(R.id.chart_view)
        chartView.description.isEnabled = false
        chartView.setDrawGridBackground(false)
        // 可以触摸
        chartView.setTouchEnabled(true)
        chartView.isDragEnabled = true
        chartView.setScaleEnabled(true)
        chartView.setPinchZoom(false)
        // Left, top, right and bottom padding around the plot area, in pixels. The 60 at the
        // bottom leaves room for the x-axis labels.
        chartView.setViewPortOffsets(60f, 0f, 60f, 60f)
        chartView.axisLeft.isEnabled = false
        chartView.axisLeft.spaceTop = 40f
        chartView.axisLeft.spaceBottom = 40f
        chartView.axisRight.isEnabled = false
        chartView.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = WeekXAxis()
            // The fixed range 0 to 6 matches the seven entries that WeekViewModel builds, one per
            // weekday from Monday to Sunday.
            axisMaximum = 6f
            axisMinimum = 0f
            setDrawAxisLine(false)
        }
        chartView.animateX(2500)
    }

    private fun initData() {
        // Calories (1) are charted when the host activity's class name ends with CaloriesActivity.
        // Any other host, or no activity at all, gives 0, which charts steps.
        val which = if (activity?.componentName?.className?.endsWith("CaloriesActivity") == true) 1 else 0
        activity?.let {
            ViewModelProvider(it).get(CommonViewModel::class.java)
                .weekList.observe(viewLifecycleOwner, Observer<List<UserInfoItemBean>?> {
                    if (it != null) {
                        val lineData = viewModel.getWeekData(it, which)
                        chartView.data = lineData
                        // The hole colour can only be set once the data set is attached. Because
                        // each new list creates a fresh data set, the colour is applied again on
                        // every update.
                        val set = chartView.data.getDataSetByIndex(0) as LineDataSet
                        set.circleHoleColor = Color.rgb(137, 230, 81)
                        val legend: Legend = chartView.legend
                        legend.isEnabled = false
                    }
                })
        }
    }
}
