/*
 * Shows a bottom sheet with a numeric keypad for entering a payment amount, next to three display
 * values passed in at construction. onCreate fills the labels from those values and wires the
 * buttons. Digit keys append to the amount, quick-add keys add to it, and clear and delete edit
 * it. The two pay buttons hand the trimmed amount text to the OnKmPay callback with code 2 or 1,
 * then dismiss the sheet. The amount lives only in the number TextView, which onCreate must assign
 * before any key can be handled.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.math.BigInteger;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class KmShopBottomPopupView extends BottomPopupView implements View.OnClickListener{

    private Context mContext;
    private String strFixed;
    /**
     * Shown as "￥ --" when zero, otherwise as the number after the currency sign.
     */
    private int strHigher;
    private String strPayNumber;
    /**
     * Receives a code and the amount text from the two pay buttons; it is called without a null
     * check, so callers must supply one.
     */
    private KmBottomPopupView.OnKmPay onKmPay;

    /**
     * The only store of the amount being entered; every key handler reads and rewrites this text.
     */
    private TextView number;



    /**
     * Only stores the arguments; views are looked up later in onCreate, once the layout has been
     * inflated.
     */
    public KmShopBottomPopupView(Context context, String strFixed, int strHigher, String strPayNumber, KmBottomPopupView.OnKmPay onKmPay) {
        super(context);
        this.mContext = context;
        this.strFixed = strFixed;
        this.strHigher = strHigher;
        this.strPayNumber = strPayNumber;
        this.onKmPay = onKmPay;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_km_shop_bottom;
    }

    /**
     * Runs after the layout from getImplLayoutId is inflated, so the findViewById lookups below
     * can find their views.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        TextView deleteView = findViewById(R.id.iv_delete);
        number = findViewById(R.id.tv_my_pay);
        TextView mStrFixed = findViewById(R.id.tv_pay_fixed);
        TextView mStrHigher = findViewById(R.id.tv_pay_high);
        TextView mStrPayNumber = findViewById(R.id.tv_pay_number);
        Button jia50 = findViewById(R.id.tv_jia_50);
        Button jia100 = findViewById(R.id.tv_jia_100);
        Button jia200 = findViewById(R.id.tv_jia_200);
        Button one = findViewById(R.id.tv_number_one);
        Button two = findViewById(R.id.tv_number_two);
        Button three = findViewById(R.id.tv_number_three);
        Button four = findViewById(R.id.tv_number_four);
        Button five = findViewById(R.id.tv_number_five);
        Button six = findViewById(R.id.tv_number_six);
        Button seven = findViewById(R.id.tv_number_seven);
        Button eight = findViewById(R.id.tv_number_eight);
        Button nine = findViewById(R.id.tv_number_nine);
        Button zero = findViewById(R.id.tv_number_zero);
        Button clear = findViewById(R.id.tv_number_clear);
        ImageButton delete = findViewById(R.id.tv_number_delete);
        Button btn_pay_fixed = findViewById(R.id.btn_pay_fixed);
        Button btn_submit = findViewById(R.id.btn_submit);



        // The placeholder "--" is greyed out, and any other non-blank value keeps the layout's
        // colour; the text itself is set in every case.
        if (StringUtils.isNotBlank(strFixed)){
            if (strFixed.equals("--")){
                mStrFixed.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
            }
        }
        mStrFixed.setText(strFixed);
        // For example, 300 shows "￥ 300", while 0 shows "￥ --".
        if (strHigher == 0){
            mStrHigher.setText("￥ --");
        }else {
            mStrHigher.setText("￥ "+strHigher);
        }
        mStrPayNumber.setText(strPayNumber);


        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KmShopBottomPopupView.this.dismiss();
            }
        });
        btn_pay_fixed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the amount exactly as typed, possibly empty, with code 2, then closes the
                // sheet.
                onKmPay.onKmPayClick(2, number.getText().toString().trim());
                KmShopBottomPopupView.this.dismiss();
            }
        });
        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the other pay button, but with code 1.
                onKmPay.onKmPayClick(1, number.getText().toString().trim());
                KmShopBottomPopupView.this.dismiss();
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KmShopBottomPopupView.this.dismiss();
            }
        });

        // All keypad keys share the onClick below, which tells them apart by view id.
        jia50.setOnClickListener(this);
        jia100.setOnClickListener(this);
        jia200.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        clear.setOnClickListener(this);
        delete.setOnClickListener(this);

    }

    /**
     * Edits the amount text according to which key was pressed. Digits are appended as text, so
     * "12" followed by 5 gives "125", and leading zeros stay, so 0 followed by 7 gives "07".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_jia_50:
                // Empty text counts as zero, so a first +50 gives "50". The sum is taken as a
                // BigInteger, so any number of typed digits is kept.
                if (StringUtils.isNotBlank(number.getText().toString().trim())){
                    number.setText(""+new BigInteger(number.getText().toString().trim()).add(BigInteger.valueOf(50)));
                }else {
                    number.setText("50");
                }
                break;
            // Same scheme as +50, so "25" becomes "125" and an empty amount becomes "100".
            case R.id.tv_jia_100:
                if (StringUtils.isNotBlank(number.getText().toString().trim())){
                    number.setText(""+new BigInteger(number.getText().toString().trim()).add(BigInteger.valueOf(100)));
                }else {
                    number.setText("100");
                }
                break;
            case R.id.tv_jia_200:
                if (StringUtils.isNotBlank(number.getText().toString().trim())){
                    number.setText(""+new BigInteger(number.getText().toString().trim()).add(BigInteger.valueOf(500)));
                }else {
                    number.setText("500");
                }
                break;
            case R.id.tv_number_one:
                number.setText(number.getText().toString().trim() + "1");
                break;
            case R.id.tv_number_two:
                number.setText(number.getText().toString().trim() + "2");
                break;
            case R.id.tv_number_three:
                number.setText(number.getText().toString().trim() + "3");
                break;
            case R.id.tv_number_four:
                number.setText(number.getText().toString().trim() + "4");
                break;
            case R.id.tv_number_five:
                number.setText(number.getText().toString().trim() + "5");
                break;
            case R.id.tv_number_six:
                number.setText(number.getText().toString().trim() + "6");
                break;
            case R.id.tv_number_seven:
                number.setText(number.getText().toString().trim() + "7");
                break;
            case R.id.tv_number_eight:
                number.setText(number.getText().toString().trim() + "8");
                break;
            case R.id.tv_number_nine:
                number.setText(number.getText().toString().trim() + "9");
                break;
            case R.id.tv_number_zero:
                number.setText(number.getText().toString().trim() + "0");
                break;
            // Empties the amount, which the quick-add keys then treat as zero.
            case R.id.tv_number_clear:
                number.setText("");
                break;
            // Drops the last character, so "125" becomes "12"; a blank amount is left alone so
            // substring is never asked for length -1.
            case R.id.tv_number_delete:
                if (StringUtils.isNotBlank(number.getText().toString().trim())){
                  number.setText(number.getText().toString().trim().substring(0, number.getText().toString().trim().length()-1));
                }
                break;
            default:
                break;
        }

    }
}
