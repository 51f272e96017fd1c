package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

/** J19 (the home screen's shelf tab) and J43 (reading preferences) from the app's start, after the log-in by phone code. */
@RunWith(AppRunner.class)
public class ShelfPreferTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    private Activity home;

    @Before
    public void startAndLogIn() {
        server = AppDriver.server();
        home = UserJobsTest.home(PHONE);
    }

    private static ShelfChildFragment shelfChild(Activity activity) {
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }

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
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            Shelf s = (Shelf) o;
            if (!s.isBtnAdd() && !s.isRec() && !s.isGroup()) ids.add(s.getBookId());
        }
        return ids;
    }

    /** J19: the shelf tab lists the user's shelf books; pinning the second one from its option sheet moves it first. */
    @Test
    public void j19_shelfTabListsBooksAndPinsOne() {
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        assertTrue(AppDriver.waitFor(() -> shelfChild(home) != null, 50));
        RecyclerView list = shelfChild(home).getView().findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && bookIds(list).size() == 2, 100));
        assertEquals(java.util.Arrays.asList(1, 2), bookIds(list));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int position = adapter.getHeaderLayoutCount() + 1;
        list.scrollToPosition(position);
        AppDriver.click(AppDriver.row(list, position).findViewById(R.id.iv_option));
        AppDriver.settle(50);
        AppDriver.click(AppDriver.top(home).findViewById(R.id.ll_top));
        assertTrue(AppDriver.waitFor(() -> bookIds(list).size() == 2 && bookIds(list).get(0) == 2, 100));
        assertEquals("1", server.store.find("shelf", "rackId", "502").get("isTop").getAsString());
    }

    /** J43: the preferences screen shows the saved choice; a new choice is saved to the store. */
    @Test
    public void j43_preferencesShownAndSaved() {
        JsonObject saved = new JsonObject();
        saved.addProperty("cmUserId", server.store.find("users", "phone", PHONE).get("cmUserId").getAsInt());
        saved.addProperty("preferClassifyId", "12");
        server.store.array("preferences").add(saved);

        PreferActivity screen = UserJobsTest.route("/user/prefer");
        AppDriver.settle(100);
        assertTrue(AppDriver.waitFor(() -> screen.findViewById(R.id.ll_boy).isSelected(), 100));
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).contains("都市"));

        RecyclerView list = screen.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int wuxia = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("13".equals(((com.garrolin.libservice.server.entity.home.SortParams) adapter.getData().get(i)).getClassifyId())) wuxia = i;
        }
        assertTrue(wuxia >= 0);
        AppDriver.click(AppDriver.row(list, wuxia));
        AppDriver.click(screen.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.waitFor(() -> "12,13".equals(saved.get("preferClassifyId").getAsString()), 100));
        assertEquals("1", saved.get("sex").getAsString());
    }
}
