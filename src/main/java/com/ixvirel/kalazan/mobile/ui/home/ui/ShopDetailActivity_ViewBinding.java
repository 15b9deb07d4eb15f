/*
 * Binds the views of the shop detail layout into fields of a ShopDetailActivity and routes clicks
 * on seven of them to its single onViewClicked method. The two-argument constructor does every
 * lookup against a root view, and the one-argument form uses the activity's window decor view as
 * that root. The raw clickable views are also kept here, so unbind can detach their listeners
 * after it has cleared each field it bound on the activity. The binding must be built after the
 * layout is in place, and unbind may run only once per instance.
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
import com.ixvirel.kalazan.mobile.weight.IndicatorSeekBar;
import com.ixvirel.kalazan.mobile.weight.NewLiveView;
import com.hjq.bar.TitleBar;
import com.stx.xhb.androidx.XBanner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, and the null doubles as
     * the marker that the bindings were already cleared.
     */
    private ShopDetailActivity target;
    /**
     * The clickable views are kept apart from the activity's typed fields so unbind can still
     * reach them to remove their listeners after those fields are nulled.
     */
    private View rlOneView;
    private View rlFourView;
    private View rlFiveView;
    private View tvChartView;
    private View btnGoView;
    private View rlLiveView;
    private View rlChartView;

    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source. A required lookup throws an IllegalStateException naming the
     * quoted field when the id is absent, and castView throws when the view is not of the expected
     * class. A layout change that drops or retypes a view therefore fails here rather than at a
     * later use.
     */
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
        this.target = target;

        // One holder reused for each clickable view, needed because each of those views is both
        // cast into a field and given a listener.
        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", TitleBar.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvProTitle = Utils.findRequiredViewAsType(source, R.id.tv_pro_title, "field 'tvProTitle'", TextView.class);
        // A clickable view takes two steps: find it untyped, then cast it into the field. The raw
        // view is kept in rlOneView for unbind.
        view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
        target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        rlOneView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable
        // runs, so a quick double tap reaches onViewClicked once. The same pattern repeats for
        // each clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share one handler, which must tell them apart by the clicked
                // view's id.
                target.onViewClicked(v);
            }
        });
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
        target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
        rlFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onViewClicked'");
        target.rlFive = Utils.castView(view, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
        rlFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'recyclerViewDetail'", RecyclerView.class);
        target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tvChart' and method 'onViewClicked'");
        target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tvChart'", TextView.class);
        tvChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
        btnGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLow = Utils.findRequiredViewAsType(source, R.id.ll_low, "field 'llLow'", LinearLayout.class);
        target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'onViewClicked'");
        // rlLive is cast to the app's NewLiveView rather than a platform layout, so the layout
        // element with this id must be that class.
        target.rlLive = Utils.castView(view, R.id.rl_live, "field 'rlLive'", NewLiveView.class);
        rlLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
        target.tvShopCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_code, "field 'tvShopCode'", TextView.class);
        target.tvLittleTitle = Utils.findRequiredViewAsType(source, R.id.tv_little_title, "field 'tvLittleTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_over_number, "field 'tvOverNumber'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        target.ivPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'ivPin'", ImageView.class);
        target.rlPayPrice = Utils.findRequiredViewAsType(source, R.id.rl_pay_price, "field 'rlPayPrice'", RelativeLayout.class);
        target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
        target.pbItem = Utils.findRequiredViewAsType(source, R.id.pb_item, "field 'pbItem'", IndicatorSeekBar.class);
        target.recyclerViewProgress = Utils.findRequiredViewAsType(source, R.id.recyclerView_progress, "field 'recyclerViewProgress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_chart, "field 'rlChart' and method 'onViewClicked'");
        target.rlChart = Utils.castView(view, R.id.rl_chart, "field 'rlChart'", RelativeLayout.class);
        rlChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    /**
     * Reverses the constructor. It nulls the activity's view fields so the activity no longer
     * holds the views, then removes each click listener so the views stop calling into the
     * activity.
     */
    @Override
    public void unbind() {
        ShopDetailActivity target = this.target;
        // A second call throws rather than passing silently, because target is already null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field resets, so a failure part way through still leaves
        // this binding marked as spent.
        this.target = null;

        target.viewTop = null;
        target.xbanner = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tvProTitle = null;
        target.rlOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.rlFour = null;
        target.rlFive = null;
        target.recyclerViewDetail = null;
        target.ivPeople = null;
        target.nestScrollView = null;
        target.tvChart = null;
        target.btnGo = null;
        target.llLow = null;
        target.ivLive = null;
        target.tvLive = null;
        target.rlLive = null;
        target.recyclerViewBottom = null;
        target.tvShopCode = null;
        target.tvLittleTitle = null;
        target.recyclerView = null;
        target.tvOne = null;
        target.tvFour = null;
        target.tvName = null;
        target.tvOverNumber = null;
        target.tvDetail = null;
        target.tvPriceOld = null;
        target.ivPin = null;
        target.rlPayPrice = null;
        target.llChart = null;
        target.pbItem = null;
        target.recyclerViewProgress = null;
        target.rlChart = null;
        target.webView = null;

        // The stored raw views are used here because the matching activity fields were nulled just
        // above.
        rlOneView.setOnClickListener(null);
        rlOneView = null;
        rlFourView.setOnClickListener(null);
        rlFourView = null;
        rlFiveView.setOnClickListener(null);
        rlFiveView = null;
        tvChartView.setOnClickListener(null);
        tvChartView = null;
        btnGoView.setOnClickListener(null);
        btnGoView = null;
        rlLiveView.setOnClickListener(null);
        rlLiveView = null;
        rlChartView.setOnClickListener(null);
        rlChartView = null;
    }
}
