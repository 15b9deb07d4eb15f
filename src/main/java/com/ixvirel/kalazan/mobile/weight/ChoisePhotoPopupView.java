/*
 * A bottom sheet for picking how to add media. Code 1 selects photo mode and any other value
 * selects video mode. Each button calls its own listener and then dismisses the sheet. The
 * listeners are never null-checked, so all four must be given or a tap on that button throws.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ChoisePhotoPopupView extends BottomPopupView {

    private Context mContext;
    private int code;
    private OnConfirmListener submitListener;
    private OnConfirmListener payFixedListener;
    private OnConfirmListener cancelListener;
    private OnConfirmListener videoListener;
    /**
     * The parameter order is payFixed, submit, cancel, video, which differs from the field
     * declaration order; callers must pass them in this order.
     */
    public ChoisePhotoPopupView(Context context, int code, OnConfirmListener payFixedListener,
                                OnConfirmListener submitListener, OnConfirmListener cancelListener, OnConfirmListener videoListener) {
        super(context);
        this.mContext = context;
        this.code = code;
        this.payFixedListener = payFixedListener;
        this.submitListener = submitListener;
        this.cancelListener = cancelListener;
        this.videoListener = videoListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView btnPayFixed = (TextView) findViewById(R.id.btn_pay_fixed);
        TextView btnSubmit = (TextView) findViewById(R.id.btn_submit);
        TextView btnCancel = (TextView) findViewById(R.id.btn_cancel);
        TextView btnVideo = (TextView) findViewById(R.id.btn_video);

        // Code 1 shows the submit button and hides the video one; any other code does the reverse.
        // The pay-fixed and cancel buttons are not touched here.
        if (this.code == 1) {
            tvTitle.setText("选择照片");
            btnSubmit.setVisibility(View.VISIBLE);
            btnVideo.setVisibility(View.GONE);
        } else {
            tvTitle.setText("选择视频");
            btnSubmit.setVisibility(View.GONE);
            btnVideo.setVisibility(View.VISIBLE);
        }
        btnVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so its work starts while the sheet is still
                // showing.
                videoListener.onConfirm();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onConfirm();
                dismiss();
            }
        });
        btnPayFixed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payFixedListener.onConfirm();
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_choise_photo_bottom;
    }
}
