/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.data;

/** One bar: its x and its height y. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
