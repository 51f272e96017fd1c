/*
 * Shows a tag's detail page: a blurred or coloured header, a follow button repeated in a compact
 * bar that appears when the header collapses, and a pager holding a works tab when the tag has
 * books and always a posts tab. The presenter loads the detail from tagId at start and on
 * pull-to-refresh. onTagResult caches the detail, fills both headers, builds the tabs on the first
 * result and on later results posts a refresh event instead. Follow and unfollow requests go
 * through the presenter, guarded by followPending, and their callbacks update the cached detail
 * and both headers together.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.TagBarHeader;
import com.garrolin.appcommunity.component.header.TagDetailHeader;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.appcommunity.ui.presenter.TagDetailPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.community.SortView;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.helper.manager.LoginLevelChecker;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import analysis.AnalysisHelper;

import app.codes.CodedValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import dialog.DialogHelper;

import app.util2.ToastUtils;

import bus.EventBus2;

import util.DensityUtils;

import navigator.TagTabNavigatorAdapter;

/**
 * @Description 标签详情
 */
@Route(path = "/community/tag/detail")
public class TagDetailActivity extends BasePresenterActivity<TagDetailPresenter> implements TagDetailContract.IView, OnFollowClickListener {
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.viewBar)
    TagBarHeader viewBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewDetail)
    TagDetailHeader viewDetail;
    @BindView(R2.id.viewTab)
    MagicIndicator viewTab;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.view_blur)
    View blurView;

    /**
     * Filled from intent extras by the router's injector. tagName is later replaced by the
     * formatted name from the loaded detail, and that replaced value is what the works tab
     * receives.
     */
    @Autowired(name = "tagId")
    @JvmField
    String tagId;
    @Autowired(name = "tagName")
    @JvmField
    String tagName;
    @Autowired(name = "book_type")
    @JvmField
    String bookType;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Index of the selected page, updated by title clicks and page-change callbacks; onTagResult
     * reads it to choose which refresh code to post.
     */
    private int currentPosition;
    // 标签详情
    private TagDetail tagDetail;
    /**
     * Current sort order, true for ascending; written only by onSortChanged and read through
     * isSortAsc.
     */
    public boolean sortAsc = true;
    /**
     * True while a follow or unfollow request is in flight; onListenClick ignores clicks until one
     * of the four result callbacks clears it.
     */
    private boolean followPending;
    /**
     * Set from the first loaded name only, so the analytics page event is sent once per activity
     * even across refreshes.
     */
    private String tagTitle;
    private ImagePreview previewImage;
    /**
     * Reused for every preview and holds exactly one image at a time.
     */
    private final List<ImagePreview> previewList = new ArrayList<>();

    @Override
    protected void initCommon() {
        super.initCommon();
        // Transparent status bar with light icons, so the header image shows behind it.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_trans)
                .init();
        // Night mode swaps the add icon and the blur drawable, and dims the back arrow to 70%
        // opacity.
        if (nightMode) {
            ivAdd.setImageResource(R.drawable.community_blog_add_night);
            blurView.setBackgroundResource(R.drawable.bg_blur_night);
            ivLeft.setAlpha(0.7f);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Starts the first detail load; its result arrives in onTagResult or onError.
        getPresenter().loadTagDetail(tagId);
    }

    @Override
    protected void initData() {
        super.initData();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
        // Pull-to-refresh reloads the same tagId; the spinner is stopped in onTagResult or
        // onError.
        mFreshView.setOnRefreshListener(this::onRefresh);
        viewSort.setOnViewSortClickListener(this::onSortChanged);
        viewDetail.setOnImageClickListener(this::showImagePreview);
    }

    @Override
    protected void initViews() {
        // Created empty here; onTagResult checks its count to tell the first load from a refresh.
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        setupInsetsListener();
    }

    @OnClick({R2.id.iv_left, R2.id.iv_add})
    public void onClick(View view) {
        int id = view.getId();
        // 返回
        if (id == R.id.iv_left) {
            finish();
        }
        // 发布
        else if (id == R.id.iv_add) {
            // Publishing needs the loaded detail and a passing access check; otherwise the click
            // does nothing. The new post is pre-tagged with this tag's id and name.
            if (tagDetail != null && LoginLevelChecker.getInstance().checkAccess(this)) {
                ARouter.getInstance().build("/community/publish")
                        .withSerializable("fromTag", new TagItem(tagDetail.getTagId(), tagDetail.getTagName(), "2"))
                        .navigation();
            }
        }
    }

    @Override
    public void onError() {
        // Only stops the refresh spinner; the page keeps whatever it showed before.
        mFreshView.finishRefresh();
    }

    @Override
    public void onTagResult(TagDetail tagDetail) {
        // 标签详情
        this.tagDetail = tagDetail;
        // Overwrites the injected name before loadTabs runs, so the works tab gets the formatted
        // name.
        this.tagName = tagDetail.getFormatName();
        mFreshView.finishRefresh();
        // An image URL takes precedence and is loaded with an image-processing query that blurs
        // it. Only when the URL is empty is the colour string used, and Color.parseColor throws if
        // that string is not a colour it accepts.
        if (!TextUtils.isEmpty(tagDetail.getImgUrl())) {
            GlideHelper.getManagerForFragmentActivity(this)
                    .load(tagDetail.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30")
                    .into(ivBg);
        } else if (!TextUtils.isEmpty(tagDetail.getColor())) {
            ivBg.setBackgroundColor(Color.parseColor(tagDetail.getColor()));
        }
        viewDetail.setDetail(tagDetail);
        viewBar.setDetail(tagDetail);
        // 加载tab
        if (tabAdapter.getCount() == 0) {
            // loadTabs always adds the posts tab, so an empty adapter means this is the first
            // result; later results keep the existing tabs and post a refresh event instead.
            loadTabs(tagDetail.getBookNum() > 0, tagDetail.getTagId());
            setupTabs();
        } else {
            // 自动刷新
            if (tabAdapter.getCount() == 1) {
                // 动态
                EventBus2.post(new CodedValue<>(21));
            } else {
                // 第1个tag
                if (currentPosition == 0) {
                    // With two tabs the posts tab is index 1. Code 21 therefore goes out whenever
                    // the posts tab is showing, whether it is index 0 of a single-tab pager or
                    // index 1 here, and code 22 goes out when the works tab at index 0 is showing.
                    EventBus2.post(new CodedValue<>(22));
                } else {
                    EventBus2.post(new CodedValue<>(21));
                }
            }
        }
        if (TextUtils.isEmpty(tagTitle)) {
            tagTitle = tagDetail.getFormatName();
            AnalysisHelper.page("标签详情", tagTitle);
        }
    }

    /**
     * appbar 移动监听
     *
     * @param appBarLayout appbar
     * @param offset       偏移位置
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports 0 when expanded and negative values as it collapses, and the
        // compact bar shows only when the offset is exactly minus 84dp. At density 3 the limit is
        // 252px, so the bar appears at offset -252 and hides at -251 or 0.
        int limit = SizeUtils.dp2px(84);
        if (offset + limit == 0) {
            viewBar.setVisibility(View.VISIBLE);
        } else {
            viewBar.setVisibility(View.GONE);
        }
    }

    /**
     * 异形屏时加高头部背景
     *
     * @param v      view
     * @param insets insets
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        // Uses the larger of the notch height and the status bar height. Only when that exceeds
        // 38dp do the background and blur grow: at density 3 a 120px bar beats 114px, giving a
        // height of 120 + 495 = 615px.
        int statusBarHeight = Math.max(ImmersionBar.getNotchHeight(this), ImmersionBar.getStatusBarHeight(this));
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        if (statusBarHeight > SizeUtils.dp2px(38)) {
            layoutParams.height = statusBarHeight + SizeUtils.dp2px(165);
            ivBg.setLayoutParams(layoutParams);
            // The blur view is given the same LayoutParams object as the background, so both share
            // the new height.
            blurView.setLayoutParams(layoutParams);
        }
        return insets;
    }

    /**
     * 异形屏
     */
    private void setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, this::applyWindowInsets);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadTagDetail(tagId);
    }

    private void onSortChanged(boolean asc) {
        sortAsc = asc;
        // The order is stored before the post, so it is already current when event code 7 goes
        // out.
        EventBus2.post(new CodedValue<>(7));
    }

    private void showImagePreview(Rect rect, String url) {
        previewImage = new ImagePreview(url);
        previewImage.setBounds(rect);
        // Cleared first so the list holds only the tapped image, which index 0 then selects; the
        // rect supplies the image's starting bounds for the preview.
        previewList.clear();
        previewList.add(previewImage);
        GPreviewBuilder.from(this)
                .setData(previewList)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    private void loadTabs(boolean hasBook, String tagId) {
        tabAdapter.clearFragments();
        // The works tab is added only when the tag has books, and always before the posts tab.
        // Posts is therefore index 1 when there are books and index 0 when there are none.
        if (hasBook) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/community/tag/novel")
                    .withString("tagId", tagId)
                    .withString("tagName", tagName)
                    .withString("book_type", bookType)
                    .navigation();
            tabAdapter.addTitledFragment(fragment, "作品");
        }

        Fragment fragment = (Fragment) ARouter.getInstance().build("/community/tag/blog")
                .withString("tagId", tagId)
                .navigation();
        tabAdapter.addTitledFragment(fragment, "动态");
    }

    private void setupTabs() {
        // The offscreen limit equals the tab count, so with one or two tabs every page stays
        // loaded while switching.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        TagTabNavigatorAdapter commonNavigatorAdapter = new TagTabNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dip2px(context, 2));
                indicator.setLineWidth(DensityUtils.dip2px(context, 22));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                indicator.setColors(Color.parseColor(nightMode ? "#DD5A6E" : "#FF2E5A"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BoldTransitionPagerTitleView simplePagerTitleView = new BoldTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabAdapter.getTabs().get(position).getTabTitle());
                simplePagerTitleView.setTextSize(17);
                // The first title has no padding; each later title gets 54dp on each side.
                if (position == 0) {
                    simplePagerTitleView.setPadding(0, 0, 0, 0);
                } else {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                }
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TagDetailActivity.this, nightMode ? R.color.text_title_night : R.color.text_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TagDetailActivity.this, nightMode ? R.color.text_style_night : R.color.text_style));
                simplePagerTitleView.setOnClickListener(v -> {
                    // currentPosition is set here as well as in onPageSelected, so it is already
                    // updated when setCurrentItem runs.
                    currentPosition = position;
                    viewPager.setCurrentItem(currentPosition);
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        viewTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(viewTab, viewPager);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Index 1 exists only when the works tab is present, so the sort control shows on
                // the posts tab and hides on the works tab.
                if (currentPosition == 1) {
                    viewSort.setVisibility(View.VISIBLE);
                } else {
                    viewSort.setVisibility(View.GONE);
                }
            }
        });
        // With only the posts tab there is no other page to select, so onPageSelected never
        // reaches the branch above and the control is shown here directly.
        if (tabAdapter.getCount() == 1) {
            viewSort.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFollowSucc() {
        followPending = false;
        updateFollowState(true);
    }

    @Override
    public void onFollowError() {
        followPending = false;
        // Follow failed: both headers are set back to not followed.
        viewDetail.setFollowed(false);
        viewBar.setFollowed(false);
    }

    @Override
    public void onRemoveSucc() {
        followPending = false;
        updateFollowState(false);
    }

    @Override
    public void onRemoveError() {
        followPending = false;
        // Unfollow failed: both headers are set back to followed.
        viewDetail.setFollowed(true);
        viewBar.setFollowed(true);
    }

    private void updateFollowState(boolean followed) {
        if (followed) {
            if (tagDetail != null) {
                // The cached detail's status and follow tally are changed alongside both headers,
                // so the model matches what the headers show.
                tagDetail.setAttStatus("2");
                tagDetail.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (tagDetail != null) {
                tagDetail.setAttStatus("1");
                tagDetail.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }

    public boolean isSortAsc() {
        return sortAsc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_tag_detail;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onListenClick(final String tagId, int position) {
        // Clicks are ignored while a request is pending or before the detail has loaded. Following
        // starts at once. Unfollowing first asks for confirmation, and only confirming sets
        // followPending and sends the request, so cancelling changes nothing.
        if (followPending) return;
        if (tagDetail == null) return;
        if (!tagDetail.isFollowed()) {
            // 关注
            followPending = true;
            getPresenter().followTag(tagId);
        } else {
            // 取关
            DialogHelper.showDialog(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    followPending = true;
                    getPresenter().unfollowTag(tagId);
                }

                @Override
                public void onCancel() {
                }
            }));
        }
    }

}
