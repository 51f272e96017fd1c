/*
 * A pager adapter over a list the caller supplies: getItem and getCount read that list directly,
 * so its size and order define the pages.
 */
package com.garrolin.rb.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The shop channels, one page each. */
public class ViewPageBookShopAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public ViewPageBookShopAdapter(FragmentManager fm, List<Fragment> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
