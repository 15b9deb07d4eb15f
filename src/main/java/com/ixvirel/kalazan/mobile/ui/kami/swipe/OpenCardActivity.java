/*
 * Runs the card-opening screen for one order. It reads the order id from the launching intent,
 * fetches that order's secret items, and shows them as a swipeable card stack with a blank hint
 * card appended. Each swipe handled by showCard advances count through secretList and updates the
 * progress and name texts. Every ten cards it refills displayingSecretList, the list shared by the
 * adapter and layout manager, with the next batch. Swipes are refused while isDance is set or once
 * every item is counted, and the bottom buttons either list the items opened so far, optionally
 * sorted by rarity, or leave for the order detail screen.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.OpenCardSecretListAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.OpenCardSecretListLayoutManager;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.SwipeCallBack;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.OpenedSecretListActionSheetView;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

public class OpenCardActivity extends BaseActivity {
    @BindView(R.id.ll_loading_mask_container)
    LinearLayout llLoadingMaskContainer;
    @BindView(R.id.tv_loading_progress)
    TextView tvLoadingProgress;
    @BindView(R.id.viewTag)
    View viewTag;
    @BindView(R.id.tv_opening_progress)
    TextView tvOpeningProgress;
    @BindView(R.id.iv_klz_logo)
    ImageView ivKlzLogo;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_current_bid_price)
    TextView tvCurrentBidPrice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rv_secret_list)
    RecyclerView recycleViewSecretList;
    @BindView(R.id.ll_bottom_action_container)
    LinearLayout llBottomActionContainer;
    @BindView(R.id.btn_show_opened_secret_list)
    ShapeTextView btnShowOpenedSecretList;
    @BindView(R.id.btn_skip_to_order_detail)
    ShapeTextView btnSkipToOrderDetail;

    /**
     * Number of items counted as opened; secretList.get(count - 1) is the latest one shown, and
     * drags stop being allowed once count reaches secretList.size().
     */
    private int count;
    /**
     * Number of ten-card batches rolled over in showCard; it selects which slice of secretList is
     * loaded into displayingSecretList.
     */
    private int size;
    private CountDownTimer countDownTimer;
    private OpenCardSecretListAdapter adapter;
    private OpenedSecretListActionSheetView openedSecretListActionSheetView;

    /**
     * Every item of the order's first data entry, in server order; filled once by getSecretList.
     */
    private List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> secretList = new ArrayList<>();
    /**
     * Slice of secretList currently on the card stack, in reverse order. The same list object is
     * handed to the layout manager and the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> displayingSecretList = new ArrayList<>();
    /**
     * Reused buffer, rebuilt from the first count items on each tap of the opened-list button.
     */
    private List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> openedSecretList = new ArrayList<>();

    /**
     * While true, canMoving refuses new drags.
     */
    private boolean isDance = false;

    // 订单号
    private String orderId;
    private HashMap<String, Object> map;
    /**
     * Kept so onDestroy can dispose the request and stop its callbacks from touching views after
     * the activity is gone.
     */
    private Disposable secretListDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_card;
    }

    @Override
    protected void initView() {
        super.initView();

        // Read here so initData can pass it to the request.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        super.initData();

        // A missing id only shows a toast; the request below is still sent with a null id.
        if (orderId == null) {
            toast("订单异常，请重新跳转");
        }
        getSecretList();
    }

    private void getSecretList() {
        secretListDisposable = RxHttp.get("/app/unifiedOrder/items")
                .add("id", orderId)
                .add("showRelatedOrders", 0)
                .asClass(ContractSecretsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // Only code 200 builds the stack; any other code shows the server
                            // message and leaves the loading mask visible.
                            if (bean.getCode() == 200) {
                                // 提示拖动解锁的空白卡片
                                ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean secretListItemBean
                                        = new ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean();
                                secretListItemBean.setRarityCode(RarityEm.BLANK);
                                secretListItemBean.setName("*拖动卡片解锁卡密");

                                // Only the first data entry's items are used; empty or null data
                                // leaves secretList empty, so the stack holds just the hint card.
                                if (bean.getData() != null && bean.getData().size() > 0){
                                    secretList.addAll(bean.getData().get(0).getSecretList());
                                }
                                // With more than ten items, only the first ten are loaded, in
                                // reverse: 25 items give indices 9 down to 0. Ten or fewer are all
                                // loaded and reversed.
                                if (secretList.size() > 10) {
                                    for (int i = 9; i >= 0; i--) {
                                        displayingSecretList.add(secretList.get(i));
                                    }
                                } else {
                                    displayingSecretList.addAll(secretList);
                                    Collections.reverse(displayingSecretList);
                                }
                                // The blank hint card always goes last, after the reversed items.
                                displayingSecretList.add(secretListItemBean);

                                initSecretListRecyclerView();
                                // Progress starts at 0 out of the full item count, not out of the
                                // displayed slice.
                                tvOpeningProgress.setText("0/" + secretList.size());
                                tvIntro.setText("*拖动卡片解锁卡密");
                                llLoadingMaskContainer.setVisibility(View.GONE);
                            } else {
                                ToastUtils.show(bean.getMsg());
                            }
                        },
                        e -> {
                            Log.e("rx", "error: " + e.getMessage());
                            ToastUtils.show(getString(R.string.str_http_error));
                        }
                );
    }

    private void initProgress() {
        // Two-second countdown ticking once a second to fill the loading text.
        countDownTimer = new CountDownTimer(2000, 1000) {
            //每隔一秒回调一次此方法
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: with 1500 ms left, 1500/1000 = 1, so the
                // text shows 100 - 40 = 60%; below 1000 ms it shows 100%.
                tvLoadingProgress.setText("卡密即将开启(" + (100 - (millisUntilFinished/1000 * 40)) +"%)");
            }

            //计时结束后调用此方法
            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    private void initSecretListRecyclerView() {
        // 卡片用
        OpenCardSecretListLayoutManager openCardSecretListLayoutManager =
                new OpenCardSecretListLayoutManager(this, this, displayingSecretList);
        // The layout manager receives the activity and the shared displaying list.
        recycleViewSecretList.setLayoutManager(openCardSecretListLayoutManager);
        // 初始化适配器
        adapter = new OpenCardSecretListAdapter(displayingSecretList);
        recycleViewSecretList.setAdapter(adapter);
        // Resets both counters so each build of the stack starts from the first batch.
        count = 0;
        size = 0;

        // Swipe handling goes through this callback: a finished swipe runs showCard, a drag start
        // cuts short any bounce animation, and canMoving decides whether a drag may start.
        final SwipeCallBack swipeCallBack = new SwipeCallBack(new SwipeCallBack.OnSwipedClickCallBack() {
            @Override
            public void onSwipedCallBack(RecyclerView.ViewHolder holder, int direction) {
                // 处理滑出的卡片
                showCard(holder);
            }

            @Override
            public void onMoving(boolean isMove) {
                if (isMove) {
                    // Ending and then cancelling stops the gold-card bounce at once, so it does
                    // not keep playing under the dragged card.
                    if (animSet != null && animSet.isRunning()) {
                        animSet.end();
                        animSet.cancel();
                    }
                }
            }

            @Override
            public boolean canMoving() {
                // 开启手势滑动
                if (isDance) {
                    return false;
                }
                // Drags stay allowed only while fewer than secretList.size() items have been
                // counted.
                if (count < secretList.size()) {
                    return true;
                }
                return false;
            }
        });

        // 创建ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallBack);
        // 绑定到RecyclerView
        itemTouchHelper.attachToRecyclerView(recycleViewSecretList);
        // The loading countdown starts only after the stack is set up.
        initProgress();
    }

    @OnClick({R.id.btn_show_opened_secret_list, R.id.btn_skip_to_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_opened_secret_list:
                // The opened items are the first count entries of secretList, matching the order
                // in which showCard reveals them.
                openedSecretList.clear();
                for (int i = 0; i < count; i++) {
                    openedSecretList.add(secretList.get(i));
                }
                showOpenedSecretListActionSheet(openedSecretList);
                break;
            case R.id.btn_skip_to_order_detail:
                // The order id travels to the detail screen, and this screen is finished so back
                // does not return to the card stack.
                map = new HashMap<>();
                map.put("orderId", orderId);
                UiManager.switcher(this, map, OrderDetailActivity.class);
                finish();
                break;
        }
    }

    /**
     * description: 页面销毁时清理工作
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (secretListDisposable != null) {
            secretListDisposable.dispose();
        }
    }

    /**
     * description: 开启的卡密列表
     */
    private void showOpenedSecretListActionSheet(List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> list) {
        // A new sheet is built on every open; its two listeners switch between the list as passed
        // and a rarity-sorted copy.
        openedSecretListActionSheetView = new OpenedSecretListActionSheetView(this,
                list,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        /**
                         * description: 全部显示
                         */
                        openedSecretListActionSheetView.setNewList(list);

                    }
                }, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                /**
                 * description: 按稀有度从高到低排序
                 */
                List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> tempList = new ArrayList<>(list);
                // Sorts a copy so the original order stays available for the show-all option. o2
                // is compared to o1, giving the reverse of the rarity codes' natural ordering.
                Collections.sort(tempList, new Comparator<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean>() {
                    @Override
                    public int compare(ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean o1, ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean o2) {
                        return o2.getRarityCode().compareTo(o1.getRarityCode());
                    }
                });

                openedSecretListActionSheetView.setNewList(tempList);
            }
        });
        // The popup closes on an outside touch or back press and is destroyed on dismiss, which is
        // why a fresh view is created each time.
        new XPopup.Builder(this).dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(openedSecretListActionSheetView)
                .show();
    }

    /**
     * description: 滑动卡片回调方法
     *
     * @param holder 滑动的ViewHolder
     */
    private void showCard(RecyclerView.ViewHolder holder) {
        // The bottom buttons appear after the first swipe of any card.
        llBottomActionContainer.setVisibility(View.VISIBLE);
        // 显示次数
        if (holder.getAdapterPosition() != 0) {
            tvOpeningProgress.setVisibility(View.VISIBLE);
            tvIntro.setVisibility(View.VISIBLE);
            // A swipe at any adapter position other than 0 counts as opening one more item; a
            // swipe at position 0 only hides the progress and name texts.
            count++;
            tvOpeningProgress.setText(count + "/" + secretList.size());
            // The name comes from secretList at count - 1, so the first counted swipe shows item
            // 0.
            if (count <= secretList.size()) {
                tvIntro.setText(secretList.get(count - 1).getName());
            }
            // The bid price is read from the same item; a blank price hides the price text.
            if (StringUtils.isNotBlank(secretList.get(count - 1).getCurrentBidPrice())) {
                tvCurrentBidPrice.setVisibility(View.VISIBLE);
                tvCurrentBidPrice.setText("报价:" + secretList.get(count - 1).getCurrentBidPrice());
            } else {
                tvCurrentBidPrice.setVisibility(View.GONE);
            }
        } else {
            tvOpeningProgress.setVisibility(View.GONE);
            tvIntro.setVisibility(View.GONE);
        }

        // The batch refill runs whenever count is a multiple of ten, including 0 when position 0
        // is swiped before any item is counted. size is raised first so the refill loads the next
        // slice.
        if ((count % 10) == 0) {
            // 每滑动10张卡片时
            size++;
            if (size > 0) {
                displayingSecretList.clear();
                // 重绘recycleView
                // 当前SecretList总长度小于下一轮需要的长度时
                if (secretList.size() < (size + 1) * 10) {
                    // Short last batch: everything from size*10 - 1 to the end, reversed. With 25
                    // items and size 2 that is indices 24 down to 19, six cards.
                    for (int i = secretList.size() - 1; i >= (size * 10 - 1); i--) {
                        displayingSecretList.add(secretList.get(i));
                    }
                } else {
                    // 正常情况
                    for (int i = (size + 1) * 10 - 1; i >= (size * 10 - 1); i--) {
                        // Full batch: indices (size+1)*10 - 1 down to size*10 - 1, eleven cards.
                        // With size 1 that is 19 down to 9, so the last item of the previous batch
                        // is loaded again at the end.
                        displayingSecretList.add(secretList.get(i));
                    }
                }

                // The adapter gets the same list instance and a full refresh, so it redraws the
                // new slice.
                adapter.setNewInstance(displayingSecretList);
                adapter.notifyDataSetChanged();
            }
        }

        // 判断下方的卡片是不是金卡
        if (displayingSecretList.size() >= 2 && holder.getAdapterPosition() > 1) {
            // The card two positions below the swiped one is read from displayingSecretList after
            // any refill above. If its rarity is GOLD, its rl_pop view bounces up 100 px and back
            // over two seconds.
            if (StringUtils.isNotBlank(displayingSecretList.get(holder.getAdapterPosition() - 2).getRarityCode().name())
                    && displayingSecretList.get(holder.getAdapterPosition() - 2).getRarityCode() == RarityEm.GOLD) {

                // 底部卡片执行轻微跳出动画
                ObjectAnimator showEggAnim = ObjectAnimator.ofFloat(adapter.getViewByPosition(holder.getAdapterPosition() - 2, R.id.rl_pop),
                        "translationY",
                        0,
                        -100,
                        0);

                // 创建动画
                animSet = new AnimatorSet();
                animSet.setDuration(2000);
                animSet.setInterpolator(new BounceInterpolator());
                animSet.play(showEggAnim);
                animSet.start();
            }
        }

    }

    /**
     * Holds the latest bounce so onMoving can stop it when a new drag begins.
     */
    private AnimatorSet animSet;

    /**
     * Posts to the window's decor view, so isDance is cleared on the main thread two seconds
     * later.
     */
    private void timeCount() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDance = false;
            }

        }, 1000 * 2);

    }

    /**
     * Public so code holding this activity can block or allow new drags through canMoving.
     */
    public void setDance(boolean dance) {
        isDance = dance;
    }
}
