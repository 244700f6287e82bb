/*
 * Supplies the gender, height and weight picker lists from string array resources and forwards
 * user load and update calls to one UserInfoRequest. That request is built on viewModelScope, so
 * its coroutines are cancelled when this view model is cleared.
 */
package com.tw.sylazo.ui.person

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tw.sylazo.R
import com.tw.sylazo.data.request.UserInfoRequest
import com.tw.sylazo.ui.CommonViewModel

class PersonInfoViewModel : ViewModel() {

    private val request = UserInfoRequest(viewModelScope)
    fun getGender(context: Context): List<String> {
        val resources = context.resources
        // The resource array is copied into a list. The empty-list fallback is used only when
        // resources is null.
        return (resources?.getStringArray(R.array.gender_list))?.toList()
            ?: arrayListOf()
    }

    fun getHeight(context: Context): List<String> {
        val resources = context.resources
        return (resources?.getStringArray(R.array.height_list))?.toList()
            ?: arrayListOf()
    }

    fun getWeight(context: Context): List<String> {
        val resources = context.resources
        return (resources?.getStringArray(R.array.weight_list))?.toList()
            ?: arrayListOf()
    }

    /**
     * 获取用户信息
     */
    fun getUser(commonViewModel: CommonViewModel?){
        // The fragment passes its activity-scoped model here and then observes that model's
        // userBean for the result.
        request.getUser(commonViewModel)
    }



    /**
     *  更新 用户基本体征
     * @param nickName String 用户昵称
     * @param sex Int 性别,0:男性,1:女性
     * @param avg String 周基础脉搏
     * @param height String 身高
     * @param weight String 体重
     * @param target String 目标
     */
    fun updateUser(nickName: String,sex: Int,avg:String,height:String,weight:String,target:String){
        // Arguments are forwarded unchanged and in the same order.
        request.updateUser(nickName,sex,avg,height,weight,target)
    }
}
