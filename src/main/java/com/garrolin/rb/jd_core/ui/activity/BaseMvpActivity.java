/*
 * Base activity for MVP screens. onCreate registers the activity with ActivityManager, gives the
 * presenter an RxLifecycle transformer, prepares the tag map, injects ARouter fields and finally
 * calls afterViews for the subclass. Each request is recorded under a tag as a weak reference and
 * added to compositeDisposable, so cancelRequest can find and dispose it by tag; errors reported
 * through BaseView appear as a toast.
 */
package com.garrolin.rb.jd_core.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ActivityManager;
import com.garrolin.rb.jd_core.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    /***P层基类***/
    public T mPresenter;
    /***对网络请求进行缓存的集合***/
    public Map<String, WeakReference<Disposable>> requestMap;
    BaseApplication baseApplication;
    private ProgressLoading mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
        // Only a presenter set before this point gets bound; one first assigned in afterViews is
        // not.
        if (mPresenter != null) {
            mPresenter.bindLifeCycle(RxLifecycleAndroid.bindActivity(lifecycle()));
        }
        initDisposable();
        // Injection runs before afterViews so routed fields are filled when subclass code starts.
        ARouter.getInstance().inject(this);
        afterViews();
    }

    public abstract void afterViews();

    /***rxjava 解绑处理***/
    private void initDisposable() {
        if (requestMap == null) {
            synchronized (BaseMvpActivity.class) {
                //防止多个线程同时竞争requestMap的控制权
                if (requestMap == null) {
                    requestMap = new HashMap<>();
                }
            }
        }
    }

    @Override
    public void setRequestTag(String tag, Disposable disposable) {
        if (requestMap != null) {
            // The map keeps only a weak reference while compositeDisposable keeps the strong one;
            // reusing a tag replaces the map entry but leaves the earlier request in
            // compositeDisposable.
            WeakReference<Disposable> reference = new WeakReference<Disposable>(disposable);
            requestMap.put(tag, reference);
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public boolean cancelRequest(String requestTag) {
        if (requestMap == null) {
            return false;
        }
        WeakReference<Disposable> reference = requestMap.get(requestTag);
        if (reference == null) {
            return false;
        }
        Disposable disposable = reference.get();
        // False when the request was collected or is already disposed.
        if (disposable == null || disposable.isDisposed()) {
            return false;
        }
        //让对应的任务取消
        compositeDisposable.remove(disposable);
        // Removal from CompositeDisposable also disposes the request, while its tag stays in
        // requestMap.
        return true;
    }

    @Override
    public void onError(String failure) {
        ToastUtil.ToastMsg(this, failure);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestMap.clear();
    }

    public void addActivityLifeCallBack() {
        if (baseApplication == null) {
            baseApplication = (BaseApplication) getApplication();
        }
        baseApplication.addActivityLifeCallBack();
    }

    public Activity getLoginAuthContext() {
        // Relies on addActivityLifeCallBack having run first, since that is where baseApplication
        // is assigned.
        return baseApplication.getLoginAuthContext();
    }

}
