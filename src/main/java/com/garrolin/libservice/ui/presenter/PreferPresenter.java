/*
 * Loads and saves reading preferences for the view. loadPrefer and loadSortParams fetch data for
 * display. submitPrefer, submitSexPrefer and submitNovelPrefer each save one setting and answer
 * with the same onPrefer callback. Errors are handled per call: three calls drop them,
 * loadSortParams reports them through onParamError, and submitNovelPrefer shows the message text.
 */
package com.garrolin.libservice.ui.presenter;

import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.ui.contract.PreferContract;

import app.account.data.PreferModel;

public class PreferPresenter extends RxPresenter<PreferContract.IView, PreferContract.IModel> {

    public PreferPresenter(PreferContract.IView view) {
        this(view, new PreferModel());
    }

    public PreferPresenter(PreferContract.IView view, PreferContract.IModel model) {
        super(view, model);
    }

    public void loadPrefer() {
        getModel().getPrefer()
                .compose(bindToLifecycle())
                .subscribe(prefer -> {
                    // Both lists from one response go to the view in a single call.
                    getView().onPrefers(prefer.getList(), prefer.getGirlList());
                }, PreferPresenter::onLoadPreferError);
    }

    private static void onLoadPreferError(Throwable throwable) throws Throwable {
        // 静默错误
    }

    /**
     * type is echoed back with the params, so the view can tell which request a response answers
     * when several are in flight.
     */
    public void loadSortParams(final String type) {
        getModel().getSortParam(type).compose(bindToLifecycle())
                .subscribe(sortParamResult -> {
                   // A null result or a null classify list produces no callback, neither onParams
                   // nor onParamError.
                   if (sortParamResult != null && sortParamResult.getClassifyList() != null){
                     getView().onParams(sortParamResult.getClassifyList(),type);
                   }
                },this::onSortParamError);

    }
    private void onSortParamError(Throwable throwable) throws Throwable {
       getView().onParamError(throwable);
    }

    public void submitPrefer(String prefer,String sex){
        // Both arguments go to the model as given, and a failure is dropped, so the view hears
        // only about success.
        getModel().setPrefer(prefer,sex).compose(bindToLifecycle())
                .subscribe(nullResult -> {
                  getView().onPrefer();
                },PreferPresenter::onSubmitPrefError);
    }
    private static void onSubmitPrefError(Throwable throwable) throws Throwable {
        // 静默错误
    }

    public void submitSexPrefer(String sex){
        getModel().setSexPrefer(sex).compose(bindToLifecycle())
                .subscribe(nullResult -> {
                  getView().onPrefer();
                },PreferPresenter::onSubmitSexPreferError);
    }
    private static void onSubmitSexPreferError(Throwable throwable) throws Throwable {
        // 静默错误
    }

    public void submitNovelPrefer(String code,boolean isBoy){
        // isBoy is passed as a boolean, unlike submitPrefer, which takes sex as a string.
        getModel().setNovelPrefer(code,isBoy).compose(bindToLifecycle())
                .subscribe(nullResult -> {
                 getView().onPrefer();
                },this::onSubmitPreferError);
    }
    private void onSubmitPreferError(Throwable throwable) throws Throwable {
        // Shows the exception's message text to the user as it is.
        getView().showMessage(throwable.getMessage());
    }
}
