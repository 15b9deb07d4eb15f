/*
 * Connects PersonalInformationActivity's thirteen view fields to the views with matching ids and
 * routes clicks on six of them to onViewClicked. Each clickable view is also kept in a field of
 * its own so that unbind can remove its listener. unbind nulls every view field on the activity,
 * then detaches and drops the six listeners; calling it twice throws.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    private PersonalInformationActivity target;

    /**
     * Views that carry click listeners, held only so unbind can detach them.
     */
    private View ivPhotoClick;
    private View rlPhotoClick;
    private View rlNameClick;
    private View rlSexClick;
    private View rlBirthdayClick;
    private View btnOkClick;

    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // Without an explicit source, views are searched in the activity window's decor view, so
        // the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // findRequiredView fails if the id is absent, and its description names both the field and
        // the click handler that need the view. castView then checks the type before the field is
        // assigned.
        View viewSource1 = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(viewSource1, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        this.ivPhotoClick = viewSource1;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, so,
        // for example, a double tap on save does not start two update requests.
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // iv and the other plain fields are only found and type-checked; no listener is attached
        // to them.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);

        View viewSource2 = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onViewClicked'");
        target.rlPhoto = Utils.castView(viewSource2, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
        this.rlPhotoClick = viewSource2;
        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);

        View viewSource3 = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(viewSource3, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        this.rlNameClick = viewSource3;
        viewSource3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These three views are bound without click handling. Taps on rl_sex and rl_birthday are
        // wired separately below.
        target.tvPersonCode = Utils.findRequiredViewAsType(source, R.id.tv_person_code, "field 'tvPersonCode'", TextView.class);
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);

        View viewSource4 = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(viewSource4, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        this.rlSexClick = viewSource4;
        viewSource4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);

        View viewSource5 = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils.castView(viewSource5, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        this.rlBirthdayClick = viewSource5;
        viewSource5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // btn_ok is wired last. Its click reaches onViewClicked, which calls upMine to submit the
        // profile.
        View viewSource6 = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(viewSource6, R.id.btn_ok, "field 'btnOk'", Button.class);
        this.btnOkClick = viewSource6;
        viewSource6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PersonalInformationActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivPhoto = null;
        target.iv = null;
        target.rlPhoto = null;
        target.tvPersonName = null;
        target.rlName = null;
        target.tvPersonCode = null;
        target.rlCode = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.btnOk = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture target.
        this.ivPhotoClick.setOnClickListener(null);
        this.ivPhotoClick = null;
        this.rlPhotoClick.setOnClickListener(null);
        this.rlPhotoClick = null;
        this.rlNameClick.setOnClickListener(null);
        this.rlNameClick = null;
        this.rlSexClick.setOnClickListener(null);
        this.rlSexClick = null;
        this.rlBirthdayClick.setOnClickListener(null);
        this.rlBirthdayClick = null;
        this.btnOkClick.setOnClickListener(null);
        this.btnOkClick = null;

    }
}
