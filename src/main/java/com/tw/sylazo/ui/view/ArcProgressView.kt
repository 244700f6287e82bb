/*
 * Draws a progress gauge as a thick arc with round caps: a pale track over the whole sweep and a
 * coloured arc over the finished share. The arc is centred in the largest square that fits the
 * view, inset by half the stroke so the stroke is not clipped. Subclasses change the angles,
 * stroke widths and colours after this constructor runs, and onDraw reads them on every frame.
 */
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
 * 步数完成度的圆弧
 */
open class ArcProgressView : View {
    /**
     * 完成度，1为完成目标
     *
     */
    var mProgress = 0f

    /**
     * 圆弧的起始角度与总角度
     *
     */
    var mStartAngle = 135f
    /**
     * Angles are in degrees clockwise from 3 o'clock, so starting at 135 and sweeping 270 leaves a
     * 90-degree gap centred at the bottom.
     */
    var mSweepAngle = 270f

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
        // A 12dp stroke, which is 36px at density 3.
        val width = 12 * resources.displayMetrics.density
        mBackPaint.style = Paint.Style.STROKE
        mBackPaint.strokeWidth = width
        mBackPaint.strokeCap = Paint.Cap.ROUND
        mBackPaint.color = Color.parseColor("#E8E8F0")
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeWidth = width
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mProgressPaint.color = Color.parseColor("#786fdc")
    }

    fun setProgress(progress: Float) {
        // Writing mProgress directly does not redraw; only this setter invalidates.
        mProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = mBackPaint.strokeWidth / 2
        val size = min(width, height).toFloat()
        val left = (width - size) / 2 + half
        val top = (height - size) / 2 + half
        // For a 300x400 view with a 36px stroke, size is 300 and half is 18, giving a rect from
        // (18, 68) to (282, 332).
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half)
        canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mBackPaint)
        // 超过目标时画满
        val done = mProgress.coerceIn(0f, 1f)
        // Zero or negative progress draws the track alone.
        if (done > 0f) {
            // Progress 0.5 sweeps 135 degrees and ends at 270, straight up.
            canvas.drawArc(mRect, mStartAngle, mSweepAngle * done, false, mProgressPaint)
        }
    }
}
