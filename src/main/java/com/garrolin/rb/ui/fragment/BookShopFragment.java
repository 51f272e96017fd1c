/*
 * Shows the book-shop screen: a horizontal row of channel tabs above a pager with one
 * BookShopChildFragment per channel, a search entry, a promotion dialog and an app-update dialog.
 * afterViews asks the presenter for the channel list and the promotion list. The presenter then
 * calls back ChannelGetChannelListByLevelIdReturn, which rebuilds the tabs and pages, and
 * GetPopByPageTypeReturn, which may show the promotion and then requests the update info handled
 * by UpdateAutoUpdateReturn. Tab clicks and page swipes keep listTabBar's click flags and
 * position_Now in step. An event with code 6710886 tears the pages down and reloads the channels.
 */
package com.garrolin.rb.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.dialog.v2.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookShopNewsAdapter;
import com.garrolin.rb.adapter.BookShopTabAdapter;
import com.garrolin.rb.adapter.ViewPageBookShopAdapter;
import com.garrolin.rb.iview.BookShopIView;
import com.garrolin.rb.jd_core.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.jd_core.common.AppManager;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.controlview.ViewPageNoScroll;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.jd_core.utils.ApkInfoUtil;
import com.garrolin.rb.jd_core.utils.PhoneRom;
import com.garrolin.rb.jd_core.utils.StatusBarUtil;
import com.garrolin.rb.presenter.BookShopPresenter;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.ui.fragment.child.BookShopChildFragment;
import com.garrolin.rb.ui.pop.ActionDialog;
import com.garrolin.rb.util.DataTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookShopFragment extends BaseMvpFragment<BookShopPresenter> implements BookShopIView, OnItemChildClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.fBookShelf_Recycle_Tab)
    RecyclerView fBookShelf_Recycle_Tab;
    @BindView(R.id.fBookShop_Page)
    ViewPageNoScroll fBookShop_Page;
    @BindView(R.id.fBookShop_Layout_TittleTop)
    RelativeLayout fBookShop_Layout_TittleTop;
    @BindView(R.id.fBookShop_Txt_Search)
    TextView fBookShop_Txt_Search;
    @BindView(R.id.fBookShop_Img_Search)
    ImageView fBookShop_Img_Search;
    @BindView(R.id.fBookShop_View_SearchView)
    View fBookShop_View_SearchView;
    //TabBar适配器
    BookShopTabAdapter adapterTab;
    BookShopNewsAdapter bookShopNewsAdapter;
    //TabList
    List<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean>listTabBar;
    //分类Fragment
    List<Fragment> listFragment;

    YbTokenService ybTokenService;

    /**
     * Background of the search box, cast to GradientDrawable so setTittleTopColor can change its
     * fill colour; the layout must give that view a shape drawable or the cast in afterViews
     * throws.
     */
    GradientDrawable gd2;

    /**
     * Search-box fills for the two title styles: colorBg0 for style 0 (transparent bar), colorBg1
     * for style 1 (white bar).
     */
    int colorBg0 = Color.parseColor("#FFFFFF");
    int colorBg1 = Color.parseColor("#E6E6E6");

    /**
     * Retry panel shown when loading the channel list fails; clicking it requests the list again.
     */
    @BindView(R.id.nohave)
    LinearLayout nohave;

    /**
     * Last promotion response; showActivityDialog and its confirm button read the first entry of
     * its pop list, so it must be set before either runs.
     */
    GetPopByPageTypeBean getPopByPageTypeBean;
    ViewPageBookShopAdapter viewPageBookShopAdapter;

    MainRbActivity activity;

    /**
     * Last channel-list response, exposed through the getter below; it stays null until the first
     * successful load.
     */
    ChannelGetChannelListByLevelIdBean channelGetChannelListByLevelIdBeans;
    /**
     * Index of the currently selected tab and page, used by onPageSelected to clear the old tab's
     * flag; reset to 0 whenever the pager is rebuilt.
     */
    int position_Now;

    public ChannelGetChannelListByLevelIdBean getChannelGetChannelListByLevelIdBeans() {
        return channelGetChannelListByLevelIdBeans;
    }

    public static BookShopFragment getInstance() {
        return new BookShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshop_layout;
    }

    @Override
    protected void afterViews() {
        // Cast is unchecked, so this fragment only works inside MainRbActivity; activity is used
        // later to switch the status-bar text colour.
        activity = ((MainRbActivity) getActivity());
        // The presenter and its view link must exist before the two requests at the end of this
        // method, because their results come back through this fragment's BookShopIView callbacks.
        mPresenter = new BookShopPresenter(getActivity());
        mPresenter.mView = this;
        ybTokenService=new YbTokenService();


        gd2 = (GradientDrawable) fBookShop_View_SearchView.getBackground();

        // initData must run before initAdapter: the tab adapter is given the listTabBar instance,
        // so the list is later refilled in place (clear/addAll) and never reassigned.
        initData();
        initAdapter();

        // Both requests pass level/page type "2"; the same id is used by the retry click and by
        // clearView.
        mPresenter.ChannelGetChannelListByLevelId("2");
        mPresenter.getPopByPageType("2");
    }

    private void initData() {
        listTabBar=new ArrayList<>();
        listFragment = new ArrayList<>();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fBookShelf_Recycle_Tab.setLayoutManager(linearLayoutManager);
        // The adapter holds the shared listTabBar, so notifyDataSetChanged after changing click
        // flags is enough to redraw the tabs.
        adapterTab=new BookShopTabAdapter(R.layout.item_bookshop_tab_layout,listTabBar,getContext());
        adapterTab.setOnItemChildClickListener(this);
        fBookShelf_Recycle_Tab.setAdapter(adapterTab);
    }


    /**
     * Builds one child fragment per tab, in tab order, so page index i always matches listTabBar
     * index i; tab clicks and onPageSelected depend on this.
     */
    private void initFragmentData() {
        listFragment.clear();
        for (int i=0;i<listTabBar.size();i++){
            BookShopChildFragment frg= BookShopChildFragment.getInstance();
            // Each child gets this fragment plus its channel id and name as strings; a null name
            // becomes the text "null" through String.valueOf.
            frg.setFrgTag(this,String.valueOf(listTabBar.get(i).getChannelId()),String.valueOf(listTabBar.get(i).getChannelName()));
            listFragment.add(frg);
        }

        initViewPage();
    }

    private void initViewPage() {
        try {
            // Clears old page views before a new adapter is attached, so a reload does not leave
            // pages from the previous channel list.
            fBookShop_Page.removeAllViews();
            fBookShop_Page.setOnPageChangeListener(this);
            viewPageBookShopAdapter = new ViewPageBookShopAdapter(getChildFragmentManager(), listFragment);
            fBookShop_Page.setAdapter(viewPageBookShopAdapter);
            // Keeps every page alive off screen (limit equals page count), so switching tabs does
            // not destroy and recreate the child fragments.
            fBookShop_Page.setOffscreenPageLimit(listFragment.size());
            // With a freshly set adapter the pager is already at item 0, and ViewPager only raises
            // onPageSelected when the item changes, so the first page is told directly with
            // frgSelect below. If the channel list is empty, get(0) throws and the empty catch
            // leaves the pager with no page selected.
            fBookShop_Page.setCurrentItem(0);
            position_Now=0;
            ((BookShopChildFragment) listFragment.get(0)).frgSelect();
        }catch (Exception e){

        }


    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // 刷新书城
        if (event.getCode()== 6710886){
            clearView();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on a tab's whole layout count; exactly the clicked tab gets click=true and
        // all others false before the redraw.
        if (view.getId()==R.id.iBookShopTab_Layout_All){
            for (int i=0;i<listTabBar.size();i++){
                if (i==position){
                    listTabBar.get(i).setClick(true);
                }else {
                    listTabBar.get(i).setClick(false);
                }
            }
            adapterTab.notifyDataSetChanged();
            // Moving the pager also fires onPageSelected when the index changes, which repeats the
            // flag update, records position_Now and calls frgSelect on that page.
            fBookShop_Page.setCurrentItem(position);
        }
    }

    @OnClick(R.id.fBookShop_Layout_Search)
    public void fBookShop_Layout_Search() {
        // Analytics attributes for the search-icon event; the event is sent before the search
        // screen is opened.
        Map<String, Object> params = new HashMap<>();
        params.put("name", "书城");
        params.put("title", "书城");
        params.put("content", "搜索图标");

        MobclickAgent.onEventObject(getContext(), "SearchIconButton", params);

        // Opens the search screen through the router path "/home/search".
        ARouter.getInstance().build("/home/search").navigation();
    }

    @OnClick(R.id.nohave)
    public void nohave(){
        // Retry after a failed load asks for the same level "2" channel list as afterViews.
        mPresenter.ChannelGetChannelListByLevelId("2");
    }

    @Override
    public void ChannelGetChannelListByLevelIdReturn(ChannelGetChannelListByLevelIdBean bean) {
        // A successful response hides the retry panel before the tabs are rebuilt.
        nohave.setVisibility(View.GONE);

        channelGetChannelListByLevelIdBeans=bean;
        // Refills listTabBar in place so the tab adapter, which holds this same list, sees the new
        // channels; the first tab is then marked selected to match page 0.
        listTabBar.clear();
        listTabBar.addAll(bean.getData().getChannelList());
        for (int i=0;i<listTabBar.size();i++){
            if (i==0){
                listTabBar.get(i).setClick(true);
            }else {
                listTabBar.get(i).setClick(false);
            }
        }

        adapterTab.notifyDataSetChanged();
        // Recreates all child fragments and the pager adapter for the new tab list; initViewPage
        // also resets position_Now to 0.
        initFragmentData();
    }

    @Override
    public void ChannelGetChannelListByLevelIdOnerrowReturn() {
        // On failure the old tabs and pages stay as they were; only the retry panel is shown.
        nohave.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetPopByPageTypeReturn(GetPopByPageTypeBean bean) {
        getPopByPageTypeBean=bean;

        // Only the first promotion entry is looked at. An empty or null list shows nothing, but
        // the update check below is still requested.
        if (bean.getData().getPopList()!=null&&bean.getData().getPopList().size()!=0){
            // isPop "1" shows the promotion every time, skipping the frequency check.
            if (getPopByPageTypeBean.getData().getPopList().get(0).getIsPop().equals("1")){
                showActivityDialog();
            }else {
                // Time the promotion was last shown, saved by showActivityDialog; 0 when it has
                // never been shown or the read fails.
                long lastTime=0;

                try {
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("Action_BookShop", 0);
                    lastTime = sharedPreferences.getLong("SHOWTAG", 0);
                }catch (Exception e){

                }

                // Maps promptFrequency "1" to "5" onto 0 to 4; any other value leaves -1, which
                // matches no case below, so no dialog is shown. Example: "3" becomes 2, which
                // shows the dialog only if isSameData(now, lastTime, "3") is false. Frequency "1"
                // shows it every time.
                int timesTag=-1;
                switch (bean.getData().getPopList().get(0).getPromptFrequency()){
                    case "1":
                        timesTag=0;
                        break;
                    case "2":
                        timesTag=1;
                        break;
                    case "3":
                        timesTag=2;
                        break;
                    case "4":
                        timesTag=3;
                        break;
                    case "5":
                        timesTag=4;
                        break;
                }

                switch (timesTag){
                    case 0:
                        showActivityDialog();
                        break;
                    case 1:
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"2")){
                            showActivityDialog();
                        }
                        break;
                    case 2:
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"3")){
                            showActivityDialog();
                        }
                        break;
                    case 3:
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"4")){
                            showActivityDialog();
                        }
                        break;
                    case 4:
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"5")){
                            showActivityDialog();
                        }
                        break;
                }
            }
        }


        // The update check is requested only after a promotion response, so the update dialog can
        // appear on top of the promotion dialog.
        mPresenter.UpdateAutoUpdate();

    }

    @Override
    public void GetPopByPageTypeOnerrowReturn() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clears the flag on the tab at position_Now rather than on every tab, so position_Now
        // must always be a valid index into listTabBar.
        listTabBar.get(position_Now).setClick(false);
        listTabBar.get(position).setClick(true);
        adapterTab.notifyDataSetChanged();
        position_Now=position;
        ((BookShopChildFragment) listFragment.get(position)).frgSelect();
        // Scrolls the tab row so the selected tab is visible, for example when the page is reached
        // by a swipe.
        fBookShelf_Recycle_Tab.scrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    public void clearView() {
        Log.e("clearView",".........");
        // Removes every child fragment from the child FragmentManager; commitNow runs the removal
        // at once, before the list is emptied and the adapter notified, so the pager does not keep
        // fragments that are no longer in listFragment.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : listFragment) {
            ft.remove(fragment);
        }
        ft.commitNow();
        listFragment.clear();

        Log.e("listFragment.size","........."+listFragment.size());
        // The adapter is null if the channel list has never loaded; notifying it with an empty
        // list drops the current pages.
        if (viewPageBookShopAdapter!=null){
            Log.e("viewPageBookShopAdapter",".........");
            viewPageBookShopAdapter.notifyDataSetChanged();
        }
        // Reloads the channels; the response rebuilds tabs and pages through initFragmentData.
        mPresenter.ChannelGetChannelListByLevelId("2");
    }

    /**
     * Switches the title bar between two styles, probably driven by the child pages: 0 is a
     * transparent bar with dark-background status-bar text, white search text and white icon; 1 is
     * a white bar with light-background status-bar text, grey text and dark icon. Any other value
     * changes nothing. It needs initAdapter and afterViews to have run, because adapterTab and gd2
     * are used without null checks.
     */
    public void setTittleTopColor(int colorTag){
        switch (colorTag){
            case 0:
                if (activity!=null){
                    StatusBarUtil.changeStatusBarTextColor(activity,false);
                }
                fBookShop_Layout_TittleTop.setBackgroundColor(getContext().getResources().getColor(R.color.color_transparent));
                adapterTab.setTabColorTag(0);
                adapterTab.notifyDataSetChanged();
                gd2.setColor(colorBg0);
                fBookShop_Txt_Search.setTextColor(getContext().getResources().getColor(R.color.color_white));
                fBookShop_Img_Search.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.serach_white_shop));
                break;
            case 1:
                if (activity!=null){
                    StatusBarUtil.changeStatusBarTextColor(activity,true);
                }
                fBookShop_Layout_TittleTop.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
                adapterTab.setTabColorTag(1);
                adapterTab.notifyDataSetChanged();
                gd2.setColor(colorBg1);
                fBookShop_Txt_Search.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                fBookShop_Img_Search.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.serach_black_shop));
                break;
        }
    }

    ActionDialog actionDialog;
    /**
     * Dismisses any promotion dialog still held before creating a new one; errors while dismissing
     * are swallowed so a new dialog is still shown.
     */
    public void showActivityDialog() {
        try {
            if (actionDialog!=null){
                actionDialog.dismiss();
                actionDialog=null;
            }
        }catch (Exception e){

        }
        actionDialog=new ActionDialog();
        actionDialog.setDismissClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });
        // Confirm runs the jump for the first promotion entry, then closes the dialog; the close
        // button only dismisses it.
        actionDialog.setTrueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpIs(getPopByPageTypeBean.getData().getPopList().get(0));
                actionDialog.dismiss();
            }
        });

        actionDialog.setGetPopByPageTypeBean(getPopByPageTypeBean.getData().getPopList().get(0),getContext());

        // Stores the show time under "SHOWTAG" in "Action_BookShop" before the dialog appears;
        // GetPopByPageTypeReturn reads it back for the frequency check.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Action_BookShop", 0);
        sharedPreferences.edit().putLong("SHOWTAG", System.currentTimeMillis()).commit();


        actionDialog.show(getChildFragmentManager(),"ssss");
    }

    public void JumpIs(GetPopByPageTypeBean.DataBean.PopListBean jumpBean) {
        // Acts only when isJump is "1"; connType "6" opens the web route with the entry's URL, "7"
        // opens the recharge screen with viewType "5", and any other type does nothing.
        if (jumpBean.getIsJump().equals("1")) {
            switch (jumpBean.getConnType()) {

                case "6":
                    //Url
                    ARouter.getInstance().build("/home/jsweb").withString("webTag", "BookShop").withString("isShowTab", "1").withString("htmlurl", jumpBean.getConnUrl()).navigation();
                    break;
                case "7":
                    ARouter.getInstance().build("/home/recharge").withString("bookId", null).withString("viewType", "5").navigation();
                    break;
            }
        }
    }


    @Override
    public void UpdateAutoUpdateReturn(UpDateAutoUpdateBean bean) {
        // If data, appUpdate or the version is null, no update prompt is shown.
        if (bean == null || bean.getData() == null || bean.getData().getAppUpdate() == null || bean.getData().getAppUpdate().getVersion() == null) {

        } else {
            // 比较版本
            if (ApkInfoUtil.compareVersion(ApkInfoUtil.appGetVersion(getContext()), bean.getData().getAppUpdate().getVersion()) == -1) {
                // Shown only when compareVersion returns -1 for the installed versus server
                // version. A non-forced update ("0") goes through the same frequency mapping as
                // the promotion, with its time stored in "UpdateDialog". Any other isForce value
                // shows the dialog every time.
                if (bean.getData().getAppUpdate().getIsForce().equals("0")) {
                    // Time the update dialog was last shown, saved by creatUpdateDialog; 0 if it
                    // has never been shown.
                    long lastTime=0;
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("UpdateDialog", 0);
                    lastTime = sharedPreferences.getLong("SHOWTAG", 0);

                    // Same mapping as the promotion: "1" always shows, "2" to "5" show only when
                    // isSameData reports a different period for that code, and other values never
                    // show.
                    int timesTag=-1;
                    switch (bean.getData().getAppUpdate().getPromptFrequency()){
                        case "1":
                            timesTag=0;
                            break;
                        case "2":
                            timesTag=1;
                            break;
                        case "3":
                            timesTag=2;
                            break;
                        case "4":
                            timesTag=3;
                            break;
                        case "5":
                            timesTag=4;
                            break;
                    }

                    switch (timesTag){
                        case 0:
                            creatUpdateDialog(bean);
                            break;
                        case 1:
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"2")){
                                creatUpdateDialog(bean);
                            }
                            break;
                        case 2:
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"3")){
                                creatUpdateDialog(bean);
                            }
                            break;
                        case 3:
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"4")){
                                creatUpdateDialog(bean);
                            }
                            break;
                        case 4:
                            if (!DataTimeUtils.isSameData(System.currentTimeMillis(),lastTime,"5")){
                                creatUpdateDialog(bean);
                            }
                            break;
                    }
                } else {
                    creatUpdateDialog(bean);
                }
            }
        }
    }

    public void creatUpdateDialog(UpDateAutoUpdateBean upDateAutoUpdateBean) {
        // The dialog has two button groups: the non-forced group with cancel and update, and the
        // forced group with a single update button; isForce "0" picks the first.
        CustomDialog.show(getContext(), R.layout.dialog_newversion2_layout, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView dNewVersion_Txt_Tittle = v.findViewById(R.id.dNewVersion_Txt_Tittle);
                TextView dNewVersion_Txt_Context = v.findViewById(R.id.dNewVersion_Txt_Context);
                RelativeLayout dNewVersion_Layout_NoForce = v.findViewById(R.id.dNewVersion_Layout_NoForce);
                RelativeLayout dNewVersion_Layout_Cancle = v.findViewById(R.id.dNewVersion_Layout_Cancle);
                RelativeLayout dNewVersion_Layout_Sure = v.findViewById(R.id.dNewVersion_Layout_Sure);
                RelativeLayout dNewVersion_Layout_Force = v.findViewById(R.id.dNewVersion_Layout_Force);
                RelativeLayout dNewVersion_Layout_ForceSure = v.findViewById(R.id.dNewVersion_Layout_ForceSure);
                if (upDateAutoUpdateBean.getData().getAppUpdate().getIsForce().equals("0")) {
                    dNewVersion_Layout_Force.setVisibility(View.GONE);
                    dNewVersion_Layout_NoForce.setVisibility(View.VISIBLE);
                } else {
                    dNewVersion_Layout_Force.setVisibility(View.VISIBLE);
                    dNewVersion_Layout_NoForce.setVisibility(View.GONE);
                }

                dNewVersion_Txt_Tittle.setText(upDateAutoUpdateBean.getData().getAppUpdate().getName());
                // A scrolling movement method lets long release notes scroll inside the fixed-size
                // text view.
                dNewVersion_Txt_Context.setMovementMethod(ScrollingMovementMethod.getInstance());
                dNewVersion_Txt_Context.setText(upDateAutoUpdateBean.getData().getAppUpdate().getNote());

                dNewVersion_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });

                dNewVersion_Layout_Sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        upDateApp(upDateAutoUpdateBean, dialog);
                    }
                });
                dNewVersion_Layout_ForceSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        upDateApp(upDateAutoUpdateBean, dialog);
                    }
                });
            }
        });
        // Stores the show time after the dialog is requested; failures are ignored, which leaves
        // the old time so the frequency check may show the dialog again.
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("UpdateDialog", 0);
            sharedPreferences.edit().putLong("SHOWTAG",System.currentTimeMillis()).commit();
        }catch (Exception e){

        }
    }

    public void upDateApp(UpDateAutoUpdateBean upDateAutoUpdateBean, CustomDialog dialog) {
        // With reviewStatus "1" the app-market page for this package is opened in the market app
        // named by PhoneRom.goToAppMarket; if that name is empty, the server download path is
        // opened instead. Otherwise the download path is always used. A path is opened only if
        // some activity can handle it.
        if (upDateAutoUpdateBean.getData().getAppUpdate().getReviewStatus().equals("1")) {
            try {
                if (!PhoneRom.goToAppMarket().equals("")) {

                    Uri uri = Uri.parse("market://details?id=" + "com.garrolin.rb");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(PhoneRom.goToAppMarket());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FLAG_ACTIVITY_NEW_TASK launches the market in its own task; startActivity
                    // errors such as a missing market app are caught and only logged.
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse(upDateAutoUpdateBean.getData().getAppUpdate().getPath());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(upDateAutoUpdateBean.getData().getAppUpdate().getPath());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                startActivity(intent);
            }
        }



        // A non-forced update just closes the dialog. A forced update exits the whole app after
        // the store or download page is launched, so the old version cannot be used.
        if (upDateAutoUpdateBean.getData().getAppUpdate().getIsForce().equals("0")) {
            dialog.doDismiss();
        } else {
            //强制更新则退出应用
            AppManager.getInstance().appExit();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts page-time analytics under "bookcasepage"; onPause ends it with the same name so
        // each visit is counted as one page session.
        MobclickAgent.onPageStart("bookcasepage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcasepage");
    }

}
