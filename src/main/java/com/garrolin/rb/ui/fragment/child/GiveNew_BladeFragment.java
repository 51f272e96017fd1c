/*
 * Fragment page that inflates its own layout, pairs a BladeChildPresenter with itself as the view,
 * creates a token service and registers for bus events, which it currently ignores.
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

public class GiveNew_BladeFragment extends BaseMvpFragment<BladeChildPresenter> implements BladeChildIView {

    /**
     * Returns a fresh instance on each call, logging at error level first.
     */
    public static GiveNew_BladeFragment getInstance() {
        Log.e("BladeFragment","..............");
        return new GiveNew_BladeFragment();
    }

    YbTokenService ybTokenService ;
    GiveNewDialog giveDialog;
    public void setGiveDialog(GiveNewDialog dialog){
        this.giveDialog = dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_givenew_blade_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void afterViews() {
        // Needs getContext(), which is null before the fragment is attached, so this line cannot
        // move into the constructor or getInstance.
        mPresenter = new BladeChildPresenter(getContext());
        mPresenter.mView = this;

        ybTokenService = new YbTokenService();
        initData();
    }





    @Override
    protected void receiveEvent(Event event) {
        // No cases, so every event code passes through unhandled.
        switch (event.getCode()) {

        }
    }

    private void initData() {

    }

}
