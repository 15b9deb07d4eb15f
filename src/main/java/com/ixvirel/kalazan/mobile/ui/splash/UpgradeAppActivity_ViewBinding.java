/*
 * Connects UpgradeAppActivity's three view fields and its click handler to the inflated layout.
 * The constructor looks each view up by id in the given root, by default the window's decor view,
 * and assigns it to the activity. Both text views send their clicks to onViewClicked through a
 * debouncing listener that drops rapid repeat taps. unbind undoes all of this and may run only
 * once.
 */
package com.ixvirel.kalazan.mobile.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;

public class UpgradeAppActivity_ViewBinding implements Unbinder {
  private UpgradeAppActivity target;

  private View tvDownloadView;
  private View tvCancelView;

  @UiThread
  public UpgradeAppActivity_ViewBinding(UpgradeAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeAppActivity_ViewBinding(final UpgradeAppActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeAppActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelcome = null;
    target.tvDownload = null;
    target.tvCancel = null;

    // Removing the listeners ends the views' hold on the activity, which the listeners reach
    // through target.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
