/*
 * Shows one page of store regions as a vertical stack of sections and routes taps on their items.
 * When the page is selected, frgSelect asks the presenter for its regions. The first
 * BookShopReturn builds a section for each region whose styleType it knows into
 * fBookShop_Layout_Parent, then adds a footer. Later returns refill the same lists in place.
 * Section items live in maps keyed by region id (banners use their list index), shared by the
 * adapters and by the click handlers, which copy the tapped item into the jump fields before
 * navigating.
 */
package com.garrolin.rb.ui.fragment.child;

import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.HomeLayout10Adapter;
import com.garrolin.rb.adapter.HomeLayout11Adapter;
import com.garrolin.rb.adapter.HomeLayout12Adapter;
import com.garrolin.rb.adapter.HomeLayout1Adapter;
import com.garrolin.rb.adapter.HomeLayout3Adapter;
import com.garrolin.rb.adapter.HomeLayout4Adapter;
import com.garrolin.rb.adapter.HomeLayout5Adapter;
import com.garrolin.rb.adapter.HomeLayout5_1Adapter;
import com.garrolin.rb.adapter.HomeLayout6Adapter;
import com.garrolin.rb.adapter.HomeLayout7Adapter;
import com.garrolin.rb.adapter.HomeLayout8Adapter;
import com.garrolin.rb.adapter.HomeLayout9Adapter;
import com.garrolin.rb.iview.BookShopChildIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.BookShopChildPresenter;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.ui.fragment.BookShopFragment;
import com.garrolin.rb.ui.pop.BuyChapter4Dialog;
import com.garrolin.rb.ui.widget.GalleryView;
import com.garrolin.rb.jd_core.utils.ImageBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BookShopChildIView so the presenter can report back through BookShopReturn and
 * BookShopOnerrowReturn. Implements OnRefreshListener so the pull gesture of fBookShopRefresh
 * lands in onRefresh. mPresenter is assigned in afterViews, and frgSelect treats a null mPresenter
 * as not yet ready.
 */
public class BookShopChildFragment extends BaseMvpFragment<BookShopChildPresenter> implements BookShopChildIView, OnRefreshListener {

    /**
     * Scroll container holding every section. initListener turns its vertical offset into the
     * setTittleTopColor value sent to the parent.
     */
    @BindView(R.id.fBookShopChild_ScrollView)
    MyScrollView fBookShop_ScrollView;
    @BindView(R.id.nohave)
    LinearLayout llNoHave;
    /**
     * Pull-down host. Both presenter callbacks call finishRefresh, so the header stops on success
     * and on failure alike.
     */
    @BindView(R.id.fBookShopRefresh)
    SmartRefreshLayout fBookShopRefresh;
    @BindView(R.id.fBookShopMaterialHeader)
    MaterialHeader fBookShopMaterialHeader;
    /**
     * Backdrop behind the sections. afterViews sizes it to the display plus 6 pixels each way, and
     * the banner at index 0 paints a blurred copy of its current image into it.
     */
    @BindView(R.id.fBookShop_Img_Background)
    ImageView fBookShop_Img_Background;
    /**
     * Top bar. Half of its measured height becomes the scroll threshold viewHeight.
     */
    @BindView(R.id.fBookShop_Layout_Top)
    RelativeLayout fBookShop_Layout_Top;

    /**
     * True until the first BookShopReturn. While true, a selection sends a request and the
     * response builds views; once false, responses only refill existing sections. onRefresh
     * without an id also clears it.
     */
    boolean isFrist = true;
    /**
     * Host activity, cast in afterViews; the cast throws ClassCastException if the fragment sits
     * in any other activity.
     */
    MainRbActivity activity;
    /**
     * Inflater for every section layout. It is created in afterViews, so no setView method can run
     * before then.
     */
    LayoutInflater inflater;
    YbTokenService ybTokenService;

    /**
     * Most recently added GalleryView; refreshGalleryLayout hands new items to this one instance.
     */
    private GalleryView mGalleryView;
    /**
     * Vertical container that receives sections in response order, with the footer after them.
     * Nothing in this class removes views from it.
     */
    @BindView(R.id.fBookShop_Layout_Parent)
    LinearLayout fBookShop_Layout_Parent;

    /**
     * Parent fragment given through setFrgTag. It receives setTittleTopColor calls and supplies
     * the level bean used in analytics, and each use is guarded by a null check.
     */
    BookShopFragment fragment;
    /**
     * Id sent to the presenter and into analytics. While it is null, frgSelect sends nothing and
     * onRefresh posts an event instead of requesting.
     */
    String frgamentId;
    String frgamentIdName;
    /**
     * Half the top bar's measured height, set once after the first layout pass; 0 until then.
     */
    int viewHeight = 0;
    /**
     * Full measured height and width of the top bar, recorded alongside viewHeight.
     */
    int viewHeights = 0;
    int viewWidths = 0;

    /**
     * Cross-fade factory with a 1000 ms duration. Page changes of banner 0 use it, so the blurred
     * backdrop fades between images instead of switching at once.
     */
    DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(1000)
            .setCrossFadeEnabled(true)
            .build();
    /**
     * Last setTittleTopColor value sent from this page, 0 or 1. frgSelect sends it again so
     * returning to a scrolled page restores the matching value.
     */
    int nowTittleTopColor = 0;
    /** The parent showed this channel before afterViews had made the presenter. */
    boolean selectedEarly;

    /**
     * Banner content items keyed by the region's index in the response list as text, e.g. "0" for
     * the first region. The click handler reads the tapped position from here at tap time.
     */
    Map<String, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> listsBannerList2 = new HashMap<>();
    /**
     * Image URLs under the same keys, in the same order as listsBannerList2, so one page position
     * indexes both.
     */
    Map<String, List<String>> listsBannerList = new HashMap<>();
    /**
     * Banner widgets under the same keys. initBanner looks the widget up here to configure it.
     */
    Map<String, Banner<String, ImageBannerAdapter>> listsBannerView = new HashMap<>();

    /**
     * Scratch list that each banner refresh refills before copying its URLs into listsBannerList.
     */
    List<String> listImgBanners = new ArrayList<>();
    /**
     * Each homeLayoutN_Recycle and homeLayoutNAdapter field points at the section built most
     * recently for that style. Refreshes go through the maps, which hold one entry per region.
     */
    RecyclerView homeLayout3_Recycle;
    /**
     * Item lists per region id. The same list object is handed to the adapter, so the refresh
     * methods edit it in place and then notify.
     */
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data3 = new HashMap<>();
    /**
     * Adapters per region id. Refreshes look them up to call notifyDataSetChanged.
     */
    Map<Integer, HomeLayout3Adapter> map_Adapter3 = new HashMap<>();
    HomeLayout3Adapter homeLayout3Adapter;
    RecyclerView homeLayout1_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data1 = new HashMap<>();
    Map<Integer, HomeLayout1Adapter> map_Adapter1 = new HashMap<>();
    HomeLayout1Adapter homeLayout1Adapter;
    RecyclerView homeLayout9_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data9 = new HashMap<>();
    Map<Integer, HomeLayout9Adapter> map_Adapter9 = new HashMap<>();
    HomeLayout9Adapter homeLayout9Adapter;
    RecyclerView homeLayout4_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data4 = new HashMap<>();
    Map<Integer, HomeLayout4Adapter> map_Adapter4 = new HashMap<>();
    HomeLayout4Adapter homeLayout4Adapter;
    RecyclerView homeLayout5_Recycle;
    RecyclerView homeLayout5_Recycle1;
    /**
     * Style 5 splits a region: this map holds every item after the first, shown in the
     * three-column grid.
     */
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data5 = new HashMap<>();
    /**
     * Holds only the first item of each style 5 region, shown in the one-item list above the grid.
     */
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data5s = new HashMap<>();
    Map<Integer, HomeLayout5Adapter> map_Adapter5 = new HashMap<>();
    Map<Integer, HomeLayout5_1Adapter> map_Adapter5_1 = new HashMap<>();
    HomeLayout5Adapter homeLayout5Adapter;
    HomeLayout5_1Adapter homeLayout5_1Adapter;
    /**
     * Split lists from the latest style 5 build. Each build makes new ones, and the two maps keep
     * each region's pair.
     */
    List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list5Beans;
    List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> list5Beanss;
    RecyclerView homeLayout6_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data6 = new HashMap<>();
    Map<Integer, HomeLayout6Adapter> map_Adapter6 = new HashMap<>();
    HomeLayout6Adapter homeLayout6Adapter;
    RecyclerView homeLayout7_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data7 = new HashMap<>();
    Map<Integer, HomeLayout7Adapter> map_Adapter7 = new HashMap<>();
    HomeLayout7Adapter homeLayout7Adapter;
    RecyclerView homeLayout8_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data8 = new HashMap<>();
    Map<Integer, HomeLayout8Adapter> map_Adapter8 = new HashMap<>();
    HomeLayout8Adapter homeLayout8Adapter;
    RecyclerView homeLayout10_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data10 = new HashMap<>();
    Map<Integer, HomeLayout10Adapter> map_Adapter10 = new HashMap<>();
    HomeLayout10Adapter homeLayout10Adapter;
    RecyclerView homeLayout11_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data11 = new HashMap<>();
    Map<Integer, HomeLayout11Adapter> map_Adapter11 = new HashMap<>();
    HomeLayout11Adapter homeLayout11Adapter;
    RecyclerView homeLayout12_Recycle;
    Map<Integer, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean>> map_Data12 = new HashMap<>();
    Map<Integer, HomeLayout12Adapter> map_Adapter12 = new HashMap<>();
    HomeLayout12Adapter homeLayout12Adapter;


