/*
 * Lets the user pick four daily goals (steps, calories, distance in km, time in minutes) from
 * wheel dialogs. Each goal's text starts from its saved setting or a default. A confirmed choice
 * is shown and saved under its key, then all four goals are read back from the settings and sent
 * to the watch together. The view binding exists only between onCreateView and onDestroyView.
 */
package com.tw.sylazo.ui.goalsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.bluetooth.BluetoothDataManager
import com.tw.sylazo.databinding.FragmentGoalSettingBinding
import com.tw.sylazo.ui.view.DialogWheel

/**
 *
 * @Description:    目标设置：步数、卡路里、里程(km)、时长(分钟)
 */
class GoalSettingFragment : Fragment() {

    private var _binding : FragmentGoalSettingBinding ?= null

    private val binding get() = _binding!!

    companion object {
        fun newInstance(): GoalSettingFragment {
            return GoalSettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        _binding = FragmentGoalSettingBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    private fun initView() {
        // Each goal offers 30 evenly spaced choices: 1000 to 30000 steps, 50 to 1500 kcal, 1 to 30
        // km and 10 to 300 minutes, and each default is one of them.
        initGoal(binding.tvStepContent, "Step", "5000", (1..30).map { (it * 1000).toString() })
        initGoal(binding.tvCaloriesContent, "Calories", "200", (1..30).map { (it * 50).toString() })
        initGoal(binding.tvDistanceContent, "Distance", "4", (1..30).map { it.toString() })
        initGoal(binding.tvTimeContent, "Time", "30", (1..30).map { (it * 10).toString() })
    }

    private fun initGoal(content: TextView, key: String, default: String, choices: List<String>) {
        content.text = SPUtils.getInstance().getString(key, default)
        content.setOnClickListener {
            val wheel = DialogWheel()
            // activity is null when the fragment is detached, and then showDialog shows nothing.
            wheel.showDialog(activity?.supportFragmentManager)
            // The current text preselects the matching item, and DialogWheel falls back to the
            // first item if it finds no match.
            wheel.setDatas(choices, content.text.toString())
            wheel.setDialogWheelListener { _, data ->
                content.text = data
                // The value is saved before sendGoals runs, so sendGoals reads the new value back.
                SPUtils.getInstance().put(key, data)
                sendGoals()
            }
        }
    }

    //把全部目标发给手表，里程以米发送
    private fun sendGoals() {
        val sp = SPUtils.getInstance()
        // toShort holds values up to 32767, and the largest step choice, 30000, fits.
        val step = sp.getString("Step", "5000").toShort()
        val kcal = sp.getString("Calories", "200").toShort()
        // Kilometres become metres, so 4 gives 4000 and the largest choice, 30, gives 30000, still
        // a valid Short.
        val dis = (sp.getString("Distance", "4").toFloat() * 1000).toInt().toShort()
        val min = sp.getString("Time", "30").toShort()
        BluetoothDataManager.getInstance().sendC01K02Goal(0, step, kcal, dis, min)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be freed, and binding throws if it is used
        // after this.
        _binding = null
    }
}
