/* Stand-in for XPopup (not served by any registry): written from this app's calls. A popup is a
 * FrameLayout laid over the activity's content (android.R.id.content) on show() and removed on dismiss(). */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {

    /** Options from XPopup.Builder (defaults when shown without one). */
    public PopupInfo popupInfo;

    private boolean contentBuilt;
    private boolean created;
    /** The centre / bottom / part-shadow content; null when the whole popup is getInnerLayoutId(). */
    private View implView;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setOnClickListener(v -> {
            if (implView == null) return;
            XPopupCallback callback = getPopupInfo().xPopupCallback;
            if (callback != null) callback.onClickOutside(this);
            if (getPopupInfo().dismissOnTouchOutside) dismiss();
        });
    }

    /** Layout filling the whole popup (popups that extend BasePopupView directly). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the content of a centre / bottom / part-shadow popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show, after the layout is in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the content sits in the popup (Gravity); set by the centre / bottom / part-shadow kinds. */
    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    /** The content view; popups built in code override this. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Puts the popup's views in place (once). */
    protected final void buildContent() {
        if (contentBuilt) return;
        contentBuilt = true;
        if (getInnerLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
            return;
        }
        implView = createImplView();
        implView.setClickable(true);
        ViewGroup.LayoutParams lp = implView.getLayoutParams();
        LayoutParams params = lp instanceof LayoutParams ? (LayoutParams) lp
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = getImplGravity();
        addView(implView, params);
    }

    private PopupInfo getPopupInfo() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = findActivity(getContext());
        XPopupCallback callback = getPopupInfo().xPopupCallback;
        buildContent();
        if (!created) {
            created = true;
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        if (callback != null) callback.onShow(this);
        if (getPopupInfo().autoOpenSoftInput) openSoftInput();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        XPopupCallback callback = getPopupInfo().xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        ((ViewGroup) getParent()).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        onDismiss();
        if (callback != null) callback.onDismiss(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) handleBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void handleBack() {
        XPopupCallback callback = getPopupInfo().xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) return;
        if (getPopupInfo().dismissOnBackPressed) dismiss();
    }

    /** Focuses the first EditText of the popup and opens the keyboard on it. */
    private void openSoftInput() {
        EditText editText = findEditText(this);
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("a popup needs an Activity context");
    }
}
