/*
 * Fills the activity's six annotated view fields by looking up each id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind clears target first, so a second call throws IllegalStateException instead of
 * clearing the fields again.
 */
package com.ixvirel.kalazan.mobile.ui.kami.mykm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.widget.StatusLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tamsiree.rxui.view.tablayout.TSectionTabLayout;

public class ReceiveKmOfferActivity_ViewBinding implements Unbinder {
  private ReceiveKmOfferActivity target;

  @UiThread
  public ReceiveKmOfferActivity_ViewBinding(ReceiveKmOfferActivity target) {
    // Only valid once the activity's content view is set, since the ids are looked up under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveKmOfferActivity_ViewBinding(ReceiveKmOfferActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name is used
    // in that error message.
    target.bannerCollage = Utils.findRequiredViewAsType(source, R.id.banner_collage, "field 'bannerCollage'", XBanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The id R.id.tabLayout goes to sectionTabLayout, while R.id.tab_layout two lines up goes to
    // tabLayout.
    target.sectionTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'sectionTabLayout'", TSectionTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveKmOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding no longer refers to the activity, even though the fields below are
    // nulled on the local copy.
    this.target = null;

    target.bannerCollage = null;
    target.tabLayout = null;
    target.sectionTabLayout = null;
    target.recyclerView = null;
    target.refresh = null;
    target.statusLayout = null;
  }
}
