// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry here does not serve:
// only what the app's charts call, written from those callers.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The lines a LineChart draws. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }
}
