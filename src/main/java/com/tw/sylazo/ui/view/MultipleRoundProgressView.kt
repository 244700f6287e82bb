/*
 * Draws three concentric rings, outermost first. Each ring is a faint full circle in its colour
 * under a solid arc that runs clockwise from 12 o'clock for its share. Each radius steps inward by
 * 1.5 ring widths, leaving half a ring width between rings, and drawing stops once a radius is no
 * longer positive.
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
 * 三个同心圆环：步数、卡路里、距离的完成度
 */
class MultipleRoundProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 各圆环的完成度，由外到内，1 为一整圈 */
    val progress = floatArrayOf(0f, 0f, 0f)

    private val colors = intArrayOf(Color.parseColor("#FF5A5F"), Color.parseColor("#FFB400"), Color.parseColor("#00A699"))
    private val ringWidth = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setProgress(step: Float, calories: Float, distance: Float) {
        progress[0] = step
        progress[1] = calories
        progress[2] = distance
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The outer radius keeps the stroke inside the view; a 300x300 view at density 2 has 24px
        // rings with radii 138, 102 and 66.
        var radius = min(cx, cy) - ringWidth / 2
        for (i in progress.indices) {
            if (radius <= 0) break
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
            paint.color = colors[i]
            // An alpha of 0x33, about 20%, makes the track faint, and it is restored to opaque
            // because the same paint draws the progress arc.
            paint.alpha = 0x33
            canvas.drawArc(oval, 0f, 360f, false, paint)
            paint.alpha = 0xff
            // Progress is clamped, so values above 1 still draw exactly one full circle.
            canvas.drawArc(oval, -90f, 360f * progress[i].coerceIn(0f, 1f), false, paint)
            radius -= ringWidth * 1.5f
        }
    }
}
