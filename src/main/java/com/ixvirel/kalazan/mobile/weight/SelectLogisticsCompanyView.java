/*
 * Shows a bottom sheet with a non-cyclic wheel of company names and preselects the entry equal to
 * selectedCompany. Each wheel selection forwards its index to wheelListener. The confirm button
 * calls listener.onConfirm(), which carries no value, and then dismisses, so the caller must keep
 * the latest index from wheelListener to know the choice. The cancel button only dismisses.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

/**
 * @描述 弹出屏幕底部的dialog
 */

public class SelectLogisticsCompanyView extends BottomPopupView {

    private Context context;
    /**
     * May be null or blank; in that case onCreate skips preselection.
     */
    private String selectedCompany;
    private List<String> companies;

    private com.contrarywind.listener.OnItemSelectedListener wheelListener;
    private OnConfirmListener listener;

    /**
     * The companies list must be non-null because it is read in onCreate.
     */
    public SelectLogisticsCompanyView(Context context, String selectedCompany, List<String> companies, com.contrarywind.listener.OnItemSelectedListener wheelListener, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.selectedCompany = selectedCompany;
        this.companies = companies;
        this.wheelListener = wheelListener;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        WheelView wheelView = findViewById(R.id.wheel_car);
        TextView mWheelEsc = findViewById(R.id.tv_wheel_esc);
        TextView mWheelSure = findViewById(R.id.tv_wheel_ok);

        // The wheel stops at the first and last company instead of wrapping around.
        wheelView.setCyclic(false);
        // The adapter shows the list in order, so wheel index i is companies.get(i).
        wheelView.setAdapter(new ArrayWheelAdapter(companies));
        // For example, companies ["A", "B", "C"] with selectedCompany "B" leads to
        // setCurrentItem(1).
        if(StringUtils.isNotBlank(selectedCompany)){
            // The last match wins if selectedCompany appears more than once. If nothing matches,
            // the wheel keeps its default position.
            for (int i = 0; i < companies.size(); i++) {
                if(selectedCompany.equals(companies.get(i))){
                    wheelView.setCurrentItem(i);
                }
            }
        }
        wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is a position in companies, and wheelListener must be non-null.
                wheelListener.onItemSelected(index);
            }
        });
        mWheelEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mWheelSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener must be non-null. It runs before dismiss(), while the popup is still
                // shown.
                listener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide wheel_car, tv_wheel_esc and tv_wheel_ok, because onCreate uses
        // each of them without a null check.
        return R.layout.view_select_company;
    }
}
