/*
 * Feeds a ViewPager one prebuilt fragment per index from the supplied fragment list, and titles
 * each page from the category list at the same index.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmeza.android.parent2c.bean.EvaluationCategoryBean;
import com.jalmeza.android.parent2c.fragment.EvaluationPagerFragment;

import java.util.List;

/**
 * One evaluation page per category; the tab title is the category name at the same index.
 */
public class EvaluationFragmentAdapter extends FragmentPagerAdapter {

    private List<EvaluationCategoryBean> mCategories;
    private List<EvaluationPagerFragment> mFragments;

    /**
     * Both lists are kept by reference, not copied. The page count follows the fragment list
     * alone, so it can differ from the number of categories.
     */
    public EvaluationFragmentAdapter(FragmentManager fm, List<EvaluationCategoryBean> categories, List<EvaluationPagerFragment> fragments) {
        super(fm);
        mCategories = categories;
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
        // A missing list, an index past the last category, or a null name all give an empty title;
        // with three fragments and two categories, page 2 gets "".
        if (mCategories == null || position >= mCategories.size() || mCategories.get(position).name == null) {
            return "";
        }
        return mCategories.get(position).name;
    }
}
