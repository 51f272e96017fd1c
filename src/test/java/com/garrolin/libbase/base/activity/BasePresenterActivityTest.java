package com.garrolin.libbase.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrolin.libbase.R;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A screen gets its presenter from its type argument, the init hooks in order, and the presenter the lifecycle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterActivityTest {

    static final List<String> calls = new ArrayList<>();

    public static class Presenter extends BasePresenter<Screen, IBaseModel> {
        public Presenter(Screen view) {
            super(view, null);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            calls.add("presenter.create");
        }

        @Override
        public void onStop() {
            super.onStop();
            calls.add("presenter.stop");
        }
    }

    public static class Screen extends BasePresenterActivity<Presenter> implements IBaseView {
        @Override
        protected int getLayoutId() {
            return R.layout.dialog_loading;
        }

        @Override
        protected void initCommon() {
            calls.add("common");
        }

        @Override
        protected void initView() {
            calls.add("views");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        protected void initListeners() {
            calls.add("listeners");
        }
    }

    @Test
    public void createsThePresenterThenRunsTheHooksInOrder() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        ARouter.init(app);
        calls.clear();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertSame(screen, screen.getPresenter().getView());
        assertEquals(List.of("presenter.create", "common", "views", "data", "listeners"), calls);
        controller.pause().stop();
        assertTrue(calls.contains("presenter.stop"));
    }
}
