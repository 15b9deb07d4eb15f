/*
 * Binds each order to an item_my_order row and picks one of three button layouts from the order
 * status. Pending orders with time left get a live countdown and the continue-to-buy button,
 * fulfilled orders get the confirm-received button, and all others get only the detail button.
 * Each countdown is a CountDownTimer stored in the tag of the row's expiring-time TextView, keyed
 * by that view's id. This lets convert, timeCount and onViewRecycled all find and cancel the timer
 * owned by a reused row. When a countdown ends, an OrderBean event is posted on the default
 * EventBus.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.em.OrderStatus;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderItemBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {

    public MyOrderAdapter(List<OrderItemBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItemBean item) {
        // Status is an enum whose name is compared with OrderStatus names below; the status label
        // text shown in the row comes from a separate getter.
        String statusKey = item.getStatus().name();
        holder.setText(R.id.tv_order_list_item_seller_name, "  " + item.getMerchantDisplayName());
        holder.setText(R.id.tv_order_list_item_teamup_name, item.getTeamUpName());
        holder.setText(R.id.tv_order_list_item_created_at, item.getCreatedAt());

        String totalAmount = item.getTotalAmount();

        // Splits at the first '.', e.g. "128.50" gives "￥128" and ".50", and setProportion shrinks
        // only ".50" to 70%. Amounts without a '.' are shown whole after "￥".
        if (totalAmount.contains(".")) {
            RxTextTool.getBuilder("")
                    .append("￥")
                    .append(totalAmount.substring(0, totalAmount.indexOf(".")))
                    .append(totalAmount.substring(totalAmount.indexOf(".")))
                    .setProportion(0.7f)
                    .into((TextView) holder.getView(R.id.tv_order_list_item_total_amount));
        } else {
            holder.setText(R.id.tv_order_list_item_total_amount, "￥" + totalAmount);
        }

        holder.setText(R.id.tv_order_list_item_quantity, "数量 " + item.getItemsCount());
        holder.setText(R.id.tv_order_list_item_trade_no, "" + item.getSerialNumber());

        String url;

        // A blank merchant avatar key falls back to the dark placeholder; the team-up cover image
        // has no such fallback.
        if (StringUtils.isNotBlank(item.getMerchantAvatarImageKey())) {
            url = "https://media.example" +  item.getMerchantAvatarImageKey();
        } else {
            url = "https://media.example/static_img/avatarPlaceholderDark.png";
        }

        BitmapUtils.bitmapCircle(getContext(), holder.getView(R.id.iv_order_list_item_seller_avatar), url);
        BitmapUtils.bitmapBanner(getContext(), holder.getView(R.id.iv_order_list_item_teamup_image), "https://media.example" + item.getTeamUpCoverImageKeySmall());
        holder.setText(R.id.tv_order_list_item_status_name, item.getStatusLabel());

        // The won label shows only for an explicit true; false and null both remove it from the
        // layout.
        if (item.getContainsWinningSecrets() != null) {
            if (item.getContainsWinningSecrets()) {
                holder.setText(R.id.tv_order_list_item_has_won, "中卡");
                holder.setVisible(R.id.tv_order_list_item_has_won, true);
            } else {
                holder.setGone(R.id.tv_order_list_item_has_won, true);
            }
        } else {
            holder.setGone(R.id.tv_order_list_item_has_won, true);
        }

        // An expiry that cannot be parsed becomes -1, which isOrderExpiring rejects, so such rows
        // fall through to the fulfilled or normal state.
        Long expiredInSeconds = StringUtils.tryParseLong(item.getExpiresInSeconds(), -1L);

        // Stops any timer left from the order this reused row showed before, so two timers never
        // write to one TextView.
        cancelTimer(holder.getView(R.id.tv_order_list_item_expiring_time));
        // The expiring check comes first, so a pending order with time left gets the countdown; a
        // pending order at 0 or -1 seconds gets the normal state.
        if (isOrderExpiring(item.getStatus().name(), expiredInSeconds)) {
            changeToExpiringState(holder);
            timeCount(expiredInSeconds, holder.getView(R.id.tv_order_list_item_expiring_time));
        } else if (statusKey.equals(OrderStatus.FULFILLED.name())) {
            changeToShippedState(holder);
        } else {
            changeToNormalState(holder);
        }


    }

    /**
     * remaining is in seconds; 90 runs for 90000 ms and ticks once a second, each tick showing
     * whole seconds left through TimeUtils.cal. The new timer is kept in the view's tag.
     */
    public void timeCount(long remaining, TextView tv) {

        cancelTimer(tv);
        CountDownTimer countDownTimer = new CountDownTimer(remaining * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = TimeUtils.cal(millisUntilFinished / 1000L);
                tv.setText(time + "");
            }

            @Override
            public void onFinish() {
                // Posted once the countdown reaches zero without being cancelled; the adapter
                // itself does not change the row here.
                EventBus.getDefault().post(new OrderBean());
            }
        };
        countDownTimer.start();
        // Stored under the view id key, so cancelTimer can later find this timer on the same view.
        tv.setTag(R.id.tv_order_list_item_expiring_time, countDownTimer);
    }

    /**
     * Only a tag that is a CountDownTimer is cancelled, and the tag is then cleared, so a second
     * call does nothing.
     */
    private void cancelTimer(TextView tv) {
        Object tag = tv.getTag(R.id.tv_order_list_item_expiring_time);
        if (tag instanceof CountDownTimer) {
            ((CountDownTimer) tag).cancel();
            tv.setTag(R.id.tv_order_list_item_expiring_time, null);
        }
    }

    private boolean isOrderExpiring(String statusKey, Long expiredInSeconds) {
        // Both rules must hold: a PENDING status and a remaining time that is strictly positive.
        return statusKey.equals(OrderStatus.PENDING.name()) && expiredInSeconds > 0;
    }

    /**
     * Each state helper sets all four controls it manages, because a reused row may still carry
     * either of the other two states.
     */
    private void changeToExpiringState(BaseViewHolder helper) {
        helper.setGone(R.id.btn_order_list_item_show_detail, true);
        helper.setVisible(R.id.btn_order_list_item_continue_to_buy, true);
        helper.setGone(R.id.btn_order_list_item_confirm_received, true);
        helper.setVisible(R.id.tv_order_list_item_expiring_time, true);
    }

    private void changeToShippedState(BaseViewHolder helper) {
        helper.setVisible(R.id.btn_order_list_item_show_detail, true);
        helper.setGone(R.id.btn_order_list_item_continue_to_buy, true);
        helper.setVisible(R.id.btn_order_list_item_confirm_received, true);
        // The text is cleared as well as hidden, so stale countdown text does not appear if the
        // view is shown again.
        helper.setText(R.id.tv_order_list_item_expiring_time, "");
        helper.setGone(R.id.tv_order_list_item_expiring_time, true);
    }

    private void changeToNormalState(BaseViewHolder helper) {
        helper.setVisible(R.id.btn_order_list_item_show_detail, true);
        helper.setGone(R.id.btn_order_list_item_continue_to_buy, true);
        helper.setGone(R.id.btn_order_list_item_confirm_received, true);
        helper.setText(R.id.tv_order_list_item_expiring_time, "");
        helper.setGone(R.id.tv_order_list_item_expiring_time, true);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the recycled row's own timer, so it stops updating its TextView. The empty view's
        // holder has no such view.
        TextView tv = holder.getViewOrNull(R.id.tv_order_list_item_expiring_time);
        if (tv != null) {
            cancelTimer(tv);
        }
    }

}
