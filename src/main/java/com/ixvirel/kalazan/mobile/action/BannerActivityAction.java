/*
 * Binds a list of featured items to an XBanner carousel and decides both how each page looks and
 * where a tap leads. An implementing screen calls initBannerActivity once with its banner and
 * list. The adapter and click listener it installs read mBannerList by page position, so that list
 * must be the same one passed to setBannerData and must not shrink while the banner is live.
 * Collection items show one rounded image and open the collage screen with their id; stream items
 * show an image plus the merchant's avatar and name and open a mini program.
 */
package com.ixvirel.kalazan.mobile.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.CollageIndexActivity;
import com.ixvirel.kalazan.mobile.ui.home.bean.FeaturedBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.wxapi.ToWxXcxUtils;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.widget.CustomRoundAngleImageView;
import com.hjq.toast.ToastUtils;
import com.stx.xhb.androidx.XBanner;

import java.util.HashMap;
import java.util.List;

public interface BannerActivityAction {
    /**
     * Item type values, compared with equals against getItemType; an item of any other type gets
     * neither layout set on bind and does nothing when tapped.
     */
    public static String collection = "collection";
    public static String stream = "stream";
    /**
     * Accepted scaleType values; any other number leaves the image view's scale type as the layout
     * or an earlier bind left it.
     */
    int FILL = 0;
    int CENTER_CROP = 1;
    /**
     * 初始化banner,只兼容collection和stream两种跳转类别
     *
     * @param scaleType        可以是FILL填充和CENTER_CROP裁剪两种
     */
    default void initBannerActivity(Context context,  XBanner mBanner ,List<FeaturedBean> mBannerList, int scaleType) {
        mBanner.setBannerData(R.layout.view_banner_item_featured, mBannerList);
        // Auto play interval in milliseconds: 3000 advances the page every three seconds.
        mBanner.setAutoPalyTime(3000);
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CustomRoundAngleImageView ivBanner = view.findViewById(R.id.iv_banner);
                RelativeLayout ll_bottom = view.findViewById(R.id.ll_bottom);
                CustomRoundAngleImageView ivBanner2 = view.findViewById(R.id.iv_banner2);
                AppCompatImageView ivMerchantPhoto = view.findViewById(R.id.iv_merchant_photo);
                TextView tvMerchantName = view.findViewById(R.id.tv_merchant_name);
                // The image key is appended to a fixed host prefix with no separator added, so a
                // key of /a.jpg yields the prefix followed by /a.jpg.
                String url = "https://cs.store.example" + mBannerList.get(position).getImageKey();
                // Each bind sets the visibility of both ll_bottom and ivBanner, so a reused page
                // view never keeps the other type's layout.
                if (mBannerList.get(position).getItemType().equals(collection)) {
                    ll_bottom.setVisibility(View.GONE);
                    ivBanner.setVisibility(View.VISIBLE);
                    BitmapUtils.setRadiusPhoto(context, ivBanner, url);
                    if (scaleType == FILL){
                        ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                    }else if (scaleType == CENTER_CROP){
                        ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                } else if (mBannerList.get(position).getItemType().equals(stream)) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ivBanner.setVisibility(View.GONE);
                    BitmapUtils.setRadiusPhoto(context, ivBanner2, url);
                    BitmapUtils.bitmapCircle(context, ivMerchantPhoto, "https://cs.store.example" + mBannerList.get(position).getMerchantAvatarImageKey());
                    tvMerchantName.setText(mBannerList.get(position).getMerchantDisplayName());
                    if (scaleType == FILL){
                        ivBanner2.setScaleType(ImageView.ScaleType.FIT_XY);
                    }else if (scaleType == CENTER_CROP){
                        ivBanner2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }
        });
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (mBannerList.get(position).getItemType().equals(collection)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getCollectionIdentifier());
                    UiManager.switcher(context, map, CollageIndexActivity.class);
                } else if (mBannerList.get(position).getItemType().equals(stream)) {
                    //跳小程序
                    if (StringUtils.isNotBlank(mBannerList.get(position).getRoomId())&&StringUtils.isNotBlank(mBannerList.get(position).getMiniAppOriginalId())) {
                        // Reached only when both ids are non-blank; the original id picks the mini
                        // program and the room id is passed along with it.
                        ToWxXcxUtils.goToXcxDetail(context, mBannerList.get(position).getMiniAppOriginalId(), mBannerList.get(position).getRoomId());
                    } else {
                        ToastUtils.show("未获取到直播间信息");
                    }
                }
            }
        });
    }
}
