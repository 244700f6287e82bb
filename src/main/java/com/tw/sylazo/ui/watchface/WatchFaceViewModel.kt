/*
 * A ViewModel with no state or methods of its own.
 */
package com.tw.sylazo.ui.watchface

import androidx.lifecycle.ViewModel

class WatchFaceViewModel : ViewModel()
