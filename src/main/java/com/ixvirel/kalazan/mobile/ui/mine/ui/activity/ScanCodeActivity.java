/*
 * Demo screen: the button asks for the camera and storage permissions and starts the QR scanner
 * activity once the camera is granted. The scanned text comes back through onActivityResult and is
 * shown in tvCode. Request code 100 ties the start in getPermissions to the check in
 * onActivityResult.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

/**
 * dec：扫码-Demo
 */
public class ScanCodeActivity extends BaseActivity {

    /**
     * Assigned by ScanCodeActivity_ViewBinding from the layout; it is null after unbind.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_scan)
    Button btnScan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used to start the scanner below. A cancelled scan leaves the
        // text unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String str = data.getStringExtra("codedContent");     //获取到二维码内容
            tvCode.setText("扫描结果为：" + str);
        }
    }

    @OnClick(R.id.btn_scan)
    public void onViewClicked() {
        // Each click goes through the permission request again before the scanner can open.
        getPermissions();
    }

    /**
     * 申请权限
     */
    private void getPermissions() {
        // The scanner opens once the camera permission is granted; the storage permission is
        // optional.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // onGranted can fire when only some permissions are granted (allGranted
                        // false). The scanner therefore opens whenever the camera is among them,
                        // whatever happens to storage.
                        if (permissions.contains(Permission.CAMERA)) {
                            Intent intent = new Intent(ScanCodeActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the user chose not to be asked again, the remaining route is the
                        // system settings page for these permissions. Otherwise a denial does
                        // nothing and the next click asks again.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(ScanCodeActivity.this, permissions);
                        }
                    }
                });
    }
}
