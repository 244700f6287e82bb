/*
 * Pairs an Affected count with a UserResult that wraps a Locker.
 */
package com.tw.sylazo.data.bean

data class UserInfoCreateResult(
    val Affected: Int,
    val Result: UserResult
)
