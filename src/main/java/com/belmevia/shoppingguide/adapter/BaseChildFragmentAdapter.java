/*
 * Feeds a ViewPager from two parallel lists given together through setFragments. The page count
 * comes from the fragment list, and each title is read at its fragment's index, so titles needs at
 * least as many entries as fragments.
 */
package com.belmevia.shoppingguide.adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;

import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager子页面适配器：标题与子Fragment一一对应
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<? extends BaseFragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Keeps both lists by reference and does not call notifyDataSetChanged. The empty defaults
     * give zero pages until this runs.
     */
    public void setFragments(List<String> titles, List<? extends BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
