/*
 * Loads the signed-in user's profile, lets the user change nickname, sex, avatar and birthday, and
 * saves them all in one request. getMineInfo fills the views and seeds sex, ImgUrl and
 * birthdayDate. The pickers update those fields, the nickname comes back from NickNameActivity
 * through request code 100, and a picked image is uploaded first so that only the returned file
 * name is kept. upMine sends the on-screen nickname together with whatever the three fields hold
 * when save is tapped.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.PersonInfoBeanTest;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.UpImgBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 个人信息
 */

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_person_code)
    TextView tvPersonCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Sent as "sex" on save. It starts at 2 and is set when the profile loads or when a value is
     * picked in choiceSex.
     */
    private int sex = 2;
    /**
     * Birthday string sent on save. It is set from the loaded profile, or formatted by
     * TimeUtils.getTimeG when a date is picked.
     */
    private String birthdayDate;
    /**
     * Avatar path as the server knows it: either the loaded avatar value or the file name returned
     * by the upload, never a local file path.
     */
    private String ImgUrl;
    private Map<String, Object> map;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        getMineInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @OnClick({
            R.id.btn_ok,
            R.id.rl_photo,
            R.id.rl_birthday,
            R.id.rl_name,
            R.id.iv_photo,
            R.id.rl_sex
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                upMine();
                break;
            case R.id.rl_photo:
            case R.id.iv_photo:
                choicePhoto();
                break;
            case R.id.rl_birthday:
                choiceDate();
                break;
            case R.id.rl_name:
                // The current name is passed as the extra name, and request code 100 links the
                // answer to onActivityResult.
                map = new HashMap<>();
                map.put("name", tvPersonName.getText().toString().trim());
                UiManager.switcher(this, map, NickNameActivity.class, 100);
                break;
            case R.id.rl_sex:
                choiceSex();
                break;
        }
    }

    private void getMineInfo() {

        RxHttp.get("/app/me/V2/getPersonalInformation")
                .asClassNeedLogin(PersonInfoBeanTest.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personInfo -> {
                    tvPersonName.setText(personInfo.getNickName());
                    tvPersonCode.setText("玩家号：" + personInfo.getUserId());
                    if (StringUtils.isNotBlank(personInfo.getAvatar())) {
                        // The avatar is drawn as a circle from a fixed host prefix plus the stored
                        // path. ImgUrl keeps the bare path, so saving without a new photo resends
                        // the same value.
                        BitmapUtils.bitmapCircle(this,
                                ivPhoto,
                                "https://files.example" + personInfo.getAvatar());
                        ImgUrl = personInfo.getAvatar();
                    }

                    // The server sends sex as a string. "0" shows 男 and sets 0, "1" shows 女 and
                    // sets 1, and anything else, including null, shows 保密 and sets 2.
                    if ("0".equals(personInfo.getSex())) {
                        tvSex.setText("男");
                        sex = 0;
                    } else if ("1".equals(personInfo.getSex())) {
                        tvSex.setText("女");
                        sex = 1;
                    } else {
                        tvSex.setText("保密");
                        sex = 2;
                    }

                    birthdayDate = personInfo.getBirthday();
                    tvBirthday.setText(birthdayDate);
                }, throwable -> {
                    ToastUtils.show(getString(R.string.common_network_error));
                    // If the profile fails to load, the save button is disabled, so fields that
                    // were never loaded cannot be submitted.
                    btnOk.setEnabled(false);
                });
    }

    private void choiceSex() {
        DialogManager.choiceSex(this, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                tvSex.setText(text);
                // The list position is stored directly as the sex code, so the dialog's option
                // order must match the 0/1/2 codes used when loading.
                sex = position;
            }
        });
    }

    private void choicePhoto() {
        // Two listeners cover the picker's result paths. Both upload only the first selected
        // image, and only the second one reports pick failures.
        DialogManager.choicePhoto(this, ivPhoto, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                File file = new File(items.get(0).getPath());
                upImg(file);
            }
        }, new OnImagePickCompleteListener2() {
            @Override
            public void onPickFailed(PickerError error) {
                toast(error);
            }

            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                File file = new File(items.get(0).getPath());
                upImg(file);
            }
        });
    }

    private void choiceDate() {
        DialogManager.showTime(this, tvBirthday, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthdayDate = TimeUtils.getTimeG(date);
                tvBirthday.setText(birthdayDate);
            }
        });
    }

    private void upImg(File file) {
        // Sends the image as the multipart form field file, with a loading toast shown on
        // subscribe. ImgUrl changes only when the response code is 200; any other code keeps the
        // previous avatar for the save.
        RxHttp.postForm("/common/upload")
                .addFile("file", file)
                .asClass(UpImgBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> toastLoading("正在上传您的头像"))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        toast("头像上传成功");
                        ImgUrl = bean.getFileName();
                    }
                }, throwable -> {
                    ToastUtils.show(getString(R.string.common_network_error));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the nickname screen changes the name; cancelling
        // leaves the old name on screen.
        if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            tvPersonName.setText(data.getStringExtra("result"));
        }
    }

    private void upMine() {
        // Saves all editable fields together as JSON. The loading dialog opens on subscribe and
        // closes in doFinally, and on success the screen finishes.
        RxHttp.postJson("/app/me/updateInfo")
                .add("nickName", tvPersonName.getText().toString().trim())
                .add("sex", sex)
                .add("avatar", ImgUrl)
                .add("birthday", birthdayDate)
                .asClassNoData(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(s -> {
                    toast("修改成功");
                    finish();
                }, throwable -> {
                    ToastUtils.show(getString(R.string.common_network_error));
                });
    }


}
