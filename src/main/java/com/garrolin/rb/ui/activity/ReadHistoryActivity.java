/*
 * Shows the user's paged reading history and lets them open, shelve, read or delete entries.
 * afterViews builds the presenter, list and adapter, then asks for page 1. Refresh and load-more
 * request pages through the presenter, and its callbacks merge the results into listAll, which the
 * adapter displays directly. Item taps and the delete popup store the tapped index in
 * clickPosition, and the matching success callbacks later apply their change at that same index.
 * No other request may move clickPosition while a shelve or delete is pending.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ReadHistoryAdapter;
import com.garrolin.rb.iview.BookHistoryIView;
import com.garrolin.rb.jd_core.Rxbus.FragmentEvent;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.RxBus;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.BookHistoryPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.ui.pop.BookHistoryDelete_Pop;
import com.garrolin.rb.ui.pop.BuyChapter4Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Describe:阅读记录界面
 **/

@Route(path = "/home/readhistroy")
public class ReadHistoryActivity extends BaseMvpActivity<BookHistoryPresenter> implements BookHistoryIView,
        OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.aReadHistoryRefresh)
    SmartRefreshLayout aReadHistoryRefresh;
    @BindView(R.id.aReadHistoryMaterialHeader)
    MaterialHeader aReadHistoryMaterialHeader;

    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;

    @BindView(R.id.aReadHistory_Recycler)
    RecyclerView aReadHistory_Recycler;

    ReadHistoryAdapter adapter;

    /**
     * Same list instance the adapter renders, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    List<ReadHistoryBean.DataBean.ReadRecordListBean> listAll;
    List<TbBookShelf> listNoShelf;
    BookHistoryDelete_Pop bookHistoryDelete_pop;
    /**
     * Index of the entry a pending shelve or delete applies to. Set on tap and read back in the
     * success callbacks.
     */
    int clickPosition;
    /**
     * Entry last sent to the shelf. Only the add-to-shelf tap sets it, so addCachBook needs that
     * tap to have happened first.
     */
    ReadHistoryBean.DataBean.ReadRecordListBean clickBook;

    /**
     * 1-based page sent to the presenter. Reset to 1 on refresh and stepped by load-more.
     */
    int pageNo;
    int pageSize;

    private List<TbBookShelf> listBookShelf;
    /**
     * Result of the last shelf scan in transformationData, kept as a field rather than a local.
     */
    boolean isHaves = false;
    BuyChapter4Dialog buyChapter4Dialog;

    @Override
    public void afterViews() {
        // The presenter is created here and handed this view before any request, since every
        // callback goes back through mView.
        mPresenter = new BookHistoryPresenter(this);
        mPresenter.mView = this;
        int colorRed = Color.parseColor("#EB6EA5");
        aReadHistoryMaterialHeader.setColorSchemeColors(colorRed);
        aReadHistoryRefresh.setOnRefreshListener(this);
        aReadHistoryRefresh.setOnLoadMoreListener(this);

        // initData must run before initAdapter, because the adapter is given listAll and a null
        // list would be passed otherwise.
        initData();
        initAdapter();
        mPresenter.GetUserReadRecordList(String.valueOf(pageNo), String.valueOf(pageSize));
    }


    @OnClick(R.id.aReadHistory_Img_Back)
    public void aReadHistory_Img_Back() {
        finish();
    }

    @OnClick(R.id.noHaveDate_Layout_Go)
    public void noHaveDate_Layout_Go() {
        // Closes this screen and posts a FragmentEvent with value 2 on the RxBus for whichever
        // subscriber listens for it.
        finish();
        RxBus.getInstance().send(new FragmentEvent(2));
    }

    private void initData() {
        listAll = new ArrayList<>();
        listNoShelf = new ArrayList<>();
        listBookShelf = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter receives this activity as two extra arguments besides listAll.
        adapter =
                new ReadHistoryAdapter(R.layout.item_bookhistory_layout, listAll, this, this);
        adapter.setOnItemChildClickListener(this);
        aReadHistory_Recycler.setLayoutManager(layoutManager);
        aReadHistory_Recycler.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Two child views are handled: the whole row opens the book detail route with the book id
        // as a string, and the read button either shelves the book or opens it, depending on its
        // rack flag.
        if (view.getId() == R.id.iBookHistory_Layout_All) {
            ARouter.getInstance().build("/home/bookdetail").withString("source_page", "阅读记录页").withString("bookIds", String.valueOf(listAll.get(position).getBookId())).navigation();
        } else if (view.getId() == R.id.iBookHistory_Layout_Read) {
            // Only the exact string "0" counts as not shelved. Any other value, such as "1" after
            // a successful add, takes the read path.
            if (listAll.get(position).getIsRack().equals("0")) {
                clickBook = listAll.get(position);
                clickPosition = position;
                // Sends an analytics event with the page label, the book id and the action label
                // before the shelve request goes out.
                Map<String, Object> eventvalue = new HashMap<String, Object>();
                eventvalue.put("name", "阅读记录页");
                eventvalue.put("title", String.valueOf(listAll.get(position).getBookId()));
                eventvalue.put("content", "加入书架");
                MobclickAgent.onEventObject(this, "AddBookCaseButton", eventvalue);
                JSONArray bookIds = new JSONArray();
                bookIds.put(String.valueOf(listAll.get(position).getBookId()));
                // Sends a one-element JSON array of book ids with type "0". The result arrives in
                // AddOrDeleteBookRackReturn, which marks the entry at clickPosition.
                mPresenter.AddOrDeleteBookRack(bookIds, String.valueOf(0));
            } else {
                try {
                    BookBaseInfo bookBaseInfo = new BookBaseInfo();
                    bookBaseInfo.bookId = listAll.get(position).getBookId();
                    bookBaseInfo.title = listAll.get(position).getBookName();
                    bookBaseInfo.author = listAll.get(position).getNickName();
                    bookBaseInfo.coverImg = listAll.get(position).getImgUrl();
                    bookBaseInfo.readChapterName = listAll.get(position).getReadChapterName();
                    bookBaseInfo.copyright = listAll.get(position).getCopyright();
                    // Opens the book through UtilityBusiness. If content download fails, the
                    // listener below takes over, and any exception here is only passed to
                    // UtilityException.
                    UtilityBusiness.toRead(this, bookBaseInfo, new IDownloadContentNewListener() {
                        @Override
                        public void onDownloadLoadFail(final List<DownloadBookContentItemInfo> list) {
                            try {
                                // Dismisses a dialog left from an earlier failure so that only one
                                // purchase dialog is shown. A dismiss error is ignored, and the
                                // reference is replaced either way.
                                if (buyChapter4Dialog != null) {
                                    buyChapter4Dialog.dismiss();
                                    buyChapter4Dialog = null;
                                }
                            } catch (Exception e) {

                            }
                            // Builds the purchase dialog from the first failed item only: its id,
                            // its name and its price as a string. The list must have at least one
                            // entry.
                            buyChapter4Dialog = new BuyChapter4Dialog(
                                    ReadHistoryActivity.this, "101",
                                    bookBaseInfo.bookId, list.get(0).id,
                                    list.get(0).name, String.valueOf(list.get(0).price));
                            buyChapter4Dialog.show(getSupportFragmentManager(), "pro");
                        }
                    }, true, "阅读记录页");
                } catch (Exception e) {
                    UtilityException.catchException(e);
                }
            }

        }

    }

    //刷新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes GetUserReadRecordListReturn clear listAll before adding the
        // fresh page.
        pageNo = 1;
        mPresenter.GetUserReadRecordList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, and a failed request rolls it back.
        pageNo += 1;
        mPresenter.GetUserReadRecordList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    /**
     * Stores the row index before showing the popup. Any earlier popup is dismissed and replaced,
     * so at most one is tracked.
     */
    public void creatBookHistoryDelete_Pop(int i) {
        clickPosition = i;
        try {
            if (bookHistoryDelete_pop != null) {
                bookHistoryDelete_pop.dismiss();
                bookHistoryDelete_pop = null;
            }
        } catch (Exception e) {

        }
        bookHistoryDelete_pop =
                new BookHistoryDelete_Pop(ReadHistoryActivity.this);
        bookHistoryDelete_pop.setCancelable(true);
        bookHistoryDelete_pop.show(getSupportFragmentManager(), "pro");
    }

    public void cancleBookHistoryDelete_Pop() {
        // Needs creatBookHistoryDelete_Pop to have run first, since the popup field is null until
        // then.
        bookHistoryDelete_pop.dismiss();
    }

    public void sureBookHistoryDelete_Pop() {
        // Takes the record and book ids from the row at clickPosition and asks the presenter to
        // delete the record. The row leaves the list only when AddOrDeleteUserReadRecordReturn
        // runs.
        String mRecordId = String.valueOf(listAll.get(clickPosition).getRecordId());
        String mBookId = String.valueOf(listAll.get(clickPosition).getBookId());
        mPresenter.AddOrDeleteUserReadRecord(mRecordId, mBookId);
        bookHistoryDelete_pop.dismiss();
    }

    @Override
    public void GetUserReadRecordListReturn(ReadHistoryBean readHistoryBean) {
        // On page 1 the old rows are cleared first, so a refresh replaces the list while later
        // pages append.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(readHistoryBean.getData().getReadRecordList());
        // If the list has rows and this page added some, load-more stays on and the "no more"
        // footer is hidden. If this page was empty, for example page 3 returning 0 rows after 20
        // loaded, the footer shows and load-more turns off. An empty list shows the empty layout.
        if (listAll.size() != 0) {
            if (readHistoryBean.getData().getReadRecordList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aReadHistoryRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aReadHistoryRefresh.setEnableLoadMore(false);
            }

        } else {
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aReadHistoryRefresh.setEnableLoadMore(false);
        }

        adapter.notifyDataSetChanged();
        // Both indicators are finished on every response because the same callback serves refresh
        // and load-more.
        aReadHistoryRefresh.finishRefresh();
        aReadHistoryRefresh.finishLoadMore();
    }

    @Override
    public void GetUserReadRecordListOnerrowReturn() {
        // Page 1 is never rolled back, so a failed refresh stays at 1. A failed load that raised
        // pageNo from 2 to 3 returns it to 2.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        aReadHistoryRefresh.finishRefresh();
        aReadHistoryRefresh.finishLoadMore();
    }

    @Override
    public void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean mBean) {
        ToastUtil.ToastMsg(this, "加入成功");
        // Flips the flag at clickPosition to "1", so the next tap on that row takes the read path.
        listAll.get(clickPosition).setIsRack("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void AddOrDeleteBookRackOnerrowReturn() {

    }

    @Override
    public void AddOrDeleteUserReadRecordReturn(RbSuccessBean readHistoryDeleteBean) {
        // Removes by the index stored when the popup opened. If the list changed in between, a
        // different row would be removed.
        listAll.remove(clickPosition);
        adapter.notifyDataSetChanged();
    }

    /*
     * 转换
     * */
    private boolean transformationData(ReadHistoryBean.DataBean.ReadRecordListBean bubbyBaseInfo) {
        // Reloads the shelf from the local database on each call. A database error is only passed
        // to UtilityException, and the scan then runs over whatever the list holds.
        listBookShelf.clear();
        try {
            {
                listBookShelf.addAll(AppDatabase.getInstance().BookShelfDao().
                        getAllList());
            }
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
        // Stops at the first shelf entry with the same book id, with isHaves true. Each mismatch
        // before a match sets it to false.
        for (int i = 0; i < listBookShelf.size(); i++) {
            if (listBookShelf.get(i).bookId == bubbyBaseInfo.getBookId()) {
                isHaves = true;
                break;
            } else {
                isHaves = false;
            }
        }
        return isHaves;
    }

    public void addCachBook() {
        BookBaseInfo bookBaseInfo = new BookBaseInfo();
        // Copies clickBook into a BookBaseInfo with an empty chapter name and adds it to the local
        // shelf.
        bookBaseInfo.bookId = Integer.valueOf(clickBook.getBookId());
        bookBaseInfo.title = clickBook.getBookName();
        bookBaseInfo.author = clickBook.getNickName();
        bookBaseInfo.coverImg = clickBook.getImgUrl();
        bookBaseInfo.readChapterName = "";
        bookBaseInfo.copyright = clickBook.getCopyright();
        UtilityBusiness.addBookShelf(bookBaseInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_history;
    }
}
