/*
 * Renders each coupon as an item_coupon_radio row whose look depends on whether the minimum
 * expense is reached. Reached coupons get the colored background, white text, selection icon,
 * days-left badge and enabled button. The others get the grey background, muted text and the
 * disabled button. Names, the validity range, the discount amount and the days left are then
 * filled the same way in both cases. The selection icon follows the item's select flag, which the
 * adapter only reads.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.weight.SlantedTextView;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class CouponDialogItemAdapter extends BaseQuickAdapter<CouponListBean.ListBean, BaseViewHolder> {

    private String totalAmount;

    public CouponDialogItemAdapter(List<CouponListBean.ListBean> data, String totalAmount) {
        super(R.layout.item_coupon_radio, data);
        this.totalAmount = totalAmount;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponListBean.ListBean item) {

        // Every view set in one branch is also set in the other, because rows are reused and state
        // from a previous coupon would otherwise remain.
        if (item.getMinExpenseReached()) {
            holder.setBackgroundResource(R.id.ll_top, R.mipmap.bg_coupon);
            holder.setVisible(R.id.iv_coupon, true);
            holder.setVisible(R.id.tv_end_time, true);
            holder.setVisible(R.id.btn_able, true);
            holder.setGone(R.id.btn_enable, true);

            holder.setTextColorRes(R.id.tv_name, R.color.white);
            holder.setTextColorRes(R.id.tv_merchant_name, R.color.white);
            holder.setTextColorRes(R.id.tv_time, R.color.white);
            holder.setTextColorRes(R.id.tv_min_expense, R.color.white);
            holder.setTextColorRes(R.id.tv_discount_amount, R.color.tv_merchant_bid_price);
        } else {
            holder.setBackgroundResource(R.id.ll_top, R.mipmap.bg_coupon_gary);
            holder.setGone(R.id.iv_coupon, true);
            holder.setGone(R.id.tv_end_time, true);
            holder.setGone(R.id.btn_able, true);
            holder.setVisible(R.id.btn_enable, true);

            holder.setTextColorRes(R.id.tv_name, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_merchant_name, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_time, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_min_expense, R.color.white);
            holder.setTextColorRes(R.id.tv_discount_amount, R.color.tv_enable_false);
        }

        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_min_expense, "满" + item.getMinExpense() + "可用");

        if (StringUtils.isNotBlank(item.getTeamUpId())) {
            holder.setText(R.id.tv_merchant_name, item.getMerchantName() + " - " + "组队" + item.getTeamUpId());
        } else {
            holder.setText(R.id.tv_merchant_name, item.getMerchantName());
        }

        // The text is cleared first, so a reused row shows nothing when either bound is blank or
        // is four characters or shorter. Otherwise each bound loses its last three characters, so
        // a 19-character start keeps its first 16, and the two bounds are joined by a hyphen.
        holder.setText(R.id.tv_time, "");
        if (StringUtils.isNotBlank(item.getValidityStartTime()) && StringUtils.isNotBlank(item.getValidityEndTime())) {
            if (item.getValidityStartTime().length() > 4 && item.getValidityEndTime().length() > 4) {
                holder.setText(R.id.tv_time, item.getValidityStartTime().substring(0, item.getValidityStartTime().length() - 3) + "-" + item.getValidityEndTime().substring(0, item.getValidityEndTime().length() - 3));
            }
        }

        // setProportion applies to the text appended just before it, so only the currency sign is
        // drawn at half size and the amount keeps full size. A blank amount clears the view
        // instead.
        if (StringUtils.isNotBlank(item.getDiscountAmount())) {
            RxTextTool.getBuilder("")
                    .append("￥")
                    .setProportion(0.5f)
                    .append(item.getDiscountAmount())
                    .into((TextView) holder.getView(R.id.tv_discount_amount));
        } else {
            holder.setText(R.id.tv_discount_amount, "");
        }

        // If the end time fails to parse, the trace is printed and tv_end_time is cleared.
        SlantedTextView slantedTextView = holder.getView(R.id.tv_end_time);
        try {
            // The day count comes from TimeUtils.differentDays, comparing the current time,
            // formatted by TimeUtils.getTimeG, with the raw end time string.
            slantedTextView.setText("剩余" + TimeUtils.differentDays(TimeUtils.getTimeG(new Date()), item.getValidityEndTime()) + "天");
        } catch (ParseException e) {
            e.printStackTrace();
            slantedTextView.setText("");
        }

        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_coupon, R.mipmap.bg_coupon_select);
        } else {
            holder.setImageResource(R.id.iv_coupon, R.mipmap.bg_coupon_unselect);
        }





        // The avatar URL is the media base address plus the merchant key as given, with no
        // placeholder branch.
        BitmapUtils.bitmapCircle(getContext(), holder.getView(R.id.iv_shop), "https://media.example" + item.getMerchantAvatarImageKey());








    }




}
