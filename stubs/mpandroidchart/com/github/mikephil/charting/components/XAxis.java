/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn at whole x steps. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** The plain chart always spreads labels on whole x steps, so {@code force} changes nothing. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    /** Keeps the first and last labels inside the chart instead of centring them on their x. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
