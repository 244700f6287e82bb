/*
 * Shows one switch for each listed messaging app plus an "other" switch, each tied to a boolean
 * setting named by the app's package name or "other". A switch starts from its saved value, or off
 * if none was saved, and every toggle is saved at once. The back button only finishes the
 * activity.
 */
package com.tw.sylazo.ui.notify

import android.os.Bundle
import android.widget.Switch

import androidx.appcompat.app.AppCompatActivity

import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.databinding.ActivityNotifyBinding

/**
 * 消息通知设置：按应用开关转发到手表
 * （开关的键与services/NotificationListenerService读取的一致）
 */
class NotifyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSwitch(binding.tbSwitchFacebook, "com.facebook.katana")
        initSwitch(binding.tbSwitchWhatsApp, "com.whatsapp")
        initSwitch(binding.tbSwitchTwitter, "com.twitter.android")
        initSwitch(binding.tbSwitchWechat, "com.tencent.mm")
        initSwitch(binding.tbSwitchQq, "com.tencent.mobileqq")
        initSwitch(binding.tbSwitch, "other")

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun initSwitch(switch: Switch, key: String) {
        // isChecked is set before the listener is attached, so loading the saved value does not
        // write it back.
        switch.isChecked = SPUtils.getInstance().getBoolean(key, false)
        switch.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put(key, isChecked)
        }
    }
}
