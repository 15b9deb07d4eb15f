/*
 * Binds offer bill rows from other buyers. It shows the buyer's nickname, offer name, paid amount
 * and status, plus a round avatar when one is present. A status of 300 turns the status text blue,
 * and a flag on the bill decides whether the "my offer" marker is shown.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmDetailBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KmOfferAdapter extends BaseQuickAdapter<KmDetailBean.DataBean.TranOfferBillBean, BaseViewHolder> {


    public KmOfferAdapter(@Nullable List<KmDetailBean.DataBean.TranOfferBillBean> data) {
        super(R.layout.item_km_offer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KmDetailBean.DataBean.TranOfferBillBean item) {
        helper.setText(R.id.tv_name, item.getBuyerNickName());
        helper.setText(R.id.tv_offer_style, item.getOfferName());
        helper.setText(R.id.tv_offer_number, item.getTotalPaidAmount() + "");
        helper.setText(R.id.tv_offer_success, item.getStatusName());
        // With a blank avatar path nothing is loaded, so the image view keeps whatever the reused
        // row last displayed.
        if (StringUtils.isNotBlank(item.getBuyerAvatar())) {
            BitmapUtils.bitmapCircle(getContext(), helper.getView(R.id.iv_photo), "https://cs.example" + item.getBuyerAvatar());
        }
        // Only status 300 gets the blue colour; every other status resets it to black, so recycled
        // rows don't keep a stale tint.
        if (item.getStatus() == 300) {
            helper.setTextColorRes(R.id.tv_offer_success, R.color.blue_ka);
        } else {
            helper.setTextColorRes(R.id.tv_offer_success, R.color.black);
        }

        // Shows the marker when the bill is flagged as the buyer's own offer and removes it from
        // layout otherwise.
        if (item.isIsBuyerOffer()) {
            helper.setVisible(R.id.tv_my, true);
        } else {
            helper.setGone(R.id.tv_my, true);
        }
    }
}
