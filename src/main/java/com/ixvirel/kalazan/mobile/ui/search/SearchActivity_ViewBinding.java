/*
 * Binds SearchActivity's annotated fields to views found under a source view. A required id that
 * is missing makes the Utils lookup throw. The search button and the clear icon get debounced
 * click listeners that forward to onViewClicked, and their raw views are kept so the listeners can
 * be removed later. unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.ixvirel.kalazan.mobile.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnSearchView;

  private View ivSearchDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // Clickable views are found as plain Views first, kept in fields, and then cast for the
    // activity's typed field.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // Rapid repeated taps are filtered before onViewClicked runs, so one burst of taps does not
    // start several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    ivSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    // This view is bound even though the activity does not use it after binding.
    target.recyclerViewSearchTwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_search_two, "field 'recyclerViewSearchTwo'", RecyclerView.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerView_team, "field 'recyclerViewTeam'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is cleared first, so a second call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.btnSearch = null;
    target.ivSearchDelete = null;
    target.recyclerViewSearch = null;
    target.recyclerViewSearchTwo = null;
    target.recyclerViewTeam = null;
    target.llSearch = null;
    target.refresh = null;

    // Listeners are removed through the kept views so that those views no longer refer to the
    // activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
  }
}
