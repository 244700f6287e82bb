/*
 * Shows the "me" screen. It inflates a view binding and wires the profile, goal-setting and about
 * rows to start their activities. It refreshes the shown nickname from shared preferences each
 * time the fragment resumes. The binding exists only between onCreateView and onDestroyView, so
 * every view access goes through that window.
 */
package com.tw.sylazo.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.databinding.FragmentMeBinding
import com.tw.sylazo.ui.about.AboutActivity
import com.tw.sylazo.ui.goalsetting.GoalSettingActivity
import com.tw.sylazo.ui.person.PersonInfoActivity

/**
 * 我的
 */
class MeFragment : Fragment() {

    private var _binding: FragmentMeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val meViewModel =
            ViewModelProvider(this).get(MeViewModel::class.java)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentMeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initView()

        return root
    }

    private fun initView() {
        binding.relProfile.setOnClickListener {
            //个人信息
            this.activity?.startActivity(Intent(this.activity, PersonInfoActivity::class.java))
        }

        binding.relGoalSetting.setOnClickListener {
            //目标设置
            this.activity?.startActivity(Intent(this.activity, GoalSettingActivity::class.java))
        }

        binding.relAboutsUs.setOnClickListener {
            //关于我们
            this.activity?.startActivity(Intent(this.activity, AboutActivity::class.java))
        }

        binding.relFeedback.setOnClickListener {
            //反馈
        }

    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a nickname saved while another screen was open shows on return.
        // Falls back to "Guest" when no value is stored.
        binding.tvProfile.text = SPUtils.getInstance().getString("nickName","Guest")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. Any later binding
        // access throws until onCreateView runs again.
        _binding = null
    }
}