    /**
     * Plain factory. setFrgTag must still be called before selection, because without an id
     * nothing is requested.
     */
    public static BookShopChildFragment getInstance() {
        return new BookShopChildFragment();
    }

    /**
     * Binds this page to its parent and id. frgamentIdName is used only in analytics, while
     * frgamentId is used in requests and analytics.
     */
    public void setFrgTag(BookShopFragment fragment, String frgamentId, String frgamentIdName) {
        this.fragment = fragment;
        this.frgamentId = frgamentId;
        this.frgamentIdName = frgamentIdName;
    }

    /**
     * Registers with the event bus through the base class; onDestroy unregisters to match.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        event.getCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshop_child_layout;
    }

    /**
     * Runs once the layout is bound. The presenter must exist before initData, because initData
     * may replay an early frgSelect that calls mPresenter.BookShop.
     */
    @Override
    protected void afterViews() {
        activity = (MainRbActivity) getActivity();
        // Manual wiring: the presenter reports results back through mView, i.e. BookShopReturn and
        // BookShopOnerrowReturn on this fragment.
        mPresenter = new BookShopChildPresenter(getActivity());
        mPresenter.mView = this;

        inflater = LayoutInflater.from(getContext());
        ybTokenService = new YbTokenService();

        // Registered before any data arrives, so viewHeight is measured by the time the user
        // scrolls.
        initBarView();


        // Spinner color of the pull-down header.
        int pink = Color.parseColor("#EB6EA5");
        fBookShopMaterialHeader.setColorSchemeColors(pink);
        // Routes the pull gesture to onRefresh.
        fBookShopRefresh.setOnRefreshListener(this);

        // initData follows presenter creation. initListener needs only the scroll view and the
        // parent reference.
        initData();
        initListener();

        // Sizes the backdrop 6 pixels larger than the display in each direction, e.g. a 1080 x
        // 2340 display gives 1086 x 2346, so the image overflows the screen edges.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fBookShop_Img_Background.getLayoutParams();
        layoutParams.width = display.getWidth() + 6;
        layoutParams.height = display.getHeight() + 6;
        fBookShop_Img_Background.setLayoutParams(layoutParams);


    }

    /**
     * Called by the parent when this page becomes visible. It sends the saved setTittleTopColor
     * value again. Only while isFrist is true, it requests page "1" with size "100" of the
     * regions.
     */
    public void frgSelect() {
        // shown before its view (and presenter) exists: afterViews loads it then
        selectedEarly = mPresenter == null;
        // Needs both an id and a presenter. With no presenter, selectedEarly stays true and
        // initData calls back here once afterViews has created one.
        if (frgamentId != null && !selectedEarly) {
            try {
                if (fragment != null) {
                    // Restores the parent's color value from this page's last scroll position.
                    fragment.setTittleTopColor(nowTittleTopColor);
                }
                // After the first successful response isFrist is false, so later selections keep
                // the shown sections and new data arrives only through onRefresh. A failed first
                // load leaves it true, so the next selection retries.
                if (isFrist) {
                    mPresenter.BookShop(frgamentId, "1", "100");
                }
            } catch (Exception e) {
                // Any exception from the parent or presenter call is printed, and the selection is
                // otherwise ignored.
                System.out.println(e);
            }
        }
    }


