package com.tw.sylazo.data.request

import com.tw.sylazo.data.api.HttpClient
import com.tw.sylazo.data.bean.UserInfoItemBean
import com.tw.sylazo.data.dataConvert
import kotlinx.coroutines.CoroutineScope

// Loads the week/month summary list; null when no client is available.
internal class UserInfoMonthFetcher(private val isWeek: Int) :
    suspend (CoroutineScope) -> List<UserInfoItemBean>? {
    /**
     * Null when there is no HttpClient. A response code other than 200 throws through dataConvert.
     */
    override suspend fun invoke(scope: CoroutineScope): List<UserInfoItemBean>? {
        return HttpClient.getInstance()?.userInfoMonth(isWeek)?.dataConvert<List<UserInfoItemBean>>()
    }
}
