/*
 * Bottom sheet that shows a title and a body text given to the constructor; onCreate sets both
 * once the layout has been inflated, prefixing the body with "- ".
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

public class MerchantEventActionSheet extends BottomPopupView {

    private Context mContext;
    private String title;
    private String content;



    public MerchantEventActionSheet(Context context, String title, String content) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_action_sheet_merchant_event;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView mTitle = findViewById(R.id.tv_title);
        TextView mContent = findViewById(R.id.tv_content);
        mTitle.setText(title);
        mContent.setText("- " + content);
    }
}
