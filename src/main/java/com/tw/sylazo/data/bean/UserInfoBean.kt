/*
 * Carries one dated record of a user's activity and health figures.
 */
package com.tw.sylazo.data.bean

/**
 * heart_rhythm and oxygen_saturation stay String, while the other figures are Int.
 */
data class UserInfoBean(
    val calories: Int,
    val created_at: String,
    val date: String,
    val distance: Int,
    val heart_rhythm: String,
    val id: Int,
    val oxygen_saturation: String,
    val sleep: Int,
    val steps: Int,
    val times: String,
    val updated_at: String,
    val user_id: Int
)
