/*
 * Serves fragments and their titles to a ViewPager by position, straight from the two lists it was
 * given.
 */
package com.prinelio.base_code.base.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over fragments with matching titles; the page count comes from fragments alone, so titles
 * needs at least as many entries.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        // The lists are kept by reference, not copied, so later changes reach the adapter; the
        // pager notices them only after notifyDataSetChanged.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the fragment's position, so title 0 belongs to fragment 0.
        return titles.get(position);
    }
}
