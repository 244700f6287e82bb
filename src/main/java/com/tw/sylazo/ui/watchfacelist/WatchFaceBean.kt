/*
 * Serializable value holding a watch face's name, preview image URL and data string.
 */
package com.tw.sylazo.ui.watchfacelist

import java.io.Serializable

data class WatchFaceBean(
    val watchName: String,
    val preview: String,
    val watchData: String) : Serializable {
}
