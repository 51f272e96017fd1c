package com.garrolin.rb;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$rbhome;
import com.alibaba.android.arouter.routes.ARouter$$Group$$rbuser;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.start.AppDriver;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the rb tests share: the stand-in, the app's set-up as the Application makes it, log-in, waiting. */
final class RbTestSupport {
    private static boolean routerReady;

    private RbTestSupport() {
    }

    /** Starts the stand-in and sets up what the Application sets up for the rb screens. */
    static StubServer setUp() throws Exception {
        StubServer server = StubServer.start();
        if (Boolean.getBoolean("rb.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        // the manifest names no version; the app's own is 2.1.0 (the headers it sends)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        Hawk.init(app).build();
        // a fresh process: the shared click guard holds no click of an earlier test (each test's clock starts anew)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.garrolin.rb.jd_core.utils.LimitOnClickListener.class, "lastClick", 0L);
        if (!routerReady) {
            ARouter.openDebug();
            ARouter.init(app);
            // no dex to scan here: the tables are added by name, as the register plugin would
            ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter());
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$rbhome());
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$rbuser());
            routerReady = true;
        } else {
            // each test has its own Application: ARouter starts screens from it
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, app);
        }
        return server;
    }

    /**
     * Screens that call Umeng's analytics load its classes, which have no stack map frames: the JVM's
     * verifier refuses them unless the tests run with -XX:+UnlockDiagnosticVMOptions
     * -XX:-BytecodeVerificationRemote (a pom setting); without it such a test is skipped.
     */
    static void assumeLegacyClassesLoad() {
        org.junit.Assume.assumeTrue("needs -XX:-BytecodeVerificationRemote",
                java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments().contains("-XX:-BytecodeVerificationRemote"));
    }

    /** A user of the stand-in with a token, which the app keeps as the rb log-in does. */
    static JsonObject logIn(StubServer server, String phone) {
        JsonObject user = server.store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            int id = server.store.nextId();
            user.addProperty("cmUserId", id);
            user.addProperty("oid", String.valueOf(id));
            user.addProperty("nickName", "读者" + id);
            user.addProperty("phone", phone);
            server.store.array("users").add(user);
        }
        String token = "rbtest" + user.get("cmUserId").getAsString();
        user.addProperty("token", token);
        new YbTokenService().saveStringToken(token);
        return user;
    }

    /** A book with chapters in the store (the first free), unless the store has it already. */
    static JsonObject book(StubServer server, int bookId) {
        JsonObject b = server.store.find("books", "bookId", String.valueOf(bookId));
        if (b != null) return b;
        b = new JsonObject();
        b.addProperty("bookId", bookId);
        b.addProperty("bookName", "书" + bookId);
        b.addProperty("authorName", "作者" + bookId);
        b.addProperty("notes", "简介" + bookId);
        b.addProperty("firstClassify", "1");
        b.addProperty("firstClassifyName", "玄幻");
        b.addProperty("wordCount", 12000);
        b.addProperty("pvCount", bookId);
        server.store.array("books").add(b);
        for (int i = 1; i <= 3; i++) {
            JsonObject ch = new JsonObject();
            ch.addProperty("bookId", bookId);
            ch.addProperty("chapterId", bookId * 100 + i);
            ch.addProperty("chapterName", "第" + i + "章");
            ch.addProperty("sortNum", i);
            ch.addProperty("isFee", i == 1 ? "0" : "1");
            ch.addProperty("price", i == 1 ? "0" : "10");
            ch.addProperty("content", "第" + i + "章的正文。");
            server.store.array("chapters").add(ch);
        }
        return b;
    }

    /** A book of the test's own (as {@link #book}) in a region of its own on the shop's first channel (精选), its card opening its detail. */
    static JsonObject shopBook(StubServer server, int bookId) {
        JsonObject b = book(server, bookId);
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(String.valueOf(bookId));
        region(server, "4", ids);
        return b;
    }

    /** A region of the test's own on the shop's first channel (精选), of this style, with these books; named 新书 and its id. */
    static JsonObject region(StubServer server, String styleType, com.google.gson.JsonArray bookIds) {
        JsonObject region = new JsonObject();
        region.addProperty("regionId", String.valueOf(server.store.nextId()));
        region.addProperty("channelId", "1");
        region.addProperty("name", "新书" + region.get("regionId").getAsString());
        region.addProperty("styleType", styleType);
        region.addProperty("recommendType", "1");
        region.addProperty("showCount", bookIds.size());
        region.add("bookIds", bookIds);
        server.store.array("regions").add(region);
        return region;
    }

    /** Whether a word of this colour reads on this background colour (their contrast 4.5 or more). */
    static boolean readable(int word, int back) {
        float w = android.graphics.Color.luminance(word), b = android.graphics.Color.luminance(back);
        return (Math.max(w, b) + 0.05f) / (Math.min(w, b) + 0.05f) >= 4.5f;
    }

    /** Runs the main looper until the condition holds (the answers come from the stand-in's thread). */
    /** The screen re-created as a turn makes it, once the new one shows no sheet ("pro"). */
    static <T extends androidx.fragment.app.FragmentActivity> T turn(T screen) {
        screen.recreate();
        ActivityController<T> turned = org.robolectric.util.ReflectionHelpers.getField(shadowOf(screen), "controller");
        if (!AppDriver.waitFor(() -> turned.get() != screen && turned.get().getSupportFragmentManager().findFragmentByTag("pro") == null, 50))
            throw new AssertionError("a sheet is still shown after the turn");
        return turned.get();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** The next screen started from the app, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The app (its own Application) on rb's splash, started by intent: the splash plays its sound and GIF,
     * shows the agreement by itself, which ticked and accepted activates the device; answers the main screen.
     */
    static Activity fromSplash() {
        AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        // the device plays the splash's sound (Robolectric's player knows no file by itself)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                android.net.Uri.parse("android.resource://" + app.getPackageName() + "/raw/weclome_music1")), new ShadowMediaPlayer.MediaInfo(100, 0));
        WelcomeActivity splash = AppDriver.launch(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        if (!AppDriver.waitFor(() -> AppDriver.top(splash).findViewById(R.id.dUserPrivate_Layout_Yes) != null, 100)) {
            throw new AssertionError("the splash showed no agreement");
        }
        View agreement = AppDriver.top(splash);
        AppDriver.screen("rb-agreement", agreement);
        // ticked and accepted by their words
        AppDriver.click(AppDriver.find(agreement, "我已阅读并同意"));
        AppDriver.click(tappable(agreement, "同意"));
        // the splash's way on is rb's main screen; a screen that a late answer of an earlier test asks for (its log-in) is dropped
        if (!AppDriver.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next == null) return false;
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainRbActivity.class.getName())) return true;
            shadowOf(app).getNextStartedActivity();
            return false;
        }, 100)) throw new AssertionError("no main screen");
        Activity main = AppDriver.next();
        AppDriver.settle(50);
        return main;
    }

    /** The view that takes the taps on this shown text (the text's own or a parent's), once it shows. */
    static View tappable(View root, String text) {
        if (!AppDriver.waitFor(() -> AppDriver.find(root, text) != null, 50)) throw new AssertionError(text + " not shown");
        View v = AppDriver.find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    /** From rb's main screen: its tab 书城 tapped, then the card of this book; answers the book's detail once it shows the book and its calls are answered. */
    static com.garrolin.rb.ui.activity.BookDetailActivity openDetail(Activity main, String name) {
        AppDriver.click(tappable(main.getWindow().getDecorView(), "书城"));
        com.garrolin.rb.ui.activity.BookDetailActivity detail = AppDriver.tap(tappable(main.getWindow().getDecorView(), name));
        android.widget.TextView title = detail.findViewById(R.id.aBookDetail_Txt_BookTittle);
        if (!AppDriver.waitFor(() -> name.contentEquals(title.getText()), 50)) throw new AssertionError(name + " did not open");
        // its other calls answered (signed out, the refused profile asks for a log-in, which a tap's screen is not)
        AppDriver.drain();
        return detail;
    }
}
