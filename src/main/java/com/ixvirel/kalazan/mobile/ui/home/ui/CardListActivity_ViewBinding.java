/*
 * Binds CardListActivity's annotated view fields to layout views by id and routes clicks on the
 * two page buttons to its onViewClicked. The constructor looks each view up under the given root
 * and keeps both button views, so that unbind can detach their listeners after clearing every
 * field it set. A second unbind throws, because the first leaves target null.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class CardListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private CardListActivity target;

  /**
   * Kept apart from target's fields so unbind can still reach the buttons after those fields are
   * cleared.
   */
  private View btnUpView;
  private View btnDownView;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's view hierarchy
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // The button is fetched as a plain View first because the same view gets both the field and
    // the click listener; btnDown below is bound the same way.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    btnUpView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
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
    target.tvCardOneName = Utils.findRequiredViewAsType(source, R.id.tv_card_one_name, "field 'tvCardOneName'", TextView.class);
    target.tvCardOneNameEnglish = Utils.findRequiredViewAsType(source, R.id.tv_card_one_name_english, "field 'tvCardOneNameEnglish'", TextView.class);
    target.tvCardTwoName = Utils.findRequiredViewAsType(source, R.id.tv_card_two_name, "field 'tvCardTwoName'", TextView.class);
    target.tvCardTwoNameEnglish = Utils.findRequiredViewAsType(source, R.id.tv_card_two_name_english, "field 'tvCardTwoNameEnglish'", TextView.class);
    target.tvCardThreeCode = Utils.findRequiredViewAsType(source, R.id.tv_card_three_code, "field 'tvCardThreeCode'", TextView.class);
    target.tvCardThreeKa = Utils.findRequiredViewAsType(source, R.id.tv_card_three_ka, "field 'tvCardThreeKa'", TextView.class);
    target.tvCardThreeKaCode = Utils.findRequiredViewAsType(source, R.id.tv_card_three_ka_code, "field 'tvCardThreeKaCode'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before nulling the field so the view fields can still be cleared; the null
    // check makes a second call fail.
    CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvPage = null;
    target.btnUp = null;
    target.btnDown = null;
    target.tvCardOneName = null;
    target.tvCardOneNameEnglish = null;
    target.tvCardTwoName = null;
    target.tvCardTwoNameEnglish = null;
    target.tvCardThreeCode = null;
    target.tvCardThreeKa = null;
    target.tvCardThreeKaCode = null;
    target.titleBar = null;
    target.llTop = null;
    target.llBottom = null;

    // Detaching the listeners drops the buttons' references to target, which the anonymous
    // listeners capture.
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
  }
}
