/*
 * Upgrade prompt that starts an app download and waits for it to finish. When the isBack extra is
 * true the cancel button is hidden, and because the back key is also disabled the user cannot
 * leave without upgrading. Pressing download greys out the button and passes the url extra to
 * DownloadService. A DownloadSuccessBean event from EventBus turns it back into an enabled update
 * button. Events reach the screen only between the register call in onCreate and the unregister
 * call in onDestroy.
 */
package com.ixvirel.kalazan.mobile.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.service.DownloadService;
import com.ixvirel.kalazan.mobile.service.DownloadSuccessBean;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeAppActivity extends AppCompatActivity {
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_app);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        boolean isBack = getIntent().getBooleanExtra("isBack", false);
        if (isBack) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means a success event posted before this screen registered is still
     * delivered when it registers, so the button can start out as update.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkCoupon(DownloadSuccessBean downloadSuccessBean) {
        tvDownload.setText("更新");
        tvDownload.setTextColor(getResources().getColor(R.color.brand_color));
        tvDownload.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_download:
                // Disabling the button stops a second tap from starting another download while one
                // is running; once the success event enables it again, a tap takes this same
                // branch again.
                tvDownload.setText("下载中...");
                tvDownload.setTextColor(getResources().getColor(R.color.btn_enable_false));
                tvDownload.setEnabled(false);
                Intent intent = new Intent(UpgradeAppActivity.this, DownloadService.class);
                // The address arrives under the url extra and is forwarded under Key_Down_Url.
                intent.putExtra("Key_Down_Url", getIntent().getStringExtra("url"));
                startService(intent);
                break;
        }
    }
}
