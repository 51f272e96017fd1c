/*
 * Gives MVP fragments a presenter slot, a tag-to-request registry and error toasts. onCreate
 * creates the registry once. setRequestTag files each disposable under a tag and also adds it to
 * the inherited compositeDisposable. cancelRequest looks the tag up and removes a live disposable
 * from that container. onDestroy empties the registry.
 */
package com.garrolin.rb.jd_core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    /**
     * Presenter of the type parameter; it is not assigned in this class.
     */
    public T mPresenter;

    /**
     * Registry values are weak references, so the map alone does not keep a disposable reachable.
     */
    public Map<String, WeakReference<Disposable>> requestMap;

    private ProgressLoading mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills this fragment's injected fields here, before subclass code that runs after
        // super.onCreate reads them.
        ARouter.getInstance().inject(this);
        // Double-checked creation under a lock on the BaseMvpActivity class, so the map is built
        // only if it is still null once inside the lock.
        if(requestMap==null){
            synchronized (BaseMvpActivity.class){
                if(requestMap==null){
                    requestMap=new HashMap<>();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new loading dialog is built on every view creation, using the application context
        // rather than the hosting activity.
        mLoadingDialog = ProgressLoading.create(BaseApplication.context);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setRequestTag(String tag, Disposable disposable) {
        if(requestMap!=null){
            // A repeated tag replaces the earlier map entry, but the earlier disposable stays in
            // compositeDisposable.
            WeakReference<Disposable> weardisposable=new WeakReference(disposable);
            requestMap.put(tag,weardisposable);
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public boolean cancelRequest(String tag) {
        if(requestMap!=null){
            WeakReference<Disposable> disposableWeakReference=requestMap.get(tag);
            if(disposableWeakReference!=null){
                Disposable disposable=disposableWeakReference.get();
                // Returns false for an unknown tag, for a referent already collected or for one
                // already disposed; the map entry is left in place either way.
                if(disposable!=null&&!disposable.isDisposed()){
                    compositeDisposable.remove(disposable);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onError(String message) {
        ToastUtil.ToastMsg(BaseApplication.context,message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestMap is non-null here because onCreate always assigns it before destruction.
        requestMap.clear();
    }
}
