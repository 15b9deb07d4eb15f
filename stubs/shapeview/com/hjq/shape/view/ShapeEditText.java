/* Stand-in for hjq ShapeView (not served by any registry): written from this app's calls. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A plain {@link EditText}: the app calls only the platform widget's own members on it. */
public class ShapeEditText extends EditText {

    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
