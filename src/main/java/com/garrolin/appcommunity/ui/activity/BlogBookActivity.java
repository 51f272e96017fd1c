/*
 * Lets the user pick one book from a paged list that shows either their shelf (presenter
 * loadShell) or keyword search results (presenter search). The fields page, isSearching and
 * searchKey are shared by the text watcher, the keyboard search action, load-more, pull-to-refresh
 * and the close button, and each of these resets or advances them before asking the presenter for
 * data. The presenter answers through onResult or onError, which fill or extend the adapter and
 * undo a page step that brought nothing. Tapping a row posts the chosen book on EventBus2 and
 * closes the screen.
 */
package com.garrolin.appcommunity.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.BlogBookHeader;
import com.garrolin.appcommunity.ui.adapter.BlogBookAdapter;
import com.garrolin.appcommunity.ui.contract.BlogBookContract;
import com.garrolin.appcommunity.ui.presenter.BlogBookPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;

import app.codes.CodedValue;
import bus.EventBus2;

import java.util.ArrayList;

@Route(path = "/community/blog/book")
public class BlogBookActivity extends BasePresenterActivity<BlogBookPresenter> implements BlogBookContract.IView {
    /**
     * 当前页码，从1开始
     */
    private int page = 1;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.tv_shell)
    TextView tvShell;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;

    private BlogBookAdapter adapter;
    private BlogBookHeader header;

    /**
     * isSearching and searchKey together decide whether loadMore continues a search or the shelf
     * listing; every reset path clears both and sets page back to 1.
     */
    private boolean isSearching;
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_book;
    }

    @Override
    protected void initViews() {
        // The header is added once here; onResult later removes it for search results and adds it
        // back for shelf results.
        header = new BlogBookHeader(this);
        adapter = new BlogBookAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.addHeaderView(header);
        if (nightMode) {
            ivSearch.setImageResource(R.drawable.icon_tag_search_night);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first shelf page is requested here, using the initial page value of 1.
        getPresenter().loadShell(page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(this::onItemClick);
        etSearch.setOnEditorActionListener(this::onSearchAction);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new request. Non-empty text restarts the search at page 1
                // with the trimmed text. Cleared text reloads page 1 of the shelf. Text made only
                // of spaces passes this check but gives an empty searchKey, so a later loadMore
                // goes to loadShell.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    searchKey = etSearch.getEditableText().toString().trim();
                    page = 1;
                    searchBooks(page, searchKey);
                    isSearching = true;
                } else {
                    ivClose.setVisibility(View.GONE);
                    searchKey = "";
                    page = 1;
                    getPresenter().loadShell(page);
                    isSearching = false;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    private void searchBooks(int page, String searchKey) {
        // The flag is set here as well as by the callers, so every search path leaves isSearching
        // true.
        this.isSearching = true;
        getPresenter().search(page, searchKey);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame novelFrame = this.adapter.getItem(position);
        // The chosen row is sent as a CodedValue with code 8 holding a TagItem built from the book
        // id as a string, the book name and "1"; the screen then closes.
        EventBus2.post(new CodedValue<>(8, new TagItem(String.valueOf(novelFrame.getBookId()), novelFrame.getBookName(), "1")));
        finish();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Empty trimmed text is ignored. The method
        // returns false in every case, so the editor's default handling of the action still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) {
                return false;
            }
            searchKey = etSearch.getEditableText().toString().trim();
            page = 1;
            searchBooks(page, searchKey);
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    private void loadMore() {
        // page is advanced before the request. onError, or an empty later page in onResult, steps
        // it back. For example, if page 2 fails, page returns to 1 and the next load-more asks for
        // page 2 again.
        page += 1;
        if (isSearching && !TextUtils.isEmpty(searchKey)) {
            getPresenter().search(page, searchKey);
        } else {
            getPresenter().loadShell(page);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // setText notifies the TextWatcher, whose empty branch also resets state and requests
        // shelf page 1 before the lines below run.
        etSearch.setText("");
        searchKey = "";
        page = 1;
        getPresenter().loadShell(page);
        isSearching = false;
    }

    @OnClick({R2.id.tv_cancel, R2.id.iv_close})
    public void onClick(View view) {
        // Ids are compared against R.id here, while the annotation names them through R2.id.
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_close) {
            etSearch.setText("");
            searchKey = "";
            page = 1;
            getPresenter().loadShell(page);
            isSearching = false;
        }
    }

    @Override
    public void onError() {
        // The refresh spinner is stopped whether the failed request was a refresh or a load-more.
        mFreshView.finishRefresh();
        // On page 1 only the refresh stops; a later page is stepped back and its load-more fails.
        if (page != 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onResult(ArrayList<NovelFrame> data, boolean isSearch, String searchKey) {
        mFreshView.finishRefresh();
        stateView.hide();
        // The header count check keeps the header from being removed or added twice when results
        // of the same kind arrive in a row.
        if (isSearch && adapter.getHeaderLayoutCount() > 0) {
            adapter.removeHeaderView(header);
        }
        if (!isSearch && adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(header);
        }
        // The adapter receives the key that was used for this result, which is empty for shelf
        // results that came from a reset.
        adapter.setKeyword(searchKey);
        mFreshView.finishRefresh();
        // Page 1 replaces the whole list, and later pages append to it. A page with fewer than 15
        // rows is treated as the last one: for example, 9 rows call loadMoreEnd, while 15 rows
        // call loadMoreComplete, so one more page may be requested.
        if (page == 1) {
            if (data.isEmpty()) {
                adapter.setList(new ArrayList<>());
                // With true, the end-of-list footer is hidden, and the state view shows a message
                // that differs for search and for shelf.
                adapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showMessage(isSearch ? "未搜到相关内容，换个词试试吧" : "书架竟然是空空的~");
            } else {
                adapter.setList(data);
                if (data.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page means the previous page was the last one, so page is stepped
                // back to match the data already shown.
                page -= 1;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(data);
                if (data.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }
}
