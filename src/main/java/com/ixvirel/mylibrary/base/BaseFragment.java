package com.ixvirel.mylibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. Subclasses inflate and bind their own view; once the view is created
 * (after the subclass's onViewCreated), initView() then initData() run.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Return true to have this fragment registered with EventBus while it lives. */
    protected boolean enableEventBus() {
        return false;
    }
}
