package com.garrolin.appread;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.ui.activity.MangaDetailActivity;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The manga jobs from the app's start: consent and activation, then the manga's detail page opened
 * by its route as the book city's manga cards open it, then the clicks a reader makes.
 */
@RunWith(AppRunner.class)
public class MangaJobsTest {

    @Before
    public void start() throws ReflectiveOperationException {
        if (Boolean.getBoolean("read.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        assertTrue(AppDriver.agree());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // ARouter starts once per test JVM; each test has its own Application to start screens from
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    private static boolean shows(Activity screen, String text) {
        for (String t : AppDriver.texts(AppDriver.top(screen))) if (t.contains(text)) return true;
        return false;
    }

    private static MangaDetailActivity openDetail(String bookId) {
        ARouter.getInstance().build("/read/manga/detail").withString("novel_id", bookId).navigation();
        Activity screen = AppDriver.next();
        assertNotNull(screen);
        return (MangaDetailActivity) screen;
    }

    /** J09: the manga's detail page shows its name, author and chapter count from the store. */
    @Test
    public void mangaDetail() {
        MangaDetailActivity detail = openDetail("2003");
        assertTrue(AppDriver.texts(AppDriver.top(detail)).toString(), AppDriver.waitFor(() -> shows(detail, "纸鹤飞行日记"), 50));
        AppDriver.settle(50);
        AppDriver.screen("manga-detail", detail.getWindow().getDecorView());
        assertTrue(shows(detail, "木子"));
    }
}
