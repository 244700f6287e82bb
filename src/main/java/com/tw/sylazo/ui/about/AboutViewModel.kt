/*
 * Empty view model that the about fragment obtains; it holds no state.
 */
package com.tw.sylazo.ui.about

import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel() {

}
