/*
 * Finds LiveSearchActivity's four views by id under a root view and stores them in its fields.
 * unbind() clears those fields again. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set before binding.
 */
package com.ixvirel.kalazan.mobile.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 直播搜索
 */
public class LiveSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value here marks the bindings as already cleared.
   */
  private LiveSearchActivity target;

  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSearchActivity_ViewBinding(LiveSearchActivity target, View source) {
    this.target = target;

    // Butterknife throws here if the id is missing or the view is not the given class. The string
    // names the field in that error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveSearchActivity target = this.target;
    // A second call to unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvSearchContent = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
