/*
 * Connects KaMiActivity's @BindView fields and its onViewClicked handler to views found by id, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. Each bound button gets a
 * DebouncingOnClickListener that forwards to onViewClicked. The button is also kept in a field so
 * that unbind can remove that listener.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class KaMiActivity_ViewBinding implements Unbinder {
  private KaMiActivity target;

  private View view7f0900e3;

  private View view7f0900c3;

  /**
   * Searches the whole window, so the activity's content view must already be set.
   */
  public KaMiActivity_ViewBinding(KaMiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaMiActivity_ViewBinding(final KaMiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // string names the field in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    // Kept only so unbind can remove the listener from btn_up.
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KaMiActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.tvPage = null;
    target.btnUp = null;
    target.btnDown = null;
    target.llBottom = null;

    // Removing the listeners releases the anonymous classes that still refer to target.
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
