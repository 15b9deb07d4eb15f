/* Stand-in for hjq TitleBar (not served by any registry): written from this app's calls. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a left part (a back arrow "‹" and the left title), a centred title and a right
 * part (an icon, or a text). The title comes from {@code android:title} in the layout, the right
 * text from {@code android:text}, the right icon from {@code android:icon}.
 */
public class TitleBar extends FrameLayout {

    private static final String BACK_ARROW = "‹";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(pad, 0, pad, 0);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftView.setSingleLine(true);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(pad, 0, pad, 0);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        CharSequence title = null;
        CharSequence rightTitle = null;
        int rightIcon = 0;
        if (attrs != null) {
            // attributes in ascending id order, as obtainStyledAttributes wants them
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon, android.R.attr.text, android.R.attr.title});
            rightIcon = array.getResourceId(0, 0);
            rightTitle = array.getText(1);
            title = array.getText(2);
            array.recycle();
        }
        setTitle(title);
        if (!TextUtils.isEmpty(rightTitle)) {
            rightView.setText(rightTitle);
            rightView.setVisibility(VISIBLE);
        }
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
        setLeftTitle("");

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** The left part always shows the back arrow, followed by the text when there is one. */
    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(TextUtils.isEmpty(text) ? BACK_ARROW : BACK_ARROW + " " + text);
        return this;
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getText(id));
    }

    public TitleBar setRightIcon(int id) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        rightView.setVisibility(VISIBLE);
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
