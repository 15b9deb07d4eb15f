/*
 * Binds each secret item as a card built from stacked images: the rarity picks a background and a
 * foreground overlay, and the category decides which of two image views shows the item's own
 * picture. That picture is loaded through BitmapUtils.bitmapBanner from an address formed by
 * appending the item's image key to a fixed host.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OpenCardSecretListAdapter extends BaseQuickAdapter<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean, BaseViewHolder> {
    public OpenCardSecretListAdapter(List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> data) {
        super(R.layout.item_open_card, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean item) {
        // A null rarity skips the switch, so neither card image is set on this bind and a reused
        // holder shows the images its last item left.
        if (item.getRarityCode() != null) {
            switch (item.getRarityCode()) {
                case BLANK:
                    // BLANK sets the background and clears the foreground image.
                    helper.setImageResource(R.id.iv_card_background, R.mipmap.bg_swipe_splash);
                    helper.setImageDrawable(R.id.iv_card_foreground, null);
                    break;
                case BLUE:
                    helper.setImageResource(R.id.iv_card_background, R.mipmap.bg_swipe_blue);
                    helper.setImageResource(R.id.iv_card_foreground, R.mipmap.bg_swipe_blue_top);
                    break;
                case GOLD:
                    helper.setImageResource(R.id.iv_card_background, R.mipmap.bg_swipe_yellow);
                    helper.setImageResource(R.id.iv_card_foreground, R.mipmap.bg_swipe_yellow_top);
                    break;
                case GREEN:
                    helper.setImageResource(R.id.iv_card_background, R.mipmap.bg_swipe_green);
                    helper.setImageResource(R.id.iv_card_foreground, R.mipmap.bg_swipe_green_top);
                    break;
                case PURPLE:
                    helper.setImageResource(R.id.iv_card_background, R.mipmap.bg_swipe_zi);
                    helper.setImageResource(R.id.iv_card_foreground, R.mipmap.bg_swipe_zi_top);
                    break;
            }
        }

        // The constant comes first so a null category falls to the else branch instead of
        // throwing. Both branches set all three views, so a reused holder never keeps the other
        // branch's visibility; "mtg" cards hide the overlay and use the large view.
        if ("mtg".equals(item.getCategoryIdentifier())) {
            helper.setVisible(R.id.iv_secret_large,true);
            helper.setGone(R.id.iv_secret_normal,true);
            helper.setGone(R.id.iv_card_foreground,true);
            // The key is appended with no separator, so it must carry any leading slash itself; a
            // null key becomes the text null.
            BitmapUtils.bitmapBanner(getContext(), (ImageView) helper.getView(R.id.iv_secret_large), "https://cdn.cards.example"+item.getSecretImageKey());
        } else {
            helper.setVisible(R.id.iv_secret_normal,true);
            helper.setVisible(R.id.iv_card_foreground,true);
            helper.setGone(R.id.iv_secret_large,true);
            BitmapUtils.bitmapBanner(getContext(), (ImageView) helper.getView(R.id.iv_secret_normal), "https://cdn.cards.example"+item.getSecretImageKey());
        }

    }
}
