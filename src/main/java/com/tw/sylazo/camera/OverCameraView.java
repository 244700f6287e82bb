/*
 * Draws a green square outline over the camera preview at a tapped point and points the camera's
 * focus and metering at the same spot. setTouchFoucusRect stores the box and turns drawing on. It
 * maps the box into the camera's -1000..1000 area coordinates, allowing for a preview turned a
 * quarter clockwise, and then starts autofocus with the caller's callback. The box is drawn only
 * while the focusing flag is set and a box exists. disDrawTouchFocusRect or setFoucuing(false)
 * hides it again.
 */
package com.tw.sylazo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 盖在预览上的对焦框：点击处对焦
 */
@SuppressWarnings("deprecation")
public class OverCameraView extends View {

    // 对焦框边长的一半
    private static final int FOCUS_HALF_SIZE = 100;

    /**
     * One paint is reused for every draw: a 3-pixel green stroke, outline only.
     */
    private final Paint mFocusPaint = new Paint();
    private Rect mTouchFocusRect;
    private boolean isFoucuing;

    public OverCameraView(Context context) {
        super(context);
        mFocusPaint.setColor(Color.GREEN);
        mFocusPaint.setStyle(Paint.Style.STROKE);
        mFocusPaint.setStrokeWidth(3);
    }

    /**
     * 以点击处为中心画对焦框，并让相机对这块区域对焦
     */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback autoFocusCallback, float x, float y) {
        // Drawing starts before the camera call, so the box shows even if setting the areas fails.
        isFoucuing = true;
        mTouchFocusRect = new Rect((int) x - FOCUS_HALF_SIZE, (int) y - FOCUS_HALF_SIZE,
                (int) x + FOCUS_HALF_SIZE, (int) y + FOCUS_HALF_SIZE);
        // postInvalidate can be called from any thread; the redraw happens later on the UI thread.
        postInvalidate();
        // toArea divides by the view size, so before layout (width or height 0) it would throw
        // ArithmeticException. In that case the camera just autofocuses without an area.
        if (getWidth() == 0 || getHeight() == 0) {
            camera.autoFocus(autoFocusCallback);
            return;
        }
        // 相机对焦区域的坐标范围是 -1000..1000；预览顺时针转了 90 度，视图的 y 是相机的 x，视图的 x 是相机的 -y
        Rect area = new Rect(toArea(mTouchFocusRect.top, getHeight()), -toArea(mTouchFocusRect.right, getWidth()),
                toArea(mTouchFocusRect.bottom, getHeight()), -toArea(mTouchFocusRect.left, getWidth()));
        // Some cameras reject area parameters at run time. The error is only logged, and autofocus
        // still runs below.
        try {
            List<Camera.Area> areas = new ArrayList<>();
            // Weight 1000 is the top of the allowed 1..1000 range; with one area the weight has no
            // other area to compete with.
            areas.add(new Camera.Area(area, 1000));
            Camera.Parameters parameters = camera.getParameters();
            // Areas are set only where the camera reports support for at least one, for focus and
            // metering separately.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.d("OverCameraView", "set focus area failed: " + e.getMessage());
        }
        camera.autoFocus(autoFocusCallback);
    }

    /**
     * Scales a pixel position in 0..size to -1000..1000 with integer division, then clamps it. For
     * example 400 of a height of 2000 gives 400*2000/2000-1000 = -600. A tap 50 px from the left
     * edge puts the box edge at -50, giving -50*2000/1000-1000 = -1100, which is clamped to -1000.
     */
    private static int toArea(int value, int size) {
        return Math.max(-1000, Math.min(1000, value * 2000 / size - 1000));
    }

    /**
     * Lets the caller hide the box without clearing it. The stored box is drawn again once the
     * flag is set.
     */
    public void setFoucuing(boolean foucuing) {
        isFoucuing = foucuing;
    }

    /**
     * 对焦结束，去掉对焦框
     */
    public void disDrawTouchFocusRect() {
        // Clearing the box hides it even while the focusing flag is still true.
        mTouchFocusRect = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isFoucuing && mTouchFocusRect != null) {
            canvas.drawRect(mTouchFocusRect, mFocusPaint);
        }
    }
}
