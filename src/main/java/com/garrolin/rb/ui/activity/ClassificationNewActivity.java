/*
 * Shows a ranking screen made of a left list of ranks, a horizontal strip of book categories, a
 * count-type selector and the ranked book list. afterViews builds the presenter, empty lists and
 * adapters, then requests the rank config and the category list. The presenter reports back
 * through the *Return methods, which refill the shared lists, mark the selected entries and notify
 * the adapters. The rank config reply, refresh, each left-tab or category-tab click and each
 * count-type choice reset pageNo to 1 and request the rank list with the current rankCode,
 * countType and classifyId, which start as the intent's values when it supplies them.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificationBooKListAdapter;
import com.garrolin.rb.adapter.ClassificationLeftTabAdapter;
import com.garrolin.rb.adapter.ClassificationRightTabAdapter;
import com.garrolin.rb.iview.ClassificationNewIView;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.ClassificationNewPresenter;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;
import com.garrolin.rb.ui.pop.Classificaty_CountType_Pop;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassificationNewActivity$$ARouter$$Autowired copies the three intent extras into rankCode,
 * countType and classifyId when it is run on this activity.
 */
@Route(path = "/home/classificationnew")
public class ClassificationNewActivity extends BaseMvpActivity<ClassificationNewPresenter> implements ClassificationNewIView, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener{
    @BindView(R.id.aClassificationNewMaterialHeader)
    MaterialHeader aClassificationNewMaterialHeader;
    @BindView(R.id.aClassificationNewScroll)
    NestedScrollView aClassificationNewScroll;
    @BindView(R.id.aClassificationNew_SmartRefresh)
    SmartRefreshLayout aClassificationNew_SmartRefresh;
    @BindView(R.id.aClassificationNew_Recycle_LeftTab)
    RecyclerView aClassificationNew_Recycle_LeftTab;
    @BindView(R.id.aClassificationNew_Recycle_ClassificatyTab)
    RecyclerView aClassificationNew_Recycle_ClassificatyTab;//顶部点击的RecyclerView
    @BindView(R.id.aClassificationNew_Recycle_RightTab)
    RecyclerView aClassificationNew_Recycle_RightTab;
    @BindView(R.id.aClassificationNew_Img_Bg)
    ImageView aClassificationNew_Img_Bg;
    @BindView(R.id.aClassificationNew_Txt_CountType)
    TextView aClassificationNew_Txt_CountType;
    @BindView(R.id.aClassificationNew_Txt_shortTxt)
    TextView aClassificationNew_Txt_shortTxt;//排行榜说明文字

    ClassificationRightTabAdapter classificationRightTabAdapter;//右侧上方点击Tab 小说分类
    ClassificationBooKListAdapter classificationBooKListAdapter;//右侧下方的 小说列表RecyclerView
    ClassificationLeftTabAdapter adapterLeftTab;//左侧Tab

    /**
     * The four lists are created once in initDate and afterwards only cleared and refilled in
     * place, with the owning adapter notified after each change.
     */
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean> listLeftTab;//左侧Tab
    List<BookClassifyGetBookClassifyListByParamsListBean> listRightTab;//右侧上面的点击Tab
    List<GetRankListBean.DataBean.RankListBean> listRankList;//查询的排行榜属性
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> listCountType;//查询的下拉属性

    /**
     * Index of the selected rank, set only when the rank config arrives; left-tab clicks work from
     * the click position directly and leave this unchanged.
     */
    int rankPosition;//左侧点击Tab记录的位置
    Classificaty_CountType_Pop classififcationCountType_pop;//选择下拉 栏目的PopWindow
    /**
     * Display text of the selected count type, handed to the popup as its current choice, while
     * countType holds the matching value passed to GetRankList.
     */
    String nowCountTypeState;
    /**
     * null means all categories; an empty string from the intent becomes null once the category
     * list arrives.
     */
    String classifyId;
    String rankCode;//标签label
    String countType;//标签label配套的下拉属性的值
    /**
     * Once set from a banner, a non-null bgUrl stops later config replies from reloading the
     * background.
     */
    String bgUrl;

    /**
     * 1-based page of the rank list last requested, passed to the presenter as a string.
     */
    int pageNo;

    @Override
    public int getLayoutId(){
        return R.layout.activity_classification_new;
    }

