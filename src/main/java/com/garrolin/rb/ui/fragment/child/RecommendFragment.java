/*
 * Provides the recommend-ticket page of the give dialog, with the same afterViews setup as the
 * other child pages: presenter, view link, token service, then initData.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;

import com.garrolin.rb.R;
import com.garrolin.rb.iview.BladeChildIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.BladeChildPresenter;
import com.garrolin.rb.ui.pop.GiveNewDialog;

/**
 * Reuses BladeChildPresenter and BladeChildIView, so this page shares the blade page's presenter
 * contract and differs from it only in its layout.
 */
public class RecommendFragment extends BaseMvpFragment<BladeChildPresenter> implements BladeChildIView {
    YbTokenService ybTokenService;
    GiveNewDialog giveDialog;

    @Override
    protected int getLayoutId(){
        return R.layout.pop_give_recommendticket_layout;
    }

    public static RecommendFragment getInstance(){
        Log.e("BladeFragment","..............");
        return new RecommendFragment();
    }

    public void setGiveDialog(GiveNewDialog giveDialog){
        // getInstance leaves giveDialog null, so the owner must call this before the page needs
        // its dialog.
        this.giveDialog=giveDialog;
    }

    @Override
    protected void afterViews() {
        mPresenter = new BladeChildPresenter(getContext());
        mPresenter.mView=this;
        ybTokenService = new YbTokenService();
        initData();

    }

    @Override
    protected void receiveEvent(Event event) {
        int code = event.getCode();
    }

    private void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
