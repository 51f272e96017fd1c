/*
 * Shows two fan-ranking pages for the books in bookIds, weekly and all-time, in a ViewPageNoScroll
 * pager under a header whose tab styling and colours follow the chosen page. afterViews creates
 * the presenter, then initData builds the two FansListChildFragment pages, then initViewPage wires
 * the adapter and marks page 0 as chosen. bookIds is read in initData, so the ARouter injector has
 * to have set it before afterViews runs, or both fragments get null. Tab clicks and onPageSelected
 * both restyle the header and call selectThis on the chosen fragment, so each listView index must
 * match its pager position.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ViewPageFansListAdapter;
import com.garrolin.rb.iview.FansListIView;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.controlview.ViewPageNoScroll;
import com.garrolin.rb.presenter.FansListPresenter;
import com.garrolin.rb.ui.fragment.child.FansListChildFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fanslist")
public class FansListActivity extends BaseMvpActivity<FansListPresenter> implements FansListIView, ViewPager.OnPageChangeListener {
    @BindView(R.id.aFansList_Layout_Top)
    RelativeLayout aFansList_Layout_Top;
    @BindView(R.id.aFansList_Layout_LayoutAll)
    RelativeLayout aFansList_Layout_LayoutAll;
    @BindView(R.id.aFansList_Txt_Week)
    TextView aFansList_Txt_Week;
    @BindView(R.id.aFansList_View_Week)
    View aFansList_View_Week;
    @BindView(R.id.aFansList_Txt_All)
    TextView aFansList_Txt_All;
    @BindView(R.id.aFansList_View_All)
    View aFansList_View_All;
    @BindView(R.id.aFansList_Page)
    ViewPageNoScroll aFansList_Page;

    /**
     * Ids of the books whose fans are ranked, filled from the "bookIds" intent extra and passed
     * unchanged to both child fragments.
     */
    String bookIds;

    /**
     * Pager pages in position order, with index 0 weekly and index 1 all-time; the handlers below
     * look fragments up by that position.
     */
    List<Fragment> listView;
    ViewPageFansListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    @Override
    public void afterViews() {
        mPresenter = new FansListPresenter(this);
        mPresenter.mView = this;
        // initData has to run first, because the adapter and the offscreen limit are both built
        // from listView.
        initData();
        initViewPage();
    }

    //初始化数据
    private void initData(){
        listView = new ArrayList<>();
        // The loop picks the type code by index, so raising count needs a matching branch, or the
        // extra fragment gets no setData call.
        int count = 2;
        for(int i=0;i<count;i++){
            FansListChildFragment fragment = FansListChildFragment.getInstance();
            // Both fragments get the same bookIds; only the type code differs: 3 for the weekly
            // board and 1 for the all-time board.
            if(i==0){
                //周榜
                fragment.setData(bookIds,3);
            }else if(i==1){
                //全部榜
                fragment.setData(bookIds,1);
            }
            listView.add(fragment);
        }
    }

    //初始化ViewPage
    private void initViewPage(){
        // Any exception here is caught and ignored, so a failing step silently skips every step
        // after it.
        try {
            aFansList_Page.setOnPageChangeListener(this);
            adapter = new ViewPageFansListAdapter(getSupportFragmentManager(),listView);
            aFansList_Page.setAdapter(adapter);
            // A limit equal to the page count (2) keeps both fragments alive while switching.
            aFansList_Page.setOffscreenPageLimit(listView.size());
            // Selecting the page that is already current does not raise onPageSelected here, so
            // the next two calls mark page 0 and set the header colour by hand.
            aFansList_Page.setCurrentItem(0);
            Log.e("initViewPage","............");
            ((FansListChildFragment)listView.get(0)).selectThis();
            setTittleTopColor(1);
        }catch (Exception ex){

        }
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The chosen tab gets 20sp bold text and a visible underline view, the other 17sp normal
        // text with its underline gone; case 0 uses color_786ED6, case 1 uses color_7F30C6, and
        // any other position does nothing.
        switch (i){
            case 0:
                aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_786ED6));
                aFansList_Txt_Week.setTextSize(20);
                aFansList_Txt_Week.setTypeface(null, Typeface.BOLD);
                aFansList_View_Week.setVisibility(View.VISIBLE);
                aFansList_Txt_All.setTextSize(17);
                aFansList_Txt_All.setTypeface(null, Typeface.NORMAL);
                aFansList_View_All.setVisibility(View.GONE);
                ((FansListChildFragment)listView.get(0)).selectThis();
                // The header tag is the position plus one: 1 for weekly, 2 for all-time.
                setTittleTopColor(1);
                break;
            case 1:
                aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_7F30C6));
                aFansList_Txt_Week.setTextSize(17);
                aFansList_Txt_Week.setTypeface(null, Typeface.NORMAL);
                aFansList_View_Week.setVisibility(View.GONE);
                aFansList_Txt_All.setTextSize(20);
                aFansList_Txt_All.setTypeface(null, Typeface.BOLD);
                aFansList_View_All.setVisibility(View.VISIBLE);
                ((FansListChildFragment)listView.get(1)).selectThis();
                setTittleTopColor(2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //返回
    @OnClick(R.id.aFansList_Layout_Back)
    public void aFansList_Layout_Back() {
        this.finish();
    }

    //规则
    @OnClick(R.id.aFansList_Txt_Explain)
    public void aFansList_Txt_Explain() {
        // Opens the /home/jsweb route with string extras naming this caller, a tab flag of "1",
        // and the relative page path explain/fans.
        ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "FansList")
                .withString("isShowTab", "1")
                .withString("htmlurl", "explain/fans")
                .navigation();
    }

    //周榜
    @OnClick(R.id.aFansList_Layout_Week)
    public void aFansList_Layout_Week() {
        // Applies the same styling as onPageSelected case 0 before moving the pager.
        aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_786ED6));
        aFansList_Txt_Week.setTextSize(20);
        aFansList_Txt_Week.setTypeface(null, Typeface.BOLD);
        aFansList_View_Week.setVisibility(View.VISIBLE);
        aFansList_Txt_All.setTextSize(17);
        aFansList_Txt_All.setTypeface(null, Typeface.NORMAL);
        aFansList_View_All.setVisibility(View.GONE);
        // Coming from page 1, this fires onPageSelected(0), which repeats the restyle and the
        // selectThis call below, so one click calls selectThis twice.
        aFansList_Page.setCurrentItem(0);
        ((FansListChildFragment)listView.get(0)).selectThis();
        setTittleTopColor(1);
    }

    //总榜
    @OnClick(R.id.aFansList_Layout_All)
    public void aFansList_Layout_All() {
        // Mirrors the weekly handler for page 1, with color_7F30C6 and header tag 2; a page change
        // here also runs onPageSelected(1).
        aFansList_Layout_LayoutAll.setBackgroundColor(getResources().getColor(R.color.color_7F30C6));
        aFansList_Txt_Week.setTextSize(17);
        aFansList_Txt_Week.setTypeface(null, Typeface.NORMAL);
        aFansList_View_Week.setVisibility(View.GONE);
        aFansList_Txt_All.setTextSize(20);
        aFansList_Txt_All.setTypeface(null, Typeface.BOLD);
        aFansList_View_All.setVisibility(View.VISIBLE);
        aFansList_Page.setCurrentItem(1);
        ((FansListChildFragment)listView.get(1)).selectThis();
        setTittleTopColor(2);
    }
    //更改标题头背景颜色
    public void setTittleTopColor(int tag){
        com.tencent.mm.opensdk.utils.Log.e("colorTag","....."+tag);
        // Tag 1 sets the top bar to color_786ED6 and tag 2 sets it to color_7F30C6; any other tag
        // leaves the colour unchanged.
        switch (tag){
            case 1:
                aFansList_Layout_Top.setBackgroundColor(getResources().getColor(R.color.color_786ED6));
                break;
            case 2:
                aFansList_Layout_Top.setBackgroundColor(getResources().getColor(R.color.color_7F30C6));
                break;
        }
    }
}
