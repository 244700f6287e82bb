/*
 * Shows today's calories against a stored calorie goal and hosts date tabs. initView reads the
 * stored motion data and the goal from SPUtils, turns them into a ratio and fills the goal text,
 * progress text and progress view. fillData then asks the view model to load week and month data
 * into the activity-scoped CommonViewModel and observes its weekList and monthList for this view's
 * lifetime.
 */
package com.tw.sylazo.ui.calories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.databinding.FragmentCaloriesBinding
import com.tw.sylazo.ui.CommonViewModel
import com.tw.sylazo.ui.tabs.DatePagerAdapter

class CaloriesFragment : Fragment() {

    companion object {
        fun newInstance() = CaloriesFragment()
    }

    private lateinit var viewModel: CaloriesViewModel
    private var _binding: FragmentCaloriesBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CaloriesViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding =
            FragmentCaloriesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        initView()
        fillData()

        return root
    }
    private fun initView() {
        val tabLayout = binding.tabs
        val viewPager = binding.viewPager
        // The adapter needs the host activity, so a detached fragment leaves the pager without
        // one.
        activity?.let { viewPager.adapter = DatePagerAdapter(it, childFragmentManager) }
        tabLayout.setupWithViewPager(viewPager)
        val motionData=DataManageHelper.getInstance().spMotionUtils.motionData
        // The goal is stored as text with "200" as the default; text that is not a number makes
        // toFloat throw.
        val caloriesGoal=SPUtils.getInstance().getString("Calories","200").toFloat()
        // Fraction of the goal reached, e.g. 150 kcal / 200 = 0.75; it passes 1 once the goal is
        // exceeded.
        val cF=motionData.kcal.toFloat()/caloriesGoal
        binding.tvCaloriesNum.text  = "${caloriesGoal}kcal"
        // Whole percent on a second line, e.g. 0.75 becomes "75%".
        binding.tvCaloriesNumP.text  = "${resources.getText(R.string.progress)}:\n" +  "%.0f".format((cF)*100) + "%"
        binding.bggView.setProgress(cF)
    }
    private fun fillData() {
        viewModel= ViewModelProvider(this).get(CaloriesViewModel::class.java)
        // Activity scope lets fragments of that activity share these lists; it is null when
        // detached.
        val commonViewModel: CommonViewModel? = activity?.let { ViewModelProvider(it).get(CommonViewModel::class.java) }
        viewModel.getUserSportDataWeekOrMonth(commonViewModel,1)
        commonViewModel?.weekList?.observe(viewLifecycleOwner, Observer { weekMap ->

        })

        viewModel.getUserSportDataWeekOrMonth(commonViewModel,0)
        commonViewModel?.monthList?.observe(viewLifecycleOwner, Observer { monthMap ->

        })
    }
}
