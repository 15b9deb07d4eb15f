/*
 * A plain AppCompat screen that only inflates its layout in onCreate, with no state, data loading
 * or event handling of its own.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvirel.kalazan.mobile.R;

public class KaLaZanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ka_la_zan);
    }
}
