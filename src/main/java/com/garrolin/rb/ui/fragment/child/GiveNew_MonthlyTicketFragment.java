/*
 * Fragment page that inflates the monthly-ticket layout, wires a MonthlyTicketChildPresenter to
 * itself as the view, creates a token service and subscribes to bus events without acting on any
 * of them.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;

import com.garrolin.rb.R;
import com.garrolin.rb.iview.MonthlyTicketChildIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.MonthlyTicketChildPresenter;
import com.garrolin.rb.ui.pop.GiveNewDialog;

public class GiveNew_MonthlyTicketFragment extends BaseMvpFragment<MonthlyTicketChildPresenter> implements MonthlyTicketChildIView {

    /**
     * Creates a new instance on each call and logs at error level under the tag "BladeFragment".
     */
    public static GiveNew_MonthlyTicketFragment getInstance() {
        Log.e("BladeFragment","..............");
        return new GiveNew_MonthlyTicketFragment();
    }

    YbTokenService ybTokenService ;
    /**
     * Null until setGiveDialog is called.
     */
    GiveNewDialog giveDialog;
    public void setGiveDialog(GiveNewDialog dialog){
        this.giveDialog = dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_givenew_monthlyticket_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void afterViews() {
        // Uses getContext(), which returns null before the fragment is attached.
        mPresenter = new MonthlyTicketChildPresenter(getContext());
        mPresenter.mView = this;

        ybTokenService = new YbTokenService();
        initData();
    }





    @Override
    protected void receiveEvent(Event event) {
        // Empty switch, so no event code triggers anything.
        switch (event.getCode()) {

        }
    }

    private void initData() {

    }

}
