/*
 * Shows the user's bookshelf as a three-column grid or a single-column list, keeps the local shelf
 * table in step with the server's shelf, and runs a multi-select management mode for removing
 * books. On start it loads the local table into listBookShelf, which both adapters share. Each
 * onResume or pull-to-refresh then asks the presenter for the server shelf and the reading time,
 * and onShelfSucc converts the server list, merges it into the database and redraws. Management
 * mode lives in bookManageClickState and clickSize: BookManage enters it, and the cancel button,
 * the removal paths and cancleBookShelfRemove_Pop restore the normal header, margin and status
 * bar. Removal sends the selected ids to the server and deletes them locally only once the server
 * answers. A page popup requested at start may show an activity dialog, limited by a timestamp
 * kept in private preferences.
 */
package com.garrolin.rb.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookShelfLinearAdapter;
import com.garrolin.rb.adapter.BookShelfTransverseAdapter;
import com.garrolin.rb.iview.HomeRepairIView;
import com.garrolin.rb.jd_core.Rxbus.FragmentEvent;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.rx.RxBus;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.jd_core.utils.SharePreferencesUtil;
import com.garrolin.rb.jd_core.utils.StatusBarUtil;
import com.garrolin.rb.presenter.HomeRepairPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.read.utils.EditSharedPreferences;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;
import com.garrolin.rb.ui.pop.ActionDialog;
import com.garrolin.rb.ui.pop.BookShelfRemove_Pop;
import com.garrolin.rb.ui.pop.BuyChapter3Dialog;
import com.garrolin.rb.ui.pop.MorePop;
import com.garrolin.rb.util.DataTimeUtils;
import com.garrolin.rb.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Acts as the presenter's view, as the item-child click listener for both adapters and as the
 * refresh listener, so each of those callbacks arrives on the fragment itself.
 */
