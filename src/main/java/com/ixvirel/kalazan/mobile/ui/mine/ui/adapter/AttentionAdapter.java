/*
 * Fills one item_attention row per followed merchant with its display name, its in-progress
 * team-up count and a round avatar.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.FollowBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {

    public AttentionAdapter(List<FollowBean.ListBean> data) {
        super(R.layout.item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean.ListBean item) {
        holder.setText(R.id.tv_merchant_name, item.getMerchantDisplayName());
        // The empty-string prefix turns the count into text, so a numeric value is not passed to
        // the setText overload that takes a string resource id.
        holder.setText(R.id.tv_merchant_sold, "" + item.getInProgressTeamUpsCount());

        // A blank avatar key falls back to the dark placeholder image, so a merchant without a key
        // still gets an avatar.
        if (StringUtils.isNotBlank(item.getMerchantAvatarImageKey())) {
            BitmapUtils.bitmapCircle(getContext(), holder.getView(R.id.iv_merchant_top), "https://media.example" + item.getMerchantAvatarImageKey());
        } else {
            BitmapUtils.bitmapCircle(getContext(), holder.getView(R.id.iv_merchant_top), "https://media.example/static_img/avatarPlaceholderDark.png");
        }
    }



}
