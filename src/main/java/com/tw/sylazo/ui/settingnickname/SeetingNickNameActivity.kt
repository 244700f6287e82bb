/*
 * Lets the user edit a nickname. The field is prefilled from the launching intent's
 * "data_nike_name" extra. Tapping save does three things: it stores the text under "nickName" in
 * SPUtils, returns it to the caller as a "nickName" extra with RESULT_OK, and closes the screen.
 */
package com.tw.sylazo.ui.settingnickname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.R

class SeetingNickNameActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seeting_nick_name)

        var etName:EditText = findViewById(R.id.et_name)
        if(intent!=null){
            // The incoming key differs from the outgoing "nickName" key. A missing extra gives
            // null, which setText shows as an empty field.
            var name: String? =intent.getStringExtra("data_nike_name")
            etName.setText(name)
        }
        var save:TextView = findViewById(R.id.tv_save);

        save.setOnClickListener(View.OnClickListener {
            var data: Intent = Intent();
            data.putExtra("nickName", etName.text.toString());
            SPUtils.getInstance().put("nickName",etName.text.toString())
            // The result is set before finish() so the launching activity receives it.
            this.setResult(Activity.RESULT_OK, data);
            this.finish();
        })

    }
}
