/*
 * Tracks the open BaseActivity instances in the order they were pushed. It can finish all of them,
 * find them by simple class name, and recreate the ones whose night-mode state differs from a
 * given value. It also keeps an in-memory pause flag. The login check and logout go to
 * UserManager2's stored token. The other names (clear, setPreferDone, init, release) forward to
 * the same few operations.
 */
package app.state;

import android.text.TextUtils;

import com.garrolin.libbase.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.ListIterator;

public class UserManager {

    private static volatile UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    /**
     * The last element is the most recently pushed activity still registered, and isTopActivity
     * treats it as the top.
     */
    private final ArrayList<BaseActivity> activities = new ArrayList<>();

    private boolean paused;

    private UserManager() {
    }

    public void finishAll() {
        if (activities.size() > 0) {
            // Removing through the iterator while looping avoids the
            // ConcurrentModificationException that a for-each with list.remove would throw. Each
            // activity is finished and then dropped, leaving the list empty.
            ListIterator<BaseActivity> iterator = activities.listIterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                activity.finish();
                iterator.remove();
            }
        }
    }

    public boolean hasActivity(String tag) {
        if (activities.size() > 0) {
            for (BaseActivity activity : activities) {
                // Matches on the simple class name only, so a classes with the same simple name in
                // different packages match the same tag.
                if (TextUtils.equals(tag, activity.getClass().getSimpleName())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public boolean isTopActivity(String tag) {
        if (activities.size() > 0) {
            if (TextUtils.equals(tag, activities.get(activities.size() - 1).getClass().getSimpleName())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void recreateMismatched(boolean isNight) {
        if (activities.size() > 0) {
            ListIterator<BaseActivity> iterator = activities.listIterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                // Recreates only the activities whose night-mode state differs from isNight, and
                // always skips those with the simple names HomeActivity and ReadingActivity.
                if (activity.isNightMode() != isNight && !TextUtils.equals("HomeActivity", activity.getClass().getSimpleName()) && !TextUtils.equals("ReadingActivity", activity.getClass().getSimpleName())) {
                    activity.recreate();
                }
            }
        }
    }

    public void push(BaseActivity activity) {
        activities.add(activity);
    }

    public void remove(BaseActivity activity) {
        // ArrayList.remove uses equals, and an activity that is not in the list is ignored.
        activities.remove(activity);
    }

    public boolean isPaused() {
        // The flag lives only in memory, so it starts false in each new process.
        return paused;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    // The names the screens use: the log-in state, and the finishing of the screens left behind
    // once a navigation has arrived (home, welcome).

    public boolean isLogin() {
        return UserManager2.getInstance().isLoggedIn();
    }

    public void logout() {
        // The token is cleared before the screens are finished, so isLogin() already reports false
        // while they close.
        UserManager2.getInstance().clearToken();
        finishAll();
    }

    public void clear() {
        finishAll();
    }

    public void setPreferDone() {
        finishAll();
    }

    public void init() {
        resume();
    }

    public void release() {
        pause();
    }
}
