/*
 * Provides the monthly-ticket page of the give dialog. afterViews creates a
 * MonthlyTicketChildPresenter with the fragment's context, sets this fragment as its view, creates
 * a token service and then calls initData, in that order. These fields are assigned there, not in
 * the constructor, so they stay null until the view is built.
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

/**
 * Same shape as BladeFragment but bound to MonthlyTicketChildPresenter and the monthly ticket
 * layout; the GiveNewDialog arrives through setGiveDialog.
 */
public class MonthlyTicketFragment extends BaseMvpFragment<MonthlyTicketChildPresenter> implements MonthlyTicketChildIView{
    YbTokenService ybTokenService;
    GiveNewDialog giveDialog;

    @Override
    protected int getLayoutId(){
        return R.layout.pop_give_monthlyticket_layout;
    }

    public static MonthlyTicketFragment getInstance(){
        Log.e("BladeFragment","..............");
        return new MonthlyTicketFragment();
    }

    public void setGiveDialog(GiveNewDialog giveDialog){
        this.giveDialog=giveDialog;
    }

    @Override
    protected void afterViews() {
        // Assigning mView right after construction lets the presenter call back into this fragment
        // from its first use onward.
        mPresenter = new MonthlyTicketChildPresenter(getContext());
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
        // Returning true asks the base fragment to subscribe this page to the event bus, whose
        // events then arrive in receiveEvent.
        return true;
    }

}
