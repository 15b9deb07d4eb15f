/*
 * Butter Knife binding for WinningIndexActivity. The constructor looks up the title bar, the top
 * container, six category tabs, the grid and the refresh layout in the given root view and stores
 * them in the activity's fields. It routes clicks on every tab to onViewClicked. unbind clears
 * those fields and removes the click listeners, and it may run only once per binding.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WinningIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how a second unbind is
   * detected.
   */
  private WinningIndexActivity target;

  /**
   * Each tab view is kept so unbind can remove its listener after the activity's own fields have
   * been cleared.
   */
  private View tvAllView;
  private View tvPokemonView;
  private View tvMtgView;
  private View tvYugiohView;
  private View tvOnepieceView;
  private View tvOtherView;

  public WinningIndexActivity_ViewBinding(WinningIndexActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public WinningIndexActivity_ViewBinding(final WinningIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The tab is looked up once for both uses: castView fills the field, and the same view gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not start two
    // category reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six tabs call the same onViewClicked, which picks the category by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pokemon, "field 'tvPokemon' and method 'onViewClicked'");
    target.tvPokemon = Utils.castView(view, R.id.tv_pokemon, "field 'tvPokemon'", TextView.class);
    tvPokemonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mtg, "field 'tvMtg' and method 'onViewClicked'");
    target.tvMtg = Utils.castView(view, R.id.tv_mtg, "field 'tvMtg'", TextView.class);
    tvMtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yugioh, "field 'tvYugioh' and method 'onViewClicked'");
    target.tvYugioh = Utils.castView(view, R.id.tv_yugioh, "field 'tvYugioh'", TextView.class);
    tvYugiohView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onepiece, "field 'tvOnepiece' and method 'onViewClicked'");
    target.tvOnepiece = Utils.castView(view, R.id.tv_onepiece, "field 'tvOnepiece'", TextView.class);
    tvOnepieceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WinningIndexActivity target = this.target;
    // A second unbind fails here instead of clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so any later unbind call hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.llTop = null;
    target.tvAll = null;
    target.tvPokemon = null;
    target.tvMtg = null;
    target.tvYugioh = null;
    target.tvOnepiece = null;
    target.tvOther = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, then releases
    // the stored views.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPokemonView.setOnClickListener(null);
    tvPokemonView = null;
    tvMtgView.setOnClickListener(null);
    tvMtgView = null;
    tvYugiohView.setOnClickListener(null);
    tvYugiohView = null;
    tvOnepieceView.setOnClickListener(null);
    tvOnepieceView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
