/*
 * Bottom sheet for entering a bid on an on-screen keypad, offering either a bid above the current
 * highest one or a fixed-price buyout. The constructor only stores the labels, the highest bid,
 * the buyout flag and the OnKmPay callback. onCreate, run when the popup's content is built, binds
 * the views, fills the labels and seeds the amount. The number TextView holds all entry state:
 * onCreate assigns it, onClick rewrites it, and the submit and buyout handlers read it before
 * calling onKmPayClick and dismissing.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * desc   : 自定义弹窗
 */
public class KmBottomPopupView extends BottomPopupView implements View.OnClickListener {
    private Context mContext;

    private String strFixed;
    /**
     * The current highest bid as a whole number, where 0 is shown as no bid; the amount field
     * starts at, and clears back to, this plus one.
     */
    private int strHigher;
    private String strPayNumber;
    /**
     * Receives 1 with the typed amount for a bid, or 2 with the same field's text for a buyout.
     */
    private OnKmPay onKmPay;
    private boolean isBuyoutPrice;
    public KmBottomPopupView(Context context , String strFixed, int strHigher, String strPayNumber, boolean isBuyoutPrice, OnKmPay onKmPay) {
        super(context);
        this.mContext = context;
        this.strFixed = strFixed;
        this.strHigher = strHigher;
        this.strPayNumber = strPayNumber;
        this.isBuyoutPrice = isBuyoutPrice;
        this.onKmPay = onKmPay;
    }

    /**
     * Also used by the other popups in this package, each of which picks its own type codes.
     */
    public interface OnKmPay {
        void onKmPayClick(int payType , String strPay);
    }

    /**
     * Assigned in onCreate, so onClick relies on the view having been created first.
     */
    private TextView number;

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_km_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView delete = findViewById(R.id.iv_delete);
        number = findViewById(R.id.tv_my_pay);

        TextView tvPayFixed = findViewById(R.id.tv_pay_fixed);
        TextView tvPayHigh = findViewById(R.id.tv_pay_high);
        TextView tvPayNumber = findViewById(R.id.tv_pay_number);

        Button jia50 = findViewById(R.id.tv_jia_50);
        Button jia100 = findViewById(R.id.tv_jia_100);
        Button jia200 = findViewById(R.id.tv_jia_200);

        Button btnNumberOne = findViewById(R.id.tv_number_one);
        Button btnNumberTwo = findViewById(R.id.tv_number_two);
        Button btnNumberThree = findViewById(R.id.tv_number_three);
        Button btnNumberFour = findViewById(R.id.tv_number_four);
        Button btnNumberFive = findViewById(R.id.tv_number_five);
        Button btnNumberSix = findViewById(R.id.tv_number_six);
        Button btnNumberSeven = findViewById(R.id.tv_number_seven);
        Button btnNumberEight = findViewById(R.id.tv_number_eight);
        Button btnNumberNine = findViewById(R.id.tv_number_nine);
        Button btnNumberZero = findViewById(R.id.tv_number_zero);
        Button btnNumberClear = findViewById(R.id.tv_number_clear);
        ImageButton btnNumberDel = findViewById(R.id.tv_number_delete);

        Button btnPayFixed = findViewById(R.id.btn_pay_fixed);
        Button btnSubmit = findViewById(R.id.btn_submit);

        // Only the exact "--" placeholder is grayed; any other fixed-price text keeps the layout's
        // colour.
        if(StringUtils.isNotBlank(strFixed) && strFixed.equals("--")){
            tvPayFixed.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
        }
        tvPayFixed.setText(strFixed);
        // A highest bid of 0 shows a placeholder instead of a ￥0 price.
        if(strHigher == 0){
            tvPayHigh.setText("￥--");
        }else{
            tvPayHigh.setText("￥" + strHigher);
        }
        // Evaluated left to right, so 120 gives "121" rather than "1201", the lowest bid that
        // submit accepts.
        number.setText(strHigher+1+"");
        tvPayNumber.setText(strPayNumber);

