/*
 * Collects a contact name, phone, picked region and street address, then creates a new shipping
 * address or updates an existing one on the server. The intent extra type picks the mode: 0 starts
 * with an empty form, and 1 reads a serialized address bean and fills every field and the default
 * switch from it. The region picker writes province, city, district and code into fields that both
 * request builders read. The switch keeps setFirst at 1 or 0 for the isDefaultAddress property.
 * Saving checks four inputs in order, sends a JSON body, and on success shows the response and
 * closes the screen.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.AddressBean;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.CustomAddressPicker;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class AddAddressActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.chose_address)
    TextView choseAddress;
    @BindView(R.id.edit_street_address)
    EditText editStreetAddress;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.switch_address)
    Switch switchAddress;
    @BindView(R.id.rl_moren)
    RelativeLayout rlMoren;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Changed only by onCheckedChanged and sent as it stands as isDefaultAddress in both the
     * create and the update bodies.
     */
    private int setFirst = 0; //设置 0 不是默认  1 是默认地址
    /**
     * Read once in initData; any value other than 0 makes saving take the update path.
     */
    private int type = 0; //新增地址0/编辑地址1
    /**
     * Set only in edit mode; its id is the one the update request targets.
     */
    private AddressBean.DataBean bean;

    /**
     * The region parts and code stay null until a bean is loaded or the picker returns. The
     * request bodies send them as they are, and selectAddress uses any that are non-null as the
     * picker's starting selection.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mCode;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("地址管理");
        switchAddress.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra defaults to 0, so a plain launch opens the add form.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            bean = (AddressBean.DataBean) getIntent().getSerializableExtra("bean");
            if (bean != null) {
                editName.setText(bean.getContactName());
                editPhone.setText(bean.getPhoneNumber());
                // The region text joins the three parts with no separator, the same way the picker
                // callback writes it.
                choseAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
                mProvince = bean.getProvince();
                mCity = bean.getCity();
                mDistrict = bean.getDistrict();
                mCode = bean.getCode();
                editStreetAddress.setText(bean.getStreetAddress());
                // setChecked(false) on a switch that is already unchecked does not fire the
                // listener, so setFirst keeps its initial 0. setChecked(true) reaches
                // onCheckedChanged only if the listener from initView is already attached.
                if (bean.isIsDefaultAddress()) {
                    switchAddress.setChecked(true);
                } else {
                    switchAddress.setChecked(false);
                }
            }
        }
    }

    /**
     * Opens the region picker preselected on the current region. Each part that is still null
     * falls back on its own to a fixed default region.
     */
    private void selectAddress() {
        CustomAddressPicker picker = new CustomAddressPicker(AddAddressActivity.this);
        String province = "北京市";
        String city = "市辖区";
        String dis = "东城区";
        if (mProvince != null) {
            province = mProvince;
        }
        if (mCity != null) {
            city = mCity;
        }
        if (mDistrict != null) {
            dis = mDistrict;
        }
        picker.setDefaultValue(province, city, dis);
        picker.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                // Taking the county's code ties mCode to the most specific level of the pick.
                mProvince = province.getName();
                mCity = city.getName();
                mDistrict = county.getName();
                mCode = county.getCode();
                choseAddress.setText(mProvince + mCity + mDistrict);
            }
        });
        picker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }


    @OnClick({R.id.btn_save, R.id.chose_address})
    public void onViewClicked(View view) {
        // Returns without acting whenever isFastClick reports false, for both the save button and
        // the region field.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_save:
                // The checks run in field order and stop at the first empty field, so each tap
                // shows only one warning. Input made only of whitespace counts as empty because it
                // is trimmed first.
                if (StringUtils.isEmpty(editName.getText().toString().trim())) {
                    toastWarn("请输入联系人");
                    return;
                }
                if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    toastWarn("请输入联系方式");
                    return;
                }
                // The region is checked through its displayed text, which only initData or the
                // picker callback set.
                if (StringUtils.isEmpty(choseAddress.getText().toString().trim())) {
                    toastWarn("请选择地址");
                    return;
                }
                if (StringUtils.isEmpty(editStreetAddress.getText().toString().trim())) {
                    toastWarn("请输入详细地址");
                    return;
                }
                // The mode chooses the request: 0 posts a new address, and any other value patches
                // the loaded bean's id.
                if (type == 0) {
                    addAddress();
                } else {
                    editAddress(bean.getId());
                }
                break;
            case R.id.chose_address:
                selectAddress();
                break;
            default:
        }
    }

    /**
     * Builds the body from the trimmed inputs plus the picked region fields and the default flag.
     * The reply is parsed as AddressBean and delivered on the main thread, so toast and finish run
     * on the UI thread.
     */
    private void addAddress() {
        JsonObject object = new JsonObject();
        object.addProperty("contactName", editName.getText().toString().trim());
        object.addProperty("phoneNumber", editPhone.getText().toString().trim());
        object.addProperty("province", mProvince);
        object.addProperty("city", mCity);
        object.addProperty("district", mDistrict);
        object.addProperty("code", mCode);
        object.addProperty("streetAddress", editStreetAddress.getText().toString().trim());
        object.addProperty("isDefaultAddress", setFirst);
        RxHttp.postBody("/app/userShippingAddress/create")
              .setBody(object)
              .asClassNoData(AddressBean.class)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(o -> {
                  toast(o);
                  finish();
              }, e -> {
                  // Any failure shows the throwable's message and leaves the form open for another
                  // try.
                  toastWarn(e.getMessage());
              });
    }

    /**
     * Builds the same body as addAddress, but sends it as a PATCH with the id appended as a query
     * parameter.
     */
    private void editAddress(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("contactName", editName.getText().toString().trim());
        object.addProperty("phoneNumber", editPhone.getText().toString().trim());
        object.addProperty("province", mProvince);
        object.addProperty("city", mCity);
        object.addProperty("district", mDistrict);
        object.addProperty("code", mCode);
        object.addProperty("streetAddress", editStreetAddress.getText().toString().trim());
        object.addProperty("isDefaultAddress", setFirst);
        RxHttp.patchBody("/app/userShippingAddress/update?id=" + id)
              .setBody(object)
              .asClassNoData(AddressBean.class)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(o -> {
                  toast(o);
                  finish();
              }, e -> {
                  toastWarn(e.getMessage());
              });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            setFirst = 1;
        } else {
            setFirst = 0;
        }

    }
}
