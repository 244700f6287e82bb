/*
 * Unwraps server response envelopes and runs suspend work on the IO dispatcher. JSON and network
 * failures show a short toast and are then rethrown to the caller.
 */
package com.tw.sylazo.data

import com.sellara.retrofithttp.ServerException
import com.sellara.retrofithttp.bean.BaseBean
import com.sellara.retrofithttp.utils.ToastUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

/**
 * Only code 200 returns data. Any other code throws ServerException with the code as text plus the
 * server message, so code 401 gives "401".
 */
fun <T> BaseBean<T>.dataConvert(): T {
    if (this.code != 200) {
        throw ServerException(this.code.toString(), this.message)
    } else {
        return this.data
    }
}


suspend fun <T> CoroutineScope.withIOContext(block: suspend CoroutineScope.() -> T): T =
    try {
        withContext(Dispatchers.IO, block)
    } catch (e: Exception) {
        processErr(e)
        // The exception is rethrown after the toast so callers still see the failure. Other
        // exception types get no toast.
        throw e
    }


private fun processErr(e: Exception) {
    when (e) {
        is HttpException -> {
            when (e.code()) {

            }
        }

        is JSONException -> {
            ToastUtils.showShort("Json parse exception")
        }

        is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
            ToastUtils.showShort("Network Error")
        }
    }
}
