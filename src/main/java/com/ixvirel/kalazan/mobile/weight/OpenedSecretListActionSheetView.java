/*
 * Bottom popup showing a list of opened secret items, with two sort tabs and a close icon. Tapping
 * a tab highlights it (16sp black), dims the other (14sp grey), then calls that tab's confirm
 * listener. The popup reorders nothing itself; the listeners can hand new items back through
 * setNewList. The adapter exists only after onCreate, so setNewList must not be called earlier.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.OpenCardOpenedListAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class OpenedSecretListActionSheetView extends BottomPopupView {

    private OpenCardOpenedListAdapter adapter;
    /**
     * Replaced by the constructor argument; the adapter is built on whichever list is stored when
     * onCreate runs.
     */
    private List<SecretListItemBean> listShow = new ArrayList<>();
    /**
     * Both listeners are called without null checks, so each must be non-null when its tab is
     * clicked.
     */
    OnConfirmListener confirmListener1;
    OnConfirmListener confirmListener2;


    public OpenedSecretListActionSheetView(@NonNull Context context, List<SecretListItemBean> listShow, OnConfirmListener confirmListener1, OnConfirmListener confirmListener2) {
        super(context);
        this.listShow = listShow;
        this.confirmListener1 = confirmListener1;
        this.confirmListener2 = confirmListener2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivDelete = findViewById(R.id.iv_delete);
        TextView tvSortOne = findViewById(R.id.tv_sort_one);
        TextView tvSortTwo = findViewById(R.id.tv_sort_two);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        adapter = new OpenCardOpenedListAdapter(listShow);
        recyclerView.setAdapter(adapter);
        tvSortOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSortOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvSortOne.setTextColor(Color.BLACK);
                tvSortTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvSortTwo.setTextColor(Color.GRAY);

                confirmListener1.onConfirm();
            }
        });
        tvSortTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSortOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvSortOne.setTextColor(Color.GRAY);
                tvSortTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvSortTwo.setTextColor(Color.BLACK);

                confirmListener2.onConfirm();
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain iv_delete, tv_sort_one, tv_sort_two and recyclerView for the
        // lookups in onCreate.
        return R.layout.view_swipe_bottom;
    }

    public void setNewList(List<SecretListItemBean> listShow) {
        // Hands the new items to the adapter and forces a full rebind. This depends on the adapter
        // created in onCreate.
        adapter.setNewInstance(listShow);
        adapter.notifyDataSetChanged();
    }
}
