/*
 * Binds LoginActivity's views by id and routes clicks on the WeChat button, the phone button, the
 * checkbox, the user-agreement text and the privacy text to onViewClicked through debouncing
 * listeners. Each clickable view is also kept in its own field so that unbind() can detach its
 * listener later. tv_ys gets a listener but no field in the activity. unbind() nulls the
 * activity's fields, removes all five listeners and throws if it is called a second time.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this field, and a null value is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * This and the next four fields exist only so unbind() can reach each clicked view and clear its
   * listener.
   */
  private View btnLoginByWxView;

  private View btnLoginByPhoneView;

  private View ckXyView;

  private View tvXyView;

  private View tvYsView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn, first looked up and then
    // stored in its own field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The view is looked up and then cast in two steps, because the uncast view is also kept for
    // listener cleanup. The message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.btn_login_by_wx, "field 'btnLoginByWx' and method 'onViewClicked'");
    target.btnLoginByWx = Utils.castView(view, R.id.btn_login_by_wx, "field 'btnLoginByWx'", Button.class);
    btnLoginByWxView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_by_phone, "field 'btnLoginByPhone' and method 'onViewClicked'");
    target.btnLoginByPhone = Utils.castView(view, R.id.btn_login_by_phone, "field 'btnLoginByPhone'", ShapeButton.class);
    btnLoginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox also calls onViewClicked, where it matches no case, so ticking it only changes
    // its own checked state.
    view = Utils.findRequiredView(source, R.id.ck_xy, "field 'ckXy' and method 'onViewClicked'");
    target.ckXy = Utils.castView(view, R.id.ck_xy, "field 'ckXy'", CheckBox.class);
    ckXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo has no click handler, so it is found and cast in one step.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // tv_ys is bound only for its click. Its message names only the method, and nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'onViewClicked'");
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These view fields are nulled on the saved local target, because this.target has already been
    // cleared above.
    target.titleBar = null;
    target.llTop = null;
    target.btnLoginByWx = null;
    target.btnLoginByPhone = null;
    target.ckXy = null;
    target.tvXy = null;
    target.ivLogo = null;

    // Clearing each listener removes that view's reference to the activity through the anonymous
    // listener, and then the stored view is dropped.
    btnLoginByWxView.setOnClickListener(null);
    btnLoginByWxView = null;
    btnLoginByPhoneView.setOnClickListener(null);
    btnLoginByPhoneView = null;
    ckXyView.setOnClickListener(null);
    ckXyView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    // tv_ys had no field, so only its listener and stored view are cleared here.
    tvYsView.setOnClickListener(null);
    tvYsView = null;
  }
}
