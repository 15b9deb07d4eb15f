/*
 * Binds team-up entries: an avatar drawn as a circle (or a default icon when the path is blank),
 * merchant, status, secret, team-up and spec names, creation time, and a cover image. The action
 * label depends on the code given at construction. Unlike the avatar, the cover is loaded without
 * any blank check.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmInBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KmInAdapter extends BaseQuickAdapter<KmInBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only the value 1 gives the "订单详情" label, and every other
     * value gives "查看赞分".
     */
    private int code;

    public KmInAdapter(@Nullable List<KmInBean.ListBean> data, int code) {
        super(R.layout.item_km_in, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, KmInBean.ListBean item) {

        //头像
        if (StringUtils.isNotBlank(item.getAvatar())) {
            // The item holds a relative path, which is appended to the fixed host prefix before
            // loading.
            BitmapUtils.bitmapCircle(getContext(), helper.getView(R.id.iv_top), "https://cs.example" + item.getAvatar());
        } else {
            helper.setImageResource(R.id.iv_top, R.mipmap.ic_author);
        }
        //商户名称
        helper.setText(R.id.tv_code, item.getMerchantName());
        helper.setText(R.id.tv_money, item.getStatusName());
        //卡密简介
        helper.setText(R.id.tv_title, item.getSecretName());
        helper.setText(R.id.tv_style, item.getTeamUpName());
        helper.setText(R.id.tv_item_style, item.getSpecName());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        //封面图
        BitmapUtils.bitmap(getContext(), helper.getView(R.id.iv_sale), "https://cs.example" + item.getCoverPicMini());

        if (code == 1) {
            helper.setText(R.id.tv_order_detail, "订单详情");
        } else {
            helper.setText(R.id.tv_order_detail, "查看赞分");
        }
    }
}
