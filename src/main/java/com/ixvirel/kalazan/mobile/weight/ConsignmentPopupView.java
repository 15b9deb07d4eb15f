/*
 * Centered dialog for marking one or more orders as shipped. On creation it registers on the
 * EventBus, binds its views and fetches the merchant's courier names into list, prefilling the
 * courier the merchant prefers. The user picks a courier from that list, types or scans a tracking
 * number, and confirms. The scan button and the empty-number case post ScanCodeMessageEvent codes
 * for the host to handle, and a scanned barcode comes back as code 2. A successful markShipped
 * request posts code 4 and closes the dialog; registration is renewed on show and dropped on
 * dismiss.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.MarkShippedData;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ScanCodeMessageEvent;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ShippingCouriersBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * @Description:发货弹窗
 */
public class ConsignmentPopupView extends CenterPopupView {
    private Context mContext;
    /**
     * ids is a comma-separated list of order ids, split when the shipment is sent.
     */
    private String ids, merchantId;
    /**
     * Courier names in server order; empty until the fetch in initView returns, and it stays empty
     * if the fetch fails.
     */
    private List<String> list = new ArrayList<>();

    private ShapeTextView tvLogisticsCompany;
    private ShapeButton btnChoiceLogisticsCompany;
    private EditText edtLogisticsNumber;
    private ImageView ivScan;
    private ShapeButton btnCancel;
    private ShapeButton btnOk;

    public ConsignmentPopupView(Context context, String merchantId, String ids) {
        super(context);
        this.mContext = context;
        this.merchantId = merchantId;
        this.ids = ids;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration must happen before any scan round trip; onShow re-registers only when not
        // already registered.
        EventBus.getDefault().register(this);
        initView();
        // TYPE_NULL keeps the keyboard away at first; the click listener below switches to text
        // input so the user can still type.
        edtLogisticsNumber.setInputType(InputType.TYPE_NULL);//禁止键盘弹出

        edtLogisticsNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtLogisticsNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        });

        btnChoiceLogisticsCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.isEmpty()) {
                    return;
                }
                // A one-element array lets the anonymous listeners below write the pending choice;
                // it starts at the first courier, or at the currently shown one if there is one.
                String[] logisticsCompany = {list.get(0)};
                if (StringUtils.isNotBlank(tvLogisticsCompany.getText().toString().trim())) {
                    logisticsCompany[0] = tvLogisticsCompany.getText().toString().trim();
                }
                DialogManager.showLogisticsCompanyDialog(
                        mContext,
                        tvLogisticsCompany.getText().toString().trim(),
                        list,
                        new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Only records the wheel position; the label changes only when the
                                // picker is confirmed, so cancelling keeps the old courier.
                                logisticsCompany[0] = list.get(index);
                            }
                        },
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                tvLogisticsCompany.setText(logisticsCompany[0]);
                            }
                        }
                );


            }
        });
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 asks the host to open a scanner; the result is expected back as code 2 in
                // eventsHandler.
                EventBus.getDefault().post(new ScanCodeMessageEvent(1));
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tracking number, code 3 is posted and the reply is left to the host;
                // nothing is sent to the server.
                if (StringUtils.isBlank(edtLogisticsNumber.getText().toString().trim())){
                    EventBus.getDefault().post(new ScanCodeMessageEvent(3));
                }else {
                    markShipped();
                }
            }
        });
    }

    private void initView(){
        tvLogisticsCompany = findViewById(R.id.tv_logistics_company);
        btnChoiceLogisticsCompany = findViewById(R.id.btn_choice_logistics_company);
        edtLogisticsNumber = findViewById(R.id.edt_logistics_number);
        ivScan = findViewById(R.id.iv_scan);
        btnCancel = findViewById(R.id.btn_cancel);
        btnOk = findViewById(R.id.btn_ok);

        // Runs asynchronously, with results handled on the main thread because they touch
        // tvLogisticsCompany; if several couriers are flagged preferred, the last one wins.
        RxHttp.get("/app/merchantAdmin/unifiedOrder/shippingCouriers")
                .add("merchantId", merchantId)
                .asClass(ShippingCouriersBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only code 200 fills the list; any other code leaves it empty, and then the
                    // picker button does nothing.
                    if (data.getCode() == 200) {
                        for (ShippingCouriersBean.DataBean bean : data.getData()) {
                            list.add(bean.getName());
                            if (bean.isIsMerchantPreferred()){
                                tvLogisticsCompany.setText(bean.getName());
                            }
                        }
                    }
                }, throwable -> {

                });
    }

    private void markShipped(){
        MarkShippedData markShippedData = new MarkShippedData();
        // The shipping method is fixed to express delivery; the courier is whatever the label
        // shows, which may be blank if no courier was preferred or picked.
        markShippedData.setShippingMethod("快递");
        markShippedData.setShippingCourier(tvLogisticsCompany.getText().toString().trim());
        markShippedData.setTrackingNumber(edtLogisticsNumber.getText().toString().trim());
        // For example, "12,34" becomes two order ids, 12 and 34.
        markShippedData.setOrderIdList(ids.split(","));

        // merchantId goes in the query string, while the order data goes in the JSON body.
        RxHttp.postBody("/app/merchantAdmin/unifiedOrder/markShipped?merchantId=" + merchantId)
                .setBody(markShippedData)
                .asClass(ShippingCouriersBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 200) {
                        ToastUtils.show("发货成功");
                        // Code 4 tells listeners the shipment went through, so they can refresh
                        // before the dialog closes.
                        EventBus.getDefault().post(new ScanCodeMessageEvent(4));
                        dismiss();
                    } else {
                        ToastUtils.show("发货失败");
                    }
                }, throwable -> ToastUtils.show("发货失败"));
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Guards against a second register, which EventBus throws on for an already registered
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering here stops scan results from reaching a closed dialog.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventsHandler(ScanCodeMessageEvent scanCodeMessageEvent) {
        if (scanCodeMessageEvent != null){
            // Only code 2 carries a scanned barcode; the other codes this dialog posts also arrive
            // here and are ignored.
            if (scanCodeMessageEvent.getCode() == 2){
                //获取条形码
                edtLogisticsNumber.setText(scanCodeMessageEvent.getCodeResult());

            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_consignment;
    }
}
