/*
 * Runs login, profile fetch and profile update requests on the given coroutine scope. Each request
 * builds its HTTP call inside withIOContext and converts the result into a bean. Login and fetch
 * results are written to value holders on the supplied CommonViewModel. Login also stores a
 * non-empty token in SPUtils under "token".
 */
package com.tw.sylazo.data.request

import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.data.dataConvert
import com.tw.sylazo.data.withIOContext
import com.tw.sylazo.data.api.HttpClient
import com.tw.sylazo.data.bean.LoginBean
import com.tw.sylazo.data.bean.UserBean
import com.tw.sylazo.data.bean.UserResult
import com.tw.sylazo.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When viewModelScope is null, login, getUser and updateUser launch nothing and return silently.
 */
class UserInfoRequest(private val viewModelScope: CoroutineScope?) {

    fun login(userName: String, pwd: String, commonViewModel: CommonViewModel?) {
        viewModelScope?.launch {
            try {
                val data = withIOContext {
                    // A missing client yields null, which is then written to loginBean just like a
                    // failed conversion.
                    val httpClient = HttpClient.Builder.getInstance() ?: return@withIOContext null
                    val httpResult = httpClient.login(userName, pwd)
                    httpResult?.dataConvert<LoginBean>()
                }
                // This runs after withIOContext returns, so a null result still overwrites any
                // earlier loginBean value.
                commonViewModel?.loginBean?.value = data
                data?.run {
                    // A null or empty token leaves any previously stored token untouched.
                    if (this.token?.isNotEmpty() == true) {
                        SPUtils.getInstance().put("token", this.token)
                    }
                }
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    fun getUser(commonViewModel: CommonViewModel?) {
        viewModelScope?.launch {
            try {
                val data = withIOContext {
                    val httpClient = HttpClient.Builder.getInstance() ?: return@withIOContext null
                    val httpResult = httpClient.getUser()
                    httpResult?.dataConvert<UserBean>()
                }
                // A missing client or failed conversion clears userBean to null.
                commonViewModel?.userBean?.value = data
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    fun updateUser(
        nickName: String,
        sex: Int,
        avg: String,
        height: String,
        weight: String,
        target: String,
    ) {
        viewModelScope?.launch {
            try {
                withIOContext {
                    val httpClient = HttpClient.Builder.getInstance() ?: return@withIOContext null
                    val httpResult =
                        httpClient.updateUser(nickName, sex, avg, height, weight, target)
                    // The converted result is discarded, so callers get no signal of success or
                    // failure.
                    httpResult?.dataConvert<UserResult>()
                }
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }


}
