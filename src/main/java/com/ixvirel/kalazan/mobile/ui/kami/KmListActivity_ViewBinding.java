/*
 * Binds the views of KmListActivity's layout onto its fields and connects two buttons to its
 * onViewClicked handler, following ButterKnife's Unbinder contract. The two-argument constructor
 * does every lookup against a given source view, and the one-argument form passes the activity
 * window's decor view as that source. Every lookup is a required one, so a missing id or a view of
 * the wrong class throws while binding rather than leaving a null field. unbind may run once: it
 * nulls the target's fields and then removes the click listeners through the two views kept in
 * fields for that purpose.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public class KmListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private KmListActivity target;

  /**
   * Keeps the btn_up view so unbind can still remove its listener after target.btnUp has been
   * nulled.
   */
  private View view7f0801ad;

  /**
   * Keeps the btn_down view for the same reason as the field above.
   */
  private View view7f080156;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public KmListActivity_ViewBinding(KmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KmListActivity_ViewBinding(final KmListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description if
    // the id is absent or the view is not of the given class.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.tvItemSearchName = Utils.findRequiredViewAsType(source, R.id.tv_item_search_name, "field 'tvItemSearchName'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemStyle = Utils.findRequiredViewAsType(source, R.id.tv_item_style, "field 'tvItemStyle'", ShapeTextView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvItemCode = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'tvItemCode'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Bound as a plain View, so no cast check is done for this one.
    target.viewHomeAdLine = Utils.findRequiredView(source, R.id.view_home_ad_line, "field 'viewHomeAdLine'");
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", ShapeTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", ShapeTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", ShapeTextView.class);
    target.tvCardOneName = Utils.findRequiredViewAsType(source, R.id.tv_card_one_name, "field 'tvCardOneName'", TextView.class);
    target.tvCardTwoCode = Utils.findRequiredViewAsType(source, R.id.tv_card_two_code, "field 'tvCardTwoCode'", TextView.class);
    target.tvCardThreeKa = Utils.findRequiredViewAsType(source, R.id.tv_card_three_ka, "field 'tvCardThreeKa'", TextView.class);
    target.tvCardFourPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_four_price, "field 'tvCardFourPrice'", TextView.class);
    target.tvCardFivePrice = Utils.findRequiredViewAsType(source, R.id.tv_card_five_price, "field 'tvCardFivePrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // The view is looked up once, then cast for the field and kept for unbind; the description
    // names both the field and the handler so a failure points at both uses.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    view7f0801ad = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler, which tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    KmListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvItemSearchName = null;
    target.tvItemTitle = null;
    target.tvItemStyle = null;
    target.tvItemNumber = null;
    target.llBottom = null;
    target.tvItemCode = null;
    target.rlBottom = null;
    target.viewHomeAdLine = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvCardOneName = null;
    target.tvCardTwoCode = null;
    target.tvCardThreeKa = null;
    target.tvCardFourPrice = null;
    target.tvCardFivePrice = null;
    target.recyclerView = null;
    target.tvPage = null;
    target.btnUp = null;
    target.btnDown = null;
    target.tabLayout = null;
    target.edtSearch = null;
    target.llTop = null;
    target.titleBar = null;

    // Listeners are removed through the kept views because the target's button fields were already
    // nulled above.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
  }
}
