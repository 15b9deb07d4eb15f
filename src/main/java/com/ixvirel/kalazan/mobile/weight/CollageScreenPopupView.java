/*
 * Shows a bottom sheet of filter options, lets the user pick one, and publishes the choice on the
 * EventBus as an EventCategoryBean tagged with the caller's type. The selection lives in two
 * places. One is the temporary-selected flag on each OptionCommonBean in the shared states list,
 * which the adapter renders. The other is statesItem, which holds the value of the picked option.
 * The row click listener and the adapter's own select callback update both in the same way, and
 * the reset and confirm buttons then post and dismiss.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.adapter.CollageScreenAdapter;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:拼单筛选菜单
 */
public class CollageScreenPopupView extends BottomPopupView {

    private Context mContext;
    /**
     * Value of the last picked option; null until something is picked, so confirming without a
     * pick posts null.
     */
    private String statesItem;
    /**
     * The caller's list itself is kept and its flags are changed in place, so the caller sees the
     * temporary selection afterwards.
     */
    private List<OptionCommonBean> states = new ArrayList<>();
    /**
     * Passed unchanged into every posted event so the receiver can tell which filter the event
     * came from.
     */
    private int type;

    public CollageScreenPopupView(Context mContext, int type, List<OptionCommonBean> states ) {
        super(mContext);
        this.mContext = mContext;
        this.type = type;
        this.states = states;
    }



    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_reset = findViewById(R.id.tv_reset);
        TextView tv_ok = findViewById(R.id.tv_ok);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CollageScreenAdapter adapter = new CollageScreenAdapter(states);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Matches by name, not by index, so every option that shares the clicked option's
                // name is marked, and statesItem ends as the value of the last such match.
                for (int i = 0; i < states.size(); i++) {
                    if (states.get(position).getName().equals(states.get(i).getName())) {
                        states.get(i).setSelectedTemporary(true);
                        statesItem = states.get(i).getValue();
                    } else {
                        states.get(i).setSelectedTemporary(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Marks options the same way as a row click, but keyed by a name handed back from the
        // adapter.
        adapter.setCollageScreenChangeListener(new CollageScreenAdapter.CollageScreenChangeListener() {
            @Override
            public void onSelect(String state) {
                for (int i = 0; i < states.size(); i++) {
                    if (state.equals(states.get(i).getName())) {
                        states.get(i).setSelectedTemporary(true);
                        statesItem = states.get(i).getValue();
                    } else {
                        states.get(i).setSelectedTemporary(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset sets the value to an empty string and still posts it, so listeners can
                // drop the filter; with no options nothing is posted, but the sheet still closes.
                if (states != null && states.size() > 0) {
                    statesItem = "";
                    EventBus.getDefault().post(new EventCategoryBean(type,statesItem));
                }
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Confirm posts whatever statesItem holds, which may be null if nothing was picked.
               if (states !=null && states.size()>0){
                   EventBus.getDefault().post(new EventCategoryBean(type,statesItem));
               }
                dismiss();
            }
        });
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.view_collage_bottom;
    }
}
