/*
 * ButterKnife binding for RankIndexFragment: the constructor assigns the scrollView and viewTop
 * fields from views under source, throwing if either id is missing or has another type, and unbind
 * sets both back to null.
 */
package com.ixvirel.kalazan.mobile.ui.rank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;

public class RankIndexFragment_ViewBinding implements Unbinder {
  private RankIndexFragment target;

  public RankIndexFragment_ViewBinding(RankIndexFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankIndexFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.viewTop = null;
  }
}
