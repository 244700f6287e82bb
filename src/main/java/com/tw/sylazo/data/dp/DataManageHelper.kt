/*
 * Stores the latest motion and health readings as comma-joined strings in the app settings,
 * through a lazily created singleton that holds one helper for each kind. Motion figures
 * round-trip: saveMotionData writes four integers, and motionData splits and parses them back in
 * the same order. Health figures are only written in this code.
 */
package com.tw.sylazo.data.dp

import com.sellara.retrofithttp.utils.SPUtils

/**
 * 手表最近上报的运动与健康数据，保存在设置中
 */
class DataManageHelper private constructor() {
    companion object {
        private val helper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DataManageHelper() }

        @JvmStatic
        fun getInstance() = helper
    }

    val spMotionUtils = SpMotionUtils()
    val spHealthUtils = SpHealthUtils()

    data class MotionData(val step: Int, val kcal: Int, val distance: Int, val totalMin: Int)

    class SpMotionUtils {
        fun saveMotionData(step: Int, kcal: Int, distance: Int, totalMin: Int) {
            // The order step, kcal, distance, totalMin must match the indexes read back in
            // motionData.
            SPUtils.getInstance().put("motionData", "$step,$kcal,$distance,$totalMin")
        }

        val motionData: MotionData
            get() {
                // With nothing saved the default gives four zeros, and a stored part that is not
                // an integer makes toInt throw NumberFormatException.
                val values = SPUtils.getInstance().getString("motionData", "0,0,0,0").split(",").map { it.toInt() }
                return MotionData(values[0], values[1], values[2], values[3])
            }
    }

    class SpHealthUtils {
        fun saveHealthData(heart: Int, dbp: Int, xueyang: Int) {
            SPUtils.getInstance().put("healthData", "$heart,$dbp,$xueyang")
        }
    }
}
