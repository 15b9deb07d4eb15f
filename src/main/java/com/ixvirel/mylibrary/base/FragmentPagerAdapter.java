/*
 * Keeps fragments in an insertion-ordered list that backs both getItem and getCount, and notifies
 * the pager after each add. Because of the behaviour flag passed to the parent, only the current
 * page's fragment is resumed.
 */
package com.ixvirel.mylibrary.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over an ordered list of fragments. */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();

    public FragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /** Position of the first fragment of this class, or -1 when there is none. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            return -1;
        }
        for (int i = 0; i < mFragments.size(); i++) {
            // Matches the exact class only, so an instance of a subclass does not match its parent
            // class; with duplicates, the lowest index is returned.
            if (clazz.equals(mFragments.get(i).getClass())) {
                return i;
            }
        }
        return -1;
    }
}
