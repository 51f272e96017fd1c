/*
 * Base for presenters, holding the view and the lifecycle transformer handed over by the activity;
 * checkNetWork reports a no-network message through the view and returns false when offline.
 */
package com.garrolin.rb.jd_core.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_core.utils.NetCheckUtil;

public class BasePresenter<T extends BaseView> {

    public T mView;

    public void bindLifeCycle(LifecycleTransformer<Object> objectLifecycleTransformer) {
        this.objectLifecycleTransformer = objectLifecycleTransformer;
    }

    private LifecycleTransformer<Object> objectLifecycleTransformer;

    protected Boolean checkNetWork() {
        // mView must be assigned before this runs, as the offline branch calls it directly.
        if (!NetCheckUtil.isConnectNet(BaseApplication.context)) {
            mView.onError("网络不可用");
            return false;
        }
        return true;
    }
}
