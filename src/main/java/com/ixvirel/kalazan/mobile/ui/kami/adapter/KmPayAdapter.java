/*
 * Binds auction listing cards that each carry a live countdown and a progress bar. Each
 * CountDownHolder keeps the timer for its row, which is cancelled and replaced on every rebind.
 * Every timer started, here or in timeCount, is also recorded in timeArray keyed by hashCode, so
 * cancelAllTimers can stop them all. The constructor's code (0, 1 or 2) chooses which offer blocks
 * are visible and which labels they show.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmIndexBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Uses the custom holder type so each recycled row view can own the single countdown timer that
 * writes into it.
 */
public class KmPayAdapter extends BaseQuickAdapter<KmIndexBean.DataBean.ListBean, KmPayAdapter.CountDownHolder> {

    /**
     * Selects the card mode: 0 is the generic listing, 1 is received offers, 2 is my bids; any
     * other value skips the mode-specific block in convert.
     */
    private int code;
    // key 是 Timer.hashCode(), value 是 Timer
    private SparseArray<CountDownTimer> timeArray = new SparseArray<>();

    public KmPayAdapter(@Nullable List<KmIndexBean.DataBean.ListBean> data, int code) {
        super(R.layout.item_km_pay, data);
        this.code = code;

    }

    @Override
    protected void convert(CountDownHolder baseViewHolder, KmIndexBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_order_item_title, item.getNickName());
        baseViewHolder.setText(R.id.tv_item_title, item.getName());//卡密名字
        baseViewHolder.setText(R.id.tv_space, item.getSpecName());//卡密规格

        baseViewHolder.setText(R.id.tv_offer, item.getOfferNum() + "");//报价数
        baseViewHolder.setText(R.id.tv_tran, item.getTranNum() + "");//赞分数

        ProgressBar progressBar = baseViewHolder.getView(R.id.pb_item);
        progressBar.setVisibility(View.VISIBLE);

        //拍卖倒计时
        if (StringUtils.isNotBlank(item.getTranCountDown()) && !item.getTranCountDown().equals("0")) {//还在拍卖中
            // A countdown that is non-blank and not "0" means the auction is still running, so the
            // countdown text, progress container and bottom marker are shown.
            baseViewHolder.setVisible(R.id.tv_item_total, true);
            baseViewHolder.setVisible(R.id.rl_progress, true);
            baseViewHolder.setVisible(R.id.view_right_bottom, true);

            // A recycled holder may still have a timer from a previous item; it is cancelled and
            // removed from timeArray first, or two timers would write into the same TextView.
            if (baseViewHolder.timer != null) { //清空timer

                baseViewHolder.timer.cancel();
                timeArray.remove(baseViewHolder.timer.hashCode());
            }
            //以下是倒计时binding
            baseViewHolder.timer = new CountDownTimer(Long.parseLong(item.getTranCountDown()) * 1000, 1000) {
                // Nothing happens on finish, so the label keeps the text from the last tick.
                public void onFinish() {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The countdown is read as seconds and multiplied by 1000, ticking every
                    // second; for "90" the timer runs 90000 ms. A non-numeric value makes
                    // Long.parseLong throw during binding.
                    baseViewHolder.setText(R.id.tv_item_total, TimeUtils.formatDuring2(millisUntilFinished) + "结束");
                }
            }.start();
            // Recorded so that cancelAllTimers can reach this timer even after the holder is
            // rebound to another item.
            timeArray.put(baseViewHolder.timer.hashCode(), baseViewHolder.timer);


            // The bar's max is the auction window (end time minus sold-out time, in ms) and its
            // progress is the window minus the remaining time. For a 2-hour window (7,200,000 ms)
            // with 1800 s left, progress is 5,400,000, i.e. 75%. The int cast wraps for windows
            // above Integer.MAX_VALUE ms (about 24.8 days). If either timestamp is blank, the bar
            // keeps its previous values.
            if (StringUtils.isNotBlank(item.getSoldOutAt()) && StringUtils.isNotBlank(item.getTranEndedAt())) {
                //拍卖时总长
                int dateHLong = (int) (TimeUtils.getTimeMillis(item.getTranEndedAt()) - TimeUtils.getTimeMillis(item.getSoldOutAt()));
                int nowLong = (int) (TimeUtils.getTimeMillis(item.getSoldOutAt()));
                //设置进度条的长度(最大值)
                progressBar.setMax(dateHLong);
                //进度为已经过去的时长
                progressBar.setProgress(dateHLong - Integer.parseInt(item.getTranCountDown()) * 1000);
            }
        } else {//拍卖结束
            // Once the auction has ended, the timer is cancelled, dropped from timeArray and
            // nulled, so a later rebind doesn't try to cancel it again.
            if (baseViewHolder.timer != null) {
                baseViewHolder.timer.cancel();
                timeArray.remove(baseViewHolder.timer.hashCode());
                baseViewHolder.timer = null;
            }
            baseViewHolder.setGone(R.id.rl_progress, true);
            baseViewHolder.setGone(R.id.tv_item_total, true);
            baseViewHolder.setGone(R.id.view_right_bottom, true);
            //设置进度条的长度(最大值)
            progressBar.setMax(100);
            // An ended auction always shows a full bar (100 of 100), even though its container is
            // hidden.
            progressBar.setProgress(100);

        }

