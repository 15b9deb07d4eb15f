/*
 * Lays a full-size overlay holding a centred ProgressBar over the layout's children. The overlay
 * is built on the first showLoading and reused afterwards, and showComplete only detaches it.
 */
package com.ixvirel.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Wraps a screen's content and lays a loading indicator over it while loading. */
public class StatusLayout extends FrameLayout {

    private FrameLayout mLoadingView;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = new FrameLayout(getContext());
            ProgressBar progressBar = new ProgressBar(getContext());
            mLoadingView.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Checking the parent makes repeated calls harmless, since adding an attached view throws
        // IllegalStateException; added last, the overlay draws above the content.
        if (mLoadingView.getParent() == null) {
            addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Back to the content alone. */
    public void showComplete() {
        // Does nothing if showLoading never ran or the overlay is already removed.
        if (mLoadingView != null && mLoadingView.getParent() != null) {
            removeView(mLoadingView);
        }
    }
}
