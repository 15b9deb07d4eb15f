/*
 * Binds SettingActivity's views by id. Debounced clicks on the about, version, clear-cache and
 * logout views go to its onViewClicked with the clicked view, which is how that method can switch
 * on the id. The title bar and the top layout are only looked up and type-checked. unbind clears
 * all six fields and the four click listeners, and it may be called only once.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View aboveMeView;

  private View appVersionView;

  private View clearCacheView;

  private View logoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the activity's field, saved for
    // unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting_above_me, "field 'tvSettingAboveMe' and method 'onViewClicked'");
    target.tvSettingAboveMe = Utils.castView(view, R.id.tv_setting_above_me, "field 'tvSettingAboveMe'", TextView.class);
    aboveMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_app_version, "field 'tvSettingAppVersion' and method 'onViewClicked'");
    target.tvSettingAppVersion = Utils.castView(view, R.id.tv_setting_app_version, "field 'tvSettingAppVersion'", TextView.class);
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_clear_cache, "field 'tvSettingClearCache' and method 'onViewClicked'");
    target.tvSettingClearCache = Utils.castView(view, R.id.tv_setting_clear_cache, "field 'tvSettingClearCache'", TextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two only get a lookup and type check; no listener is attached.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingAboveMe = null;
    target.tvSettingAppVersion = null;
    target.tvSettingClearCache = null;
    target.btnLogout = null;
    target.titleBar = null;
    target.llTop = null;

    // Each anonymous listener captured target, so removing the listeners means the views no longer
    // reach the activity through them.
    aboveMeView.setOnClickListener(null);
    aboveMeView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
