/*
 * Draws one pale vertical bar, 24dp wide with fully rounded ends, centred horizontally and filling
 * the view's height. It shows no value.
 */
package com.tw.sylazo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 心率、血氧页面卡片里的柱状区域
 */
class ColumnarProgressView : View {

    var mColumnPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect = RectF()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mColumnPaint.color = Color.parseColor("#E6ECFB")
    }

    override fun onDraw(canvas: Canvas) {
        // 居中画一根圆角柱
        val columnWidth = 24 * resources.displayMetrics.density
        val left = (width - columnWidth) / 2
        mRect.set(left, 0f, left + columnWidth, height.toFloat())
        // A corner radius of half the width makes the ends semicircles; at density 2 the bar is
        // 48px and, in a 200px-wide view, spans 76 to 124.
        canvas.drawRoundRect(mRect, columnWidth / 2, columnWidth / 2, mColumnPaint)
    }
}
