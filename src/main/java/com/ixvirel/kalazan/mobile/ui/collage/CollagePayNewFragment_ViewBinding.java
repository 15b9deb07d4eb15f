/*
 * Binds the views of a CollagePayNewFragment layout into the fragment's fields and sends clicks on
 * six of them to the fragment's onViewClicked method. The constructor looks up each required view
 * by id under the source view, casts it to the field's type, and keeps the six clickable views in
 * private fields. unbind is meant to be called once after construction: it nulls the fragment's
 * view fields, removes the six click listeners using the kept views and drops its own references.
 * A second unbind call throws IllegalStateException.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class CollagePayNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private CollagePayNewFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View edtSearchView;

  private View tvPayStateView;

  private View llPayProgressView;

  private View llPayPriceView;

  private View tvPayContentView;

  private View tvPaySizeView;

  public CollagePayNewFragment_ViewBinding(final CollagePayNewFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method, and ButterKnife puts it
    // in the exception it throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    edtSearchView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same onViewClicked with the view that was tapped, so the
        // fragment has to tell the views apart by their id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step, and nothing here keeps a
    // reference to them.
    target.bannerCollage = Utils.findRequiredViewAsType(source, R.id.banner_collage, "field 'bannerCollage'", XBanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState' and method 'onViewClicked'");
    target.tvPayState = Utils.castView(view, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    tvPayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPayProgress = Utils.findRequiredViewAsType(source, R.id.tv_pay_progress, "field 'tvPayProgress'", TextView.class);
    target.ivPayProgressUp = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_up, "field 'ivPayProgressUp'", ImageView.class);
    target.ivPayProgressDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_down, "field 'ivPayProgressDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_progress, "field 'llPayProgress' and method 'onViewClicked'");
    target.llPayProgress = Utils.castView(view, R.id.ll_pay_progress, "field 'llPayProgress'", LinearLayout.class);
    llPayProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.ivPayPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_up, "field 'ivPayPriceUp'", ImageView.class);
    target.ivPayPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_down, "field 'ivPayPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_price, "field 'llPayPrice' and method 'onViewClicked'");
    target.llPayPrice = Utils.castView(view, R.id.ll_pay_price, "field 'llPayPrice'", LinearLayout.class);
    llPayPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_content, "field 'tvPayContent' and method 'onViewClicked'");
    target.tvPayContent = Utils.castView(view, R.id.tv_pay_content, "field 'tvPayContent'", TextView.class);
    tvPayContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_size, "field 'tvPaySize' and method 'onViewClicked'");
    target.tvPaySize = Utils.castView(view, R.id.tv_pay_size, "field 'tvPaySize'", TextView.class);
    tvPaySizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These lookups run in order after the clickable views, and a missing id here throws as well,
    // which leaves the fragment partly bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivPayContent = Utils.findRequiredViewAsType(source, R.id.iv_pay_content, "field 'ivPayContent'", ImageView.class);
    target.ivPaySize = Utils.findRequiredViewAsType(source, R.id.iv_pay_size, "field 'ivPaySize'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first so the fields can still be cleared after
    // this.target is set to null.
    CollagePayNewFragment target = this.target;
    // A second unbind, or an unbind after the first has finished, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.bannerCollage = null;
    target.tabLayout = null;
    target.tvPayState = null;
    target.tvPayProgress = null;
    target.ivPayProgressUp = null;
    target.ivPayProgressDown = null;
    target.llPayProgress = null;
    target.tvPayPrice = null;
    target.ivPayPriceUp = null;
    target.ivPayPriceDown = null;
    target.llPayPrice = null;
    target.tvPayContent = null;
    target.tvPaySize = null;
    target.recyclerView = null;
    target.refresh = null;
    target.titleBar = null;
    target.ivPayContent = null;
    target.ivPaySize = null;

    // The listeners are cleared through the kept views, because the fragment's matching fields are
    // already null at this point.
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    tvPayStateView.setOnClickListener(null);
    tvPayStateView = null;
    llPayProgressView.setOnClickListener(null);
    llPayProgressView = null;
    llPayPriceView.setOnClickListener(null);
    llPayPriceView = null;
    tvPayContentView.setOnClickListener(null);
    tvPayContentView = null;
    tvPaySizeView.setOnClickListener(null);
    tvPaySizeView = null;
  }
}
