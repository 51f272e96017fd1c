/*
 * Reuses the shop pager adapter unchanged: pages come from the given fragment list in order, and
 * only the current one is resumed.
 */
package com.garrolin.rb.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** The fan-rank pages (weekly, all-time): one page a fragment, as the shop's channels. */
public class ViewPageFansListAdapter extends ViewPageBookShopAdapter {
    public ViewPageFansListAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
