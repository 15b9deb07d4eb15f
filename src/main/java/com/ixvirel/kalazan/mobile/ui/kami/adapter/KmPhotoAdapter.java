/*
 * Binds team secret items to a single photo. The picture field may hold several comma-joined
 * paths, and a blank field loads nothing.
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

public class KmPhotoAdapter extends BaseQuickAdapter<KmDetailBean.DataBean.TeamSecretListBean, BaseViewHolder> {


    public KmPhotoAdapter(@Nullable List<KmDetailBean.DataBean.TeamSecretListBean> data) {
        super(R.layout.item_km_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KmDetailBean.DataBean.TeamSecretListBean item) {
        // 多张图片时只显示最后一个逗号之前的部分
        if (StringUtils.isNotBlank(item.getFrontBackPic()) && item.getFrontBackPic().contains(",")){
            // Everything before the last comma is kept. For example, "a.jpg,b.jpg" loads "a.jpg",
            // "a.jpg,b.jpg,c.jpg" loads "a.jpg,b.jpg", and "a.jpg," loads "a.jpg"; the result is
            // appended to the host prefix.
            BitmapUtils.bitmap(getContext(), helper.getView(R.id.iv_photo), "https://cs.example" + item.getFrontBackPic().substring(0, item.getFrontBackPic().lastIndexOf(",")));

        }else if (StringUtils.isNotBlank(item.getFrontBackPic())){
            BitmapUtils.bitmap(getContext(), helper.getView(R.id.iv_photo), "https://cs.example" + item.getFrontBackPic());
        }
    }
}
