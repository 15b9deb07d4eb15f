/*
 * Fills each item_card_report row from a card report entry: a bold label with the card name, the
 * release time, an owner badge and a thumbnail with an image count. The owner flag picks between a
 * fixed "mine" badge and the owner's user name, each with its own colours. Thumbnails come from a
 * comma-separated image key string, of which only the first entry is loaded.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.CardReportBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.util.Arrays;
import java.util.List;

public class CardReportAdapter extends BaseQuickAdapter<CardReportBean.DataBean.ListBean, BaseViewHolder> {
    public CardReportAdapter(List<CardReportBean.DataBean.ListBean> data) {
        super(R.layout.item_card_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardReportBean.DataBean.ListBean item) {
        // RxTextTool styles the most recently appended span, so setBold applies to the label and
        // the card name that follows stays in normal weight.
        RxTextTool.getBuilder("卡密名称：")
                .setBold()
                .append(item.getCardName())
                .into((TextView) helper.getView(R.id.tv_km_title));
        helper.setText(R.id.tv_km_time,item.getReportReleasedAt());
        // Only the value 1 counts as owned; any other value shows the owner's user name in grey on
        // a white background.
        if(item.getIsOwner()==1){
            helper.setText(R.id.tv_km_name,"我的中卡");
            helper.setTextColorRes(R.id.tv_km_name,R.color.white);
            helper.setBackgroundResource(R.id.tv_km_name,R.drawable.bg_common_red2);
        }else {
            helper.setText(R.id.tv_km_name,(String) item.getOwnUserName());
            helper.setTextColorRes(R.id.tv_km_name,R.color.tv_gray_dark);
            helper.setBackgroundResource(R.id.tv_km_name,R.drawable.bg_common_withe);
        }

        // When the image string is null, neither the count text nor the image is set for this row.
        if (item.getFrontBackPicMini()!=null){
            // Several keys are joined by commas; for "a.jpg,b.jpg" the count shows 2 and a.jpg is
            // loaded, while "a.jpg," also matches here but split drops the trailing empty part, so
            // the count shows 1.
            if (item.getFrontBackPicMini().contains(",")){
                List<String> imgList = Arrays.asList(item.getFrontBackPicMini().split(","));
                helper.setText(R.id.tv_ic_number,imgList.size()+"");
                BitmapUtils.bitmapBanner(getContext(), helper.getView(R.id.iv_km), "https://img.shop-cdn.example"+imgList.get(0));
            }else {
                helper.setText(R.id.tv_ic_number,"1");
                BitmapUtils.bitmapBanner(getContext(), helper.getView(R.id.iv_km), "https://img.shop-cdn.example"+item.getFrontBackPicMini());
            }

        }


    }
}
