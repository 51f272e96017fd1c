/*
 * Whole-app tests from the splash to MainRbActivity. The first checks the main screen's class and
 * its four tab words. The second walks the four tabs and checks each one's label and place in the
 * bottom row, that the shelf's remove bar stays hidden, and, after tapping the tab, that no
 * visible TextView shows its own id's entry name.
 */
package com.garrolin.rb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The splash plays and reaches the agreement by itself, which accepted activates and opens the main screen. */
@RunWith(AppRunner.class)
public class WelcomeActivityTest {

    @Test
    public void agreementThenActivationOpensMain() {
        Activity main = RbTestSupport.fromSplash();
        assertEquals(MainRbActivity.class, main.getClass());
        // containsAll ignores order, so only the presence of the four words is tested.
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(List.of("书架", "书城", "分类", "我的")));
    }

    /**
     * Each tab of rb's main screen shows its word where it takes the tap, the four an equal share of one row at the
     * screen's foot under the page, which fills the rest; the shelf's 删除 bar hides; no shown text is the name of its own view.
     */
    @Test
    public void tabsShowWordsNotViewNames() {
        Activity main = RbTestSupport.fromSplash();
        View content = main.findViewById(android.R.id.content), page = main.findViewById(R.id.aMain_Layout_Page);
        // The four tab ids, in the order they are checked and tapped.
        for (int tab : new int[] {R.id.aMain_Layout_BookShelf, R.id.aMain_Layout_BookShop, R.id.aMain_Layout_Classification, R.id.aMain_Layout_Me}) {
            // texts() gathers only visible, non-blank text, so a tab with no visible word fails
            // here.
            assertTrue("tab " + tab + " shows no word where it takes the tap", !AppDriver.texts(main.findViewById(tab)).isEmpty());
            View t = main.findViewById(tab);
            int[] at = new int[2], pageAt = new int[2], contentAt = new int[2];
            t.getLocationOnScreen(at);
            page.getLocationOnScreen(pageAt);
            content.getLocationOnScreen(contentAt);
            // The page's top equals the content's top, the tab's top equals the page's bottom, and
            // the tab's bottom equals the content's bottom. The tab's width must be within 1 px of
            // content / 4, with integer division: 1080 gives 270.
            assertTrue("tab " + tab + " is not a quarter of the row under the page", pageAt[1] == contentAt[1] && at[1] == pageAt[1] + page.getHeight()
                    && at[1] + t.getHeight() == contentAt[1] + content.getHeight() && Math.abs(t.getWidth() - content.getWidth() / 4) <= 1);
            assertTrue("删除 shows out of the shelf's edit mode", !main.findViewById(R.id.fBookShelf_Layout_Remove).isShown());
            // The tab is tapped only after its own geometry has been checked, and the page then
            // settles before the view-name scan.
            AppDriver.click(main.findViewById(tab));
            AppDriver.settle(50);
            assertNoViewNames(main.getWindow().getDecorView());
        }
    }

    /**
     * A recursive pre-order walk of the view tree.
     */
    private static void assertNoViewNames(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            // The id's entry name, e.g. "tv_title" for R.id.tv_title; views without an id are not
            // checked.
            String name = view.getResources().getResourceEntryName(view.getId());
            // Fails if the text merely contains the name, not only if it equals it.
            assertTrue(name + " shows its name", !((TextView) view).getText().toString().contains(name));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertNoViewNames(((ViewGroup) view).getChildAt(i));
        }
    }
}
