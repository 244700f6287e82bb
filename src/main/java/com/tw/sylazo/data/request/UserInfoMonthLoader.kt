/*
 * Fetches user info on the IO context and publishes the result to the view model's week or month
 * list, depending on the flag; an instance is invoked as a suspend function taking a scope.
 */
package com.tw.sylazo.data.request

import com.tw.sylazo.data.withIOContext
import com.tw.sylazo.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope

class UserInfoMonthLoader(
    private val isWeek: Int,
    private val commonViewModel: CommonViewModel?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(viewModelScope: CoroutineScope) {
        try {
            val data = viewModelScope.withIOContext(UserInfoMonthFetcher(isWeek))
            // Only a flag of exactly 1 picks the week list; 0 or any other value writes the month
            // list, and a null view model leaves both unchanged.
            if (isWeek == 1) {
                commonViewModel?.weekList?.value = data
            } else {
                commonViewModel?.monthList?.value = data
            }
        } catch (e: Exception) {
            // request failures are ignored
        }
    }

}
