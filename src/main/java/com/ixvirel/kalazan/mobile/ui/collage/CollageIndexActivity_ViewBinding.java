/*
 * Connects a CollageIndexActivity to the views in its layout, fills the activity's view fields,
 * and sends clicks from seven views to the activity's single onViewClicked method. The constructor
 * looks up every view by id under one root view and fails at once if a view is missing or has the
 * wrong type. The views that get click listeners are also kept in this object, so unbind can
 * detach those listeners later. unbind may run only once. After it runs, the activity's view
 * fields are null and no listener installed here is left on any view.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.weight.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class CollageIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here means the bindings are already cleared,
   * which is how a second unbind call is detected.
   */
  private CollageIndexActivity target;

  /**
   * The seven View fields below keep only the views that carry click listeners, so unbind can
   * remove them. The rl_pay_* views have no field on the activity, so these fields are their only
   * references.
   */
  private View ivBackView;

  private View ivShareView;

  private View rlPayStateView;

  private View rlPayProgressView;

  private View rlPayPriceView;

  private View rlPayContentView;

  private View rlPaySizeView;

  /**
   * Binds against the window's decor view. The layout must already be attached to the window, or
   * every required lookup below fails.
   */
  public CollageIndexActivity_ViewBinding(CollageIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollageIndexActivity_ViewBinding(final CollageIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not the given
    // class. The quoted text only names the field in that error message.
    target.bannerCollage = Utils.findRequiredViewAsType(source, R.id.banner_collage, "field 'bannerCollage'", XBanner.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvPayProgress = Utils.findRequiredViewAsType(source, R.id.tv_pay_progress, "field 'tvPayProgress'", TextView.class);
    target.ivPayProgressUp = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_up, "field 'ivPayProgressUp'", ImageView.class);
    target.ivPayProgressDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_down, "field 'ivPayProgressDown'", ImageView.class);
    target.llPayProgress = Utils.findRequiredViewAsType(source, R.id.ll_pay_progress, "field 'llPayProgress'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.ivPayPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_up, "field 'ivPayPriceUp'", ImageView.class);
    target.ivPayPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_down, "field 'ivPayPriceDown'", ImageView.class);
    target.llPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_price, "field 'llPayPrice'", LinearLayout.class);
    target.tvPayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tvPayContent'", TextView.class);
    target.ivPayContent = Utils.findRequiredViewAsType(source, R.id.iv_pay_content, "field 'ivPayContent'", ImageView.class);
    target.tvPaySize = Utils.findRequiredViewAsType(source, R.id.tv_pay_size, "field 'tvPaySize'", TextView.class);
    target.ivPaySize = Utils.findRequiredViewAsType(source, R.id.iv_pay_size, "field 'ivPaySize'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", XCollapsingToolbarLayout.class);
    // A clickable view is first found as a plain View so that the listener can be attached to it.
    // It is then cast for the field, and the description names both the field and the method, so a
    // failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come too fast after one it just handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked has to
        // tell the sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivPayProgressUpDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_up_down, "field 'ivPayProgressUpDown'", ImageView.class);
    target.ivPayPriceUpDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_up_down, "field 'ivPayPriceUpDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rl_pay_* views are click targets only. They are not stored on the activity, so the
    // lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_pay_state, "method 'onViewClicked'");
    rlPayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_progress, "method 'onViewClicked'");
    rlPayProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_price, "method 'onViewClicked'");
    rlPayPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_content, "method 'onViewClicked'");
    rlPayContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_size, "method 'onViewClicked'");
    rlPaySizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released, so any later unbind call hits the null
    // check and throws instead of clearing twice.
    CollageIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to the view tree after unbind.
    target.bannerCollage = null;
    target.tvPayState = null;
    target.tvPayProgress = null;
    target.ivPayProgressUp = null;
    target.ivPayProgressDown = null;
    target.llPayProgress = null;
    target.tvPayPrice = null;
    target.ivPayPriceUp = null;
    target.ivPayPriceDown = null;
    target.llPayPrice = null;
    target.tvPayContent = null;
    target.ivPayContent = null;
    target.tvPaySize = null;
    target.ivPaySize = null;
    target.recyclerView = null;
    target.refresh = null;
    target.toolBarLayout = null;
    target.ivBack = null;
    target.toolBar = null;
    target.ivPayProgressUpDown = null;
    target.ivPayPriceUpDown = null;
    target.ivShare = null;

    // Each anonymous listener captures target. Removing the listeners from the views breaks that
    // link back to the activity, and nulling the fields drops this object's own references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlPayStateView.setOnClickListener(null);
    rlPayStateView = null;
    rlPayProgressView.setOnClickListener(null);
    rlPayProgressView = null;
    rlPayPriceView.setOnClickListener(null);
    rlPayPriceView = null;
    rlPayContentView.setOnClickListener(null);
    rlPayContentView = null;
    rlPaySizeView.setOnClickListener(null);
    rlPaySizeView = null;
  }
}
