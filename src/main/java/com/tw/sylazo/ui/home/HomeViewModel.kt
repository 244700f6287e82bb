/*
 * Exposes a fixed placeholder text as LiveData and forwards the login and health-record calls,
 * arguments unchanged, to a single HomeInfoRequest. Callers that want results pass a
 * CommonViewModel, which is handed through as is.
 */
package com.tw.sylazo.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tw.sylazo.data.request.HomeInfoRequest
import com.tw.sylazo.ui.CommonViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    /**
     * Read-only view of _text, so observers cannot change the value.
     */
    val text: LiveData<String> = _text


    /**
     * Created once per ViewModel with viewModelScope, which is cancelled when this ViewModel is
     * cleared.
     */
    val request = HomeInfoRequest(viewModelScope)


    fun login(userName:String,pwd:String,commonViewModel: CommonViewModel?){
        request.login(userName,pwd,commonViewModel)
    }

    /**
     * 使用者建立健康紀錄(包含心律、血氧)
     */
    fun userInfoCreate(
        steps:Int, //= 步數
        distance:Int,// = 距離
        times:Int,// = 時間
        calories :Int,//= 卡洛里
        sleep:Int,// = 睡眠
        heartRhythm:String,// = "心律"
        oxygenSaturation:String,// = "血氧資料"
        date:String,// = "日期"
    ){
        // Unlike the other calls, no CommonViewModel is passed along here.
        request.userInfoCreate(steps,distance,times,calories,sleep,heartRhythm,oxygenSaturation,date)
    }


    /**
     * 使用者取得健康紀錄
     */
    fun userInfoGet(userId:String?,data:String,commonViewModel: CommonViewModel?){
        request.userInfoGet(userId,data,commonViewModel)
    }


    /**
     * 取得近期的紀錄
     */
    fun userInfoMonth(commonViewModel: CommonViewModel?,isWeek:Int){
        // isWeek is forwarded as given; its meaning is settled by HomeInfoRequest.
        request.userInfoMonth(commonViewModel,isWeek)
    }

}