    @Override
    public void afterViews(){
        mPresenter = new ClassificationNewPresenter(this);
        mPresenter.mView = this;
        // The lists must exist before initAdapter hands them to the adapters, and the adapters
        // must exist before the requests whose replies notify them.
        initDate();
        initView();
        initAdapter();
        // The two requests are independent; whichever reply comes first, the rank list is
        // requested only from the rank config reply.
        mPresenter.ConfigRankConfigList();
        mPresenter.BookClassifyGetBookClassifyListByParams(null, "1", "1000");
    }

    //初始化数据
    private void initDate(){
        pageNo=1;
        listLeftTab = new ArrayList<>();
        listRightTab = new ArrayList<>();
        listRankList = new ArrayList<>();
        listCountType = new ArrayList<>();
    }

    private void initView() {

        int colorNumber = Color.parseColor("#EB6EA5");
        aClassificationNewMaterialHeader.setColorSchemeColors(colorNumber);
        aClassificationNew_SmartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        aClassificationNew_SmartRefresh.setOnRefreshListener(this);
        aClassificationNew_SmartRefresh.setOnLoadMoreListener(this);
        // Refresh and load more stay off until a left tab is clicked, so the first ranking shown
        // cannot be paged by pulling.
        aClassificationNew_SmartRefresh.setEnableRefresh(false);
        aClassificationNew_SmartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes GetRankListReturn clear the list before adding the new items.
        pageNo = 1;
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more requests the next page of the current rank, count type and category. A failed
        // request rolls pageNo back.
        pageNo += 1;
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
    }

    //初始化适配器
    private void initAdapter() {
        //左侧排行榜Tab
        adapterLeftTab = new ClassificationLeftTabAdapter(R.layout.item_classification_lefttab_layout, listLeftTab, this);
        // All three adapters report child clicks to onItemChildClick, which tells them apart by
        // the clicked view's id.
        adapterLeftTab.setOnItemChildClickListener(this);
        aClassificationNew_Recycle_LeftTab.setLayoutManager(new LinearLayoutManager(this));
        aClassificationNew_Recycle_LeftTab.setAdapter(adapterLeftTab);


        //上方分类
        classificationRightTabAdapter = new ClassificationRightTabAdapter(R.layout.item_classification_righttab_layout, listRightTab, this);
        classificationRightTabAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        // Horizontal, so the categories scroll sideways as a single strip.
        layoutManager2.setOrientation(OrientationHelper.HORIZONTAL);
        aClassificationNew_Recycle_ClassificatyTab.setLayoutManager(layoutManager2);
        aClassificationNew_Recycle_ClassificatyTab.setAdapter(classificationRightTabAdapter);


        //小说列表
        classificationBooKListAdapter = new ClassificationBooKListAdapter(R.layout.item_classification_right1_layout, listRankList, this);
        classificationBooKListAdapter.setOnItemChildClickListener(this);
        aClassificationNew_Recycle_RightTab.setLayoutManager(new LinearLayoutManager(this));
        aClassificationNew_Recycle_RightTab.setAdapter(classificationBooKListAdapter);
    }

