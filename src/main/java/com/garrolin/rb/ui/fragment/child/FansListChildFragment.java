/*
 * Shows a fan ranking for the book ids and count type given to setData, in three parts: a
 * three-slot podium for the first three entries, a paged list for the rest, and a card with the
 * current user's own standing. afterViews attaches a FansListChildPresenter to this fragment and
 * sends two requests, one for the user's own rank and one for page 1 of the ranking. The presenter
 * answers through GetFansRankByUserReturn and FansRankListReturn. The first page is split between
 * listTop, drawn by initView, and listAll, drawn by the RecyclerView adapter; later pages
 * requested by onLoadMore are only appended to listAll. setData has to run before the views are
 * created, because bookIds and countType are read in afterViews and reused for every page request.
 */
package com.garrolin.rb.ui.fragment.child;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.FansListWeekAdapter;
import com.garrolin.rb.iview.FansListChildIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.FansListChildPresenter;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;
import com.garrolin.rb.ui.activity.FansListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝榜子界面
 */
public class FansListChildFragment extends BaseMvpFragment<FansListChildPresenter> implements FansListChildIView, OnLoadMoreListener {


    /**
     * Host activity, obtained by a cast in initData; hosting this fragment in any other activity
     * type makes that cast throw ClassCastException.
     */
    FansListActivity mactivity;
    @BindView(R.id.fFansListWeek_Layout_One)
    RelativeLayout fFansListWeek_Layout_One;
    @BindView(R.id.fFansListWeek_Layout_Two)
    RelativeLayout fFansListWeek_Layout_Two;
    @BindView(R.id.fFansListWeek_Layout_Three)
    RelativeLayout fFansListWeek_Layout_Three;
    /**
     * Shows listAll through fansListWeekAdapter; it is hidden and replaced by
     * fFansListWeek_Layout_NoHave whenever listAll is empty after a page arrives.
     */
    @BindView(R.id.fFansListWeek_Recycle_List)
    RecyclerView fFansListWeek_Recycle_List;
    /**
     * Only load-more is used on this layout; afterViews turns pull-to-refresh off and registers
     * this fragment as the load-more listener.
     */
    @BindView(R.id.aFansListWeek_Refresh)
    SmartRefreshLayout aFansListWeek_Refresh;
    /**
     * The views named One form the first podium slot, filled from listTop index 0. Each slot has
     * an avatar, empty-slot head and name texts, a fan-level badge and name, a user name, VIP, sex
     * and reader-level icons, and a fan-count label, number and empty-slot text.
     */
    @BindView(R.id.fFansListWeek_Img_OneAppellation)
    ImageView fFansListWeek_Img_OneAppellation;
    @BindView(R.id.fFansListWeek_Img_OneHead)
    ImageView fFansListWeek_Img_OneHead;
    @BindView(R.id.fFansListWeek_Txt_OneHead)
    TextView fFansListWeek_Txt_OneHead;
    @BindView(R.id.fFansListWeek_Txt_OneAppellation)
    TextView fFansListWeek_Txt_OneAppellation;
    @BindView(R.id.fFansListWeek_Txt_OneUserName)
    TextView fFansListWeek_Txt_OneUserName;
    @BindView(R.id.fFansListWeek_Img_OneVip)
    ImageView fFansListWeek_Img_OneVip;
    @BindView(R.id.fFansListWeek_Img_OneSex)
    ImageView fFansListWeek_Img_OneSex;
    @BindView(R.id.fFansListWeek_Img_OneLevel)
    ImageView fFansListWeek_Img_OneLevel;
    @BindView(R.id.fFansListWeek_Txt_OneFansNumTxts)
    TextView fFansListWeek_Txt_OneFansNumTxts;
    @BindView(R.id.fFansListWeek_Txt_OneFansNum)
    TextView fFansListWeek_Txt_OneFansNum;
    @BindView(R.id.fFansListWeek_Txt_OneFansNumTxt)
    TextView fFansListWeek_Txt_OneFansNumTxt;
    @BindView(R.id.fFansListWeek_Layout_OneNameTxt)
    TextView fFansListWeek_Layout_OneNameTxt;

