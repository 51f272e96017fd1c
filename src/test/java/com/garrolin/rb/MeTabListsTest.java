/*
 * Checks that the 我的 tab's two lists and the recharge screen's list show every row at full size.
 * Child count equal to item count means no row was left out or recycled. The last child's bottom
 * equal to the list's height means the list is sized to its rows rather than scrolling them.
 */
package com.garrolin.rb;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb's me tab (我的) from its splash: its lists wrap their rows in the tab's scroll; its 充值's gears wrap their rows. */
@RunWith(AppRunner.class)
public class MeTabListsTest {

    @Test
    public void listsWrapTheirRows() {
        Activity main = RbTestSupport.fromSplash();
        RbTestSupport.logIn(AppDriver.server(), "13900000121");
        AppDriver.click(RbTestSupport.tappable(main.getWindow().getDecorView(), "我的"));
        AppDriver.settle(50);
        for (int id : new int[]{R.id.fMeRepair_Recycler_List1, R.id.fMeRepair_Recycler_List2}) {
            RecyclerView list = main.findViewById(id);
            assertTrue(list.getChildCount() > 1 && list.getChildCount() == list.getAdapter().getItemCount());
            assertEquals(list.getHeight(), list.getChildAt(list.getChildCount() - 1).getBottom());
        }
        Activity recharge = AppDriver.tap(main.findViewById(R.id.fMeRepair_Layout_Recharge));
        RecyclerView gears = recharge.findViewById(R.id.aRechage_Recycle_Rechage);
        // The gears load after the screen opens, so the test waits for a first row before
        // measuring.
        assertTrue(AppDriver.waitFor(() -> gears.getChildCount() > 0, 50));
        assertEquals(gears.getHeight(), gears.getChildAt(gears.getChildCount() - 1).getBottom());
    }
}
