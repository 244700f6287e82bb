// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry here does not serve:
// only what the app's charts call, written from those callers.
package com.github.mikephil.charting.components;

/** The legend: each line's label in its colour, drawn while enabled. */
public class Legend extends ComponentBase {
}