    /**
     * Second podium slot, with the same set of views as the first, filled from listTop index 1.
     */
    @BindView(R.id.fFansListWeek_Img_TwoAppellation)
    ImageView fFansListWeek_Img_TwoAppellation;
    @BindView(R.id.fFansListWeek_Img_TwoHead)
    ImageView fFansListWeek_Img_TwoHead;
    @BindView(R.id.fFansListWeek_Txt_TwoHead)
    TextView fFansListWeek_Txt_TwoHead;
    @BindView(R.id.fFansListWeek_Txt_TwoAppellation)
    TextView fFansListWeek_Txt_TwoAppellation;
    @BindView(R.id.fFansListWeek_Txt_TwoUserName)
    TextView fFansListWeek_Txt_TwoUserName;
    @BindView(R.id.fFansListWeek_Img_TwoVip)
    ImageView fFansListWeek_Img_TwoVip;
    @BindView(R.id.fFansListWeek_Img_TwoSex)
    ImageView fFansListWeek_Img_TwoSex;
    @BindView(R.id.fFansListWeek_Img_TwoLevel)
    ImageView fFansListWeek_Img_TwoLevel;
    @BindView(R.id.fFansListWeek_Txt_TwoFansNumTxts)
    TextView fFansListWeek_Txt_TwoFansNumTxts;
    @BindView(R.id.fFansListWeek_Txt_TwoFansNum)
    TextView fFansListWeek_Txt_TwoFansNum;
    @BindView(R.id.fFansListWeek_Txt_TwoFansNumTxt)
    TextView fFansListWeek_Txt_TwoFansNumTxt;
    @BindView(R.id.fFansListWeek_Layout_TwoNameTxt)
    TextView fFansListWeek_Layout_TwoNameTxt;


    /**
     * Third podium slot, filled from listTop index 2.
     */
    @BindView(R.id.fFansListWeek_Img_ThreeAppellation)
    ImageView fFansListWeek_Img_ThreeAppellation;
    @BindView(R.id.fFansListWeek_Img_ThreeHead)
    ImageView fFansListWeek_Img_ThreeHead;
    @BindView(R.id.fFansListWeek_Txt_ThreeHead)
    TextView fFansListWeek_Txt_ThreeHead;
    @BindView(R.id.fFansListWeek_Txt_ThreeAppellation)
    TextView fFansListWeek_Txt_ThreeAppellation;
    @BindView(R.id.fFansListWeek_Txt_ThreeUserName)
    TextView fFansListWeek_Txt_ThreeUserName;
    @BindView(R.id.fFansListWeek_Img_ThreeVip)
    ImageView fFansListWeek_Img_ThreeVip;
    @BindView(R.id.fFansListWeek_Img_ThreeSex)
    ImageView fFansListWeek_Img_ThreeSex;
    @BindView(R.id.fFansListWeek_Img_ThreeLevel)
    ImageView fFansListWeek_Img_ThreeLevel;
    @BindView(R.id.fFansListWeek_Txt_ThreeFansNumTxts)
    TextView fFansListWeek_Txt_ThreeFansNumTxts;
    @BindView(R.id.fFansListWeek_Txt_ThreeFansNum)
    TextView fFansListWeek_Txt_ThreeFansNum;
    @BindView(R.id.fFansListWeek_Txt_ThreeFansNumTxt)
    TextView fFansListWeek_Txt_ThreeFansNumTxt;
    @BindView(R.id.fFansListWeek_Layout_ThreeNameTxt)
    TextView fFansListWeek_Layout_ThreeNameTxt;


