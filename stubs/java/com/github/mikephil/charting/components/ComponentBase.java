// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry here does not serve:
// only what the app's charts call, written from those callers.
package com.github.mikephil.charting.components;

/** A part of the chart that can be switched off. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
