/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.tw.sylazo.ui.dailygoals

import androidx.lifecycle.ViewModel

class DailyGoalsDetailModel : ViewModel()
