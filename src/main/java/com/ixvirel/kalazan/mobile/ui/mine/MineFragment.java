/*
 * Builds the account tab: each time the fragment resumes it sends three independent GET requests
 * for the profile, the order summary and the offer count, and handles their results on the main
 * thread. The profile result decides whether the logged-in sections or the login prompt are shown.
 * It also refills merchantData, the list that the merchant adapter shows and that its row clicks
 * read by position. One ButterKnife click handler routes the taps. Most targets check
 * LoginManager.isLogin() and open LoginActivity if it is false, passing extras through the shared
 * map field. Sign-out and account cancellation both unbind the push alias, drop the stored token
 * and restart MainActivity.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.common.ServiceConfig;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.manager.LoginManager;
import com.ixvirel.kalazan.mobile.ui.kami.mykm.MyKmInActivity;
import com.ixvirel.kalazan.mobile.ui.kami.mykm.ReceiveKmOfferActivity;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.MyOrderActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.CouponIndexActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.LoadingShippedActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.MyAttentionActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.PersonalInformationActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ScanCodeActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.SettingActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.WinningIndexActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ZFDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.MerchantAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.NewOfferBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderStatusBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.PersonInfoBean;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.kalazan.mobile.ui.web.WebMerchantActivity;
import com.ixvirel.kalazan.mobile.utils.AppUtils;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_mine_message)
    ImageView ivMineMessage;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_mine_photo)
    ImageView ivMinePhoto;
    @BindView(R.id.iv_mine_setting)
    ImageView ivMineSetting;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_code)
    TextView tvMineCode;
    @BindView(R.id.tv_mine_to_login)
    TextView tvMineToLogin;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.iv_km_one)
    ImageView ivKmOne;
    /**
     * Badge TextViews ending in Tip are shown with a count or set INVISIBLE, which keeps their
     * layout space so the icons beside them do not shift.
     */
    @BindView(R.id.iv_km_one_tip)
    TextView ivKmOneTip;
    @BindView(R.id.rl_km_one)
    RelativeLayout rlKmOne;
    @BindView(R.id.iv_km_two)
    ImageView ivKmTwo;
    /**
     * getMineOfferNum updates this badge and no other km badge.
     */
    @BindView(R.id.iv_km_two_tip)
    TextView ivKmTwoTip;
    @BindView(R.id.rl_km_two)
    RelativeLayout rlKmTwo;
    @BindView(R.id.iv_km_three)
    ImageView ivKmThree;
    @BindView(R.id.iv_km_three_tip)
    TextView ivKmThreeTip;
    @BindView(R.id.rl_km_three)
    RelativeLayout rlKmThree;
    @BindView(R.id.iv_km_four)
    ImageView ivKmFour;
    @BindView(R.id.iv_km_four_tip)
    TextView ivKmFourTip;
    @BindView(R.id.rl_km_four)
    RelativeLayout rlKmFour;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;
    @BindView(R.id.tv_mine_coupon)
    TextView tvMineCoupon;
    @BindView(R.id.tv_mine_chart)
    TextView tvMineChart;
    @BindView(R.id.tv_mine_question)
    TextView tvMineQuestion;
    @BindView(R.id.iv_pay_before)
    ImageView ivPayBefore;
    /**
     * getMineNum fills this badge and the next three order badges; ivAllOverTip is not set by any
     * request here.
     */
    @BindView(R.id.iv_pay_before_tip)
    TextView ivPayBeforeTip;
    @BindView(R.id.rl_pay_before)
    RelativeLayout rlPayBefore;
    @BindView(R.id.iv_pay_over)
    ImageView ivPayOver;
    @BindView(R.id.iv_pay_over_tip)
    TextView ivPayOverTip;
    @BindView(R.id.rl_pay_over)
    RelativeLayout rlPayOver;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_deliver_before)
    ImageView ivDeliverBefore;
    @BindView(R.id.iv_deliver_before_tip)
    TextView ivDeliverBeforeTip;
    @BindView(R.id.rl_deliver_before)
    RelativeLayout rlDeliverBefore;
    @BindView(R.id.iv_deliver_over)
    ImageView ivDeliverOver;
    @BindView(R.id.iv_deliver_over_tip)
    TextView ivDeliverOverTip;
    @BindView(R.id.rl_deliver_over)
    RelativeLayout rlDeliverOver;
    @BindView(R.id.iv_all_over)
    ImageView ivAllOver;
    @BindView(R.id.iv_all_over_tip)
    TextView ivAllOverTip;
    @BindView(R.id.rl_all_over)
    RelativeLayout rlAllOver;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_mine_app_info)
    TextView tvMineAppInfo;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_mine_sign_out)
    TextView tvMineSignOut;
    @BindView(R.id.tv_mine_logout)
    TextView tvMineLogout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView_merchant)
    RecyclerView recyclerViewMerchant;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.ll_my_follow)
    LinearLayout llMyFollow;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.ll_wining)
    LinearLayout llWining;
    @BindView(R.id.tv_my_follow)
    TextView tvMyFollow;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    @BindView(R.id.tv_my_winning)
    TextView tvMyWinning;
    @BindView(R.id.tv_mine_xy)
    TextView tvMineXy;
    @BindView(R.id.tv_mine_ys)
    TextView tvMineYs;
    @BindView(R.id.tv_mine_merchant_follow)
    TextView tvMineMerchantFollow;
    @BindView(R.id.ll_follow_coupon)
    LinearLayout llFollowCoupon;
    @BindView(R.id.line_follow_coupon)
    View lineFollowCoupon;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    /**
     * Shared holder for navigation extras: every branch that uses it first assigns a new HashMap,
     * so keys from an earlier click, such as web_url, are never carried into the next launch.
     */
    private HashMap<String, Object> map;
    /**
     * Created in initMerchantEntrance. The success branch of getMineInfo dereferences it, so
     * initView must have run before the first profile response arrives.
     */
    private MerchantAdapter adapter;
    /**
     * One list instance is shared: the adapter is built on it, getMineInfo clears and refills it
     * in place, and the row click handler reads ids from it by position, so positions match only
     * while the list is changed through that path.
     */
    private List<PersonInfoBean.DataBean.ListBean> merchantData = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must follow inflation; it fills every @BindView field and wires the @OnClick
        // handler to this view tree.
        ButterKnife.bind(MineFragment.this, view);
        return view;
    }

    /**
     * Creates an instance with no arguments bundle; all state is loaded from the network on
     * resume.
     */
    public static MineFragment newInstance() {
        MineFragment f = new MineFragment();
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three requests run on every resume, so badges and profile data refresh after
        // returning from login, order or offer screens. They may finish in any order, which is
        // harmless because each one updates a separate set of views.
        getMineInfo();
        getMineNum();
        getMineOfferNum();
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setLeftTitle("卡友汇");
        //切圆
        BitmapUtils.bitmapCircle(getActivity(), ivMinePhoto, "https://cs.cardhub.example/static_img/avatarPlaceholderDark.png");
        // Shows the package version name after a prefix, e.g. a versionName of 1.2.0 shows as "V
        // 1.2.0".
        tvAppVersion.setText("V " + AppUtils.getVersionName(getActivity()));
    }

    @Override
    protected void initView() {
        super.initView();

        // The merchant adapter is created here, before any profile response can refill its list.
        initMerchantEntrance();
    }

    //我的信息
    private void getMineInfo() {
        // A response code of 200 is treated as logged in and shows the profile, balance, counters
        // and managed merchants. Any other code shows the logged-out layout. A transport or
        // parsing error also stores flag_login as false and shows a network error toast.
        RxHttp.get("/app/me/V2/getPersonalInformation")
                .asClass(PersonInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        recyclerViewMerchant.setVisibility(View.VISIBLE);
                        tvMineToLogin.setVisibility(View.GONE);
                        llMine.setVisibility(View.VISIBLE);
                        tvMineName.setText(res.getData().getNickName());
                        tvMineCode.setText("玩家号：" + res.getData().getUserId());
                        llZf.setVisibility(View.VISIBLE);
                        tvZf.setText(res.getData().getZanCreditBalance());
                        // The server returns a relative avatar path, which is appended to the
                        // host, e.g. "/a.png" becomes the host followed by "/a.png".
                        BitmapUtils.bitmapCircle(getContext(), ivMinePhoto, "https://cs.cardhub.example" + res.getData().getAvatar());
                        llLogout.setVisibility(View.VISIBLE);
                        llFollowCoupon.setVisibility(View.VISIBLE);
                        lineFollowCoupon.setVisibility(View.VISIBLE);

                        // Appending "" turns each count into text; if a getter returns an int,
                        // passing it straight to setText(int) would be looked up as a string
                        // resource id.
                        tvMyFollow.setText(res.getData().getUserMerchantFollowsCount() + "");
                        tvMyCoupon.setText(res.getData().getAvailableUserCouponsCount() + "");
                        tvMyWinning.setText(res.getData().getWinningSecretsCount() + "");
                        // Clearing before addAll stops rows from piling up across resumes. Without
                        // it, two merchants would become 4 rows on the second resume and 6 on the
                        // third.
                        merchantData.clear();
                        merchantData.addAll(res.getData().getManagedMerchants());
                        // The adapter gets the same list object back, and notifyDataSetChanged
                        // redraws it with the refilled contents.
                        adapter.setNewInstance(merchantData);
                        adapter.notifyDataSetChanged();

                    } else {
                        // This branch hides the account sections but, unlike the error path,
                        // leaves the stored flag_login untouched.
                        recyclerViewMerchant.setVisibility(View.GONE);
                        tvMineToLogin.setVisibility(View.VISIBLE);
                        llMine.setVisibility(View.GONE);
                        llZf.setVisibility(View.GONE);
                        llLogout.setVisibility(View.GONE);
                        llFollowCoupon.setVisibility(View.GONE);
                        lineFollowCoupon.setVisibility(View.GONE);
                        BitmapUtils.bitmapCircle(getActivity(), ivMinePhoto, "https://cs.cardhub.example/static_img/avatarPlaceholderDark.png");
                    }
                }, error -> {
                    // Only a failed request clears the stored login flag. A non-200 response with
                    // a body does not.
                    SpUtils.put("flag_login", false);
                    recyclerViewMerchant.setVisibility(View.GONE);
                    tvMineToLogin.setVisibility(View.VISIBLE);
                    llMine.setVisibility(View.GONE);
                    llZf.setVisibility(View.GONE);
                    llLogout.setVisibility(View.GONE);
                    llFollowCoupon.setVisibility(View.GONE);
                    lineFollowCoupon.setVisibility(View.GONE);
                    BitmapUtils.bitmapCircle(getActivity(), ivMinePhoto, "https://cs.cardhub.example/static_img/avatarPlaceholderDark.png");
                    ToastUtils.show(getString(R.string.common_network_error));
                });
    }

    //通知显示
    private void getMineNum() {
        // Each count above zero shows its badge with that number, e.g. 3 pending orders shows "3".
        // A count of zero or less hides the badge. A non-200 code or a request error hides all
        // four badges together.
        RxHttp.get("/app/unifiedOrder/summary")
                .asClass(OrderStatusBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        if (res.getData().getPendingOrdersCount() > 0) {
                            ivPayBeforeTip.setVisibility(View.VISIBLE);
                            ivPayBeforeTip.setText(res.getData().getPendingOrdersCount() + "");
                        } else {
                            ivPayBeforeTip.setVisibility(View.INVISIBLE);
                        }

                        if (res.getData().getConfirmedOrdersCount() > 0) {
                            ivPayOverTip.setVisibility(View.VISIBLE);
                            ivPayOverTip.setText(res.getData().getConfirmedOrdersCount() + "");
                        } else {
                            ivPayOverTip.setVisibility(View.INVISIBLE);
                        }

                        if (res.getData().getPendingFulfillmentOrdersCount() > 0) {
                            ivDeliverBeforeTip.setVisibility(View.VISIBLE);
                            ivDeliverBeforeTip.setText(res.getData().getPendingFulfillmentOrdersCount() + "");
                        } else {
                            ivDeliverBeforeTip.setVisibility(View.INVISIBLE);
                        }

                        if (res.getData().getFulfilledOrdersCount() > 0) {
                            ivDeliverOverTip.setVisibility(View.VISIBLE);
                            ivDeliverOverTip.setText(res.getData().getFulfilledOrdersCount() + "");
                        } else {
                            ivDeliverOverTip.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        ivPayBeforeTip.setVisibility(View.INVISIBLE);
                        ivPayOverTip.setVisibility(View.INVISIBLE);
                        ivDeliverBeforeTip.setVisibility(View.INVISIBLE);
                        ivDeliverOverTip.setVisibility(View.INVISIBLE);
                    }
                }, error -> {
                    ivPayBeforeTip.setVisibility(View.INVISIBLE);
                    ivPayOverTip.setVisibility(View.INVISIBLE);
                    ivDeliverBeforeTip.setVisibility(View.INVISIBLE);
                    ivDeliverOverTip.setVisibility(View.INVISIBLE);
                });
    }

    //卡密提示信息
    private void getMineOfferNum() {
        // The offer count drives the badge on rl_km_two, whose click opens ReceiveKmOfferActivity
        // with code 1. Zero, a non-200 code or an error all hide the badge.
        RxHttp.get("/app/tran/getSellerOfferCount")
                .asClass(NewOfferBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        if (res.getData().getOfferCount() > 0) {
                            ivKmTwoTip.setVisibility(View.VISIBLE);
                            ivKmTwoTip.setText(res.getData().getOfferCount() + "");
                        } else {
                            ivKmTwoTip.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ivKmTwoTip.setVisibility(View.INVISIBLE);
                    }
                }, error -> {
                    ivKmTwoTip.setVisibility(View.INVISIBLE);
                });
    }

    /**
     * Ids such as tv_mine_zxing and tv_app_filings have no bound field; ButterKnife finds them in
     * the inflated view when it wires this handler.
     */
    @OnClick({R.id.ll_login, R.id.iv_mine_photo, R.id.iv_mine_setting, R.id.rl_km_one, R.id.rl_km_two,
            R.id.rl_km_three, R.id.rl_km_four, R.id.rl_all, R.id.rl_pay_before, R.id.rl_pay_over, R.id.rl_deliver_before,
            R.id.rl_deliver_over, R.id.rl_all_over, R.id.tv_mine_xy, R.id.tv_mine_ys,
            R.id.tv_mine_address, R.id.tv_mine_logout, R.id.tv_mine_coupon, R.id.tv_mine_chart, R.id.tv_mine_question,
            R.id.tv_mine_app_info, R.id.tv_mine_sign_out, R.id.tv_mine_to_login, R.id.tv_mine_zxing, R.id.tv_mine_name,
            R.id.tv_mine_code, R.id.ll_zf, R.id.ll_my_follow, R.id.ll_my_coupon, R.id.ll_wining, R.id.tv_app_filings})
    public void onViewClicked(View view) {
        // Most cases below check LoginManager.isLogin() at tap time and open LoginActivity instead
        // when it returns false.
        switch (view.getId()) {
            case R.id.ll_my_follow://我关注的
                if (LoginManager.isLogin()) {
                    UiManager.switcher(getContext(), MyAttentionActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.ll_my_coupon://优惠券
                if (LoginManager.isLogin()) {
                    UiManager.switcher(getContext(), CouponIndexActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.ll_wining://我的中奖
                if (LoginManager.isLogin()) {
                    UiManager.switcher(getContext(), WinningIndexActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            // Not login-gated, though ll_zf is only made visible after a successful profile load.
            case R.id.ll_zf:
                UiManager.switcher(getActivity(), ZFDetailActivity.class);
                break;
            case R.id.ll_login:
                // When logged in, the tap does nothing; only a logged-out tap navigates.
                if (LoginManager.isLogin()) {//登录
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_mine_logout://注销
                // Dialog type 2 with a confirm callback that starts the account cancellation
                // request; the callback ignores its isType and val arguments.
                DialogManager.quitDialog(getContext(), 2, new KmBottomPopupView.OnKmPay() {
                    @Override
                    public void onKmPayClick(int isType, String val) {
                        logout();
                    }
                });
                break;
            case R.id.tv_mine_to_login://去登录
                UiManager.switcher(getActivity(), LoginActivity.class);
                break;
            // Avatar, name and player number all open the same personal information screen.
            case R.id.iv_mine_photo:
            case R.id.tv_mine_name:
            case R.id.tv_mine_code:
                if (LoginManager.isLogin()) {
                    UiManager.switcher(getActivity(), PersonalInformationActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.iv_mine_setting://设置中心
                if (LoginManager.isLogin()) {
                    UiManager.switcher(getActivity(), SettingActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            // Extras differ by target: rl_km_one sends code 2 and rl_km_two code 1 to
            // ReceiveKmOfferActivity, while rl_km_three sends 1 and rl_km_four sends 2 to
            // MyKmInActivity, so the code numbering does not follow the layout order.
            case R.id.rl_km_one:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 2);
                    UiManager.switcher(getActivity(), map, ReceiveKmOfferActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_km_three:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 1);
                    UiManager.switcher(getActivity(), map, MyKmInActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_km_two:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 1);
                    UiManager.switcher(getActivity(), map, ReceiveKmOfferActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_km_four:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 2);
                    UiManager.switcher(getActivity(), map, MyKmInActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            // The order screen receives code 0 for all orders, then 1 to 5 for pay_before,
            // pay_over, deliver_before, deliver_over and all_over in that order.
            case R.id.rl_all:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 0);
                    UiManager.switcher(getActivity(), map, MyOrderActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_pay_before:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 1);
                    UiManager.switcher(getActivity(), map, MyOrderActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_pay_over:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 2);
                    UiManager.switcher(getActivity(), map, MyOrderActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_deliver_before:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 3);
                    UiManager.switcher(getActivity(), map, MyOrderActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_deliver_over:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 4);
                    UiManager.switcher(getActivity(), map, MyOrderActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_all_over:
                if (LoginManager.isLogin()) {
                    map = new HashMap<>();
                    map.put("code", 5);
                    UiManager.switcher(getActivity(), map, MyOrderActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_mine_address:
                if (LoginManager.isLogin()) {
                    UiManager.switcher(getActivity(), AddressActivity.class);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_mine_chart:
                if (LoginManager.isLogin()) {
                    // The chat dialog is opened with type 2 and no extra data.
                    DialogManager.showChat(getContext(), 2, null);
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            // The scanner opens without a login check.
            case R.id.tv_mine_zxing:
                UiManager.switcher(getContext(), ScanCodeActivity.class);
                break;
            case R.id.tv_mine_question:
                // Static pages go to MyWebCommonActivity with the web_title and web_url keys; this
                // page and the ones below need no login.
                map = new HashMap<>();
                map.put("web_title", "常见问题");
                map.put("web_url", "http://www.cardhub.example/fenxiang/commonProblems.html");
                UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                break;
            case R.id.tv_mine_app_info:
                // Opens SettingActivity without a login check, unlike iv_mine_setting, which
                // requires one.
                UiManager.switcher(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_app_filings:
                map = new HashMap<>();
                map.put("web_title", "App备案信息");
                map.put("web_url", "https://beian.miit.gov.cn");
                UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                break;
            case R.id.tv_mine_xy:
                map = new HashMap<>();
                map.put("web_title", "用户协议");
                map.put("web_url", "http://www.cardhub.example/fenxiang/userAgreement.html");
                UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                break;
            case R.id.tv_mine_ys:
                map = new HashMap<>();
                map.put("web_title", "隐私协议");
                map.put("web_url", "http://www.cardhub.example/fenxiang/userPrivacy.html");
                UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                break;
            case R.id.tv_mine_sign_out://退出登录
                // Sign-out works only on the device: no server call is made. Confirming unbinds
                // the push alias, removes the token and restarts MainActivity.
                DialogManager.quitDialog(getContext(), new KmBottomPopupView.OnKmPay() {
                    @Override
                    public void onKmPayClick(int isType, String val) {
                        removeAlias();
                        MainActivity.start(getContext());
                    }
                });
                break;

        }
    }

    //解绑别名
    private void removeAlias() {
        // The alias is removed with a null argument and both callbacks are empty, so the result is
        // ignored and the token is removed straight after without waiting for it.
        PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
        SpUtils.remove("token");
    }

    private void initMerchantEntrance() {
        // The adapter is built on merchantData itself, so getMineInfo refills it without creating
        // a new adapter.
        adapter = new MerchantAdapter(merchantData);
        recyclerViewMerchant.setAdapter(adapter);

        // Only child views registered here trigger onItemChildClick; a new button in the row
        // layout needs its id added to this list.
        adapter.addChildClickViewIds(R.id.tv_merchant_info, R.id.rl_loading_sale, R.id.rl_sale, R.id.rl_be_group,
                R.id.rl_loading_live, R.id.rl_living, R.id.rl_loading_consignment, R.id.tv_all_group, R.id.tv_shipped,
                R.id.tv_coupon, R.id.tv_more_setting,R.id.tv_merchant_finance);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The merchant id is read by position from the shared list, which is the same list
                // the adapter shows.
                String id = merchantData.get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_merchant_info://商家信息
                        goToMerchantWeb("商家信息", "#/app/merchantAdmin/account/center", id);
                        break;
                    case R.id.rl_loading_sale://即将开售
                        goToMerchantWeb("即将开售", "#/app/merchantAdmin/team/list?status=SCHEDULED", id);
                        break;
                    case R.id.rl_sale://在售
                        goToMerchantWeb("在售", "#/app/merchantAdmin/team/list?status=IN_PROGRESS", id);
                        break;
                    case R.id.rl_be_group://组团成功
                        goToMerchantWeb("组团成功", "#/app/merchantAdmin/team/list?status=SOLD_OUT", id);
                        break;
                    case R.id.rl_loading_live://待直播
                        goToMerchantWeb("待直播", "#/app/merchantAdmin/team/list?status=PENDING_STREAMING", id);
                        break;
                    case R.id.rl_living://直播中
                        goToMerchantWeb("直播中", "#/app/merchantAdmin/team/list?status=STREAMING", id);
                        break;
                    case R.id.rl_loading_consignment://待发货
                        // The pending-shipment row opens a native screen instead of a web page and
                        // passes only merchantId.
                        map = new HashMap();
                        map.put("merchantId", id);
                        UiManager.switcher(getActivity(), map, LoadingShippedActivity.class);
                        break;
                    case R.id.tv_all_group://全部组队
                        goToMerchantWeb("全部组队", "#/app/merchantAdmin/team/list", id);
                        break;
                    case R.id.tv_shipped://已发货
                        goToMerchantWeb("已发货", "#/app/merchantAdmin/ship/fulfilled/list", id);
                        break;
                    case R.id.tv_coupon://优惠券
                        goToMerchantWeb("优惠券", "#/app/merchantAdmin/coupon/list", id);
                        break;
                    case R.id.tv_more_setting://偏好设置
                        goToMerchantWeb("偏好设置", "#/app/merchantAdmin/account/setting", id);
                        break;
                    case R.id.tv_merchant_finance://财务结算
                        goToMerchantWeb("财务结算", "#/app/merchantAdmin/finance/completed", id);
                        break;
                }
            }
        });
    }

    //跳转页面
    private void goToMerchantWeb(String title, String url, String id) {
        // The page URL is the configured merchant base joined to a hash route, e.g. the base
        // followed by "#/app/merchantAdmin/coupon/list". The merchant id is passed as its own
        // extra, not in the URL.
        map = new HashMap<>();
        map.put("web_title", title);
        map.put("web_url", ServiceConfig.baseMerchantUrl + url);
        map.put("merchantId", id);
        UiManager.switcher(getActivity(), map, WebMerchantActivity.class);
    }

    //取消注册
    private void logout() {
        // Posts to the account cancellation endpoint. The loading dialog opens on subscribe and
        // doFinally closes it on success and on error alike. Code 200 shows a toast, unbinds the
        // alias, drops the token and restarts MainActivity. Other codes show the generic network
        // error string, and transport errors show a separate error string.
        RxHttp.postForm("/app/me/cancelAccount")
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(getActivity());
                })
                .doFinally(() -> {
                    DialogManager.closeLoading();
                })
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        ToastUtils.show("注销成功");
                        removeAlias();
                        MainActivity.start(getContext());
                    } else {
                        ToastUtils.show(getString(R.string.common_network_error));
                    }
                }, error -> {
                    ToastUtils.show(getString(R.string.status_layout_error_network));
                });
    }

}
