/*
 * Configures Robolectric so that the app's real Application and its SDKs run in tests, and resets
 * static state that a sandbox keeps between tests. createClassLoaderConfig chooses which packages
 * and classes the sandbox's class loader rewrites. beforeTest clears ARouter's init flag,
 * EventBus's default instance and the click throttle's last tap before Robolectric sets up the
 * test. afterTest drains pending server answers through AppDriver before Robolectric tears the
 * test down.
 */
package com.garrolin.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner for tests that start the app's own Application (MainApplication): has the
 * WeChat, Umeng and Alipay SDKs' class files (version 51 without stack map frames) rewritten by its instrumentation, so the JVM verifies them.
 * Each test's Application starts as in a fresh process: ARouter, whose state outlives a test in the
 * sandbox, is set back to not initialised (and EventBus's default instance dropped), so that the new Application's ARouter.init takes it (else
 * ARouter keeps the first test's Application and starts activities there, out of the test's sight).
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Builds on Robolectric's default configuration, so the packages it already instruments
        // stay instrumented. The name translation lets classes compiled against the support
        // Fragment load with the androidx one.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.tencent.mm")
                .addInstrumentedPackage("com.umeng")
                .addInstrumentedPackage("com.alipay")
                // ARouter's AAR links the support Fragment (the Android build jetifies it): here too
                .addInstrumentedClass("com.alibaba.android.arouter.launcher._ARouter")
                .addClassNameTranslation("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Loaded through the sandbox's class loader, so the field changed is the one the test's
        // code sees, not a copy in the runner's loader.
        Field hasInit = sandbox.getRobolectricClassLoader()
                .loadClass("com.alibaba.android.arouter.launcher.ARouter").getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        // and a fresh default EventBus: activities an earlier test left alive (a log-in screen) take no events of this one
        Field bus = sandbox.getRobolectricClassLoader().loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // and the click throttle without a last tap: its time is of an earlier test's clock, which starts again
        Class<?> throttle = sandbox.getRobolectricClassLoader().loadClass("com.garrolin.libservice.helper.manager.ClickThrottle");
        Field last = throttle.getDeclaredField("lastClick");
        last.setAccessible(true);
        // lastClick is an instance field, so it is set on the instance that getInstance returns.
        last.setLong(throttle.getMethod("getInstance").invoke(null), -1);
        // The resets run before super.beforeTest, so they are in place before Robolectric creates
        // the test's Application.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // the answers still in flight land in this test: in the next, a late refusal would open a log-in or clear its token
        try {
            // AppDriver is loaded through the test class's loader, the sandbox's, so drain works
            // on that test's main looper and StubServer counters.
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("com.garrolin.start.AppDriver").getMethod("drain").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Draining comes before super.afterTest, while the test's environment is still in place.
        super.afterTest(method, bootstrappedMethod);
    }
}
