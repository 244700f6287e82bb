// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry here does not serve:
// only what the app's charts call, written from those callers.
package com.github.mikephil.charting.components;

/** The chart's description text; the app only switches it off, and this stand-in has no text to draw. */
public class Description extends ComponentBase {
}
