/*
 * Fragment base that creates a presenter by reflection, forwards fragment start, stop and destroy
 * to it, and offers a shared loading popup. The presenter appears during initInjection, which
 * BaseFragment calls from the first onCreateView, so the lifecycle forwards that come later in the
 * fragment lifecycle find it set.
 */
package com.garrolin.libbase.base.fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libbase.component.LoadingDialog;
import com.garrolin.libbase.util.ReflectUtils;

/**
 * 每个带有presenter的fragment基类
 * 在这里创建presenter
 */
public abstract class BasePresenterFragment<P extends IBasePresenter> extends BaseRxFragment {
    private P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initInjection() {
        super.initInjection();
        // Subclasses must also implement IBaseView; otherwise view creation stops with
        // IllegalStateException.
        if (this instanceof IBaseView) {
            //通过反射创建presenter
            presenter = ((P) ReflectUtils.createGenericInstance(getClass(), 0, this));
            // onCreate runs as soon as the instance from ReflectUtils.createGenericInstance (this
            // class, index 0, this fragment) is cast to P.
            presenter.onCreate();
        } else {
            throw new IllegalStateException("没有实现IView接口！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public final P getPresenter() {
        return this.presenter;
    }

    /**
     * A new LoadingDialog is created whenever the previous one is no longer showing, since it is
     * destroyed on dismiss, and is shown through a new XPopup builder.
     */
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShow()) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        new XPopup.Builder(getActivity())
                .popupType(PopupType.Center)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(loadingDialog).show();
    }

    public void dismissLoading() {
        // Only a popup that is showing is dismissed, so repeated calls do nothing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }
}
