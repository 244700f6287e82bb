/*
 * Draws the month tab as a line chart. onCreateView inflates the layout and configures the chart.
 * onActivityCreated then creates MonthViewModel and subscribes to the activity-scoped
 * CommonViewModel's monthList. Each list emitted is turned into chart data by
 * MonthViewModel.getMonthData, and the circle holes of the first data set are recoloured. A flag
 * passed to getMonthData is 1 when the host activity's class name ends with "CaloriesActivity" and
 * 0 otherwise.
 */
package com.tw.sylazo.ui.tabs

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.tw.sylazo.R
import com.tw.sylazo.ui.CommonViewModel

class MonthFragment : Fragment() {

    companion object {
        fun newInstance() = MonthFragment()
    }

    private lateinit var viewModel: MonthViewModel
    private lateinit var chartView: LineChart


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用布局文件初始化
        val rootView = inflater.inflate(R.layout.fragment_month,container,false)

        initView(rootView)
        return rootView
    }

    /**
     * viewModel is assigned here, after initView, and is first used inside the observer set up by
     * initData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MonthViewModel::class.java)

        // models推送过来的数据
        initData()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initView(rootView: View) {
        chartView = rootView.findViewById(R.id.chart_view)
        //chart是否显示描述的内容
        chartView.description.isEnabled = false

        // 不显示背景网格
        chartView.setDrawGridBackground(false)

        // 是否启用图表的触摸
        chartView.setTouchEnabled(true)
        // 启用/禁用缩放和拖动x/y轴的所有图表
        chartView.isDragEnabled = true
        chartView.setScaleEnabled(true)

        // 如果为false，则x轴和y轴可分别缩放
        chartView.setPinchZoom(false)
        // Offsets are left, top, right and bottom in pixels; the bottom 60 leaves room for the
        // x-axis labels drawn at the bottom.
        chartView.setViewPortOffsets(60f,0f,60f,60f)

        val leftAxis = chartView.axisLeft
        leftAxis.isEnabled = false
        // Adds 40 percent of headroom above the highest value and below the lowest value, even
        // though the axis itself is hidden, so the line stays clear of the chart edges.
        leftAxis.spaceTop = 40f
        leftAxis.spaceBottom = 40f

        //右反的内容不显示
        val rightAxis = chartView.axisRight
        rightAxis.isEnabled = false

        //x轴的位置排列
        val xAxis: XAxis = chartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Label text comes from MonthXAxis, and axisMinimum pins the start of the axis at 0.
        xAxis.setValueFormatter(MonthXAxis())
        xAxis.axisMinimum = 0f
        //是否画x轴的线
        xAxis.setDrawAxisLine(false)
        // The animation is started during setup, before any data has arrived.
        chartView.animateX(2500)
    }

    private fun initData() {
        // 1 marks a calories host and 0 any other host; getMonthData receives this flag with each
        // list.
        var isCalories = 0
        activity?.componentName?.className?.let {
            if(it.endsWith("CaloriesActivity")) isCalories = 1
        }
        activity?.let {
            val commonViewModel =
                        ViewModelProvider(it).get(CommonViewModel::class.java)
            // Observing with viewLifecycleOwner ties the subscription to this fragment's view, so
            // it ends when the view is destroyed. Null lists are ignored.
            commonViewModel.monthList?.observe(viewLifecycleOwner,{
                it?.let {list ->
                    var data = viewModel.getMonthData(list,isCalories)

                    chartView.setData(data)

                    //拿到第一条数据来修改颜色
                    val set: LineDataSet =
                        data?.getDataSetByIndex(0) as LineDataSet
                    // Only the first data set is recoloured; any other data sets keep their
                    // default hole colour.
                    set.setCircleHoleColor(Color.rgb(137, 230, 81))

                    // 隐藏图例
                    chartView.getLegend().setEnabled(false)
                }
            })

        }
    }
}
