/*
 * Wires RankDetailActivity's fields to views in its layout and routes clicks on seven of them to
 * the activity's onViewClicked. The constructor looks up each view by id under a source view and
 * stores it in the activity's field. For each clickable view it also keeps a private reference and
 * installs a debouncing listener. unbind may run at most once: it clears the activity's fields,
 * removes the seven listeners and drops its own references, so the activity holds no views after
 * its layout is gone.
 */
package com.ixvirel.kalazan.mobile.ui.rank;

import android.view.View;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hjq.shape.view.ShapeTextView;

public class RankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private RankDetailActivity target;

  /**
   * Each of these seven View fields holds a clickable view, so unbind can detach its listener
   * after the activity's own field has been set to null.
   */
  private View ivTopView;

  private View tvPsaView;

  private View tvNum3View;

  private View tvNum2View;

  private View tvNumView;

  private View ivBackView;

  private View ivShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this constructor runs; an id not found under it makes a lookup throw.
   */
  public RankDetailActivity_ViewBinding(RankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view whose class does not match the requested
   * type, throws instead of leaving a null field. The message strings name the field and method
   * only for that error.
   */
  public RankDetailActivity_ViewBinding(final RankDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets both the field assignment and the listener.
    View view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables clicking, so rapid taps do not call onViewClicked twice. All seven listeners call
    // the same method, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", ShapeTextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_psa, "field 'tvPsa' and method 'onViewClicked'");
    target.tvPsa = Utils.castView(view, R.id.tv_psa, "field 'tvPsa'", ShapeTextView.class);
    tvPsaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num3, "field 'tvNum3' and method 'onViewClicked'");
    target.tvNum3 = Utils.castView(view, R.id.tv_num3, "field 'tvNum3'", ShapeTextView.class);
    tvNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num2, "field 'tvNum2' and method 'onViewClicked'");
    target.tvNum2 = Utils.castView(view, R.id.tv_num2, "field 'tvNum2'", ShapeTextView.class);
    tvNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", ShapeTextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", ShapeTextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'chart3'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewTop is bound as a plain View, so no type check applies to it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewToolBar = Utils.findRequiredViewAsType(source, R.id.view_toolBar, "field 'viewToolBar'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_toolBar, "field 'llToolBar'", LinearLayout.class);
  }

  /**
   * Reads target into a local and clears the field first, so a second call throws
   * IllegalStateException at the null check instead of failing part way.
   */
  @Override
  public void unbind() {
    RankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llTop = null;
    target.tvName = null;
    target.ivTop = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvPsa = null;
    target.tvNum3 = null;
    target.tvNum2 = null;
    target.tvNum = null;
    target.tvNumTotal = null;
    target.tvAddNum = null;
    target.tvUpdateTime = null;
    target.chart1 = null;
    target.recyclerView = null;
    target.chart2 = null;
    target.recyclerView2 = null;
    target.chart3 = null;
    target.ivBack = null;
    target.ivShare = null;
    target.viewTop = null;
    target.viewToolBar = null;
    target.scrollView = null;
    target.llToolBar = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; without this, a view that outlives the activity would keep the activity
    // reachable.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvPsaView.setOnClickListener(null);
    tvPsaView = null;
    tvNum3View.setOnClickListener(null);
    tvNum3View = null;
    tvNum2View.setOnClickListener(null);
    tvNum2View = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
