/* Stand-in for Android-PickerView / WheelView (not served by any registry): written from this app's calls. */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** The items a {@link com.contrarywind.view.WheelView} shows, in order. */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
