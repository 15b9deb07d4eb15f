/*
 * Binds CardListTwoActivity's six view fields by id and routes clicks on both page buttons to its
 * onViewClicked. It uses the same pattern as CardListActivity_ViewBinding over fewer fields,
 * without the card-name, code and layout views.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;

public class CardListTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private CardListTwoActivity target;

  /**
   * Kept so unbind can detach the listeners after the matching target fields are cleared.
   */
  private View btnUpView;
  private View btnDownView;

  @UiThread
  public CardListTwoActivity_ViewBinding(CardListTwoActivity target) {
    // Looks views up under the window's decor view, covering the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListTwoActivity_ViewBinding(final CardListTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail, naming the field in the error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    btnUpView = view;
    // Debounced, so a click arriving too soon after the previous one is ignored; btnDown below
    // gets the same listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    btnDownView = view;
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
    CardListTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvPage = null;
    target.btnUp = null;
    target.btnDown = null;

    // Removing the listeners drops the buttons' hold on target through the anonymous listeners.
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
  }
}
