/*
 * Binds NickNameActivity's edtNickName to the EditText with id edt_nick_name and nulls it on
 * unbind. With only the activity given, the lookup searches its window's decor view. A second
 * unbind throws IllegalStateException because the first call clears the target reference.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    public NickNameActivity_ViewBinding(NickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
        this.target = target;

        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    }

    @Override
    public void unbind() {
        NickNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNickName = null;

    }
}
