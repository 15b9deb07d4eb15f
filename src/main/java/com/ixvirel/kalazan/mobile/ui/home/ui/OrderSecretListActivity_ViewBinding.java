/*
 * Connects OrderSecretListActivity to its inflated layout. The constructor finds each view id
 * under a root view and writes it into the activity's field. For the clickable views it also
 * installs a listener that forwards to onViewClicked. unbind() undoes both steps: it first clears
 * the activity's fields, then detaches the listeners through this object's own references to the
 * clicked views. The constructor and unbind() share the same list of ids, so a view added to or
 * removed from one has to be handled in the other too.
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
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of the order-secret-list layout to fields of OrderSecretListActivity and sends
 * eight clickable views to its single onViewClicked handler. An instance serves one binding:
 * unbind() may be called once.
 */
public class OrderSecretListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind(); its null value is the flag that
   * the repeat-call guard reads.
   */
  private OrderSecretListActivity target;

  /**
   * The click-bound views are kept here so unbind() can detach their listeners. The constructor
   * sets all eight, so none is null until unbind().
   */
  private View boundCloseKeyboardView;

  /**
   * Holds the same object as target.tvFilterRarity, kept here because unbind() nulls the
   * activity's field before it detaches this listener.
   */
  private View boundFilterRarityView;

  private View boundFilterHasBidsView;

  private View boundFilterAutoAcceptBidView;

  private View boundEnterBatchModeView;

  private View boundQuitBatchModeView;

  private View boundSelectUnselectAllView;

  private View boundBatchConfigureView;

  public OrderSecretListActivity_ViewBinding(OrderSecretListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with the stated type, or the lookup throws.
   */
  public OrderSecretListActivity_ViewBinding(final OrderSecretListActivity target, View source) {
    // The listeners below capture the final parameter rather than this field, so nulling the field
    // in unbind() alone would not stop them; detaching them is what does.
    this.target = target;

    // Reused for each clickable id: it holds the untyped view long enough to store it in the bound
    // field and attach its listener.
    View view;
    // The description string only feeds the exception message when the id is missing, naming both
    // the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.view_close_keyboard, "field 'viewCloseKeyboard' and method 'onViewClicked'");
    // Stored as a plain View without a cast, so any view type at this id is accepted.
    target.viewCloseKeyboard = view;
    boundCloseKeyboardView = view;
    // The debouncing listener drops a second click that arrives before the pending one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // branch on the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler take the one-step lookup that also casts, throwing if the view
    // has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_rarity, "field 'tvFilterRarity' and method 'onViewClicked'");
    // castView checks the type after the listener-bearing view is already in hand, so a wrong type
    // fails here with the field named.
    target.tvFilterRarity = Utils.castView(view, R.id.tv_filter_rarity, "field 'tvFilterRarity'", TextView.class);
    boundFilterRarityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_has_bids, "field 'tvFilterHasBids' and method 'onViewClicked'");
    target.tvFilterHasBids = Utils.castView(view, R.id.tv_filter_has_bids, "field 'tvFilterHasBids'", TextView.class);
    boundFilterHasBidsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_auto_accept_bid, "field 'tvFilterAutoAcceptBid' and method 'onViewClicked'");
    target.tvFilterAutoAcceptBid = Utils.castView(view, R.id.tv_filter_auto_accept_bid, "field 'tvFilterAutoAcceptBid'", TextView.class);
    boundFilterAutoAcceptBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container layouts are stored for the activity's use and get no listener.
    target.llCate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'llCate'", LinearLayout.class);
    target.llBatchActionContainer = Utils.findRequiredViewAsType(source, R.id.ll_batch_action_container, "field 'llBatchActionContainer'", LinearLayout.class);
    // The clickable batch button is a ShapeButton; a second button at
    // btn_enter_batch_mode_enable_false is bound at the end without a listener.
    view = Utils.findRequiredView(source, R.id.btn_enter_batch_mode, "field 'btnEnterBatchMode' and method 'onViewClicked'");
    target.btnEnterBatchMode = Utils.castView(view, R.id.btn_enter_batch_mode, "field 'btnEnterBatchMode'", ShapeButton.class);
    boundEnterBatchModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewLine is bound as a plain View, so any element type at view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvMyAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_all_order, "field 'tvMyAllOrder'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // btnDown and btnUp are Buttons, yet they get no listener here, so their clicks do not reach
    // onViewClicked.
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", Button.class);
    target.btnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'btnUp'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The refresh layout is only stored; no listener is set on it here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_quit_batch_mode, "field 'btnQuitBatchMode' and method 'onViewClicked'");
    target.btnQuitBatchMode = Utils.castView(view, R.id.btn_quit_batch_mode, "field 'btnQuitBatchMode'", ShapeButton.class);
    boundQuitBatchModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_unselect_all, "field 'tvSelectUnselectAll' and method 'onViewClicked'");
    target.tvSelectUnselectAll = Utils.castView(view, R.id.tv_select_unselect_all, "field 'tvSelectUnselectAll'", TextView.class);
    boundSelectUnselectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_configure, "field 'btnBatchConfigure' and method 'onViewClicked'");
    target.btnBatchConfigure = Utils.castView(view, R.id.btn_batch_configure, "field 'btnBatchConfigure'", ShapeButton.class);
    boundBatchConfigureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last lookup in the constructor. It has no listener and no bound-view field, so unbind() only
    // has to null the activity's reference to it.
    target.btnEnterBatchModeEnableFalse = Utils.findRequiredViewAsType(source, R.id.btn_enter_batch_mode_enable_false, "field 'btnEnterBatchModeEnableFalse'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after the instance field is nulled.
    OrderSecretListActivity target = this.target;
    // A second unbind() fails fast instead of calling setOnClickListener on references already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so the guard above trips on any later call.
    this.target = null;

    // Clears the activity's fields in the same order the constructor set them. Each of the 21
    // fields set there appears here once, so a field added in one place must be added in the
    // other.
    target.viewCloseKeyboard = null;
    target.tabLayout = null;
    target.edtSearch = null;
    target.tvFilterRarity = null;
    target.tvFilterHasBids = null;
    target.tvFilterAutoAcceptBid = null;
    target.llCate = null;
    target.llBatchActionContainer = null;
    target.btnEnterBatchMode = null;
    target.viewLine = null;
    target.tvMyAllOrder = null;
    target.recyclerView = null;
    target.tvPage = null;
    target.btnDown = null;
    target.btnUp = null;
    target.llBottom = null;
    target.refresh = null;
    target.btnQuitBatchMode = null;
    target.tvSelectUnselectAll = null;
    target.btnBatchConfigure = null;
    target.btnEnterBatchModeEnableFalse = null;

    // Detaching the listeners matters because each anonymous listener captures target.
    boundCloseKeyboardView.setOnClickListener(null);
    // Dropping this object's own references too leaves it holding no views after unbind().
    boundCloseKeyboardView = null;
    boundFilterRarityView.setOnClickListener(null);
    boundFilterRarityView = null;
    boundFilterHasBidsView.setOnClickListener(null);
    boundFilterHasBidsView = null;
    boundFilterAutoAcceptBidView.setOnClickListener(null);
    boundFilterAutoAcceptBidView = null;
    boundEnterBatchModeView.setOnClickListener(null);
    boundEnterBatchModeView = null;
    boundQuitBatchModeView.setOnClickListener(null);
    boundQuitBatchModeView = null;
    boundSelectUnselectAllView.setOnClickListener(null);
    boundSelectUnselectAllView = null;
    boundBatchConfigureView.setOnClickListener(null);
    boundBatchConfigureView = null;
  }
}
