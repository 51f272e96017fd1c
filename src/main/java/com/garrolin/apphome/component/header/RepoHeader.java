/*
 * Builds a book library filter header: horizontal choice rows for category, sub-category, word
 * count, serial state, pay state and ranking, plus three tabs that switch the book kind. initViews
 * creates all six adapters, loads the word, state, free and rank options from JSON assets, applies
 * the ids given to the first constructor and sends the starting filter set. Each click handler
 * updates the shared query fields, passes the whole set to OnParamsListener and sends a dotted
 * label of chosen names through notifyParamString. Category lists arrive through addParams and are
 * shown by setTypeParam or a tab click.
 */
package com.garrolin.apphome.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.UmengEvents;

import app.files.AssetReader;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.apphome.server.entity.RepoParamChild;
import com.garrolin.apphome.ui.adapter.RepoParamAdapter;
import com.garrolin.apphome.ui.adapter.RepoParamChildAdapter;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libbase.widget.decoration.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

import app.state.ThemeManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RepoHeader extends BaseView {
    /**
     * ButterKnife binds these views from the R2 ids, and they stay null until the layout has been
     * bound.
     */
    @BindView(R2.id.rv_type)
    MyRecyclerView rvType;
    @BindView(R2.id.rv_word)
    MyRecyclerView rvWord;
    @BindView(R2.id.rv_state)
    MyRecyclerView rvState;
    @BindView(R2.id.rv_free)
    MyRecyclerView rvFree;
    @BindView(R2.id.rv_rank)
    MyRecyclerView rvRank;
    @BindView(R2.id.tv_manga)
    TextView tvManga;
    @BindView(R2.id.tv_novel)
    TextView tvNovel;
    @BindView(R2.id.state_view)
    StateView stateView;
    @BindView(R2.id.tv_girl)
    TextView tvGirl;
    @BindView(R2.id.rv_child)
    MyRecyclerView rvChild;
    /**
     * One adapter per filter row, all created in initViews, so any method that touches them must
     * run after it.
     */
    private RepoParamAdapter typeAdapter, wordAdapter, stateAdapter, freeAdapter, rankAdapter;
    private RepoParamChildAdapter childAdapter;
    /**
     * Option lists read from JSON assets in initViews; freeParams serves the male and girl kinds,
     * and freeMangaParams serves the manga kind.
     */
    private List<RepoParam> wordParams, stateParams, freeParams, freeMangaParams, rankParams;
    /**
     * Category lists per book kind, created empty in initViews and filled only by addParams.
     */
    private List<RepoParam> maleTypes, girlTypes, mangaTypes;
    /**
     * Sentinel entries with null ids that go in front of the sub-category and category rows, so
     * choosing one clears childId or typeId.
     */
    private RepoParamChild allChild;
    private RepoParam allParam;
    /**
     * Query state shared by every handler and sent whole to OnParamsListener. Only bookType and
     * rankName start with values: bookType "1" is the male kind, and rankName is the same name
     * initViews pairs with rankType "1". The name fields feed notifyParamString, where a null or
     * empty name drops that part of the label.
     */
    private String bookType = "1", typeId, childId, start, end, endState, stateId, wordId, freeId, rankId, payState, rankType, typeName, wordName, stateName, freeName, rankName = "人气最高";
    private String childName;
    private OnParamsListener paramsListener;
    private OnParamsStringListener paramsStringListener;
    /**
     * Leads every string built by notifyParamString and is kept in step with bookType by
     * switchBookType and initViews.
     */
    private String bookTypeLabel = "男生";

    /**
     * The three-argument constructor runs first, and only afterwards are the book kind, ids and
     * listeners stored. initViews reads wordId, stateId, freeId and rankId to preselect rows, with
     * a null or empty id meaning the first option; typeId is matched later by setTypeParam.
     */
    public RepoHeader(@NonNull Context context, String bookType, String typeId, String wordId, String stateId, String freeId, String rankId, OnParamsListener paramsListener, OnParamsStringListener paramsStringListener) {
        this(context, null, 0);
        this.typeId = typeId;
        this.bookType = bookType;
        this.wordId = wordId;
        this.stateId = stateId;
        this.freeId = freeId;
        this.rankId = rankId;
        this.paramsListener = paramsListener;
        this.paramsStringListener = paramsStringListener;
    }

    public RepoHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Handles a category tap and resends the filters with childId forced to null, since a new
     * category makes the old sub-category meaningless.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        RepoParam param = typeAdapter.getItem(position);
        typeAdapter.setSelectedIndex(position);
        typeId = param.getClassifyId();
        // Position 0 is allParam, whose null id clears the type filter; typeName is nulled as well
        // so the label drops the category part.
        typeName = position == 0 ? null : typeAdapter.getItem(position).getClassifyName();
        childName = null;
        childId = null;
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeId, null, start, end, endState, payState, rankType);
        }
        notifyParamString();
        // The analytics event fires only for a named category, never for the all entry.
        if (!TextUtils.isEmpty(typeName))
            UmengEvents.trackPageCountWithSecond("书库", typeName);
        // Refills the child row as allChild followed by the category's children and selects
        // allChild at index 0; a null or empty child list hides the row instead.
        if (param.getChildList() != null && !param.getChildList().isEmpty()) {
            rvChild.setVisibility(VISIBLE);
            childAdapter.clearItems();
            childAdapter.addData(allChild);
            childAdapter.addData(param.getChildList());
            childAdapter.setSelectedIndex(0);
        } else {
            rvChild.setVisibility(GONE);
        }
    }

    /**
     * Sends the tapped item's start and end range; position 0 leaves wordName null so the label
     * omits the word part.
     */
    private void onWordItemClick(BaseQuickAdapter adapter, View view, int position) {
        wordAdapter.setSelectedIndex(position);
        start = wordAdapter.getItem(position).getStart();
        end = wordAdapter.getItem(position).getEnd();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
        }
        wordName = position == 0 ? null : wordAdapter.getItem(position).getClassifyName();
        notifyParamString();
    }

    /**
     * Sends the tapped item's endState; as with the word row, position 0 leaves stateName null.
     */
    private void onStateItemClick(BaseQuickAdapter adapter, View view, int position) {
        stateAdapter.setSelectedIndex(position);
        endState = stateAdapter.getItem(position).getEndState();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
        }
        stateName = position == 0 ? null : stateAdapter.getItem(position).getClassifyName();
        notifyParamString();
    }

    /**
     * Sends the tapped item's payState. Unlike the word and state rows, freeName is taken at every
     * position, so the first pay option's name also appears in the label.
     */
    private void onFreeItemClick(BaseQuickAdapter adapter, View view, int position) {
        freeAdapter.setSelectedIndex(position);
        payState = freeAdapter.getItem(position).getPayState();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
        }
        freeName = freeAdapter.getItem(position).getClassifyName();
        notifyParamString();
    }

    /**
     * Sends the tapped item's rankType, and rankName is taken at every position including 0.
     */
    private void onRankItemClick(BaseQuickAdapter adapter, View view, int position) {
        rankAdapter.setSelectedIndex(position);
        rankType = rankAdapter.getItem(position).getRankType();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
        }
        rankName = rankAdapter.getItem(position).getClassifyName();
        notifyParamString();
    }

    /**
     * Switches book kind from a tab tap. Each branch clears category and sub-category, sets
     * typeName to "全部" so it shows in the label (a position-0 tap in onTypeItemClick nulls it
     * instead), loads that kind's categories with allParam in front, hides the child row, scrolls
     * the category row to its start with a 10dp offset and resends the filters.
     */
    @OnClick({R2.id.tv_novel, R2.id.tv_manga, R2.id.tv_girl})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_novel) {
            switchBookType(false, false);
            typeId = null;
            typeName = "全部";
            childId = null;
            childName = null;
            // An empty category list becomes a fresh empty list, so the row shows allParam alone.
            if (!maleTypes.isEmpty()) {
                typeAdapter.setList(maleTypes);
            } else typeAdapter.setList(new ArrayList<>());
            typeAdapter.addData(0, allParam);
            typeAdapter.setSelectedIndex(0);
            childAdapter.clearItems();
            rvChild.setVisibility(GONE);
            ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
            if (paramsListener != null)
                paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
            // With no state chosen and the default rank, the label after this tap reads
            // 男生.全部.人气最高, because switchBookType has just emptied the word and pay names.
            notifyParamString();
        } else if (id == R.id.tv_girl) {
            switchBookType(false, true);
            typeId = null;
            typeName = "全部";
            childId = null;
            childName = null;
            if (!girlTypes.isEmpty()) {
                typeAdapter.setList(girlTypes);
            } else typeAdapter.setList(new ArrayList<>());
            typeAdapter.addData(0, allParam);
            typeAdapter.setSelectedIndex(0);
            childAdapter.clearItems();
            rvChild.setVisibility(GONE);
            ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
            if (paramsListener != null)
                paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
            notifyParamString();
        } else if (id == R.id.tv_manga) {
            switchBookType(true, false);
            typeId = null;
            typeName = "全部";
            childId = null;
            childName = null;
            if (!mangaTypes.isEmpty()) {
                typeAdapter.setList(mangaTypes);
            } else typeAdapter.setList(new ArrayList<>());
            typeAdapter.addData(0, allParam);
            typeAdapter.setSelectedIndex(0);
            childAdapter.clearItems();
            rvChild.setVisibility(GONE);
            ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
            if (paramsListener != null)
                paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
            notifyParamString();
        }
    }

    /**
     * Shows the category list for bookType ("1" male, "4" girl, anything else manga) with allParam
     * in front, then selects the entry whose id equals typeId. A null typeId matches allParam's
     * null id at index 0, which leaves typeName null and the child row alone; a typeId matching
     * nothing selects nothing. initViews and addParams must have run first.
     */
    public void setTypeParam(String bookType) {
        if (TextUtils.equals(bookType, "1")) {
            typeAdapter.setList(maleTypes);
            typeAdapter.addData(0, allParam);
        } else if (TextUtils.equals(bookType, "4")) {
            typeAdapter.setList(girlTypes);
            typeAdapter.addData(0, allParam);
        } else {
            typeAdapter.setList(mangaTypes);
            typeAdapter.addData(0, allParam);
        }
        for (int i = 0; i < typeAdapter.getData().size(); i++) {
            RepoParam param = typeAdapter.getItem(i);
            if (TextUtils.equals(param.getClassifyId(), typeId)) {
                typeAdapter.setSelectedIndex(i);
                // The analytics event is logged only while typeName is still empty, and typeName
                // is overwritten right after.
                if (TextUtils.isEmpty(typeName)) {
                    UmengEvents.trackPageCountWithSecond("书库", param.getClassifyName());
                }
                typeName = i == 0 ? null : param.getClassifyName();
                ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(i, SizeUtils.dp2px(10));
                // For a named category the sub-category is reset, and the child row is refilled
                // only when children exist; a childless match leaves the row's visibility as it
                // was.
                if (i != 0) {
                    childName = null;
                    childId = null;
                    if (param.getChildList() != null && !param.getChildList().isEmpty()) {
                        rvChild.setVisibility(VISIBLE);
                        childAdapter.clearItems();
                        childAdapter.addData(allChild);
                        childAdapter.addData(param.getChildList());
                        childAdapter.setSelectedIndex(0);
                    }
                }
            }
            notifyParamString();
        }
    }

    /**
     * Joins the kind label and the non-empty names with dots, in the order type, sub-category,
     * word, state, pay, rank, where each empty name drops both its text and its dot. Example:
     * label 男生, null type, child and word names, stateName 完本, freeName "" and rankName 人气最高 give
     * 男生.完本.人气最高. An empty rankName leaves a trailing dot.
     */
    private void notifyParamString() {
        if (paramsStringListener != null) {
            paramsStringListener.onParamsString(bookTypeLabel + "." + (TextUtils.isEmpty(typeName) ? "" : typeName) + (TextUtils.isEmpty(typeName) ? "" : ".") + (TextUtils.isEmpty(childName) ? "" : childName) + (TextUtils.isEmpty(childName) ? "" : ".") + (TextUtils.isEmpty(wordName) ? "" : wordName) + (TextUtils.isEmpty(wordName) ? "" : ".") + (TextUtils.isEmpty(stateName) ? "" : stateName) + (TextUtils.isEmpty(stateName) ? "" : ".") + (TextUtils.isEmpty(freeName) ? "" : freeName) + (TextUtils.isEmpty(freeName) ? "" : ".") + (TextUtils.isEmpty(rankName) ? "" : rankName));
        }
    }

    /**
     * Selects one tab and sets bookType and its label: manga gives "2", girl "4", otherwise "1",
     * and manga is checked first, so passing both flags picks manga. Manga hides the word row and
     * puts freeMangaParams in the pay row, while the other kinds show the word row with
     * freeParams. The pay filter then returns to its first option with no name.
     */
    private void switchBookType(boolean manga, boolean girl) {
        if (manga) {
            tvManga.setSelected(true);
            tvNovel.setSelected(false);
            tvGirl.setSelected(false);
            bookType = "2";
            bookTypeLabel = "漫画";
            rvWord.setVisibility(GONE);
            freeAdapter.setList(freeMangaParams);
        } else if (girl) {
            tvManga.setSelected(false);
            tvGirl.setSelected(true);
            tvNovel.setSelected(false);
            bookType = "4";
            bookTypeLabel = "女生";
            rvWord.setVisibility(VISIBLE);
            freeAdapter.setList(freeParams);
        } else {
            tvManga.setSelected(false);
            tvGirl.setSelected(false);
            tvNovel.setSelected(true);
            bookType = "1";
            bookTypeLabel = "男生";
            rvWord.setVisibility(VISIBLE);
            freeAdapter.setList(freeParams);
        }
        // payState is cleared rather than read from the first item, so the listener gets a null
        // payState until a pay option is tapped.
        payState = null;
        freeName = "";
        freeId = null;
        freeAdapter.setSelectedIndex(0);
        wordName = null;
        // wordId is set to "0", which initView would read as index 0, the first word item. start
        // and end are taken from that first item, so the next request carries its range.
        wordId = "0";
        wordAdapter.setSelectedIndex(0);
        // The range is refreshed only when word options were loaded; otherwise start and end keep
        // their last values.
        if (!wordAdapter.getData().isEmpty()) {
            start = wordAdapter.getItem(0).getStart();
            end = wordAdapter.getItem(0).getEnd();
        }
        ((LinearLayoutManager) rvWord.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
    }

    /**
     * Appends server categories to the list for bookType: "1" male, "4" girl, any other value
     * manga. A null list is ignored, and a repeated call appends again, so the same categories
     * passed twice appear twice. The lists exist only once initViews has run.
     */
    public void addParams(List<RepoParam> params, String bookType) {
        if (params != null) {
            if (TextUtils.equals("1", bookType)) {
                maleTypes.addAll(params);
            } else if (TextUtils.equals("4", bookType)) {
                girlTypes.addAll(params);
            } else mangaTypes.addAll(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_repo;
    }

    /**
     * The null check skips the message while stateView is not bound.
     */
    public void showEmpty() {
        if (stateView != null) {
            stateView.showMessage("尚未有符合条件的书哦");
        }
    }

    public void showContent() {
        if (stateView != null) stateView.hide();
    }

    private void onStateRetry() {
        if (this.paramsListener != null) {
            this.paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
        }
    }

    /**
     * Hands the failure to the state view, again only once it is bound.
     */
    public void showError(Throwable throwable) {
        if (stateView != null) stateView.showError(throwable);
    }

    /**
     * Sets up every row, preselects the options given to the constructor and ends by sending the
     * starting filters once.
     */
    @Override
    protected void initViews() {
        allChild = new RepoParamChild(null, "全部", -1);
        maleTypes = new ArrayList<>();
        girlTypes = new ArrayList<>();
        mangaTypes = new ArrayList<>();
        // Tab backgrounds and the child row colour follow night mode as it stands when the views
        // are set up.
        tvManga.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.home_repo_param_selector_night : R.drawable.home_repo_param_selector);
        tvNovel.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.home_repo_param_selector_night : R.drawable.home_repo_param_selector);
        tvGirl.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.home_repo_param_selector_night : R.drawable.home_repo_param_selector);
        rvChild.setBackgroundColor(ContextCompat.getColor(this.getContext(), ThemeManager.getInstance().isNightMode() ? R.color.color_white_night : R.color.color_param_select));
        allParam = new RepoParam(null, "全部");
        // Nested scrolling is turned off on the five option rows, so their scrolls are not passed
        // on to an enclosing scrolling parent.
        rvType.setNestedScrollingEnabled(false);
        rvWord.setNestedScrollingEnabled(false);
        rvFree.setNestedScrollingEnabled(false);
        rvState.setNestedScrollingEnabled(false);
        rvRank.setNestedScrollingEnabled(false);
        // Mirrors switchBookType for the requested kind but keeps every filter and leaves the pay
        // row to the asset block below; any value other than "2" or "4" becomes "1".
        if (TextUtils.equals(bookType, "2")) {
            tvManga.setSelected(true);
            tvNovel.setSelected(false);
            tvGirl.setSelected(false);
            bookType = "2";
            bookTypeLabel = "漫画";
            rvWord.setVisibility(GONE);
        } else if (TextUtils.equals(bookType, "4")) {
            tvManga.setSelected(false);
            tvGirl.setSelected(true);
            tvNovel.setSelected(false);
            bookType = "4";
            bookTypeLabel = "女生";
            rvWord.setVisibility(VISIBLE);
        } else {
            tvManga.setSelected(false);
            tvGirl.setSelected(false);
            tvNovel.setSelected(true);
            bookType = "1";
            bookTypeLabel = "男生";
            rvWord.setVisibility(VISIBLE);
        }
        typeAdapter = new RepoParamAdapter(getContext());
        rvType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter);
        rvType.addItemDecoration(new HorizontalDeco(10, 0));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeItemClick(adapter, view, position));
        childAdapter = new RepoParamChildAdapter(getContext());
        rvChild.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvChild.setAdapter(childAdapter);
        rvChild.addItemDecoration(new HorizontalDeco(10, 0));
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                childAdapter.setSelectedIndex(position);
                RepoParamChild param = (RepoParamChild) childAdapter.getItem(position);
                childName = position == 0 ? null : param.getClassifyName();
                childId = param.getClassifyId();
                if (paramsListener != null) {
                    paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
                }
                notifyParamString();
            }
        });
        wordAdapter = new RepoParamAdapter(getContext());
        rvWord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvWord.setAdapter(wordAdapter);
        rvWord.addItemDecoration(new HorizontalDeco(10, 0));
        wordAdapter.setOnItemClickListener((adapter, view, position) -> onWordItemClick(adapter, view, position));
        stateAdapter = new RepoParamAdapter(getContext());
        rvState.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvState.setAdapter(stateAdapter);
        rvState.addItemDecoration(new HorizontalDeco(10, 0));
        stateAdapter.setOnItemClickListener((adapter, view, position) -> onStateItemClick(adapter, view, position));
        freeAdapter = new RepoParamAdapter(getContext());
        rvFree.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFree.setAdapter(freeAdapter);
        rvFree.addItemDecoration(new HorizontalDeco(10, 0));
        freeAdapter.setOnItemClickListener((adapter, view, position) -> onFreeItemClick(adapter, view, position));
        rankAdapter = new RepoParamAdapter(getContext());
        rvRank.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvRank.setAdapter(rankAdapter);
        rvRank.addItemDecoration(new HorizontalDeco(10, 0));
        rankAdapter.setOnItemClickListener((adapter, view, position) -> onRankItemClick(adapter, view, position));
        // An IOException stops the rest of this block, but the starting filters are still sent
        // below with whatever was loaded.
        try {
            wordParams = GsonUtil.fromJsonArray(AssetReader.readAsset("repo_word.json"), RepoParam.class);
            if (wordParams != null && wordParams.size() > 0) {
                wordAdapter.setList(wordParams);
                if (TextUtils.isEmpty(wordId)) {
                    wordAdapter.setSelectedIndex(0);
                } else {
                    // wordId is a position in the word list, so "2" selects the third item and
                    // takes its start, end and name. It must parse as an integer, and a position
                    // past the end changes nothing.
                    int wordPos = Integer.parseInt(wordId);
                    if (wordPos < wordAdapter.getData().size()) {
                        wordAdapter.setSelectedIndex(wordPos);
                        start = wordAdapter.getItem(wordPos).getStart();
                        end = wordAdapter.getItem(wordPos).getEnd();
                        wordName = wordAdapter.getItem(wordPos).getClassifyName();
                    }
                }
            }
            stateParams = GsonUtil.fromJsonArray(AssetReader.readAsset("repo_state.json"), RepoParam.class);
            if (stateParams != null && stateParams.size() > 0) {
                stateAdapter.setList(stateParams);
                if (TextUtils.isEmpty(stateId)) {
                    stateAdapter.setSelectedIndex(0);
                } else {
                    endState = stateId;
                    // stateId "2" selects position 1 and names it 连载; any other non-empty id
                    // selects position 2 and names it 完本, while endState keeps the raw id.
                    stateAdapter.setSelectedIndex(TextUtils.equals(endState, "2") ? 1 : 2);
                    stateName = TextUtils.equals(stateId, "2") ? "连载" : "完本";
                }
            }
            freeParams = GsonUtil.fromJsonArray(AssetReader.readAsset("repo_free.json"), RepoParam.class);
            freeMangaParams = GsonUtil.fromJsonArray(AssetReader.readAsset("repo_free_manga.json"), RepoParam.class);
            // The pay row gets freeParams for kinds "1" and "4" and freeMangaParams for "2"; a
            // missing or empty list leaves the row unfilled.
            if (TextUtils.equals(bookType, "1") || TextUtils.equals(bookType, "4")) {
                if (freeParams != null && freeParams.size() > 0) {
                    freeAdapter.setList(freeParams);
                }
            } else if (TextUtils.equals(bookType, "2")) {
                if (freeMangaParams != null && freeMangaParams.size() > 0) {
                    freeAdapter.setList(freeMangaParams);
                }
            }
            if (TextUtils.isEmpty(freeId)) {
                freeAdapter.setSelectedIndex(0);
            } else {
                // payState keeps the raw id. Example: freeId "1" selects adapter position 2 and
                // its name, provided the list holds at least three items.
                payState = freeId;
                int freeIndex = Integer.parseInt(payState);
                // the first entry of the free list is the "all" option
                int adapterIndex = freeIndex + 1;
                if (adapterIndex < freeAdapter.getData().size()) {
                    freeAdapter.setSelectedIndex(adapterIndex);
                    freeName = freeAdapter.getItem(adapterIndex).getClassifyName();
                }
            }
            rankParams = GsonUtil.fromJsonArray(AssetReader.readAsset("repo_rank.json"), RepoParam.class);
            if (rankParams != null && rankParams.size() > 0) {
                rankAdapter.setList(rankParams);
                // With no rankId the first rank item is selected, with rankType "1" and the
                // default rankName.
                if (TextUtils.isEmpty(rankId)) {
                    rankAdapter.setSelectedIndex(0);
                    rankType = "1";
                    rankName = "人气最高";
                } else {
                    rankType = rankId;
                    // Rank ids map to positions 1→0, 2→1, 3→2, 4→3 and 6→4; any other id is still
                    // sent as rankType but changes no selection and keeps the default rankName.
                    switch (rankType) {
                        case "1":
                            rankAdapter.setSelectedIndex(0);
                            rankName = rankAdapter.getItem(0).getClassifyName();
                            break;
                        case "2":
                            rankAdapter.setSelectedIndex(1);
                            rankName = rankAdapter.getItem(1).getClassifyName();
                            break;
                        case "3":
                            rankAdapter.setSelectedIndex(2);
                            rankName = rankAdapter.getItem(2).getClassifyName();
                            break;
                        case "4":
                            rankAdapter.setSelectedIndex(3);
                            rankName = rankAdapter.getItem(3).getClassifyName();
                            break;
                        case "6":
                            rankAdapter.setSelectedIndex(4);
                            rankName = rankAdapter.getItem(4).getClassifyName();
                            break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sends the starting filter set once, before any tap.
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeId, childId, start, end, endState, payState, rankType);
        }
        // A retry in the state view resends the current filters unchanged through onStateRetry.
        stateView.setOnStateListener(() -> {
            onStateRetry();
        });
    }

    /**
     * Receives the whole filter set on every change; values may be null, as when an all entry is
     * chosen or nothing was preselected.
     */
    public interface OnParamsListener {
        void onParamsChange(String bookType, String typeId, String childId, String start, String end, String endState, String payState, String rankType);
    }

    /**
     * Receives the dotted label built by notifyParamString.
     */
    public interface OnParamsStringListener {
        void onParamsString(String params);
    }
}
