package com.garrolin.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner for tests that start the app's own Application (MainApplication): has the
 * WeChat, Umeng and Alipay SDKs' class files (version 51 without stack map frames) rewritten by its instrumentation, so the JVM verifies them.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.tencent.mm")
                .addInstrumentedPackage("com.umeng")
                .addInstrumentedPackage("com.alipay")
                // ARouter's AAR links the support Fragment (the Android build jetifies it): here too
                .addInstrumentedClass("com.alibaba.android.arouter.launcher._ARouter")
                .addClassNameTranslation("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment")
                .build();
    }
}
