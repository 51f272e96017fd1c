/*
 * Drives the home module through a user's path from the home screen: it taps views, types queries
 * and opens routed screens, then asserts the titles and texts that each screen shows. Each test
 * starts from HomeStart.home() and picks up every screen it opens from HomeStart.next(). It reads
 * views that appear over an activity, such as popups and sheets, through AppDriver.top(). The
 * private helpers pull book names out of the adapters behind the lists. Timing-sensitive checks
 * poll with AppDriver.waitFor and an upper bound instead of asserting at once.
 */
package com.garrolin.apphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.MoreActivity;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The home part's jobs from the app's start: the home screen the launcher opens, then a user's taps. */
@RunWith(AppRunner.class)
public class HomeJobsTest {

    /**
     * On start the update popup shows first; cancelling it lets the view carrying iv_ad appear,
     * and tapping ll_mine moves the selection from tv_library to tv_mine.
     */
    @Test
    public void homeShellUpdatePopupAndTabs() {
        Activity home = HomeStart.home();
        // top(home) is called inside the lambda, so each poll checks whichever window is on top at
        // that moment rather than one captured earlier.
        assertTrue(AppDriver.waitFor(() -> HomeStart.find(AppDriver.top(home), "修复已知问题") != null, 200));
        HomeStart.tap(AppDriver.top(home), "取消");
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(home).findViewById(com.garrolin.libservice.R.id.iv_ad) != null, 100));
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_mine));
        // The settle before reading isSelected gives the click time to apply; without it the
        // selection states may still be the old ones.
        AppDriver.settle(100);
        assertTrue(home.findViewById(com.garrolin.apphome.R.id.tv_mine).isSelected());
        assertTrue(!home.findViewById(com.garrolin.apphome.R.id.tv_library).isSelected());
    }

    /** The home screen made again from its saved state (a turn of the screen): of the tabs it kept, the book city alone shows. */
    @Test
    public void tabsAfterRecreate() {
        Activity home = HomeStart.home();
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_mine));
        AppDriver.settle(100);
        android.os.Bundle saved = new android.os.Bundle();
        // The bundle is filled from the live activity and handed to setup(saved), so the new
        // HomeActivity restores the same fragments.
        new android.app.Instrumentation().callActivityOnSaveInstanceState(home, saved);
        HomeActivity again = org.robolectric.Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(saved).get();
        AppDriver.settle(100);
        List<androidx.fragment.app.Fragment> shown = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : again.getSupportFragmentManager().getFragments()) {
            // The fl_home id check counts only the container's tab fragments and ignores fragments
            // that live elsewhere.
            if (f.getId() == com.garrolin.apphome.R.id.fl_home && !f.isHidden()) shown.add(f);
        }
        // The list is printed as the failure message, so a failure shows which fragments were left
        // visible.
        assertEquals(String.valueOf(shown), 1, shown.size());
    }

    /**
     * The first page of vp_shop holds its regions and books but not 热血玄幻; tapping the 男生 tab moves
     * the pager to item 1, whose page lists it.
     */
    @Test
    public void bookCityChannelsAndRegions() {
        Activity home = HomeStart.home();
        ViewPager pager = home.findViewById(com.garrolin.apphome.R.id.vp_shop);
        View first = page(pager, 0);
        assertTrue(AppDriver.texts(first).containsAll(List.of("主编力荐", "星河旅人", "旧城往事", "星河以南", "长夜书", "完本精品")));
        assertTrue(!AppDriver.texts(first).contains("热血玄幻"));
        HomeStart.tap(home.findViewById(com.garrolin.apphome.R.id.tab_shop), "男生");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppDriver.texts(page(pager, 1)).containsAll(List.of("热血玄幻", "星河旅人", "长夜书", "山海小馆", "青灯剑录")));
    }

    @Test
    public void moreOfARegion() {
        Activity home = HomeStart.home();
        View first = page(home.findViewById(com.garrolin.apphome.R.id.vp_shop), 0);
        View title = HomeStart.find(first, "主编力荐");
        while (((View) title.getParent()).findViewById(com.garrolin.apphome.R.id.ll_more) == null) title = (View) title.getParent();
        // The loop above climbs from the 主编力荐 title until a parent holds an ll_more, so the click
        // hits that region's own link and not another region's.
        AppDriver.click(((View) title.getParent()).findViewById(com.garrolin.apphome.R.id.ll_more));
        Activity more = HomeStart.next();
        assertTrue(String.valueOf(more), more instanceof MoreActivity);
        RecyclerView list = more.findViewById(com.garrolin.apphome.R.id.rv_list);
        List<String> names = new ArrayList<>();
        // The adapter's items are NovelRec; the exact order is asserted, so a change in sorting on
        // the more screen fails here.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((NovelRec) o).getContentName());
        assertEquals(List.of("星河旅人", "旧城往事", "星河以南", "长夜书", "青灯剑录", "山海小馆"), names);
    }

    @Test
    public void searchWithHistorySortAndFilter() {
        Activity home = HomeStart.home();
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_search));
        Activity search = HomeStart.next();
        ((android.widget.EditText) search.findViewById(com.garrolin.apphome.R.id.et_search)).setText("星河");
        AppDriver.click(search.findViewById(com.garrolin.apphome.R.id.tv_search));
        AppDriver.settle(100);
        // Only titles containing 星河 match, in their default order.
        assertEquals(List.of("星河旅人", "星河以南"), names(search));
        AppDriver.click(search.findViewById(com.garrolin.apphome.R.id.tv_sort));
        AppDriver.settle(100);
        assertTrue(AppDriver.texts(AppDriver.top(search)).containsAll(List.of("按推荐", "按人气", "按销量", "按更新")));
        HomeStart.tap(AppDriver.top(search), "按更新");
        // Sorting by 按更新 reverses the two results, so the sort changes the order and not just the
        // labels.
        assertEquals(List.of("星河以南", "星河旅人"), names(search));
        // the filter opens once its category lists are in (the first tap asks for them when they are not)
        assertTrue(AppDriver.waitFor(() -> {
            // Once the sheet holding tv_state_end is on top, the poll stops; until then each poll
            // taps tv_filter again.
            if (AppDriver.top(search).findViewById(com.garrolin.apphome.R.id.tv_state_end) != null) return true;
            AppDriver.click(search.findViewById(com.garrolin.apphome.R.id.tv_filter));
            return false;
        }, 200));
        assertTrue(AppDriver.texts(AppDriver.top(search)).containsAll(List.of("完本", "连载", "免费", "付费",
                "200万字以上", "100万字以上", "50万字以上", "30万字以上", "30万字以下", "重置", "确定")));
        HomeStart.tap(AppDriver.top(search), "完本");
        HomeStart.tap(AppDriver.top(search), "确定");
        // No title that matches 星河 passes the 完本 filter, so the list empties and ll_empty must
        // become visible.
        assertTrue(names(search).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(com.garrolin.apphome.R.id.ll_empty).getVisibility());
        AppDriver.click(search.findViewById(com.garrolin.apphome.R.id.iv_clear));
        AppDriver.settle(100);
        // After iv_clear the history block shows its header followed by the single query typed
        // above.
        assertEquals(List.of("搜索历史", "星河"), AppDriver.texts(search.findViewById(com.garrolin.apphome.R.id.ll_history)));
    }

    @Test
    public void categoriesTagsAndTheFilteredLibrary() {
        Activity home = HomeStart.home();
        // the category screen opens from the app's web pages (JS bridge): here by its route
        ARouter.getInstance().build("/home/type").withString("bookType", "1").navigation(home);
        Activity type = HomeStart.next();
        assertTrue(AppDriver.texts(type.getWindow().getDecorView()).containsAll(List.of("玄幻", "都市", "武侠", "星际", "2部", "江湖")));
        HomeStart.tap(type.getWindow().getDecorView(), "玄幻");
        Activity repo = HomeStart.next();
        // 玄幻 by popularity, then only the finished ones
        assertEquals(List.of("星河旅人", "长夜书", "山海小馆"), books(repo));
        HomeStart.tap(repo.getWindow().getDecorView(), "完本");
        assertEquals(List.of("长夜书", "山海小馆"), books(repo));
        HomeStart.tap(repo.getWindow().getDecorView(), "100万以上");
        // 完本 combined with 100万以上 leaves no book, so the list is empty.
        assertTrue(books(repo).isEmpty());
        // the manga tab has no word-count row: the range chosen for the novels is dropped with it
        HomeStart.tap(repo.getWindow().getDecorView(), "漫画");
        // If the word range stayed in force, this tab would also come up empty; its two titles
        // show that it was dropped.
        assertEquals(List.of("猫的日常", "纸鹤飞行日记"), books(repo));
    }

    @Test
    public void rankingsByListAndCountType() {
        Activity home = HomeStart.home();
        // the ranking screen opens from the app's web pages (JS bridge): here by its route
        ARouter.getInstance().build("/home/rank").withString("book_type", "1").navigation(home);
        Activity rank = HomeStart.next();
        ViewPager pager = rank.findViewById(com.garrolin.apphome.R.id.viewPager);
        // The first page opens on the top three of its list as ranked by the default count.
        assertEquals(List.of("星河旅人", "星河以南", "长夜书"), ranked(page(pager, 0)));
        // the selected tab's white text stands on its background
        View tab = AppDriver.row((RecyclerView) page(pager, 0).findViewById(com.garrolin.apphome.R.id.rv_tab), 0);
        View bg = tab.findViewById(com.garrolin.apphome.R.id.iv_bg), type = tab.findViewById(com.garrolin.apphome.R.id.tv_type);
        // The background must be shown, hold a drawable and enclose tv_type's top and bottom
        // bounds.
        assertTrue(bg.isShown() && ((android.widget.ImageView) bg).getDrawable() != null && bg.getTop() <= type.getTop() && bg.getBottom() >= type.getBottom());
        HomeStart.tap(rank.getWindow().getDecorView(), "总人气");
        HomeStart.tap(AppDriver.top(rank), "收藏数");
        // After picking 收藏数 from the sheet, the list is polled until the new order arrives, which
        // swaps the first two books.
        assertTrue(AppDriver.waitFor(() -> ranked(page(pager, 0)).equals(List.of("星河以南", "星河旅人", "长夜书")), 100));
        HomeStart.tap(rank.getWindow().getDecorView(), "畅销榜");
        // the list takes the page below the tabs and the category row
        View list = page(pager, pager.getCurrentItem()).findViewById(com.garrolin.apphome.R.id.rv_list);
        AppDriver.row((RecyclerView) list, 0);
        // The list must be taller than two thirds of the root view, so it fills the page instead
        // of collapsing.
        assertTrue(list.getHeight() > list.getRootView().getHeight() * 2 / 3);
        assertTrue(AppDriver.waitFor(() -> ranked(page(pager, pager.getCurrentItem())).equals(List.of("旧城往事", "星河旅人", "青灯剑录")), 100));
    }

    @Test
    public void rankingsLoadOnRetryAfterAFailure() {
        Activity home = HomeStart.home();
        // the categories cannot be fetched while the ranking opens (the server fails)
        com.google.gson.JsonObject store = AppDriver.server().store.data;
        // The original element is kept so it can be put back; replacing it with the string "down"
        // makes the category fetch fail.
        com.google.gson.JsonElement classifies = store.remove("classifies");
        try {
            store.addProperty("classifies", "down");
            ARouter.getInstance().build("/home/rank").withString("book_type", "1").navigation(home);
            View page = page(HomeStart.next().findViewById(com.garrolin.apphome.R.id.viewPager), 0);
            // The retry button shows only after the failed fetch, hence the poll.
            assertTrue(AppDriver.waitFor(() -> HomeStart.find(page, "重试") != null, 100));
            // The data is restored before the tap, so the retry succeeds and loads the usual top
            // three.
            store.add("classifies", classifies);
            HomeStart.tap(page, "重试");
            assertEquals(List.of("星河旅人", "星河以南", "长夜书"), ranked(page));
        } finally {
            // Re-adding in finally restores the store even when an assertion fails, so later tests
            // see intact data; add replaces the key if it is already present.
            store.add("classifies", classifies);
        }
    }

    /**
     * subList(0, 3) throws if the page shows fewer than three books, so a short list fails the
     * test as an error.
     */
    private static List<String> ranked(View page) {
        List<String> names = new ArrayList<>();
        for (Object o : HomeStart.list(page, com.garrolin.apphome.ui.adapter.SortNovelAdapter.class)) names.add(((com.garrolin.apphome.server.entity.SortNovel) o).getBookName());
        return names.subList(0, 3);
    }

    private static List<String> books(Activity repo) {
        List<String> names = new ArrayList<>();
        // The names come from RepoAdapter's items, read as NovelFrame, in the order the adapter
        // holds them.
        for (Object o : HomeStart.list(repo.getWindow().getDecorView(), com.garrolin.apphome.ui.adapter.RepoAdapter.class)) names.add(((com.garrolin.libservice.server.entity.read.NovelFrame) o).getBookName());
        return names;
    }

    private static List<String> names(Activity search) {
        List<String> names = new ArrayList<>();
        // The names come from the SearchAdapter's items, read as NovelSearch, in the order shown.
        for (Object o : HomeStart.list(search.getWindow().getDecorView(), com.garrolin.apphome.ui.adapter.SearchAdapter.class)) names.add(((com.garrolin.apphome.server.entity.NovelSearch) o).getBookName());
        return names;
    }

    private static View page(ViewPager pager, int index) {
        // getView() is null until the page's fragment has made its view; assertNotNull turns that
        // into a clear failure.
        View view = ((FragmentPagerTabAdapter<?>) pager.getAdapter()).getItem(index).getView();
        assertNotNull(view);
        return view;
    }
}
