/*
 * A bottom popup with the batch-shipping actions for the orders in ids under one merchant. It can
 * open the consignment dialog, post the recipient details over EventBus, or open the recipient
 * list screen. The constructor only stores values. onCreate reads them when it wires the three
 * click listeners, and each listener dismisses the popup after handing off.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.RecipientSecretListActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ScanCodeMessageEvent;
import com.ixvirel.mylibrary.manager.UiManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BatchShipPopupView extends BottomPopupView {

    private Context mContext;
    private String recipientInfo;
    private String ids;
    private String merchantId;
    /**
     * When true, the consignment entry and its divider are hidden, leaving only the copy and
     * recipient-list actions.
     */
    private boolean isShipped;

    public BatchShipPopupView(Context context, String merchantId, boolean isShipped, String ids, String recipientInfo) {
        super(context);
        this.mContext = context;
        this.isShipped = isShipped;
        this.merchantId = merchantId;
        this.recipientInfo = recipientInfo;
        this.ids = ids;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvConsignment = (TextView) findViewById(R.id.tv_consignment);
        TextView tvCopyRecipientInfo = findViewById(R.id.tv_copy_recipient_info);
        View lineConsignment = findViewById(R.id.line_consignment);
        TextView tvGoRecipient = findViewById(R.id.tv_go_recipient);
        if (this.isShipped) {
            tvConsignment.setVisibility(View.GONE);
            lineConsignment.setVisibility(View.GONE);
        } else {
            tvConsignment.setVisibility(View.VISIBLE);
            lineConsignment.setVisibility(View.VISIBLE);
        }
        tvConsignment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the consignment dialog first and then dismisses the popup; the dialog uses
                // the stored context, not the popup.
                DialogManager.showConsignmentDialog(mContext, merchantId, ids);
                dismiss();
            }
        });
        tvCopyRecipientInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is copied here. recipientInfo is posted to the default EventBus in an
                // event tagged 6, and whoever subscribes to it acts on it.
                EventBus.getDefault().post(new ScanCodeMessageEvent(6, recipientInfo));
                dismiss();
            }
        });
        tvGoRecipient.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes merchantId and ids to the next screen as a map under exactly these keys.
                Map<String, Object> map = new HashMap<>();
                map.put("merchantId", merchantId);
                map.put("ids", ids);
                UiManager.switcher(mContext, map, RecipientSecretListActivity.class);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_batch_ship;
    }

}
