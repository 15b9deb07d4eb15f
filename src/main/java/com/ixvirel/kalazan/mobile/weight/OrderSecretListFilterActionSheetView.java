/*
 * Bottom popup listing filter options, where tapping toggles one option and clears every other, so
 * at most one stays selected after a tap. OK posts an EventCateBean with each selected option's
 * name and this sheet's code, then closes. Reset posts a reset event with the code and closes
 * without touching the selection flags. Selection is stored on the FilterOptionBean objects passed
 * in, so it persists in the caller's list.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.adapter.OrderSecretListFilterActionSheetAdapter;
import com.ixvirel.kalazan.mobile.ui.collage.bean.FilterOptionBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventCateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderSecretListFilterActionSheetView extends BottomPopupView {
    private Context mContext;
    private List<FilterOptionBean> list;
    /**
     * Attached to every posted event so receivers can tell which filter sheet sent it.
     */
    private int code;//用于区分是哪个筛选数据

    public OrderSecretListFilterActionSheetView(@NonNull Context context, List<FilterOptionBean> list, int code) {
        super(context);
        this.mContext = context;
        this.list = list;
        this.code = code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        TextView tvReset = findViewById(R.id.tv_reset);
        TextView tvOk = findViewById(R.id.tv_ok);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);


        OrderSecretListFilterActionSheetAdapter orderSecretListFilterActionSheetAdapter = new OrderSecretListFilterActionSheetAdapter(list);
        recyclerView.setAdapter(orderSecretListFilterActionSheetAdapter);

        orderSecretListFilterActionSheetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flip first, then clear the rest: with A selected, tapping B leaves only B
                // selected; tapping B again leaves none.
                list.get(position).setIsSelected(!list.get(position).getIsSelected());
                for(int i = 0;i<list.size();i++){
                    if(i != position && list.get(i).getIsSelected()){
                        list.get(i).setIsSelected(false);
                    }
                }
                orderSecretListFilterActionSheetAdapter.notifyDataSetChanged();
            }
        });



        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts one event per selected option, or none if nothing is selected; the popup
                // closes either way.
                for(int i = 0;i<list.size();i++){
                    if(list.get(i).getIsSelected()){
                        EventBus.getDefault().post(new EventCateBean(list.get(i).getName(),code));
                    }
                }
                dismiss();
            }
        });
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventCateBean("重置",code));
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_order_secret_list_filter_action_sheet;
    }
}
