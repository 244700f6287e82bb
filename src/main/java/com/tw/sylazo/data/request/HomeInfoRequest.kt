/*
 * Runs login and user-info network calls inside the given coroutine scope, doing each request on
 * the IO context and converting its response with dataConvert. Login and single-day results are
 * written into CommonViewModel fields. If the scope is null, no call is launched. Exceptions are
 * caught inside each launch, so a failed call leaves the view model unchanged.
 */
package com.tw.sylazo.data.request

import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.data.api.HttpClient
import com.tw.sylazo.data.bean.LoginBean
import com.tw.sylazo.data.bean.UserInfoBean
import com.tw.sylazo.data.bean.UserInfoCreateResult
import com.tw.sylazo.data.dataConvert
import com.tw.sylazo.data.withIOContext
import com.tw.sylazo.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeInfoRequest(private val viewModelScope: CoroutineScope?) {
    fun login(userName: String, pwd: String, commonViewModel: CommonViewModel?) {
        viewModelScope?.launch {
            try {

                val data = withIOContext {
                    HttpClient.getInstance()?.login(userName, pwd)?.dataConvert<LoginBean>()
                }

                // A null result (no client instance, or a null conversion) is still assigned,
                // replacing any earlier login value.
                commonViewModel?.loginBean?.value = data

                // The token is persisted under the "token" key only when it is non-empty, so a
                // failed login keeps any stored token.
                if (!data?.token.isNullOrEmpty()) {
                    SPUtils.getInstance().put("token", data?.token)
                }

            } catch (e: Exception) {

            }
        }
    }

    fun userInfoCreate(
        steps: Int,
        distance: Int,
        times: Int,
        calories: Int,
        sleep: Int,
        heartRhythm: String,
        oxygenSaturation: String,
        date: String
    ) {
        viewModelScope?.launch {
            try {
                val data = withIOContext {
                    HttpClient.getInstance()
                        ?.userInfoCreate(
                            steps, distance, times, calories,
                            sleep, heartRhythm, oxygenSaturation, date
                        )
                        ?.dataConvert<UserInfoCreateResult>()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun userInfoGet(userId: String?, data: String, commonViewModel: CommonViewModel?) {
        viewModelScope?.launch {
            try {
                val r = withIOContext {
                    // A null userId is sent as an empty string.
                    HttpClient.getInstance()?.userInfoGet(userId.orEmpty(), data)?.dataConvert<UserInfoBean>()
                }
                commonViewModel?.info?.value = r
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun userInfoMonth(commonViewModel: CommonViewModel?, isWeek: Int) {
        viewModelScope?.launch(block = UserInfoMonthLoader(isWeek, commonViewModel))
    }
}
