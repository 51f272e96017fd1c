/*
 * Shows a list of novels that comes either from the presenter's loadShell or, once text is typed
 * into the search field, from its search, and lets the user pick one. The two sources share the
 * paging state: page, keyword and searching decide which request the next scroll, refresh or clear
 * sends. The presenter answers through onResult or onError, which fill the adapter and drive the
 * load-more footer. Picking a row posts the chosen NovelFrame on EventBus2 with code 102 and
 * closes the screen. initViews must run before initData, because initData uses the adapter and the
 * header that initViews creates.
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
import com.garrolin.appcommunity.ui.adapter.CollectionBookAdapter;
import com.garrolin.appcommunity.ui.contract.BlogBookContract;
import com.garrolin.appcommunity.ui.presenter.BlogBookPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.codes.CodedValue;
import bus.EventBus2;

import java.util.ArrayList;

/**
 * 搜索书籍
 */
@Route(path = "/community/collection/book")
public class CollectionBookActivity extends BasePresenterActivity<BlogBookPresenter> implements BlogBookContract.IView {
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

    /**
     * Created in initViews; its load-more module is the only paging trigger, and onResult and
     * onError report each page's outcome to it.
     */
    private CollectionBookAdapter adapter;

    /**
     * Shown above loadShell results and taken out of the adapter while search results are shown.
     */
    private BlogBookHeader header;

    /**
     * The trimmed text of the search field; it is set to empty whenever the list goes back to
     * loadShell results.
     */
    private String keyword;

    /**
     * True while results come from search rather than loadShell; loadMoreBooks reads it to decide
     * which source the next page comes from.
     */
    private boolean searching;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_collection_book;
    }

    /**
     * The first page is requested here, before any text exists, so the screen opens on loadShell
     * results.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadShell(page);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(this::onBookItemClick);
        etSearch.setOnEditorActionListener(this::onSearchAction);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, spaces included, starts a new search from page 1 on each
                // keystroke; an emptied field goes back to loadShell page 1.
                if(!TextUtils.isEmpty(s.toString()) && s.toString().length() > 0){
                    ivClose.setVisibility(View.VISIBLE);
                    // The keyword is trimmed, so typing "  a " searches for "a".
                    keyword = etSearch.getEditableText().toString().trim();
                    page = 1;
                    searchBooks(page, keyword);
                    searching = true;
                }else{
                    ivClose.setVisibility(View.GONE);
                    keyword = "";
                    page = 1;
                    getPresenter().loadShell(page);
                    searching = false;
                }
            }
        });
        // Scrolling to the footer calls loadMoreBooks, which picks the source from searching and
        // keyword.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreBooks);
        // A pull-down refresh always drops the search and reloads loadShell from page 1.
        mFreshView.setOnRefreshListener(this::onRefreshBooks);
    }

    /**
     * Builds the adapter and header that initData and onResult depend on; the header starts
     * attached because the first load is a loadShell request.
     */
    @Override
    protected void initViews() {
        header = new BlogBookHeader(this);
        adapter = new CollectionBookAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.addHeaderView(header);
        // In night mode only the search icon is swapped; the other views keep their layout look.
        if(nightMode) {
            ivSearch.setImageResource(R.drawable.icon_tag_search_night);
        }
    }

    /**
     * Bound to both views; cancel closes the screen, and close clears the search and returns to
     * loadShell results from page 1.
     */
    @OnClick({R2.id.tv_cancel, R2.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_close) {
            // Clearing the text also fires afterTextChanged, which runs its own empty-text branch.
            etSearch.setText("");
            keyword = "";
            page = 1;
            getPresenter().loadShell(page);
            searching = false;
        }
    }

    /**
     * Stops the refresh spinner for both kinds of request, so a failed pull-down does not keep
     * spinning.
     */
    @Override
    public void onError() {
        mFreshView.finishRefresh();
        // Only a paged request steps the page back and marks load-more as failed; a failed first
        // page leaves the list as it was.
        if (page != 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * The search flag says which request produced the list; it sets the header and the empty
     * message, and page decides between replacing and appending rows.
     */
    @Override
    public void onResult(ArrayList<NovelFrame> novelList, boolean search, String key) {
        mFreshView.finishRefresh();
        stateView.hide();
        // The header count checks keep the header from being removed twice or added twice when
        // several results of the same kind arrive in a row.
        if(search && adapter.getHeaderLayoutCount() > 0){
            adapter.removeHeaderView(header);
        }
        if(!search && adapter.getHeaderLayoutCount() == 0){
            adapter.addHeaderView(header);
        }
        mFreshView.finishRefresh();
        // Page 1 replaces the list; a full page holds 15 items, so 15 rows leave load-more open
        // and 14 end it.
        if (page == 1) {
            if (novelList.isEmpty()) {
                adapter.setList(new ArrayList<>());
                // The true argument ends paging on an empty first page; the state view then shows
                // one of two messages, chosen by whether this was a search.
                adapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showMessage(search ? "未搜到相关内容，换个词试试吧" : "书架竟然是空空的~");
            } else {
                adapter.setList(novelList);
                // For example, 15 rows on page 1 leave paging open; the next scroll asks for page
                // 2, and if that returns 7 rows they are appended and paging ends.
                if (novelList.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (novelList.isEmpty()) {
                // An empty later page steps page back, e.g. from 3 to 2, so page always names the
                // last page that returned rows.
                page -= 1;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(novelList);
                if (novelList.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    /**
     * 搜索书籍
     */
    private void searchBooks(int page, String key){
        // Sets searching so that later loadMoreBooks calls keep paging through search results.
        searching = true;
        getPresenter().search(page, key);
    }

    /**
     * Sends the picked book back through the event bus and finishes, so this screen works as a
     * picker.
     */
    private void onBookItemClick(BaseQuickAdapter ad, View v, int p){
        NovelFrame bean = adapter.getItem(p);
        EventBus2.post(new CodedValue<>(102, bean));
        finish();
    }

    /**
     * Only the search action with non-blank text starts a search and hides the keyboard; the
     * method returns false either way, so the action is never marked as consumed.
     */
    private boolean onSearchAction(TextView view, int i, KeyEvent event){
        boolean action = false;
        if(i == EditorInfo.IME_ACTION_SEARCH){
            if(TextUtils.isEmpty(etSearch.getEditableText().toString().trim())){
                action = false;
            }else{
                keyword = etSearch.getEditableText().toString().trim();
                page = 1;
                searchBooks(page, keyword);
                KeyboardUtils.hideSoftInput(this);
                action = false;
            }
        }
        return action;
    }

    /**
     * 加载更多
     */
    private void loadMoreBooks(){
        // page is raised before the request; onError or an empty onResult lowers it again if that
        // page brings nothing.
        page += 1;
        // Paging stays on search results only while both searching is set and keyword is
        // non-empty; otherwise the next loadShell page is requested.
        if(searching && !TextUtils.isEmpty(keyword)){
            getPresenter().search(page, keyword);
        }else{
            getPresenter().loadShell(page);
        }
    }

    /**
     * 下拉刷新，重新加载第一页
     */
    private void onRefreshBooks(RefreshLayout layout){
        // The cleared field runs the text watcher's empty branch as well; the lines after it reset
        // the same state directly.
        etSearch.setText("");
        keyword = "";
        page = 1;
        getPresenter().loadShell(page);
        searching = false;
    }
}
