/*
 * Centered dialog with four text buttons, each wired to its own OnConfirmListener supplied by the
 * caller. The XY and YS buttons only call their listeners and leave the dialog open, while OK and
 * NO call theirs and then close it.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class FirstOpenDialog extends CenterPopupView {

    /**
     * Sets no listeners; the buttons call them on click, so with this form the fields must be set
     * before any click.
     */
    public FirstOpenDialog(Context context) {
        super(context);
    }

    OnConfirmListener confirmListenerNO;
    OnConfirmListener confirmListenerOK;
    OnConfirmListener confirmListenerXY;
    OnConfirmListener confirmListenerYS;

    /**
     * The parameter order differs from the field order: XY, YS, OK, then NO.
     */
    public FirstOpenDialog(Context context, OnConfirmListener confirmListenerXY, OnConfirmListener confirmListenerYS, OnConfirmListener confirmListenerOK, OnConfirmListener confirmListenerNO) {
        super(context);
        this.confirmListenerNO = confirmListenerNO;
        this.confirmListenerOK = confirmListenerOK;
        this.confirmListenerXY = confirmListenerXY;
        this.confirmListenerYS = confirmListenerYS;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView DialogNo = (TextView) findViewById(R.id.tv_dialog_no);
        TextView DialogOk = (TextView) findViewById(R.id.tv_dialog_ok);
        TextView DialogXy = (TextView) findViewById(R.id.tv_dialog_xy);
        TextView DialogYs = (TextView) findViewById(R.id.tv_dialog_ys);


        // The dialog stays open, so the user can come back to the choice after the listener runs.
        DialogXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListenerXY.onConfirm();
            }
        });
        DialogYs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListenerYS.onConfirm();
            }
        });
        DialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                confirmListenerOK.onConfirm();
                dismiss();
            }
        });
        DialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListenerNO.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_first_open_dialog;
    }
}