public class BookShelfFragment extends BaseMvpFragment<HomeRepairPresenter> implements HomeRepairIView, OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.fBookShelfMaterialHeader)
    MaterialHeader fBookShelfMaterialHeader;
    @BindView(R.id.fBookShelfRefresh)
    SmartRefreshLayout fBookShelfRefresh;
    //
    BuyChapter3Dialog buyChapter3Dialog;
    /**
     * Holds the book built on the last normal tap of a shelf item; goReadBook reopens it, so it
     * stays null until a book has been tapped.
     */
    BookBaseInfo bookBaseInfos;
    /**
     * Latest popup response; showActivityDialog and its confirm button read the first pop entry
     * from it, so GetPopByPageTypeReturn must have set it before the dialog opens.
     */
    GetPopByPageTypeBean getPopByPageTypeBean;
    ActionDialog actionDialog;
    //
    String bookShelfStyle;//存储样式
    //读者时长
    @BindView(R.id.fBookShelf_Txt_ReadTime)
    TextView fBookShelf_Txt_ReadTime;
    //签到小红点
    @BindView(R.id.fBookShelf_View_SiginPoint)
    View fBookShelf_View_SiginPoint;
    @BindView(R.id.fBookShelf_Layout_Tittle)
    RelativeLayout fBookShelf_Layout_Tittle;
    @BindView(R.id.fBookShelf_Layout_Top)
    RelativeLayout fBookShelf_Layout_Top;

    //管理书籍
    @BindView(R.id.fBookShelf_Layout_CheckBook)
    RelativeLayout fBookShelf_Layout_CheckBook;
    @BindView(R.id.fBookShelf_Txt_CheckEnd)
    RelativeLayout fBookShelf_Txt_CheckEnd;//取消按钮（固定名）
    @BindView(R.id.fBookShelf_Txt_CheckBookNum)
    TextView fBookShelf_Txt_CheckBookNum;//选中本数
    @BindView(R.id.fBookShelf_Txt_CheckAll)
    TextView fBookShelf_Txt_CheckAll;//全选（固定名）

    /**
     * Layout params of the refresh layout, captured once in afterViews and changed in place; the
     * top margin switches between 130 dp in normal mode and 82 dp in management mode, and each
     * change takes effect by setting the same object back on the view.
     */
    RelativeLayout.LayoutParams lp;
    //数据相关
    int pageSize, pageNo;//分页
    /**
     * Scratch flags for the two membership scans in upDataBookCach; a scan leaves its flag true
     * only when the inner loop broke on a matching bookId, and the flag is reset to false after
     * every outer item.
     */
    boolean isHave = false;
    boolean isHaves = false;
    //书架数据
    UserBookRackListBean userBookRackListBeans;
    //弹窗
    MorePop morePop;
    BookShelfRemove_Pop bookShelfRemove_pop;
    MainRbActivity activity;
    //更新阅读时长请求
    ReadGetUserReaderTimeBean readGetUserReaderTimeBeans;
    YbTokenService ybTokenService;
    /**
     * Banner drawable from the reading-time response; once set, it replaces the default shelf
     * background whenever normal mode is restored, and while it is non-null the banner is not
     * loaded again.
     */
    Drawable bgBitmap;
    /**
     * Book ids sent for server removal by removeBook; they are kept until
     * AddOrDeleteBookRackReturn so that removeCachBook deletes the same ids from the local tables.
     */
    private List<Integer> listRemove;
    /**
     * Server shelf converted to table rows by transformationData; UpDataBookShelf makes it the
     * displayed list.
     */
    private List<TbBookShelf> listBookReflsh;//书架刷新数据集
    /**
     * Local book ids found missing from the server shelf during upDataBookCach; the list is
     * cleared at the start of each merge.
     */
    List<Integer> listDeteleId = new ArrayList<>();
    int onResumeNum = 0;
    LinearLayoutManager linearLayout;
    GridLayoutManager gridLayout;

    //管理书籍
    @BindView(R.id.fBookShelf_Recycler)
    RecyclerView fBookShelf_Recycler;
    /**
     * One list instance is passed to both adapters, so it is cleared and refilled in place rather
     * than replaced. When it is non-empty, its last entry is a placeholder row with id -100 that
     * is not a real book.
     */
    private List<TbBookShelf> listBookShelf;//数据表读取的数据
    BookShelfTransverseAdapter bookShelfTransverseAdapter;
    BookShelfLinearAdapter bookShelfLinearAdapter;
    /**
     * Number of selected real books, never counting the placeholder: with three books plus the
     * placeholder, a full selection is 3, one less than the list size.
     */
    int clickSize;//点击数量

    /**
     * Set from the stored style in initData and flipped in SwitchTypesetting; most refresh paths
     * use it to pick which adapter to notify.
     */
    int Typesetting;//1横版；2竖版

    /**
     * When true, item taps toggle selection instead of opening the reader, and taps on the
     * placeholder are ignored.
     */
    boolean bookManageClickState;//是否点击管理书籍
    boolean isAllCheck;//是否全选

    @BindView(R.id.fBookShelf_Layout_Recycler)
    RelativeLayout fBookShelf_Layout_Recycler;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;//暂无数据

    /**
     * Builds a fresh fragment with no arguments; all state is set up later in afterViews.
     */
    public static BookShelfFragment getInstance() {
        return new BookShelfFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf_layout;
    }

    /**
     * Setup order matters. The stored style is read before initData derives Typesetting from it,
     * initData creates the lists before initAdapter hands listBookShelf to both adapters, and the
     * adapters must exist before loadBookShelfList notifies them. The presenter gets this fragment
     * as its view before any request is made.
     */
    @Override
    protected void afterViews() {
        Log.e("afterViews", "......");
        activity = (MainRbActivity) getActivity();
        mPresenter = new HomeRepairPresenter(getActivity());
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        bookShelfStyle = SharePreferencesUtil.getInstance(getContext()).getString("bookShelfStyle");
        //设置刷新样式
        int mainpinkColor = Color.parseColor("#EB6EA5");
        // The refresh header spins in a single colour parsed from the hex string.
        fBookShelfMaterialHeader.setColorSchemeColors(new int[]{mainpinkColor});
        //刷新监听
        fBookShelfRefresh.setOnRefreshListener(this);
        lp = (RelativeLayout.LayoutParams) fBookShelfRefresh.getLayoutParams();
        fBookShelf_Layout_Top.setVisibility(View.VISIBLE);
        // Starts in normal mode, with the top bar visible and the management check bar hidden.
        fBookShelf_Layout_CheckBook.setVisibility(View.GONE);
        initData();
        initAdapter();
        //读取本地书籍列表
        loadBookShelfList();
        // Requests the popup configuration with page type "1"; the answer is handled in
        // GetPopByPageTypeReturn.
        mPresenter.getPopByPageType("1");
    }

    /**
     * Page size 1000 with page 1 asks for the whole shelf in one request. For the style, null,
     * empty or "0" gives Typesetting 1 (grid); any other stored value, such as the "1" written by
     * SwitchTypesetting, gives 2 (list).
     */
    private void initData() {
        pageSize = 1000;
        pageNo = 1;
        if (bookShelfStyle == null || bookShelfStyle.equals("")) {
            Typesetting = 1;
        } else {
            if (bookShelfStyle.equals("0")) {
                Typesetting = 1;
            } else {
                Typesetting = 2;
            }
        }
        bookManageClickState = false;
        isAllCheck = false;
        listBookShelf = new ArrayList<>();
        listBookReflsh = new ArrayList<>();
        listRemove = new ArrayList<>();
        clickSize = 0;
    }

    /**
     * Creates both adapters over the same listBookShelf so that switching layouts needs no data
     * copy, then attaches the one that matches the stored style, using the same null, empty or "0"
     * rule as initData.
     */
    private void initAdapter() {
        // Vertical scrolling is reported as unavailable, so the RecyclerView never scrolls
        // vertically by itself.
        linearLayout = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Grid with three columns per row for the cover layout.
        gridLayout = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The grid adapter uses item layout 1 and the list adapter item layout 2, which is why
        // onItemChildClick checks two different whole-item ids.
        bookShelfTransverseAdapter = new BookShelfTransverseAdapter(R.layout.item_bookshelf1_layout, listBookShelf, getContext(), this);
        bookShelfTransverseAdapter.setOnItemChildClickListener(this);
        bookShelfLinearAdapter = new BookShelfLinearAdapter(R.layout.item_bookshelf2_layout, listBookShelf, getContext(), this);
        bookShelfLinearAdapter.setOnItemChildClickListener(this);


        if (bookShelfStyle == null || bookShelfStyle.equals("")) {
            Log.e("bookShelfStyle", bookShelfStyle +"........");
            fBookShelf_Recycler.setLayoutManager(gridLayout);
            fBookShelf_Recycler.setAdapter(bookShelfTransverseAdapter);
        } else {
            if (bookShelfStyle.equals("0")) {
                fBookShelf_Recycler.setLayoutManager(gridLayout);
                fBookShelf_Recycler.setAdapter(bookShelfTransverseAdapter);
            } else {
                fBookShelf_Recycler.setLayoutManager(linearLayout);
                fBookShelf_Recycler.setAdapter(bookShelfLinearAdapter);
            }
        }

    }

    /**
     * The fragment is registered for the event bus, but every event code falls to the default
     * branch and is ignored.
     */
    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Passing the cancel view sends tabClick into its cancel branch, so management mode and any
     * selection are cleared before the shelf and reading time are fetched again; onShelfSucc and
     * onShelfError each end the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        tabClick(fBookShelf_Txt_CheckEnd);
        mPresenter.getBookShelf(pageNo, pageSize);
        mPresenter.ReadGetUserReaderTime();
    }

    /**
     * Exposes the selection count, which excludes the placeholder row.
     */
    public int getClickSize() {
        return clickSize;
    }

    /**
     * Replaces any open removal popup with a new one; a failure while dismissing the old one is
     * swallowed so the new popup still shows. The popup is made non-cancelable, and this class
     * closes it through cancleBookShelfRemove_Pop or removeBook.
     */
    public void creatBookShelfRemove_Pop() {
        try {
            if (bookShelfRemove_pop != null) {
                bookShelfRemove_pop.dismiss();
                bookShelfRemove_pop = null;
            }
        } catch (Exception e) {

        }
        bookShelfRemove_pop = new BookShelfRemove_Pop(this);
        bookShelfRemove_pop.setCancelable(false);
        bookShelfRemove_pop.show(getFragmentManager(), "pro");
    }

    /**
     * Dismisses the removal popup and restores normal mode. It sets the count to zero, puts back
     * the banner or default header background and the 130 dp margin, shows the top bar, and calls
     * the status bar colour helper with false. It then clears every item's selection flag before
     * both adapters redraw. The popup must have been created, since it is dismissed without a null
     * check.
     */
    public void cancleBookShelfRemove_Pop() {
        bookShelfRemove_pop.dismiss();
        clickSize = 0;
        bookManageClickState = false;
        lp.topMargin = ViewUtils.dip2px(getContext(), 130);
        fBookShelfRefresh.setLayoutParams(lp);
        if (bgBitmap != null) {
            fBookShelf_Layout_Tittle.setBackground(bgBitmap);
        } else {
            fBookShelf_Layout_Tittle.setBackground(getContext().getResources().getDrawable(R.drawable.icon_shelf_bg));
        }
        fBookShelf_Layout_Top.setVisibility(View.VISIBLE);
        fBookShelf_Txt_CheckAll.setText("全选");
        fBookShelf_Layout_CheckBook.setVisibility(View.GONE);
        if (activity != null) {
            StatusBarUtil.changeStatusBarTextColor(activity, false);
        }
        activity.hideFBookShelf_Layout_Remove();
        for (int i = 0; i < listBookShelf.size(); i++) {
            listBookShelf.get(i).setClickState(false);
        }
        fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
        bookShelfTransverseAdapter.notifyDataSetChanged();
        bookShelfLinearAdapter.notifyDataSetChanged();
    }
    //====================================书籍管理开始===================================================

    public void bookRemove() {
        removeBook();
        clickSize = 0;
        bookManageClickState = false;
        bookShelfLinearAdapter.setBookManage(bookManageClickState);
        bookShelfTransverseAdapter.setBookManage(bookManageClickState);
        fBookShelf_Txt_CheckAll.setText("全选");
        fBookShelf_Layout_CheckBook.setVisibility(View.GONE);
        if (activity != null) {
            StatusBarUtil.changeStatusBarTextColor(activity, false);
        }
        if (bgBitmap != null) {
            fBookShelf_Layout_Tittle.setBackground(bgBitmap);
        } else {
            fBookShelf_Layout_Tittle.setBackground(getContext().getResources().getDrawable(R.drawable.icon_shelf_bg));
        }
        lp.topMargin = ViewUtils.dip2px(getContext(), 130);
        fBookShelfRefresh.setLayoutParams(lp);
        fBookShelf_Layout_Top.setVisibility(View.VISIBLE);
        activity.hideFBookShelf_Layout_Remove();
    }

    //点击打开上次阅读的书籍

    private void openLastReadBook() {
        // Opens the book stored as the one being read, but only when it exists and has a positive
        // bookId.
        final BookBaseInfo bookBaseInfo = EditSharedPreferences.getNowReadBook();
        if (bookBaseInfo != null && bookBaseInfo.bookId > 0) {
            UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfo, new IDownloadContentNewListener() {

                @Override
                public void onDownloadLoadFail(List<DownloadBookContentItemInfo> listErrorDownloadInfo) {
                    // Any previous purchase dialog is dismissed first so that only one is shown;
                    // errors from dismiss are ignored.
                    try {
                        if (buyChapter3Dialog != null) {
                            buyChapter3Dialog.dismiss();
                            buyChapter3Dialog = null;
                        }
                    } catch (Exception e) {

                    }
                    // Only the first failed chapter's id, name and price are passed; the price
                    // becomes a string by concatenation.
                    buyChapter3Dialog = new BuyChapter3Dialog(BookShelfFragment.this, activity, "101", bookBaseInfo.bookId, listErrorDownloadInfo.get(0).id, listErrorDownloadInfo.get(0).name, listErrorDownloadInfo.get(0).price + "");
                    buyChapter3Dialog.show(activity.getSupportFragmentManager(), "pro");
                }
            }, true, "书架页");
        }
    }

    /**
     * Handles taps on the whole-item view of either layout; the two branches differ only in which
     * item id they match and in which layout pushes the count to the activity. In both, the
     * placeholder does nothing in management mode and otherwise posts FragmentEvent 2 on the
     * RxBus. A real item toggles its selection in management mode and otherwise opens the reader.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        if (view.getId() == R.id.iBookShelf1_Layout_All) {
            // The placeholder row carries id -100. It is checked before any selection logic, so a
            // tap on it never changes clickSize.
            if (listBookShelf.get(position).id == -100) {
                if (bookManageClickState) {

                } else {
                    RxBus.getInstance().send(new FragmentEvent(2));
                }
                return;
            }

            // A selected item is cleared and the count drops, but never below zero; an unselected
            // item is set and the count rises. Only the changed position is redrawn.
            if (bookManageClickState) {
                if (Typesetting == 1) {
                    if (listBookShelf.get(position).isClickState()) {
                        //已选
                        listBookShelf.get(position).setClickState(false);
                        if (clickSize != 0) {
                            clickSize--;
                        }
                    } else {
                        listBookShelf.get(position).setClickState(true);
                        clickSize++;
                    }
                    bookShelfTransverseAdapter.notifyItemChanged(position);
                    fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
                    //展示到主页
                    if (activity != null) {
                        try {
                            activity.showClickBookNum(clickSize);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    if (listBookShelf.get(position).isClickState()) {
                        //已选
                        listBookShelf.get(position).setClickState(false);
                        if (clickSize != 0) {
                            clickSize--;
                        }
                    } else {
                        listBookShelf.get(position).setClickState(true);
                        clickSize++;
                    }
                    bookShelfLinearAdapter.notifyItemChanged(position);
                    fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
                }

                // The placeholder makes the list one entry longer than the book count, so with
                // four books plus the placeholder (size 5) the label switches to cancel-all once
                // clickSize reaches 4.
                if (clickSize == listBookShelf.size() - 1) {
                    fBookShelf_Txt_CheckAll.setText("取消全选");
                } else {
                    fBookShelf_Txt_CheckAll.setText("全选");
                }

            } else {
                //阅读
                try {
                    final BookBaseInfo bookBaseInfo = new BookBaseInfo();
                    bookBaseInfo.bookId = listBookShelf.get(position).bookId;
                    bookBaseInfo.title = listBookShelf.get(position).title;
                    bookBaseInfo.author = listBookShelf.get(position).author;
                    bookBaseInfo.coverImg = listBookShelf.get(position).coverImg;
                    bookBaseInfo.copyright = listBookShelf.get(position).copyright;
                    bookBaseInfos = bookBaseInfo;
                    UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfo, new IDownloadContentNewListener() {

                        @Override
                        public void onDownloadLoadFail(List<DownloadBookContentItemInfo> listErrorDownloadInfo) {
                            // A download failure shows a purchase dialog for the first failed
                            // chapter, replacing any open one.
                            try {
                                if (buyChapter3Dialog != null) {
                                    buyChapter3Dialog.dismiss();
                                    buyChapter3Dialog = null;
                                }
                            } catch (Exception e) {

                            }
                            buyChapter3Dialog = new BuyChapter3Dialog(BookShelfFragment.this, activity, "101", bookBaseInfo.bookId, listErrorDownloadInfo.get(0).id, listErrorDownloadInfo.get(0).name, listErrorDownloadInfo.get(0).price + "");
                            buyChapter3Dialog.show(activity.getSupportFragmentManager(), "pro");
                        }
                    }, true, "书架页");
                } catch (Exception e) {
                    UtilityException.catchException(e);
                }
            }

        } else if (view.getId() == R.id.iBookShelf2_Layout_All) {

            // Same placeholder rule as the cover-layout item: no action while managing, otherwise
            // FragmentEvent 2.
            if (listBookShelf.get(position).id == -100) {
                if (bookManageClickState) {

                } else {
                    RxBus.getInstance().send(new FragmentEvent(2));
                }
                return;
            }

            // Same toggle as for the cover-layout item, with the count floored at zero and only
            // this position redrawn.
            if (bookManageClickState) {
                if (Typesetting == 1) {
                    if (listBookShelf.get(position).isClickState()) {
                        //已选
                        listBookShelf.get(position).setClickState(false);
                        if (clickSize != 0) {
                            clickSize--;
                        }
                    } else {
                        listBookShelf.get(position).setClickState(true);
                        clickSize++;
                    }
                    bookShelfTransverseAdapter.notifyItemChanged(position);
                    fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
                } else {
                    if (listBookShelf.get(position).isClickState()) {
                        //已选
                        listBookShelf.get(position).setClickState(false);
                        if (clickSize != 0) {
                            clickSize--;
                        }
                    } else {
                        listBookShelf.get(position).setClickState(true);
                        clickSize++;
                    }
                    bookShelfLinearAdapter.notifyItemChanged(position);
                    fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
                    //展示到主页
                    if (activity != null) {
                        try {
                            activity.showClickBookNum(clickSize);
                        } catch (Exception e) {

                        }
                    }
                }

                if (clickSize == listBookShelf.size() - 1) {
                    fBookShelf_Txt_CheckAll.setText("取消全选");
                } else {
                    fBookShelf_Txt_CheckAll.setText("全选");
                }

            } else {
                //阅读
                try {
                    final BookBaseInfo bookBaseInfo = new BookBaseInfo();
                    bookBaseInfo.bookId = listBookShelf.get(position).bookId;
                    bookBaseInfo.title = listBookShelf.get(position).title;
                    bookBaseInfo.author = listBookShelf.get(position).author;
                    bookBaseInfo.coverImg = listBookShelf.get(position).coverImg;
                    bookBaseInfo.copyright = listBookShelf.get(position).copyright;
                    bookBaseInfos = bookBaseInfo;
                    UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfo, new IDownloadContentNewListener() {

                        @Override
                        public void onDownloadLoadFail(List<DownloadBookContentItemInfo> listErrorDownloadInfo) {
                            try {
                                if (buyChapter3Dialog != null) {
                                    buyChapter3Dialog.dismiss();
                                    buyChapter3Dialog = null;
                                }
                            } catch (Exception e) {

                            }
                            buyChapter3Dialog = new BuyChapter3Dialog(BookShelfFragment.this, activity, "101", bookBaseInfo.bookId, listErrorDownloadInfo.get(0).id, listErrorDownloadInfo.get(0).name, listErrorDownloadInfo.get(0).price + "");
                            buyChapter3Dialog.show(activity.getSupportFragmentManager(), "pro");
                        }
                    }, true, "书架页");
                } catch (Exception e) {
                    UtilityException.catchException(e);
                }
            }

        }

    }

    //跳转阅读
    public void goReadBook() {
        // Reopens the book from the last item tap, so onItemChildClick must have set bookBaseInfos
        // first. Unlike the item taps, a download failure here is ignored and no purchase dialog
        // appears.
        UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfos, new IDownloadContentNewListener() {

            @Override
            public void onDownloadLoadFail(List<DownloadBookContentItemInfo> listErrorDownloadInfo) {
           
            }
        }, true, "书架页");
    }

    /**
     * Fills the shared list from the local shelf table before the server answers. It appends the
     * placeholder only if at least one book was read, then clears every selection flag, the
     * placeholder's included. Database errors go to the shared handler and leave the list as far
     * as it was filled.
     */
    private void loadBookShelfList() {
        try {
            if (AppDatabase.getInstance().BookShelfDao().getAllList() != null) {
                listBookShelf.addAll(AppDatabase.getInstance().BookShelfDao().getAllList());
                //末尾追加一个占位项（id为-100）
                if (listBookShelf.size() != 0) {
                    TbBookShelf tb = new TbBookShelf();
                    tb.id = -100;
                    listBookShelf.add(tb);
                }
                for (int i = 0; i < listBookShelf.size(); i++) {
                    listBookShelf.get(i).setClickState(false);
                }
            }
            if (Typesetting == 1) {
                bookShelfTransverseAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }


    /**
     * Stores the response, converts it to table rows and merges them into the database through
     * transformationData, then shows the server list through UpDataBookShelf. The refresh
     * animation ends only after both steps.
     */
    @Override
    public void onShelfSucc(UserBookRackListBean userBookRackListBeans) {

        //书架数据
        this.userBookRackListBeans = userBookRackListBeans;
        //开始转换数据模式
        transformationData();
        //页面数据处理
        UpDataBookShelf();
        fBookShelfRefresh.finishRefresh();
    }

    @Override
    public void onShelfError() {
        fBookShelfRefresh.finishRefresh();
    }

    @Override
    public void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean bean) {
        // A removal response triggers a fresh shelf fetch and deletes the ids in listRemove from
        // the local tables; the bean itself is not inspected.
        mPresenter.getBookShelf(pageNo, pageSize);
        removeCachBook();


    }

    @Override
    public void AddOrDeleteBookRackOnerrowReturn() {
        // After a removal error, only the adapter for the current layout redraws; listRemove stays
        // filled and no local rows are deleted.
        if (Typesetting == 1) {
            bookShelfTransverseAdapter.notifyDataSetChanged();
        } else {
            bookShelfLinearAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReadTimeSucc(ReadGetUserReaderTimeBean readGetUserReaderTimeBeans) {
        //背景
        this.readGetUserReaderTimeBeans = readGetUserReaderTimeBeans;
        // The Glide target asks for the original image size and sets the header background when
        // the drawable arrives, so the margin below is applied before the image is ready. An
        // OutOfMemoryError while starting the load is swallowed, and the header keeps its current
        // background.
        if (bgBitmap == null) {
            try {
                Glide.with(getContext()).load(this.readGetUserReaderTimeBeans.getData().getBanner()).dontAnimate().into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        bgBitmap = drawable;
                        fBookShelf_Layout_Tittle.setBackground(bgBitmap);
                    }
                });
            } catch (OutOfMemoryError error) {

            }
            lp.topMargin = ViewUtils.dip2px(getContext(), 130);
            fBookShelfRefresh.setLayoutParams(lp);
        }
        //时间
        fBookShelf_Txt_ReadTime.setText(String.valueOf(readGetUserReaderTimeBeans.getData().getMinute()));
        // For the sign-in dot, a null or empty flag leaves the dot as it is, "0" hides it, and any
        // other value shows it.
        if (readGetUserReaderTimeBeans.getData().getIsReceive() == null || readGetUserReaderTimeBeans.getData().getIsReceive().equals("")) {

        } else {
            if (readGetUserReaderTimeBeans.getData().getIsReceive().equals("0")) {
                fBookShelf_View_SiginPoint.setVisibility(View.GONE);
            } else {
                fBookShelf_View_SiginPoint.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onReadTimeError() {

    }

    //====================================数据============================================
    private void transformationData() {
        // Builds listBookReflsh afresh from the server's book rack list, copying the display
        // fields and marking every row unselected, then passes control to upDataBookCach.
        listBookReflsh.clear();
        for (int i = 0; i < userBookRackListBeans.getData().getBookRackList().size(); i++) {
            TbBookShelf tbBookShelf = new TbBookShelf();
            tbBookShelf.setClickState(false);
            tbBookShelf.bookId = (userBookRackListBeans.getData().getBookRackList().get(i).getBookId());
            tbBookShelf.title = (userBookRackListBeans.getData().getBookRackList().get(i).getBookName());
            tbBookShelf.coverImg = (userBookRackListBeans.getData().getBookRackList().get(i).getImgUrl());
            tbBookShelf.author = (userBookRackListBeans.getData().getBookRackList().get(i).getAuthorName());
            tbBookShelf.readChapterName = (userBookRackListBeans.getData().getBookRackList().get(i).getReadChapterName());
            tbBookShelf.lastReadTime = (userBookRackListBeans.getData().getBookRackList().get(i).getLatestReadTime());
            tbBookShelf.copyright = (userBookRackListBeans.getData().getBookRackList().get(i).getCopyright());
            tbBookShelf.latestChapterName = (userBookRackListBeans.getData().getBookRackList().get(i).getLatestChapterName());
            //判断有无更新
            if (userBookRackListBeans.getData().getBookRackList().get(i).getLatestReadTime() != null && userBookRackListBeans.getData().getBookRackList().get(i).getLatestUpdateTime() != null) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d1 = sdf.parse(userBookRackListBeans.getData().getBookRackList().get(i).getLatestReadTime());
                    Date d2 = sdf.parse(userBookRackListBeans.getData().getBookRackList().get(i).getLatestUpdateTime());
                    if (d2.getTime() - d1.getTime() > 0) {
                        tbBookShelf.hasUpdate = (true);
                    } else {
                        tbBookShelf.hasUpdate = (false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            listBookReflsh.add(tbBookShelf);
        }

        //数据库更新
        upDataBookCach();
    }

    /**
     * Merges the server rows into the local shelf table in three passes. First, a server book
     * already in the current listBookShelf gets only updateHasUpdate, and a new one is added
     * through addBookShelf; when listBookShelf is empty, every server book is added. Second,
     * listBookShelf is reloaded from the table with a placeholder appended. Third, each reloaded
     * id that is absent from the server list is collected, and its table row and read-history
     * shelf flag are removed.
     */
    private void upDataBookCach() {
        //刷新增加
        for (int i = 0; i < listBookReflsh.size(); i++) {
            if (listBookShelf.size() != 0) {
                for (int j = 0; j < listBookShelf.size(); j++) {
                    if (listBookReflsh.get(i).bookId == listBookShelf.get(j).bookId) {
                        isHave = true;
                        break;
                    } else {
                        isHave = false;
                    }
                }
                //判断
                if (isHave) {
                    //只更新有无更新
                    try {
                        // Writes true and the current time in milliseconds for this bookId; a
                        // failure is ignored so the merge goes on.
                        AppDatabase.getInstance().BookShelfDao().updateHasUpdate(listBookReflsh.get(i).bookId, true, System.currentTimeMillis());
                    } catch (Exception e) {

                    }
                } else {
                    //更新所有
                    BookBaseInfo bookBaseInfo = new BookBaseInfo();
                    bookBaseInfo.bookId = listBookReflsh.get(i).bookId;
                    bookBaseInfo.title = listBookReflsh.get(i).title;
                    bookBaseInfo.author = listBookReflsh.get(i).author;
                    bookBaseInfo.coverImg = listBookReflsh.get(i).coverImg;
                    bookBaseInfo.copyright = listBookReflsh.get(i).copyright;
                    UtilityBusiness.addBookShelf(bookBaseInfo);
                }
                isHave = false;
            } else {
                //更新所有
                BookBaseInfo bookBaseInfo = new BookBaseInfo();
                bookBaseInfo.bookId = listBookReflsh.get(i).bookId;
                bookBaseInfo.title = listBookReflsh.get(i).title;
                bookBaseInfo.author = listBookReflsh.get(i).author;
                bookBaseInfo.coverImg = listBookReflsh.get(i).coverImg;
                bookBaseInfo.copyright = listBookReflsh.get(i).copyright;

                try {
                    UtilityBusiness.addBookShelf(bookBaseInfo);
                } catch (Exception e) {

                }
            }
        }
        // The shelf is read again from the table so the removal pass below sees the rows just
        // added.
        listBookShelf.clear();
        //检查差别
        try {
            listBookShelf.addAll(AppDatabase.getInstance().BookShelfDao().getAllList());
            if (listBookShelf.size() != 0) {
                TbBookShelf tb = new TbBookShelf();
                tb.id = -100;
                listBookShelf.add(tb);
            }
        } catch (Exception e) {
            UtilityException.catchException(e);
        }

        // Example: the table holds ids 5, 7 and 9 and the server list holds 5 and 9, so 7 is
        // collected; its shelf row is then deleted and its read-history shelf flag reset to false.
        listDeteleId.clear();
        for (int i = 0; i < listBookShelf.size(); i++) {
            for (int j = 0; j < listBookReflsh.size(); j++) {
                if (listBookShelf.get(i).bookId == listBookReflsh.get(j).bookId) {
                    isHaves = true;
                    break;
                } else {
                    isHaves = false;
                }
            }
            if (!isHaves) {
                //本地删除
                listDeteleId.add(listBookShelf.get(i).bookId);
            }
            isHaves = false;
        }

        // Each collected id is matched back to a row before deletion; the break stops at the first
        // match, so each collected entry causes at most one delete.
        for (int i = 0; i < listDeteleId.size(); i++) {
            for (int j = 0; j < listBookShelf.size(); j++) {
                if (listDeteleId.get(i) == listBookShelf.get(j).bookId) {
                    try {
                        AppDatabase.getInstance().BookShelfDao().deleteByBookId(listBookShelf.get(j).bookId);
                        AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(listBookShelf.get(j).bookId, false);
                    } catch (Exception e) {
                        UtilityException.catchException(e);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Shows exactly the server list, not the merged table. listBookReflsh is copied into the
     * shared list, with the placeholder appended when it holds any book, so an empty server shelf
     * leaves the list empty and the empty-state layout appears. The header then follows the
     * current mode: while managing, a white background, hidden top bar and 82 dp margin; otherwise
     * the banner or default background, a 130 dp margin, and a reset count and label.
     */
    private void UpDataBookShelf() {
        listBookShelf.clear();
        listBookShelf.addAll(listBookReflsh);
        if (listBookShelf.size() != 0) {
            TbBookShelf tb = new TbBookShelf();
            tb.id = -100;
            listBookShelf.add(tb);
        }

        if (listBookShelf.size() > 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
            fBookShelf_Layout_Recycler.setVisibility(View.VISIBLE);
        } else {
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            fBookShelf_Layout_Recycler.setVisibility(View.GONE);
        }

        if (Typesetting == 1) {
            bookShelfTransverseAdapter.notifyDataSetChanged();
        } else {
            bookShelfLinearAdapter.notifyDataSetChanged();
        }
        if (bookManageClickState) {
            fBookShelf_Layout_Top.setVisibility(View.GONE);
            fBookShelf_Layout_Tittle.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
            fBookShelf_Layout_CheckBook.setVisibility(View.VISIBLE);
            if (activity != null) {
                StatusBarUtil.changeStatusBarTextColor(activity, true);
            }
            lp.topMargin = ViewUtils.dip2px(getContext(), 82);
            fBookShelfRefresh.setLayoutParams(lp);
        } else {
            fBookShelf_Layout_Top.setVisibility(View.VISIBLE);
            if (bgBitmap != null) {
                fBookShelf_Layout_Tittle.setBackground(bgBitmap);
            } else {
                fBookShelf_Layout_Tittle.setBackground(getContext().getResources().getDrawable(R.drawable.icon_shelf_bg));
            }
            lp.topMargin = ViewUtils.dip2px(getContext(), 130);
            fBookShelfRefresh.setLayoutParams(lp);
            clickSize = 0;
            fBookShelf_Txt_CheckAll.setText("全选");
            fBookShelf_Layout_CheckBook.setVisibility(View.GONE);
            if (activity != null) {
                StatusBarUtil.changeStatusBarTextColor(activity, false);
            }
        }
    }

    @OnClick(R.id.noHaveDate_Layout)
    public void noHaveDate_Layout_Go() {
        // Tapping the empty-state layout posts the same FragmentEvent 2 as tapping the placeholder
        // row.
        RxBus.getInstance().send(new FragmentEvent(2));
    }

    //全选
    @OnClick(R.id.fBookShelf_Layout_CheckAll)
    public void fBookShelf_Layout_CheckAll() {

        // The current label text decides the action, so the label and the selection must stay in
        // step. Select-all marks every entry, the placeholder included, but counts the size minus
        // one: five books plus the placeholder gives six entries and a count of 5, and an empty
        // list gives 0. Cancel-all clears every flag and sets the count to zero.
        if (fBookShelf_Txt_CheckAll.getText().equals("全选")) {
            //全部选中
            for (int i = 0; i < listBookShelf.size(); i++) {
                listBookShelf.get(i).setClickState(true);
            }
            //不计末尾的占位项
            clickSize = listBookShelf.size() > 0 ? listBookShelf.size() - 1 : 0;
            fBookShelf_Txt_CheckAll.setText("取消全选");
        } else {
            //全部取消
            for (int i = 0; i < listBookShelf.size(); i++) {
                listBookShelf.get(i).setClickState(false);
            }
            clickSize = 0;
            fBookShelf_Txt_CheckAll.setText("全选");
        }
        fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
        //展示到主页
        activity.showClickBookNum(clickSize);
        if (Typesetting == 1) {
            bookShelfTransverseAdapter.notifyDataSetChanged();
        } else {
            bookShelfLinearAdapter.notifyDataSetChanged();
        }

    }

    //三个点击事件
    @OnClick({R.id.fBookShelf_Txt_CheckEnd, R.id.fBookShelf_Layout_MoreBox, R.id.fBookShelf_Img_Search})
    public void tabClick(View v) {
        // Handles the cancel button, the more box and the search icon; onRefresh also calls it
        // with the cancel view to force the cancel branch.
        switch (v.getId()) {
            // Cancel leaves management mode. Both adapters leave the manage state, the header and
            // 130 dp margin return, the top bar replaces the check bar, and the activity hides its
            // remove layout. Every selection flag is cleared before both adapters redraw, since
            // either one could be attached.
            case R.id.fBookShelf_Txt_CheckEnd:
                //取消
                clickSize = 0;
                bookManageClickState = false;
                bookShelfTransverseAdapter.setBookManage(bookManageClickState);
                bookShelfLinearAdapter.setBookManage(bookManageClickState);
                if (bgBitmap != null) {
                    fBookShelf_Layout_Tittle.setBackground(bgBitmap);
                } else {
                    fBookShelf_Layout_Tittle.setBackground(getContext().getResources().getDrawable(R.drawable.icon_shelf_bg));
                }
                lp.topMargin = ViewUtils.dip2px(getContext(), 130);
                fBookShelfRefresh.setLayoutParams(lp);
                fBookShelf_Layout_Top.setVisibility(View.VISIBLE);
                fBookShelf_Layout_CheckBook.setVisibility(View.GONE);
                if (activity != null) {
                    StatusBarUtil.changeStatusBarTextColor(activity, false);
                }
                activity.hideFBookShelf_Layout_Remove();
                for (int i = 0; i < listBookShelf.size(); i++) {
                    listBookShelf.get(i).setClickState(false);
                }
                fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
                bookShelfTransverseAdapter.notifyDataSetChanged();
                bookShelfLinearAdapter.notifyDataSetChanged();
                fBookShelf_Txt_CheckAll.setText("全选");

                break;
            // Builds the more popup anew each time with the current Typesetting and shows it with
            // bottom gravity against the more-box image; any failure while building or showing it
            // is swallowed and no popup appears.
            case R.id.fBookShelf_Layout_MoreBox:
                //创建PopupWindow
                try {
                    if (morePop != null) {
                        morePop.dismiss();
                        morePop = null;
                    }
                    try {
                        morePop = new MorePop(getContext(), BookShelfFragment.this, Typesetting);
                    } catch (Exception e) {

                    }
                    morePop.setPopupGravity(Gravity.BOTTOM)
                            .showPopupWindow(R.id.fBookShelf_Img_MoreBox);
                } catch (Exception e) {

                }
                break;
            case R.id.fBookShelf_Img_Search:
                // Logs an analytics event carrying the shelf page name and search-icon content,
                // then routes to the search screen by its ARouter path.
                Map<String, Object> map = new HashMap<>();
                map.put("name", "书架");
                map.put("title", "书架");
                map.put("content", "搜索图标");
                MobclickAgent.onEventObject(getContext(), "SearchIconButton", map);
                //搜索
                ARouter.getInstance().build("/home/search").navigation();
                break;
            default:
                break;

        }
    }


    //移出书架
    public void fBookShelf_Layout_Remove() {
        // Leaves management mode and restores the normal header before the confirmation popup
        // opens, but keeps the items' selection flags. removeBook later reads those flags to build
        // the request, and cancleBookShelfRemove_Pop clears them instead when it is the path
        // taken.
        clickSize = 0;
        bookManageClickState = false;
        bookShelfLinearAdapter.setBookManage(bookManageClickState);
        bookShelfTransverseAdapter.setBookManage(bookManageClickState);
        fBookShelf_Txt_CheckAll.setText("全选");
        fBookShelf_Layout_CheckBook.setVisibility(View.GONE);
        if (activity != null) {
            StatusBarUtil.changeStatusBarTextColor(activity, false);
        }
        if (bgBitmap != null) {
            fBookShelf_Layout_Tittle.setBackground(bgBitmap);
        } else {
            fBookShelf_Layout_Tittle.setBackground(getContext().getResources().getDrawable(R.drawable.icon_shelf_bg));
        }
        lp.topMargin = ViewUtils.dip2px(getContext(), 130);
        fBookShelfRefresh.setLayoutParams(lp);
        fBookShelf_Layout_Top.setVisibility(View.VISIBLE);
        activity.hideFBookShelf_Layout_Remove();
        creatBookShelfRemove_Pop();
    }

    //切换
    public void SwitchTypesetting() {
        // Flips between grid (1) and list (2), storing "1" for list and "0" for grid so that
        // initData reads the same choice on the next start. Old child views are removed before the
        // new layout manager and adapter are attached, and the adapter is notified so it draws the
        // shared list as it is now. The more popup is closed afterwards.
        if (Typesetting == 1) {
            //横版
            SharePreferencesUtil.getInstance(getContext()).putString("bookShelfStyle", "1");
            Typesetting = 2;
            fBookShelf_Recycler.removeAllViews();
            fBookShelf_Recycler.removeAllViewsInLayout();
            fBookShelf_Recycler.setLayoutManager(linearLayout);
            fBookShelf_Recycler.setAdapter(bookShelfLinearAdapter);
            bookShelfLinearAdapter.notifyDataSetChanged();
        } else {
            SharePreferencesUtil.getInstance(getContext()).putString("bookShelfStyle", "0");
            Typesetting = 1;
            fBookShelf_Recycler.removeAllViews();
            fBookShelf_Recycler.removeAllViewsInLayout();
            fBookShelf_Recycler.setLayoutManager(gridLayout);
            fBookShelf_Recycler.setAdapter(bookShelfTransverseAdapter);
            bookShelfTransverseAdapter.notifyDataSetChanged();
        }
        if (morePop != null){
            morePop.dismiss();
        }
    }

    //开始书籍管理
    public void BookManage(int select) {
        // Enters management mode with a white header, an 82 dp margin and both adapters in the
        // manage state. A select value of zero or more preselects that row and adds one to the
        // count, so BookManage(2) from a count of 0 gives 1 and marks the third entry; a negative
        // value adds nothing.
        fBookShelf_Layout_Tittle.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
        lp.topMargin = ViewUtils.dip2px(getContext(), 82);
        fBookShelfRefresh.setLayoutParams(lp);
        bookManageClickState = true;
        bookShelfTransverseAdapter.setBookManage(bookManageClickState);
        bookShelfLinearAdapter.setBookManage(bookManageClickState);
        if (select >= 0) {
            clickSize++;
            listBookShelf.get(select).setClickState(true);
            bookShelfTransverseAdapter.notifyDataSetChanged();
            bookShelfLinearAdapter.notifyDataSetChanged();
        }
        fBookShelf_Layout_Top.setVisibility(View.GONE);
        fBookShelf_Layout_CheckBook.setVisibility(View.VISIBLE);
        if (activity != null) {
            StatusBarUtil.changeStatusBarTextColor(activity, true);
        }
        fBookShelf_Txt_CheckBookNum.setText("已选择" + clickSize + "本");
        // Uses the same placeholder-aware rule as the item taps: the label becomes cancel-all when
        // every real book is selected.
        if (clickSize == listBookShelf.size() - 1) {
            fBookShelf_Txt_CheckAll.setText("取消全选");
        } else {
            fBookShelf_Txt_CheckAll.setText("全选");
        }
        // The activity shows its remove layout and the count; if the more popup is open, it is
        // then dismissed.
        activity.showFBookShelf_Layout_Remove();
        activity.showClickBookNum(clickSize);
        if (morePop != null){
            morePop.dismiss();
        }
    }

    /**
     * Collects every flagged entry's bookId into listRemove and, as strings, into a JSON array,
     * then passes them to the presenter with the second argument "1". Nothing local changes here,
     * since local deletion waits for AddOrDeleteBookRackReturn. The removal popup must exist,
     * because it is dismissed first without a null check.
     */
    private void removeBook() {
        bookShelfRemove_pop.dismiss();
        listRemove.clear();
        //服务器移除
        JSONArray arrays = new JSONArray();
        for (int i = 0; i < listBookShelf.size(); i++) {
            if (listBookShelf.get(i).isClickState()) {
                listRemove.add(listBookShelf.get(i).bookId);
                arrays.put(String.valueOf(listBookShelf.get(i).bookId));
            }
        }
        mPresenter.AddOrDeleteBookRack(arrays, String.valueOf(1));
    }

    public void removeCachBook() {
        // Deletes each id in listRemove from the shelf table and resets its read-history shelf
        // flag to false. The first database error stops the loop and goes to the shared handler,
        // leaving the later ids in place.
        try {
            for (int i = 0; i < listRemove.size(); i++) {
                int j = listRemove.get(i);
                AppDatabase.getInstance().BookShelfDao().deleteByBookId(j);
                AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(j, false);
            }
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    //签到
    @OnClick(R.id.fBookShelf_Layout_Sigin)
    public void fBookShelf_Layout_Sigin() {
        // Opens the web screen through ARouter with the shelf tag, the tab flag and the sign page
        // key.
        ARouter.getInstance().build("/home/jsweb")
        .withString("webTag", "BookShelf")
        .withString("isShowTab", "1")
        .withString("htmlurl", "sign")
        .navigation();
    }


    //公告

    @Override
    public void GetPopByPageTypeReturn(GetPopByPageTypeBean getPopByPageTypeBean) {
        this.getPopByPageTypeBean = getPopByPageTypeBean;
        // Uses only the first pop entry; a missing or empty pop list does nothing. An isPop of "1"
        // shows the dialog at once. Otherwise the prompt frequency decides: "1" always shows, "2"
        // to "5" show only when DataTimeUtils.isSameData reports the current time and the last
        // shown time as not the same for that code, and any other value shows nothing.
        if (getPopByPageTypeBean.getData().getPopList() != null && getPopByPageTypeBean.getData().getPopList().size() != 0) {


            if (getPopByPageTypeBean.getData().getPopList().get(0).getIsPop().equals("1")) {
                showActivityDialog();
            } else {
                // The last shown time defaults to 0 when nothing is stored or the preferences
                // cannot be read; showActivityDialog writes it.
                long clickTime = 0;
                try {
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("Action_BookShelf", Context.MODE_PRIVATE);//私有数据
                    clickTime = sharedPreferences.getLong("SHOWTAG", 0);
                } catch (Exception e) {

                }


                String flagss = "";


                // The frequency string is copied into flagss only for "1" to "5"; anything else
                // leaves it empty, so the second switch falls to default.
                switch (getPopByPageTypeBean.getData().getPopList().get(0).getPromptFrequency()) {
                    case "1":
                        //永久
                        flagss = "1";
                        break;
                    case "2":
                        flagss = "2";
                        break;
                    case "3":
                        flagss = "3";
                        break;
                    case "4":
                        flagss = "4";
                        break;
                    case "5":
                        flagss = "5";
                        break;
                    default:
                        break;
                }


                switch (flagss) {
                    case "1":
                        //永久
                        showActivityDialog();
                        break;
                    case "2":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(), clickTime, "2")) {
                            showActivityDialog();
                        }
                        break;
                    case "3":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(), clickTime, "3")) {
                            showActivityDialog();
                        }
                        break;
                    case "4":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(), clickTime, "4")) {
                            showActivityDialog();
                        }
                        break;
                    case "5":
                        if (!DataTimeUtils.isSameData(System.currentTimeMillis(), clickTime, "5")) {
                            showActivityDialog();
                        }
                        break;


                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void GetPopByPageTypeOnerrowReturn() {

    }


    //显示活动弹窗
    public void showActivityDialog() {
        // Replaces any open activity dialog, wires its close and confirm buttons, and records the
        // current time under SHOWTAG before showing it, so the frequency check in
        // GetPopByPageTypeReturn sees this display. Because setTimes is zero, the stored value is
        // just the current time.
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = new ActionDialog();
        actionDialog.setDismissClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        // Confirm runs the jump for the first pop entry before closing the dialog.
        actionDialog.setTrueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                JumpIs(getPopByPageTypeBean.getData().getPopList().get(0));
                actionDialog.dismiss();
            }
        });
        actionDialog.setGetPopByPageTypeBean(getPopByPageTypeBean.getData().getPopList().get(0), getContext());
        long setTimes = 0;
        long addTime = System.currentTimeMillis() + setTimes;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Action_BookShelf", Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        // commit writes synchronously, so the time is stored before the dialog appears.
        editor.putLong("SHOWTAG", addTime).commit();
        actionDialog.show(getChildFragmentManager(), "ssss");
    }


    /**
     * Acts only when isJump is "1". The connection type string is mapped to a number, and only
     * type 6 does anything: it opens the web screen with the shop tag and the pop entry's connUrl.
     * Types 1 to 5, 7 to 9 and unknown values fall through with no action.
     */
    public void JumpIs(GetPopByPageTypeBean.DataBean.PopListBean getPopByPageTypeBean) {
        //跳转
        if (getPopByPageTypeBean.getIsJump().equals("1")) {
            //需要跳转
            int flags = -1;
            switch (getPopByPageTypeBean.getConnType()) {
                case "1":
                    flags = 1;
                    break;
                case "2":
                    flags = 2;
                    break;
                case "3":
                    flags = 3;
                    break;
                case "4":
                    flags = 4;
                    break;
                case "5":
                    flags = 5;
                    break;
                case "6":
                    flags = 6;
                    break;
                case "7":
                    flags = 7;
                    break;
                case "8":
                    flags = 8;
                    break;
                case "9":
                    flags = 9;
                    break;
                default:
                    break;
            }
            switch (flags) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "BookShop")
                            .withString("isShowTab", "1")
                            .withString("htmlurl", getPopByPageTypeBean.getConnUrl())
                            .navigation();
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;

                default:
                    break;
            }
        }
    }
    //====================================书籍管理结束===================================

    //=================生活周期===========

    @Override
    public void onResume() {
        // Each resume fetches the whole shelf and the reading time again, so returning to this
        // screen redraws the list. The analytics page timer starts here and ends in onPause.
        super.onResume();
        mPresenter.getBookShelf(pageNo, pageSize);
        mPresenter.ReadGetUserReaderTime();
        MobclickAgent.onPageStart("bookcitypage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcitypage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", ".......");
        // Closes the more popup so it is not left showing after the fragment is destroyed.
        if (morePop != null){
            morePop.dismiss();
            morePop = null;
        }
    }
}
