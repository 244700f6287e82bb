/*
 * Shows progress toward daily step, calorie and distance goals and opens goal settings on a button
 * tap. initView reads today's stored motion data and the three goals from SPUtils, divides each
 * value by its goal, and feeds the three ratios to the ring view and the text fields, along with
 * their average.
 */
package com.tw.sylazo.ui.dailygoals

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.data.dp.DataManageHelper
import com.tw.sylazo.databinding.FragmentDailyGoalsDetailBinding
import com.tw.sylazo.ui.goalsetting.GoalSettingActivity

class DailyGoalsDetailFragment : Fragment() {

    companion object {
        fun newInstance() = DailyGoalsDetailFragment()
    }

    private lateinit var viewModel: DailyGoalsDetailModel
    private var _binding: FragmentDailyGoalsDetailBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DailyGoalsDetailModel::class.java)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
                FragmentDailyGoalsDetailBinding.inflate(inflater, container, false)
        initView()
        val root: View = binding.root
        return root
    }
    private fun initView(){
        binding.btnSetGoals.setOnClickListener {
            // Starts goal settings only while the fragment is attached to an activity.
            activity?.let { startActivity(Intent(it, GoalSettingActivity::class.java)) }
        }
        val motionData=DataManageHelper.getInstance().spMotionUtils.motionData
        val step=motionData.step
        val kcal=motionData.kcal
        val distance=motionData.distance
        val stepGoal=SPUtils.getInstance().getString("Step","5000").toFloat()
        val caloriesGoal=SPUtils.getInstance().getString("Calories","200").toFloat()
        // The stored distance goal is multiplied by 1000 so it compares with distance, which is
        // labelled in metres: "4" becomes 4000.
        val distanceGoal=SPUtils.getInstance().getString("Distance","4").toFloat()*1000
        // Division by a Float gives fractional ratios, e.g. 2500 steps / 5000 = 0.5; a ratio can
        // exceed 1.
        val sF=step/stepGoal;
        val cF=kcal/caloriesGoal;
        val dF=distance/distanceGoal;
        binding.mrpView.setProgress(sF,cF,dF)
        // The overall figure is the plain mean of the three ratios, e.g. (0.5 + 0.75 + 0.5) / 3 *
        // 100 rounds to "58%".
        binding.tvGoal.text = "%.0f".format(((sF+cF+dF)/3)*100) + "%"
        binding.tvNum.text =  step.toString() + "step"
        binding.tvNumP.text  = "%.0f".format(sF*100) + "%"
        binding.tvNum2.text =  kcal.toString()  + "kcal"
        binding.tvNumP2.text = "%.0f".format(cF*100) + "%"
        binding.tvNum3.text =  distance.toString() + "m"
        binding.tvNumP3.text  = "%.0f".format(dF*100) + "%"

    }
}
