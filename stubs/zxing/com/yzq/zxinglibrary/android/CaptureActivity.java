/* Stand-in for yzq zxing (not served by any registry): written from this app's calls. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.common.Constant;

/**
 * There is no camera here: the code is typed into a field (id {@code android.R.id.edit}) and the
 * confirm button ({@code android.R.id.button1}) returns it as the scan result, RESULT_OK with the
 * text under {@link Constant#CODED_CONTENT}. Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(this);
        hint.setText("输入条码/二维码内容");
        root.addView(hint);

        EditText code = new EditText(this);
        code.setId(android.R.id.edit);
        code.setSingleLine(true);
        root.addView(code, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, text));
            finish();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