    /**
     * The current user's card, filled by initMyView. Its background is the drawable held in gd, so
     * recoloring gd recolors this card.
     */
    @BindView(R.id.fFansListWeek_Layout_My)
    RelativeLayout fFansListWeek_Layout_My;
    /**
     * Shows either the numeric rank or the unlisted label; initMyView sets its text size and
     * weight for each case.
     */
    @BindView(R.id.fFansListWeek_Txt_MyRank)
    TextView fFansListWeek_Txt_MyRank;
    @BindView(R.id.fFansListWeek_Img_Head)
    ImageView fFansListWeek_Img_Head;
    @BindView(R.id.fFansListWeek_Txt_Name)
    TextView fFansListWeek_Txt_Name;
    @BindView(R.id.fFansListWeek_Img_Sex)
    ImageView fFansListWeek_Img_Sex;
    @BindView(R.id.fFansListWeek_Img_Vip)
    ImageView fFansListWeek_Img_Vip;
    @BindView(R.id.fFansListWeek_Img_Level)
    ImageView fFansListWeek_Img_Level;
    @BindView(R.id.fFansListWeek_Txt_Appellation)
    TextView fFansListWeek_Txt_Appellation;
    @BindView(R.id.fFansListWeek_Img_Appellation)
    ImageView fFansListWeek_Img_Appellation;
    /**
     * Shows the user's raw fan value.
     */
    @BindView(R.id.fFansListWeek_Txt_FansNum)
    TextView fFansListWeek_Txt_FansNum;

    /**
     * Empty-state layout, shown instead of the list when listAll holds no rows.
     */
    @BindView(R.id.fFansListWeek_Layout_NoHave)
    LinearLayout fFansListWeek_Layout_NoHave;

    /**
     * Built in initAdapter around listAll, so rows change by changing listAll and then calling
     * notifyDataSetChanged.
     */
    FansListWeekAdapter fansListWeekAdapter;

    /**
     * 第3项以后的数据，在列表中正常展示
     */
    List<FansRankListsBean.DataBean.FansRankListBean> listAll;
    /**
     * 取List的前3项展示在上面的个人详情中
     */
    List<FansRankListsBean.DataBean.FansRankListBean> listTop;
    int viewHeight = 0;
    @BindView(R.id.fFansListChaild_ScrollView)
    MyScrollView fFansListChaild_ScrollView;

    /**
     * Ranking type from setData. It is sent as a string with every request and also picks the card
     * background color in initMyView: 1 and 3 recolor the card, and any other value keeps the
     * current color.
     */
    int countType;
    /**
     * Book ids from setData, passed unchanged to both presenter calls.
     */
    String bookIds;
    /**
     * Page number of the most recent ranking request. initData sets it to 1, onLoadMore raises it,
     * and FansRankListReturn reads it to tell the first page from later ones.
     */
    int pageNo;
    /**
     * Rows requested per page, fixed at 10 in initData.
     */
    int pageSize;
    /**
     * Last user-rank response. initMyView reads only this field, so it must be stored before
     * initMyView runs.
     */
    GetFansRankByUserBean getFansRankByUserBean;
    /**
     * Background of fFansListWeek_Layout_My cast to GradientDrawable; that layout's background
     * must be a shape drawable, or initData throws ClassCastException.
     */
    GradientDrawable gd;
    /**
     * 首次排行榜数据返回后置为 false
     */
    boolean isFrist = true;


    /**
     * Creates the fragment with no arguments; callers must follow with setData before the
     * fragment's views are created.
     */
    public static FansListChildFragment getInstance() {
        FansListChildFragment fFansListChildFragment = new FansListChildFragment();
        return fFansListChildFragment;
    }

    /**
     * Only stores the values and sends no request, so calling it after afterViews has run does not
     * reload the ranking.
     */
    public void setData(String bookIds, int countType) {
        this.countType = countType;
        this.bookIds = bookIds;

    }

    /**
     * Called for events delivered to this fragment, which opts in through isRegisterEventBus.
     * Reading the code here leaves the screen unchanged.
     */
    @Override
    protected void receiveEvent(Event event) {
        event.getCode();
    }

