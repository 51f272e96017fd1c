/*
 * Keeps one fragment slot per route path, matched to paths by index, and makes each switch a
 * single transaction that hides the other tabs and shows or adds the chosen one. The constructor
 * first reclaims fragments the FragmentManager already holds under their path tags, as after the
 * activity is recreated, so select shows those instead of adding copies.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the home screen's tab fragments inside one container: each tab's fragment is fetched
 * by its route path the first time the tab is shown, then only shown and hidden. The book city
 * (index 1) is shown first.
 */
public class TabNavigator {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<String> paths;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet, so the constructor's select(1) is never skipped as a
     * repeat.
     */
    private int currentPosition = -1;

    public TabNavigator(FragmentManager fragmentManager, int containerId, List<String> paths) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.paths = paths;
        for (int i = 0; i < paths.size(); i++) {
            fragments.add(fragmentManager.findFragmentByTag(paths.get(i)));
        }
        // With fewer than two paths this index is out of range and select does nothing, so no tab
        // is shown.
        select(1);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The fragment of a tab, or null while that tab was never shown. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void select(int position) {
        if (position < 0 || position >= paths.size() || position == currentPosition) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Fragments are hidden, not removed, so each tab keeps its view and state for the next
            // switch.
            if (i != position && fragments.get(i) != null) {
                transaction.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            Object target = ARouter.getInstance().build(paths.get(position)).navigation();
            // A route that gives no Fragment still fills the slot with an empty one, so later taps
            // show it instead of routing again.
            fragment = target instanceof Fragment ? (Fragment) target : new Fragment();
            fragments.set(position, fragment);
            // The path becomes the tag, which the constructor uses to find fragments after
            // recreation.
            transaction.add(containerId, fragment, paths.get(position));
        } else {
            transaction.show(fragment);
        }
        // Lets the switch commit after state is saved; such a switch may be lost when the activity
        // is restored.
        transaction.commitAllowingStateLoss();
        currentPosition = position;
    }

    /** The shown tab was chosen again: nothing changes here; the screen tells the tab by its event. */
    public void reselect() {
    }
}
