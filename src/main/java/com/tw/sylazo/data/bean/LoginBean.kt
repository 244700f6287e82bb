/*
 * Holds an id and token pair as an immutable value.
 */
package com.tw.sylazo.data.bean

data class LoginBean(
    val id: String,
    val token: String
)
