package com.garrolin.libservice.app;

import com.garrolin.libservice.ServiceApplication;

/**
 * 模块应用的基类
 */
public abstract class ModuleApplication extends ServiceApplication {

    /**
     * 是否开启模块入口
     */
    public abstract boolean checkModuleEnabled(String module);

}
