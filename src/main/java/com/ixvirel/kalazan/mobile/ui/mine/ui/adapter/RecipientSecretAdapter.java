/*
 * Binds one row of received secrets: the team-up as 【id】name, the order number, the secret name
 * and the card count, each after a bold label. It also shows an image count and a thumbnail taken
 * from a comma-separated key string.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.SecretBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.util.List;

public class RecipientSecretAdapter extends BaseQuickAdapter<SecretBean.DataBean.ListBean, BaseViewHolder> {

    public RecipientSecretAdapter(List<SecretBean.DataBean.ListBean> data) {
        super(R.layout.item_recipient_secret, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecretBean.DataBean.ListBean item) {


        // Each text line is built the same way: a bold label followed by the plain value appended
        // after it.
        RxTextTool.getBuilder("组队：")
                .setBold()
                .append("【"+item.getTeamUpId()+"】"+item.getTeamUpName())
                .into((TextView) helper.getView(R.id.tv_name));
        RxTextTool.getBuilder("订单：")
                .setBold()
                .append(item.getOrderNumber())
                .into((TextView) helper.getView(R.id.tv_order_id));
        RxTextTool.getBuilder("卡密：")
                .setBold()
                .append(item.getSecretName())
                .into((TextView) helper.getView(R.id.tv_secret));
        // The card count is numeric, so it is turned into text by concatenating an empty string.
        RxTextTool.getBuilder("出卡张数：")
                .setBold()
                .append(item.getCardsCount() + "")
                .into((TextView) helper.getView(R.id.tv_secret_number));

        // Keys are comma separated. The count is the number of pieces and only the first key is
        // loaded. For example, "a,b,c" shows 3 and loads "a". Trailing empty pieces are dropped by
        // split, so "a,b," counts 2. A blank value clears the count and the image.
        if (StringUtils.isNotBlank(item.getCardImageKeys())){
            // A single key with no comma takes the else branch, which shows 1 without splitting.
            if (item.getCardImageKeys().contains(",")){
                String[] split = item.getCardImageKeys().split(",");
                helper.setText(R.id.tv_ic_number,""+ split.length);
                // The key is appended directly to the image host prefix, with no separator added.
                BitmapUtils.bitmap(getContext(), (ImageView) helper.getView(R.id.iv), "https://images.example" + split[0]);
            } else {
                helper.setText(R.id.tv_ic_number,""+ 1);
                BitmapUtils.bitmap(getContext(), (ImageView) helper.getView(R.id.iv), "https://images.example" + item.getCardImageKeys());
            }
        } else {
            helper.setText(R.id.tv_ic_number, "");
            ((ImageView) helper.getView(R.id.iv)).setImageDrawable(null);
        }

    }
}
