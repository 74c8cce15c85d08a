package com.jalmeza.android.parent2c.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmeza.android.parent2c.fragment.BabyStatusFragment;

import java.util.List;

/**
 * Pages of the baby status screen; titles and fragments are matched by index.
 */
public class BabyStatusFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<BabyStatusFragment> mFragments;

    public BabyStatusFragmentAdapter(FragmentManager fm, String[] titles, List<BabyStatusFragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title gets an empty tab label.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
