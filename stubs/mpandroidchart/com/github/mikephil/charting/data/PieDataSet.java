/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private boolean drawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Entries here carry no icons, so the pie draws none either way. */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }
}