    //成功返回左侧Tab列表标签属性
    @Override
    public void ConfigRankConfigListReturn(ConfigRankConfigListBean bean) {
        listLeftTab.clear();
        // The reply replaces the left tabs wholesale, and rankPosition falls back to 0 unless a
        // matching rankCode is found below.
        listLeftTab.addAll(bean.getData().getRankConfigList());
        rankPosition = 0;
        // With no banner, bgUrl stays null, so the default image is set now and the banner check
        // repeats on the next reply.
        if (bgUrl == null) {//判断背景是不是空的
            if (bean.getData().getBanner() != null) {
                bgUrl = bean.getData().getBanner();
                Glide.with(this).load(bgUrl).into(aClassificationNew_Img_Bg);
            } else {
                aClassificationNew_Img_Bg.setImageDrawable(getResources().getDrawable(R.mipmap.classification_bg));
            }
        }
        // With no rankCode, the first rank is selected and its code adopted; at least one rank is
        // needed, because the remark lookup after the loops reads index rankPosition.
        if (rankCode == null || rankCode.equals("")) {//判断传过来的排行榜Label是否为空
            for (int i = 0; i < listLeftTab.size(); i++) {
                if (i == 0) {
                    listLeftTab.get(i).setClickState(true);
                    rankCode = listLeftTab.get(i).getRankCode();
                } else {
                    listLeftTab.get(i).setClickState(false);
                }
            }
        } else {
            // With a given rankCode, the matching rank is marked and its index kept; if none
            // matches, no tab is marked, index 0's remark and count types are shown, and rankCode
            // keeps the given value.
            for (int i = 0; i < listLeftTab.size(); i++) {
                if (listLeftTab.get(i).getRankCode().equals(rankCode)) {
                    listLeftTab.get(i).setClickState(true);
                    rankPosition = i;
                } else {
                    listLeftTab.get(i).setClickState(false);
                }
            }
        }
        aClassificationNew_Txt_shortTxt.setText(listLeftTab.get(rankPosition).getRemark());
        listCountType.clear();
        listCountType.addAll(listLeftTab.get(rankPosition).getCountTypeList());

        // An empty countType takes the first count type, which must exist; a matching value
        // updates the label and nowCountTypeState, and a value that matches nothing leaves both
        // unchanged while countType keeps it.
        if (countType == null || countType.equals("")) {
            countType = listCountType.get(0).getValue();
            aClassificationNew_Txt_CountType.setText(listCountType.get(0).getText());
            nowCountTypeState=listCountType.get(0).getText();
        } else {
            for (int i = 0; i < listCountType.size(); i++) {
                if (countType.equals(listCountType.get(i).getValue())) {
                    countType = listCountType.get(i).getValue();
                    aClassificationNew_Txt_CountType.setText(listCountType.get(i).getText());
                    nowCountTypeState=listCountType.get(i).getText();
                }
            }
        }
        adapterLeftTab.notifyDataSetChanged();
        pageNo = 1;
        // Uses whatever classifyId holds at this moment, which is still the intent's value if the
        // category list has not arrived yet.
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
    }

    @Override
    public void ConfigRankConfigListOnerrowReturn() {

    }

