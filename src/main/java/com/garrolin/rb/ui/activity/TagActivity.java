/*
 * Shows a paged list of books for one classification and lets the user open a book's detail page.
 * afterViews creates the presenter, sets up the list, and requests page 1 with firstClassify.
 * Pull-to-refresh goes back to page 1, and load-more advances pageNo. Results come back through
 * GetBookListByParamsReturn, which replaces listBook on page 1 and appends to it otherwise, then
 * shows or hides the empty view. firstClassify and firstClassifyName come from the intent extras
 * and must be set before afterViews, because the title and the first request use them.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificationTwoAdapter;
import com.garrolin.rb.iview.TagIView;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;
import com.garrolin.rb.presenter.TagPresenter;
import com.garrolin.rb.service.bean.BookListByParamsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens open this activity through the router with this path, passing the classification
 * extras.
 */
@Route(path = "/home/tag")
public class TagActivity extends BaseMvpActivity<TagPresenter> implements TagIView,
    OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.aTag_Txt_Txt1)
  TextView aTag_Txt_Txt1;
  @BindView(R.id.aTag_Refresh)  SmartRefreshLayout aTag_Refresh;
  @BindView(R.id.aTag_Recycle_Book) RecyclerView aTag_Recycle_Book;

  @BindView(R.id.noHaveDate_Layout) RelativeLayout noHaveDate_Layout;
  @BindView(R.id.aTag_ScrllView)
  MyScrollView aTag_ScrllView;

  ClassificationTwoAdapter classificationTwoAdapter;
  List<BookListByParamsBean.DataBean.BookListBean> listBook;
  /**
   * Starts at 0 until initData sets it to 1, so no request may be sent before initData.
   */
  int pageNo;
  int pageSize;
  String firstClassify;
  String firstClassifyName;

  @Override public int getLayoutId() {
    return R.layout.activity_tag;
  }

  /**
   * initData must run before initAdapter, because the adapter is built on listBook, and before the
   * request, which sends pageNo 1 and pageSize 10.
   */
  @Override public void afterViews() {
    mPresenter = new TagPresenter(this);
    ((TagPresenter) mPresenter).mView = this;
    aTag_Refresh.setOnRefreshListener(this);
    aTag_Refresh.setOnLoadMoreListener(this);
    aTag_Txt_Txt1.setText(firstClassifyName);
    initData();
    initAdapter();
    // Only the page, the size and the classification change on this screen; the other arguments
    // stay null or empty.
    mPresenter.GetBookListByParams(null, "","","","",String.valueOf(pageNo),String.valueOf(pageSize),firstClassify);
  }

  private void initData() {
    listBook = new ArrayList<>();
    pageNo = 1;
    pageSize = 10;
  }

  private void initAdapter() {
    classificationTwoAdapter = new ClassificationTwoAdapter(R.layout.item_classificationtwo_layout, listBook, this);

    classificationTwoAdapter.setOnItemChildClickListener(this);
    // This layout manager reports that the list cannot scroll vertically, so the RecyclerView does
    // not scroll its items itself.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    aTag_Recycle_Book.setLayoutManager(layoutManager);
    aTag_Recycle_Book.setAdapter(classificationTwoAdapter);
  }

  @OnClick({R.id.aTag_Img_Back})
  public void aTag_Img_Back() {
    finish();
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // Resetting pageNo to 1 makes GetBookListByParamsReturn clear the list before adding the new
    // results.
    pageNo = 1;
    pageSize = 10;
    mPresenter.GetBookListByParams(null, "","","","",String.valueOf(pageNo),String.valueOf(pageSize),firstClassify);
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    // pageNo is advanced before the request and rolled back on error, so a failed load retries
    // that page next time.
    pageNo++;
    mPresenter.GetBookListByParams(null, "","","","",String.valueOf(pageNo),String.valueOf(pageSize),firstClassify);

  }

  /**
   * position is used directly as an index into listBook, which assumes the adapter shows
   * listBook's items in the same order.
   */
  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.iClassificationTwo_Layout_All:
        ARouter.getInstance().build("/home/bookdetail")
            .withString("source_page","标签页")
            .withString("bookIds",String.valueOf(listBook.get(position).getBookId()))
            .navigation();
        break;
    }
  }

  @Override public void GetBookListByParamsReturn(BookListByParamsBean bean) {
    // Page 1 replaces the list and later pages append to it; for example, after two loads of 10
    // the list holds 20, and a refresh brings it back to 10.
    if (pageNo==1){
      listBook.clear();
    }
    listBook.addAll(bean.getData().getBookList());
    // The empty view depends on the whole accumulated list, so an empty later page keeps the
    // earlier items visible.
    if (listBook.size()==0){
      noHaveDate_Layout.setVisibility(View.VISIBLE);
    }else {
      noHaveDate_Layout.setVisibility(View.GONE);
    }
    classificationTwoAdapter.notifyDataSetChanged();
    // This callback serves both refresh and load-more, so both indicators are stopped.
    aTag_Refresh.finishRefresh();
    aTag_Refresh.finishLoadMore();

  }

  /**
   * On error the indicators stop and a load-more page is rolled back; list and empty view keep
   * their previous state.
   */
  @Override public void GetBookListByParamsOnerrowReturn() {
    // A failed load-more of page 3 sets pageNo back to 2, so the next load-more asks for page 3
    // again; page 1 is never decremented.
    if (pageNo > 1) {
      pageNo--;
    }
    aTag_Refresh.finishRefresh();
    aTag_Refresh.finishLoadMore();
  }
}
