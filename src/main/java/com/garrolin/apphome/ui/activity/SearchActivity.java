/*
 * Runs the search screen for books and collections. Before a query it shows saved history tags and
 * recommendation region tabs; after one it shows a paged result list with a filter bar. Every
 * request goes through search(), which sends the current keyword, filters, book type and page.
 * startSearch and onSearchOption restart at page 1, and load-more raises page. The presenter
 * answers with onRec for an exact-match header and onSearch for each page, and onSearchError
 * undoes a failed page step. History is kept newest first and mirrored to Hawk.
 */
package com.garrolin.apphome.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.hawk.Hawk;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.header.SearchHeader;
import com.garrolin.apphome.component.header.SearchOptionView;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.apphome.server.entity.result.SearchRegion;
import com.garrolin.apphome.ui.adapter.SearchAdapter;
import com.garrolin.apphome.ui.contract.SearchContract;
import com.garrolin.apphome.ui.presenter.SearchPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.component.TagCloud;
import com.garrolin.libbase.component.TagView;
import com.garrolin.libbase.widget.LimitEditText;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.server.entity.home.SortParams;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;
import navigator.TagTabNavigatorAdapter;
import app.util2.ToastUtils;

/**
 * 搜索页面：搜索历史、推荐榜单，输入关键字后按类型、排序与筛选分页搜索，可直接加入书架或阅读
 */
