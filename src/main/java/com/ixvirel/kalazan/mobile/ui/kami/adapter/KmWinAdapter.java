/*
 * Binds team secret items as winner rows: update time, round avatar, nickname, times count and
 * card report count. The avatar loads only when its path is present; otherwise the image view
 * keeps whatever the reused row showed.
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

public class KmWinAdapter extends BaseQuickAdapter<KmDetailBean.DataBean.TeamSecretListBean, BaseViewHolder> {


    public KmWinAdapter(@Nullable List<KmDetailBean.DataBean.TeamSecretListBean> data) {
        super(R.layout.item_km_win, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KmDetailBean.DataBean.TeamSecretListBean item) {
        helper.setText(R.id.tv_time, item.getUpdatedAt());
        if (StringUtils.isNotBlank(item.getAvatar())){
            BitmapUtils.bitmapCircle(getContext(), helper.getView(R.id.iv_photo), "https://cs.example" + item.getAvatar());
        }
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_frequency, item.getHowManyTimes());
        // The card report count is printed with the unit "张" appended, so 3 shows as "3张".
        helper.setText(R.id.tv_number, item.getCardReportNum()+"张");
    }
}
