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
 * Fragment page with the recommend-ticket layout that reuses the same BladeChildPresenter and
 * BladeChildIView as the blade page. It sets itself as the presenter's view, creates a token
 * service and registers for bus events it does not act on.
 */
public class GiveNew_RecommendTicketFragment extends BaseMvpFragment<BladeChildPresenter> implements BladeChildIView {

    /**
     * Every call builds a new fragment, after an error-level log under the tag "BladeFragment".
     */
    public static GiveNew_RecommendTicketFragment getInstance() {
        Log.e("BladeFragment","..............");
        return new GiveNew_RecommendTicketFragment();
    }

    YbTokenService ybTokenService ;
    GiveNewDialog giveDialog;
    public void setGiveDialog(GiveNewDialog dialog){
        this.giveDialog = dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_givenew_recommendticket_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void afterViews() {
        // Depends on getContext(), which is null until the fragment is attached.
        mPresenter = new BladeChildPresenter(getContext());
        mPresenter.mView = this;

        ybTokenService = new YbTokenService();
        // initData has an empty body, so this call currently changes nothing.
        initData();
    }





    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {

        }
    }

    private void initData() {

    }

}
