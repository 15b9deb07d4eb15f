/*
 * Wires the phone-login screen's views into its activity. Each view is looked up by id in the
 * given root and stored in the activity's fields. Every clickable view routes to the one
 * onViewClicked handler, which must tell them apart by the clicked view. The view references kept
 * here exist so unbind can detach those listeners. unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class LoginByOtherPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginByOtherPhoneActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; tvYsView has no matching
   * activity field.
   */
  private View ivLoginDeleteView;

  private View tvGetCodeView;

  private View btnLoginView;

  private View ivLoginWxView;

  private View tvXyView;

  private View tvYsView;

  @UiThread
  public LoginByOtherPhoneActivity_ViewBinding(LoginByOtherPhoneActivity target) {
    // Uses the window's decor view as the root, so every id below must be present somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByOtherPhoneActivity_ViewBinding(final LoginByOtherPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is missing or the view has the wrong type,
    // naming the field in the message, so a layout change fails here rather than as a later null
    // field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tabLayout'", TitleBar.class);
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_delete, "field 'ivLoginDelete' and method 'onViewClicked'");
    target.ivLoginDelete = Utils.castView(view, R.id.iv_login_delete, "field 'ivLoginDelete'", ImageView.class);
    ivLoginDeleteView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'edtLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWx' and method 'onViewClicked'");
    target.ivLoginWx = Utils.castView(view, R.id.iv_login_wx, "field 'ivLoginWx'", ImageView.class);
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ckXy = Utils.findRequiredViewAsType(source, R.id.ck_xy, "field 'ckXy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_ys only gets a click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'onViewClicked'");
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByOtherPhoneActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.edtLoginPhone = null;
    target.ivLoginDelete = null;
    target.edtLoginCode = null;
    target.tvGetCode = null;
    target.btnLogin = null;
    target.ivLoginWx = null;
    target.ckXy = null;
    target.tvXy = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    ivLoginDeleteView.setOnClickListener(null);
    ivLoginDeleteView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
  }
}