@Route(path = "/home/search")
public class SearchActivity extends BasePresenterActivity<SearchPresenter> implements SearchContract.IView,
        SearchOptionView.OnSearchOptionListener, SearchHeader.OnHeaderListener {
    /** 搜索历史的存储键与条数上限 */
    public static final String KEY_HISTORY = "search_history";
    public static final int MAX_HISTORY = 10;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.tagHistory)
    TagCloud tagHistory;
    @BindView(R2.id.viewTab)
    MagicIndicator viewTab;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.ll_history)
    LinearLayout llHistory;
    @BindView(R2.id.et_search)
    LimitEditText etSearch;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.rl_go)
    RelativeLayout rlGo;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.viewOption)
    SearchOptionView viewOption;

    /** 来源页面 */
    @Autowired(name = "from")
    @JvmField
    String from;

    private SearchAdapter adapter;
    private SearchHeader header;
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * In-memory history, newest first; showHistory fills it from Hawk whenever it is empty.
     */
    private final List<String> history = new ArrayList<>();

    /** 当前搜索条件 */
    private String keyword;
    /**
     * 1-based page for the current keyword. It is raised before a load-more request and lowered
     * again if that page fails or comes back empty.
     */
    private int page = 1;
    private int sortIndex = 0;
    private int status = 0;
    /**
     * These start values are sent until the filter bar reports its own values through
     * onSearchOption.
     */
    private int wordCount = -1;
    private int free = -1;
    /**
     * The selected tags joined with commas, or null when none are selected.
     */
    private String classifyIds;
    /**
     * Starts at "1" and is replaced by the filter bar's sortType. The rl_go button passes "2" to
     * the repository page when this is "2", and "1" for any other value.
     */
    private String bookType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    protected void initViews() {
        adapter = new SearchAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Built once; onRec re-attaches it to the adapter whenever a first page brings an exact
        // match.
        header = new SearchHeader(this, this);
        // Receives one fragment per recommendation region when onRegion arrives.
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        viewOption.setOnSearchOptionListener(this);
        // Fills the history tags at once; showHistory reads Hawk here because the list is still
        // empty.
        showHistory();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The keyboard's search action starts a search with the trimmed text. Returning true
        // consumes that action, and any other action is passed on.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        tagHistory.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The tag text is also put into the input field, so the visible text matches the
                // keyword being searched.
                etSearch.setText(text);
                startSearch(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openItem(adapter.getItem(position)));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // page is raised before search() reads it; onSearch or onSearchError lowers it again
            // if that page is empty or fails.
            page++;
            search();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadRecommend();
        // Filter parameters for types "1", "4" and "2" are requested together. onParams routes
        // each reply by its type, and onParamsEmpty can ask again for a single type later.
        getPresenter().loadSortParams(0, "1");
        getPresenter().loadSortParams(0, "4");
        getPresenter().loadSortParams(0, "2");
    }

    @OnClick({R2.id.iv_back, R2.id.iv_delete, R2.id.iv_clear, R2.id.tv_search, R2.id.rl_go})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_delete) {
            // 清空搜索历史
            history.clear();
            // Both the list and the stored copy must go; otherwise showHistory would reload the
            // old entries from Hawk, since the list is now empty.
            Hawk.delete(KEY_HISTORY);
            showHistory();
        } else if (id == R.id.iv_clear) {
            // 清空输入并回到搜索前的页面
            etSearch.setText("");
            // Clearing keyword stops later filter changes in onSearchOption from starting a search
            // while the pre-search page is showing.
            keyword = null;
            // Hides every result view and shows the pre-search content again, undoing what
            // startSearch changed.
            rvList.setVisibility(View.GONE);
            viewOption.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.GONE);
        } else if (id == R.id.tv_search) {
            startSearch(etSearch.getText().toString().trim());
        } else if (id == R.id.rl_go) {
            // 搜不到时去书库找书
            ARouter.getInstance().build("/home/repo").withString("book_type", TextUtils.equals(bookType, "2") ? "2" : "1").navigation();
        }
    }

    /**
     * 以新的关键字从第一页搜索，并记入搜索历史
     */
    private void startSearch(String text) {
        // Empty text only shows a toast, and the keyword and list stay as they were.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        keyword = text;
        // History is updated before the request, so a search that fails or finds nothing is still
        // remembered.
        addHistory(text);
        adapter.setKeyword(text);
        ivClear.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        viewOption.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.VISIBLE);
        // A new keyword always starts at page 1, which makes onSearch replace the list instead of
        // appending to it.
        page = 1;
        search();
    }

    private void search() {
        // All current filters are sent every time, so load-more pages use the same conditions as
        // page 1.
        getPresenter().search(keyword, sortIndex, free, status, wordCount, classifyIds, bookType, page);
    }

    private void addHistory(String text) {
        // Removing first moves a repeated keyword to the front instead of storing it twice; for
        // example, [b, a, c] plus a becomes [a, b, c].
        history.remove(text);
        history.add(0, text);
        // Trims from the oldest end, so an 11th keyword drops the last entry and 10 remain.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        Hawk.put(KEY_HISTORY, new ArrayList<>(history));
        showHistory();
    }

    private void showHistory() {
        // Hawk is read only while the in-memory list is empty, and gives an empty list when
        // nothing is saved. After that the list, not storage, is what gets shown.
        if (history.isEmpty()) {
            List<String> saved = Hawk.get(KEY_HISTORY, new ArrayList<>());
            history.addAll(saved);
        }
        tagHistory.removeAllTags();
        for (String text : history) {
            tagHistory.addTag(text);
        }
        // The whole history block is hidden when there is nothing to show.
        llHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openItem(NovelSearch item) {
        // Collections open their own detail page by integer list id. Anything else opens the manga
        // or novel route by book id, with the current keyword passed as title_from.
        if (item.isCollection()) {
            ARouter.getInstance().build("/community/collection/detail")
                    .withInt("collection_id", item.getListId())
                    .navigation();
        } else {
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", item.getBookId())
                    .withString("page_from", "搜索")
                    .withString("title_from", keyword)
                    .navigation();
        }
    }

    @Override
    public void onSearchOption(int status, int free, int wordCount, List<String> tags, int sortIndex, String sortType) {
        // SearchOptionView hands the filter dialog's values on in its order: state, price, words.
        this.status = status;
        this.free = free;
        this.wordCount = wordCount;
        this.sortIndex = sortIndex;
        this.bookType = sortType;
        // Tags become one comma-separated string, so ["3", "7"] gives "3,7"; a null or empty tag
        // list clears the tag filter.
        this.classifyIds = tags == null || tags.isEmpty() ? null : TextUtils.join(",", tags);
        // Filters are stored even without a keyword, but only an existing search is rerun, and it
        // restarts from page 1.
        if (!TextUtils.isEmpty(keyword)) {
            page = 1;
            search();
        }
    }

    @Override
    public void onParamsEmpty(String type) {
        // Asks again for one type's parameters when the filter bar reports them missing.
        getPresenter().loadSortParams(0, type);
    }

    @Override
    public void onParams(ArrayList<SortParams> params, String type) {
        // A null list is ignored, which leaves the filter bar's earlier parameters in place.
        if (params == null) return;
        // Types "1", "4" and "2" match the three requests in initData; any other type is treated
        // as collection parameters.
        if (TextUtils.equals(type, "1")) {
            viewOption.setParams(params);
        } else if (TextUtils.equals(type, "4")) {
            viewOption.setGirlParams(params);
        } else if (TextUtils.equals(type, "2")) {
            viewOption.setParamsManga(params);
        } else {
            viewOption.setParamsCollection(params);
        }
    }

    @Override
    public void onSortParamsError(Throwable error) {
    }

    @Override
    public void onRec(NovelSearch rec) {
        // 第一页附带的精确匹配书籍显示在列表头部
        adapter.removeHeaderView(header);
        // The header is removed first so it is never added twice. It comes back only for a match
        // with a non-empty book id.
        if (rec != null && !TextUtils.isEmpty(rec.getBookId())) {
            header.bindData(rec, keyword);
            // The shelf button starts out marked when the server reports the book is already on
            // the shelf.
            if (rec.isBookShelfHave()) {
                header.setOnShelf();
            }
            adapter.addHeaderView(header);
        }
    }

    @Override
    public void onSearch(ArrayList<NovelSearch> novels, NovelSearch nullType) {
        // Page 1 replaces the list and scrolls to the top; later pages are appended.
        if (page == 1) {
            adapter.setList(novels);
            // The empty view appears only when there are no results and nullType has no book id.
            // With zero results but a nullType that has an id, the empty view stays hidden.
            boolean empty = novels.isEmpty() && (nullType == null || TextUtils.isEmpty(nullType.getBookId()));
            llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            rvList.scrollToPosition(0);
        } else if (novels.isEmpty()) {
            // An empty later page undoes the load-more increment, so page again names the last
            // page that had data.
            page--;
        } else {
            adapter.addData(novels);
        }
        // A page shorter than 15 items ends load-more, while a full page keeps it open. A final
        // page of exactly 15 therefore costs one more request, which comes back empty.
        if (novels.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onSearchError(Throwable error) {
        // Only a load-more failure steps page back and marks load-more as failed. A failed first
        // page keeps page 1 and the old list.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.show(error.getMessage());
    }

    @Override
    public void onMessage(Throwable err) {
        ToastUtils.show(err.getMessage());
    }

    @Override
    public void onAddShell() {
        header.setOnShelf();
        ToastUtils.show("已加入书架");
    }

    @Override
    public void onRegion(ArrayList<SearchRegion> regions) {
        // With no regions the whole tab bar is hidden, just as in onRegionError.
        if (regions == null || regions.isEmpty()) {
            appBarLayout.setVisibility(View.GONE);
            return;
        }
        // Each region becomes a fragment built through the "/home/fragment/rec" route with the
        // region's id and name, and its tab is titled with the name.
        for (SearchRegion region : regions) {
            tabAdapter.addTitledFragment((Fragment) ARouter.getInstance().build("/home/fragment/rec")
                    .withInt("region", region.getRegionId())
                    .withString("region_name", region.getName())
                    .navigation(), region.getName());
        }
        // The offscreen limit equals the page count, so every region page stays alive and
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports 0 tabs while the adapter's tab list is null.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(15);
                // nightMode picks the title colours, but the indicator line uses the day colour in
                // both modes.
                titleView.setNormalColor(ContextCompat.getColor(context, nightMode ? R.color.text_title_night : R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(context, nightMode ? R.color.text_style_night : R.color.text_style));
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.text_style));
                return indicator;
            }
        });
        viewTab.setNavigator(navigator);
        // Binding keeps page swipes and indicator taps on the same tab.
        ViewPagerHelper.bind(viewTab, viewPager);
    }

    @Override
    public void onRegionError(Throwable error) {
        appBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onShelf(String bookId) {
        // The request goes to the presenter; success comes back through onAddShell, and failures
        // arrive as messages through onMessage.
        getPresenter().addToShell(bookId);
    }

    @Override
    public void onRead(String bookId, String novelName, boolean isManga, boolean isMangaJap) {
        // Opens the reader through ChapterManager. onStart does nothing, and onEnd reports only a
        // non-empty error.
        ChapterManager.getInstance().openReader(isManga, bookId, novelName, false, false, new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.show(error);
                }
            }
        });
    }
}
