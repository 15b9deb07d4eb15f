/*
 * Connects MyKmInActivity's four annotated view fields to views looked up by id, from the window's
 * decor view or from a given root view. Each lookup must succeed with the expected type. unbind
 * sets all four fields back to null and releases the activity, and it may be called only once.
 */
package com.ixvirel.kalazan.mobile.ui.kami.mykm;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyKmInActivity_ViewBinding implements Unbinder {
  private MyKmInActivity target;

  @UiThread
  public MyKmInActivity_ViewBinding(MyKmInActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKmInActivity_ViewBinding(MyKmInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without any of these four ids fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKmInActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so this binding no longer holds
    // on to the activity.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.titleBar = null;
    target.llTop = null;
  }
}
