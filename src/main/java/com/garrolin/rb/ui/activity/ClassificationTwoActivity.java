/*
 * Shows a filterable, paged book list. Five rows of filter tabs (category, word count, update
 * state, pay state, sort) sit above a vertical list of books loaded through
 * ClassificationTwoPresenter. The five autowired extras set the first selections: initListData
 * turns them into one selected tab, one label and one request value per fixed row, and the
 * category row is built only when the presenter returns the category list. Every tab click resets
 * to page one, stores the tab's value, re-requests the list and rebuilds the title. Presenter
 * callbacks fill listBook and stop the refresh indicators, and scrolling past the filter area
 * shows a floating bar.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.garrolin.rb.adapter.ClassificationTwoAdapter;
import com.garrolin.rb.adapter.ClassificationTwoPayTabAdapter;
import com.garrolin.rb.adapter.ClassificationTwoStateTabAdapter;
import com.garrolin.rb.adapter.ClassificationTwoTimeTabAdapter;
import com.garrolin.rb.adapter.ClassificationTwoTypeTabAdapter;
import com.garrolin.rb.adapter.ClassificationTwoWordNumTabAdapter;
import com.garrolin.rb.iview.ClassificationTwoIView;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;
import com.garrolin.rb.presenter.ClassificationTwoPresenter;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookListByParamsBean;
import com.garrolin.rb.service.bean.ClassificationTwoClassificationBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/classificationtwo")
public class ClassificationTwoActivity extends BaseMvpActivity<ClassificationTwoPresenter> implements ClassificationTwoIView
     , OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aClassificationTwo_Refresh)
    SmartRefreshLayout aClassificationTwo_Refresh;
    @BindView(R.id.aClassificationTwoMaterialHeader)
    MaterialHeader aClassificationTwoMaterialHeader;
    @BindView(R.id.aClassificationTwo_Txt_ClassificationTittle)
    TextView aClassificationTwo_Txt_ClassificationTittle;
    @BindView(R.id.aClassificationTwo_Txt_Txt1)
    TextView aClassificationTwo_Txt_Txt1;
    @BindView(R.id.aClassificationTwo_Recycle_ClassType)
    RecyclerView aClassificationTwo_Recycle_ClassType;
    @BindView(R.id.aClassificationTwo_Recycle_WordNum)
    RecyclerView aClassificationTwo_Recycle_WordNum;
    @BindView(R.id.aClassificationTwo_Recycle_State)
    RecyclerView aClassificationTwo_Recycle_State;
    @BindView(R.id.aClassificationTwo_Recycle_Pay)
    RecyclerView aClassificationTwo_Recycle_Pay;
    @BindView(R.id.aClassificationTwo_Recycle_Time)
    RecyclerView aClassificationTwo_Recycle_Time;
    @BindView(R.id.aClassificationTwo_Recycle_Book)
    RecyclerView aClassificationTwo_Recycle_Book;
    /**
     * Its scroll offset, compared with viewHeight in initListener, decides whether the floating
     * filter bar is shown.
     */
    @BindView(R.id.aClassificationTwo_ScrllView)
    MyScrollView aClassificationTwo_ScrllView;

    /**
     * Inline filter area; its height, measured once in initBarView, is the scroll threshold for
     * the floating bar.
     */
    @BindView(R.id.aClassificationTwo_Layout_Classification1)
    LinearLayout aClassificationTwo_Layout_Classification1;
    /**
     * Floating filter bar. The scroll listener shows it at or below the threshold and hides it
     * above, and clicking it scrolls back to the top.
     */
    @BindView(R.id.aClassificationTwo_Layout_Classification2)
    RelativeLayout aClassificationTwo_Layout_Classification2;
    @BindView(R.id.aClassificationTwo_Layout_BookList)
    RelativeLayout aClassificationTwo_Layout_BookList;
    /**
     * Empty-state view, shown in place of the book list layout whenever listBook is empty after a
     * response.
     */
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;



    /**
     * Backing lists for the adapters. The code changes these same list objects in place and then
     * calls notifyDataSetChanged; it never hands an adapter a new list. listClassType stays empty
     * until the category response arrives.
     */
    List<ClassificationTwoClassificationBean> listClassType;
    List<ClassificationTwoClassificationBean> listWordNum;
    List<ClassificationTwoClassificationBean> listState;
    List<ClassificationTwoClassificationBean> listPay;
    List<ClassificationTwoClassificationBean> listTime;
    /**
     * Books shown so far: replaced on page 1 and appended to on later pages in
     * GetBookListByParamsReturn.
     */
    List<BookListByParamsBean.DataBean.BookListBean> listBook;

    /**
     * Stays 0 until the first layout pass, so before then any scroll offset (y >= 0) shows the
     * floating bar.
     */
    int viewHeight = 0;
    /**
     * Set during the category response once some category tab is selected. If it is still false
     * after the loop, the response selects the first tab itself and requests the books again.
     */
    boolean isClassifyHave = false;
    /**
     * Index in listClassType of the selected category, scrolled into view after the category
     * response. Server entry i sits at index i+1 because index 0 is the "全部" entry.
     */
    int position_ClassType = 0;


    /**
     * One adapter per row. All of them report child clicks to this activity's onItemChildClick.
     */
    ClassificationTwoTypeTabAdapter classificationTwoTypeTabAdapter;
    ClassificationTwoWordNumTabAdapter classificationTwoWordNumTabAdapter;
    ClassificationTwoStateTabAdapter classificationTwoStateTabAdapter;
    ClassificationTwoPayTabAdapter classificationTwoPayTabAdapter;
    ClassificationTwoTimeTabAdapter classificationTwoTimeTabAdapter;
    ClassificationTwoAdapter classificationTwoAdapter;


    ///分页
    int pageNo;
    /**
     * pageNo (above) is 1-based and is sent with every list request, and a value of 1 makes
     * GetBookListByParamsReturn replace listBook instead of appending. pageSize is set to 10 in
     * initData and onRefresh.
     */
    int pageSize;


    ///接受取
    @Autowired(name = "firstClassify")
    String firstClassify;///初始分类
    /**
     * firstClassify (above) also serves as the live category filter: category tab clicks and the
     * category response overwrite it, and every list request sends it. It may be null if the extra
     * was absent.
     */
    @Autowired(name = "firstWordNum")
    String firstWordNum;///初始字数
    /**
     * "" selects 全部, "2" selects 连载 and "1" selects 完本. null or any other value selects no tab,
     * and the fallback in initListData then picks the first tab.
     */
    @Autowired(name = "firstUpdateState")
    String firstUpdateState;///初始更新状态
    /**
     * "" selects 全部, "0" selects 免费 and "1" selects VIP. null or other values fall back to the
     * first tab.
     */
    @Autowired(name = "firstChargeState")
    String firstChargeState;///初始付费分类
    /**
     * null, "" and "1" select the first sort tab; "2", "3", "4" and "6" select the others. Any
     * other non-null value goes to the fallback in initListData.
     */
    @Autowired(name = "firstOtherState")
    String firstOtherState;///初始其他分类



    /**
     * Display labels (ClassifyName and the …Txt fields) and request values are kept in pairs. The
     * labels build the title text and the values go into GetBookListByParams. Every label must be
     * non-null before initClassififcationView runs, because it calls equals on each one.
     */
    String ClassifyName;
    String WordTxt;///字数
    /**
     * Word-count bounds sent as strings. An empty endWord is used for the open-ended top range,
     * and both are empty for 全部.
     */
    String startWord;///起始字数
    String endWord;///结束字数
    String endStateTxt;///更新状态汉字
    /**
     * Update-state code: "", "2" or "1", taken from the selected tab's startValues.
     */
    String endState;///更新状态
    String payStateTxt;///付费分类汉字
    /**
     * Pay-state code: "", "0" or "1".
     */
    String payState;///付费分类
    String rankTypeTxt;///其他分类汉字
    /**
     * Sort code: one of "1", "2", "3", "4" or "6".
     */
    String rankType;///其他分类




    @Override
    public int getLayoutId() {
        return R.layout.activity_classification_two;
    }

    /**
     * The order of setup matters. The presenter must exist before any request. initData creates
     * the lists that initListData fills and that initAdapter hands to the RecyclerViews.
     * initListData must also run before the first book request, because it sets the filter values
     * that request sends.
     */
    @Override
    public void afterViews() {
        mPresenter = new ClassificationTwoPresenter(this);
        mPresenter.mView = this;
        // Tints the pull-to-refresh header.
        int color = Color.parseColor("#EB6EA5");
        aClassificationTwoMaterialHeader.setColorSchemeColors(color);
        // This activity handles both pull-down refresh and load-more itself, in onRefresh and
        // onLoadMore.
        aClassificationTwo_Refresh.setOnRefreshListener(this);
        aClassificationTwo_Refresh.setOnLoadMoreListener(this);
        aClassificationTwo_Txt_Txt1.setText("书库");
        initData();
        initListData();
        initAdapter();
        initListener();
        initBarView();
        // Category list request. Its answer goes to BookClassifyGetBookClassifyListByParamsReturn,
        // which builds the category tabs.
        mPresenter.BookClassifyGetBookClassifyListByParams(null,"1","1000");
        // First page, with pageNo 1 and pageSize 10. It is sent before the category list is known,
        // so an unmatched firstClassify sent here is corrected later by a second request from the
        // category response.
        mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
    }
    /**
     * Listens for one global layout only: the listener removes itself, then records the filter
     * area's measured height.
     */
    private void initBarView() {
        ///测量筛选栏高度，滚动超过后显示悬浮栏
        aClassificationTwo_Layout_Classification1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means later layouts never re-measure, so viewHeight
                // keeps its first measured value.
                aClassificationTwo_Layout_Classification1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = aClassificationTwo_Layout_Classification1.getMeasuredHeight();
            }
        });
    }
    /**
     * Must run before initListData and initAdapter, which add to these lists and pass them to the
     * adapters.
     */
    private void initData() {
        listClassType = new ArrayList<>();
        listWordNum = new ArrayList<>();
        listState = new ArrayList<>();
        listPay = new ArrayList<>();
        listTime = new ArrayList<>();
        listBook = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }
    /**
     * Rebuilds the title from scratch. It clears the text, then appends each label that is not
     * "全部", with " . " after each one except the sort label. Example: ClassifyName "全部", WordTxt
     * "30~50万字", endStateTxt "完本", payStateTxt "全部" and rankTypeTxt "订阅最多" give "30~50万字 . 完本 .
     * 订阅最多". None of the values this class assigns to rankTypeTxt is "全部", so the sort label
     * always ends the title.
     */
    private void initClassififcationView() {
        aClassificationTwo_Txt_ClassificationTittle.setText("");
        // equals on a null label would throw, which is why initListData gives every label a value
        // before calling this.
        if (!ClassifyName.equals("全部")){
            aClassificationTwo_Txt_ClassificationTittle.setText(""+ClassifyName+" . ");
        }
        if (!WordTxt.equals("全部")){
            aClassificationTwo_Txt_ClassificationTittle.setText(aClassificationTwo_Txt_ClassificationTittle.getText()+""+WordTxt+" . ");
        }
        if (!endStateTxt.equals("全部")){
            aClassificationTwo_Txt_ClassificationTittle.setText(aClassificationTwo_Txt_ClassificationTittle.getText()+""+endStateTxt+" . ");
        }
        if (!payStateTxt.equals("全部")){
            aClassificationTwo_Txt_ClassificationTittle.setText(aClassificationTwo_Txt_ClassificationTittle.getText()+""+payStateTxt+" . ");
        }
        if (!rankTypeTxt.equals("全部")){
            aClassificationTwo_Txt_ClassificationTittle.setText(aClassificationTwo_Txt_ClassificationTittle.getText()+""+rankTypeTxt);
        }

    }
    /**
     * Builds the four fixed filter rows: word count, update state, pay state and sort. For each
     * row it marks the tab whose code matches the incoming extra and sets that tab's label and
     * request fields. Each row ends with a fallback that selects its first tab when nothing
     * matched. The category row is not built here; it waits for the category response.
     */
    private void initListData() {

        //listWordNum
        for (int i = 0;i<6;i++){
            ClassificationTwoClassificationBean classificationTwoClassificationBean = new ClassificationTwoClassificationBean();
            switch (i){
                case 0:
                    classificationTwoClassificationBean.setTittle("全部");
                    if (firstWordNum != null){
                        if (firstWordNum.equals("")){
                            classificationTwoClassificationBean.setClickState(true);
                            startWord = "";
                            endWord = "";
                            WordTxt = "全部";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    // Each bean also stores its own bounds, so a later tab click can read them
                    // with getStartValues and getEndtValues without repeating this switch.
                    classificationTwoClassificationBean.setStartValues("");
                    classificationTwoClassificationBean.setEndtValues("");
                    break;
                case 1:
                    classificationTwoClassificationBean.setTittle("30万字以下");
                    if (firstWordNum != null){
                        if (firstWordNum.equals("1")){
                            classificationTwoClassificationBean.setClickState(true);
                            startWord = "0";
                            endWord = "300000";
                            WordTxt = "30万字以下";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("0");
                    classificationTwoClassificationBean.setEndtValues("300000");
                    break;
                case 2:
                    classificationTwoClassificationBean.setTittle("30~50万字");
                    if (firstWordNum != null){
                        if (firstWordNum.equals("2")){
                            classificationTwoClassificationBean.setClickState(true);
                            startWord = "300000";
                            endWord = "500000";
                            WordTxt = "30~50万字";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("300000");
                    classificationTwoClassificationBean.setEndtValues("500000");
                    break;
                case 3:
                    classificationTwoClassificationBean.setTittle("50~100万字");
                    if (firstWordNum != null){
                        if (firstWordNum.equals("3")){
                            classificationTwoClassificationBean.setClickState(true);
                            startWord = "500000";
                            endWord = "1000000";
                            WordTxt = "50~100万字";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("500000");
                    classificationTwoClassificationBean.setEndtValues("1000000");
                    break;
                case 4:
                    classificationTwoClassificationBean.setTittle("100~200万字");
                    if (firstWordNum != null){
                        if (firstWordNum.equals("4")){
                            classificationTwoClassificationBean.setClickState(true);
                            startWord = "1000000";
                            endWord = "2000000";
                            WordTxt = "100~200万字";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("1000000");
                    classificationTwoClassificationBean.setEndtValues("2000000");
                    break;
                case 5:
                    classificationTwoClassificationBean.setTittle("200万字以上");
                    if (firstWordNum != null){
                        if (firstWordNum.equals("5")){
                            classificationTwoClassificationBean.setClickState(true);
                            // Open-ended top range: startWord is 2000000 and endWord is left
                            // empty.
                            startWord = "2000000";
                            endWord = "";
                            WordTxt = "200万字以上";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("2000000");
                    classificationTwoClassificationBean.setEndtValues("");
                    break;
                default:
                    break;
            }
            listWordNum.add(classificationTwoClassificationBean);
        }
        // Fallback when firstWordNum was null or matched no tab, which leaves WordTxt unset. Tab 0
        // is then selected with empty bounds. Example: firstWordNum "7" reaches here.
        if (WordTxt == null || WordTxt.equals("")){
            listWordNum.get(0).setClickState(true);
            startWord = "";
            endWord = "";
            WordTxt = "全部";
        }


        //listState
        for (int i = 0;i<3;i++){
            ClassificationTwoClassificationBean classificationTwoClassificationBean = new ClassificationTwoClassificationBean();
            switch (i){
                case 0:
                    classificationTwoClassificationBean.setTittle("全部");
                    if (firstUpdateState != null){
                        if (firstUpdateState.equals("")){
                            endState = "";
                            endStateTxt = "全部";
                            classificationTwoClassificationBean.setClickState(true);
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("");
                    break;
                case 1:
                    classificationTwoClassificationBean.setTittle("连载");
                    if (firstUpdateState != null){
                        if (firstUpdateState.equals("2")){
                            endState = "2";
                            endStateTxt = "连载";
                            classificationTwoClassificationBean.setClickState(true);
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("2");
                    break;
                case 2:
                    classificationTwoClassificationBean.setTittle("完本");
                    if (firstUpdateState != null){
                        if (firstUpdateState.equals("1")){
                            endState = "1";
                            endStateTxt = "完本";
                            classificationTwoClassificationBean.setClickState(true);
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("1");
                    break;
                default:
                    break;
            }
            listState.add(classificationTwoClassificationBean);
        }
        // Same fallback as the word-count row: if no tab matched, the first tab is selected with
        // an empty endState.
        if (endStateTxt == null || endStateTxt.equals("")){
            listState.get(0).setClickState(true);
            endState = "";
            endStateTxt = "全部";
        }


        //listPay
        for (int i = 0;i<3;i++){
            ClassificationTwoClassificationBean classificationTwoClassificationBean = new ClassificationTwoClassificationBean();
            switch (i){
                case 0:
                    classificationTwoClassificationBean.setTittle("全部");
                    if (firstChargeState != null){
                        if (firstChargeState.equals("")){
                            payState = "";
                            classificationTwoClassificationBean.setClickState(true);
                            payStateTxt = "全部";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("");
                    break;
                case 1:
                    classificationTwoClassificationBean.setTittle("免费");
                    if (firstChargeState != null){
                        if (firstChargeState.equals("0")){
                            payState = "0";
                            classificationTwoClassificationBean.setClickState(true);
                            payStateTxt = "免费";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("0");
                    break;
                case 2:
                    classificationTwoClassificationBean.setTittle("VIP");
                    if (firstChargeState != null){
                        if (firstChargeState.equals("1")){
                            payState = "1";
                            classificationTwoClassificationBean.setClickState(true);
                            payStateTxt = "VIP";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("1");
                    break;
                default:
                    break;
            }
            listPay.add(classificationTwoClassificationBean);
        }
        // If no tab matched, the first tab is selected with an empty payState.
        if (payStateTxt == null || payStateTxt.equals("")){
            listPay.get(0).setClickState(true);
            payState = "";
            payStateTxt = "全部";
        }

        //listTime
        for (int i = 0;i<5;i++){
            ClassificationTwoClassificationBean classificationTwoClassificationBean = new ClassificationTwoClassificationBean();
            switch (i){
                case 0:
                    classificationTwoClassificationBean.setTittle("人气最高");
                    if (firstOtherState != null){
                        if (firstOtherState.equals("") || firstOtherState.equals("1")){
                            classificationTwoClassificationBean.setClickState(true);
                            rankType = "1";
                            rankTypeTxt = "人气最高";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        // With no extra at all, the first sort tab is chosen directly, with
                        // rankType "1".
                        classificationTwoClassificationBean.setClickState(true);
                        rankType = "1";
                        rankTypeTxt = "人气最高";
                    }
                    classificationTwoClassificationBean.setStartValues("1");
                    break;
                case 1:
                    classificationTwoClassificationBean.setTittle("订阅最多");
                    if (firstOtherState != null){
                        if (firstOtherState.equals("2")){
                            classificationTwoClassificationBean.setClickState(true);
                            rankType = "2";
                            rankTypeTxt = "订阅最多";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("2");
                    break;
                case 2:
                    classificationTwoClassificationBean.setTittle("最近更新");
                    if (firstOtherState != null){
                        if (firstOtherState.equals("3")){
                            classificationTwoClassificationBean.setClickState(true);
                            rankType = "3";
                            rankTypeTxt = "最近更新";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("3");
                    break;
                case 3:
                    classificationTwoClassificationBean.setTittle("最近上架");
                    if (firstOtherState != null){
                        if (firstOtherState.equals("4")){
                            classificationTwoClassificationBean.setClickState(true);
                            rankType = "4";
                            rankTypeTxt = "最近上架";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("4");
                    break;
                case 4:
                    classificationTwoClassificationBean.setTittle("最近新书");
                    if (firstOtherState != null){
                        if (firstOtherState.equals("6")){
                            classificationTwoClassificationBean.setClickState(true);
                            rankType = "6";
                            rankTypeTxt = "最近新书";
                        }else {
                            classificationTwoClassificationBean.setClickState(false);
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(false);
                    }
                    classificationTwoClassificationBean.setStartValues("6");
                    break;
                default:
                    break;
            }
            listTime.add(classificationTwoClassificationBean);
        }
        // Reached only when firstOtherState is non-null and matches none of "", "1", "2", "3", "4"
        // or "6", for example "5". The first tab is then selected with rankType "1".
        if (rankTypeTxt == null || rankTypeTxt.equals("")){
            listTime.get(0).setClickState(true);
            rankType = "1";
            rankTypeTxt = "人气";
        }


        // The category label starts at 全部 because the category tabs arrive later. It must be set
        // here because initClassififcationView reads it.
        ClassifyName = "全部";

        initClassififcationView();
    }
    /**
     * Connects each list to its adapter and RecyclerView. Every adapter sends child clicks to
     * onItemChildClick, which tells the rows apart by the clicked view's id.
     */
    private void initAdapter() {
        classificationTwoTypeTabAdapter = new ClassificationTwoTypeTabAdapter(R.layout.item_classificationtwo_typetab_layout,listClassType,this);
        classificationTwoWordNumTabAdapter = new ClassificationTwoWordNumTabAdapter(R.layout.item_classificationtwo_wordnumtab_layout,listWordNum,this);
        classificationTwoStateTabAdapter = new ClassificationTwoStateTabAdapter(R.layout.item_classificationtwo_statetab_layout,listState,this);
        classificationTwoPayTabAdapter = new ClassificationTwoPayTabAdapter(R.layout.item_classificationtwo_paytab_layout,listPay,this);
        classificationTwoTimeTabAdapter = new ClassificationTwoTimeTabAdapter(R.layout.item_classificationtwo_timetab_layout,listTime,this);
        classificationTwoAdapter = new ClassificationTwoAdapter(R.layout.item_classificationtwo_layout,listBook,this);

        classificationTwoTypeTabAdapter.setOnItemChildClickListener(this);
        classificationTwoWordNumTabAdapter.setOnItemChildClickListener(this);
        classificationTwoStateTabAdapter.setOnItemChildClickListener(this);
        classificationTwoPayTabAdapter.setOnItemChildClickListener(this);
        classificationTwoTimeTabAdapter.setOnItemChildClickListener(this);
        classificationTwoAdapter.setOnItemChildClickListener(this);


        // The five filter rows scroll horizontally.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The book list's layout manager refuses vertical scrolling, so the list does not scroll
        // on its own; the screen's scroll position is tracked through aClassificationTwo_ScrllView
        // instead.
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        linearLayoutManager6.setOrientation(LinearLayoutManager.VERTICAL);


        aClassificationTwo_Recycle_ClassType.setLayoutManager(linearLayoutManager1);
        aClassificationTwo_Recycle_WordNum.setLayoutManager(linearLayoutManager2);
        aClassificationTwo_Recycle_State.setLayoutManager(linearLayoutManager3);
        aClassificationTwo_Recycle_Pay.setLayoutManager(linearLayoutManager4);
        aClassificationTwo_Recycle_Time.setLayoutManager(linearLayoutManager5);
        aClassificationTwo_Recycle_Book.setLayoutManager(linearLayoutManager6);




        aClassificationTwo_Recycle_ClassType.setAdapter(classificationTwoTypeTabAdapter);
        aClassificationTwo_Recycle_WordNum.setAdapter(classificationTwoWordNumTabAdapter);
        aClassificationTwo_Recycle_State.setAdapter(classificationTwoStateTabAdapter);
        aClassificationTwo_Recycle_Pay.setAdapter(classificationTwoPayTabAdapter);
        aClassificationTwo_Recycle_Time.setAdapter(classificationTwoTimeTabAdapter);
        aClassificationTwo_Recycle_Book.setAdapter(classificationTwoAdapter);
    }
    // 设置一些listener
    private void initListener() {
        // Example: with viewHeight 600, y 650 shows the floating bar and y 300 hides it. y is
        // compared with >=, so an offset exactly at the threshold also shows the bar.
        aClassificationTwo_ScrllView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y >= viewHeight){
                    aClassificationTwo_Layout_Classification2.setVisibility(View.VISIBLE);
                }else {
                    aClassificationTwo_Layout_Classification2.setVisibility(View.GONE);
                }
            }
        });
    }
    ///返回
    @OnClick(R.id.aClassificationTwo_Img_Back)
    public void aClassificationTwo_Img_Back() {
        finish();
    }
    ///滚动回顶部
    @OnClick(R.id.aClassificationTwo_Layout_Classification2)
    public void aClassificationTwo_Layout_Classification2() {
        // Jumps to the top, where the inline filter area is in view again.
        aClassificationTwo_ScrllView.scrollTo(0,0);
    }
    ///搜索
    @OnClick(R.id.aClassificationTwo_Img_Search)
    public void aClassificationTwo_Img_Search() {
        // Opens the search screen by route path, passing no extras.
        ARouter.getInstance().build("/home/search")
                .navigation();
    }




    /**
     * Pull-down reload: goes back to page 1 with the current filters, so GetBookListByParamsReturn
     * replaces listBook instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        pageSize = 10;
        mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo moves forward before the response arrives. A failed request rolls it back.
        pageNo = pageNo+1;
        // Example: after the first page, pageNo becomes 2 and the books in the response are
        // appended to the existing 10.
        mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
    }
    /**
     * One dispatcher for every adapter: the view id tells which row was clicked, and position is
     * the index in that row's list. Each filter branch marks only the clicked tab and stores its
     * label and value. It resets pageNo to 1 so the response replaces the list, requests the list
     * and rebuilds the title. The book item branch opens the detail screen instead.
     */
    @Override ///设置item子控件的点击事件
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Category tab: both the label and the category id come from the bean. Index 0 carries the
        // id "", which the category response sets.
        if (view.getId() == R.id.iClassificationTwoTypeTab_Layout_All){
            pageNo = 1;
            for (int i = 0;i<listClassType.size();i++){
                if (i == position){
                    listClassType.get(i).setClickState(true);
                    ClassifyName = listClassType.get(position).getTittle();
                    firstClassify = listClassType.get(position).getValueID();
                }else {
                    listClassType.get(i).setClickState(false);
                }
            }
            // Redraws the row, so the earlier selection appears cleared.
            classificationTwoTypeTabAdapter.notifyDataSetChanged();
            mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
            initClassififcationView();
        }else if (view.getId() == R.id.iClassificationTwoNumTab_Layout_All){
            pageNo = 1;
            for (int i = 0;i<listWordNum.size();i++){
                if (i == position){
                    listWordNum.get(i).setClickState(true);
                }else {
                    listWordNum.get(i).setClickState(false);
                }
                // The label depends only on position, so each pass of the loop gives the same
                // result. Positions 0 to 5 match the six tabs built in initListData.
                switch (position){
                    case 0:
                        WordTxt = "全部";
                        break;
                    case 1:
                        WordTxt = "30万字以下";
                        break;
                    case 2:
                        WordTxt = "30~50万字";
                        break;
                    case 3:
                        WordTxt = "50~100万字";
                        break;
                    case 4:
                        WordTxt = "100~200万字";
                        break;
                    case 5:
                        WordTxt = "200万字以上";
                        break;
                    default:
                        break;
                }
            }
            classificationTwoWordNumTabAdapter.notifyDataSetChanged();
            // Bounds are read from the clicked bean; for example, position 2 gives 300000 and
            // 500000.
            startWord = listWordNum.get(position).getStartValues();
            endWord = listWordNum.get(position).getEndtValues();
            mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
            initClassififcationView();
        }else if (view.getId() == R.id.iClassificationTwoStateTab_Layout_All){
            pageNo = 1;
            for (int i = 0;i<listState.size();i++){
                if (i == position){
                    listState.get(i).setClickState(true);
                }else {
                    listState.get(i).setClickState(false);
                }
                switch (position){
                    case 0:
                        endStateTxt = "全部";
                        break;
                    case 1:
                        endStateTxt = "连载";
                        break;
                    case 2:
                        endStateTxt = "完本";
                        break;
                    default:
                        break;
                }
            }
            classificationTwoStateTabAdapter.notifyDataSetChanged();
            // Example: position 1 (连载) sends endState "2", and position 2 (完本) sends "1".
            endState = listState.get(position).getStartValues();
            mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
            initClassififcationView();
        }else if (view.getId() == R.id.iClassificationTwoPayTab_Layout_All){
            pageNo = 1;
            for (int i = 0;i<listPay.size();i++){
                if (i == position){
                    listPay.get(i).setClickState(true);
                }else {
                    listPay.get(i).setClickState(false);
                }
                switch (position){
                    case 0:
                        payStateTxt = "全部";
                        break;
                    case 1:
                        payStateTxt = "免费";
                        break;
                    case 2:
                        payStateTxt = "VIP";
                        break;
                    default:
                        break;
                }
            }
            classificationTwoPayTabAdapter.notifyDataSetChanged();
            // Positions 0, 1 and 2 send payState "", "0" and "1".
            payState = listPay.get(position).getStartValues();
            mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
            initClassififcationView();
        }else if (view.getId() == R.id.iClassificationTwoTimeTab_Layout_All){
            pageNo = 1;
            for (int i = 0;i<listTime.size();i++){
                if (i == position){
                    listTime.get(i).setClickState(true);
                }else {
                    listTime.get(i).setClickState(false);
                }
                switch (position){
                    case 0:
                        rankTypeTxt = "人气最高";
                        break;
                    case 1:
                        rankTypeTxt = "订阅最多";
                        break;
                    case 2:
                        rankTypeTxt = "最新更新";
                        break;
                    case 3:
                        rankTypeTxt = "最新上架";
                        break;
                    case 4:
                        rankTypeTxt = "最近新书";
                        break;
                    default:
                        break;
                }
            }
            classificationTwoTimeTabAdapter.notifyDataSetChanged();
            // The sort code comes from the bean, so position 4 sends "6", not "5".
            rankType = listTime.get(position).getStartValues();
            mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
            initClassififcationView();
        }else if (view.getId() == R.id.iClassificationTwo_Layout_All){
            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page","分类二级页")
                    .withString("bookIds",String.valueOf(listBook.get(position).getBookId()))
                    .navigation();
        }
    }




    //数据返回

    @Override
    public void GetBookListByParamsReturn(BookListByParamsBean bean) {
        // Page 1 means a fresh query (first load, refresh or filter change), so old books are
        // dropped, while later pages append. Example: page 1 with 10 books and then page 2 with 10
        // books gives 20 rows.
        if (pageNo == 1){
            listBook.clear();
        }
        listBook.addAll(bean.getData().getBookList());
        // The empty state is judged on the whole list, not on this page, so a later page with no
        // books keeps the existing rows visible.
        if (listBook.size() != 0){
            aClassificationTwo_Layout_BookList.setVisibility(View.VISIBLE);
            noHaveDate_Layout.setVisibility(View.GONE);
        }else {
            aClassificationTwo_Layout_BookList.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }

        classificationTwoAdapter.notifyDataSetChanged();
        // Both indicators are stopped because this response may answer either a refresh or a
        // load-more.
        aClassificationTwo_Refresh.finishRefresh();
        aClassificationTwo_Refresh.finishLoadMore();
    }

    @Override
    public void GetBookListByParamsOnerrowReturn() {
        // Failure leaves the list unchanged but still stops both indicators. A load-more page
        // step is rolled back.
        if (pageNo > 1) {
            pageNo = pageNo-1;
        }
        aClassificationTwo_Refresh.finishRefresh();
        aClassificationTwo_Refresh.finishLoadMore();
    }

    /**
     * Builds the category row: a 全部 entry with id "" at index 0, then one tab per server category
     * at index i+1. 全部 is selected when the response carries no categories, or when firstClassify
     * is null or "". Otherwise the tab whose id equals firstClassify is selected, and ClassifyName
     * takes its name.
     */
    @Override
    public void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean) {
        // Reset so that only this response decides whether a tab is selected.
        isClassifyHave = false;
        ClassificationTwoClassificationBean classificationTwoClassificationBean = new ClassificationTwoClassificationBean();
        classificationTwoClassificationBean.setTittle("全部");
        if (bean != null){
            if (bean.getData() != null){
                if (bean.getData().getList().size() != 0){
                    // With a non-empty list and a non-empty firstClassify, 全部 starts unselected
                    // and the loop below has to find the match.
                    if (firstClassify != null){
                        classificationTwoClassificationBean.setClickState(false);
                        if (firstClassify.equals("")){
                            classificationTwoClassificationBean.setClickState(true);
                            isClassifyHave = true;
                            position_ClassType = 0;
                        }
                    }else {
                        classificationTwoClassificationBean.setClickState(true);
                        isClassifyHave = true;
                        position_ClassType = 0;
                    }
                }else {
                    classificationTwoClassificationBean.setClickState(true);
                    isClassifyHave = true;
                    position_ClassType = 0;
                }
            }else {
                classificationTwoClassificationBean.setClickState(true);
                isClassifyHave = true;
                position_ClassType = 0;
            }
        }else {
            classificationTwoClassificationBean.setClickState(true);
            isClassifyHave = true;
            position_ClassType = 0;
        }

        // The empty id is what a click on 全部 copies into firstClassify.
        classificationTwoClassificationBean.setValueID("");
        listClassType.add(classificationTwoClassificationBean);
        // This loop reads bean.getData() again and is skipped when the response or its data is null.
        for (int i = 0;bean != null && bean.getData() != null && i<bean.getData().getList().size();i++){
            ClassificationTwoClassificationBean classificationTwoClassificationBean1 = new ClassificationTwoClassificationBean();
            classificationTwoClassificationBean1.setTittle(bean.getData().getList().get(i).getClassifyName());
            // This comparison is false when firstClassify is null, so in that case no server tab
            // is selected and 全部 stays chosen. Example: firstClassify "12" matching the third
            // server entry (i = 2) selects index 3 and sets position_ClassType to 3.
            if (bean.getData().getList().get(i).getClassifyId().equals(firstClassify)){
                classificationTwoClassificationBean1.setClickState(true);
                isClassifyHave = true;
                position_ClassType = i+1;
                ClassifyName = bean.getData().getList().get(i).getClassifyName();
            }else {
                classificationTwoClassificationBean1.setClickState(false);
            }
            classificationTwoClassificationBean1.setValueID(bean.getData().getList().get(i).getClassifyId());
            listClassType.add(classificationTwoClassificationBean1);
        }
        // No tab matched, for example firstClassify "99" when it is absent from the list. The code
        // falls back to 全部 and clears firstClassify to "". It then requests the books again,
        // because the request from afterViews carried the unmatched id.
        if (!isClassifyHave){
            listClassType.get(0).setClickState(true);
            position_ClassType = 0;
            ClassifyName = listClassType.get(0).getTittle();
            firstClassify = listClassType.get(0).getValueID();
            mPresenter.GetBookListByParams(firstClassify,startWord,endWord,endState,payState,rankType,String.valueOf(pageNo),String.valueOf(pageSize));
        }
        // The title is rebuilt now that ClassifyName may hold the real category name.
        initClassififcationView();
        classificationTwoTypeTabAdapter.notifyDataSetChanged();
        // Brings the selected category tab into view in the horizontal row.
        aClassificationTwo_Recycle_ClassType.scrollToPosition(position_ClassType);
    }

    @Override
    public void BookClassifyGetBookClassifyListByParamsOnerrowReturn() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing. onPageStart here and onPageEnd in onPause use the same page name,
        // so the two calls pair up.
        MobclickAgent.onPageStart("classificationpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("classificationpage");
    }
}
