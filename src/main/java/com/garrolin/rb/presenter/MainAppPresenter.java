/*
 * Presenter for a MainView that stores the activity passed to its constructor and declares no
 * requests, fragment switching or view callbacks of its own.
 */
package com.garrolin.rb.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrolin.rb.iview.MainView;
import com.garrolin.rb.jd_core.presenter.BasePresenter;

public class MainAppPresenter extends BasePresenter<MainView> {

    private Fragment mLastFragment;
    private final AppCompatActivity mcontext;

    public MainAppPresenter(AppCompatActivity context) {
        mcontext = context;
    }





}
