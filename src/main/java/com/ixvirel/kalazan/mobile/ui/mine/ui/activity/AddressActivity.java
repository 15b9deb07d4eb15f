/*
 * Lists the user's shipping addresses from the server and lets the user refresh, delete, edit, add
 * or pick one. The intent extra code sets the role: 1 only manages the list, and 2 also makes a
 * row tap post that address on the default EventBus and close the screen. The field data is the
 * adapter's backing list, and every reload clears and refills it, so row positions from clicks and
 * swipe menus index straight into it. The list reloads in onResume, so changes saved in
 * AddAddressActivity appear on return, and it also reloads after each successful delete.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.AddressAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.AddressBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Read in initView; any value other than 2 leaves row taps with no effect.
     */
    private int code = 1; //1 我的地址 2 选择地址
    /**
     * Shared with the adapter: getAddressList refills this same instance and never replaces it.
     */
    private List<AddressBean.DataBean> data = new ArrayList<>();
    private AddressAdapter mAdapter;

    /**
     * Gives every row one right-side red delete item, sized by the dp_60 dimension resource and as
     * tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            //设置右边
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddressActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu closes before the request starts, so the row does not stay open while the
            // delete runs.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Only the right menu has items, so a click in the right direction is the delete.
            // position indexes data, which must still match the adapter at click time.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                deleteAddressList(data.get(position).getId());
            }
        }
    };


    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1 when the caller supplies no code.
        code = getIntent().getIntExtra("code", 1);
        titleBar.setLeftTitle("地址管理");
        // Only pull-to-refresh is enabled, because the whole list arrives in one request and there
        // is no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddressList();
            }
        });
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AddressAdapter(data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (code == 2) {
                    EventBus.getDefault().post(data.get(position));
                    finish();
                }
            }
        });
        // Only the edit icon is registered for child clicks. Tapping it passes type 1 and the
        // row's bean to AddAddressActivity through UiManager.switcher, matching the extras that
        // its initData reads.
        mAdapter.addChildClickViewIds(R.id.iv_edit);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("bean", data.get(position));
                UiManager.switcher(AddressActivity.this, map, AddAddressActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not once in initData, picks up addresses added or edited in the form
        // after the form finishes.
        getAddressList();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    private void getAddressList() {
        // Both callbacks stop any running refresh animation first, so the pull indicator ends
        // whether the request succeeds, returns a code other than 200, or fails.
        RxHttp.get("/app/userShippingAddress/list")
              .asClass(AddressBean.class)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(bean -> {
                  if (refresh.isRefreshing()) {
                      refresh.finishRefresh();
                  }
                  // Only code 200 replaces the list; any other code shows the server message and
                  // keeps the old rows.
                  if (bean.getCode() == 200) {
                      data.clear();
                      // A null data field is treated like an empty list: data stays cleared and
                      // the empty view shows.
                      if (bean.getData() != null) {
                          data.addAll(bean.getData());
                      }
                      // Hands the same list instance back to the adapter, so data and the adapter
                      // stay in step.
                      mAdapter.setNewInstance(data);
                      initEmptyView(bean.getData() == null || bean.getData().size() == 0);
                  } else {
                      toast(bean.getMsg());
                  }
              }, throwable -> {
                  if (refresh.isRefreshing()) {
                      refresh.finishRefresh();
                  }
                  toastWarn(throwable.getMessage());
              });
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        // Opens the form with no extras, so it starts in add mode.
        UiManager.switcher(this, AddAddressActivity.class);
    }

    private void deleteAddressList(String id) {
        // The loading dialog shows on subscribe and closes in doFinally, which covers success,
        // error and disposal. A successful delete triggers a full reload and does not remove the
        // row locally.
        RxHttp.deleteJson("/app/userShippingAddress/delete?id=" + id)
              .asClassNoData(AddressBean.class)
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> DialogManager.showLoading(AddressActivity.this))
              .doFinally(DialogManager::closeLoading)
              .subscribe(bean -> {
                  toast("删除成功");
                  getAddressList();
              }, e -> {
                  toastWarn(e.getMessage());
              });
    }

    /**
     * When the list is empty, shows the placeholder with a no-address hint and clears the center
     * text so only the tip shows; otherwise hides the placeholder.
     */
    private void initEmptyView(boolean isEmpty) {
        if (isEmpty) {
            rlEmpty.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            tvCenter.setText("");
            tvTip.setText("您还没有添加地址");
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        // Redraws the rows in both cases once the placeholder state has changed.
        mAdapter.notifyDataSetChanged();
    }
}
