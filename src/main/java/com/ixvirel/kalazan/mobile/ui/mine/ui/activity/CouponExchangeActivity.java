/*
 * Redeems a 32-character coupon code, typed by hand, passed as the intent extra "coupon" when
 * extra "code" is 1, or offered from the clipboard. The button checks the fast-click guard, blank
 * input and length, then couponRedeem sends the code while isCouponExchange blocks repeat sends.
 * On success the result text is shown, the clipboard is cleared and the screen closes after 1000
 * ms. If the screen was not opened with code 1, each onResume checks the clipboard 1000 ms later
 * and offers to fill in a 32-character value.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.manager.MyClipboardManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rxhttp.RxHttp;

public class CouponExchangeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.edt_coupon_code)
    ShapeEditText edtCouponCode;
    @BindView(R.id.btn_coupon_exchange)
    ShapeButton btnCouponExchange;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Set true while a redeem request runs; reset to false on both success and error.
     */
    private boolean isCouponExchange = false;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("兑换购物券");
        initBanner();
        // Prefills the field only for launch code 1; for any other code, onResume makes the
        // clipboard offer instead.
        if (getIntent().getIntExtra("code", 0) == 1) {
            edtCouponCode.setText(getIntent().getStringExtra("coupon"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_exchange;
    }

    private void couponRedeem(String code) {
        // A second send while a request is running only shows a warning.
        if (isCouponExchange) {
            toastWarn("兑换中，请勿重复点击");
            return;
        }
        isCouponExchange = true;

        RxHttp.postForm("/app/coupon/redeem")
                .add("code", code)
                .asClassNeedLogin(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(result -> {
                    // The reply is read as plain text and shown as it is.
                    toast(result);
                    // Clearing the clipboard keeps a later onResume from offering the same code
                    // again.
                    MyClipboardManager.clearClipboard();
                    // finish runs 1000 ms later through the decor view, while the flag below
                    // resets at once.
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    isCouponExchange = false;
                }, e -> {
                    // Shows the exception message and resets the flag so the user can try again.
                    toastError(e.getMessage());
                    isCouponExchange = false;
                });
    }

    @OnClick(R.id.btn_coupon_exchange)
    public void onViewClicked(View view) {
        // When isFastClick returns false, the tap only shows a warning and nothing is validated or
        // sent.
        if (!ClickUtils.isFastClick()) {
            toastWarn("请勿重复点击");
            return;
        }
        if (StringUtils.isBlank(Objects.requireNonNull(edtCouponCode.getText()).toString())) {
            toastWarn("请输入兑换码");
        } else if (edtCouponCode.getText().toString().length() != 32) {
            toastWarn("请输入正确格式的兑换码");
        } else {
            couponRedeem(edtCouponCode.getText().toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped for launch code 1, because the field is already filled from the intent.
        if (getIntent().getIntExtra("code", 0) != 1) {
            // Runs on every resume, so coming back from another app checks the clipboard again.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only clipboard content of exactly 32 characters triggers the prompt, the
                    // same length the button requires.
                    if (MyClipboardManager.getClipContent().length() == 32) {
                        DialogManager.showCommonDialog(CouponExchangeActivity.this, "提示",
                                "检测到优惠券码, 是否进行领取",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming reads the clipboard again at that moment
                                        // rather than reusing the earlier value.
                                        edtCouponCode.setText(MyClipboardManager.getClipContent());
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Declining clears the clipboard, so the next resume does
                                        // not ask again.
                                        MyClipboardManager.clearClipboard();
                                    }
                                });
                    }
                }
            }, 1000);
        }
    }

    private void initBanner() {
        List<BannersBean> bannersBeanList = new ArrayList<>();
        // A single empty bean gives the banner one page; loadBanner ignores the model and loads
        // the same image resource.
        bannersBeanList.add(new BannersBean());
        banner.setBannerData(bannersBeanList);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BitmapUtils.bitmapBanner(CouponExchangeActivity.this, (ImageView) view, R.mipmap.bg_banner_coupon_exchange);
            }
        });
    }
}
