/*
 * Lifecycle hooks for this component: both the creation and the destruction callbacks run no
 * logic.
 */
package com.garrolin.appcommunity;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

/**
 * @Description 组件初始化
 */
public class ApplicationLike implements IApplicationLike {

    @Override
    public void onCreate() {
        // 当前组件创建时的逻辑
    }

    @Override
    public void onStop() {
        // 当前组件销毁时的逻辑

    }

}
