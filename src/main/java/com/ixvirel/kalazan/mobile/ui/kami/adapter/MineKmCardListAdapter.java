/*
 * Fills each row of a card list from a KmListBean list item: alternating row shading, player name,
 * sequence and card set with "--" fallbacks, prices, and a third column whose content depends on
 * the code passed to the constructor. The dealing status and the rarity level also change how the
 * row looks. A Runnable posted to the card-set view runs after layout and uses the measured line
 * counts to choose whether tv_one_name_new shows the card set or the player name.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineKmCardListAdapter extends BaseQuickAdapter<KmListBean.DataBean.SecretListBean.ListBean, BaseViewHolder> {
    /**
     * Display mode fixed at construction; convert handles only 1 and 2, and for any other value it
     * leaves tv_two_name_e and tv_three_code unchanged.
     */
    private int code;
    public MineKmCardListAdapter(List<KmListBean.DataBean.SecretListBean.ListBean> data, int code) {
        super(R.layout.item_km_card_list2, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder holder, KmListBean.DataBean.SecretListBean.ListBean reparItem) {
        final int position = holder.getLayoutPosition();
        // The parity of the layout position alternates the shading: positions 0, 2 and 4 get the
        // secondary row color, and 1, 3 and 5 get the primary one.
        if (position%2==0){
            holder.setBackgroundColor(R.id.ll_card,getContext().getResources().getColor(R.color.table_secondary_row));
        }else {
            holder.setBackgroundColor(R.id.ll_card,getContext().getResources().getColor(R.color.table_primary_row));

        }
        if (StringUtils.isNotBlank(reparItem.getPlayerEnName())){
            holder.setText(R.id.tv_one_name,reparItem.getPlayerEnName());
        }else {
            holder.setText(R.id.tv_one_name,"--");
        }
        if (StringUtils.isNotBlank(reparItem.getSeq())){
            holder.setText(R.id.tv_one_name_e,""+reparItem.getSeq());
        }else {
            holder.setText(R.id.tv_one_name_e,"--");
        }
        if (StringUtils.isBlank(reparItem.getCardSet())){
            holder.setText(R.id.tv_two_name,"--");
        }else {
            holder.setText(R.id.tv_two_name,reparItem.getCardSet());
        }

        // Prices of zero or below show as "--"; for example, highest 120 and buyout 0 give
        // "120/--" in mode 1 and "120" in mode 2.
        String highestPrice = "--";
        String buyoutPrice = "--";
        if (reparItem.getHighestPrice()>0){
            highestPrice = reparItem.getHighestPrice()+"";
        }
        if (reparItem.getBuyoutPrice()>0){
            buyoutPrice = reparItem.getBuyoutPrice()+"";
        }
        if(this.code == 1){
            holder.setText(R.id.tv_two_name_e,highestPrice+"/"+buyoutPrice);
            holder.setText(R.id.tv_three_code,reparItem.getOfferNewNum()+"个新报价");
        }else if (this.code == 2){
            holder.setText(R.id.tv_two_name_e,""+highestPrice);
            holder.setText(R.id.tv_three_code,reparItem.getStatusName());
            // Statuses 100 and 200 share the dark gray that any unlisted status also gets; only
            // 300, 400 and 500 get their own colors.
            switch (reparItem.getStatus()){
                case 100:
                case 200:
                    holder.setTextColorRes(R.id.tv_three_code,R.color.tv_gray_dark);
                    break;
                case 300:
                    holder.setTextColorRes(R.id.tv_three_code,R.color.blue_ka);
                    break;
                case 400:
                    holder.setTextColorRes(R.id.tv_three_code,R.color.tv_gray_light);
                    break;
                case 500:
                    holder.setTextColorRes(R.id.tv_three_code,R.color.red_txt);
                    break;
                default:
                    holder.setTextColorRes(R.id.tv_three_code,R.color.tv_gray_dark);
                    break;
            }
        }

        holder.setText(R.id.tv_three_ka,"查看");
        // Only dealing statuses 100 and 200 change the icon; any other value leaves its visibility
        // as it was.
        if(reparItem.getSecretDealingStatus()==100){
            holder.setGone(R.id.iv_status,true);
        }else if(reparItem.getSecretDealingStatus()==200){
            holder.setVisible(R.id.iv_status,true);
        }

        // Provisional text set before the posted check runs; when both the card set and the player
        // name are non-empty, neither branch sets tv_one_name_new here.
        if (StringUtils.isEmpty(reparItem.getCardSet())){
            holder.setText(R.id.tv_one_name_new,reparItem.getPlayerEnName());
        }else if (StringUtils.isEmpty(reparItem.getPlayerEnName())){
            holder.setText(R.id.tv_one_name_new,reparItem.getCardSet());
        }

        final TextView tvName = holder.getView(R.id.tv_one_name);
        final TextView tvCard = holder.getView(R.id.tv_two_name);
        // Posting defers the check until the views have been laid out, because getLineCount
        // reflects wrapped text only after layout; a card set wrapping to two lines beside a
        // one-line name puts the card set in tv_one_name_new.
        tvCard.post(new Runnable() {
            @Override
            public void run() {
                //卡组名称的行数是否多于球员名
                boolean isOverSized = tvCard.getLineCount()>tvName.getLineCount() || StringUtils.isEmpty(reparItem.getPlayerEnName());
                if (isOverSized){
                    holder.setText(R.id.tv_one_name_new,reparItem.getCardSet());
                }else {
                    holder.setText(R.id.tv_one_name_new,reparItem.getPlayerEnName());
                }
            }
        });

        // Only the rarity strings "100" to "400" set a gradient; any other non-blank value keeps
        // the name view's existing background.
        if (StringUtils.isNotBlank(reparItem.getRareLevel())){
            switch (reparItem.getRareLevel()){
                case "100":
                    holder.setBackgroundResource(R.id.tv_one_name,R.drawable.shape_gradient_green);
                    break;
                case "200":
                    holder.setBackgroundResource(R.id.tv_one_name,R.drawable.shape_gradient_blue);
                    break;
                case "300":
                    holder.setBackgroundResource(R.id.tv_one_name,R.drawable.shape_gradient_zi);
                    break;
                case "400":
                    holder.setBackgroundResource(R.id.tv_one_name,R.drawable.shape_gradient_yellow);
                    break;
            }
        }
    }
}
