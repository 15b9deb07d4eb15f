/* Stand-in for hjq ShapeView (not served by any registry): written from this app's calls. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain {@link Button}: the app calls only the platform widget's own members on it. */
public class ShapeButton extends Button {

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
