/*
 * Forwards user sport-data queries, by single date or by week or month, to one shared
 * HomeInfoRequest, passing the caller's CommonViewModel through unchanged.
 */
package com.tw.sylazo.ui.steps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.sylazo.data.request.HomeInfoRequest
import com.tw.sylazo.ui.CommonViewModel

class StepsViewModel :ViewModel(){

    /**
     * Built with viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    val request = HomeInfoRequest(viewModelScope)

    fun getUserSportDataByDate(
        userId: String?, data: String,commonViewModel:CommonViewModel?) {
        request.userInfoGet(userId, data,commonViewModel)
    }

    fun getUserSportDataWeekOrMonth(commonViewModel:CommonViewModel?,isWeek:Int){
        request.userInfoMonth(commonViewModel,isWeek)
    }

}
