/*
 * Bottom popup that turns automatic bid acceptance on or off for a batch of selected secret IDs.
 * Each of the two buttons first opens a confirmation dialog, and confirming calls
 * batchSaveAutoAcceptBidSetting with true or false. That method posts one JSON object per ID to
 * the batch endpoint. On code 200 it broadcasts an EventCateBean of type 5 carrying the ID list
 * over EventBus and closes the popup; any other code or a request error is shown as a warning
 * toast.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventCateBean;
import com.ixvirel.mylibrary.action.ToastAction;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class OrderSecretListBatchConfigureActionSheetView extends BottomPopupView implements ToastAction {
    private Context mContext;
    /**
     * The secret IDs the batch applies to. The list is read at request time, so its contents then
     * decide what is sent.
     */
    private List<String> selectedOrderSecretIdList;

    public OrderSecretListBatchConfigureActionSheetView(@NonNull Context context,List<String> selectedOrderSecretIdList) {
        super(context);
        this.mContext = context;
        this.selectedOrderSecretIdList = selectedOrderSecretIdList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        Button btnBatchAutoAcceptBid = findViewById(R.id.btn_batch_auto_accept_bid);
        Button btnBatchCancelAutoAcceptBid = findViewById(R.id.btn_batch_cancel_auto_accept_bid);

        tvTitle.setText("批量设置");
        // Html.fromHtml makes the br tags produce the paragraph breaks and the font tags colour
        // the example prices. The literal \n is treated as plain whitespace by HTML.
        tvContent.setText(Html.fromHtml("针对您勾选的含有报价的卡密，您可以在此进行批量设置。"+"\n<br><br>"+
                "若您选择开启，则在组队完成时，系统自动为玩家选择不低于当前报价的最高报价进行结算并成交。如您接受时刻的当前最高报价为<font color=\"#0174E0\">【10元】</font>，若组队组齐，不存在其他更高报价，则该卡密以10元成交。若存在其他更高报价，如<font color=\"#0174E0\">【20元】</font>，则系统自动为您选择最高价格的报价成交。"+"\n<br><br>"+
                "若您选择取消智能助手设置，则智能报价系统则不会对该卡密的报价做任何操作，在组队结束前您仍旧可以修改此设置。"));

        btnBatchAutoAcceptBid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until the user confirms in this dialog.
                DialogManager.showCommonDialog(mContext, "批量操作", "请您仔细确认是否执行该批量操作。", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 批量开启
                        batchSaveAutoAcceptBidSetting(true);
                    }
                });
            }
        });

        btnBatchCancelAutoAcceptBid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.showCommonDialog(mContext, "批量操作", "请您仔细确认是否执行该批量操作。", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 批量取消
                        batchSaveAutoAcceptBidSetting(false);
                    }
                });
            }
        });
    }



    /**
     * 批量保存智能助手状态设置
     *
     * @param autoAcceptBid 设置为true表示开启智能助手，false表示取消
     */
    private void batchSaveAutoAcceptBidSetting(boolean autoAcceptBid) {
        // An empty selection returns without a request, toast or dismissal.
        if(selectedOrderSecretIdList.size()<1){
            return;
        }
        // The body is a JSON array: IDs a and b with true give
        // [{"secretId":"a","autoAcceptBid":true},{"secretId":"b","autoAcceptBid":true}].
        List<JsonObject> objectList = new ArrayList<>();
        for(int i= 0;i<selectedOrderSecretIdList.size();i++){
            JsonObject param = new JsonObject();
            param.addProperty("secretId", selectedOrderSecretIdList.get(i));
            param.addProperty("autoAcceptBid", autoAcceptBid);
            objectList.add(param);
        }
        // /app/unifiedOrderItem/batchUpdateAutoAcceptBidSettings  Post请求
        // requestBody json List
        // secretId
        // autoAcceptBid Boolean 参数值 true即开启     false取消
        RxHttp.postBody("/app/unifiedOrderItem/batchUpdateAutoAcceptBidSettings")
                .setBody(objectList)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Results arrive on the main thread, which dismiss() and the toasts need. Only
                    // code 200 counts as success, and the event carries the same ID list object.
                    if (entity.getCode() == 200) {
                        // 通知刷新
                        EventBus.getDefault().post(new EventCateBean("更新数据", 5,selectedOrderSecretIdList));
                        // 关闭提示框
                        dismiss();
                    } else {
                        // Failure leaves the popup open, so either button can be pressed again.
                        toastWarn(entity.getMessage());
                    }
                }, e -> toastWarn(e.getMessage()));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_order_secret_list_batch_configure_action_sheet;
    }
}
