/*
 * Defines a ViewModel that declares no state or behaviour of its own.
 */
package com.tw.sylazo.ui.watchfacelist

import androidx.lifecycle.ViewModel

class WatchFaceListViewModel : ViewModel() {
}
