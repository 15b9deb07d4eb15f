/*
 * Assigns MainActivity's two view fields from views found by id under a root view, by default the
 * window's decor view, and nulls them again in unbind. findRequiredViewAsType fails if a view is
 * missing or has the wrong type.
 */
package com.ixvirel.kalazan.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.mylibrary.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.vpHomePaper = Utils.findRequiredViewAsType(source, R.id.vp_home_paper, "field 'vpHomePaper'", NoScrollViewPager.class);
    target.rvHomeNavigation = Utils.findRequiredViewAsType(source, R.id.rv_home_navigation, "field 'rvHomeNavigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw rather than run twice.
    this.target = null;

    target.vpHomePaper = null;
    target.rvHomeNavigation = null;
  }
}
