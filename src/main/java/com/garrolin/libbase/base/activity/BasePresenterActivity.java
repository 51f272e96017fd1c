/*
 * Adds a presenter and a loading popup to the Rx screen base. The presenter is built during
 * initInjection, after the bindings and lifecycle subject exist, and follows the screen's onStart,
 * onStop and onDestroy. showLoading and dismissLoading share one LoadingDialog field.
 */
package com.garrolin.libbase.base.activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libbase.component.LoadingDialog;
import com.garrolin.libbase.util.ReflectUtils;

/**
 * 每个带有presenter的activity基类, as BasePresenterFragment: the presenter is made from the first
 * type argument with this activity as its view.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseRxActivity {
    private P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initInjection() {
        super.initInjection();
        // The activity itself is passed as the presenter's view, so it must implement IBaseView.
        // Otherwise start-up fails with an IllegalStateException.
        if (this instanceof IBaseView) {
            presenter = ((P) ReflectUtils.createGenericInstance(getClass(), 0, this));
            // super.initInjection ran first, so the lifecycle subject and bound views already
            // exist when the presenter starts.
            presenter.onCreate();
        } else {
            throw new IllegalStateException("没有实现IView接口！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public final P getPresenter() {
        return this.presenter;
    }

    public void showLoading() {
        // A dialog already on screen is kept. A dismissed one is replaced, because
        // isDestroyOnDismiss destroys the popup after dismissal.
        if (loadingDialog == null || !loadingDialog.isShow()) {
            loadingDialog = new LoadingDialog(this);
        }
        new XPopup.Builder(this)
                .popupType(PopupType.Center)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(loadingDialog).show();
    }

    public void dismissLoading() {
        // Dismisses only a dialog that is showing; calling it when none is shown does nothing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The page a paged list screen asks for next; list screens start at 1 and step it themselves.
     */
    protected int page = 1;
}
