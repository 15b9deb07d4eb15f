/*
 * Bottom sheet listing the user's coupons for an order total, with at most one coupon selected
 * after a tap. The coupon passed in as already chosen is marked when the sheet opens. A tap
 * toggles the tapped coupon and clears the rest. The confirm button posts the selected coupon's
 * discount and id, or nulls when none is selected, as an EventBusCouponSelectBean, then closes the
 * sheet.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.CouponDialogItemAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.EventBusCouponSelectBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:优惠券选择
 */
public class CouponBottomPopupView extends BottomPopupView {
    private Context mContext;
    private String totalAmount,userCouponId;
    /**
     * The caller's list; select flags are changed on its items in place.
     */
    private List<CouponListBean.ListBean> list;
    private CouponDialogItemAdapter adapter;
    public CouponBottomPopupView(Context mContext, String totalAmount,String userCouponId, List<CouponListBean.ListBean> list) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.totalAmount = totalAmount;
        this.userCouponId = userCouponId;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout rl_bottom = findViewById(R.id.rl_bottom);
        for (int i = 0; i < list.size(); i++) {
            // With a blank userCouponId, the existing select flags are left as they are.
            if (StringUtils.isNotBlank(userCouponId)){
                if (userCouponId.equals(list.get(i).getId())){
                    list.get(i).setSelect(true);
                }else {
                    list.get(i).setSelect(false);
                }
            }
            // The bottom bar is shown if at least one coupon has reached its minimum spend;
            // otherwise it keeps the visibility set in the layout.
            if (list.get(i).getMinExpenseReached()){
                rl_bottom.setVisibility(VISIBLE);
            }
        }

        adapter = new CouponDialogItemAdapter(list,totalAmount);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    // Tapping the selected coupon unselects it, so the user can end with none;
                    // every other coupon is cleared, keeping at most one selected.
                    if (i == position){
                        if (list.get(i).isSelect())
                            list.get(i).setSelect(false);
                        else
                            list.get(i).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_coupon_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both stay null if nothing is selected, so listeners receive a null pair meaning
                // no coupon.
                String coupon = null,couponId = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()){
                        coupon = list.get(i).getDiscountAmount();
                        couponId = list.get(i).getId();
                    }
                }
                EventBus.getDefault().post(new EventBusCouponSelectBean(coupon,couponId));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pay_coupon;
    }

}
