/* Stand-in for AndroidPicker (not served by any registry): written from this app's calls. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * A plain dialog built in code. There is no bundled address data here, so the province, city and
 * county are typed (starting from the default value) together with the county's area code;
 * confirming hands them to the listener.
 */
public class AddressPicker {

    private final Activity activity;
    private String province = "";
    private String city = "";
    private String county = "";
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setDefaultValue(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        EditText provinceField = field(fields, "省", province);
        EditText cityField = field(fields, "市", city);
        EditText countyField = field(fields, "区/县", county);
        EditText codeField = field(fields, "区划代码", "");
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setView(fields)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        String code = codeField.getText().toString().trim();
                        listener.onAddressPicked(
                                new ProvinceEntity("", provinceField.getText().toString().trim()),
                                new CityEntity("", cityField.getText().toString().trim()),
                                new CountyEntity(code, countyField.getText().toString().trim()));
                    }
                })
                .show();
    }

    private EditText field(LinearLayout fields, String hint, String text) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setText(text);
        field.setSingleLine(true);
        fields.addView(field);
        return field;
    }
}
