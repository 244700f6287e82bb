/*
 * Holds the blood oxygen measure state as an integer that observers can only read.
 */
package com.tw.sylazo.ui.bloodoxygen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BloodOxygenViewModel : ViewModel() {

    // Define the LiveData for measure state
    private val _measureState = MutableLiveData<Int>()
    val measureState: LiveData<Int> get() = _measureState

    fun setMeasureState(state: Int) {
        // postValue works from any thread; observers receive the value later on the main thread,
        // and only the latest of rapid posts.
        _measureState.postValue(state)
    }

}
