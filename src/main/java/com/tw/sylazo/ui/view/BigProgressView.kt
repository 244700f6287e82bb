package com.tw.sylazo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 卡路里完成度的大圆环 The big ring showing how much of the calories goal is done
 */
class BigProgressView : View {
    /**
     * 完成度，1为完成目标
     *
     */
    var mProgress = 0f

    var mBackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect = RectF()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val width = 20 * resources.displayMetrics.density
        mBackPaint.style = Paint.Style.STROKE
        mBackPaint.strokeWidth = width
        mBackPaint.color = Color.parseColor("#FCE9DC")
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeWidth = width
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mProgressPaint.color = Color.parseColor("#F58F4F")
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = mBackPaint.strokeWidth / 2
        val size = min(width, height).toFloat()
        val left = (width - size) / 2 + half
        val top = (height - size) / 2 + half
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half)
        canvas.drawArc(mRect, 0f, 360f, false, mBackPaint)
        // 从顶部顺时针画，超过目标时画满一圈
        val done = mProgress.coerceIn(0f, 1f)
        if (done > 0f) {
            canvas.drawArc(mRect, -90f, 360f * done, false, mProgressPaint)
        }
    }
}
