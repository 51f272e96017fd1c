/*
 * Lifecycle hooks for the home component: onCreate and onStop both do nothing when the component
 * starts or stops.
 */
package com.garrolin.apphome;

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
