/*
 * Connects ZanShopIndexFragment's @BindView fields and its onViewClicked handler to the views of
 * an inflated layout. The constructor looks up each id in source, casts it to the field's type and
 * stores it on the target. It fails with an exception if a required view is missing or has the
 * wrong type. The two clickable views get debouncing listeners that forward to onViewClicked, and
 * those views are kept in fields so unbind can detach the listeners. unbind nulls the target's
 * view fields, removes the listeners and may be called only once.
 */
package com.ixvirel.kalazan.mobile.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * APP商城
 */
public class ZanShopIndexFragment_ViewBinding implements Unbinder {
  private ZanShopIndexFragment target;

  /**
   * Kept only so unbind can remove the iv_tip click listener.
   */
  private View view7f090218;

  /**
   * Kept only so unbind can remove the btn_zf_list click listener.
   */
  private View view7f0900e5;

  public ZanShopIndexFragment_ViewBinding(final ZanShopIndexFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.tvZfNum = Utils.findRequiredViewAsType(source, R.id.tv_zf_num, "field 'tvZfNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onViewClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view7f090218 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zf_list, "field 'btnZfList' and method 'onViewClicked'");
    target.btnZfList = Utils.castView(view, R.id.btn_zf_list, "field 'btnZfList'", Button.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ZanShopIndexFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvZf = null;
    target.tvZfNum = null;
    target.ivTip = null;
    target.btnZfList = null;
    target.recyclerView = null;
    target.refresh = null;
    target.titleBar = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
