/*
 * A vertical wheel picker: the selected string sits in a band between two lines at the center,
 * with neighbours above and below. Dragging accumulates offsetY, and each half row of travel steps
 * index to the next item. offsetY is limited to half a row so the wheel cannot scroll past either
 * end. On release, assigning selectedIndex snaps the offset to zero. A tap moves the selection by
 * as many rows as the tap lies from the center. The setter clamps every index to the list,
 * including after setItems.
 */
package com.tw.sylazo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 滚轮选择器：上下拖动选择一项，选中项在中间
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Row height in pixels: 44 dp, so 88 px at density 2.
     */
    private val itemHeight = 44 * density
    private val visibleCount = 5
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 16 * density
        textAlign = Paint.Align.CENTER
    }
    private val selectedPaint = Paint(textPaint).apply {
        color = Color.BLACK
        textSize = 20 * density
    }
    private val linePaint = Paint().apply { color = Color.LTGRAY }

    private var items: List<String> = emptyList()
    private var offsetY = 0f
    private var downY = 0f
    private var lastY = 0f

    private var index = 0

    /**
     * Clamps to the list range, so 7 with three items gives 2. An empty list allows only 0. Any
     * assignment also drops the drag offset and redraws.
     */
    var selectedIndex: Int
        get() = index
        set(value) {
            index = value.coerceIn(0, (items.size - 1).coerceAtLeast(0))
            offsetY = 0f
            invalidate()
        }

    val selectedItem: String?
        get() = items.getOrNull(selectedIndex)

    /**
     * Re-assigning the current index clamps it to the new list's size.
     */
    fun setItems(list: List<String>) {
        items = list
        selectedIndex = selectedIndex
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for five rows of height, e.g. 440 px at density 2, and the parent's spec can
        // override that.
        val height = resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, linePaint)
        // half is 3, so rows -3..3 are drawn: one more on each side than the five visible, so text
        // sliding in during a drag is already drawn.
        val half = visibleCount / 2 + 1
        for (i in -half..half) {
            // Rows before the first item or after the last are left empty.
            val text = items.getOrNull(index + i) ?: continue
            val paint = if (i == 0) selectedPaint else textPaint
            // Shifting the baseline by half of (descent + ascent) centers the text on the row's
            // middle. Subtracting offsetY moves rows up as the finger moves up.
            val y = centerY + i * itemHeight - offsetY - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, centerX, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = event.y
                // Keeps scrolling parents from taking over the gesture once it starts here.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up makes offsetY grow, which scrolls toward later items.
                offsetY += lastY - event.y
                lastY = event.y
                // 拖过半行就换到相邻的一项
                while (offsetY > itemHeight / 2 && index < items.size - 1) {
                    index++
                    offsetY -= itemHeight
                }
                while (offsetY < -itemHeight / 2 && index > 0) {
                    index--
                    offsetY += itemHeight
                }
                offsetY = offsetY.coerceIn(-itemHeight / 2, itemHeight / 2)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A movement under the touch slop counts as a tap. With height 440 and rows of 88,
                // a tap at y 330 gives (330-220)/88 = 1.25, which rounds to 1, selecting the next
                // item; the setter clamps at the ends.
                if (abs(event.y - downY) < touchSlop) {
                    // 点击上下的项直接选中
                    selectedIndex += Math.round((event.y - height / 2f) / itemHeight)
                } else {
                    // After a drag, re-assigning the same index keeps the item and snaps the
                    // offset back to 0.
                    selectedIndex = selectedIndex
                }
                // Reports the gesture as a click, so click listeners and accessibility see it.
                // Returning true below takes every event, the down event included.
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
