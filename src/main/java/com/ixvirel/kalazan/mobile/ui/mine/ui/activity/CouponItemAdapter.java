/*
 * Binds each coupon entry to an item_coupon row. It first styles the row from one code shared by
 * the whole adapter (0, 1 or 2), then fills in the name, merchant, validity period, discount,
 * minimum spend, days left and merchant avatar. setCode changes the style for all rows at once. It
 * does not refresh the list itself, so only rows bound after the call show the new style.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.widget.ImageView;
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

public class CouponItemAdapter extends BaseQuickAdapter<CouponListBean.ListBean, BaseViewHolder> {
    /**
     * Picks the row style for every item: 0, 1 or 2. Any other value runs none of the branches, so
     * a recycled row keeps whatever visibility and colours it had before.
     */
    private int code;
    public CouponItemAdapter( int code, List<CouponListBean.ListBean> data) {
        super(R.layout.item_coupon, data);
        this.code = code;

    }

    @Override
    protected void convert(BaseViewHolder holder, CouponListBean.ListBean item) {
        // Each branch sets the background, both buttons' visibility and every text colour. That
        // way a recycled view that last showed another style is fully reset.
        if (this.code == 0) {
        //可使用
            holder.setBackgroundResource(R.id.ll_top, R.mipmap.bg_coupon);
            holder.setText(R.id.btn_go, "去使用");
            holder.setVisible(R.id.tv_end_time, true);
            holder.setVisible(R.id.btn_able, true);
            holder.setGone(R.id.btn_enable, true);
            holder.setTextColorRes(R.id.tv_name, R.color.white);
            holder.setTextColorRes(R.id.tv_merchant_name, R.color.white);
            holder.setTextColorRes(R.id.tv_time, R.color.white);
            holder.setTextColorRes(R.id.tv_min_expense, R.color.coupon_item_go_to_use_color);
            holder.setTextColorRes(R.id.tv_discount_amount, R.color.tv_merchant_bid_price);
        } else if (this.code == 1) {
        //已使用
            holder.setBackgroundResource(R.id.ll_top, R.mipmap.bg_coupon_gary);
            // The used and expired branches differ only in this label. They share the grey
            // background and the disabled colours.
            holder.setText(R.id.btn_go, "已使用");
            holder.setGone(R.id.tv_end_time, true);
            holder.setGone(R.id.btn_able, true);
            holder.setVisible(R.id.btn_enable, true);
            holder.setTextColorRes(R.id.tv_name, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_merchant_name, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_time, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_min_expense, R.color.white);
            holder.setTextColorRes(R.id.tv_discount_amount, R.color.tv_enable_false);
        } else if (this.code == 2) {
            //已过期
            holder.setBackgroundResource(R.id.ll_top, R.mipmap.bg_coupon_gary);
            holder.setText(R.id.btn_go, "已过期");
            holder.setGone(R.id.tv_end_time, true);
            holder.setGone(R.id.btn_able, true);
            holder.setVisible(R.id.btn_enable, true);
            holder.setTextColorRes(R.id.tv_name, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_merchant_name, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_time, R.color.tv_enable_false);
            holder.setTextColorRes(R.id.tv_min_expense, R.color.white);
            holder.setTextColorRes(R.id.tv_discount_amount, R.color.tv_enable_false);
        }
        holder.setText(R.id.tv_name, item.getName());
        // A non-blank team-up id is added after the merchant name. Otherwise only the merchant
        // name is shown.
        if (StringUtils.isNotBlank(item.getTeamUpId())) {
            holder.setText(R.id.tv_merchant_name, item.getMerchantName() + " - 组队" + item.getTeamUpId());
        } else {
            holder.setText(R.id.tv_merchant_name, item.getMerchantName());
        }
        int expense = 0;
        int defaultValue = 0;

        // The last three characters of each time are cut off. The length check above 4 keeps
        // substring valid; a 10-character value shows its first 7. If either time is missing or
        // too short, tv_time keeps its previous text.
        if (StringUtils.isNotBlank(item.getValidityStartTime()) && StringUtils.isNotBlank(item.getValidityEndTime()) && item.getValidityStartTime().length() > 4 && item.getValidityEndTime().length() > 4) {
            holder.setText(R.id.tv_time,
                    item.getValidityStartTime().substring(0, item.getValidityStartTime().length() - 3)
                            + " - " +
                            item.getValidityEndTime().substring(0, item.getValidityEndTime().length() - 3)
            );
        }
        if (StringUtils.isNotBlank(item.getDiscountAmount())) {
            // The value is parsed as a double, with 0 passed as the fallback, then truncated by
            // the int cast. For example, "12.9" shows as 12.
            defaultValue = (int) StringUtils.tryParseDouble(item.getDiscountAmount(), defaultValue);
        }
        // A negative result skips the update, and the view keeps its old text.
        if (defaultValue >= 0) {
            // Draws the currency sign at half size, followed by the whole-number amount at full
            // size.
            RxTextTool.getBuilder("").append("￥").setProportion(0.5f).append(Integer.toString(defaultValue))
                    .into((TextView) holder.getView(R.id.tv_discount_amount));
        }

        if (StringUtils.isNotBlank(item.getMinExpense())) {
            expense = (int) StringUtils.tryParseDouble(item.getMinExpense(), expense);
        }
        if (expense >= 0) {
            // Shows the minimum spend as "满N可用". With a blank or unparsable value this gives 满0可用.
            holder.setText(R.id.tv_min_expense, "满" + Integer.toString(expense) + "可用");
        }

        try {
            SlantedTextView slantedTextView = holder.getView(R.id.tv_end_time);
            // Days are counted between now and the end time. A ParseException only logs, and
            // the label keeps its old text.
            long t = TimeUtils.differentDays(TimeUtils.getTimeG(new Date()), item.getValidityEndTime());
            slantedTextView.setText("剩余"+t + "天");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Builds the avatar address by adding the image key to a fixed host prefix, then loads it
        // into iv_shop as a circle.
        BitmapUtils.bitmapCircle(getContext(),(ImageView) holder.getView(R.id.iv_shop),
                "https://img.example"+item.getMerchantAvatarImageKey());
    }

    /**
     * Only changes the stored code. The caller must refresh the list for rows already on screen to
     * change.
     */
    public void setCode(int code) {
        this.code = code;
    }
}
