/*
 * Binds one secret row inside an order's nested list: name, a sold or win/lose label, a rarity
 * background, an optional bid price area, the auto-accept badge and a selection checkbox. The
 * checkbox shows only after setCheckBoxState(true). Toggling it writes the item's select flag and
 * posts an EventCateBean, the same event OrderSecretListOrderListAdapter posts when a secret is
 * tapped in selection mode.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventCateBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderSecretListSecretListAdapter extends BaseQuickAdapter<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean, BaseViewHolder> {

    //构造方法
    public OrderSecretListSecretListAdapter(List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> data) {
        super(R.layout.item_order_secret_list_secret, data);
    }

    /**
     * Read on every bind and false by default, so checkboxes stay hidden until
     * setCheckBoxState(true) is called.
     */
    private boolean showCheckBox;

    @Override
    protected void convert(BaseViewHolder helper, ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean item) {
        // A null entry leaves the recycled row's views as they were last bound.
        if(item != null){
            //卡密的名字
            helper.setText(R.id.tv_secret_name, item.getName());

            // Sold takes priority over the bid outcome: both result labels are hidden whenever the
            // sold label shows.
            if((item.getIsSold())){
                helper.setVisible(R.id.tv_is_secret_sold, true); //已售出
                helper.setGone(R.id.tv_secret_is_winning, true); //还要控制竞拍成功和竞拍失败，统一设置为不可见
                helper.setGone(R.id.tv_secret_is_not_winning, true);
            }else{
                // getIsWinningSecret is a Boolean with three states: null hides both labels, true
                // shows only the winning one and false only the losing one.
                helper.setGone(R.id.tv_is_secret_sold, true); //隐藏已售出

                //如果确定了竞拍状态，则显示竞拍成功或者竞拍失败，如果竞拍状态不确定，则隐藏这两个控件
                if(item.getIsWinningSecret()==null){
                    helper.setGone(R.id.tv_secret_is_winning, true);
                    helper.setGone(R.id.tv_secret_is_not_winning, true);
                }else if(item.getIsWinningSecret()){//获胜
                    helper.setVisible(R.id.tv_secret_is_winning, true);
                    helper.setGone(R.id.tv_secret_is_not_winning, true);
                }else{//未获胜
                    helper.setVisible(R.id.tv_secret_is_not_winning, true);
                    helper.setGone(R.id.tv_secret_is_winning, true);

                }

            }


            //根据卡密稀有度选择背景，这里主要是对item条目的整体背景层drawable的切换
            if(StringUtils.isNotBlank(item.getRarityCode().name())){
                // Only the four listed rarities switch the background; any other value leaves it
                // unchanged.
                switch (item.getRarityCode()){
                    case GREEN:
                        helper.setBackgroundResource(R.id.ll_order_secret, R.drawable.shape_gradient_green_line);
                        break;
                    case BLUE:
                        helper.setBackgroundResource(R.id.ll_order_secret, R.drawable.shape_gradient_blue_line);
                        break;
                    case PURPLE:
                        helper.setBackgroundResource(R.id.ll_order_secret, R.drawable.shape_gradient_zi_line);
                        break;
                    case GOLD:
                        helper.setBackgroundResource(R.id.ll_order_secret, R.drawable.shape_gradient_yellow_line);
                        break;
                    default:
                        break;
                }
            }

            //当前竞拍价格，如果竞拍价格不为空，则显示竞拍价格区域和价格
            if(StringUtils.isNotBlank(item.getCurrentBidPrice())){
                // This container is the child view the outer adapter registers for clicks, so a
                // row with no price offers no price tap target.
                helper.setVisible(R.id.ll_secret_bid_price_container, true);
                helper.setText(R.id.tv_secret_bid_price, "报价："+item.getCurrentBidPrice());
            }else{
                helper.setGone(R.id.ll_secret_bid_price_container, true);
            }

            //自动接受竞拍标识，是一张图片，还要调整竞拍价格区域的背景图片
            if(item.isAutoAcceptBid()){
                //自动接受，标识图片显示，竞拍价格区域背景边角调整为左侧为圆角
                helper.setBackgroundResource(R.id.tv_secret_bid_price, R.drawable.bg_common_orenge_secret_bid_price_left);
                // Both branches set the price background and the badge visibility, so a recycled
                // row does not keep the other state.
                helper.setVisible(R.id.rl_auto_accept_bid_container, true);
            }else{
                //不自动接受，标识图片隐藏，竞拍价格区域背景边角调整为四周均为圆角
                helper.setBackgroundResource(R.id.tv_secret_bid_price, R.drawable.bg_common_orenge_secret_bid_price);
                helper.setGone(R.id.rl_auto_accept_bid_container, true);
            }

            CheckBox  ck_select = helper.getView(R.id.ck_select);
            // The listener is cleared before setChecked. Otherwise restoring a recycled checkbox
            // to this item's state would fire the previous item's listener, overwrite that item's
            // select flag and post a stray event.
            ck_select.setOnCheckedChangeListener(null);
            if (showCheckBox){
                ck_select.setVisibility(View.VISIBLE);
            } else {
                ck_select.setVisibility(View.GONE);
            }
            // The checked state comes from the model on every bind, so even a hidden checkbox
            // mirrors the select flag.
            ck_select.setChecked(item.isSelect());
            ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The selection is stored on the model object rather than the view, so it
                    // survives recycling.
                    item.setSelect(isChecked);
                    EventBus.getDefault().post(new EventCateBean("",4));

                }
            });
        }
    }

    /**
     * Only stores the flag; rows already on screen change when they are next bound.
     */
    public void setCheckBoxState(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }
}
