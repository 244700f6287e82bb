/*
 * Draws a pulsing ripple at the view's centre. While it is running, a posted runnable adds a
 * Circle every mSpeed milliseconds. Each circle grows from mInitialRadius toward mMaxRadius and
 * fades out over mDuration milliseconds. Circles read the view's duration, radii and interpolator
 * each time they are drawn, so the setters also affect circles already on screen. onDraw drops
 * expired circles and keeps redrawing while any remain, so stop() only halts new circles and the
 * existing ones finish their animation.
 */
package com.tw.sylazo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.min

class WaveView : View {
    /**
     * 圆列表
     *
     */
    var mCircleList: MutableList<Circle> = ArrayList()

    /**
     * 动画持续时间
     *
     */
    var mDuration: Long = 2000

    /**
     * 最大圆半径
     *
     */
    var mMaxRadius = 0f

    /**
     * 最大圆半径缩放的scale
     *
     */
    var mMaxRadiusRate = 0.85f

    /**
     * 是否设置了最大圆半径
     *
     */
    var mMaxRadiusSet = false

    /**
     * 画笔样式
     *
     */
    var mPaint: Paint? = null

    /**
     * 插值器
     *
     */
    var mInterpolator: Interpolator = LinearInterpolator()

    /**
     * 上次创建圆时的时间
     *
     */
    var mLastCreateTime: Long = 0

    /**
     * 中心圆的初始半径
     *
     */
    var mInitialRadius = 0f

    /**
     * 创建圆的速度
     *
     */
    var mSpeed = 500

    /**
     * 是否正在运行
     *
     */
    var mIsRunning = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.color = Color.parseColor("#786fdc")
        setPaintStyle(Paint.Style.FILL)
    }


    fun setMaxRadiusRate(maxRadiusRate: Float) {
        mMaxRadiusRate = maxRadiusRate
    }

    fun setColor(color: Int) {
        mPaint!!.color = color
    }

    fun setInitialRadius(radius: Float) {
        mInitialRadius = radius
    }

    fun setDuration(duration: Long) {
        this.mDuration = duration
    }

    fun setMaxRadius(maxRadius: Float) {
        this.mMaxRadius = maxRadius
        mMaxRadiusSet = true
    }

    fun setSpeed(speed: Int) {
        this.mSpeed = speed
    }

    fun setInterpolator(interpolator: Interpolator) {
        mInterpolator = interpolator
        if (mInterpolator == null) {
            mInterpolator = LinearInterpolator()
        }
    }

    fun setPaintStyle(style: Paint.Style?) {
        mPaint!!.style = style
    }

    fun start() {
        if (!mIsRunning) {
            mIsRunning = true
            // Runs the first tick at once, which adds a circle immediately and then reposts
            // itself.
            mCreateCircle.run()
        }
    }

    fun stop() {
        mIsRunning = false
    }

    private val mCreateCircle: Runnable = object : Runnable {
        override fun run() {
            if (mIsRunning) {
                newCircle()
                // Reposts itself every mSpeed ms. Once mIsRunning is false, the next tick ends the
                // chain without posting again.
                postDelayed(this, mSpeed.toLong())
            }
        }
    }

    fun newCircle() {
        val currentTime = System.currentTimeMillis()
        // Throttle: a call within mSpeed ms of the last created circle adds nothing. For example,
        // with mSpeed 500, a call 300 ms later returns early.
        if (currentTime - mLastCreateTime < mSpeed) {
            return
        }

        val circle: Circle = Circle()
        mCircleList.add(circle)
        invalidate()
        mLastCreateTime = currentTime
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!mMaxRadiusSet) {
            // Example: a 400x300 view with rate 0.85 gives 300 * 0.85 / 2 = 127.5 px. A radius
            // given through setMaxRadius is kept instead.
            mMaxRadius = (min(w, h) * mMaxRadiusRate / 2.0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // draw Circles
        val iterator = mCircleList.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            val radius: Float = circle.currentRadius
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                // All circles share one Paint, so each one sets its own alpha just before it is
                // drawn.
                mPaint!!.alpha = circle.alpha
                canvas.drawCircle(
                    (this.width / 2).toFloat(),
                    (this.height / 2).toFloat(),
                    radius,
                    mPaint!!
                )
            } else {
                // Circles older than mDuration are removed through the iterator, so the list can
                // change during the loop.
                iterator.remove()
            }
        }

        if (mCircleList.size > 0) {
            // Keeps redrawing about every 10 ms while circles remain. Drawing stops by itself once
            // the list is empty.
            postInvalidateDelayed(10)
        }
    }

    inner class Circle {
        val mCreateTime = System.currentTimeMillis()

        //获取当前半径
        val currentRadius: Float
            get() {
                // Example: 1000 ms after creation with mDuration 2000, progress is 0.5. With the
                // linear default, the radius is halfway between mInitialRadius and mMaxRadius, and
                // alpha below is (1 - 0.5) * 255 = 127.
                val progress = (System.currentTimeMillis() - mCreateTime) * 1.0 / mDuration
                return mInitialRadius + mInterpolator.getInterpolation(progress.toFloat()) * (mMaxRadius - mInitialRadius)
            }

        //获取透明度
        val alpha: Int
            get() {
                val progress = (System.currentTimeMillis() - mCreateTime) * 1.0 / mDuration
                return ((1.0f - mInterpolator.getInterpolation(progress.toFloat())) * 255).toInt()
            }
    }
}
