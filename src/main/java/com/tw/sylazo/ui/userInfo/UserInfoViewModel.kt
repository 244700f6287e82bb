/*
 * Holds an observable login flag, a LiveData that starts as false.
 */
package com.tw.sylazo.ui.userInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserInfoViewModel : ViewModel() {
    // 是否登陆
    val isLogin = MutableLiveData<Boolean>(false)
}
