/*
 * A ViewPager that takes the height of its tallest page when its height is not fixed, as inside a
 * ScrollView. Each attached page is measured with unlimited height, and the tallest result becomes
 * the pager's exact height.
 */
package com.tw.sylazo.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

/**
 * 放在ScrollView里的ViewPager：高度不限时取最高的页面的高度
 */
class NewViewPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // An EXACTLY height from the parent is used as it is, while an AT_MOST limit is not
        // applied to the computed height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = 0
            // Only pages that are currently attached as children count, so pages the adapter has
            // not created yet do not affect the height.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = max(height, child.measuredHeight)
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
