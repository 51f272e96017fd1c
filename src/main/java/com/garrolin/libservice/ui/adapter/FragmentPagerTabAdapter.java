/*
 * Pairs each ViewPager page fragment with a tab entry that supplies its title and icons, keeping
 * the two lists in step by index. Every add, remove and clear on the fragment side is mirrored on
 * tabs, and getPageTitle reads the title at the same index. Adding a fragment without a title is
 * rejected.
 */
package com.garrolin.libservice.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.garrolin.libbase.base.adapter.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerTabAdapter<F extends Fragment> extends FragmentPagerAdapter<F> {

    /**
     * Parallel to the superclass's fragments: entry i describes page i.
     */
    private List<TabItem> tabs;

    /**
     * Constructs a new adapter for the given {@link FragmentManager}.
     *
     * @param fm The fragment manager.
     */
    public FragmentPagerTabAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public FragmentPagerTabAdapter(FragmentManager fm, List<TabItem> tabs) {
        this(fm, null, tabs);
    }

    /**
     * Constructs a new adapter for the given {@link FragmentManager} with a predefined list of fragments and tabs.
     *
     * @param fm        The fragment manager.
     * @param fragments The list of fragments.
     * @param tabs      The list of tabs. Each tab for one of {@param fragments}.
     */
    public FragmentPagerTabAdapter(FragmentManager fm, List<F> fragments, List<TabItem> tabs) {
        super(fm, fragments);
        // A list passed in is kept by reference, so later adds and removes also change the
        // caller's list.
        this.tabs = tabs == null ? new ArrayList<>() : tabs;
    }

    /**
     * Rejects untitled adds with a RuntimeException, which is thrown after the superclass has
     * already added the fragment.
     */
    @Override
    public void addFragment(F fragment) {
        super.addFragment(fragment);
        throw new RuntimeException("必须添加Title");
    }

    @CallSuper
    public void addTitledFragment(F fragment, String title) {
        // Calls the superclass directly, because this class's own addFragment(F) would throw.
        super.addFragment(fragment);
        tabs.add(new TabItem(title));
    }

    @CallSuper
    public void addTabItem(F fragment, TabItem tabItem) {
        super.addFragment(fragment);
        tabs.add(tabItem);
    }

    @Override
    public void clearFragments() {
        super.clearFragments();
        tabs.clear();
    }

    @Override
    public void removeFragment(int position) {
        super.removeFragment(position);
        // Removes by index, matching the fragment just removed at the same position.
        tabs.remove(position);
    }

    public void addFragment(F fragment, String title) {
        addTitledFragment(fragment, title);
    }

    public void clear() {
        clearFragments();
    }

    public void clearTabs() {
        clearFragments();
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so pages
     * are rebuilt after removals and clears.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when tabs has fewer entries than there are pages, for
        // example when the constructor received more fragments than tabs.
        return tabs.get(position).title;
    }

    public List<TabItem> getTabs() {
        return tabs;
    }

    /**
     * This is an inner class, not a static one, so each TabItem holds its adapter and is created
     * as adapter.new TabItem(...). The title-only constructor leaves both icons at 0.
     */
    public class TabItem implements ITabEntity {
        private final String title;
        private final int selectedIcon;
        private final int unselectedIcon;

        public TabItem(String title) {
            this(title, 0, 0);
        }

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
