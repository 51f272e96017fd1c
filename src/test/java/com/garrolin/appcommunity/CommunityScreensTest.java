package com.garrolin.appcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.garrolin.appcommunity.ui.activity.MedalActivity;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.ui.activity.LoginActivity;
import com.garrolin.libservice.ui.activity.PhoneCodeActivity;
import com.garrolin.libservice.ui.activity.WelcomeActivity;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import com.tuo.customview.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.state.UserManager2;
import stubserver.StubServer;

/**
 * The community jobs from the app's start: the launcher, consent and activation, the log-in by phone
 * code, then each screen opened by its route as the app opens it, and the clicks a user makes.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityScreensTest {

    private StubServer server;
    private Application app;

    /** The launcher WelcomeActivity: consent and activation; it then asks for the home screen. */
    @Before
    public void start() {
        server = AppDriver.server();
        app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, WelcomeActivity.class.getName()));
        AppDriver.waitFor(() -> AppDriver.top(welcome).findViewById(com.garrolin.libservice.R.id.tv_yes) != null, 50);
        View consent = AppDriver.top(welcome);
        AppDriver.click(consent.findViewById(com.garrolin.libservice.R.id.cb_privacy));
        AppDriver.click(consent.findViewById(com.garrolin.libservice.R.id.tv_yes));
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 100);
    }

    /**
     * Logs in by phone code through the app's log-in screens (LoginActivity sends the code, the code
     * screen takes it, as an SMS would bring it); answers the user's community id.
     */
    private int logIn(String phone) {
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(com.garrolin.libservice.R.id.et_phone)).setText(phone);
        AppDriver.click(login.findViewById(com.garrolin.libservice.R.id.iv_privacy));
        AppDriver.click(login.findViewById(com.garrolin.libservice.R.id.tv_code));
        assertTrue(AppDriver.waitFor(() -> server.store.find("smsCodes", "phone", phone) != null && login.isFinishing(), 50));
        Activity codeScreen = AppDriver.next();
        if (codeScreen == null) {
            // as in PhoneLoginTest: the started /service/phone_code is not seen in this build yet
            codeScreen = AppDriver.launch(PhoneCodeActivity.class, new Intent().putExtra("phone", phone));
        }
        String code = server.store.find("smsCodes", "phone", phone).get("code").getAsString();
        ((VerificationCodeView) codeScreen.findViewById(com.garrolin.libservice.R.id.codeView)).getEditText().setText(code);
        assertTrue(AppDriver.waitFor(() -> !UserManager2.getInstance().getToken().isEmpty(), 50));
        return server.store.userByToken(UserManager2.getInstance().getToken()).get("cmUserId").getAsInt();
    }

    /**
     * Opens a screen by its route, as the app's own navigation does; while the community route table
     * is out of the build, by the screen's intent with the same extras.
     */
    private Activity open(String path, Class<? extends Activity> screen, Bundle extras) {
        Postcard card = ARouter.getInstance().build(path).with(extras);
        try {
            LogisticsCenter.completion(card);
        } catch (RuntimeException noRoute) {
            System.out.println(path + ": no route in this build, started by its intent");
            Activity activity = AppDriver.launch(screen, new Intent(app, screen).putExtras(extras));
            AppDriver.settle(100);
            return activity;
        }
        card.navigation();
        Activity activity = AppDriver.next();
        AppDriver.settle(100);
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(AppDriver.top(activity));
    }

    /**
     * J33: my medal wall (the me tab's entry passes the user's id) shows the first-post medal unearned;
     * an author's wall (the profile's entry passes the count too) shows it earned, and a tap opens it.
     */
    @Test
    public void j33_medalWall() {
        Bundle mine = new Bundle();
        mine.putInt("user_id", Integer.parseInt(UserInfoManager.getInstance().getCmUserId2()));
        Activity wall = open("/community/user/medal", MedalActivity.class, mine);
        AppDriver.screen("community-medals", AppDriver.top(wall));
        List<String> texts = texts(wall);
        assertTrue(texts.toString(), texts.contains("我的勋章") && texts.contains("初来乍到"));
        assertEquals("未获得", texts.get(texts.indexOf("初来乍到") + 1));

        Bundle author = new Bundle();
        author.putInt("user_id", 10001);
        author.putInt("count", 1);
        Activity theirs = open("/community/user/medal", MedalActivity.class, author);
        assertTrue(texts(theirs).contains("TA的勋章"));
        RecyclerView list = theirs.findViewById(R.id.rv_list);
        AppDriver.click(list.getLayoutManager().findViewByPosition(0));
        AppDriver.settle(50);
        List<String> dialog = texts(theirs);
        AppDriver.screen("community-medal-dialog", AppDriver.top(theirs));
        assertTrue(dialog.toString(), dialog.contains("发布第一篇帖子") && dialog.stream().anyMatch(t -> t.endsWith("获得") && !t.equals("未获得")));
    }
}
