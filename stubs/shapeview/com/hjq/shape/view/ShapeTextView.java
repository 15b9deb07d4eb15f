/* Stand-in for hjq ShapeView (not served by any registry): written from this app's calls. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain {@link TextView}: the app calls only the platform widget's own members on it. */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
