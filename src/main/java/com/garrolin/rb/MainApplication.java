/*
 * The final application class. It supplies the app key from ServerConfig, and it treats a module
 * as present when that module's ApplicationLike class can be loaded. After the inherited router
 * setup, it registers each module's route groups by reflection and then reruns ARouter's post-init
 * step. initComponents then creates and starts every present module's ApplicationLike, in the
 * order of MODULES.
 */
package com.garrolin.rb;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import java.util.HashMap;
import java.util.Map;


/**
 * The app's Application (named by SophixStubApplication's @SophixEntry): ends the chain libbase
 * BaseApplication, ServiceApplication, ModuleApplication, rb's BaseApplication.
 */
public class MainApplication extends BaseApplication {

    /** The app's modules (and ARouter's own), each with its route table; the app's with an ApplicationLike. */
    private static final String[] MODULES = {"arouterapi", "libservice", "apphome", "appread", "appuser", "appcommunity", "appmsg", "rb"};

    @Override
    public String getAppKey() {
        return ServerConfig.get().getKey();
    }

    /** A module's entry is on when its component (ApplicationLike) is in the app. */
    @Override
    public boolean checkModuleEnabled(String module) {
        try {
            // Only the class lookup matters, and the class is never used; e.g. "appuser" is
            // enabled exactly when the class ApplicationLike in the app's appuser package loads.
            Class.forName("com.garrolin." + module + ".ApplicationLike");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * ARouter finds its tables by scanning the dex files; where it finds none (no dex, as under a JVM)
     * the modules' root tables are loaded by name, as ARouter's register plugin would.
     */
    @Override
    protected void initRouter() {
        super.initRouter();
        for (String module : MODULES) {
            try {
                // Each generated root class lists its groups; a missing class or a failed
                // instantiation skips that module without stopping the loop.
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance();
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                // loadInto fills the map from group name to group class; only the classes are
                // used, and each is instantiated and added so that its routes become known.
                root.loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    ARouter.getInstance().addRouteGroup(group.newInstance());
                }
            } catch (ReflectiveOperationException ignored) {
                // that module has no route table in this build
            }
        }
        // ARouter fetched its interceptor service before the tables were in: fetch it again.
        try {
            // _ARouter.afterInit is not public, so it is reached by reflection and made
            // accessible; any reflective failure is ignored and leaves routing as registered
            // above.
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Starts the enabled modules' components.
     */
    @Override
    protected void initComponents() {
        super.initComponents();
        for (String module : MODULES) {
            // Components start in the order of MODULES. A module whose class is missing is skipped
            // by checkModuleEnabled, and one that fails to instantiate is skipped silently; the
            // class is looked up a second time below to create it.
            if (checkModuleEnabled(module)) {
                try {
                    ((IApplicationLike) Class.forName("com.garrolin." + module + ".ApplicationLike").newInstance()).onCreate();
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
    }
}
