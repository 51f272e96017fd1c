/*
 * Provides a page that inflates the give-reward layout and, once the base fragment calls
 * afterViews, builds its presenter, points the presenter's view back at itself and creates a token
 * service before running initData. Until afterViews runs, mPresenter and ybTokenService are null,
 * so nothing may use them earlier.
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
 * Child page of GiveNewDialog; the dialog is handed in through setGiveDialog after getInstance, since
 * the factory takes no arguments.
 */
public class BladeFragment extends BaseMvpFragment<BladeChildPresenter> implements BladeChildIView {
    YbTokenService ybTokenService;
    GiveNewDialog giveDialog;

    @Override
    protected int getLayoutId(){
        return R.layout.pop_give_reward_layout;
    }

    public static BladeFragment getInstance(){
        Log.e("BladeFragment","..............");
        return new BladeFragment();
    }

    public void setGiveDialog(GiveNewDialog giveDialog){
        this.giveDialog=giveDialog;
    }

    @Override
    protected void afterViews() {
        // The presenter needs a context, and getContext returns one only after the fragment is
        // attached, so construction waits for afterViews.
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
