/*
 * Drives the home screen's shelf tab and the preferences screen with real taps, then checks both
 * what the rows show and what the backend's store holds afterwards. Each test starts from a
 * logged-in home activity that UserJobsTest.home builds in the @Before step, which also keeps the
 * server handle whose store the tests seed before navigating and read after acting. shelfChild and
 * find locate the visible ShelfChildFragment by walking nested fragment managers. bookIds turns
 * the adapter's data into book ids and skips add-button, recommendation and group rows, so
 * assertions compare only books, in display order.
 */
package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.activity.PreferActivity;
import com.garrolin.appuser.ui.fragment.ShelfChildFragment;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** The home screen's shelf tab and reading preferences from the app's start, after the log-in by phone code. */
@RunWith(AppRunner.class)
public class ShelfPreferTest {
    /**
     * The log-in phone; the preferences test also uses it to find this user's record in the
     * store's users array.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;
    /**
     * The home activity returned after log-in; every shelf test first taps its ll_shelf tab.
     */
    private Activity home;

    @Before
    public void startAndLogIn() {
        // The server is fetched before logging in so each test can seed its store and read it back
        // after acting.
        server = AppDriver.server();
        home = UserJobsTest.home(PHONE);
    }

    private static ShelfChildFragment shelfChild(Activity activity) {
        // Casts to FragmentActivity because only that class exposes the support fragment manager.
        // Returns null until the shelf fragment exists with a view, which is why callers poll it
        // through waitFor.
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }

