package com.garrolin.apphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.apphome.ui.contract.LibraryChildContract;
import com.garrolin.apphome.ui.contract.LibraryContract;
import com.garrolin.apphome.ui.contract.MoreContract;
import com.garrolin.apphome.ui.contract.RankContract;
import com.garrolin.apphome.ui.contract.RepoContract;
import com.garrolin.apphome.ui.contract.SearchContract;
import com.garrolin.apphome.ui.contract.TypeContract;
import com.garrolin.apphome.ui.presenter.HomePresenter;
import com.garrolin.apphome.ui.presenter.LibraryChildPresenter;
import com.garrolin.apphome.ui.presenter.LibraryPresenter;
import com.garrolin.apphome.ui.presenter.MorePresenter;
import com.garrolin.apphome.ui.presenter.RankPresenter;
import com.garrolin.apphome.ui.presenter.RepoPresenter;
import com.garrolin.apphome.ui.presenter.SearchPresenter;
import com.garrolin.apphome.ui.presenter.TypePresenter;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.common.UpdateInfo;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.SortParams;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The home part's jobs (J02-J07) through the program's own presenters, models and HomeApi, over the
 * app's protocol to the stand-in backend, which filters, sorts and pages its store.
 */
@RunWith(AppRunner.class)
public class HomeJobsTest {

    /** What the presenter called on its view, by method name (the latest arguments). */
    private final Map<String, Object[]> calls = new HashMap<>();

    @Before
    public void server() {
        AppDriver.server();
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    private <P extends RxPresenter<?, ?>> P start(P presenter) {
        presenter.onCreate();
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private <T> T await(String callback) {
        calls.remove(callback);
        assertTrue("no " + callback + " in " + calls.keySet(), AppDriver.waitFor(() -> calls.containsKey(callback), 20));
        Object[] args = calls.get(callback);
        return args.length == 0 ? null : (T) args[0];
    }

    private static <T> List<String> names(List<T> list, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (T t : list) out.add(name.apply(t));
        return out;
    }

    @Test
    public void j02_homeShellChecksForAnUpdate() {
        HomePresenter home = start(new HomePresenter(view(HomeContract.IView.class)));
        home.checkUpdate();
        UpdateInfo update = await("onUpdate");
        assertEquals("9.9.9", update.getVersion());
        assertTrue(!update.forceShow());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j03_bookCityChannelsAndTheirRegions() {
        start(new LibraryPresenter(view(LibraryContract.IView.class))).loadChannels();
        calls.remove("onChannelList");
        AppDriver.waitFor(() -> calls.containsKey("onChannelList"), 20);
        ArrayList<Channel> channels = (ArrayList<Channel>) calls.get("onChannelList")[1];
        assertEquals(List.of("精选", "男生", "漫画"), names(channels, Channel::getChannelName));

        start(new LibraryChildPresenter(view(LibraryChildContract.IView.class))).loadChannel(channels.get(0).getChannelId());
        ArrayList<LibraryFrame> regions = await("onLibraryResult");
        assertEquals(List.of("主编力荐", "完本精品"), names(regions, LibraryFrame::getName));
        assertEquals(4, regions.get(0).getRecommendContentList().size());
    }

    @Test
    public void j04_moreOfARegionPages() {
        MorePresenter more = start(new MorePresenter(view(MoreContract.IView.class)));
        more.loadMore(101, 1);
        ArrayList<NovelRec> first = await("onList");
        assertEquals(6, first.size());
        more.loadMore(101, 2);
        ArrayList<NovelRec> second = await("onList");
        assertTrue(second.isEmpty());
    }

    @Test
    public void j05_searchSortsFiltersAndRecommends() {
        SearchPresenter search = start(new SearchPresenter(view(SearchContract.IView.class)));
        // sort 1 (人气), no price filter, any state, any length, novels, page 1
        search.search("星河", 1, -1, 0, -1, null, "1", 1);
        ArrayList<NovelSearch> byFame = await("onSearch");
        assertEquals(List.of("星河旅人", "星河以南"), names(byFame, NovelSearch::getBookName));
        // state 1 (完本) leaves none of them
        search.search("星河", 1, -1, 1, -1, null, "1", 1);
        assertTrue(((ArrayList<?>) await("onSearch")).isEmpty());
        // an exact title comes back as the recommendation on page 1
        search.search("长夜书", 0, -1, 0, -1, null, "1", 1);
        NovelSearch rec = await("onRec");
        assertNotNull(rec);
        assertEquals("长夜书", rec.getBookName());
    }

    @Test
    public void j06_categoriesAndTheFilteredLibrary() {
        start(new TypePresenter(view(TypeContract.IView.class))).loadParams("1");
        ArrayList<SortParams> types = await("onParams");
        assertEquals(List.of("玄幻", "都市", "武侠"), names(types, SortParams::getClassifyName));
        // 玄幻, finished (endState 1), by popularity (rank 1)
        start(new RepoPresenter(view(RepoContract.IView.class))).loadRepo("1", "11", null, null, null, "1", null, "1", 1);
        ArrayList<NovelFrame> repo = await("onRepo");
        assertEquals(List.of("长夜书", "山海小馆"), names(repo, NovelFrame::getBookName));
    }

    @Test
    public void j07_rankListsByTheirCountType() {
        RankPresenter rank = start(new RankPresenter(view(RankContract.IView.class)));
        rank.loadSortTab("1");
        ArrayList<SortTab> tabs = await("onSortTab");
        assertEquals(List.of("人气榜", "畅销榜"), names(tabs, SortTab::getRankName));
        rank.loadNovelRank("hot", "collectCount", "", "1", 1);
        ArrayList<SortNovel> byCollect = await("onSortNovel");
        assertEquals(List.of("星河以南", "星河旅人", "长夜书"), names(byCollect.subList(0, 3), SortNovel::getBookName));
        assertEquals(4200, byCollect.get(0).getCount());
        // a count type the rank does not have is refused
        rank.loadNovelRank("hot", "saleCount", "", "1", 1);
        Throwable refused = await("onSortNovelError");
        assertEquals("统计维度不存在", refused.getMessage());
    }
}
