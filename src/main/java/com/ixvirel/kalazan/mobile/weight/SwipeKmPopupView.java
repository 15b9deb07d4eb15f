/*
 * Shows a bottom popup that lists swipe card entries in a RecyclerView and offers two sort tabs
 * plus a close icon. Tapping a tab enlarges and blackens it, shrinks and greys the other, then
 * calls the matching callback given to the constructor. The caller re-sorts or reloads the data
 * and passes the result back through setNewList. setNewList relies on the adapter that is created
 * in onCreate, so it must run only after the popup has been created.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.SwipeCardListAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.SwipeCardBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeKmPopupView extends BottomPopupView {
    /**
     * Replaced by the list passed to the constructor; the adapter is built from whatever instance
     * this holds when onCreate runs.
     */
    private List<SwipeCardBean.DataBean> listShow = new ArrayList<>();

    /**
     * Run by the first and second sort tabs; they are called without a null check, so both must be
     * non-null before a tab is tapped.
     */
    OnConfirmListener confirmListener1;
    OnConfirmListener confirmListener2;
    private SwipeCardListAdapter adapter;

    public SwipeKmPopupView(Context context,List<SwipeCardBean.DataBean> listshow, OnConfirmListener confirmListener1,
                            OnConfirmListener confirmListener2) {
        super(context);
        this.listShow = listshow;
        this.confirmListener1 = confirmListener1;
        this.confirmListener2 = confirmListener2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView deleteView=findViewById(R.id.iv_delete);
        TextView textSortOne=findViewById(R.id.tv_sort_one);
        TextView textSortTwo=findViewById(R.id.tv_sort_two);
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        // The adapter is created here and nowhere else, which is why setNewList works only after
        // onCreate.
        recyclerView.setAdapter(adapter = new SwipeCardListAdapter(listShow));


        // The selected tab becomes 16sp black and the other 14sp gray; the second listener mirrors
        // this.
        textSortOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                textSortOne.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                textSortOne.setTextColor(Color.BLACK);
                textSortTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textSortTwo.setTextColor(Color.GRAY);
                // Called after the restyle, so the tab highlight changes even if the callback does
                // nothing.
                confirmListener1.onConfirm();
            }
        });

        textSortTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                textSortOne.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textSortOne.setTextColor(Color.GRAY);
                textSortTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                textSortTwo.setTextColor(Color.BLACK);
                confirmListener2.onConfirm();
            }
        });

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setNewList(List<SwipeCardBean.DataBean> list){
        // adapter is null until onCreate has run, so calling this earlier throws
        // NullPointerException.
        adapter.setNewInstance(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        // The popup inflates this layout, which must contain iv_delete, tv_sort_one, tv_sort_two
        // and recyclerView for onCreate's lookups.
        return R.layout.view_swipe_bottom;
    }
}
