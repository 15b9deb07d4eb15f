/*
 * Edits a nickname and returns it to the caller as an activity result. The current name arrives as
 * the extra name and is shown only as a hint. The title bar's right action checks the trimmed text
 * and, if it is not empty, returns it under result with RESULT_OK and finishes.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.hjq.bar.TitleBar;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.edt_nick_name)
    EditText edtNickName;

    @Override
    protected void initView() {
        super.initView();
        String nickName = getIntent().getStringExtra("name");
        edtNickName.setHint(nickName);
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Whitespace-only input counts as empty, so a toast is shown and the screen stays open.
        if (StringUtils.isEmpty(edtNickName.getText().toString().trim())) {
            toast("请输入昵称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", edtNickName.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }
}
