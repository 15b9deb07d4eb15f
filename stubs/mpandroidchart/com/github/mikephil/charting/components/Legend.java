/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.components;

/** The chart's legend; the plain charts do not draw one. */
public class Legend extends ComponentBase {
}
