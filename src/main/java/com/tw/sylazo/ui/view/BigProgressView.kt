/*
 * Reuses ArcProgressView's drawing with its own geometry and look. After the base constructor sets
 * up the paints, it overrides the angles to draw a full ring starting at 12 o'clock and widens
 * both strokes to 20dp with new colours.
 */
package com.tw.sylazo.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * 卡路里完成度的大圆环：圆弧画成整圈，从顶部顺时针
 */
class BigProgressView : ArcProgressView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mStartAngle = -90f
        // A 360-degree sweep leaves no gap, so progress 0.25 ends at 3 o'clock.
        mSweepAngle = 360f
        val width = 20 * resources.displayMetrics.density
        mBackPaint.strokeWidth = width
        mBackPaint.color = Color.parseColor("#FCE9DC")
        mProgressPaint.strokeWidth = width
        mProgressPaint.color = Color.parseColor("#F58F4F")
    }
}
