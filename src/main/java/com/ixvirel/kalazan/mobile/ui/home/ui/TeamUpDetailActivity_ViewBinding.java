/*
 * Connects TeamUpDetailActivity to its inflated detail layout. The constructor finds each id under
 * a root view and stores it in the matching activity field. It gives the ten clickable views a
 * debouncing listener that forwards to onViewClicked. unbind() reverses this: it clears the
 * activity's fields, then uses this object's own view references to remove the listeners. The
 * constructor throws if any id is missing or has the wrong type, and unbind() may run once per
 * instance.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.weight.MySeekBar;
import com.ixvirel.kalazan.mobile.weight.NewLiveView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Binds the views of the team-up detail layout to fields of TeamUpDetailActivity and sends ten
 * clickable views to its single onViewClicked handler. The raw id 2131297391 in its @OnClick list
 * names no view of the layout and has no case in the handler, so it is not bound here.
 */
public class TeamUpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(), which reads it into a local and nulls it; a null here
   * makes a later unbind() throw.
   */
  private TeamUpDetailActivity target;

  /**
   * Each of these ten fields keeps the clickable view that the matching activity field also holds,
   * because unbind() nulls the activity fields before it reaches the listeners.
   */
  private View boundRlOneView;

  private View boundRlChartView;

  private View boundRlFourView;

  private View boundRlFiveView;

  private View boundBtnGoView;

  private View boundIvPeopleView;

  private View boundLlMerchantNameView;

  /**
   * These fields are declared in a different order from the one in which the constructor binds
   * them. unbind() detaches in declaration order, and each listener is removed independently of
   * the others.
   */
  private View boundRlLiveView;

  private View boundRlActivityView;

  private View boundBtnMySecretView;

  /**
   * Searches from the window's decor view, so the activity's content view has to be set before
   * this runs or the lookups fail.
   */
  public TeamUpDetailActivity_ViewBinding(TeamUpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamUpDetailActivity_ViewBinding(final TeamUpDetailActivity target, View source) {
    // The anonymous listeners capture the final target parameter, not this field, so clearing the
    // field does not stop them; unbind() removes them from the views for that.
    this.target = target;

    // Scratch reference reused by every clickable lookup, from rl_one through ll_merchant_name.
    View view;
    // Non-clickable views use the lookup that also casts, so a type mismatch throws with the field
    // name in its message.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    // recyclerView, recyclerViewBottom, recyclerViewProgress, recyclerViewOptional and
    // recyclerViewDetail are five separate lists, each found under its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The four countdown parts tvDay to tvSecond are each cast to ShapeTextView, so a plain
    // TextView at any of these ids fails the cast.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", ShapeTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", ShapeTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", ShapeTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", ShapeTextView.class);
    target.llFundamentalContainer = Utils.findRequiredViewAsType(source, R.id.ll_fundamental_container, "field 'llFundamentalContainer'", LinearLayout.class);
    target.llProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_progress_container, "field 'llProgressContainer'", LinearLayout.class);
    // tvShopCode through tvLittleTitle are plain TextView lookups with no listeners.
    target.tvShopCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_code, "field 'tvShopCode'", TextView.class);
    target.tvProTitle = Utils.findRequiredViewAsType(source, R.id.tv_pro_title, "field 'tvProTitle'", TextView.class);
    target.tvLittleTitle = Utils.findRequiredViewAsType(source, R.id.tv_little_title, "field 'tvLittleTitle'", TextView.class);
    // Clickable views are found untyped first so the same reference can go into the bound-view
    // field and carry the listener; castView then checks the type for the activity field.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    boundRlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view, so onViewClicked must tell the ten sources apart
        // by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'onViewClicked'");
    // rlLive is checked against the project's NewLiveView rather than a framework layout type.
    target.rlLive = Utils.castView(view, R.id.rl_live, "field 'rlLive'", NewLiveView.class);
    boundRlLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_people, "field 'ivPeople' and method 'onViewClicked'");
    target.ivPeople = Utils.castView(view, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    boundIvPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The WebView is only stored here; this class neither loads content into it nor releases it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.llLow = Utils.findRequiredViewAsType(source, R.id.ll_low, "field 'llLow'", LinearLayout.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
    // titleBar is stored for the activity but gets no listener from this class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_chart, "field 'rlChart' and method 'onViewClicked'");
    target.rlChart = Utils.castView(view, R.id.rl_chart, "field 'rlChart'", RelativeLayout.class);
    boundRlChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvChart = Utils.findRequiredViewAsType(source, R.id.tv_chart, "field 'tvChart'", TextView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'rlActivity' and method 'onViewClicked'");
    target.rlActivity = Utils.castView(view, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    boundRlActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvActivity is cast to ShapeTextView, a stricter check than the TextView cast used for
    // tvActivityTitle.
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", ShapeTextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    // Any view at pb_item that is not a MySeekBar fails this cast.
    target.pbItem = Utils.findRequiredViewAsType(source, R.id.pb_item, "field 'pbItem'", MySeekBar.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
    target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    boundRlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_over_number, "field 'tvOverNumber'", TextView.class);
    // btnMySecret is both stored as a ShapeButton and given a listener, unlike the time and price
    // views around it.
    view = Utils.findRequiredView(source, R.id.btn_my_secret, "field 'btnMySecret' and method 'onViewClicked'");
    target.btnMySecret = Utils.castView(view, R.id.btn_my_secret, "field 'btnMySecret'", ShapeButton.class);
    boundBtnMySecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The SmartRefreshLayout is stored without any listener from this class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // btnGo is a plain Button; changing its layout element to another class would need this type
    // changed to match.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    boundBtnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvTimeTip, llTime and tvTime are only stored, so no click reaches the handler from them
    // through this class.
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onViewClicked'");
    target.rlFive = Utils.castView(view, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
    boundRlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.rlPayPrice = Utils.findRequiredViewAsType(source, R.id.rl_pay_price, "field 'rlPayPrice'", RelativeLayout.class);
    // The field named tvPrice is read from the id tv_discount_amount, so a search by field name
    // will not find the id.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvPrice'", TextView.class);
    target.recyclerViewProgress = Utils.findRequiredViewAsType(source, R.id.recyclerView_progress, "field 'recyclerViewProgress'", RecyclerView.class);
    target.recyclerViewOptional = Utils.findRequiredViewAsType(source, R.id.recyclerView_optional, "field 'recyclerViewOptional'", RecyclerView.class);
    target.tvOptionalSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_optional_sold_out, "field 'tvOptionalSoldOut'", TextView.class);
    target.tvOptionalSelect = Utils.findRequiredViewAsType(source, R.id.tv_optional_select, "field 'tvOptionalSelect'", TextView.class);
    target.llPayOptional = Utils.findRequiredViewAsType(source, R.id.ll_pay_optional, "field 'llPayOptional'", LinearLayout.class);
    // linePayOptional and lineActivity are plain View lookups, so any element type at those ids is
    // accepted.
    target.linePayOptional = Utils.findRequiredView(source, R.id.line_pay_optional, "field 'linePayOptional'");
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'recyclerViewDetail'", RecyclerView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.lineActivity = Utils.findRequiredView(source, R.id.line_activity, "field 'lineActivity'");
    // Last binding of the constructor: ll_merchant_name must be a LinearLayout, and its clicks
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_merchant_name, "field 'llMerchantName' and method 'onViewClicked'");
    target.llMerchantName = Utils.castView(view, R.id.ll_merchant_name, "field 'llMerchantName'", LinearLayout.class);
    boundLlMerchantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulls target before
   * doing any other work.
   */
  @Override
  public void unbind() {
    // The local copy lets the activity's fields still be cleared after the instance field has been
    // nulled.
    TeamUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so the guard above trips on any later call.
    this.target = null;

    // Clears the activity fields in the constructor's binding order. Every field the constructor
    // sets appears once here, so the two lists have to change together.
    target.xbanner = null;
    target.recyclerView = null;
    target.llTop = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llFundamentalContainer = null;
    target.llProgressContainer = null;
    target.tvShopCode = null;
    target.tvProTitle = null;
    target.tvLittleTitle = null;
    target.rlOne = null;
    target.rlLive = null;
    target.ivPeople = null;
    target.tvName = null;
    target.webView = null;
    target.recyclerViewBottom = null;
    target.llLow = null;
    target.nestScrollView = null;
    target.titleBar = null;
    target.rlChart = null;
    target.tvChart = null;
    target.llChart = null;
    target.tvLive = null;
    target.rlActivity = null;
    target.tvActivity = null;
    target.ivLive = null;
    target.tvTwo = null;
    target.pbItem = null;
    target.tvThree = null;
    target.tvPin = null;
    target.rlFour = null;
    target.tvOverNumber = null;
    target.btnMySecret = null;
    target.refresh = null;
    target.btnGo = null;
    target.tvTimeTip = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvFour = null;
    target.tvPriceOld = null;
    target.rlFive = null;
    target.tvDetail = null;
    target.tvOne = null;
    target.rlPayPrice = null;
    target.tvPrice = null;
    target.recyclerViewProgress = null;
    target.recyclerViewOptional = null;
    target.tvOptionalSoldOut = null;
    target.tvOptionalSelect = null;
    target.llPayOptional = null;
    target.linePayOptional = null;
    target.recyclerViewDetail = null;
    target.tvActivityTitle = null;
    target.lineActivity = null;
    target.llMerchantName = null;

    // Removes each of the ten listeners, which ends their capture of the activity, then drops this
    // object's own view reference.
    boundRlOneView.setOnClickListener(null);
    boundRlOneView = null;
    boundRlChartView.setOnClickListener(null);
    boundRlChartView = null;
    boundRlFourView.setOnClickListener(null);
    boundRlFourView = null;
    boundRlFiveView.setOnClickListener(null);
    boundRlFiveView = null;
    boundBtnGoView.setOnClickListener(null);
    boundBtnGoView = null;
    boundIvPeopleView.setOnClickListener(null);
    boundIvPeopleView = null;
    boundLlMerchantNameView.setOnClickListener(null);
    boundLlMerchantNameView = null;
    boundRlLiveView.setOnClickListener(null);
    boundRlLiveView = null;
    boundRlActivityView.setOnClickListener(null);
    boundRlActivityView = null;
    boundBtnMySecretView.setOnClickListener(null);
    boundBtnMySecretView = null;
  }
}
