@file:JvmName("DatePagerAdapterKt")

package com.tw.sylazo.ui.tabs

import androidx.annotation.StringRes
import com.tw.sylazo.R

@StringRes
internal val TAB_TITLES = arrayOf(
    R.string.tab_week,
    R.string.tab_month
)
