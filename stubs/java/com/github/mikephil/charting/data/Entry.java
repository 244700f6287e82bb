// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry here does not serve:
// only what the app's charts call, written from those callers.
package com.github.mikephil.charting.data;

/** One point of a line: x and y. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
