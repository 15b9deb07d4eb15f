/*
 * Butter Knife binding for CardRemovalReportActivity: the constructor looks up each bound view by
 * id under the source view, casts it into the activity's field, and fails with a descriptive
 * exception if a view is missing or has the wrong type. Both page buttons get a debouncing click
 * listener that forwards to onViewClicked. unbind nulls every field, removes both listeners and
 * may be called only once.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class CardRemovalReportActivity_ViewBinding implements Unbinder {
  private CardRemovalReportActivity target;

  private View btnUpView;

  private View btnDownView;

  public CardRemovalReportActivity_ViewBinding(CardRemovalReportActivity target) {
    // The default source is the window's decor view, so the layout must already be inflated, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CardRemovalReportActivity_ViewBinding(CardRemovalReportActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    // The button view is kept so unbind can remove its click listener later.
    btnUpView = view;
    // Butter Knife's debouncing listener ignores a click that arrives too soon after the previous
    // one, so a fast double tap changes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardRemovalReportActivity target = this.target;
    // A second unbind call throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvPage = null;
    target.btnUp = null;
    target.btnDown = null;
    target.llBottom = null;
    target.titleBar = null;
    target.llTop = null;

    // Removing the listeners drops their references to the activity, so the buttons no longer call
    // into it.
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
  }
}
