/*
 * Shows the about screen: onCreateView inflates the view binding, then onViewCreated reads the
 * version name of the package com.tw.sylazo and shows it in the tv_version text view with a "V"
 * prefix.
 */
package com.tw.sylazo.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tw.sylazo.databinding.FragmentAboutBinding

/**
 *
 * @Description:    关于
 */
class AboutFragment : Fragment() {

    /**
     * Stays null until onCreateView assigns the inflated binding.
     */
    private var _binding : FragmentAboutBinding ?= null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel : AboutViewModel

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AboutViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding ?: return
        val versionView = binding.root.findViewById<TextView>(com.tw.sylazo.R.id.tv_version)
        // getPackageInfo throws NameNotFoundException if no package with this name is installed.
        val packageInfo = context!!.packageManager.getPackageInfo("com.tw.sylazo", 0)
        // A version name of 1.2, for example, shows as V1.2.
        versionView?.text = "V" + packageInfo.versionName

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {

        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root

    }


}
