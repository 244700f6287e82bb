/*
 * Returns this installation's ID: a random UUID saved under "uuid" the first time the stored value
 * is empty, and read back on later calls.
 */
package com.tw.sylazo.utils

import android.content.Context
import com.sellara.retrofithttp.utils.SPUtils
import java.util.UUID

object GenerateUUid {
    // 本次安装的唯一标识，首次生成后保存
    fun getUuid(context: Context?): String {
        var uuid = SPUtils.getInstance().getString("uuid")
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SPUtils.getInstance().put("uuid", uuid)
        }
        return uuid
    }
}
