package com.garrolin.apphome.component.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.dialog.SearchFilterDialog;
import com.garrolin.apphome.ui.dialog.SearchSortDialog;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.server.entity.home.SortParams;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import dialog.DialogHelper;

import util.DensityUtils;

import navigator.TagTabNavigatorAdapter;

/**
 * Tab bar (novel, manga, book list) with sort and filter popups; every change reports the full
 * option set through OnSearchOptionListener.
 */
public class SearchOptionView extends BaseView {
    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.tv_sort)
    TextView tvSort;
    @BindView(R2.id.tv_filter)
    TextView tvFilter;
    @BindView(R2.id.rl_filter)
    RelativeLayout rlFilter;

    /**
     * The tab order is fixed: index 0 is novels, 1 is manga and 2 is book lists, and the code
     * elsewhere compares against these numbers.
     */
    public static final String[] tabTitles = new String[]{"小说", "漫画", "书单"};

    private int tabIndex = 0;
    private int sortIndex = 0;
    /**
     * Sent with each option change: "1" for novels, "2" for manga and "5" for book lists, matching
     * tabIndex.
     */
    private String sortType = "1";
    private int filterStatus = 0;
    /**
     * -1 means no filter; onDismiss treats any other value as an active filter.
     */
    private int filterWordCount = -1;
    private int filterFree = -1;
    // 以下数据由外部参数传入
    private List<SortParams> novelParams;
    private List<SortParams> girlParams;
    private List<SortParams> mangaParams;
    private List<SortParams> collectionParams;
    private List<String> selectedTags;

    private boolean nightMode;
    private OnSearchOptionListener listener;

    public SearchOptionView(@NonNull Context context) {
        this(context, null);
    }

    public SearchOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSearchOptionListener(OnSearchOptionListener l) {
        this.listener = l;
    }

    /**
     * 0 opens the sort popup, 1 opens the filter popup, and any other value clears both
     * highlights.
     */
    private void setCurrent(int current) {
        if (current == 0) {
            tvSort.setSelected(true);
            DialogHelper.showAttachedPopup(getContext(), tvSort, new SearchSortDialog(getContext(), sortIndex, tabIndex == 2,
                    index -> onSortSelected(index)), new SimpleCallback() {
                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    tvSort.setSelected(true);
                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    // The sort button stays highlighted after the popup closes only if a
                    // non-default sort is chosen.
                    tvSort.setSelected(sortIndex != 0);
                }
            });
        } else if (current == 1) {
            // When the novel or girl lists are empty, the listener is asked to load type "1" or
            // "4" and no popup opens; with no listener the popup still opens with empty lists.
            if (tabIndex == 0) {
                if (novelParams.isEmpty()) {
                    if (listener != null) {
                        listener.onParamsEmpty("1");
                        return;
                    }
                }
                if (girlParams.isEmpty()) {
                    if (listener != null) {
                        listener.onParamsEmpty("4");
                        return;
                    }
                }
            } else if (tabIndex == 1) {
                if (mangaParams.isEmpty()) {
                    if (listener != null) {
                        listener.onParamsEmpty("2");
                        return;
                    }
                }
            }

            tvFilter.setSelected(true);
            // On the manga tab the manga params are passed as the main list, but the girl params
            // are still passed as the second one.
            DialogHelper.showPopup(getContext(), false,
                    new SearchFilterDialog(getContext(), tabIndex == 0 ? novelParams : mangaParams,
                            girlParams, selectedTags, filterStatus, filterWordCount, filterFree,
                            tabIndex == 0 ? "1" : "2", (status, wordCount, free, tags) -> onFilterSelected(status, wordCount, free, tags)), new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            tvFilter.setSelected(true);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            // Stays highlighted if any filter differs from its reset value in
                            // resetFilters().
                            tvFilter.setSelected(filterStatus != 0 || filterWordCount != -1 || filterFree != -1 || !selectedTags.isEmpty());
                        }
                    });
        } else {
            tvSort.setSelected(false);
            tvFilter.setSelected(false);
        }
    }

    /**
     * Indexes outside 0 to 3 leave the label as it was.
     */
    private void setSortString(int sortIndex) {
        switch (sortIndex) {
            case 0:
                tvSort.setText("按推荐");
                break;
            case 1:
                tvSort.setText("按人气");
                break;
            case 2:
                tvSort.setText("按销量");
                break;
            case 3:
                tvSort.setText("按更新");
                break;
        }
    }

    private void initNavigator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_trans));
        commonNavigator.setAdapter(new TagTabNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView colorTransitionPagerTitleView = new BoldTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(Arrays.asList(tabTitles).get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                // Each title gets an equal share of the screen width; with three tabs, a
                // 1080-pixel screen gives 360 pixels each.
                colorTransitionPagerTitleView.setWidth(ScreenUtils.getAppScreenWidth() / tabTitles.length);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), nightMode ? R.color.text_title_night : R.color.text_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), nightMode ? R.color.text_style_night : R.color.text_style));
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Tapping the current tab only moves the indicator again; it neither resets
                    // filters nor notifies the listener.
                    if (index != tabIndex) {
                        tabIndex = index;
                        resetFilters();
                        if (tabIndex == 2) {
                            sortType = "5";
                            // The condition is always true inside this branch, so the filter row
                            // is hidden; resetFilters() above makes it visible again when leaving
                            // the book-list tab.
                            rlFilter.setVisibility(tabIndex == 2 ? GONE : VISIBLE);
                        } else {
                            sortType = tabIndex == 0 ? "1" : "2";
                        }
                        if (listener != null) {
                            listener.onSearchOption(filterStatus, filterWordCount, filterFree, selectedTags, sortIndex, sortType);
                        }
                    }
                    // Updates the indicator without a ViewPager, so both the selection and the
                    // scroll offset are set by hand.
                    tab.onPageSelected(tabIndex);
                    tab.onPageScrolled(tabIndex, 0, 0);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(context, 2));
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 22));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(context, 2));
                linePagerIndicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void onSortSelected(int sortIndex) {
        if (this.sortIndex != sortIndex) {
            this.sortIndex = sortIndex;
        }
        // The label and the callback always run, even when the same sort is picked again.
        setSortString(this.sortIndex);
        if (listener != null) {
            listener.onSearchOption(filterStatus, filterWordCount, filterFree, selectedTags, this.sortIndex, sortType);
        }
    }

    private void onFilterSelected(int status, int wordCount, int free, List<String> tags) {
        filterStatus = status;
        filterWordCount = wordCount;
        filterFree = free;
        // The list is cleared and refilled rather than replaced, so the reference passed to the
        // listener and the dialog stays the same.
        selectedTags.clear();
        selectedTags.addAll(tags);
        if (listener != null) {
            listener.onSearchOption(filterStatus, filterWordCount, filterFree, selectedTags, sortIndex, sortType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_view_search_option;
    }

    @Override
    protected void initView() {
        novelParams = new ArrayList<>();
        girlParams = new ArrayList<>();
        mangaParams = new ArrayList<>();
        collectionParams = new ArrayList<>();
        selectedTags = new ArrayList<>();
        // Night mode is read once, so the tab colors do not follow a later theme change until the
        // view is rebuilt.
        nightMode = ThemeManager.getInstance().isNightMode();
        initNavigator(tab);
    }

    @OnClick({R2.id.tv_sort, R2.id.tv_filter})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sort) {
            setCurrent(0);
        } else if (v.getId() == R.id.tv_filter) {
            setCurrent(1);
        }
    }

    public void setGirlParams(List<SortParams> girlParams) {
        // Before initView() the list is null and the new data is dropped; afterwards the contents
        // are copied, and a null argument throws.
        if (this.girlParams != null) {
            this.girlParams.clear();
            this.girlParams.addAll(girlParams);
        }

    }

    public void setParams(List<SortParams> novelParams) {
        if (this.novelParams != null) {
            this.novelParams.clear();
            this.novelParams.addAll(novelParams);
        }
    }

    public void setParamsCollection(List<SortParams> collectionParams) {
        if (this.collectionParams != null) {
            this.collectionParams.clear();
            this.collectionParams.addAll(collectionParams);
        }
    }

    public void setParamsManga(List<SortParams> mangaParams) {
        if (this.mangaParams != null) {
            this.mangaParams.clear();
            this.mangaParams.addAll(mangaParams);
        }
    }

    /**
     * Restores the defaults that the highlight checks compare against: sort 0, status 0, word
     * count and free -1, and no tags.
     */
    public void resetFilters() {
        if (selectedTags != null) {
            selectedTags.clear();
        }
        sortIndex = 0;
        filterStatus = 0;
        filterWordCount = -1;
        filterFree = -1;
        tvFilter.setSelected(false);
        tvSort.setSelected(false);
        tvSort.setText("按推荐");
        rlFilter.setVisibility(VISIBLE);
    }

    public interface OnSearchOptionListener {
        void onSearchOption(int status, int wordCount, int free, List<String> tags, int sortIndex, String sortType);

        void onParamsEmpty(String type);
    }
}
