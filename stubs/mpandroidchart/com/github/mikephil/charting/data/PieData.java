/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }

    /** Sets whether the data set's values are drawn. */
    public void setDrawValues(boolean enabled) {
        getDataSet().setDrawValues(enabled);
    }

    @Override
    public List<PieEntry> getAllEntries() {
        return getDataSet().getEntries();
    }
}
