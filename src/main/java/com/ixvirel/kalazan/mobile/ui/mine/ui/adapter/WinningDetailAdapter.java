/*
 * Binds one secret detail card: team-up code, names and package description, a primary image
 * placed by category, rarity-coloured frame artwork, merchant name and avatar, release time and an
 * XBanner of the secret's images. Tapping a banner page opens DialogManager.showPhoto with the
 * full key list and the tapped index. That call uses the Activity given to the constructor.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.WinningDetailBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

public class WinningDetailAdapter extends BaseQuickAdapter<WinningDetailBean.CurrentSecretBean, BaseViewHolder> {

    /**
     * Kept for the photo dialog, which is called with this Activity rather than the adapter's
     * getContext().
     */
    private Activity activity;

    public WinningDetailAdapter(List<WinningDetailBean.CurrentSecretBean> data, Activity activity) {

        super(R.layout.item_winning_detail, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WinningDetailBean.CurrentSecretBean item) {
        helper.setText(R.id.tv_code,"组队编号："+ item.getTeamUpCode());
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_style,item.getTeamUpName());
        helper.setText(R.id.tv_item_style,item.getTeamUpPackageDescription());
        // The "mtg" category loads its image into iv_four. Every other category loads into
        // iv_three through the banner loader. The other view is cleared.
        if ("mtg".equals(item.getTeamUpCategoryIdentifier())){
            ((ImageView) helper.getView(R.id.iv_three)).setImageDrawable(null);
            BitmapUtils.bitmap(getContext(),(ImageView) helper.getView(R.id.iv_four), "https://images.example"+item.getSecretPrimaryImageKey());
        } else {
            ((ImageView) helper.getView(R.id.iv_four)).setImageDrawable(null);
            BitmapUtils.bitmapBanner(getContext(),(ImageView) helper.getView(R.id.iv_three), "https://images.example"+item.getSecretPrimaryImageKey());

        }

        // Each rarity sets three matching pieces of artwork: the main frame, its top strip and the
        // header background. Values outside the four cases leave them as they were.
        switch (item.getSecretRarity()) {
            case GREEN:
                helper.setImageResource(R.id.iv, R.mipmap.bg_swipe_green);
                helper.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_green_top);
                helper.setBackgroundResource(R.id.rl_km_top, R.mipmap.top_bg_green);
                break;
            case BLUE:
                helper.setImageResource(R.id.iv, R.mipmap.bg_swipe_blue);
                helper.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_blue_top);
                helper.setBackgroundResource(R.id.rl_km_top, R.mipmap.top_bg_blue);
                break;
            case PURPLE:
                helper.setImageResource(R.id.iv, R.mipmap.bg_swipe_zi);
                helper.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_zi_top);
                helper.setBackgroundResource(R.id.rl_km_top, R.mipmap.top_bg_zi);
                break;
            case GOLD:
                helper.setImageResource(R.id.iv, R.mipmap.bg_swipe_yellow);
                helper.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_yellow_top);
                helper.setBackgroundResource(R.id.rl_km_top, R.mipmap.top_bg_gold);
                break;
            default:
                break;
        }

        // The team-up image, the merchant avatar and the banner pages all prefix their keys with
        // the same image host; the avatar uses the circular loader.
        BitmapUtils.bitmap(getContext(),(ImageView) helper.getView(R.id.iv_sale), "https://images.example"+item.getTeamUpImageKey());
        helper.setText(R.id.tv_merchant_name,item.getMerchantName());
        // Unlike WinningAdapter, the release time is shown as returned, without formatting.
        helper.setText(R.id.tv_show_time,"公示时间："+ item.getReportReleasedAt());
        BitmapUtils.bitmapCircle(getContext(),(ImageView) helper.getView(R.id.iv_shop), "https://images.example"+item.getMerchantAvatarImageKey());
        XBanner xBanner  = helper.getView(R.id.xbanner);
        // The key list is passed as a raw List so XBanner accepts it as its model list, which
        // makes each page's model one key.
        xBanner.setBannerData((List)item.getImageKeys());
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The page's key is joined to the host prefix and loaded center-cropped into the
                // page view.
                BitmapUtils.bitmapBannerCenterCrop(getContext(), (ImageView) view, "https://images.example"+model);
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner xBanner, Object o, View view, int position) {
                // position is the banner page index, which matches the key's index in getImageKeys
                // because that list fed the banner.
                DialogManager.showPhoto(activity,item.getImageKeys(),position);
            }
        });
    }
}
