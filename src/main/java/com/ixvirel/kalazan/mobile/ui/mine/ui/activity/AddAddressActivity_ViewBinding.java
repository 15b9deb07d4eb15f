/*
 * Connects AddAddressActivity's annotated fields to views in its layout. Clicks on the region
 * field and on the save button both go to the activity's onViewClicked(View), which branches on
 * the view id. The one-argument constructor searches the window's decor view, and the two-argument
 * form works on any root. unbind may run only once: it clears the target's fields and the two
 * click listeners, and a second call throws IllegalStateException.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View choseAddressView;

  private View btnSaveView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops a bound id fails here, when binding happens.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The region view is kept in choseAddressView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.chose_address, "field 'choseAddress' and method 'onViewClicked'");
    target.choseAddress = Utils.castView(view, R.id.chose_address, "field 'choseAddress'", TextView.class);
    choseAddressView = view;
    // The debouncing listener ignores repeat clicks until the main looper re-enables it, and the
    // activity adds its own isFastClick check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editStreetAddress = Utils.findRequiredViewAsType(source, R.id.edit_street_address, "field 'editStreetAddress'", EditText.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switch_address, "field 'switchAddress'", Switch.class);
    target.rlMoren = Utils.findRequiredViewAsType(source, R.id.rl_moren, "field 'rlMoren'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Setting this.target to null first makes any later unbind call fail with the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.choseAddress = null;
    target.editStreetAddress = null;
    target.tvM = null;
    target.switchAddress = null;
    target.rlMoren = null;
    target.btnSave = null;
    target.titleBar = null;

    // The listeners are removed from the views kept here, so those views no longer reach the
    // activity through them.
    choseAddressView.setOnClickListener(null);
    choseAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