        //图片
        if (StringUtils.isNotBlank(item.getCoverPicMini())) {
            BitmapUtils.bitmapBanner(getContext(), baseViewHolder.getView(R.id.iv_item), "https://cs.example" + item.getCoverPicMini());
        }
        //商家头像
        if (StringUtils.isNotBlank(item.getAvatar())) {
            BitmapUtils.bitmapCircle(getContext(), baseViewHolder.getView(R.id.iv_shop), "https://cs.example" + item.getAvatar());
        }

        // Listing mode shows the bottom bar and the total offer count, and hides the separate
        // offer-number block.
        if (code == 0) {
            baseViewHolder.setVisible(R.id.tv_offer, true);
            baseViewHolder.setVisible(R.id.ll_bottom, true);
            baseViewHolder.setVisible(R.id.ll_offer, true);
            baseViewHolder.setGone(R.id.ll_offer_number, true);
            baseViewHolder.setText(R.id.tv_km_state, "卡密");
            baseViewHolder.setText(R.id.tv_km_offer_one, "已有 ");
            baseViewHolder.setText(R.id.tv_km_offer_two, " 个报价");
        } else if (code == 1) {
            // Received-offers mode hides the bottom bar. While bidding is open, it shows the count
            // of new offers in the shared counter; after it closes, it shows the total count in a
            // separate block instead.
            baseViewHolder.setVisible(R.id.tv_offer, true);
            baseViewHolder.setVisible(R.id.ll_offer, true);
            baseViewHolder.setGone(R.id.ll_bottom, true);
            baseViewHolder.setText(R.id.tv_km_state, "收到报价的组队");
            //新报价数：
            if (StringUtils.isNotBlank(item.getTranCountDown()) && !item.getTranCountDown().equals("0")) {
                //拍卖中
                baseViewHolder.setGone(R.id.ll_offer_number, true);
                baseViewHolder.setText(R.id.tv_offer, item.getOfferNewNum() + "");
                baseViewHolder.setText(R.id.tv_km_offer_one, "您有 ");
                baseViewHolder.setText(R.id.tv_km_offer_two, " 个新报价");
            } else {
                //拍卖结束
                baseViewHolder.setVisible(R.id.ll_offer_number, true);
                // The running-auction block text is swapped for the standalone total, so
                // tv_offer's earlier value stays bound but its container is hidden.
                baseViewHolder.setGone(R.id.ll_offer, true);
                baseViewHolder.setText(R.id.tv_offer_number, item.getOfferNum() + "");
            }
        } else if (code == 2) {
            // My-bids mode matches listing mode's visibility, but its labels count offers the user
            // has sent.
            baseViewHolder.setVisible(R.id.tv_offer, true);
            //我出价的组队
            baseViewHolder.setVisible(R.id.ll_bottom, true);
            baseViewHolder.setVisible(R.id.ll_offer, true);
            baseViewHolder.setGone(R.id.ll_offer_number, true);
            baseViewHolder.setText(R.id.tv_km_state, "我出价的组队");
            baseViewHolder.setText(R.id.tv_km_offer_one, "已发出过 ");
            baseViewHolder.setText(R.id.tv_km_offer_two, " 次卡密报价");
        }
    }

    //    timeTextView 需要设置时间的控件
    public void timeCount(long overTime, TextView timeTextView) {
        // Starts a standalone timer of overTime seconds that writes into the given TextView. No
        // holder owns it, so only cancelAllTimers can stop it.
        CountDownTimer timer = new CountDownTimer(overTime * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                timeTextView.setText(TimeUtils.formatDuring2(millisUntilFinished) + "结束");
            }

            public void onFinish() {

            }
        };
        timer.start();
        //将初始化的timer放入全局数组,用于取消
        timeArray.put(timer.hashCode(), timer);
    }

    /**
     * 取消所有的计时器
     */
    public void cancelAllTimers() {
        if (timeArray == null) {
            return;
        }
        // Cancels every recorded timer by walking the keys by index; the entries stay in timeArray
        // afterwards.
        for (int i = 0, length = timeArray.size(); i < length; i++) {
            CountDownTimer cdt = timeArray.get(timeArray.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Gives each row view its own timer slot, so convert can find and cancel the timer bound to
     * this view.
     */
    public class CountDownHolder extends BaseViewHolder {
        private CountDownTimer timer;

        public CountDownHolder(View view) {
            super(view);
        }
    }
}
