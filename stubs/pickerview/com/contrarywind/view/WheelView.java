/* Stand-in for Android-PickerView / WheelView (not served by any registry): written from this app's calls. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain single-choice list standing in for the wheel: tapping an item checks it and tells the
 * listener its index; {@link #setCurrentItem} checks an item without telling the listener.
 */
public class WheelView extends ListView {

    // Named in full: inside a ListView the short name means AdapterView.OnItemSelectedListener.
    private com.contrarywind.listener.OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
    }

    /** A list has no wrap-around, so there is nothing to switch. */
    public void setCyclic(boolean cyclic) {
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        setItemChecked(0, true);
    }

    public void setCurrentItem(int index) {
        setItemChecked(index, true);
        setSelection(index);
    }

    public void setOnItemSelectedListener(com.contrarywind.listener.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