    //小说分类类型
    @Override
    public void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean) {
        listRightTab.clear();
        // An added first entry named 全部 with no id stands for all categories; the click handler
        // recognises it by that name.
        BookClassifyGetBookClassifyListByParamsListBean bookClassifyGetBookClassifyListByParamsListBean = new BookClassifyGetBookClassifyListByParamsListBean();
        bookClassifyGetBookClassifyListByParamsListBean.setClassifyName("全部");
        listRightTab.add(bookClassifyGetBookClassifyListByParamsListBean);
        listRightTab.addAll(bean.getData().getList());
        // A missing or empty classifyId becomes null and selects the 全部 entry; a given id marks
        // the entry with that id and scrolls the strip to it, and if none matches nothing is
        // marked.
        if (classifyId == null || classifyId.equals("")) {
            classifyId = null;
            for (int i = 0; i < listRightTab.size(); i++) {
                if (i == 0) {
                    listRightTab.get(i).setClickState(true);
                    aClassificationNew_Recycle_ClassificatyTab.scrollToPosition(i);//滑动到点击位置
                } else {
                    listRightTab.get(i).setClickState(false);
                }
            }
        } else {
            for (int i = 0; i < listRightTab.size(); i++) {
                if (classifyId.equals(listRightTab.get(i).getClassifyId())) {
                    listRightTab.get(i).setClickState(true);
                    aClassificationNew_Recycle_ClassificatyTab.scrollToPosition(i);//滑动到点击位置
                } else {
                    listRightTab.get(i).setClickState(false);
                }
            }
        }
        classificationRightTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void BookClassifyGetBookClassifyListByParamsOnerrowReturn() {

    }

    @Override
    public void GetRankListReturn(GetRankListBean bean) {
        // Page 1 replaces the list and scrolls back to the top; later pages append, so page 2's
        // items land after page 1's.
        if (pageNo == 1) {
            listRankList.clear();
        }
        listRankList.addAll(bean.getData().getRankList());
        if (pageNo == 1) {
            aClassificationNewScroll.scrollTo(0, 0);
        }
        classificationBooKListAdapter.notifyDataSetChanged();
        // Both finish calls run on every reply, because one method serves refresh, load more and
        // tab-triggered requests alike.
        aClassificationNew_SmartRefresh.finishRefresh();
        aClassificationNew_SmartRefresh.finishLoadMore();
    }

    @Override
    public void GetRankListOnerrowReturn() {
        // Only pages after the first are rolled back: if page 3 fails, pageNo becomes 2 and the
        // next load more asks for 3 again, while a page 1 failure leaves it at 1.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        aClassificationNew_SmartRefresh.finishRefresh();
        aClassificationNew_SmartRefresh.finishLoadMore();
    }

    //返回键
    @OnClick(R.id.aClassificationNew_Layout_Back)
    public void aClassificationNew_Layout_Back() {
        finish();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Left rank tab: marks the clicked rank, switches to its first count type (which must
        // exist), shows its remark and requests page 1 with the current category kept; it also
        // turns on refresh and load more.
        if(view.getId()==R.id.iClassification_Layout_All){//点击左侧的TabAll
            pageNo = 1;
            for (int i = 0; i < listLeftTab.size(); i++) {
                if (i == position) {
                    listLeftTab.get(i).setClickState(true);
                } else {
                    listLeftTab.get(i).setClickState(false);
                }
            }
            aClassificationNew_SmartRefresh.setEnableRefresh(true);
            aClassificationNew_SmartRefresh.setEnableLoadMore(true);
            adapterLeftTab.notifyDataSetChanged();
            listCountType.clear();
            listCountType.addAll(listLeftTab.get(position).getCountTypeList());
            rankCode = listLeftTab.get(position).getRankCode();
            countType = listCountType.get(0).getValue();
            aClassificationNew_Txt_CountType.setText(listCountType.get(0).getText());
            nowCountTypeState=listCountType.get(0).getText();
            aClassificationNew_Txt_shortTxt.setText(listLeftTab.get(position).getRemark());
            mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
        }else if(view.getId()==R.id.iClassificationRightTab_Layout_All){//点击右侧上方的小说分类Tab
            // Category tab: marks the clicked entry and sets classifyId from it (null for the 全部
            // entry), keeps rank and count type, and requests page 1.
            pageNo = 1;
            for (int i = 0; i < listRightTab.size(); i++) {
                if (i == position) {
                    listRightTab.get(i).setClickState(true);
                } else {
                    listRightTab.get(i).setClickState(false);
                }
            }
            if (listRightTab.get(position).getClassifyName().equals("全部")) {
                classifyId = null;
            } else {
                classifyId = listRightTab.get(position).getClassifyId();
            }
            classificationRightTabAdapter.notifyDataSetChanged();
            mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
        }else if(view.getId()==R.id.iClassificationRight_Layout_All){//跳到小说详情页
            // Book row: opens the book detail route, passing the clicked book's id as a string and
            // a fixed source label.
            ARouter.getInstance()
                    .build("/home/bookdetail")
                    .withString("source_page", "排行榜页")
                    .withString("bookIds", String.valueOf(listRankList.get(position).getBookId()))
                    .navigation();
        }
    }

    //筛选属性
    @OnClick(R.id.aClassificationNew_Layout_CountType)
    public void aClassificationNew_Layout_CountType() {
        creatCountType_Pop(nowCountTypeState);
    }

    //筛选属性的PopWindow
    public void creatCountType_Pop(String countType) {
        // Any open popup is dismissed and dropped first, so only the newest one is held; an
        // exception while dismissing is ignored.
        try {
            if (classififcationCountType_pop != null) {
                classififcationCountType_pop.dismiss();
                classififcationCountType_pop = null;
            }
        } catch (Exception e) {

        }
        // The string handed to setData is the parameter, which here is the display text from
        // nowCountTypeState and shadows the countType field.
        classififcationCountType_pop = new Classificaty_CountType_Pop(this);
        classififcationCountType_pop.setData(2, null, listCountType, countType);
        classififcationCountType_pop.setPopupGravity(Gravity.BOTTOM).showPopupWindow(R.id.aClassificationNew_Layout_CountType);
    }

    //点击筛选属性pop中的选项
    public void clickCountType(int position) {
        // Expects classififcationCountType_pop to be set, as it is after creatCountType_Pop, and
        // position to index listCountType; the choice keeps rank and category and requests page 1.
        pageNo = 1;
        countType = listCountType.get(position).getValue();
        aClassificationNew_Txt_CountType.setText(listCountType.get(position).getText());
        nowCountTypeState=listCountType.get(position).getText();
        classififcationCountType_pop.dismiss();
        mPresenter.GetRankList(rankCode, countType, classifyId, String.valueOf(pageNo));
    }

}
