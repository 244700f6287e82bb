/*
 * Holds the same fields as UserInfoBean, with camelCase property names.
 */
package com.tw.sylazo.data.bean

/**
 * Only the created, updated, heart rhythm, oxygen saturation and user id names differ.
 */
data class UserInfoItemBean(
    val calories: Int,
    val createdAt: String,
    val date: String,
    val distance: Int,
    val heartRhythm: String,
    val id: Int,
    val oxygenSaturation: String,
    val sleep: Int,
    val steps: Int,
    val times: String,
    val updatedAt: String,
    val userId: Int
)