    /**
     * 电池条的ViewTree
     */
    private void initBarView() {
        // Waits for the first global layout pass, when the top bar has a measured size, and
        // records that size.
        fBookShop_Layout_Top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the sizes are taken once and later layout passes
                // do not move the threshold.
                fBookShop_Layout_Top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Threshold at half the bar: a 200-pixel bar gives 100, so a scroll offset of 100
                // or more sends value 1.
                viewHeight = fBookShop_Layout_Top.getMeasuredHeight() / 2;
                viewHeights = fBookShop_Layout_Top.getMeasuredHeight();
                viewWidths = fBookShop_Layout_Top.getMeasuredWidth();
                Log.e("viewHeights", "viewHeights:" + viewHeights);
                Log.e("viewWidths", "viewWidths:" + viewWidths);
            }
        });
    }

    /**
     * Maps scroll offset to setTittleTopColor: y at or past viewHeight sends 1, anything smaller
     * sends 0. The value is stored in nowTittleTopColor for frgSelect.
     */
    private void initListener() {
        fBookShop_ScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Until the top bar has been measured, viewHeight is 0, so any scroll event in
                // that window yields value 1.
                if (y >= viewHeight) {
                    //到头部
                    if (fragment != null) {
                        fragment.setTittleTopColor(1);
                        nowTittleTopColor = 1;
                    }
                } else {
                    //不到头部
                    if (fragment != null) {
                        fragment.setTittleTopColor(0);
                    }
                    nowTittleTopColor = 0;
                }
            }
        });
    }


    /**
     * Pairs with isRegisterEventBus returning true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Replays a selection that arrived before afterViews. Example: the parent calls frgSelect
     * before the view exists, so mPresenter is null, selectedEarly becomes true and nothing is
     * sent. afterViews then creates the presenter, and this call runs frgSelect again, which now
     * sends the request.
     */
    private void initData() {
        if (selectedEarly) frgSelect();
    }

    /**
     * Builds a style 0 banner section. Unlike other sections it is keyed by i, the region's index
     * in the response list, and the region at index 0 also drives the blurred backdrop.
     */
    private void setView_homeLayout0_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList, int i) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout2, null);
        LinearLayout home2_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout2_LinearLayout);
        Banner home2_Banner_banner = (Banner) home2_LinearLayout.findViewById(R.id.home2_Banner_banner);
        //下边距
        if (i != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) home2_Banner_banner.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }

        //加载到List
        List<String> list = new ArrayList<>();
        // Collects each item's image URL in order, so banner page n shows item n of the region.
        for (int x = 0; x < regionList.getRecommendContentList().size(); x++) {
            list.add(regionList.getRecommendContentList().get(x).getImgUrl());
        }
        // All three banner maps share this key, so initBanner and the click handler find the
        // widget, URLs and items of the same region.
        listsBannerList.put(String.valueOf(i), list);
        listsBannerList2.put(String.valueOf(i), regionList.getRecommendContentList());
        listsBannerView.put(String.valueOf(i), home2_Banner_banner);

        // The banner is configured and started before its section is added to the parent.
        initBanner(i, regionList.getRegionId(), regionList.getName());
        fBookShop_Layout_Parent.addView(home2_LinearLayout);
    }

    /**
     * Refreshes banner section i from a new response. It expects the entries that
     * setView_homeLayout0_LinearLayout created for the same index, so each banner keeps its widget
     * only when the new response lists regions in the same order.
     */
    private void RelshView_homeLayout0_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList, int i) {
        //加载到List
        listImgBanners.clear();
        // Fills the scratch list first, then copies it into the URL list already stored under key
        // i, keeping that list object.
        for (int x = 0; x < regionList.getRecommendContentList().size(); x++) {
            listImgBanners.add(regionList.getRecommendContentList().get(x).getImgUrl());
        }
        // Empties the old item list, then points the map entry at the new response's list, which
        // the click handler reads at tap time.
        listsBannerList2.get(String.valueOf(i)).clear();
        listsBannerList2.put(String.valueOf(i), regionList.getRecommendContentList());

        listsBannerList.get(String.valueOf(i)).clear();
        listsBannerList.get(String.valueOf(i)).addAll(listImgBanners);

        // initBanner sets a new adapter on the same widget and starts it again. For index 0 it
        // also reloads the backdrop from the first image.
        initBanner(i, regionList.getRegionId(), regionList.getName());
    }

    /**
     * Configures banner i from the maps: looping every 4000 ms, rounded corners, a circle
     * indicator, and a click handler that routes the tapped item. For index 0 only, the backdrop
     * follows the current page. RegionId and name feed only analytics.
     */
    private void initBanner(int i, int RegionId, String name) {
        //切换背景模糊
        if (i == 0) {
            // Loads the first URL with the blur query appended into the backdrop, using Glide's
            // memory and resource disk caches and no animation. An empty URL list makes get(0)
            // throw.
            Glide.with(getContext())
                    .load(listsBannerList.get(String.valueOf(i)).get(0) + "?x-oss-process=image/blur,r_50,s_50")
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(fBookShop_Img_Background);
        }

        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle. The adapter
        // receives the URL list object stored under key i.
        listsBannerView.get(String.valueOf(i))
                .addBannerLifecycleObserver(this)
                .setAdapter(new ImageBannerAdapter(getContext(), listsBannerList.get(String.valueOf(i))))
                .isAutoLoop(true)
                .setLoopTime(4000)
                .setBannerRound(30)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorGravity(2)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Runs at tap time, so it reads whatever listsBannerList2 holds for key i
                        // at that moment, including lists swapped in by a refresh.
                        uMeng_RegionId = String.valueOf(RegionId);
                        uMeng_RegionName = name;
                        // connType is parsed only when isJump is "1"; otherwise it is set to 0,
                        // which matches no case below. A non-numeric connType throws
                        // NumberFormatException out of the click.
                        isJump = listsBannerList2.get(String.valueOf(i)).get(position).getIsJump();
                        if ("1".equals(isJump)) {
                            connType = Integer.valueOf(listsBannerList2.get(String.valueOf(i)).get(position).getConnType());
                        } else {
                            connType = 0;
                        }
                        // The remaining fields go into the shared jump fields, which GoJump and
                        // the gallery callback also write. Only the latest tap's values are used.
                        jumpJson = listsBannerList2.get(String.valueOf(i)).get(position).getJumpParam();
                        jumpBooKName = listsBannerList2.get(String.valueOf(i)).get(position).getContentName();
                        jumpCopyright = listsBannerList2.get(String.valueOf(i)).get(position).getCopyright();
                        jumpConnUrl = listsBannerList2.get(String.valueOf(i)).get(position).getConnUrl();
                        Log.e("jumpConnUrl", "........." + jumpConnUrl);
                        jumpAuthorName = listsBannerList2.get(String.valueOf(i)).get(position).getAuthorName();
                        jumpBookImg = listsBannerList2.get(String.valueOf(i)).get(position).getImgUrl();
                        // jumpIsRock is false only when isRack is exactly "0"; null or any other
                        // value gives true. The value is passed on to UtilityBusiness.toRead.
                        if (listsBannerList2.get(String.valueOf(i)).get(position).getIsRack() != null) {
                            if (listsBannerList2.get(String.valueOf(i)).get(position).getIsRack().equals("0")) {
                                jumpIsRock = false;
                            } else {
                                jumpIsRock = true;
                            }
                        } else {
                            jumpIsRock = true;
                        }

                        // Reads the book id from the bookId key of the jump JSON. A missing key or
                        // malformed JSON throws JSONException, which is printed, and jumpBooKId
                        // keeps its earlier value.
                        if (jumpJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(jumpJson);
                                jumpBooKId = jsonObject.getString("bookId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            // Sends the analytics event only when all four values are non-null. A
                            // failure there is caught, so routing still runs.
                            if (uMeng_RegionId != null && uMeng_RegionName != null && jumpBooKId != null && jumpBooKName != null) {
                                uMengItemClick(uMeng_RegionId, uMeng_RegionName, jumpBooKId, jumpBooKName);
                            }
                        } catch (Exception ex) {

                        }
                        // Routes by connType when isJump is "1": 4 goes to UtilityBusiness.toRead,
                        // 5 to /home/bookdetail, 6 to /home/jsweb, and 8 and 9 to the
                        // classification routes. Any other value does nothing.
                        if ("1".equals(isJump)) {
                            switch (connType) {
                                case 4:
                                    //段阅
                                    try {
                                        // Builds the book info from the copied fields.
                                        // Integer.valueOf throws on a non-numeric jumpBooKId, and
                                        // the surrounding catch passes that to
                                        // UtilityException.catchException.
                                        BookBaseInfo bookBaseInfo = new BookBaseInfo();
                                        bookBaseInfo.bookId = Integer.valueOf(jumpBooKId);
                                        bookBaseInfo.title = jumpBooKName;
                                        bookBaseInfo.author = jumpAuthorName;
                                        bookBaseInfo.coverImg = jumpBookImg;
                                        bookBaseInfo.readChapterName = "";
                                        bookBaseInfo.copyright = jumpCopyright;
                                        // Hands the book, jumpIsRock and a fixed source page label
                                        // to UtilityBusiness.toRead. Its onDownloadLoadFail
                                        // callback gets a list of items.
                                        UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfo, new IDownloadContentNewListener() {
                                            @Override
                                            public void onDownloadLoadFail(List<DownloadBookContentItemInfo> errorInfoList) {
                                                try {
                                                    // Dismisses a dialog left from an earlier callback
                                                    // before a new one is created, so buyChapter4Dialog
                                                    // tracks one dialog at a time.
                                                    if (buyChapter4Dialog != null) {
                                                        buyChapter4Dialog.dismiss();
                                                        buyChapter4Dialog = null;
                                                    }
                                                } catch (Exception ex) {

                                                }
                                                // Opens BuyChapter4Dialog for the first listed item,
                                                // passing its id, name and price as text along with
                                                // the book id. The list must hold at least one item.
                                                buyChapter4Dialog = new BuyChapter4Dialog(getContext(), "101", Integer.valueOf(bookBaseInfo.bookId), errorInfoList.get(0).id, errorInfoList.get(0).name, String.valueOf(errorInfoList.get(0).price));
                                                buyChapter4Dialog.show(getChildFragmentManager(), "pro");
                                            }

                                        }, jumpIsRock, "书城页");
                                    } catch (Exception e) {
                                        UtilityException.catchException(e);
                                    }
                                    break;
                                // Opens /home/bookdetail with the book id as text and the fixed
                                // source page label.
                                case 5:
                                    //详情页
                                    ARouter.getInstance()
                                            .build("/home/bookdetail")
                                            .withString("source_page", "书城页")
                                            .withString("bookIds", String.valueOf(jumpBooKId))
                                            .navigation();
                                    break;
                                // Opens /home/jsweb with jumpConnUrl as htmlurl and fixed tag
                                // values.
                                case 6:
                                    //h5
                                    ARouter.getInstance()
                                            .build("/home/jsweb")
                                            .withString("webTag", "BookShop")
                                            .withString("isShowTab", "1")
                                            .withString("htmlurl", jumpConnUrl)
                                            .navigation();
                                    break;
                                // Each of the five JSON keys that is present is copied, and each
                                // missing one becomes an empty string. For example, JSON holding
                                // only classifyId yields that id and four empty strings.
                                case 8:
                                    //跳转二级分类
                                    //classifyId firstClassify
                                    //wordInterval firstWordNum
                                    //endState firstUpdateState
                                    //isFee firstChargeState
                                    //rankType firstOtherState

                                    if (jumpJson != null) {
                                        // Malformed JSON throws before any key is read. The
                                        // exception is printed, and the fields keep their earlier
                                        // values.
                                        try {
                                            Log.e("jumpJson", jumpJson + "..........");
                                            JSONObject jsonObject = new JSONObject(jumpJson);

                                            if (jsonObject.has("classifyId")) {
                                                jumpClassifyId = jsonObject.getString("classifyId");
                                            } else {
                                                jumpClassifyId = "";
                                            }

                                            if (jsonObject.has("wordInterval")) {
                                                jumpCordInterval = jsonObject.getString("wordInterval");
                                            } else {
                                                jumpCordInterval = "";
                                            }

                                            if (jsonObject.has("endState")) {
                                                jumpEndState = jsonObject.getString("endState");
                                            } else {
                                                jumpEndState = "";
                                            }

                                            if (jsonObject.has("isFee")) {
                                                jumpIsFee = jsonObject.getString("isFee");
                                            } else {
                                                jumpIsFee = "";
                                            }
                                            if (jsonObject.has("rankType")) {
                                                jumpRankType = jsonObject.getString("rankType");
                                            } else {
                                                jumpRankType = "";
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // With no jump JSON, the book id and every second-level
                                        // value are reset to empty strings.
                                        jumpBooKId = "";
                                        jumpClassifyId = "";
                                        jumpCordInterval = "";
                                        jumpEndState = "";
                                        jumpIsFee = "";
                                        jumpRankType = "";
                                    }
                                    Log.e("jumpClassifyId", jumpClassifyId + "..........");
                                    // Sends the five values under different extra names than their
                                    // JSON keys, following the mapping listed above the case.
                                    ARouter.getInstance().build("/home/classificationtwo")
                                            .withString("firstClassify", jumpClassifyId)
                                            .withString("firstWordNum", jumpCordInterval)
                                            .withString("firstUpdateState", jumpEndState)
                                            .withString("firstChargeState", jumpIsFee)
                                            .withString("firstOtherState", jumpRankType)
                                            .navigation();
                                    break;
                                // Copies classifyId, rankCode and countType from the JSON, using
                                // an empty string for each missing key.
                                case 9:
                                    //跳转三级分类
                                    //classifyId  classifyId
                                    //rankCode    rankCode
                                    //countType   countType

                                    if (jumpJson != null) {
                                        try {
                                            Log.e("jumpJson", jumpJson + "..........");
                                            JSONObject jsonObject = new JSONObject(jumpJson);

                                            if (jsonObject.has("classifyId")) {
                                                jumpClassifyId = jsonObject.getString("classifyId");
                                            } else {
                                                jumpClassifyId = "";
                                            }

                                            if (jsonObject.has("rankCode")) {
                                                jumpRankCode = jsonObject.getString("rankCode");
                                            } else {
                                                jumpRankCode = "";
                                            }

                                            if (jsonObject.has("countType")) {
                                                jumpCountType = jsonObject.getString("countType");
                                            } else {
                                                jumpCountType = "";
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        jumpBooKId = "";
                                        jumpClassifyId = "";
                                        jumpCordInterval = "";
                                        jumpEndState = "";
                                        jumpIsFee = "";
                                        jumpRankType = "";
                                    }
                                    Log.e("jumpClassifyId", jumpClassifyId + "..........");
                                    // Opens /home/classificationnew with the three values under
                                    // their JSON key names.
                                    ARouter.getInstance().build("/home/classificationnew")
                                            .withString("classifyId", jumpClassifyId)
                                            .withString("rankCode", jumpRankCode)
                                            .withString("countType", jumpCountType)
                                            .navigation();
                                    break;
                            }
                        }
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only banner 0 drives the backdrop: each selected page loads that page's
                        // URL, blurred, with the 1000 ms cross-fade.
                        if (i == 0) {
                            Glide.with(getContext())
                                    .load(listsBannerList.get(String.valueOf(i)).get(position) + "?x-oss-process=image/blur,r_50,s_50")
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                                    .into(fBookShop_Img_Background);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .start();
    }

    //3新增
    public void setView_homeLayout3_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout3, null);
        // Builds a style 1 section: a five-column grid using HomeLayout3Adapter, with no header.
        LinearLayout home3_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout3_LinearLayout);
        homeLayout3_Recycle = views.findViewById(R.id.homeLayout3_Recycle);

        fBookShop_Layout_Parent.addView(home3_LinearLayout);
        //初始化Adapter
        map_Data3.put(regionList.getRegionId(), regionList.getRecommendContentList());
        // Unlike the other grids, this layout manager keeps default vertical scrolling.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 5);
        homeLayout3_Recycle.setLayoutManager(gridManager);
        // The adapter receives the list stored in map_Data3, which is the response's own list, so
        // refreshes can edit it in place.
        homeLayout3Adapter = new HomeLayout3Adapter(R.layout.item_home_layout3_1, map_Data3.get(regionList.getRegionId()), getContext());
        // Child clicks pass the adapter position with this region's id and name to GoJump, which
        // finds the item in map_Data3.
        homeLayout3Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        // Registered under the region id so RelshView_homeLayout3_LinearLayout can find it.
        map_Adapter3.put(regionList.getRegionId(), homeLayout3Adapter);
        homeLayout3_Recycle.setAdapter(homeLayout3Adapter);

    }

    //3刷新
    public void RelshView_homeLayout3_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        // Refreshes a style 1 region in place: empties the stored list, copies the new items in
        // and notifies the adapter. A region id with no entry from the first build makes get
        // return null; the exception is caught and nothing changes.
        try {
            map_Data3.get(regionList.getRegionId()).clear();
            map_Data3.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter3.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //1新增
    public void setView_homeLayout1_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout1, null);
        // Builds a style 2 section: a titled three-column grid with an icon and a more button,
        // stored in map_Data1 and map_Adapter1.
        LinearLayout home1_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout1_LinearLayout);
        homeLayout1_Recycle = views.findViewById(R.id.homeLayout1_Recycle);
        TextView homeLayout1_Txt_Ttttle = views.findViewById(R.id.homeLayout1_Txt_Ttttle);
        ImageView homeLayout1_Img_Icon = views.findViewById(R.id.homeLayout1_Img_Icon);

        fBookShop_Layout_Parent.addView(home1_LinearLayout);

        //初始化Adapter
        map_Data1.put(regionList.getRegionId(), regionList.getRecommendContentList());
        // Vertical scrolling turned off, leaving drags to the outer scroll view.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout1_Recycle.setLayoutManager(gridManager);
        homeLayout1Adapter = new HomeLayout1Adapter(R.layout.item_home_layout1_1, map_Data1.get(regionList.getRegionId()), getContext());
        homeLayout1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter1.put(regionList.getRegionId(), homeLayout1Adapter);
        homeLayout1_Recycle.setAdapter(homeLayout1Adapter);

        // The header shows the region name. The icon loads only when the region has one, with
        // rounded corners and a placeholder on error.
        homeLayout1_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout1_Img_Icon);
        }


        //更多的点击事件
        RelativeLayout home1_Layout_More = views.findViewById(R.id.homeLayout1_Layout_More);
        // The more button opens /home/bookshopmore with the region name and id as text.
        home1_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //1刷新
    public void RelshView_homeLayout1_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        // Same in-place refill as the other refreshes, for map_Data1 and its adapter.
        try {
            map_Data1.get(regionList.getRegionId()).clear();
            map_Data1.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter1.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //2新增的是9
    public void setView_homeLayout2_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout9, null);
        // Style 3 uses the home_layout9 resources: a two-column grid with HomeLayout9Adapter, kept
        // in map_Data9 and map_Adapter9.
        LinearLayout home2_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout9_LinearLayout);
        homeLayout9_Recycle = views.findViewById(R.id.homeLayout9_Recycle);

        fBookShop_Layout_Parent.addView(home2_LinearLayout);

        //初始化Adapter
        map_Data9.put(regionList.getRegionId(), regionList.getRecommendContentList());
        // Vertical scrolling off, leaving drags to the outer scroll view.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout9_Recycle.setLayoutManager(gridManager);
        homeLayout9Adapter = new HomeLayout9Adapter(R.layout.item_home_layout9_1, map_Data9.get(regionList.getRegionId()), getContext());
        homeLayout9Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter9.put(regionList.getRegionId(), homeLayout9Adapter);
        homeLayout9_Recycle.setAdapter(homeLayout9Adapter);

    }

    //2刷新的是9
    public void RelshView_homeLayout2_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills map_Data9, where style 3 regions are kept, and notifies the adapter.
            map_Data9.get(regionList.getRegionId()).clear();
            map_Data9.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter9.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //4新增
    public void setView_homeLayout4_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout4, null);
        // Builds a style 4 section: a titled three-column grid with an icon and a more button.
        LinearLayout home4_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout4_LinearLayout);
        homeLayout4_Recycle = views.findViewById(R.id.homeLayout4_Recycle);
        TextView homeLayout4_Txt_Ttttle = views.findViewById(R.id.homeLayout4_Txt_Ttttle);
        ImageView homeLayout4_Img_Icon = views.findViewById(R.id.homeLayout4_Img_Icon);

        fBookShop_Layout_Parent.addView(home4_LinearLayout);

        //初始化Adapter
        map_Data4.put(regionList.getRegionId(), regionList.getRecommendContentList());
        // Vertical scrolling off, like the other embedded grids.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout4_Recycle.setLayoutManager(gridManager);
        homeLayout4Adapter = new HomeLayout4Adapter(R.layout.item_home_layout4_1, map_Data4.get(regionList.getRegionId()), getContext());
        homeLayout4Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter4.put(regionList.getRegionId(), homeLayout4Adapter);
        homeLayout4_Recycle.setAdapter(homeLayout4Adapter);

        homeLayout4_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout4_Img_Icon);
        }


        //更多的点击事件
        RelativeLayout home4_Layout_More = views.findViewById(R.id.homeLayout4_Layout_More);
        // Opens the same more route as the other titled sections, with this region's name and id.
        home4_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //4刷新
    public void RelshView_homeLayout4_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills the style 4 list for this region id and notifies its adapter.
            map_Data4.get(regionList.getRegionId()).clear();
            map_Data4.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter4.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //5新增
    public void setView_homeLayout5_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout5, null);
        // Builds a style 5 section: the first item goes in a one-item list and the rest in a
        // three-column grid below it, under one header and more button.
        LinearLayout home5_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout5_LinearLayout);
        TextView homeLayout5_Txt_Ttttle = views.findViewById(R.id.homeLayout5_Txt_Ttttle);
        ImageView homeLayout5_Img_Icon = views.findViewById(R.id.homeLayout5_Img_Icon);

        homeLayout5_Recycle = views.findViewById(R.id.homeLayout5_Recycle);
        homeLayout5_Recycle1 = views.findViewById(R.id.homeLayout5_Recycle1);
        fBookShop_Layout_Parent.addView(home5_LinearLayout);


        // New lists for each build, so each style 5 region keeps its own pair in the two maps.
        list5Beans = new ArrayList<>();
        list5Beanss = new ArrayList<>();
        list5Beans.clear();
        list5Beanss.clear();
        // Splits by index: with 7 items, item 0 goes to list5Beanss and items 1 to 6 to
        // list5Beans, making two grid rows of three. Each grid position is one less than the
        // item's index in the response.
        for (int i = 0; i < regionList.getRecommendContentList().size(); i++) {
            if (i == 0) {
                list5Beanss.add(regionList.getRecommendContentList().get(i));
            } else {
                list5Beans.add(regionList.getRecommendContentList().get(i));
            }
        }
        //初始化Adapter
        map_Data5.put(regionList.getRegionId(), list5Beans);
        // Both halves are keyed by the same region id, so GoJump and the refresh can find each
        // half.
        map_Data5s.put(regionList.getRegionId(), list5Beanss);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Vertical list with scrolling off, for the leading item. Its clicks resolve against
        // map_Data5s.
        homeLayout5_Recycle1.setLayoutManager(linearLayoutManager);
        homeLayout5_1Adapter = new HomeLayout5_1Adapter(R.layout.item_home_layout5_1_1, map_Data5s.get(regionList.getRegionId()), getContext());
        homeLayout5_1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter5_1.put(regionList.getRegionId(), homeLayout5_1Adapter);
        homeLayout5_Recycle1.setAdapter(homeLayout5_1Adapter);


        // Grid for the remaining items. GoJump resolves its clicks against map_Data5.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout5_Recycle.setLayoutManager(gridManager);
        homeLayout5Adapter = new HomeLayout5Adapter(R.layout.item_home_layout5_1, map_Data5.get(regionList.getRegionId()), getContext());
        homeLayout5Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter5.put(regionList.getRegionId(), homeLayout5Adapter);
        homeLayout5_Recycle.setAdapter(homeLayout5Adapter);


        homeLayout5_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout5_Img_Icon);
        }

        //更多的点击事件
        RelativeLayout home5_Layout_More = views.findViewById(R.id.homeLayout5_Layout_More);
        home5_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //5刷新
    public void RelshView_homeLayout5_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        // Splits a refreshed style 5 region into the same two list objects, the first item to
        // map_Data5s and the rest to map_Data5, then notifies both adapters. An exception anywhere
        // in the refill is caught, and the adapters are then not notified.
        Log.e(">>>>>>>>>>>>>", ".....................getRegionId:" + regionList.getRegionId());
        try {
            map_Data5.get(regionList.getRegionId()).clear();
            map_Data5s.get(regionList.getRegionId()).clear();
            for (int i = 0; i < regionList.getRecommendContentList().size(); i++) {
                if (i == 0) {
                    Log.e("..." + i, regionList.getRecommendContentList().get(i).getContentName().toString());
                    map_Data5s.get(regionList.getRegionId()).add(regionList.getRecommendContentList().get(i));
                } else {
                    Log.e("..." + i, regionList.getRecommendContentList().get(i).getContentName().toString());
                    map_Data5.get(regionList.getRegionId()).add(regionList.getRecommendContentList().get(i));
                }
            }

            map_Adapter5.get(regionList.getRegionId()).notifyDataSetChanged();
            map_Adapter5_1.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //6新增
    public void setView_homeLayout6_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout6, null);
        // Builds a style 6 section: a two-column grid with no header.
        LinearLayout home6_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout6_LinearLayout);
        homeLayout6_Recycle = views.findViewById(R.id.homeLayout6_Recycle);
        fBookShop_Layout_Parent.addView(home6_LinearLayout);

        //初始化Adapter
        map_Data6.put(regionList.getRegionId(), regionList.getRecommendContentList());

        // Vertical scrolling off.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout6_Recycle.setLayoutManager(gridManager);
        homeLayout6Adapter = new HomeLayout6Adapter(R.layout.item_home_layout6_1, map_Data6.get(regionList.getRegionId()), getContext());
        homeLayout6Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter6.put(regionList.getRegionId(), homeLayout6Adapter);
        homeLayout6_Recycle.setAdapter(homeLayout6Adapter);

    }

    //6刷新
    public void RelshView_homeLayout6_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills the style 6 list in place and notifies its adapter.
            map_Data6.get(regionList.getRegionId()).clear();
            map_Data6.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter6.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //7新增
    public void setView_homeLayout7_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout7, null);
        // Builds a style 7 section: a titled vertical list with an icon and a more button.
        LinearLayout home7_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout7_LinearLayout);
        TextView homeLayout7_Txt_Ttttle = views.findViewById(R.id.homeLayout7_Txt_Ttttle);
        ImageView homeLayout7_Img_Icon = views.findViewById(R.id.homeLayout7_Img_Icon);

        homeLayout7_Recycle = views.findViewById(R.id.homeLayout7_Recycle);
        fBookShop_Layout_Parent.addView(home7_LinearLayout);

        //初始化Adapter
        map_Data7.put(regionList.getRegionId(), regionList.getRecommendContentList());

        // Vertical scrolling off, leaving drags to the outer scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout7_Recycle.setLayoutManager(linearLayoutManager);
        homeLayout7Adapter = new HomeLayout7Adapter(R.layout.item_home_layout7_1, map_Data7.get(regionList.getRegionId()), getContext());
        homeLayout7Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter7.put(regionList.getRegionId(), homeLayout7Adapter);
        homeLayout7_Recycle.setAdapter(homeLayout7Adapter);

        homeLayout7_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout7_Img_Icon);
        }

        //更多的点击事件
        RelativeLayout home7_Layout_More = views.findViewById(R.id.homeLayout7_Layout_More);
        home7_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //7刷新
    public void RelshView_homeLayout7_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills the style 7 list in place.
            map_Data7.get(regionList.getRegionId()).clear();
            map_Data7.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter7.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //8新增
    public void setView_homeLayout8_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout8, null);
        // Builds a style 8 section: a titled two-column grid.
        LinearLayout home8_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout8_LinearLayout);
        TextView homeLayout8_Txt_Ttttle = views.findViewById(R.id.homeLayout8_Txt_Ttttle);
        ImageView homeLayout8_Img_Icon = views.findViewById(R.id.homeLayout8_Img_Icon);

        homeLayout8_Recycle = views.findViewById(R.id.homeLayout8_Recycle);
        fBookShop_Layout_Parent.addView(home8_LinearLayout);
        //初始化Adapter
        map_Data8.put(regionList.getRegionId(), regionList.getRecommendContentList());

        // Vertical scrolling off.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout8_Recycle.setLayoutManager(gridManager);
        homeLayout8Adapter = new HomeLayout8Adapter(R.layout.item_home_layout8_1, map_Data8.get(regionList.getRegionId()), getContext());
        homeLayout8Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter8.put(regionList.getRegionId(), homeLayout8Adapter);
        homeLayout8_Recycle.setAdapter(homeLayout8Adapter);

        homeLayout8_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout8_Img_Icon);
        }

        //更多的点击事件
        RelativeLayout home8_Layout_More = views.findViewById(R.id.homeLayout8_Layout_More);
        home8_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //8刷新
    public void RelshView_homeLayout8_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills the style 8 list in place.
            map_Data8.get(regionList.getRegionId()).clear();
            map_Data8.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter8.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //10新增
    public void setView_homeLayout10_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout10, null);
        // Style 9 uses these layout 10 resources: a titled grid with an icon and a more button,
        // kept in map_Data10.
        LinearLayout home10_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout10_LinearLayout);
        TextView homeLayout10_Txt_Ttttle = views.findViewById(R.id.homeLayout10_Txt_Ttttle);
        ImageView homeLayout10_Img_Icon = views.findViewById(R.id.homeLayout10_Img_Icon);

        homeLayout10_Recycle = views.findViewById(R.id.homeLayout10_Recycle);
        fBookShop_Layout_Parent.addView(home10_LinearLayout);
        //初始化Adapter
        map_Data10.put(regionList.getRegionId(), regionList.getRecommendContentList());
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout10_Recycle.setLayoutManager(gridManager);//4是每行显示的个数，更改2的话就两列。
        homeLayout10Adapter = new HomeLayout10Adapter(R.layout.item_home_layout10_1, map_Data10.get(regionList.getRegionId()), getContext());
        homeLayout10Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter10.put(regionList.getRegionId(), homeLayout10Adapter);
        homeLayout10_Recycle.setAdapter(homeLayout10Adapter);

        homeLayout10_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout10_Img_Icon);
        }

        //更多的点击事件
        RelativeLayout home10_Layout_More = views.findViewById(R.id.homeLayout10_Layout_More);
        home10_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //10刷新
    public void RelshView_homeLayout10_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills map_Data10, where style 9 regions are kept.
            map_Data10.get(regionList.getRegionId()).clear();
            map_Data10.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter10.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }



    /**
     * 创建画廊布局
     *
     * @param regionList
     */
    private void addGalleryLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        // Builds a style 13 section: a GalleryView made from the region's items, name and id,
        // whose callback routes the tapped content item. This callback handles only connType 4 and
        // 5.
        mGalleryView = new GalleryView(getActivity(), regionList.getRecommendContentList(), getActivity()
                , regionList.getName(), regionList.getRegionId(), (view
                , i, contentBean) -> {
                    // Here the analytics column id comes from the callback's i argument, not from
                    // the region id.
                    uMeng_RegionId = String.valueOf(i);
                    uMeng_RegionName = regionList.getName();
                    isJump = contentBean.getIsJump();
                    // connType changes only when the item carries one; otherwise the value from
                    // the previous tap remains.
                    if (contentBean.getConnType() != null) {
                        connType = Integer.valueOf(contentBean.getConnType());
                    }
                    jumpJson = contentBean.getJumpParam();
                    jumpConnUrl = contentBean.getConnUrl();
                    jumpCopyright = contentBean.getCopyright();
                    jumpBooKName = contentBean.getContentName();
                    jumpAuthorName = contentBean.getAuthorName();
                    jumpBookImg = contentBean.getImgUrl();
                    if (contentBean.getIsRack() != null) {
                        if (contentBean.getIsRack().equals("0")) {
                            jumpIsRock = false;
                        } else {
                            jumpIsRock = true;
                        }
                    } else {
                        jumpIsRock = true;
                    }

                    if (jumpJson != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jumpJson);
                            jumpBooKId = jsonObject.getString("bookId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no JSON the id becomes a single space. It passes the analytics null
                        // check, but Integer.valueOf rejects it in case 4, where the catch reports
                        // it.
                        jumpBooKId = " ";
                    }

                    try {
                        if (uMeng_RegionId != null && uMeng_RegionName != null && jumpBooKId != null && jumpBooKName != null) {
                            uMengItemClick(uMeng_RegionId, uMeng_RegionName, jumpBooKId, jumpBooKName);
                        }
                    } catch (Exception ex) {

                    }

                    // isJump must be exactly "1" before any route is taken.
                    if (isJump != null) {
                        if (isJump.equals("1")) {
                            switch (connType) {
                                case 4:
                                    //段阅
                                    try {
                                        BookBaseInfo bookBaseInfo = new BookBaseInfo();
                                        bookBaseInfo.bookId = Integer.valueOf(jumpBooKId);
                                        bookBaseInfo.title = jumpBooKName;
                                        bookBaseInfo.author = jumpAuthorName;
                                        bookBaseInfo.coverImg = jumpBookImg;
                                        bookBaseInfo.readChapterName = "";
                                        bookBaseInfo.copyright = jumpCopyright;
                                        UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfo, new IDownloadContentNewListener() {
                                            @Override
                                            public void onDownloadLoadFail(List<DownloadBookContentItemInfo> errorInfoList) {
                                                try {
                                                    if (buyChapter4Dialog != null) {
                                                        buyChapter4Dialog.dismiss();
                                                        buyChapter4Dialog = null;
                                                    }
                                                } catch (Exception ex) {

                                                }
                                                buyChapter4Dialog = new BuyChapter4Dialog(getContext(), "101", Integer.valueOf(bookBaseInfo.bookId), errorInfoList.get(0).id, errorInfoList.get(0).name, String.valueOf(errorInfoList.get(0).price));
                                                buyChapter4Dialog.show(getChildFragmentManager(), "pro");
                                            }

                                        }, jumpIsRock, "书城页");
                                    } catch (Exception e) {
                                        UtilityException.catchException(e);
                                    }
                                    break;
                                case 5:
                                    //详情页
                                    ARouter.getInstance()
                                            .build("/home/bookdetail")
                                            .withString("source_page", "书城页")
                                            .withString("bookIds", String.valueOf(jumpBooKId))
                                            .navigation();
                                    break;
                                // Other connection types are ignored by the gallery callback.
                                default:
                                    break;
                            }
                        }
                    }


                }
        );
        // Added after construction, so the gallery takes this region's place in the stack.
        fBookShop_Layout_Parent.addView(mGalleryView);
    }

    /**
     * 刷新画廊布局
     *
     * @param dataList
     */
    private void refreshGalleryLayout(List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> dataList) {
        // Does nothing until a gallery section exists; otherwise GalleryView.refreshData receives
        // the new items.
        if (mGalleryView != null) {
            mGalleryView.refreshData(dataList);
        }
    }

    //11新增
    public void setView_homeLayout11_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        //循环生成区域
        View views = inflater.inflate(R.layout.home_layout11, null);
        // Style 10 uses these layout 11 resources: a three-column grid without a header, kept in
        // map_Data11.
        LinearLayout home11_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout11_LinearLayout);
        homeLayout11_Recycle = views.findViewById(R.id.homeLayout11_Recycle);

        fBookShop_Layout_Parent.addView(home11_LinearLayout);
        //初始化Adapter
        map_Data11.put(regionList.getRegionId(), regionList.getRecommendContentList());
        // Vertical scrolling off.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeLayout11_Recycle.setLayoutManager(gridManager);
        homeLayout11Adapter = new HomeLayout11Adapter(R.layout.item_home_layout11_1, map_Data11.get(regionList.getRegionId()), getContext());
        homeLayout11Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter11.put(regionList.getRegionId(), homeLayout11Adapter);
        homeLayout11_Recycle.setAdapter(homeLayout11Adapter);

    }

    //11刷新
    public void RelshView_homeLayout11_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills map_Data11, where style 10 regions are kept.
            map_Data11.get(regionList.getRegionId()).clear();
            map_Data11.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter11.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    //12新增
    public void setView_homeLayout12_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        // Builds a titled horizontal list with HomeLayout12Adapter, keyed by region id in
        // map_Data12, with an icon and a more button.
        View views = inflater.inflate(R.layout.home_layout12, null);
        LinearLayout home12_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayout12_LinearLayout);
        TextView homeLayout12_Txt_Ttttle = views.findViewById(R.id.homeLayout12_Txt_Ttttle);
        ImageView homeLayout12_Img_Icon = views.findViewById(R.id.homeLayout12_Img_Icon);

        homeLayout12_Recycle = views.findViewById(R.id.homeLayout12_Recycle);
        fBookShop_Layout_Parent.addView(home12_LinearLayout);

        map_Data12.put(regionList.getRegionId(), regionList.getRecommendContentList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Horizontal orientation. canScrollVertically returns false, and horizontal scrolling
        // stays with the list.
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        homeLayout12_Recycle.setLayoutManager(linearLayoutManager);
        homeLayout12Adapter = new HomeLayout12Adapter(R.layout.item_home_layout12_1, map_Data12.get(regionList.getRegionId()), getContext());
        homeLayout12Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GoJump(view, i, regionList.getRegionId(), regionList.getName());
            }
        });
        map_Adapter12.put(regionList.getRegionId(), homeLayout12Adapter);
        homeLayout12_Recycle.setAdapter(homeLayout12Adapter);

        homeLayout12_Txt_Ttttle.setText(regionList.getName());
        if (regionList.getIcon() != null) {
            Glide.with(getContext())
                    .load(regionList.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(homeLayout12_Img_Icon);
        }

        //更多的点击事件
        RelativeLayout home12_Layout_More = views.findViewById(R.id.homeLayout12_Layout_More);
        home12_Layout_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/bookshopmore")
                        .withString("tittleName", regionList.getName())
                        .withString("RegionId", String.valueOf(regionList.getRegionId()))
                        .navigation();
            }
        });
    }

    //12刷新
    public void RelshView_homeLayout12_LinearLayout(BookShopBean.DataBean.RecommendRegionListBean regionList) {
        try {
            // Refills the horizontal list's data in place and notifies its adapter.
            map_Data12.get(regionList.getRegionId()).clear();
            map_Data12.get(regionList.getRegionId()).addAll(regionList.getRecommendContentList());
            map_Adapter12.get(regionList.getRegionId()).notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }


    /**
     * Adds the footer layout. CreatChildView calls it after its region loop, so the footer follows
     * the last section of that build.
     */
    public void setView_homeLayoutBottom_Layout() {
        View views = inflater.inflate(R.layout.home_layoutbottom, null);
        LinearLayout homeLayoutBottom_LinearLayout = (LinearLayout) views.findViewById(R.id.homeLayoutBottom_LinearLayout);
        fBookShop_Layout_Parent.addView(homeLayoutBottom_LinearLayout);
    }



    /**
     * Connection type of the last tapped item; it picks the case in the routing switches of
     * initBanner, addGalleryLayout and GoJump.
     */
    int connType;
    String jumpConnUrl;
    /**
     * Jump parameters of the last tapped item as a JSON string, parsed for bookId and the
     * classification keys.
     */
    String jumpJson;
    String jumpCopyright;
    String jumpBooKName;
    /**
     * Book id read from jumpJson. When an item has no JSON it becomes a single space or an empty
     * string, depending on the path.
     */
    String jumpBooKId;
    String jumpAuthorName;
    String jumpBookImg;
    /**
     * Passed to UtilityBusiness.toRead; false only when the item's isRack is "0".
     */
    boolean jumpIsRock;
    /**
     * Must equal "1" for any route to be taken.
     */
    String isJump;
    /**
     * Dialog from the last onDownloadLoadFail, replaced on each later call.
     */
    BuyChapter4Dialog buyChapter4Dialog;

    /**
     * Second-level classification values copied from jumpJson for connType 8.
     */
    String jumpClassifyId;
    String jumpCordInterval;
    String jumpEndState;
    String jumpIsFee;
    String jumpRankType;

    /**
     * Third-level values copied from jumpJson for connType 9.
     */
    String jumpRankCode;
    String jumpCountType;

    /**
     * Column id and name for the analytics event of the last tap.
     */
    String uMeng_RegionId;
    String uMeng_RegionName;

    /**
     * Routes a tap on a section item. The clicked child view's id selects which style's map to
     * read, RegionId selects the region's list, and Bpostion is the adapter position in it. The
     * item's fields are copied into the jump fields, the book id is parsed, an analytics event is
     * sent, and connType decides the route.
     */
    public void GoJump(View view, int Bpostion, int RegionId, String RegionName) {
        uMeng_RegionId = String.valueOf(RegionId);
        uMeng_RegionName = RegionName;

        // Every case reads the same fields from a different map: layout 1 ids from map_Data1,
        // layout 9 ids from map_Data9 and so on. homeLayout5_Layout_All1 reads the leading style 5
        // item from map_Data5s.
        switch (view.getId()) {
            case R.id.iHomeLayout1_1_Layout_All:
                // The pattern repeats in each case: connType changes only when the item has one,
                // and an isRack that is null or not "0" gives jumpIsRock true.
                isJump = map_Data1.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data1.get(RegionId).get(Bpostion).getConnType() != null) {
                    // Integer.valueOf on the id looks up the same key as the plain int used
                    // elsewhere, since both box to Integer.
                    connType = Integer.valueOf(map_Data1.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data1.get(RegionId).get(Bpostion).getJumpParam();
                Log.e("jumpBooKName", map_Data1.get(Integer.valueOf(RegionId)).get(Bpostion).getContentName() + "...");
                jumpConnUrl = map_Data1.get(RegionId).get(Bpostion).getConnUrl();
                jumpCopyright = map_Data1.get(RegionId).get(Bpostion).getCopyright();
                jumpBooKName = map_Data1.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data1.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data1.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data1.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data1.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout3_1_Layout_All:
                isJump = map_Data3.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data3.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data3.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data3.get(RegionId).get(Bpostion).getJumpParam();
                jumpConnUrl = map_Data3.get(RegionId).get(Bpostion).getConnUrl();
                jumpCopyright = map_Data3.get(RegionId).get(Bpostion).getCopyright();
                jumpBooKName = map_Data3.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data3.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data3.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data3.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data3.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                Log.e("金刚位isJump", isJump + "..........");
                Log.e("金刚位jumpIsRock", jumpIsRock + "..........");
                break;
            case R.id.iHomeLayout4_1_Layout_All:
                isJump = map_Data4.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data4.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data4.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data4.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data4.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data4.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data4.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data4.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data4.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data4.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data4.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            // Grid taps of style 5: Bpostion counts from the second response item, because
            // map_Data5 leaves out the first.
            case R.id.iHomeLayout5_1_Layout_All:
                isJump = map_Data5.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data5.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data5.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data5.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data5.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data5.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data5.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data5.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data5.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data5.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data5.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout6_1_Layout_All:
                isJump = map_Data6.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data6.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data6.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data6.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data6.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data6.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data6.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data6.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data6.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data6.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data6.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout7_1_Layout_All:
                Log.e("iHomeLayout7_1", map_Data7.get(RegionId).get(Bpostion).toString());
                isJump = map_Data7.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data7.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data7.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data7.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data7.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data7.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data7.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data7.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data7.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data7.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data7.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout8_1_Layout_All:
                isJump = map_Data8.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data8.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data8.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data8.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data8.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data8.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data8.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data8.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data8.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data8.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data8.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout9_1_Layout_All:
                isJump = map_Data9.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data9.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data9.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data9.get(RegionId).get(Bpostion).getJumpParam();
                jumpConnUrl = map_Data9.get(RegionId).get(Bpostion).getConnUrl();
                jumpCopyright = map_Data9.get(RegionId).get(Bpostion).getCopyright();
                jumpBooKName = map_Data9.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data9.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data9.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data9.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data9.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout10_1_Layout_All:
                isJump = map_Data10.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data10.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data10.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data10.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data10.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data10.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data10.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data10.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data10.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data10.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data10.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout11_1_Layout_All:
                isJump = map_Data11.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data11.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data11.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data11.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data11.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data11.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data11.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data11.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data11.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data11.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data11.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            case R.id.iHomeLayout12_1_Layout_All:
                isJump = map_Data12.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data12.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data12.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data12.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data12.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data12.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data12.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data12.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data12.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data12.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data12.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            // Leading item of a style 5 region; its list holds at most one item, so Bpostion is 0.
            case R.id.homeLayout5_Layout_All1:
                isJump = map_Data5s.get(RegionId).get(Bpostion).getIsJump();
                if (map_Data5s.get(RegionId).get(Bpostion).getConnType() != null) {
                    connType = Integer.valueOf(map_Data5s.get(Integer.valueOf(RegionId)).get(Bpostion).getConnType());
                }
                jumpJson = map_Data5s.get(RegionId).get(Bpostion).getJumpParam();
                jumpCopyright = map_Data5s.get(RegionId).get(Bpostion).getCopyright();
                jumpConnUrl = map_Data5s.get(RegionId).get(Bpostion).getConnUrl();
                jumpBooKName = map_Data5s.get(RegionId).get(Bpostion).getContentName();
                jumpAuthorName = map_Data5s.get(RegionId).get(Bpostion).getAuthorName();
                jumpBookImg = map_Data5s.get(RegionId).get(Bpostion).getImgUrl();
                if (map_Data5s.get(RegionId).get(Bpostion).getIsRack() != null) {
                    if (map_Data5s.get(RegionId).get(Bpostion).getIsRack().equals("0")) {
                        jumpIsRock = false;
                    } else {
                        jumpIsRock = true;
                    }
                } else {
                    jumpIsRock = true;
                }
                break;
            default:
                break;
        }

        // Reads bookId from the jump JSON. A missing key or bad JSON is printed, and jumpBooKId
        // keeps its earlier value.
        if (jumpJson != null) {
            try {
                Log.e("jumpJson", jumpJson + "..........");
                JSONObject jsonObject = new JSONObject(jumpJson);
                jumpBooKId = jsonObject.getString("bookId");
                Log.e("金刚位jumpBooKId", jumpBooKId + "..........");
                Log.e("金刚位connType", connType + "..........");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No JSON gives a single space, which passes the null check below but not
            // Integer.valueOf in case 4.
            jumpBooKId = " ";
        }

        try {
            // Sends analytics only when all four values are non-null. Any failure is caught, so
            // routing continues.
            if (uMeng_RegionId != null && uMeng_RegionName != null && jumpBooKId != null && jumpBooKName != null) {
                uMengItemClick(uMeng_RegionId, uMeng_RegionName, jumpBooKId, jumpBooKName);
            }
        } catch (Exception ex) {

        }

        // Routing is skipped unless isJump is exactly "1".
        if (isJump != null) {
            if (isJump.equals("1")) {
                Log.e("isJump", ">> " + isJump);
                Log.e("connType", ">> " + connType);
                switch (connType) {
                    // Builds BookBaseInfo from the copied fields and hands it to
                    // UtilityBusiness.toRead, with a callback that opens BuyChapter4Dialog.
                    case 4:
                        //段阅
                        try {
                            BookBaseInfo bookBaseInfo = new BookBaseInfo();
                            // Throws NumberFormatException for a non-numeric id such as a single
                            // space. The catch below passes it to UtilityException.catchException.
                            bookBaseInfo.bookId = Integer.valueOf(jumpBooKId);
                            bookBaseInfo.title = jumpBooKName;
                            bookBaseInfo.author = jumpAuthorName;
                            bookBaseInfo.coverImg = jumpBookImg;
                            bookBaseInfo.readChapterName = "";
                            bookBaseInfo.copyright = jumpCopyright;
                            UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfo, new IDownloadContentNewListener() {
                                @Override
                                public void onDownloadLoadFail(List<DownloadBookContentItemInfo> errorInfoList) {
                                    try {
                                        if (buyChapter4Dialog != null) {
                                            buyChapter4Dialog.dismiss();
                                            buyChapter4Dialog = null;
                                        }
                                    } catch (Exception ex) {

                                    }
                                    // The dialog is built from errorInfoList.get(0), so the list
                                    // must not be empty; an earlier dialog is dismissed first.
                                    buyChapter4Dialog = new BuyChapter4Dialog(getContext(), "101", Integer.valueOf(bookBaseInfo.bookId), errorInfoList.get(0).id, errorInfoList.get(0).name, String.valueOf(errorInfoList.get(0).price));
                                    buyChapter4Dialog.show(getChildFragmentManager(), "pro");
                                }

                            }, jumpIsRock, "书城页");
                        } catch (Exception e) {
                            UtilityException.catchException(e);
                        }
                        break;
                    // Opens /home/bookdetail with the book id as text and the fixed source page
                    // label.
                    case 5:
                        //详情页
                        ARouter.getInstance()
                                .build("/home/bookdetail")
                                .withString("source_page", "书城页")
                                .withString("bookIds", String.valueOf(jumpBooKId))
                                .navigation();
                        break;
                    // Opens /home/jsweb with jumpConnUrl as htmlurl.
                    case 6:
                        //h5
                        ARouter.getInstance()
                                .build("/home/jsweb")
                                .withString("webTag", "BookShop")
                                .withString("isShowTab", "1")
                                .withString("htmlurl", jumpConnUrl)
                                .navigation();
                        break;
                    // Copies the five second-level JSON keys, using an empty string for each
                    // absent one, then opens /home/classificationtwo.
                    case 8:
                        //跳转二级分类
                        //classifyId firstClassify
                        //wordInterval firstWordNum
                        //endState firstUpdateState
                        //isFee firstChargeState
                        //rankType firstOtherState

                        if (jumpJson != null) {
                            try {
                                Log.e("jumpJson", jumpJson + "..........");
                                JSONObject jsonObject = new JSONObject(jumpJson);

                                if (jsonObject.has("classifyId")) {
                                    jumpClassifyId = jsonObject.getString("classifyId");
                                } else {
                                    jumpClassifyId = "";
                                }

                                if (jsonObject.has("wordInterval")) {
                                    jumpCordInterval = jsonObject.getString("wordInterval");
                                } else {
                                    jumpCordInterval = "";
                                }

                                if (jsonObject.has("endState")) {
                                    jumpEndState = jsonObject.getString("endState");
                                } else {
                                    jumpEndState = "";
                                }

                                if (jsonObject.has("isFee")) {
                                    jumpIsFee = jsonObject.getString("isFee");
                                } else {
                                    jumpIsFee = "";
                                }
                                if (jsonObject.has("rankType")) {
                                    jumpRankType = jsonObject.getString("rankType");
                                } else {
                                    jumpRankType = "";
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With no JSON, the book id and all second-level values become empty
                            // strings before routing.
                            jumpBooKId = "";
                            jumpClassifyId = "";
                            jumpCordInterval = "";
                            jumpEndState = "";
                            jumpIsFee = "";
                            jumpRankType = "";
                        }
                        Log.e("jumpClassifyId", jumpClassifyId + "..........");
                        // Sends the values under the extra names paired with their JSON keys in
                        // the comment above.
                        ARouter.getInstance().build("/home/classificationtwo")
                                .withString("firstClassify", jumpClassifyId)
                                .withString("firstWordNum", jumpCordInterval)
                                .withString("firstUpdateState", jumpEndState)
                                .withString("firstChargeState", jumpIsFee)
                                .withString("firstOtherState", jumpRankType)
                                .navigation();
                        break;
                    // Copies classifyId, rankCode and countType, using an empty string for each
                    // absent key, then opens /home/classificationnew.
                    case 9:
                        //跳转三级分类
                        //classifyId  classifyId
                        //rankCode    rankCode
                        //countType   countType

                        if (jumpJson != null) {
                            try {
                                Log.e("jumpJson", jumpJson + "..........");
                                JSONObject jsonObject = new JSONObject(jumpJson);

                                if (jsonObject.has("classifyId")) {
                                    jumpClassifyId = jsonObject.getString("classifyId");
                                } else {
                                    jumpClassifyId = "";
                                }

                                if (jsonObject.has("rankCode")) {
                                    jumpRankCode = jsonObject.getString("rankCode");
                                } else {
                                    jumpRankCode = "";
                                }

                                if (jsonObject.has("countType")) {
                                    jumpCountType = jsonObject.getString("countType");
                                } else {
                                    jumpCountType = "";
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            jumpBooKId = "";
                            jumpClassifyId = "";
                            jumpCordInterval = "";
                            jumpEndState = "";
                            jumpIsFee = "";
                            jumpRankType = "";
                        }
                        Log.e("jumpClassifyId", jumpClassifyId + "..........");
                        // Opens the route with the three values under their JSON key names.
                        ARouter.getInstance().build("/home/classificationnew")
                                .withString("classifyId", jumpClassifyId)
                                .withString("rankCode", jumpRankCode)
                                .withString("countType", jumpCountType)
                                .navigation();
                        break;
                }

            }
        }


    }

    /**
     * Sends an itemClick analytics event through MobclickAgent. It needs the parent fragment and
     * its level bean; without either nothing is sent. Any exception is logged and dropped.
     */
    public void uMengItemClick(String column_id, String column_name, String content_id, String content_name) {
        try {
            if (fragment != null) {
                if (fragment.getChannelGetChannelListByLevelIdBeans() != null) {
                    Map<String, Object> params = new HashMap<>();

                    // layerId and bookcity_name come from the parent bean's level and page values.
                    params.put("layerId", fragment.getChannelGetChannelListByLevelIdBeans().getData().getLevel());
                    params.put("bookcity_name", fragment.getChannelGetChannelListByLevelIdBeans().getData().getPage());
                    // The id and name from setFrgTag, then the column and content values from the
                    // caller.
                    params.put("channel_id", frgamentId);
                    params.put("channel_name", frgamentIdName);
                    params.put("column_id", column_id);
                    params.put("column_name", column_name);
                    // Epoch milliseconds at the time of the tap.
                    params.put("trigger_time", System.currentTimeMillis());
                    params.put("content_id", content_id);
                    params.put("content_name", content_name);

                    MobclickAgent.onEventObject(getContext(), "itemClick", params);
                }
            }
        } catch (Exception e) {
            Log.e("uMengItemClick", ".............Exception");
        }
    }


    /**
     * Builds the page from a response: walks the regions in order and adds a section for each
     * known styleType, then the footer. Banner regions pass their list index i, so the banner map
     * keys match ReflshView's later calls.
     */
    private void CreatChildView(BookShopBean bookShopBean) {
        for (int i = 0; i < bookShopBean.getData().getRecommendRegionList().size(); i++) {
            //循环生成区域
            switch (bookShopBean.getData().getRecommendRegionList().get(i).getStyleType()) {
                // styleType to builder: "0" banner, "1" layout 3, "2" layout 1, "3" layout 9, "4"
                // to "8" their own layouts, "9" layout 10, "10" layout 11, "13" gallery.
                case "0":
                    setView_homeLayout0_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i), i);
                    break;
                case "1":
                    setView_homeLayout3_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "2":
                    setView_homeLayout1_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "3":
                    setView_homeLayout2_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "4":
                    setView_homeLayout4_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "5":
                    setView_homeLayout5_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "6":
                    setView_homeLayout6_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "7":
                    setView_homeLayout7_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "8":
                    setView_homeLayout8_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "10":
                    setView_homeLayout11_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "9":
                    setView_homeLayout10_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "13":
                    addGalleryLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                // An unknown style type gets no section, and ReflshView skips it too.
                default:
                    break;
            }
        }
        // The footer goes after all sections of this build.
        setView_homeLayoutBottom_Layout();
    }

    /**
     * Refreshes a page that is already built. It uses the same dispatch as CreatChildView but
     * calls the refill methods, which add no views. Banner indexes and region ids must match the
     * first build for data to reach existing sections.
     */
    private void ReflshView(BookShopBean bookShopBean) {
        for (int i = 0; i < bookShopBean.getData().getRecommendRegionList().size(); i++) {
            //循环刷新区域
            switch (bookShopBean.getData().getRecommendRegionList().get(i).getStyleType()) {
                case "0":
                    RelshView_homeLayout0_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i), i);
                    break;
                case "1":
                    RelshView_homeLayout3_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "2":
                    RelshView_homeLayout1_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "3":
                    RelshView_homeLayout2_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "4":
                    RelshView_homeLayout4_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "5":
                    RelshView_homeLayout5_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "6":
                    RelshView_homeLayout6_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "7":
                    RelshView_homeLayout7_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "8":
                    RelshView_homeLayout8_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "10":
                    RelshView_homeLayout11_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                case "9":
                    RelshView_homeLayout10_LinearLayout(bookShopBean.getData().getRecommendRegionList().get(i));
                    break;
                // Gallery data goes to the most recently built gallery view.
                case "13":
                    refreshGalleryLayout(bookShopBean.getData().getRecommendRegionList().get(i).getRecommendContentList());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Presenter success callback: builds on the first response and refills on later ones, then
     * clears isFrist and stops the refresh header.
     */
    @Override
    public void BookShopReturn(BookShopBean bookShopBean) {
        if (isFrist) {
            CreatChildView(bookShopBean);
        } else {
            ReflshView(bookShopBean);
        }

        isFrist = false;
        fBookShopRefresh.finishRefresh();
    }

    /**
     * Presenter failure callback: stops the header only. isFrist is left as it was, so a failed
     * first load is retried on the next frgSelect.
     */
    @Override
    public void BookShopOnerrowReturn() {
        fBookShopRefresh.finishRefresh();
    }

    /**
     * Pull-down handler. With an id it requests the same page again, and the response refills the
     * sections. Without an id it clears isFrist and posts an event with code 6710886 through
     * EventBusUtil.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (frgamentId != null) {
            try {
                // If the first load has not finished yet, isFrist is still true and this response
                // builds the sections instead of refilling them.
                mPresenter.BookShop(frgamentId, "1", "100");
            } catch (Exception e) {
                System.out.println(e);
            }
        } else {
            isFrist = false;
            EventBusUtil.sendEvent(new Event<>(6710886));
        }
    }

}
