/*
 * Drives a two-pane browse screen: a left tab list picks either a category grid or a ranked book
 * list, and the right side shows the matching content. afterViews wires the refresh layout and
 * four list adapters, then asks the presenter for the rank configuration and the category list.
 * The presenter answers through the *Return callbacks, which refill the shared lists in place and
 * notify the adapters. Every rank request carries the current rankCode, countType, classifyId and
 * pageNo fields, so each handler that requests ranks updates those fields first and then calls
 * GetRankList. Item clicks from all adapters arrive in onItemChildClick and are told apart by the
 * id of the tapped child view.
 */
package com.garrolin.rb.ui.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificationBooKListAdapter;
import com.garrolin.rb.adapter.ClassificationClassificationAdapter;
import com.garrolin.rb.adapter.ClassificationLeftTabAdapter;
import com.garrolin.rb.adapter.ClassificationRightTabAdapter;
import com.garrolin.rb.iview.ClassificationIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.ClassificationPresenter;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;
import com.garrolin.rb.ui.pop.Classificaty_CountType_Pop;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface:分类页
 */
public class ClassificationFragment extends BaseMvpFragment<ClassificationPresenter> implements ClassificationIView, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    @BindView(R.id.fClassification_Img_Bg)
    ImageView fClassification_Img_Bg;//分类Bg
    @BindView(R.id.fClassificationScroll)
    NestedScrollView fClassificationScroll;//滚动
    @BindView(R.id.fClassification_SmartRefresh)
    SmartRefreshLayout fClassification_SmartRefresh;
    @BindView(R.id.fClassificationMaterialHeader)
    MaterialHeader fClassificationMaterialHeader;//Header
    @BindView(R.id.fClassification_Recycle_LeftTab)
    RecyclerView fClassification_Recycle_LeftTab;//左侧TabList
    @BindView(R.id.fClassification_Layout_Classification)
    RelativeLayout fClassification_Layout_Classification;//分类
    @BindView(R.id.fClassification_Recycle_RightTab1)
    RecyclerView fClassification_Recycle_RightTab1;//分类RightList
    @BindView(R.id.fClassification_Layout_Book)
    LinearLayout fClassification_Layout_Book;//榜单Layout
    @BindView(R.id.fClassification_Layout_NoHave)
    RelativeLayout fClassification_Layout_NoHave;//无数据Layout
    @BindView(R.id.fClassification_Recycle_RightTab)
    RecyclerView fClassification_Recycle_RightTab;//榜单RightList
    @BindView(R.id.fClassification_Layout_RightClassificationTab)
    LinearLayout fClassification_Layout_RightClassificationTab;//右侧Tab
    @BindView(R.id.fClassification_Recycle_RightClassificationTab)
    RecyclerView fClassification_Recycle_RightClassificationTab;//右侧TabList
    @BindView(R.id.fClassification_Txt_CountType)
    TextView fClassification_Txt_CountType;//统计类型
    @BindView(R.id.fClassification_Txt_shortTxt)
    TextView fClassification_Txt_shortTxt;//ShortTxt


    YbTokenService ybTokenService;

    /**
     * Index 0 is a tab built locally with the category label, and the rest come from the rank
     * configuration; clickState marks the single selected tab.
     */
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean> listLeftTab;//左侧TabList
    ClassificationLeftTabAdapter adapterLeftTab;//左侧TabAdapter
    /**
     * Category items shown in the two-column grid, refilled in place from the category response.
     */
    List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> listBookClassifyGetBookClassifyListByParams;//分类List
    ClassificationClassificationAdapter classificationClassificationAdapter;//分类Adapter
    /**
     * The same category items placed behind a locally built first entry whose name means no
     * category filter.
     */
    List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> listRightTab;//右侧TabList
    ClassificationRightTabAdapter classificationRightTabAdapter;//右侧TabAdapter
    /**
     * Rank rows gathered across pages; cleared only when a page-1 response arrives.
     */
    List<GetRankListBean.DataBean.RankListBean> listRankList;//不同页List
    ClassificationBooKListAdapter classificationBooKListAdapter;//不同页Adapter
    Classificaty_CountType_Pop classififcationCountType_pop;//下面的Type弹窗

    /**
     * Rank code of the selected left tab, sent with every rank request.
     */
    String rankCode;//分类code
    /**
     * Selected right-tab category id; null before any pick or when the first, unfiltered entry is
     * picked.
     */
    String classifyId;//分类下面的code
    /**
     * Value of the chosen count-type entry; set to entry 0 whenever a rank tab is chosen.
     */
    String countType;//统计的标签
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> listCountType;//统计的标签

    String bgUrl;//BgUrl
    /**
     * Display text of the chosen count-type entry, handed to the popup together with
     * listCountType.
     */
    String nowState;//排序状态
    /**
     * 0 means the category tab is showing; onRefresh requests ranks only when this is not 0.
     */
    int leftClickPosition;//左侧点击的位置
    /**
     * Page number starting at 1; reset to 1 whenever the rank, count type or category filter
     * changes, and on pull-to-refresh.
     */
    int pageNo;//页数

    MainRbActivity activity;//宿主Activity


    //获取分类页实例
    public static ClassificationFragment getInstance() {
        ClassificationFragment fragmentClassification = new ClassificationFragment();
        return fragmentClassification;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void afterViews() {
        activity = (MainRbActivity) getActivity();

        // The presenter must exist, with its view set, before the two requests at the end of this
        // method, because their results come back through this fragment's Return callbacks.
        mPresenter = new ClassificationPresenter(getActivity());
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();

        int colorId = Color.parseColor("#EB6EA5");
        fClassificationMaterialHeader.setColorSchemeColors(colorId);
        fClassification_SmartRefresh.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        fClassification_SmartRefresh.setOnRefreshListener(this);
        fClassification_SmartRefresh.setOnLoadMoreListener(this);
        // Both gestures start disabled because the category pane is shown first; onItemChildClick
        // enables them only for rank tabs.
        fClassification_SmartRefresh.setEnableRefresh(false);
        fClassification_SmartRefresh.setEnableLoadMore(false);

        fClassification_Layout_Classification.setVisibility(View.VISIBLE);
        fClassification_Layout_Book.setVisibility(View.GONE);
        fClassification_Layout_RightClassificationTab.setVisibility(View.GONE);

        // initData must run before initAdapter. Each adapter is built around one of these list
        // objects, and later updates change those same lists and call notifyDataSetChanged, so the
        // fields must never be reassigned to new lists.
        initData();
        initAdapter();
        mPresenter.ConfigRankConfigList();
        // The category request uses fixed arguments; its result fills both the category grid and
        // the right-side filter tabs.
        mPresenter.BookClassifyGetBookClassifyListByParams(null, "1", "1000");

    }


    /**
     * @Description: 初始化Data
     */
    private void initData() {
        listLeftTab = new ArrayList<>();
        listBookClassifyGetBookClassifyListByParams = new ArrayList<>();
        listCountType = new ArrayList<>();
        listRightTab = new ArrayList<>();
        listRankList = new ArrayList<>();

        // Null filters mean that no rank, count type or category has been chosen yet.
        rankCode = null;
        countType = null;
        classifyId = null;

        pageNo = 1;
        leftClickPosition = 0;
    }


    /**
     * @Description: 初始化Aadpter
     */
    private void initAdapter() {
        //左侧TabAdapter
        adapterLeftTab = new ClassificationLeftTabAdapter(R.layout.item_classification_lefttab_layout, listLeftTab, getContext());
        // Child clicks from every adapter share this fragment as the listener; onItemChildClick
        // separates them by view id.
        adapterLeftTab.setOnItemChildClickListener(this);
        fClassification_Recycle_LeftTab.setLayoutManager(new LinearLayoutManager(getActivity()));
        fClassification_Recycle_LeftTab.setAdapter(adapterLeftTab);


        //分类Adapter
        classificationClassificationAdapter = new ClassificationClassificationAdapter(R.layout.item_classification_classification_layout, listBookClassifyGetBookClassifyListByParams, getContext());
        // Two-column grid whose own vertical scrolling is turned off, which leaves scrolling to
        // its parent.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        classificationClassificationAdapter.setOnItemChildClickListener(this);
        fClassification_Recycle_RightTab1.setLayoutManager(manager);
        fClassification_Recycle_RightTab1.setAdapter(classificationClassificationAdapter);


        //右侧TabAdapter
        classificationRightTabAdapter = new ClassificationRightTabAdapter(R.layout.item_classification_righttab_layout, listRightTab, getContext());
        classificationRightTabAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal strip of category filter tabs above the rank list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fClassification_Recycle_RightClassificationTab.setLayoutManager(linearLayoutManager);
        fClassification_Recycle_RightClassificationTab.setAdapter(classificationRightTabAdapter);


        //不同页Adapter
        classificationBooKListAdapter = new ClassificationBooKListAdapter(R.layout.item_classification_right1_layout, listRankList, getContext());
        classificationBooKListAdapter.setOnItemChildClickListener(this);
        fClassification_Recycle_RightTab.setLayoutManager(new LinearLayoutManager(getContext()));
        fClassification_Recycle_RightTab.setAdapter(classificationBooKListAdapter);


    }


    @Override
    protected void receiveEvent(Event event) {
        event.getCode();
    }


    /**
     * @Description: 下拉刷新回调
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts from page 1; on the category tab (position 0) no request is
        // made.
        pageNo = 1;
        if (leftClickPosition != 0) {
            mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
        }
    }

    /**
     * @Description: 上拉加载回调
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number goes up before the request and goes back down on failure, so a failed
        // load-more asks for that page again on the next try.
        pageNo = pageNo + 1;
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
    }


    /**
     * @Description: 排行配置
     */
    @Override
    public void ConfigRankConfigListReturn(ConfigRankConfigListBean bean) {

        // The left tabs are cleared and rebuilt, so a repeated config response does not duplicate
        // them.
        listLeftTab.clear();
        // The background is loaded only once. After a banner URL is stored, later responses skip
        // this block; with no banner, the bundled image is shown and bgUrl stays null, so the next
        // response tries again.
        if (bgUrl == null) {
            if (bean.getData().getBanner() != null) {
                bgUrl = bean.getData().getBanner();
                Glide.with(this).load(bgUrl).into(fClassification_Img_Bg);


            } else {
                fClassification_Img_Bg.setImageDrawable(getResources().getDrawable(R.mipmap.classification_bg));


            }

        }


        // This locally built first tab carries only a name. onItemChildClick recognises it by that
        // exact rank name, so a server tab with the same name would be handled the same way.
        ConfigRankConfigListBean.DataBean.RankConfigListBean tabBean = new ConfigRankConfigListBean.DataBean.RankConfigListBean();
        tabBean.setRankName("分类");
        listLeftTab.add(tabBean);
        listLeftTab.addAll(bean.getData().getRankConfigList());


        // Selects index 0 and clears the rest, which matches the category pane that is visible by
        // default.
        for (int i = 0; i < listLeftTab.size(); i++) {
            if (i == 0) {
                listLeftTab.get(i).setClickState(true);
            } else {
                listLeftTab.get(i).setClickState(false);
            }

        }

        adapterLeftTab.notifyDataSetChanged();
    }


    /**
     * @Description: 获取分类id列表
     */
    @Override
    public void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean) {
        // The grid list and the right-tab list are both rebuilt from the same response. The right
        // list gets an extra first entry, so its index i maps to grid index i-1; for example,
        // tapping right tab 2 picks the second category in the response.
        listBookClassifyGetBookClassifyListByParams.clear();
        listBookClassifyGetBookClassifyListByParams.addAll(bean.getData().getList());

        listRightTab.clear();

        BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean tabBean = new BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean();
        tabBean.setClassifyName("全部");
        listRightTab.add(tabBean);
        listRightTab.addAll(bean.getData().getList());


        // The first, unfiltered entry starts selected, which agrees with classifyId being null.
        for (int i = 0; i < listRightTab.size(); i++) {
            if (i == 0) {
                listRightTab.get(i).setClickState(true);
            } else {
                listRightTab.get(i).setClickState(false);
            }
        }


        classificationClassificationAdapter.notifyDataSetChanged();


    }

    /**
     * @Description: 获取分类id列表
     */
    @Override
    public void BookClassifyGetBookClassifyListByParamsOnerrowReturn() {
    }


    /**
     * @Description: 获取不同榜单数据
     */
    @Override
    public void GetRankListReturn(GetRankListBean bean) {
        // Page 1 replaces the list and later pages append. Example: page 1 returns 20 rows and
        // page 2 returns 20, so the list holds 40; a refresh then brings it back to page 1's rows
        // only.
        if (pageNo == 1) {
            listRankList.clear();
        }
        listRankList.addAll(bean.getData().getRankList());

        // The empty-state view depends on the combined list, so an empty later page keeps the rows
        // already shown.
        if (listRankList.size() != 0) {
            fClassification_Layout_NoHave.setVisibility(View.GONE);
        } else {
            fClassification_Layout_NoHave.setVisibility(View.VISIBLE);
        }

        classificationBooKListAdapter.notifyDataSetChanged();
        if (pageNo == 1) {
            // Only a fresh first page scrolls back to the top; appended pages keep the scroll
            // position.
            fClassificationScroll.scrollTo(0, 0);
        }
        // Both are finished because this callback does not know which gesture, if any, started the
        // request.
        fClassification_SmartRefresh.finishRefresh();
        fClassification_SmartRefresh.finishLoadMore();
    }

    /**
     * @Description: 获取不同榜单数据
     */
    @Override
    public void GetRankListOnerrowReturn() {
        // The guard keeps pageNo at least 1 when a first-page request fails.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        // Stops any running spinner even though no data changed.
        fClassification_SmartRefresh.finishRefresh();
        fClassification_SmartRefresh.finishLoadMore();
    }


    @Override
    public void ConfigRankConfigListOnerrowReturn() {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id of the tapped child view tells which adapter the position belongs to, and each
        // branch indexes its own list. The grid branch opens the second-level category route with
        // the tapped category id and empty filter strings. The rank-row branch opens book detail
        // with the book id as a string and a source-page label.
        if (view.getId() == R.id.iClassification_Layout_All) {
            //分类左侧点击
            leftClickPosition = position;
            // The tab type is decided by comparing the rank name with the label given to the
            // synthetic first tab, not by position.
            if (listLeftTab.get(position).getRankName().equals("分类")) {
                fClassification_Layout_Classification.setVisibility(View.VISIBLE);
                fClassification_Layout_Book.setVisibility(View.GONE);
                fClassification_Layout_RightClassificationTab.setVisibility(View.GONE);

                fClassification_SmartRefresh.setEnableRefresh(false);
                fClassification_SmartRefresh.setEnableLoadMore(false);


            } else {
                // A newly chosen rank starts from page 1, while classifyId keeps its current
                // value.
                pageNo = 1;
                fClassification_Layout_Classification.setVisibility(View.GONE);
                fClassification_Layout_Book.setVisibility(View.VISIBLE);
                fClassification_Layout_RightClassificationTab.setVisibility(View.VISIBLE);

                fClassification_SmartRefresh.setEnableRefresh(true);
                fClassification_SmartRefresh.setEnableLoadMore(true);
            }


            // Exactly one left tab ends up marked as selected.
            for (int i = 0; i < listLeftTab.size(); i++) {

                if (i == position) {
                    listLeftTab.get(i).setClickState(true);
                } else {
                    listLeftTab.get(i).setClickState(false);
                }
            }
            adapterLeftTab.notifyDataSetChanged();

            // Assumes the rank tab has at least one count-type entry. Entry 0 becomes countType,
            // and its text is shown and kept in nowState.
            if (!listLeftTab.get(position).getRankName().equals("分类")) {
                listCountType.clear();
                listCountType.addAll(listLeftTab.get(position).getCountTypeList());

                rankCode = listLeftTab.get(position).getRankCode();
                countType = listCountType.get(0).getValue();
                fClassification_Txt_CountType.setText(listCountType.get(0).getText());
                nowState = listCountType.get(0).getText();


                fClassification_Txt_shortTxt.setText(listLeftTab.get(position).getRemark());

                mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
            }


        } else if (view.getId() == R.id.iClassificationRightTab_Layout_All) {
            //右侧TabList点击
            pageNo = 1;

            // A filter change restarts paging at 1, then moves the selection mark to the tapped
            // tab.
            for (int i = 0; i < listRightTab.size(); i++) {
                if (i == position) {
                    listRightTab.get(i).setClickState(true);
                } else {
                    listRightTab.get(i).setClickState(false);
                }
            }
            // The first right entry, found by its name, clears the filter to null; every other
            // entry sends its own classifyId.
            if (listRightTab.get(position).getClassifyName().equals("全部")) {
                classifyId = null;
            } else {
                classifyId = listRightTab.get(position).getClassifyId();
            }
            classificationRightTabAdapter.notifyDataSetChanged();


            mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));


        } else if (view.getId() == R.id.iClassificationClassification_Layout_All) {
            //分类点击
            ARouter.getInstance().build("/home/classificationtwo")
                    .withString("firstClassify", listBookClassifyGetBookClassifyListByParams.get(position).getClassifyId())
                    .withString("firstWordNum", "")
                    .withString("firstUpdateState", "")
                    .withString("firstChargeState", "")
                    .withString("firstOtherState", "")
                    .navigation();

        } else if (view.getId() == R.id.iClassificationRight_Layout_All) {
            //不同页List点击

            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page", "分类页")
                    .withString("bookIds", String.valueOf(listRankList.get(position).getBookId()))
                    .navigation();

        }
    }


    /**
     * Tapping the count-type bar opens the picker with the current selection text.
     */
    @OnClick(R.id.fClassification_Layout_CountType)
    public void fClassification_Layout_CountType() {
        creatBookHistoryDelete_Pop(nowState);
    }


    /**
     * @Description: 更多Type选项
     */
    public void creatBookHistoryDelete_Pop(String nowState) {
        // Any popup still held is dismissed and dropped first, so only one picker is kept at a
        // time; exceptions from that dismissal are ignored.
        try {
            if (classififcationCountType_pop != null) {
                classififcationCountType_pop.dismiss();
                classififcationCountType_pop = null;
            }

        } catch (Exception e) {

        }

        classififcationCountType_pop = new Classificaty_CountType_Pop(getContext());
        // Passes this fragment to the popup along with listCountType and nowState.
        classififcationCountType_pop.setData(1, this, listCountType, nowState);
        classififcationCountType_pop
                .setPopupGravity(Gravity.BOTTOM)
                .showPopupWindow(R.id.fClassification_Layout_CountType);
    }


    /**
     * @Description: 更多Type选项回调选项
     */
    public void clickCountType(int position) {
        // Position indexes listCountType, the same list given to the popup. The value, label and
        // nowState are updated together, then the rank request restarts at page 1 with the new
        // countType. classififcationCountType_pop must be non-null here, because it is dismissed
        // below.
        countType = listCountType.get(position).getValue();
        fClassification_Txt_CountType.setText(listCountType.get(position).getText());
        nowState = listCountType.get(position).getText();


        classififcationCountType_pop.dismiss();


        pageNo = 1;
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));

    }


    /**
     * @Description: Activity展示当前的fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name so the analytics calls pair up.
        MobclickAgent.onPageStart("classificationpage"); //统计页面
    }


    /**
     * @Description: Activity隐藏当前的fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("classificationpage");
    }

}