        // Without a buyout price the button is disabled and relabelled, so it cannot send the
        // type-2 callback.
        if(isBuyoutPrice){
            btnPayFixed.setEnabled(true);
        }else{
            btnPayFixed.setText("暂无一口价");
            btnPayFixed.setEnabled(false);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnPayFixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the amount field's text, not strFixed, then closes.
                onKmPay.onKmPayClick(2 ,number.getText().toString().trim() );
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field is ignored without a toast.
                if(StringUtils.isEmpty(number.getText().toString().trim())){
                    return;
                }
                // A bid must be strictly greater than strHigher and equal is rejected. With 120
                // the lowest accepted bid is 121.
                // Digits past the int range cannot be read and are ignored like a blank field.
                int bid = StringUtils.tryParseInt(number.getText().toString().trim(), -1);
                if (bid == -1) {
                    return;
                }
                // A bid that is too low shows a toast and leaves the popup open so the amount can
                // be changed.
                if(bid <= strHigher){
                    ToastUtils.show("请输入大于当前最高报价的金额");
                }else{
                    onKmPay.onKmPayClick(1 ,number.getText().toString().trim() );
                    dismiss();
                }
            }
        });
        jia50.setOnClickListener(this);
        jia100.setOnClickListener(this);
        jia200.setOnClickListener(this);

        btnNumberOne.setOnClickListener(this);
        btnNumberTwo.setOnClickListener(this);
        btnNumberThree.setOnClickListener(this);
        btnNumberFour.setOnClickListener(this);
        btnNumberFive.setOnClickListener(this);
        btnNumberSix.setOnClickListener(this);
        btnNumberSeven.setOnClickListener(this);
        btnNumberEight.setOnClickListener(this);
        btnNumberNine.setOnClickListener(this);
        btnNumberZero.setOnClickListener(this);
        btnNumberClear.setOnClickListener(this);
        btnNumberDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All fifteen keypad and step buttons share this handler and are told apart by view id;
        // each case rewrites the number field from its current trimmed text.
        switch (v.getId()){
            // A step button adds to the parsed amount, so 121 becomes 171. On a blank field the
            // step itself becomes the amount, and when parsing yields the -1 fallback the field is
            // left unchanged.
            case R.id.tv_jia_50:
                if(StringUtils.isNotBlank(number.getText().toString().trim())){
                    int jiaInt = StringUtils.tryParseInt(number.getText().toString().trim(), -1);
                    if (jiaInt == -1) {
                        break;
                    }
                    number.setText((jiaInt+50) + "");
                }else{
                    number.setText(50 + "");
                }
                break;
            case R.id.tv_jia_100:
                if(StringUtils.isNotBlank(number.getText().toString().trim())){
                    int jiaInt = StringUtils.tryParseInt(number.getText().toString().trim(), -1);
                    if (jiaInt == -1) {
                        break;
                    }
                    number.setText((jiaInt+100) + "");
                }else{
                    number.setText(100 + "");
                }
                break;
            case R.id.tv_jia_200:
                if(StringUtils.isNotBlank(number.getText().toString().trim())){
                    int jiaInt = StringUtils.tryParseInt(number.getText().toString().trim(), -1);
                    if (jiaInt == -1) {
                        break;
                    }
                    number.setText((jiaInt+500) + "");
                }else{
                    number.setText(500 + "");
                }
                break;
            // Digit keys append to the trimmed text with no length cap, so "12" then 3 gives
            // "123". A field seeded with 121 must be deleted down before a fresh amount is typed,
            // or the digits are added after 121.
            case R.id.tv_number_one:
                number.setText(number.getText().toString().trim()+"1");
                break;
            case R.id.tv_number_two:
                number.setText(number.getText().toString().trim()+"2");
                break;
            case R.id.tv_number_three:
                number.setText(number.getText().toString().trim()+"3");
                break;
            case R.id.tv_number_four:
                number.setText(number.getText().toString().trim()+"4");
                break;
            case R.id.tv_number_five:
                number.setText(number.getText().toString().trim()+"5");
                break;
            case R.id.tv_number_six:
                number.setText(number.getText().toString().trim()+"6");
                break;
            case R.id.tv_number_seven:
                number.setText(number.getText().toString().trim()+"7");
                break;
            case R.id.tv_number_eight:
                number.setText(number.getText().toString().trim()+"8");
                break;
            case R.id.tv_number_nine:
                number.setText(number.getText().toString().trim()+"9");
                break;
            case R.id.tv_number_zero:
                number.setText(number.getText().toString().trim()+"0");
                break;
            // Clear restores the seeded minimum bid instead of emptying the field, e.g. 121 when
            // the highest bid is 120.
            case R.id.tv_number_clear:
                number.setText((strHigher+1)+"");
                break;
            // The blank check prevents substring(0, -1) on an empty string, which would throw
            // StringIndexOutOfBoundsException. Deleting the last digit leaves an empty field,
            // which submit ignores.
            case R.id.tv_number_delete:
                if(StringUtils.isNotBlank(number.getText().toString().trim())){
                    number.setText(number.getText().toString().trim().substring(0, number.getText().toString().trim().length()-1));
                }
                break;
        }
    }
}
