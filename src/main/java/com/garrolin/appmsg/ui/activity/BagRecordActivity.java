/*
 * Fills the PagedListActivity hooks for bag records: loadPage passes a page number to
 * BagRecordPresenter, and onPageList hands each reply to showPage.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.BagRecord;
import com.garrolin.appmsg.ui.adapter.BagRecordAdapter;
import com.garrolin.appmsg.ui.contract.BagRecordContract;
import com.garrolin.appmsg.ui.presenter.BagRecordPresenter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * The bags the user opened, twenty a page.
 */
@Route(path = "/msg/bag_record")
public class BagRecordActivity extends PagedListActivity<BagRecordPresenter, BagRecord> implements BagRecordContract.IView {
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bag_record;
    }

    @Override
    protected BaseAdapter<BagRecord, ?> createAdapter() {
        return new BagRecordAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        getPresenter().loadBagRecord(page);
    }

    @Override
    public void onPageList(ArrayList<BagRecord> list) {
        // 20 is this screen's page size and is passed with every reply, so a change to the page
        // size has to be made here too.
        showPage(list, 20);
    }
}
