/*
 * Shows a bottom sheet where the user turns automatic bid acceptance on or off for one item. When
 * the sheet is built, it wires up the buttons and fetches that item's current setting from the
 * server. The response fills in the item details, rarity artwork, bid price and switch state, and
 * decides whether the save controls appear. Saving posts the switch state back for the same id. On
 * success it broadcasts a refresh event over EventBus and closes the sheet.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.ContractAutoAcceptBidSettingBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventCateBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.action.ToastAction;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BottomPopupView;
import com.tamsiree.rxkit.RxTextTool;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class OrderSecretListSecretAutoAcceptBidSettingActionSheetView extends BottomPopupView implements ToastAction {

    private Context mContext;
    /**
     * The id is sent as itemId when fetching and as secretId when saving. The constructor's
     * currentBidPrice only decides which controls show; the price text comes from the server
     * response.
     */
    private String id, currentBidPrice;

    private Switch switchAutoAcceptBidSetting;

    //数据内容
    private TextView tvBidPrice, tvPayNumberBottom, tvCode, tvTitle, tvStyle, tvItemStyle, tvMerchantEventTitle, tvMerchantEventDescription;
    private ImageView ivSale, iv, ivTwo, ivThree, ivFour, ivSold;
    private LinearLayout rlKmTop, llPrice;
    private Button btnCancelAutoAcceptBid, btnSave, btnTimeOut, btnNoSecret;


    /**
     * The context is kept for image loading, since loading runs after the asynchronous fetch
     * returns.
     */
    public OrderSecretListSecretAutoAcceptBidSettingActionSheetView(@NonNull Context context, String id, String currentBidPrice) {
        super(context);
        mContext = context;
        this.id = id;
        this.currentBidPrice = currentBidPrice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        switchAutoAcceptBidSetting = findViewById(R.id.sw_auto_accept_bid_setting);
        final TextView tvTip = findViewById(R.id.tv_tip);
        tvBidPrice = findViewById(R.id.tv_bid_price);
        tvPayNumberBottom = findViewById(R.id.tv_pay_number_bottom);
        tvCode = findViewById(R.id.tv_code);
        tvTitle = findViewById(R.id.tv_title);
        tvStyle = findViewById(R.id.tv_style);
        tvItemStyle = findViewById(R.id.tv_item_style);
        tvMerchantEventTitle = findViewById(R.id.tv_merchant_event_title);
        tvMerchantEventDescription = findViewById(R.id.tv_merchant_event_description);
        ivSale = findViewById(R.id.iv_sale);
        iv = findViewById(R.id.iv);
        ivTwo = findViewById(R.id.iv_two);
        ivThree = findViewById(R.id.iv_three);
        ivFour = findViewById(R.id.iv_four);
        ivSold = findViewById(R.id.iv_sold);
        rlKmTop = findViewById(R.id.rl_km_top);
        llPrice = findViewById(R.id.ll_price);
        btnCancelAutoAcceptBid = findViewById(R.id.btn_cancel_auto_accept_bid);
        btnSave = findViewById(R.id.btn_save);
        btnTimeOut = findViewById(R.id.btn_time_out);
        btnNoSecret = findViewById(R.id.btn_no_secret);

        // Html.fromHtml turns the font tags into colored spans, so the two example amounts show
        // highlighted inside the explanatory tip.
        tvTip.setText(Html.fromHtml("开启后，若组队完成，则系统自动为玩家选择不低于当前报价的最高报价进行成交。如您接受的当前最高报价为<font color=\"#0174E0\">【10元】</font>，若组队组齐，不存在其他更高报价，则该卡密以10元成交。若存在其他更高报价，如<font color=\"#0174E0\">【20元】</font>，则系统自动为您选择最高价格的报价成交。"));
        // A non-blank constructor price shows the price row and hides the close-only button. A
        // blank or null price does the reverse, leaving only a way to dismiss.
        if (StringUtils.isNotBlank(currentBidPrice)) {
            llPrice.setVisibility(View.VISIBLE);
            btnNoSecret.setVisibility(View.GONE);
        } else {
            llPrice.setVisibility(View.GONE);
            btnNoSecret.setVisibility(View.VISIBLE);
        }
        btnCancelAutoAcceptBid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAutoAcceptBigSettings();
            }
        });
        btnNoSecret.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The fetch starts only after every view is found, because its callback writes into these
        // fields.
        getAutoAcceptBidSetting();
    }

    /**
     * Fetches the setting for this item, and the result is observed on the main thread so the
     * callback can touch views directly.
     */
    private void getAutoAcceptBidSetting() {
        RxHttp.get("/app/unifiedOrderItem/autoAcceptBidSetting")
                .add("itemId", id)
                .asClass(ContractAutoAcceptBidSettingBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only code 200 fills the sheet. Any other code, or a network error that is
                    // only logged, leaves the views as the layout defines them.
                    if (res.getCode() == 200) {
                        initAutoAcceptBidSetting(res.getData());
                    }
                }, throwable -> {
                    Log.e("rx", "getAutoAcceptBidSetting: " + throwable.getMessage());
                });
    }

    /**
     * Fills every view from one response object. It runs once per fetch and sets the switch last.
     */
    private void initAutoAcceptBidSetting(ContractAutoAcceptBidSettingBean.DataBean data) {
        // A null flag counts as not allowed. Save and cancel are then replaced by the timed-out
        // button.
        if (data.getCanSetAutoAcceptBid() != null && data.getCanSetAutoAcceptBid()) {
            btnSave.setVisibility(View.VISIBLE);
            btnCancelAutoAcceptBid.setVisibility(View.VISIBLE);
            btnTimeOut.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.GONE);
            btnCancelAutoAcceptBid.setVisibility(View.GONE);
            btnTimeOut.setVisibility(View.VISIBLE);
        }
        tvCode.setText("组队编号：" + data.getTeamUpCode());
        tvTitle.setText(data.getItemName());
        tvStyle.setText(data.getTeamUpName());
        tvItemStyle.setText(data.getTeamUpPackageDescription());
        // Items whose category identifier is "mtg" load the secret image into ivFour with the
        // plain loader. All others go into ivThree with the banner loader. Both build the address
        // by appending the image key to the media host prefix.
        if ("mtg".equals(data.getTeamUpCategoryIdentifier())) {
            BitmapUtils.bitmap(mContext, ivFour, "https://media.example" + data.getSecretImageKey());
        } else {
            BitmapUtils.bitmapBanner(mContext, ivThree, "https://media.example" + data.getSecretImageKey());
        }
        // Each rarity swaps three images together: the card background, its top strip and the
        // header background. Any value not listed keeps the layout's images.
        switch (data.getSecretRarity()) {
            case GREEN:
                iv.setImageResource(R.mipmap.bg_swipe_green);
                ivTwo.setImageResource(R.mipmap.bg_swipe_green_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_green);
                break;
            case BLUE:
                iv.setImageResource(R.mipmap.bg_swipe_blue);
                ivTwo.setImageResource(R.mipmap.bg_swipe_blue_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_blue);
                break;
            case PURPLE:
                iv.setImageResource(R.mipmap.bg_swipe_zi);
                ivTwo.setImageResource(R.mipmap.bg_swipe_zi_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_zi);
                break;
            case GOLD:
                iv.setImageResource(R.mipmap.bg_swipe_yellow);
                ivTwo.setImageResource(R.mipmap.bg_swipe_yellow_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_gold);
                break;
        }
        BitmapUtils.bitmap(mContext, ivSale, "https://media.example" + data.getTeamUpImageKey());
        // Merchant event text is written only when the current bidder type is "MERCHANT" and a
        // title is present. Otherwise both event views keep their prior text.
        if (data.getCurrentBidderType().equals("MERCHANT")) {
            if (data.getMerchantEventTitle() != null) {
                tvMerchantEventTitle.setText(data.getMerchantEventTitle());
                tvMerchantEventDescription.setText(data.getMerchantEventDescription());
            }
        }
        // This local shadows the field, so the amount shown is the server's current bid, not the
        // one passed in.
        String currentBidPrice = data.getCurrentBidPrice();
        if (StringUtils.isNotBlank(currentBidPrice)) {
            // The code splits at the first "." (or at the end when there is none). With the
            // proportion set after the second append, "128.50" shows as "￥128" with ".50" at 0.7
            // size.
            int dot = currentBidPrice.indexOf(".");
            if (dot < 0) {
                dot = currentBidPrice.length();
            }
            RxTextTool.getBuilder("")
                    .append("￥")
                    .append(currentBidPrice.substring(0, dot))
                    .append(currentBidPrice.substring(dot))
                    .setProportion(0.7f)
                    .into(tvBidPrice);
            // The bottom line uses the same split as the price above, prefixed with ">=￥", so
            // "128.50" reads ">=￥128" followed by the smaller ".50".
            RxTextTool.getBuilder("")
                    .append(">=￥")
                    .append(currentBidPrice.substring(0, dot))
                    .append(currentBidPrice.substring(dot))
                    .setProportion(0.7f)
                    .into(tvPayNumberBottom);
        }
        // The switch starts from the server value, so saving without touching it sends that same
        // value back.
        if (data.isAutoAcceptBid()) {
            switchAutoAcceptBidSetting.setChecked(true);
        } else {
            switchAutoAcceptBidSetting.setChecked(false);
        }
    }

    /**
     * Sends the switch state for this one id to the batch update endpoint.
     */
    private void saveAutoAcceptBigSettings() {
        // The batch endpoint takes a JSON array, so a single object is wrapped in a one-element
        // list.
        List<JsonObject> list = new ArrayList<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("secretId", id);
        jsonObject.addProperty("autoAcceptBid", switchAutoAcceptBidSetting.isChecked());
        list.add(jsonObject);

        RxHttp.postBody("/app/unifiedOrderItem/batchUpdateAutoAcceptBidSettings")
                .setBody(list)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 200) {
                        // Listeners for EventCateBean receive this text and the code 6 and can
                        // reload their data. The sheet closes only after a 200 response.
                        EventBus.getDefault().post(new EventCateBean("更新数据", 6));
                        dismiss();
                    } else {
                        // A non-200 response or a request error shows a warning toast and keeps
                        // the sheet open, so the user can retry.
                        toastWarn(data.getMessage());
                    }
                }, throwable -> {
                    toastWarn(throwable.getMessage());
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_order_secret_list_secret_auto_accept_bid_setting_action_sheet;
    }

}