    public void selectThis() {

    }

    /**
     * Runs after the views are bound, and the order matters. initData creates the lists and reads
     * the card background, initAdapter then builds the adapter with listAll, and only after that
     * are the requests sent whose replies fill those lists.
     */
    @Override
    protected void afterViews() {
        // mView is set right after construction so that the presenter's replies can reach
        // GetFansRankByUserReturn and FansRankListReturn.
        mPresenter = new FansListChildPresenter(getActivity());
        mPresenter.mView = this;
        initData();
        initBarView();
        initListener();
        initAdapter();
        // With pull-to-refresh off, load-more is the only gesture left, and onLoadMore handles it.
        aFansListWeek_Refresh.setEnableRefresh(false);
        aFansListWeek_Refresh.setOnLoadMoreListener(this);
        // The two requests are independent: the user-rank reply touches only the personal card,
        // and the ranking reply touches only the podium and list, so either may arrive first.
        mPresenter.GetFansRankByUser(bookIds, String.valueOf(countType));
        // pageNo is 1 here, so this reply takes the first-page branch of FansRankListReturn and
        // splits off the top three.
        mPresenter.FansRankList(bookIds, String.valueOf(countType), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    private void initListener() {

    }

    private void initBarView() {


    }

    /**
     * Sets up shared state before the adapter and the requests use it; afterViews calls it once.
     */
    private void initData() {
        mactivity = (FansListActivity) getActivity();
        // Both lists exist before initAdapter needs listAll and before any reply can arrive.
        listTop = new ArrayList<>();
        listAll = new ArrayList<>();
        // Initial paging is page 1 with 10 rows per page; both values are sent as strings.
        pageNo = 1;
        pageSize = 10;
        // Read from the bound card view, so this needs the views to be bound already.
        gd = (GradientDrawable) fFansListWeek_Layout_My.getBackground();
    }

    /**
     * The list uses a LinearLayoutManager that refuses vertical scrolling, so the RecyclerView
     * never scrolls its rows by itself.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter receives listAll itself together with the item_fanslist_layout row layout.
        // FansRankListReturn changes that same list and then calls notifyDataSetChanged.
        fansListWeekAdapter = new FansListWeekAdapter(R.layout.item_fanslist_layout, listAll, getContext());
        fFansListWeek_Recycle_List.setLayoutManager(linearLayoutManager);
        fFansListWeek_Recycle_List.setAdapter(fansListWeekAdapter);


    }

    /**
     * Layout inflated for this fragment; it must contain every view id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fanslist_child_layout;
    }

    /**
     * Opts this fragment into event-bus delivery; onDestroy calls EventBusUtil.unregister for it.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 初始化我自己的 信息
     */
    public void initMyView() {
        // The card is shown only when the response, its data and its rank info are all present.
        // Otherwise it is hidden and none of its child views are updated.
        if (getFansRankByUserBean != null &&
                getFansRankByUserBean.getData() != null
                && getFansRankByUserBean.getData().getRankInfo() != null) {
            fFansListWeek_Layout_My.setVisibility(View.VISIBLE);
            // countType 1 and 3 set the card background to a fixed color. 2 and every other value
            // leave gd's current color, which is the layout's own unless an earlier call changed
            // it.
            switch (countType) {
                case 1:
                    gd.setColor(getContext().getResources().getColor(R.color.color_FBEEFF));
                    break;
                case 2:
                    break;
                case 3:
                    gd.setColor(getContext().getResources().getColor(R.color.color_EEECFF));
                    break;
            }

            // A rank counts as listed only when it is nonzero and at most 99 and the fan value is
            // at least 10. For example, rank 5 with fan value 120 prints "5" in bold at 19sp,
            // while rank 0, rank 150 or fan value 9 all fall to the unlisted text.
            if (getFansRankByUserBean != null && getFansRankByUserBean.getData().getRankInfo().getRank() != 0 && getFansRankByUserBean.getData().getRankInfo().getRank() <= 99 && getFansRankByUserBean.getData().getRankInfo().getFansValue() >= 10) {
                fFansListWeek_Txt_MyRank.setTextSize(19);
                fFansListWeek_Txt_MyRank.setTypeface(null, Typeface.BOLD);
                fFansListWeek_Txt_MyRank.setText(String.valueOf(getFansRankByUserBean.getData().getRankInfo().getRank()));
            } else {
                // The unlisted label is smaller, normal weight and takes color_800000.
                fFansListWeek_Txt_MyRank.setText("未上榜");
                fFansListWeek_Txt_MyRank.setTextSize(12);
                fFansListWeek_Txt_MyRank.setTypeface(null, Typeface.NORMAL);
                fFansListWeek_Txt_MyRank.setTextColor(getContext().getResources().getColor(R.color.color_800000));
            }
            // Glide.with(this) ties the avatar load to this fragment's lifecycle. The image gets
            // 1-pixel rounded corners, and font_zhanwei is shown if loading fails.
            Glide.with(this).load(getFansRankByUserBean.getData().getRankInfo().getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_Head);
            // String.valueOf turns a null nickname into the text "null" instead of throwing.
            fFansListWeek_Txt_Name.setText(String.valueOf(getFansRankByUserBean.getData().getRankInfo().getNickName()));
            // Sex code "1" shows the man icon and "2" the woman icon; null or any other code hides
            // the icon with GONE.
            if (getFansRankByUserBean.getData().getRankInfo().getSex() != null) {
                if (getFansRankByUserBean.getData().getRankInfo().getSex().equals("1")) {
                    fFansListWeek_Img_Sex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_Sex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (getFansRankByUserBean.getData().getRankInfo().getSex().equals("2")) {
                    fFansListWeek_Img_Sex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_Sex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_Sex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_Sex.setVisibility(View.GONE);
            }


            // VIP codes "0" to "4" each select their own badge, and any other code leaves the
            // badge image as it was. Switching on a String requires the code to be non-null.
            switch (getFansRankByUserBean.getData().getRankInfo().getVipLevelCode()) {

                case "0":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_Vip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
                default:
                    break;
            }


            // Reader levels "1" to "10" map one-to-one to the readerlevel images, and unknown
            // codes keep the current image. There is no case for "0" here, unlike the VIP switch.
            switch (getFansRankByUserBean.getData().getRankInfo().getReaderLevelCode()) {

                case "1":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_Level.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
                default:
                    break;
            }


            // The fan-level name is set first, and the code switch below picks its text color.
            fFansListWeek_Txt_Appellation.setText(getFansRankByUserBean.getData().getRankInfo().getFansLevelName());
            // Fan levels "1" through "7" share the fanslevel0 badge with color_F51F56 text; "8",
            // "9" and "10" step to fanslevel1, fanslevel2 and fanslevel3 with white text. For
            // example, code "9" gives fanslevel2 and white text. Other codes keep the previous
            // badge and color.
            switch (getFansRankByUserBean.getData().getRankInfo().getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_Appellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_Appellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                default:
                    break;

            }
            // The card shows the raw fan value even when it is below 10 and the rank shows as
            // unlisted.
            fFansListWeek_Txt_FansNum.setText(String.valueOf(getFansRankByUserBean.getData().getRankInfo().getFansValue()));
        } else {
            // Without rank info, the whole card is taken out of the layout with GONE.
            fFansListWeek_Layout_My.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化 前三名的界面
     */
    public void initView() {
        // Logs the podium size at error level on every call.
        Log.e("listTop", listTop.size() + ".....");
        // Slot N is filled when listTop has at least N entries and dimmed otherwise. With two
        // entries, for example, slots one and two get user data and slot three shows its empty
        // state. Each call sets the toggled visibilities of every slot again, so a later, shorter
        // list dims the slots it no longer fills.
        if (listTop.size() >= 1) {
            // A filled slot shows its avatar at full opacity, hides the empty-slot head and name
            // texts, and swaps the empty-slot count text for the count label and number.
            fFansListWeek_Img_OneHead.setAlpha(1.0f);
            fFansListWeek_Txt_OneHead.setVisibility(View.GONE);
            fFansListWeek_Layout_OneNameTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_OneFansNumTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_OneFansNum.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_OneFansNumTxts.setVisibility(View.GONE);
            // The avatar load matches the personal card: 1-pixel corners and font_zhanwei on
            // failure.
            Glide.with(this).load(listTop.get(0).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_OneHead);


            fFansListWeek_Txt_OneAppellation.setText(listTop.get(0).getFansLevelName());
            // Uses the same fan-level mapping as initMyView: codes "1" to "7" share fanslevel0
            // with color_F51F56 text, and "8" to "10" use fanslevel1 to fanslevel3 with white
            // text.
            switch (listTop.get(0).getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_OneAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_OneAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                default:
                    break;

            }

            fFansListWeek_Txt_OneUserName.setText(String.valueOf(listTop.get(0).getNickName()));
            // The VIP and reader-level switches follow the initMyView mapping. An unmatched code
            // keeps whatever image the slot showed before, which may come from an earlier reply.
            switch (listTop.get(0).getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_OneVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
                default:
                    break;
            }

            // Hidden unless the code is "1" or "2", as on the personal card.
            if (listTop.get(0).getSex() != null) {
                if (listTop.get(0).getSex().equals("1")) {
                    fFansListWeek_Img_OneSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_OneSex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (listTop.get(0).getSex().equals("2")) {
                    fFansListWeek_Img_OneSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_OneSex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_OneSex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_OneSex.setVisibility(View.GONE);
            }

            switch (listTop.get(0).getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_OneLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
                default:
                    break;
            }
            // The count is written only for filled slots; a dimmed slot hides this number and
            // shows fFansListWeek_Txt_OneFansNumTxts instead.
            fFansListWeek_Txt_OneFansNum.setText(String.valueOf(listTop.get(0).getFansValue()));


        } else {
            // An empty slot shows its avatar at quarter opacity along with its empty-slot texts.
            // Name, badges and count text written earlier are not cleared here.
            fFansListWeek_Img_OneHead.setAlpha(0.25f);
            fFansListWeek_Txt_OneHead.setVisibility(View.VISIBLE);
            fFansListWeek_Layout_OneNameTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_OneFansNumTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_OneFansNum.setVisibility(View.GONE);
            fFansListWeek_Txt_OneFansNumTxts.setVisibility(View.VISIBLE);
        }
        // Slot two repeats slot one's steps, reading listTop index 1.
        if (listTop.size() >= 2) {
            fFansListWeek_Img_TwoHead.setAlpha(1.0f);
            fFansListWeek_Txt_TwoHead.setVisibility(View.GONE);
            fFansListWeek_Layout_TwoNameTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_TwoFansNumTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_TwoFansNum.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_TwoFansNumTxts.setVisibility(View.GONE);
            // Same avatar load and error image as slot one.
            Glide.with(this).load(listTop.get(1).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_TwoHead);


            fFansListWeek_Txt_TwoAppellation.setText(listTop.get(1).getFansLevelName());
            // Fan-level codes map exactly as in slot one.
            switch (listTop.get(1).getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_TwoAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_TwoAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                default:
                    break;

            }

            fFansListWeek_Txt_TwoUserName.setText(String.valueOf(listTop.get(1).getNickName()));
            switch (listTop.get(1).getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_TwoVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
                default:
                    break;
            }
            // Sex icon rules match slot one: only "1" and "2" show an icon.
            if (listTop.get(1).getSex() != null) {
                if (listTop.get(1).getSex().equals("1")) {
                    fFansListWeek_Img_TwoSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_TwoSex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (listTop.get(1).getSex().equals("2")) {
                    fFansListWeek_Img_TwoSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_TwoSex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_TwoSex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_TwoSex.setVisibility(View.GONE);
            }

            switch (listTop.get(1).getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_TwoLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
                default:
                    break;
            }

            // Written only when at least two rows reached the podium.
            fFansListWeek_Txt_TwoFansNum.setText(String.valueOf(listTop.get(1).getFansValue()));

        } else {
            // Dimmed when the first page held fewer than two rows, for example a single row.
            fFansListWeek_Img_TwoHead.setAlpha(0.25f);
            fFansListWeek_Txt_TwoHead.setVisibility(View.VISIBLE);
            fFansListWeek_Layout_TwoNameTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_TwoFansNumTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_TwoFansNum.setVisibility(View.GONE);
            fFansListWeek_Txt_TwoFansNumTxts.setVisibility(View.VISIBLE);
        }
        // Slot three repeats slot one's steps, reading listTop index 2.
        if (listTop.size() >= 3) {
            fFansListWeek_Img_ThreeHead.setAlpha(1.0f);
            fFansListWeek_Txt_ThreeHead.setVisibility(View.GONE);
            fFansListWeek_Layout_ThreeNameTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_ThreeFansNumTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_ThreeFansNum.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_ThreeFansNumTxts.setVisibility(View.GONE);
            // Same avatar load and error image as the other slots.
            Glide.with(this).load(listTop.get(2).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(fFansListWeek_Img_ThreeHead);


            fFansListWeek_Txt_ThreeAppellation.setText(listTop.get(2).getFansLevelName());
            // Fan-level codes map exactly as in slot one.
            switch (listTop.get(2).getFansLevelCode()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel0));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel1));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel2));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fFansListWeek_Img_ThreeAppellation.setImageDrawable(getResources().getDrawable(R.mipmap.fanslevel3));
                    fFansListWeek_Txt_ThreeAppellation.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                default:
                    break;

            }

            fFansListWeek_Txt_ThreeUserName.setText(String.valueOf(listTop.get(2).getNickName()));
            switch (listTop.get(2).getVipLevelCode()) {
                case "0":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    fFansListWeek_Img_ThreeVip.setImageDrawable(getResources().getDrawable(R.mipmap.viplevel4));
                    break;
                default:
                    break;
            }
            // Sex icon rules match the other slots.
            if (listTop.get(2).getSex() != null) {
                if (listTop.get(2).getSex().equals("1")) {
                    fFansListWeek_Img_ThreeSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_ThreeSex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else if (listTop.get(2).getSex().equals("2")) {
                    fFansListWeek_Img_ThreeSex.setVisibility(View.VISIBLE);
                    fFansListWeek_Img_ThreeSex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                } else {
                    fFansListWeek_Img_ThreeSex.setVisibility(View.GONE);
                }
            } else {
                fFansListWeek_Img_ThreeSex.setVisibility(View.GONE);
            }

            switch (listTop.get(2).getReaderLevelCode()) {
                case "1":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel1));
                    break;
                case "2":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel2));
                    break;
                case "3":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel3));
                    break;
                case "4":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel4));
                    break;
                case "5":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel5));
                    break;
                case "6":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel6));
                    break;
                case "7":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel7));
                    break;
                case "8":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel8));
                    break;
                case "9":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel9));
                    break;
                case "10":
                    fFansListWeek_Img_ThreeLevel.setImageDrawable(getResources().getDrawable(R.mipmap.readerlevel10));
                    break;
                default:
                    break;
            }

            // This is the last podium slot; rows from index 3 on are shown by the adapter instead.
            fFansListWeek_Txt_ThreeFansNum.setText(String.valueOf(listTop.get(2).getFansValue()));

        } else {
            // Reached when the first page held fewer than three rows. In that case listAll is also
            // empty, so the list area shows its empty state.
            fFansListWeek_Img_ThreeHead.setAlpha(0.25f);
            fFansListWeek_Txt_ThreeHead.setVisibility(View.VISIBLE);
            fFansListWeek_Layout_ThreeNameTxt.setVisibility(View.VISIBLE);
            fFansListWeek_Txt_ThreeFansNumTxt.setVisibility(View.GONE);
            fFansListWeek_Txt_ThreeFansNum.setVisibility(View.GONE);
            fFansListWeek_Txt_ThreeFansNumTxts.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo rises before the request, so the first load-more asks for page 2.
        // FansRankListReturn then takes its append branch, because pageNo is no longer 1.
        pageNo++;
        mPresenter.FansRankList(bookIds, String.valueOf(countType), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    /**
     * 排行榜
     *
     * @param bean
     */
    @Override
    public void FansRankListReturn(FansRankListsBean bean) {
        // Branches on the page number of the most recent request, read when the reply arrives.
        if (pageNo == 1) {
            /**
             * 第一页的时候，判断有多少项，分别加载之
             */
            if (bean.getData().getFansRankList().size() > 3) {
                // With more than three rows, indexes 0 to 2 go to the podium and the rest to the
                // list; a full first page of 10 gives 3 and 7.
                listTop.clear();
                for (int i = 0; i < 3; i++) {
                    listTop.add(bean.getData().getFansRankList().get(i));
                }
                listAll.clear();
                for (int i = 3; i < bean.getData().getFansRankList().size(); i++) {
                    listAll.add(bean.getData().getFansRankList().get(i));
                }
            } else {
                // With three rows or fewer, all rows go to the podium and the list is left empty,
                // so exactly 3 rows also lands here with nothing for the adapter.
                listTop.clear();
                for (int i = 0; i < bean.getData().getFansRankList().size(); i++) {
                    listTop.add(bean.getData().getFansRankList().get(i));
                }
                listAll.clear();
            }
            // The podium is redrawn only for the first page; later pages never change listTop.
            initView();
        } else {
            /**
             * 第二页之后直接加载数据
             */
            listAll.addAll(bean.getData().getFansRankList());
            // An empty later page turns load-more off. A short but non-empty page leaves it on, so
            // the next pull asks for another page.
            if (bean.getData().getFansRankList().size() == 0) {
                aFansListWeek_Refresh.setEnableLoadMore(false);
            }
        }
        // Ends the load-more animation for both first and later pages.
        aFansListWeek_Refresh.finishLoadMore();
        // The empty state depends only on listAll. A first page of 1 to 3 rows therefore fills the
        // podium, still shows fFansListWeek_Layout_NoHave below it, and turns load-more off.
        if (listAll.size() != 0) {
            fFansListWeek_Layout_NoHave.setVisibility(View.GONE);
            fFansListWeek_Recycle_List.setVisibility(View.VISIBLE);
        } else {
            fFansListWeek_Layout_NoHave.setVisibility(View.VISIBLE);
            fFansListWeek_Recycle_List.setVisibility(View.GONE);
            aFansListWeek_Refresh.setEnableLoadMore(false);
        }
        // Tells the adapter the whole list changed, which covers both the clear-and-refill case
        // and the append case.
        fansListWeekAdapter.notifyDataSetChanged();
        // Records that at least one ranking reply has been handled.
        isFrist = false;
    }

    /**
     * 获取当前排行信息
     *
     * @param getFansRankByUserBean
     */
    @Override
    public void GetFansRankByUserReturn(GetFansRankByUserBean getFansRankByUserBean) {
        // Stored first because initMyView reads the field, not a parameter.
        this.getFansRankByUserBean = getFansRankByUserBean;
        initMyView();
    }

    @Override
    public void onDestroy() {
        // After the base class finishes its own teardown, the fragment is taken off the event bus
        // so that no events reach it once destroyed.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

}
