package com.garrolin.apphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrolin.apphome.server.entity.NovelRec;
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

    @Test
    public void j02_homeShellUpdatePopupAndTabs() {
        Activity home = HomeStart.home();
        assertTrue(AppDriver.waitFor(() -> HomeStart.find(AppDriver.top(home), "修复已知问题") != null, 200));
        HomeStart.tap(AppDriver.top(home), "取消");
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(home).findViewById(com.garrolin.libservice.R.id.iv_ad) != null, 100));
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_mine));
        AppDriver.settle(100);
        assertTrue(home.findViewById(com.garrolin.apphome.R.id.tv_mine).isSelected());
        assertTrue(!home.findViewById(com.garrolin.apphome.R.id.tv_library).isSelected());
    }

    @Test
    public void j03_bookCityChannelsAndRegions() {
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
    public void j04_moreOfARegion() {
        Activity home = HomeStart.home();
        View first = page(home.findViewById(com.garrolin.apphome.R.id.vp_shop), 0);
        View title = HomeStart.find(first, "主编力荐");
        while (((View) title.getParent()).findViewById(com.garrolin.apphome.R.id.ll_more) == null) title = (View) title.getParent();
        AppDriver.click(((View) title.getParent()).findViewById(com.garrolin.apphome.R.id.ll_more));
        Activity more = HomeStart.next();
        assertTrue(String.valueOf(more), more instanceof MoreActivity);
        RecyclerView list = more.findViewById(com.garrolin.apphome.R.id.rv_list);
        List<String> names = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((NovelRec) o).getContentName());
        assertEquals(List.of("星河旅人", "旧城往事", "星河以南", "长夜书", "青灯剑录", "山海小馆"), names);
    }

    private static View page(ViewPager pager, int index) {
        View view = ((FragmentPagerTabAdapter<?>) pager.getAdapter()).getItem(index).getView();
        assertNotNull(view);
        return view;
    }
}
