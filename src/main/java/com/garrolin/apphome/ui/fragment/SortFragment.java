/*
 * A fragment for the sort screen that its base presenter fragment builds from home_fragment_sort.
 * It implements the contract view but adds no view setup of its own.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.apphome.ui.presenter.SortPresenter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.contract.SortContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;

/**
 * Registers this fragment under the path so other modules can obtain it through ARouter without
 * referring to the class directly.
 */
@Route(path = "/home/fragment/sort")
public class SortFragment extends BasePresenterFragment<SortPresenter> implements SortContract.IView {


    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_sort;
    }

    @Override
    protected void initViews() {

    }
}
