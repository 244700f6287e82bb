/*
 * Holds a placeholder string exposed only as read-only LiveData; nothing here changes it
 * afterwards.
 */
package com.tw.sylazo.ui.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
