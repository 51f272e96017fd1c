/*
 * Supplies a ViewPager with Fragments from an ordered list. FragmentStatePagerAdapter reads the
 * list's size for the page count and looks up each page by its position. The add, remove and clear
 * methods change the list without calling notifyDataSetChanged, so callers must do that themselves
 * afterwards.
 */
package com.garrolin.libbase.base.adapter;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用于ViewPager的Fragment适配器
 *
 * @param <F> 对应Fragment类型
 */
public class FragmentPagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private List<F> fragments;

    public FragmentPagerAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public FragmentPagerAdapter(FragmentManager fm, List<F> fragments) {
        super(fm);
        // A non-null list is kept as given, so later changes made by the caller also change the
        // pages.
        this.fragments = fragments == null ? new ArrayList<F>() : fragments;
    }

    @CallSuper
    public void addFragment(F fragment) {
        fragments.add(fragment);
    }

    @CallSuper
    public void clearFragments() {
        fragments.clear();
    }

    @CallSuper
    public List<F> getFragments() {
        // Returns the live list, not a copy.
        return fragments;
    }

    @CallSuper
    public void removeFragment(int position) {
        fragments.remove(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final F getItem(int position) {
        // position must be within the list; List.get throws otherwise.
        return fragments.get(position);
    }
}