    /**
     * Searches depth-first and returns the first match in list order, or null when nothing
     * matches, including for an empty list. A ShelfChildFragment counts only once its view exists,
     * so one that is added but not yet laid out is passed over. A fragment's children are searched
     * only when isAdded is true, because its child manager is used only while it is attached.
     */
    private static ShelfChildFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ShelfChildFragment && f.getView() != null) return (ShelfChildFragment) f;
            ShelfChildFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The shelf's books (the adapter's rows that hold a book), in the order shown. */
    private static java.util.List<Integer> bookIds(RecyclerView list) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // The casts assume the adapter is a BaseQuickAdapter whose data are all Shelf items. The
        // data list holds items only and no header views, so callers add getHeaderLayoutCount to
        // turn a data index into an adapter position.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            Shelf s = (Shelf) o;
            // Example: data [add button, book 1, group, book 2] yields [1, 2].
            if (!s.isBtnAdd() && !s.isRec() && !s.isGroup()) ids.add(s.getBookId());
        }
        return ids;
    }

    /** The shelf tab lists the user's shelf books; pinning the second one from its option sheet moves it first. */
    @Test
    public void shelfTabListsBooksAndPinsOne() {
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        // The tab tap alone does not mean the shelf fragment has a view yet, so the test waits for
        // one.
        assertTrue(AppDriver.waitFor(() -> shelfChild(home) != null, 50));
        RecyclerView list = shelfChild(home).getView().findViewById(R.id.rv_list);
        // Waiting for exactly two books also covers the adapter being set only after the shelf
        // loads.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && bookIds(list).size() == 2, 100));
        assertEquals(java.util.Arrays.asList(1, 2), bookIds(list));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Header rows come before the data, so the second book's adapter position is the header
        // count plus its data index 1. With one header, that is position 2.
        int position = adapter.getHeaderLayoutCount() + 1;
        // Scrolling first makes sure the row is bound, so AppDriver.row can return its view.
        list.scrollToPosition(position);
        AppDriver.click(AppDriver.row(list, position).findViewById(R.id.iv_option));
        AppDriver.settle(50);
        // ll_top is the pin entry in the option sheet that the iv_option tap puts on top. The wait
        // then passes only once book 2 heads the list and the count is still two.
        AppDriver.click(AppDriver.top(home).findViewById(R.id.ll_top));
        assertTrue(AppDriver.waitFor(() -> bookIds(list).size() == 2 && bookIds(list).get(0) == 2, 100));
        // The pin must also reach the store: the shelf record with rackId 502 has isTop set to
        // "1".
        assertEquals("1", server.store.find("shelf", "rackId", "502").get("isTop").getAsString());
    }

    /** The shelf menu switches the shelf from grid to list and the sort to update time; the menu then names the new ones. */
    @Test
    public void menuSwitchesLayoutAndSort() {
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        assertTrue(AppDriver.waitFor(() -> shelfChild(home) != null, 50));
        RecyclerView list = shelfChild(home).getView().findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && bookIds(list).size() == 2, 100));
        // The layout change is judged by the layout manager's class, not only by the menu's label.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // The more button belongs to the parent fragment's view, not to the shelf child's.
        View more = shelfChild(home).getParentFragment().getView().findViewById(R.id.iv_more);
        AppDriver.click(more);
        TextView layout = AppDriver.top(home).findViewById(R.id.tv_layout);
        // Before the switch, the layout row's label is read from the menu's top view, and it is
        // read again after the switch.
        assertEquals("宫格模式", layout.getText().toString());
        AppDriver.click(layout);
        assertTrue(AppDriver.waitFor(() -> !(list.getLayoutManager() instanceof GridLayoutManager), 50));
        // the row of 山河旧梦 (read to its second chapter), wherever a pin elsewhere has put it
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // row is an adapter position, so the data index is row minus the header count. Starting at
        // the header count, the loop walks forward until book 1. Example: one header and book 1 at
        // data index 1 end with row 2. If book 1 were missing, getData().get would throw once the
        // index passed the end.
        int row = adapter.getHeaderLayoutCount();
        while (((Shelf) adapter.getData().get(row - adapter.getHeaderLayoutCount())).getBookId() != 1) row++;
        // The failure message prints all of the row's texts, so a failure shows what the list
        // layout rendered.
        assertTrue(AppDriver.texts(AppDriver.row(list, row)).toString(), AppDriver.texts(AppDriver.row(list, row)).stream().anyMatch(t -> t.endsWith("看过第二章")));

        // The menu is opened again so the labels are read from a fresh top view after the switch.
        AppDriver.click(more);
        assertEquals("列表模式", ((TextView) AppDriver.top(home).findViewById(R.id.tv_layout)).getText().toString());
        TextView sort = AppDriver.top(home).findViewById(R.id.tv_sort);
        assertEquals("按阅读时间排", sort.getText().toString());
        AppDriver.click(sort);
        // Settles before reopening the menu so the sort change is applied before its label is
        // read.
        AppDriver.settle(50);
        AppDriver.click(more);
        assertEquals("按更新时间排", ((TextView) AppDriver.top(home).findViewById(R.id.tv_sort)).getText().toString());
    }

    /** A group opened from the shelf tab: its menu's rows say what they do, and its rename renames it. */
    @Test
    public void groupMenuRenamesTheGroup() {
        // Seeds group 777 in the store's groups array and moves shelf record 501 under it through
        // parentId before the tab opens. The first shelf load therefore shows one plain book and
        // one group row.
        JsonObject group = new JsonObject();
        group.addProperty("rackId", "777");
        group.addProperty("cmUserId", 10001);
        group.addProperty("groupName", "睡前");
        group.addProperty("rackType", "2");
        group.addProperty("parentId", 0);
        group.addProperty("isTop", "0");
        server.store.array("groups").add(group);
        server.store.find("shelf", "rackId", "501").addProperty("parentId", "777");
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        assertTrue(AppDriver.waitFor(() -> shelfChild(home) != null, 50));
        RecyclerView list = shelfChild(home).getView().findViewById(R.id.rv_list);
        // Only one plain book row remains, because the other book sits inside the group.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && bookIds(list).size() == 1, 100));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // at is a data index, found by scanning for the first group item. The header count is
        // added to it to scroll to the row and fetch it.
        int at = 0;
        while (!((Shelf) adapter.getData().get(at)).isGroup()) at++;
        list.scrollToPosition(adapter.getHeaderLayoutCount() + at);
        // AppDriver.tap returns the activity the tap opens, here the group screen, whose title
        // must show the seeded name.
        Activity screen = AppDriver.tap(AppDriver.row(list, adapter.getHeaderLayoutCount() + at));
        TextView title = screen.findViewById(R.id.tv_group);
        assertEquals("睡前", title.getText().toString());

        AppDriver.click(screen.findViewById(R.id.iv_option));
        View menu = AppDriver.top(screen);
        // The menu rows are compared as an ordered list of their texts.
        assertEquals(java.util.Arrays.asList("重命名", "批量管理", "解散分组"), AppDriver.texts(menu));
        AppDriver.click(menu.findViewById(R.id.tv_update));
        View form = AppDriver.top(screen);
        ((EditText) form.findViewById(R.id.et_title)).setText("枕边");
        AppDriver.click(form.findViewById(R.id.tv_done));
        assertTrue(AppDriver.waitFor(() -> "枕边".equals(title.getText().toString()), 50));
        // Reads the very object that was added to the store's groups array, not a fresh lookup.
        assertEquals("枕边", group.get("groupName").getAsString());

        // dissolved: the group goes, its book is back on the shelf
        AppDriver.settle(50);
        // Settles between each tap so that each sheet and the confirm dialog are on top before the
        // next lookup. tv_yes comes from the libservice dialog layout.
        AppDriver.click(screen.findViewById(R.id.iv_option));
        AppDriver.settle(50);
        AppDriver.click(AppDriver.top(screen).findViewById(R.id.tv_delete));
        AppDriver.settle(50);
        AppDriver.click(AppDriver.top(screen).findViewById(com.garrolin.libservice.R.id.tv_yes));
        // Dissolving removes the group record, and its book's parentId goes back to "0".
        assertTrue(AppDriver.waitFor(() -> server.store.find("groups", "rackId", "777") == null, 50));
        assertEquals("0", server.store.find("shelf", "rackId", "501").get("parentId").getAsString());
    }

    /** The preferences screen shows the saved choice; a new choice is saved to the store. */
    @Test
    public void preferencesShownAndSaved() {
        // Seeds a saved preference of classify id 12 under this user's cmUserId, so the screen
        // should open with that choice already loaded.
        JsonObject saved = new JsonObject();
        saved.addProperty("cmUserId", server.store.find("users", "phone", PHONE).get("cmUserId").getAsInt());
        saved.addProperty("preferClassifyId", "12");
        server.store.array("preferences").add(saved);

        PreferActivity screen = UserJobsTest.route("/user/prefer");
        AppDriver.settle(100);
        // Waits for the ll_boy section to be selected after the saved preference loads, and
        // expects the category 都市 among the screen's texts.
        assertTrue(AppDriver.waitFor(() -> screen.findViewById(R.id.ll_boy).isSelected(), 100));
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).contains("都市"));

        RecyclerView list = screen.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Stays -1 if no row has classify id 13, which the assertion after the loop rejects; if
        // several rows match, the last one wins. The index is used directly as a row position,
        // which assumes the list has no header rows.
        int wuxia = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("13".equals(((com.garrolin.libservice.server.entity.home.SortParams) adapter.getData().get(i)).getClassifyId())) wuxia = i;
        }
        assertTrue(wuxia >= 0);
        AppDriver.click(AppDriver.row(list, wuxia));
        AppDriver.click(screen.findViewById(R.id.tv_confirm));
        // Confirming appends 13 to the saved 12, so the store's field becomes "12,13". sex is
        // written as "1" along with it.
        assertTrue(AppDriver.waitFor(() -> "12,13".equals(saved.get("preferClassifyId").getAsString()), 100));
        assertEquals("1", saved.get("sex").getAsString());
    }
}
