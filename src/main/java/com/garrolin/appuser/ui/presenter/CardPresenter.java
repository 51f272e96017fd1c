/*
 * Fetches the card list and submits a chosen card through the model, forwarding each outcome to
 * the view; every request is tied to the view lifecycle by bindToLifecycle, so its callbacks stop
 * once the view is gone.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.CardModel;

import com.garrolin.appuser.ui.contract.CardContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 类描述  卡片
 *
 * Presenter
 */
public class CardPresenter extends BasePresenter<CardContract.IView, CardContract.IModel> {

    public CardPresenter(CardContract.IView view, CardContract.IModel model) {
        super(view, model);
    }

    public CardPresenter(CardContract.IView view) {
        // Without an injected model, a new CardModel backs the presenter.
        this(view, new CardModel());
    }

    /**
     * request
     */
    public void loadCards() {
        getModel().getCards().compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null data payload becomes an empty list, so the view always receives a
                    // list rather than null.
                    if (result.getData() != null) {
                        getView().onListResult(result.getData());
                    } else {
                        getView().onListResult(new ArrayList<>());
                    }
                }, this::onCardsError);
    }
    private void onCardsError(Throwable error) throws Throwable {
        getView().onListError(error);
    }

    /**
     * 设置卡片
     */
    public void selectCard(int cardNo) {
        // Success carries no data to the view; only the outcome is reported.
        getModel().setCard(cardNo).compose(bindToLifecycle())
                .subscribe(result -> getView().onUpdateSucc(), this::onCardUpdateError);
    }
    private void onCardUpdateError(Throwable error) throws Throwable {
        getView().onUpdateFailed(error);
    }

}
