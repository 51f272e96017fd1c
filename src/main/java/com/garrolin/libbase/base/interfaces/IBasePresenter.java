/*
 * Presenter contract exposing its typed view and model plus lifecycle callbacks.
 */
package com.garrolin.libbase.base.interfaces;

/**
 * presenter公共接口
 */
public interface IBasePresenter<IV extends IBaseView, IM extends IBaseModel> extends IPresenterLifecycle {

    IV getView();

    IM getModel();
}
