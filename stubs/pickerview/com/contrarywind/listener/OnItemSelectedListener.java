/* Stand-in for Android-PickerView / WheelView (not served by any registry): written from this app's calls. */
package com.contrarywind.listener;

/** Told the index of the item the user picks on a {@link com.contrarywind.view.WheelView}. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
