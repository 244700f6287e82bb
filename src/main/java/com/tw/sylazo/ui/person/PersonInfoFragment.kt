/*
 * Shows a user's nickname, gender, height and weight and lets each be edited. When the view is
 * created, click handlers are wired first; then the view model is asked to load the user into the
 * activity-scoped CommonViewModel, whose userBean is observed to fill the screen and the cached
 * fields. Gender, height and weight are picked from DialogWheel lists, and the nickname comes back
 * from SeetingNickNameActivity. Each edit changes one cached field and sends all cached values
 * through updateUser, with "avg" and an empty target.
 */
package com.tw.sylazo.ui.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tw.sylazo.R
import com.tw.sylazo.databinding.FragmentPersonInfoBinding
import com.tw.sylazo.ui.CommonViewModel
import com.tw.sylazo.ui.settingnickname.SeetingNickNameActivity
import com.tw.sylazo.ui.view.DialogWheel

class PersonInfoFragment : Fragment() {

    private var _binding: FragmentPersonInfoBinding? = null
    private var selfViewModel: PersonInfoViewModel? = null
    /**
     * 0 shows male and 1 female: the wheel listener maps the exact text "Male" to 0 and anything
     * else to 1.
     */
    private var sex: Int = 0
    private lateinit var viewModel: PersonInfoViewModel
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * These start empty and are filled by the observer, so an edit made before the first userBean
     * value sends empty strings for the other fields.
     */
    private var height = ""
    private var nickName = ""
    private var weight = ""

    companion object {
        fun newInstance() = PersonInfoFragment()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same owner as in initData, so viewModel and selfViewModel resolve to one instance.
        viewModel = ViewModelProvider(this).get(PersonInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPersonInfoBinding.inflate(inflater, container, false)
        // The binding must already be inflated, because initView attaches listeners to its views.
        initView()
        initData()
        return binding.root
    }

    private fun initData() {
        selfViewModel = ViewModelProvider(this).get(PersonInfoViewModel::class.java)

        // This is null when there is no activity; then no observer is registered and getUser
        // receives null.
        val commonViewModel =  activity?.let { ViewModelProvider(it).get(CommonViewModel::class.java) }
        selfViewModel!!.getUser(commonViewModel)
        // The observer is tied to viewLifecycleOwner, so it stops after onDestroyView, when the
        // binding getter would throw.
        commonViewModel?.userBean?.observe(viewLifecycleOwner) {
           //准备数据
            height = commonViewModel.userBean?.value?.height.toString()//身高
            nickName = commonViewModel.userBean?.value?.nickName.toString()//昵称
            // This throws if userBean has no value or sex is null.
            sex = commonViewModel.userBean?.value?.sex!!
            weight = commonViewModel.userBean?.value?.weight.toString()//体重

            binding.tvNikeName.text = nickName
            binding.tvHeight.text = height
            binding.tvWeight.text = weight

            // Any value other than 0, not only 1, shows female.
            if (sex==0){
                binding.tvGender.text = resources.getText(R.string.male).toString()
            }else{
                binding.tvGender.text = resources.getText(R.string.female).toString()
            }
        }




    }

    private fun initView() {
        //设置昵称
        binding.llName.setOnClickListener {
            val intent = Intent(context,SeetingNickNameActivity::class.java)
            intent.putExtra("data_nike_name",nickName)
            // The request code 100 is matched in onActivityResult.
            startActivityForResult(intent,100)
        }

        //设置性别
        binding.tvGender.setOnClickListener {
            val wheel = DialogWheel()
            wheel.showDialog(activity?.supportFragmentManager)
            // If context is null, setDatas receives null.
            wheel.setDatas(context?.let { it1 -> viewModel.getGender(it1) })
            wheel.setDialogWheelListener { _, data ->
                    binding.tvGender.text = data.toString()
                    // The true value means female, so the value 1 is sent.
                    val sex = data != "Male"
                    val  num = if (sex){1}else{0}
                    this.sex = num
                    selfViewModel!!.updateUser(nickName, num,"avg",height,weight,"")
                }
        }
        //设置身高
        binding.tvHeight.setOnClickListener {
            val wheel = DialogWheel()
            wheel.showDialog(activity?.supportFragmentManager)
            wheel.setDatas(context?.let { it1 -> viewModel.getHeight(it1) })
            wheel.setDialogWheelListener { _, data ->
                    binding.tvHeight.text = data.toString()
                    // The picked text is stored as-is and reused by later gender and weight
                    // updates.
                    height = data.toString()
                    selfViewModel!!.updateUser(nickName, sex,"avg",height,weight,"")
                }
        }
        //设置体重
        binding.tvWeight.setOnClickListener {
            val wheel = DialogWheel()
            wheel.showDialog(activity?.supportFragmentManager)
            wheel.setDatas(context?.let { it1 -> viewModel.getWeight(it1) })
            wheel.setDialogWheelListener { _, data ->
                    binding.tvWeight.text = data.toString()
                    weight = data.toString()
                    selfViewModel!!.updateUser(nickName, sex,"avg",height,weight,"")
                }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or another request code leaves the nickname unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode==100){
            // Missing data or a missing extra becomes "null" here, and that text is shown and
            // saved.
            val s = data?.getStringExtra("nickName").toString()
            binding.tvNikeName.text = s
            nickName = s
            selfViewModel!!.updateUser(nickName, sex,"avg",height,weight,"")
        }
    }

}
