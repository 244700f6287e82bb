/*
 * Holds five observable LiveData slots for login, user and user info data plus week and month
 * lists of info items; it has no logic, so whoever posts values decides when observers update.
 */
package com.tw.sylazo.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tw.sylazo.data.bean.LoginBean
import com.tw.sylazo.data.bean.UserBean
import com.tw.sylazo.data.bean.UserInfoBean
import com.tw.sylazo.data.bean.UserInfoItemBean

class CommonViewModel: ViewModel() {

    val loginBean = MutableLiveData<LoginBean>()

    val userBean = MutableLiveData<UserBean>()

    val info = MutableLiveData<UserInfoBean>()

    val weekList = MutableLiveData<List<UserInfoItemBean>>()

    val monthList = MutableLiveData<List<UserInfoItemBean>>()
}
