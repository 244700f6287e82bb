/*
 * Holds one user record as immutable fields. Most measurements are kept as strings, while sex and
 * from are integers.
 */
package com.tw.sylazo.data.bean

data class UserBean(
    val avg: String,
    val createdAt: String,
    val from: Int,
    val height: String,
    val id: Int,
    val name: String,
    val nickName: String,
    val passwd: String,
    val salt: String,
    val sex: Int,
    val target: String,
    val token: String,
    val updatedAt: String,
    val weight: String
)
