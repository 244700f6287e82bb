/*
 * Shows the steps screen: a week/month pager, cached motion figures measured against a step goal
 * drawn as an arc, and a card for the highest-step day of the week. onCreateView inflates the
 * binding and then runs initView and fillData. initView fills the pager and the figures from
 * DataManageHelper's cached motion data and from the "Step" goal in SPUtils. fillData asks
 * StepsViewModel to load week and month data into the activity-scoped CommonViewModel, and each
 * new weekList is passed to findMaxStep. Because CommonViewModel is taken from the activity, the
 * pages built by DatePagerAdapter can observe the same lists.
 */
package com.tw.sylazo.ui.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.data.bean.UserInfoItemBean
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.databinding.FragmentStepsBinding
import com.tw.sylazo.ui.CommonViewModel
import com.tw.sylazo.ui.tabs.DatePagerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class StepsFragment : Fragment() {

    companion object {
        fun newInstance() = StepsFragment()
    }

    private lateinit var viewModel: StepsViewModel

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1 and Saturday
     * as 7.
     */
    private val weekDays =
        arrayOf("Sun","Mon","Tues","Wed","Thurs","Fri","Sat")

    private var _binding: FragmentStepsBinding? = null

    /**
     * Valid only while _binding is set; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StepsViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStepsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initView()
        fillData()
        return root
    }

    private fun initView() {
        val tabs: TabLayout = binding.tabs
        val viewPager: ViewPager = binding.viewPager

        activity?.let {
            // The child fragment manager is used because the pages are nested inside this
            // fragment. With no attached activity, the pager gets no adapter.
            viewPager.adapter = DatePagerAdapter(it, childFragmentManager)
        }
        tabs.setupWithViewPager(viewPager)

        //获取缓存购运动数据
        var stepsData = DataManageHelper.getInstance().spMotionUtils.motionData
        //样板目标
        var round = SPUtils.getInstance().getString("Step", "5000").toFloat()
        //当前完成度
        var progress = stepsData.step/round

        // progress is a fraction of the goal. For example, 3000 steps against the default goal of
        // 5000 gives 0.6, shown as 60%. The value goes above 1 once the goal is passed.
        binding.tvProgress.text = resources.getText(R.string.progress).toString()+":\n"+String.format("%.0f",100*progress)+"%"
        binding.arcView.setProgress(progress)
        binding.tvStep.text = stepsData.step.toString()
        binding.tvKcal.text = "${stepsData.kcal}kcal"
        binding.tvDistance.text = "${stepsData.distance}m"
        binding.tvTotalTime.text = "${stepsData.totalMin}min"
    }

    private fun fillData(){
        //当前uer显示周的数据
        val stepsViewModel = ViewModelProvider(this).get(StepsViewModel::class.java)
        // Null when the fragment has no activity; it is passed on as is, and both observers below
        // are then skipped.
        val commonViewModel = activity?.let {
            ViewModelProvider(it).get(CommonViewModel::class.java)
        }
        // The second argument selects the range: 1 fills the week list and 0 fills the month list,
        // as the observers that follow each call show.
        stepsViewModel.getUserSportDataWeekOrMonth(commonViewModel,1)
        commonViewModel?.weekList?.observe(viewLifecycleOwner,{
            it?.let { findMaxStep(it) }
        })
        //当前user显示月的数据
        stepsViewModel.getUserSportDataWeekOrMonth(commonViewModel,0)
        commonViewModel?.monthList?.observe(viewLifecycleOwner,{

        })
    }

    /**
     * Keeps the entry with the most steps. Because of >=, a tie goes to the later entry in the
     * list. Dates must read as "yyyy-MM-dd HH:mm:ss" for the split and the parse below.
     */
    private fun findMaxStep(list: List<UserInfoItemBean>) {
        if(list.size==0) return
        var maxStep = 0
        var datetime = ""
        for (value in list) {
            if(value.steps >= maxStep){
                maxStep = value.steps
                datetime = value.date
            }
        }
        //update date ui
        var datetms = datetime.split(" ")[0].split("-")
        // The date part before the space is split on "-" into year, month and day, and only
        // month-day is shown.
        binding.tvCardDate.text ="${datetms[1]}-${datetms[2]}"
        //先把字符串转成时间
        var sdf:SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var dt: Date = sdf.parse(datetime)
        //然后创建日历类的实例并让其获取前面获得的时间
        val cal: Calendar = Calendar.getInstance()
        // The parsed time is loaded into the calendar so DAY_OF_WEEK can be read from it.
        cal.time = dt;
        //获取当前时间是星期几
        var num =  cal.get(Calendar.DAY_OF_WEEK)

        //update Week ui
        binding.tvWeek.text = weekDays[num-1]
        //update step ui
        binding.tvCardNum.text = maxStep.toString()
    }
}
