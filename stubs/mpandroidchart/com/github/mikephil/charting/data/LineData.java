/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    @Override
    public List<Entry> getAllEntries() {
        List<Entry> all = new ArrayList<>();
        for (LineDataSet set : dataSets) {
            all.addAll(set.getEntries());
        }
        return all;
    }
}
