/*
 * Wraps a single Locker value under the property name Locker.
 */
package com.tw.sylazo.data.bean

data class UserResult(
    val Locker: Locker
)
