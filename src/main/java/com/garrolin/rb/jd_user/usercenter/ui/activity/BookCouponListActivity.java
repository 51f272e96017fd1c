/*
 * Lists the user's coupons a page at a time, with pull-to-refresh and load-more. afterViews sets
 * up the header color, the listeners and the adapter, then requests the account.
 * GetAccountByUserReturn stores the account and requests page pageNo. CouponFindListReturn
 * replaces the list on page 1 and appends on later pages, switches between the list and the empty
 * view, and stops both spinners. Refresh and load-more need the account id, so before the account
 * arrives they only stop the spinner.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.adapter.CouponFindListAdapter;
import com.garrolin.rb.jd_user.usercenter.iview.BookCouponListIView;
import com.garrolin.rb.jd_user.usercenter.presenter.BookCouponListPresenter;
import com.garrolin.rb.jd_user.usercenter.service.bean.CouponFindListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;

import java.util.ArrayList;
import java.util.List;

/*
*
*
* 我的优惠券及各类情况
*
* */
@Route(path = "/user/bookcouponlist")
public class BookCouponListActivity extends BaseMvpActivity<BookCouponListPresenter>
        implements BookCouponListIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.aBookCouponListMaterialHeader)
    MaterialHeader aBookCouponListMaterialHeader;
    @BindView(R2.id.aBookCouponListRefresh)
    SmartRefreshLayout aBookCouponListRefresh;
    @BindView(R2.id.aBookCouponList_Layout_CouponList)
    RelativeLayout aBookCouponList_Layout_CouponList;
    @BindView(R2.id.aBookCouponList_Layout_NoHave)
    RelativeLayout aBookCouponList_Layout_NoHave;

    @BindView(R2.id.aBookCouponList_Recycler)
    RecyclerView aBookCouponList_Recycler;

    /**
     * The adapter is given this same list instance, so changes appear only after
     * notifyDataSetChanged.
     */
    List<CouponFindListBean.DataBean.ListBean> listAll;  //列表数据
    CouponFindListAdapter adapter;
    //分页
    int pageNo;
    /**
     * Both paging values are sent to the presenter as strings; initData sets pageSize to 10.
     */
    int pageSize;

    /**
     * Null until GetAccountByUserReturn. Refresh and load-more check it before building a request.
     */
    GetAccountByUserBean getAccountByUserBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_coupon_list;
    }

    @Override
    public void afterViews() {
        mPresenter = new BookCouponListPresenter(this);
        mPresenter.mView = this;
        int colc = Color.parseColor("#EB6EA5");
        //改变MaterialHeader的颜色
        aBookCouponListMaterialHeader.setColorSchemeColors(colc);

        aBookCouponListRefresh.setOnRefreshListener(this);
        aBookCouponListRefresh.setOnLoadMoreListener(this);

        // initData must come before initAdapter, because the adapter is built around listAll,
        // which is null until then.
        initData();
        initAdapter();

        mPresenter.GetAccountByUser();
    }

    private void initData() {
        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @OnClick({R2.id.aBookCouponList_Img_Back})
    public void aBookCouponList_Img_Back() {
        finish();
    }

    private void initAdapter() {
        // Vertical scrolling is turned off, so the RecyclerView does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aBookCouponList_Recycler.setLayoutManager(layoutManager);
        adapter = new CouponFindListAdapter(R.layout.item_bookcouponlist_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        aBookCouponList_Recycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting the page back to 1 makes CouponFindListReturn clear the list instead of
        // appending.
        pageNo = 1;
        // Refresh or load more before the account callback only stops the spinner, since
        // getAccountByUserBeans is still null.
        if (getAccountByUserBeans == null) {
            aBookCouponListRefresh.finishRefresh();
            return;
        }
        mPresenter.CouponFindList(String.valueOf(pageNo),String.valueOf(pageSize),String.valueOf(getAccountByUserBeans.getData().getAccountInfo().getAccountId()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (getAccountByUserBeans == null) {
            aBookCouponListRefresh.finishLoadMore();
            return;
        }
        // The page number goes up before the request. Example: after page 1, a pull for more asks
        // for page 2, and rows 11–20 are appended.
        pageNo++;

        mPresenter.CouponFindList(String.valueOf(pageNo),String.valueOf(pageSize),String.valueOf(getAccountByUserBeans.getData().getAccountInfo().getAccountId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iBookCouponList_Layout_All) {

        }

    }

    //优惠券
    @Override
    public void CouponFindListReturn(CouponFindListBean bean) {
        // Example: page 1 returns 10 coupons, so the list has 10; page 2 adds 4 more, so the list
        // has 14.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(bean.getData().getList());

        // The empty view appears only when the whole list is empty; an empty later page keeps the
        // rows already shown.
        if (listAll.size() == 0) {
            aBookCouponList_Layout_NoHave.setVisibility(View.VISIBLE);
            aBookCouponList_Layout_CouponList.setVisibility(View.GONE);
        } else {
            aBookCouponList_Layout_NoHave.setVisibility(View.GONE);
            aBookCouponList_Layout_CouponList.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        // Both spinners are stopped, whichever one started the request.
        aBookCouponListRefresh.finishRefresh();
        aBookCouponListRefresh.finishLoadMore();
    }


    @Override
    public void CouponFindListOnerrowReturn() {
        // On failure the list and pageNo stay as they were; only the spinners stop.
        aBookCouponListRefresh.finishRefresh();
        aBookCouponListRefresh.finishLoadMore();
    }


    //账户
    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean getAccountByUserBeans) {
        this.getAccountByUserBeans=getAccountByUserBeans;
        // The first coupon request starts here, using pageNo 1 from initData.
        mPresenter.CouponFindList(String.valueOf(pageNo),String.valueOf(pageSize),String.valueOf(this.getAccountByUserBeans.getData().getAccountInfo().getAccountId()));
    }

    /**
     * If the account request fails, getAccountByUserBeans stays null and later refresh or
     * load-more gestures only stop their spinners.
     */
    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

}
