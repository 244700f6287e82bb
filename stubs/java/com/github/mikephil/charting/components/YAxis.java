// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry here does not serve:
// only what the app's charts call, written from those callers.
package com.github.mikephil.charting.components;

/**
 * A value axis. The left axis sets the vertical range: the data's range widened by spaceTop / spaceBottom
 * percent of it. This stand-in draws no y labels.
 */
public class YAxis extends ComponentBase {
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }
}
