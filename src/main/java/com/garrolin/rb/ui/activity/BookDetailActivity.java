/*
 * Shows one book's detail page for the id in the bookIds extra, sending its network requests
 * through BookDetailPresenter and drawing the replies in the BookDetailIView callbacks. afterViews
 * builds the presenter, the shared lists and the adapters, and onResume then requests details,
 * user info, fans, comments and recommendations; the list callbacks refill those same list objects
 * and notify their adapters. BookDetailReturn copies the book into res and sets hasBookShelf,
 * which later decides the reader mode, the catalog's isRack extra and whether the shelf button
 * sends anything. Gift, batch-purchase and like actions are split in two: a click stores state
 * (giveShowTag, isToastBuy, lickPosition) and sends a request, and the matching callback reads
 * that state to open a dialog or update the item.
 */
package com.garrolin.rb.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookDetailCommentListAdapter;
import com.garrolin.rb.adapter.BookDetailFansListAdapter;
import com.garrolin.rb.adapter.BookDetailTagAdapter;
import com.garrolin.rb.adapter.RecommendBookNewAdapter;
import com.garrolin.rb.iview.BookDetailIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.DesUtil;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;
import com.garrolin.rb.jd_core.utils.LimitOnClickListener;
import com.garrolin.rb.jd_core.utils.StatusBarUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.BookDetailPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.database.tb.TbReadHistory;
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.BookPreviewInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.ui.pop.BatchBuyChapter2Dialog;
import com.garrolin.rb.ui.pop.BookDetailShare_Pop;
import com.garrolin.rb.ui.pop.BuyChapter4Dialog;
import com.garrolin.rb.ui.pop.GiveNewDialog;
import com.garrolin.rb.util.ViewUtils;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Registered under /home/bookdetail; recommendation taps in onItemChildClick route back to this
 * same path with source_page 书籍详情页, so one detail page can open another on top of it.
 */
@Route(path = "/home/bookdetail")
public class BookDetailActivity extends BaseMvpActivity<BookDetailPresenter> implements BookDetailIView, OnItemChildClickListener {
    /**
     * Set from the intent extra. The value 欢迎页 makes back navigation open /home/MAINREPAIR instead
     * of just finishing, and the value is sent in the viewBookDetail analytics event, which is
     * skipped while it is null.
     */
    String source_page;
    /**
     * Book id as a string from the intent. The local database, the dialogs and addCachBook parse
     * it with Integer.valueOf, so a null or non-numeric value throws at those points; initData and
     * FindGiftListReturn swallow that failure.
     */
    String bookIds;
    @BindView(R.id.aBookDetail_Txt_CatalogNum)
    TextView aBookDetail_Txt_CatalogNum;
    @BindView(R.id.aBookDetail_Img_CheckAllLsit)
    ImageView aBookDetail_Img_CheckAllLsit;
    @BindView(R.id.aBookDetail_Layout_Tittle)
    LinearLayout aBookDetail_Layout_Tittle;
    /**
     * Its scroll callback, set in initListener, decides when the compact title bar is shown.
     */
    @BindView(R.id.aBookDetail_ScrllView)
    MyScrollView aBookDetail_ScrllView;
    /**
     * 顶部导航部分
     */
    @BindView(R.id.aBookDetail_Txt_TittleBook)
    TextView aBookDetail_Txt_TittleBook;
    @BindView(R.id.aBookDetail_Layout_TittleTab)
    LinearLayout aBookDetail_Layout_TittleTab;
    /**
     * Full synopsis with a trailing 收起 marker; it and elipseString (the four-line cut ending in
     * ...展开) are built in initView only when the synopsis wraps past four lines, and the synopsis
     * tap handler swaps between them.
     */
    private SpannableString notElipseString;
    private SpannableString elipseString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    /**
     * The presenter must exist before onResume fires its requests. initData must run before the
     * init*Adapter calls, because each adapter is built over a list that initData creates and
     * later callbacks refill those same list objects in place rather than replacing them.
     */
    @Override
    public void afterViews() {
        //设置状态栏颜色 与内容颜色
        StatusBarUtil.changeStatusBarTextColor(mActivity, false);
        mPresenter = new BookDetailPresenter(this);
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        initData();
        initBarView();
        initGiftListener();
        initListener();
        initAdapter();
        initFansAdapter();
        initCommentAdapter();
        initRecommendBoolAdapter();
    }

    /*数据初始化*/
    int viewHeight = 0;
    /**
     * Filled by userInfoReturn; share only builds the full parameterised link when this bean and
     * its nested user id are present.
     */
    RBUserInfoBean rbUserInfoBean;
    YbTokenService ybTokenService;
    /**
     * Local reading record for this book, or null when none exists or bookIds does not parse;
     * ChapterListByBookIdReturn uses its chapterId to pick the chapter the batch dialog starts
     * from.
     */
    TbReadHistory readHistory;
    /**
     * Shelf state: set from isRack in BookDetailReturn, then changed by addCachBook and
     * removeCachBook. It picks the toRead mode, the isRack extra for the catalog and whether
     * addOrRemoveShelf sends a request.
     */
    boolean hasBookShelf;
    /**
     * Starting chapter for the batch dialog, used together with chapterNames and price; all three
     * are set in ChapterListByBookIdReturn.
     */
    long chapterIds;
    String chapterNames;
    String price;
    /**
     * Server counts kept as doubles so initView can divide by 10000 and show values of 10000 or
     * more in the w form with one decimal.
     */
    double rewardAmount, bladeCount, totalMonthCount, ticketDayCount, pvCount, wordCount;    //打赏数量、书刀数量、月票总数、推荐票数、热度、小说字数
    /*更多的对象*/
    //打赏弹窗显示的类型
    int giveShowTag = 1;
    //判断第一次传入值
    boolean isFristJoin = true;
    //图书信息对象
    private BookPreviewInfo res;
    //查询书籍详情的数据对象
    BookDetailBean bookDetailBeans;
    //批量对象
    private List<TbBookChapter> lisChapterId;
    //标签数据对象
    List<BookDetailBean.DataBean.BookBean.TagListBean> listTag;
    BookDetailTagAdapter bookDetailTagAdapter;
    //查询粉丝排行的对象
    List<FansRankListsBean.DataBean.FansRankListBean> listFansRank;
    BookDetailFansListAdapter bookDetailFansListAdapter;
    //书籍详情的评论
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;
    BookDetailCommentListAdapter bookDetailCommentListAdapter;
    //查询推荐书籍
    List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> listRecommendBook;
    RecommendBookNewAdapter recommendBookAdapter;
    //查询打赏列表
    List<FindGiftListBean.DataBean.ListBean> listGift;
    /**
     * Current gift dialog. FindGiftListReturn dismisses any earlier one before building a new one,
     * and the dismiss listener clears this field and reloads the book details so the counters
     * refresh.
     */
    GiveNewDialog giveDialog;
    /**
     * Account reply from AccountGetVipDiscount, stored here before FindGiftList is requested so
     * FindGiftListReturn can pass it to the gift dialog.
     */
    AccountGetVipDiscountBean getAccountByUserBean;
    /**
     * Share dialog; creatBookDetailShare_Pop closes the previous one before opening a new one.
     */
    BookDetailShare_Pop bookDetailShare_pop;
    /**
     * Rebuilt on each share call; it falls back to the base link with an empty bookId value when a
     * required input is missing or encoding throws.
     */
    String shareUrl;
    /**
     * Synopsis text; initView replaces null with an empty string before measuring it.
     */
    String strNotes;
    /**
     * 加入批量弹窗
     */
    BatchBuyChapter2Dialog batchBuyChapterDialog;
    //单章购买弹窗
    BuyChapter4Dialog buyChapter4Dialog;

    /**
     * Creates the lists the adapters wrap, so it has to run before initAdapter and the other
     * adapter setups. The read-history lookup needs bookIds as an integer; any failure there,
     * including a null or non-numeric id, is ignored and leaves readHistory null, so the batch
     * dialog falls back to the first chapter.
     */
    private void initData() {
        hasBookShelf = false;
        res = new BookPreviewInfo();
        listTag = new ArrayList();
        listFansRank = new ArrayList();
        listComment = new ArrayList();
        listRecommendBook = new ArrayList();
        listGift = new ArrayList();
        lisChapterId = new ArrayList();
        try {
            readHistory = AppDatabase.getInstance().ReadHistoryDao().getEntity(Integer.valueOf(bookIds));
        } catch (Exception e) {
        }
    }

    //获得toptab的高度
    private void initBarView() {
        // The header height is only known after layout, so it is read in the first global layout
        // pass, and the listener removes itself at once so later layouts do not change it. Until
        // then viewHeight stays 0, and every scroll position counts as past the header.
        aBookDetail_Layout_Tittle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                aBookDetail_Layout_Tittle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = aBookDetail_Layout_Tittle.getMeasuredHeight();
            }
        });
    }

    //滚动超过顶部高度时显示顶部导航栏
    private void initListener() {
        // Shows the compact title bar once the scroll offset reaches the header height and hides
        // it above that, switching the status bar text colour along with it. Example: with
        // viewHeight 400, y 399 keeps the bar hidden and y 400 shows it.
        aBookDetail_ScrllView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y >= viewHeight) {
                    aBookDetail_Layout_TittleTab.setVisibility(View.VISIBLE);
                    StatusBarUtil.changeStatusBarTextColor(mActivity, true);
                } else {
                    aBookDetail_Layout_TittleTab.setVisibility(View.GONE);
                    StatusBarUtil.changeStatusBarTextColor(mActivity, false);
                }
            }
        });
    }

    //点击事件
    @OnClick({R.id.aBookDetail_Img_Back, R.id.aBookDetail_Img_TittleBack})
    public void aBookDetail_Img_Back() {
        // When opened with source_page 欢迎页, back routes to /home/MAINREPAIR and, on arrival, calls
        // finishActivityBackHome with MainRbActivity; any other source just finishes.
        // onBackPressed repeats the same rule.
        if ("欢迎页".equals(source_page)) {
            ARouter.getInstance().build("/home/MAINREPAIR").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishActivityBackHome(MainRbActivity.class);
                }
            });
        } else {
            finish();
        }
    }

    @OnClick({R.id.aBookDetail_Img_Share, R.id.aBookDetail_Img_ShareTab})
    public void aBookDetail_Img_ShareTab() {
        // The header share button and the compact bar's share button both open the same share
        // dialog.
        creatBookDetailShare_Pop();
    }

    /**
     * 批量下载
     */
    @OnClick(R.id.aBookDetail_Layout_DownLoad)
    public void aBookDetail_Layout_DownLoad() {
        // Logs the tap, then uses the chapter list already loaded if there is one. Otherwise it
        // requests the whole list (arguments 1, 1 and 999999) with isToastBuy set, so
        // ChapterListByBookIdReturn opens the dialog or shows the toast once the reply arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("name", "书籍详情页");
        map.put("title", String.valueOf(bookIds));
        map.put("content", "批量下载");
        MobclickAgent.onEventObject(this, "BatchDownloadButton", map);
        if (lisChapterId.size() != 0) {
            isToastBuy = false;
            // isHaveBuy counts chapters that are neither bought nor free; the dialog only opens
            // when it is above zero.
            if (isHaveBuy > 0) {
                batchBuyChapterDialog(chapterIds, chapterNames, price);
            } else {
                ToastUtil.ToastMsg(this, "暂无可购买章节");
            }
        } else {
            isToastBuy = true;
            mPresenter.ChapterListByBookId(String.valueOf(bookIds), String.valueOf(1), String.valueOf(1), String.valueOf(999999));
        }
    }

    //批量弹窗
    public void batchBuyChapterDialog(long chapterId, String chapterName, final String chapterPrice) {
        // Closes any earlier batch dialog before a new one replaces it; errors while dismissing
        // are ignored.
        try {
            if (batchBuyChapterDialog != null) {
                batchBuyChapterDialog.dismiss();
                batchBuyChapterDialog = null;
            }
        } catch (Exception e) {

        }
        // The dialog gets the book id as an int, the starting chapter chosen in
        // ChapterListByBookIdReturn and the full chapter list.
        batchBuyChapterDialog = new BatchBuyChapter2Dialog(this, this, Integer.valueOf(bookIds), chapterId, chapterName, String.valueOf(chapterPrice), lisChapterId, new IBuyNoMoneyListener() {


            @Override
            public void onBuyNoMoneyFail() {
            }

            @Override
            public void onBuyNoMoneySuccess() {

            }


        });
        batchBuyChapterDialog.show(getSupportFragmentManager(), "pro");
    }

    /**
     * 刷新章节数据
     */
    public void reflshChapterList() {
        // Reloads the full chapter list with isToastBuy cleared, so the reply refreshes
        // lisChapterId and isHaveBuy without reopening the batch dialog or showing the toast.
        Log.e("购买成功", "购买成功............2");
        isToastBuy = false;
        mPresenter.ChapterListByBookId(String.valueOf(bookIds), String.valueOf(1), String.valueOf(1), String.valueOf(999999));
    }

    @OnClick(R.id.aBookDetail_Txt_Count)
    public void aBookDetail_Txt_Count() {
        // Selected marks the collapsed view: a tap while collapsed shows the full text ending in
        // 收起, and a tap while expanded shows the cut text ending in ...展开. initView sets selected
        // only for long synopses and removes the click listener for short ones.
        if (aBookDetail_Txt_Count.isSelected()) {
            aBookDetail_Txt_Count.setText(notElipseString);
            aBookDetail_Txt_Count.setSelected(false);
        } else {
            aBookDetail_Txt_Count.setText(elipseString);
            aBookDetail_Txt_Count.setSelected(true);
        }
    }


    /**
     * 书籍详情部分
     */
    @BindView(R.id.aBookDetail_Txt_CopyrightNotes)
    TextView aBookDetail_Txt_CopyrightNotes;
    @BindView(R.id.aBookDetail_Img_AddBookShelf)
    ImageView aBookDetail_Img_AddBookShelf;
    @BindView(R.id.aBookDetail_Txt_AddBookShelf)
    TextView aBookDetail_Txt_AddBookShelf;
    @BindView(R.id.aBookDetail_Img_BookFont)
    ImageView aBookDetail_Img_BookFont;
    @BindView(R.id.aBookDetail_Img_BookFontBg)
    ImageView aBookDetail_Img_BookFontBg;
    @BindView(R.id.aBookDetail_Img_CheckFans)
    ImageView aBookDetail_Img_CheckFans;
    @BindView(R.id.aBookDetail_Txt_BookAuthor)
    TextView aBookDetail_Txt_BookAuthor;
    @BindView(R.id.aBookDetail_Txt_BookTittle)
    TextView aBookDetail_Txt_BookTittle;
    @BindView(R.id.aBookDetail_Txt_BookType)
    TextView aBookDetail_Txt_BookType;
    @BindView(R.id.aBookDetail_Txt_CataLogState)
    TextView aBookDetail_Txt_CataLogState;
    @BindView(R.id.aBookDetail_Txt_CheckAllLsit)
    TextView aBookDetail_Txt_CheckAllLsit;
    @BindView(R.id.aBookDetail_Txt_CheckFans)
    TextView aBookDetail_Txt_CheckFans;
    @BindView(R.id.aBookDetail_Txt_Count)
    TextView aBookDetail_Txt_Count;

    //阅读图书
    @OnClick(R.id.aBookDetail_Layout_ReadNow)
    public void aBookDetail_Layout_ReadNow() {
        toRead();
    }

    //查看目录
    @OnClick(R.id.aBookDetail_Layout_Catalog)
    public void aBookDetail_Layout_Catalog() {
        // Opens the catalog only after BookDetailReturn has filled the book and res.coverImg;
        // isRack is passed as 1 or 0 from hasBookShelf.
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getCopyright() != null && res.coverImg != null) {
            if (hasBookShelf) {
                ARouter.getInstance().build("/home/chapterlist").withString("bookId", String.valueOf(bookIds)).withString("copyright", bookDetailBeans.getData().getBook().getCopyright()).withString("coverImg", res.coverImg).withString("isRack", "1").navigation();
            } else {
                ARouter.getInstance().build("/home/chapterlist").withString("bookId", String.valueOf(bookIds)).withString("copyright", bookDetailBeans.getData().getBook().getCopyright()).withString("coverImg", res.coverImg).withString("isRack", "0").navigation();
            }
        }
    }

    //加入書櫃
    @OnClick(R.id.aBookDetail_Layout_AddBookShelf)
    public void aBookDetail_Layout_AddBookShelf() {
        addOrRemoveShelf();
    }

    @OnClick(R.id.aBookDetail_Txt_CheckFans)
    public void aBookDetail_Txt_CheckFans() {
        // bookIds is null when the intent had no extra; the fans list is not opened then.
        if (bookIds != null) {
            ARouter.getInstance().build("/home/fanslist").withString("bookIds", String.valueOf(bookIds)).navigation();
        }
    }

    @OnClick(R.id.aBookDetail_Txt_CheckAllLsit)
    public void aBookDetail_Txt_CheckAllLsit() {
        if (bookIds != null) {
            ARouter.getInstance().build("/home/bookcomment").withString("bookIds", String.valueOf(bookIds)).navigation();
        }
    }

    @OnClick(R.id.aBookDetail_Txt_Write)
    public void aBookDetail_Txt_Write() {
        // A non-empty stored token counts as logged in and opens the comment editor; otherwise the
        // token is stored as empty and the login route opens.
        if (!ybTokenService.getStringToken().equals("")) {
            ARouter.getInstance().build("/home/commentbook").withString("bookIds", String.valueOf(bookIds)).withString("WriteTag", "BoolDetailActivity").navigation();
        } else {
            ybTokenService.saveStringToken("");
            ARouter.getInstance().build("/user/rblogin").navigation();
        }
    }


    /**
     * Recycle部分
     */
    @BindView(R.id.aBookDetail_Recycle_Tag)
    RecyclerView aBookDetail_Recycle_Tag;
    @BindView(R.id.aBookDetail_Recycle_HotRecomand)
    RecyclerView aBookDetail_Recycle_HotRecomand;
    @BindView(R.id.aBookDetail_Recycle_BookCircle)
    RecyclerView aBookDetail_Recycle_BookCircle;

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Tag row scrolls horizontally; a tag tap goes through onItemChildClick, which opens the
        // tag page for that tag's id and name.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookDetailTagAdapter = new BookDetailTagAdapter(R.layout.item_searchhistory_layout, listTag, this);
        bookDetailTagAdapter.setOnItemChildClickListener(this);
        aBookDetail_Recycle_Tag.setLayoutManager(linearLayoutManager);
        aBookDetail_Recycle_Tag.setAdapter(bookDetailTagAdapter);
    }

    /**
     * 初始化粉丝适配器
     */
    @BindView(R.id.noHaveDate_Layout_FansList)
    RelativeLayout noHaveDate_Layout_FansList;
    @BindView(R.id.aBookDetail_Layout_FansList)
    LinearLayout aBookDetail_Layout_FansList;

    private void initFansAdapter() {
        // Vertical scrolling is turned off so this list does not scroll on its own inside the
        // outer scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bookDetailFansListAdapter = new BookDetailFansListAdapter(R.layout.item_bookdetail_fanslist_layout, listFansRank, this);
        aBookDetail_Recycle_Fans.setLayoutManager(linearLayoutManager);
        aBookDetail_Recycle_Fans.setAdapter(bookDetailFansListAdapter);
    }

    /**
     * 初始化评论适配器
     */
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.aBookDetail_Layout_BookRoundList)
    LinearLayout aBookDetail_Layout_BookRoundList;
    @BindView(R.id.aBookDetail_Recycle_Fans)
    RecyclerView aBookDetail_Recycle_Fans;

    private void initCommentAdapter() {
        // Same non-scrolling layout as the fans list; like buttons and comment bodies report their
        // taps through onItemChildClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookDetailCommentListAdapter = new BookDetailCommentListAdapter(R.layout.item_bookdetail_bookcircle_layout, listComment, this);
        bookDetailCommentListAdapter.setOnItemChildClickListener(this);
        aBookDetail_Recycle_BookCircle.setLayoutManager(linearLayoutManager);
        aBookDetail_Recycle_BookCircle.setAdapter(bookDetailCommentListAdapter);
    }

    /**
     * 初始化推荐书籍适配器
     */
    private void initRecommendBoolAdapter() {
        // Horizontal row of recommended books; each item tap opens another detail page for that
        // book.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendBookAdapter = new RecommendBookNewAdapter(R.layout.item_bookdetail_hotrecomand_new_layout, listRecommendBook, this);
        recommendBookAdapter.setOnItemChildClickListener(this);
        aBookDetail_Recycle_HotRecomand.setLayoutManager(linearLayoutManager);
        aBookDetail_Recycle_HotRecomand.setAdapter(recommendBookAdapter);
    }

    /**
     * 适配器点击事件
     */
    public int lickPosition = 0;

    /**
     * Tags, comments and recommendations share this listener, so it dispatches on the tapped child
     * view id, and position indexes the list behind that view. For a like, the position is saved
     * in lickPosition because AddOrDeleteThumbReturn needs it to update the right comment when the
     * reply comes back.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iBookDetailHotRecomandNew_Layout_All) {
            ARouter.getInstance().build("/home/bookdetail").withString("source_page", "书籍详情页").withString("bookIds", String.valueOf(listRecommendBook.get(position).getBookId())).navigation();
        } else if (view.getId() == R.id.iSearchHistory_Layout_All) {
            ARouter.getInstance().build("/home/tag").withString("firstClassify", String.valueOf(listTag.get(position).getTagId())).withString("firstClassifyName", listTag.get(position).getTagName()).navigation();
        } else if (view.getId() == R.id.iBookDetailBookCircle_Layout_Like) {
            lickPosition = position;
            mPresenter.AddOrDeleteThumb("1", String.valueOf(listComment.get(position).getCommentId()));
        } else if (view.getId() == R.id.iBookDetailBookCircle_Layout_Context) {
            ARouter.getInstance().build("/home/bookcomment").withString("bookIds", String.valueOf(bookIds)).navigation();
        }
    }

    /**
     * 数据统计部分
     */
    @BindView(R.id.aBookDetail_Txt_PopularityNum)
    TextView aBookDetail_Txt_PopularityNum;
    @BindView(R.id.aBookDetail_Txt_PopularityLead)
    TextView aBookDetail_Txt_PopularityLead;
    @BindView(R.id.aBookDetail_Txt_RewardNum)
    TextView aBookDetail_Txt_RewardNum;
    @BindView(R.id.aBookDetail_Txt_BladeNum)
    TextView aBookDetail_Txt_BladeNum;
    @BindView(R.id.aBookDetail_Txt_MonthlyTicketNum)
    TextView aBookDetail_Txt_MonthlyTicketNum;
    @BindView(R.id.aBookDetail_Txt_RecomandNum)
    TextView aBookDetail_Txt_RecomandNum;

    /**
     * 打赏部分
     */
    @BindView(R.id.aBookDetail_Layout_Reward)
    RelativeLayout aBookDetail_Layout_Reward;
    @BindView(R.id.aBookDetail_Layout_Blade)
    RelativeLayout aBookDetail_Layout_Blade;
    @BindView(R.id.aBookDetail_Layout_MonthlyTicket)
    RelativeLayout aBookDetail_Layout_MonthlyTicket;
    @BindView(R.id.aBookDetail_Layout_Recomand)
    RelativeLayout aBookDetail_Layout_Recomand;

    /**
     * All four counter panels share one LimitOnClickListener, which tells them apart by view id.
     */
    public void initGiftListener() {
        aBookDetail_Layout_Reward.setOnClickListener(limit);
        aBookDetail_Layout_Blade.setOnClickListener(limit);
        aBookDetail_Layout_MonthlyTicket.setOnClickListener(limit);
        aBookDetail_Layout_Recomand.setOnClickListener(limit);
    }

    /**
     * 打赏、书刀、月票、推荐票的点击，打开对应的打赏弹窗
     */
    LimitOnClickListener limit = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View limitview) {
            // giveShowTag tells the gift dialog which tab to open: 1 reward, 2 blade, 3 monthly
            // ticket, 4 recommend ticket. GiveDialog only starts the request chain, so the tag is
            // set first and FindGiftListReturn reads it when the dialog is finally built.
            switch (limitview.getId()) {
                case R.id.aBookDetail_Layout_Reward:
                    giveShowTag = 1;
                    break;
                case R.id.aBookDetail_Layout_Blade:
                    giveShowTag = 2;
                    break;
                case R.id.aBookDetail_Layout_MonthlyTicket:
                    giveShowTag = 3;
                    break;
                case R.id.aBookDetail_Layout_Recomand:
                    giveShowTag = 4;
                    break;
            }
            GiveDialog();
        }
    };
    /**
     * 判断进入阅读器的状态
     */
    private void toRead() {
        // Builds the reader's book info from res, so BookDetailReturn must have filled res first;
        // readChapterName starts empty. Apart from a log line, the two branches differ only in the
        // boolean passed to UtilityBusiness.toRead, which equals hasBookShelf.
        try {
            BookBaseInfo bookBaseInfo = new BookBaseInfo();
            bookBaseInfo.bookId = res.bookId;
            bookBaseInfo.title = res.title;
            bookBaseInfo.author = res.author;
            bookBaseInfo.coverImg = res.coverImg;
            bookBaseInfo.readChapterName = "";
            bookBaseInfo.copyright = res.copyright;
            if (!hasBookShelf) { //不在书架中
                UtilityBusiness.toRead(this, bookBaseInfo, new IDownloadContentNewListener() {
                    @Override
                    public void onDownloadLoadFail(List<DownloadBookContentItemInfo> lis) {
                        Log.e("xxxx", "/////1111111111//////");
                        //第一次下载就失败,需要弹出购买界面
                        try {
                            if (buyChapter4Dialog != null) {
                                buyChapter4Dialog.dismiss();
                                buyChapter4Dialog = null;
                            }
                        } catch (Exception e) {

                        }
                        // When the first download fails, the first failed item's id, name and
                        // price go to a single-chapter purchase dialog with the code 101; any
                        // purchase dialog already open is closed first.
                        buyChapter4Dialog = new BuyChapter4Dialog(BookDetailActivity.this, "101", bookBaseInfo.bookId, lis.get(0).id, lis.get(0).name, String.valueOf(lis.get(0).price));
                        buyChapter4Dialog.show(getSupportFragmentManager(), "pro");
                    }
                }, false, "书籍详情页");
            } else {

                UtilityBusiness.toRead(this, bookBaseInfo, new IDownloadContentNewListener() {
                    @Override
                    public void onDownloadLoadFail(List<DownloadBookContentItemInfo> lis) {
                        //第一次下载就失败,需要弹出购买界面
                        try {
                            if (buyChapter4Dialog != null) {
                                buyChapter4Dialog.dismiss();
                                buyChapter4Dialog = null;
                            }
                        } catch (Exception e) {

                        }
                        buyChapter4Dialog = new BuyChapter4Dialog(BookDetailActivity.this, "101", bookBaseInfo.bookId, lis.get(0).id, lis.get(0).name, String.valueOf(lis.get(0).price));
                        buyChapter4Dialog.show(getSupportFragmentManager(), "pro");
                    }
                }, true, "书籍详情页");

            }
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    /**
     * 加入书架按钮
     */
    private void addOrRemoveShelf() {
        // Only adds: when the book is already on the shelf nothing is sent. The request carries a
        // JSON array holding this one id and the flag 0.
        if (!hasBookShelf) {
            JSONArray bookIdArr = new JSONArray();
            bookIdArr.put(String.valueOf(bookIds));
            mPresenter.AddOrDeleteBookRack(bookIdArr, String.valueOf(0));
        }
    }

    /**
     * 图书详情
     */
    @Override
    public void BookDetailReturn(final BookDetailBean bookDetailBeans) {
        this.bookDetailBeans = bookDetailBeans;
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getBookName() != null && bookDetailBeans.getData().getBook().getAuthorName() != null && bookDetailBeans.getData().getBook().getImgUrl() != null && bookDetailBeans.getData().getBook().getCopyright() != null && bookDetailBeans.getData().getBook().getIsRack() != null) {
            //判断是否在书架中，0：不在，1：在
            if (bookDetailBeans.getData().getBook().getIsRack().equals("0")) {
                hasBookShelf = false;
            } else {
                hasBookShelf = true;
            }

            res.bookId = bookDetailBeans.getData().getBook().getBookId();
            res.title = bookDetailBeans.getData().getBook().getBookName();
            res.author = bookDetailBeans.getData().getBook().getAuthorName();
            res.coverImg = bookDetailBeans.getData().getBook().getImgUrl();
            res.copyright = bookDetailBeans.getData().getBook().getCopyright();
            // Tags are replaced inside the same list object the adapter holds, then the adapter is
            // notified.
            listTag.clear();
            listTag.addAll(bookDetailBeans.getData().getBook().getTagList());
            bookDetailTagAdapter.notifyDataSetChanged();
            initView();
            uMengViewBookDetail();
        }
    }

    @Override
    public void BookDetailOnerrowReturn() {

    }

    private void initView() {
        aBookDetail_Txt_TittleBook.setText(bookDetailBeans.getData().getBook().getBookName());
        aBookDetail_Txt_BookTittle.setText(bookDetailBeans.getData().getBook().getBookName());
        try {
            // Word counts above 10000 are shown in w with one decimal, cut down rather than
            // rounded: 123456 becomes 12.3456, times 10 is 123.456, floor gives 123, divided by 10
            // is 12.3, shown as 12.3w. Counts up to 10000 are shown whole with 字. endState 1 shows
            // 完本 and anything else 连载; an exception here skips only this label.
            if (bookDetailBeans.getData().getBook().getWordCount() > 10000) {
                wordCount = Double.valueOf(bookDetailBeans.getData().getBook().getWordCount()) / 10000.0;
                //1完本，2连载
                if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
                    aBookDetail_Txt_BookType.setText("完本" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + String.valueOf(Math.floor(wordCount * 10) / 10) + "w字");
                } else {
                    aBookDetail_Txt_BookType.setText("连载" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + String.valueOf(Math.floor(wordCount * 10) / 10) + "w字");
                }
            } else {
                if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
                    aBookDetail_Txt_BookType.setText("完本" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + bookDetailBeans.getData().getBook().getWordCount() + "字");
                } else {
                    aBookDetail_Txt_BookType.setText("连载" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + bookDetailBeans.getData().getBook().getWordCount() + "字");
                }
            }
        } catch (Exception e) {

        }
/*书籍作者*/
        aBookDetail_Txt_BookAuthor.setText(bookDetailBeans.getData().getBook().getAuthorName());
/*书籍封面*/
        Glide.with(this)
                .load(bookDetailBeans.getData().getBook().getImgUrl())
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(10))
                        .error(R.mipmap.font_zhanwei)
                ).into(aBookDetail_Img_BookFont);
        // The same cover is loaded twice, with 10-pixel rounded corners for the cover and 1-pixel
        // corners for the background image; both fall back to font_zhanwei on error.
        Glide.with(this)
                .load(bookDetailBeans.getData().getBook().getImgUrl())
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei)
                ).into(aBookDetail_Img_BookFontBg);
        // Counts of 10000 or more are divided by 10000 and cut to one decimal with ROUND_DOWN:
        // 15678 gives 1.5678, then 1.5, shown as 1.5w. Smaller counts show the server value as it
        // is.
        pvCount = Double.valueOf(bookDetailBeans.getData().getBook().getPvCount());
        /*热度，排名*/
        if (pvCount >= 10000) {
            double pvCounts = pvCount / 10000.0;
            //截断保留1位小数
            BigDecimal pvCountf = BigDecimal.valueOf(Double.valueOf(pvCounts));
            aBookDetail_Txt_PopularityNum.setText(pvCountf.setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aBookDetail_Txt_PopularityNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getPvCount()));
        }
        aBookDetail_Txt_PopularityLead.setText(String.valueOf(bookDetailBeans.getData().getBook().getTopStr()));
        // Reward total, same 10000 rule: 9999 stays 9999 and 10000 becomes 1.0w.
        rewardAmount = Double.valueOf(bookDetailBeans.getData().getBook().getRewardAmount());
/*打赏数量*/
        if (rewardAmount >= 10000) {
            double rewardCounts = rewardAmount / 10000.0;
            BigDecimal rewardCountf = BigDecimal.valueOf(Double.valueOf(rewardCounts));
            aBookDetail_Txt_RewardNum.setText(rewardCountf.setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aBookDetail_Txt_RewardNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getRewardAmount()));
        }
        // Blade count, same 10000 rule and one-decimal cut.
        bladeCount = Double.valueOf(bookDetailBeans.getData().getBook().getBladeCount());
/*书刀数量*/
        if (bladeCount >= 10000) {
            double bladeCounts = bladeCount / 10000.0;
            BigDecimal bladeCountf = BigDecimal.valueOf(Double.valueOf(bladeCounts));
            aBookDetail_Txt_BladeNum.setText(bladeCountf.setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aBookDetail_Txt_BladeNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getBladeCount()));
        }
        // Monthly ticket total, same 10000 rule and one-decimal cut.
        totalMonthCount = Double.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount());
/*总月票*/
        if (totalMonthCount >= 10000) {
            double totalMonthCounts = totalMonthCount / 10000.0;
            BigDecimal totalMonthCountf = BigDecimal.valueOf(Double.valueOf(totalMonthCounts));
            aBookDetail_Txt_MonthlyTicketNum.setText(totalMonthCountf.setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aBookDetail_Txt_MonthlyTicketNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount()));
        }
        // Recommend ticket count, same 10000 rule and one-decimal cut.
        ticketDayCount = Double.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount());
/*推荐票*/
        if (ticketDayCount >= 10000) {
            double ticketDayCounts = ticketDayCount / 10000.0;
            BigDecimal ticketDayCountf = BigDecimal.valueOf(Double.valueOf(ticketDayCounts));
            aBookDetail_Txt_RecomandNum.setText(ticketDayCountf.setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aBookDetail_Txt_RecomandNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount()));
        }
/*简介*/
        strNotes = bookDetailBeans.getData().getBook().getNotes();
        // A null synopsis becomes empty so StaticLayout and the string handling below always get
        // text.
        if (strNotes == null) {
            strNotes = "";
        }
        aBookDetail_Txt_Count.setText(String.valueOf(strNotes));
        TextPaint txtPaint = aBookDetail_Txt_Count.getPaint();
        // Measures the synopsis with the TextView's own paint at the screen width minus
        // dip2px(this, 0), to count how many lines it wraps to.
        int width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dip2px(this, 0);
        StaticLayout staticLayout = new StaticLayout(strNotes, txtPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        // More than four lines switches to the collapsible form. notElipseString is the full text
        // plus four spaces and 收起, with its last two characters coloured #111111. elipseString
        // keeps the text before the start of line five minus its last character, drops two more
        // and appends ...展开, colouring the last five characters. Example: if line five starts at
        // offset 120, firstLine is characters 0 to 118 and the kept text is characters 0 to 116.
        if (staticLayout.getLineCount() > 4) {
            String notes = strNotes + "    收起";
            notElipseString = new SpannableString(notes);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
            int collapseSpanStart = notes.length() - 2;
            int collapseSpanEnd = notes.length();
            notElipseString.setSpan(foregroundColorSpan, collapseSpanStart, collapseSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int lineEnd = staticLayout.getLineStart(4);
            String firstLine = strNotes.substring(0, lineEnd - 1);
            String firstLineWithElipsis = firstLine.substring(0, firstLine.length() - 2) + "...展开";
            elipseString = new SpannableString(firstLineWithElipsis);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#111111"));
            int expandSpanStart = firstLineWithElipsis.length() - 5;
            int expandSpanEnd = firstLineWithElipsis.length();
            elipseString.setSpan(foregroundColorSpan2, expandSpanStart, expandSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            aBookDetail_Txt_Count.setText(elipseString);
            aBookDetail_Txt_Count.setSelected(true);
        } else {
            // Short synopses are shown in full and the click listener is removed, so tapping them
            // does not toggle anything.
            aBookDetail_Txt_Count.setText(strNotes);
            aBookDetail_Txt_Count.setOnClickListener(null);
        }

        //1完本，2连载
        if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
            aBookDetail_Txt_CataLogState.setTextColor(getResources().getColor(R.color.color_666666));
            aBookDetail_Txt_CataLogState.setText("已完结");
            aBookDetail_Txt_CatalogNum.setText("共" + String.valueOf(bookDetailBeans.getData().getBook().getChapterCount()) + "章");
        } else if (bookDetailBeans.getData().getBook().getEndState().equals("2")) {
            aBookDetail_Txt_CataLogState.setTextColor(getResources().getColor(R.color.color_FF2E5A));
            /*获得日期格式*/
            getDateTime(bookDetailBeans.getData().getBook());
            aBookDetail_Txt_CatalogNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getLatestChapterName()));
        } else {
            aBookDetail_Txt_CataLogState.setTextColor(getResources().getColor(R.color.color_FF2E5A));
            aBookDetail_Txt_CataLogState.setText("连载中");
            aBookDetail_Txt_CatalogNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getLatestChapterName()));
        }
/*版权*/
        aBookDetail_Txt_CopyrightNotes.setText(String.valueOf(bookDetailBeans.getData().getBook().getCopyrightNotes()));
/*添加书架*/
        if (hasBookShelf) {
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_addyes));
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_666666));
            aBookDetail_Txt_AddBookShelf.setText("已在书架");
        } else {
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_add));
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_111111));
            aBookDetail_Txt_AddBookShelf.setText("加入书架");
        }

    }

    /**
     * 根据最近更新时间显示更新状态
     *
     * @param book
     */
    public void getDateTime(BookDetailBean.DataBean.BookBean book) {
        // Parses latestUpdateTime as yyyy-MM-dd HH:mm:ss in the device's default time zone and
        // splits the elapsed milliseconds into whole days and leftover whole hours. Over 30 days
        // shows 连载中, 1 to 30 days shows N天前更新, under a day with more than one hour shows N小时前更新,
        // and anything else shows 刚刚更新. Example: 2 days 5 hours ago gives 2天前更新; 90 minutes ago
        // gives hours 1, so 刚刚更新. A null or unparseable time leaves the label unchanged.
        long days;
        long hours;
        Date todayDate;
        long diff2, nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        try {
            date1 = df.parse(book.getLatestUpdateTime());
            Long l = System.currentTimeMillis();
            todayDate = new Date(l);
            diff2 = todayDate.getTime() - date1.getTime();

            days = diff2 / nd;

            diff2 = diff2 % nd;
            hours = diff2 / nh;

            diff2 = (diff2 - hours * nh) / nm;
            Log.e("date1.getTime()", date1.getTime() + "....");

            if (days > 30) {
                aBookDetail_Txt_CataLogState.setText("连载中");
            } else if (days <= 30 && days >= 1) {
                aBookDetail_Txt_CataLogState.setText(days + "天前更新");
            } else if (days < 1 && hours > 1) {
                aBookDetail_Txt_CataLogState.setText(hours + "小时前更新");
            } else {
                aBookDetail_Txt_CataLogState.setText("刚刚更新");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 查询粉丝排行
     */
    @Override
    public void FansRankListReturn(FansRankListsBean fansRankListsBean) {
        // Refills the fans list in place and swaps between the empty placeholder and the list
        // panel by its size.
        listFansRank.clear();
        listFansRank.addAll(fansRankListsBean.getData().getFansRankList());
        bookDetailFansListAdapter.notifyDataSetChanged();
        if (listFansRank.size() == 0) {
            noHaveDate_Layout_FansList.setVisibility(View.VISIBLE);
            aBookDetail_Layout_FansList.setVisibility(View.GONE);
        } else {
            noHaveDate_Layout_FansList.setVisibility(View.GONE);
            aBookDetail_Layout_FansList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FansRankListOnerrowReturn() {

    }

    /**
     * 查询书籍评论列表
     */
    @BindView(R.id.aBookDetail_Txt_BookCircleNum)
    TextView aBookDetail_Txt_BookCircleNum;

    @Override
    public void AppCommentListReturn(AppCommentListBean appCommentListBean) {
        // joinNum is shown as the participant count; the comment list is refilled in place, and an
        // empty list shows the placeholder instead of the panel.
        aBookDetail_Txt_BookCircleNum.setText(String.valueOf(appCommentListBean.getData().getJoinNum()) + "人正在参与");
        listComment.clear();
        listComment.addAll(appCommentListBean.getData().getBookCommentList());
        bookDetailCommentListAdapter.notifyDataSetChanged();
        if (listComment.size() == 0) {
            aBookDetail_Layout_BookRoundList.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        } else {
            aBookDetail_Layout_BookRoundList.setVisibility(View.VISIBLE);
            noHaveDate_Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void AppCommentListOnerrowReturn() {

    }

    /**
     * 查询推荐书籍
     */
    @Override
    public void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean recommendBookListByBookIdBean) {
        // Refills the recommendation row in place; there is no empty placeholder for it.
        listRecommendBook.clear();
        listRecommendBook.addAll(recommendBookListByBookIdBean.getData().getRecommendBookList());
        recommendBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void RecommendBookListByBookIdOnerrowReturn() {

    }

    /**
     * 查询用户商品信息
     */
    @Override
    public void GetAccountByUserReturn(AccountGetVipDiscountBean accountGetVipDiscountBean) {
        // Second step of the gift chain started by GiveDialog: keeps the account reply, then
        // requests the gift list; the dialog itself opens in FindGiftListReturn.
        this.getAccountByUserBean = accountGetVipDiscountBean;
        mPresenter.FindGiftList();
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

    /**
     * 查询打赏列表
     */
    @Override
    public void FindGiftListReturn(FindGiftListBean findGiftListBean) {
        // Last step of the gift chain: opens the gift dialog on the tab chosen by giveShowTag,
        // with the gift list and the stored account reply. Any error while building or showing it,
        // such as a non-numeric bookIds, is swallowed and no dialog appears.
        listGift.clear();
        listGift.addAll(findGiftListBean.getData().getList());
        try {
            if (giveDialog != null) {
                giveDialog.dismiss();
                giveDialog = null;
            }
            giveDialog = new GiveNewDialog(this, Integer.valueOf(bookIds), listGift, getAccountByUserBean, giveShowTag, new GiveNewDialog.DismissListener() {
                @Override
                public void dismissTrue() {
                    // Closing the dialog reloads the book details so counters changed by a gift
                    // are redrawn.
                    giveDialog = null;
                    mPresenter.BookDetail(bookIds);
                }


            }, this, "BookDetailActivity");
            giveDialog.show(getSupportFragmentManager(), "pro");
        } catch (Exception e) {

        }
    }

    @Override
    public void FindGiftListOnerrowReturn() {

    }

    /**
     * 查询个人信息
     */
    @Override
    public void userInfoReturn(RBUserInfoBean rbUserInfoBean) {
        // Stored for share, which reads the user id from it.
        this.rbUserInfoBean = rbUserInfoBean;
    }

    @Override
    public void userInfoOnerrowReturn() {

    }

    /**
     * 添加书架
     */
    @Override
    public void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean addOrDeleteBookRackBean) {
        // The branch depends on hasBookShelf, which does not change until removeCachBook or
        // addCachBook runs below. True shows 加入书架 and removes the local copy; false logs an
        // AddBookCaseButton event, shows 已在书架, sets isRack to 1 on the stored bean and adds the
        // book to the local shelf.
        if (hasBookShelf) {
            ToastUtil.ToastMsg(BookDetailActivity.this, "移出成功");
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_add));
            aBookDetail_Txt_AddBookShelf.setText("加入书架");
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_111111));
            removeCachBook();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "书籍详情页");
            map.put("title", bookDetailBeans.getData().getBook().getBookId());
            map.put("content", "加入书架");
            MobclickAgent.onEventObject(this, "AddBookCaseButton", map);
            ToastUtil.ToastMsg(BookDetailActivity.this, "加入成功");
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_addyes));
            aBookDetail_Txt_AddBookShelf.setText("已在书架");
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_666666));
            bookDetailBeans.getData().getBook().setIsRack("1");
            addCachBook();
        }
    }

    @Override
    public void AddOrDeleteBookRackOnerrowReturn() {

    }

    /***
     * 本地删除书籍
     */
    public void removeCachBook() {
        // Deletes the book from the local shelf table and marks its read history as off the shelf;
        // hasBookShelf is cleared only after both succeed, and errors go to UtilityException.
        try {
            //删除数据库书架表中的书籍
            AppDatabase.getInstance().BookShelfDao().deleteByBookId(Integer.valueOf(bookIds));
            //更新阅读历史，书架显示false
            AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(Integer.valueOf(bookIds), false);
            hasBookShelf = false;
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    /**
     * 缓存添加书籍
     */
    public void addCachBook() {
        hasBookShelf = true;
        BookBaseInfo bookBaseInfo = new BookBaseInfo();
        bookBaseInfo.bookId = Integer.valueOf(bookIds);
        bookBaseInfo.title = bookDetailBeans.getData().getBook().getBookName();
        bookBaseInfo.author = bookDetailBeans.getData().getBook().getAuthorName();
        bookBaseInfo.coverImg = bookDetailBeans.getData().getBook().getImgUrl();
        bookBaseInfo.readChapterName = "";
        bookBaseInfo.copyright = bookDetailBeans.getData().getBook().getCopyright();
        UtilityBusiness.addBookShelf(bookBaseInfo);

    }


    public void GiveDialog() {
        // First step of the gift chain: requests the account info; GetAccountByUserReturn then
        // asks for the gift list, and FindGiftListReturn shows the dialog.
        mPresenter.AccountGetVipDiscount(String.valueOf(bookIds));
    }


    /**
     * 查询章节信息
     */
    int isHaveBuy;

    @Override
    public void ChapterListByBookIdReturn(ChapterListByBookIdBean chapterListByBookIdBean) {
        // Rebuilds lisChapterId from the reply, copying each chapter into a TbBookChapter whose id
        // and chapterId are both the chapter id, and counts in isHaveBuy each chapter whose isBuy
        // is not 1 and whose price is not zero. Example: chapters (bought, 5), (not bought, 0),
        // (not bought, 3) give isHaveBuy 1.
        isHaveBuy = 0;
        lisChapterId.clear();
        for (int i = 0; i < chapterListByBookIdBean.getData().getBookChapter().getChapterList().size(); i++) {
            TbBookChapter bookChapter = new TbBookChapter();
            bookChapter.id = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getChapterId();
            bookChapter.chapterId = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getChapterId();
            bookChapter.chapterName = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getChapterName();
            bookChapter.sortNum = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getSortNum();
            bookChapter.isFee = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getIsFee();
            bookChapter.price = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getPrice();
            bookChapter.isBuy = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getIsBuy();
            bookChapter.copyright = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getCopyright();
            bookChapter.paragraph = null;
/*所有未购买而且有费用的章节数*/
            if (!chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getIsBuy().equals("1")) {
                if (Double.valueOf(chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(i).getPrice()) != 0.0) {
                    isHaveBuy++;
                }
            }
            lisChapterId.add(bookChapter);
        }
        // With a read history whose chapterId is above zero, that chapter becomes the start; if
        // the id is not in the list, chapterNames and price keep their earlier values. Without
        // such a history the first chapter in the list is used.
        if (readHistory != null && readHistory.chapterId > 0) {
            chapterIds = readHistory.chapterId;
            for (int i = 0; i < lisChapterId.size(); i++) {
                if (lisChapterId.get(i).id == chapterIds) {
                    chapterNames = lisChapterId.get(i).chapterName;
                    price = String.valueOf(lisChapterId.get(i).price);
                    break;
                }
            }
        } else {
            chapterIds = lisChapterId.get(0).chapterId;
            chapterNames = lisChapterId.get(0).chapterName;
            price = String.valueOf(lisChapterId.get(0).price);
        }
        // Only a reply requested by the download button opens the dialog or shows the toast;
        // refreshes from reflshChapterList leave isToastBuy false and change only the cached list
        // and count.
        if (isToastBuy) {
            if (isHaveBuy > 0) {
                batchBuyChapterDialog(chapterIds, chapterNames, price);
            } else {
                ToastUtil.ToastMsg(BookDetailActivity.this, "暂无可购买章节");
                isToastBuy = false;
            }
        }
    }

    /**
     * 是否显示可以下载的标志位
     */
    boolean isToastBuy = false;

    /**
     * 点赞结果
     */
    @Override
    public void AddOrDeleteThumbReturn(RbSuccessBean rbSuccessBean) {
        // Flips the like state locally instead of reloading: a comment at isThumb 1 with 8 likes
        // becomes 0 with 7, otherwise it becomes 1 and gains one. It relies on lickPosition, set
        // when the like was tapped, still indexing the same comment.
        if (listComment.get(lickPosition).getIsThumb().equals("1")) {
            listComment.get(lickPosition).setIsThumb("0");
            listComment.get(lickPosition).setThumbNum(listComment.get(lickPosition).getThumbNum() - 1);
        } else {
            listComment.get(lickPosition).setIsThumb("1");
            listComment.get(lickPosition).setThumbNum(listComment.get(lickPosition).getThumbNum() + 1);
        }
        bookDetailCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void AddOrDeleteThumbOnerrowReturn() {

    }

    /**
     * onResume获得焦点
     */
    @Override
    protected void onResume() {
        // Each return to the page reloads the details, user info, fans, comments and
        // recommendations so the page reflects changes made while it was hidden; the chapter list
        // is loaded only on demand.
        super.onResume();
        mPresenter.BookDetail(bookIds);
        mPresenter.RBUserInfo();
        mPresenter.FansRankList(bookIds, "5", "1", "3");
        mPresenter.AppCommentList(bookIds, null, "3", "1", "3");
        mPresenter.RecommendBookListByBookId(bookIds);
    }

    /**
     * Reloads only the book details, which redraws the counters through BookDetailReturn and
     * initView.
     */
    public void refreshGiveData() {
        mPresenter.BookDetail(bookIds);

    }

    /**
     * 分享界面
     */
    public void creatBookDetailShare_Pop() {
        // Closes any open share dialog, then opens a new one with the synopsis once the details
        // are loaded. The ShareButton event is requested either way, but uMengShare only sends it
        // when the book name is known.
        if (bookDetailShare_pop != null) {
            bookDetailShare_pop.dismiss();
            bookDetailShare_pop = null;
        }
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getNotes() != null) {
            bookDetailShare_pop = new BookDetailShare_Pop(this, bookDetailBeans.getData().getBook().getNotes());
            bookDetailShare_pop.show(getSupportFragmentManager(), "pro");
        }
        uMengShare("ShareButton", "分享按钮", bookIds);
    }

    /**
     * 圖片分享结果监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share SDK receives the result of the
        // platform app it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void share(SHARE_MEDIA share_media, String contentStr) {
        // The full link needs the book id, the device id and the logged-in user's id, each passed
        // through DesUtil.encryptParam and URL-encoded, plus an os value treated the same way; if
        // any input is missing or encoding throws, the link is only the base with an empty bookId.
        if (bookIds != null && ybTokenService.getDeviceId() != null && rbUserInfoBean != null && rbUserInfoBean.getData() != null && rbUserInfoBean.getData().getCmUser() != null && rbUserInfoBean.getData().getCmUser().getOid() != null) {
            try {
                shareUrl = "https://m.bookshare.example/entrance/share?bookId=" + URLEncoder.encode(DesUtil.encryptParam(bookIds)) + "&deviceNo=" + URLEncoder.encode(DesUtil.encryptParam(ybTokenService.getDeviceId())) + "&shareUserId=" + URLEncoder.encode(DesUtil.encryptParam(rbUserInfoBean.getData().getCmUser().getOid())) + "&os=" + URLEncoder.encode(DesUtil.encryptParam("1"));
            } catch (Exception e) {
                shareUrl = "https://m.bookshare.example/entrance/share?bookId=";
            }
        } else {
            shareUrl = "https://m.bookshare.example/entrance/share?bookId=";
        }
        // Only the WEIXIN, WEIXIN_CIRCLE and QQ platforms log a SharePath event; other platforms
        // share without one.
        switch (share_media) {
            case WEIXIN:
                uMengShare("SharePath", "微信", bookIds);
                break;
            case WEIXIN_CIRCLE:
                uMengShare("SharePath", "朋友圈", bookIds);
                break;
            case QQ:
                uMengShare("SharePath", "QQ", bookIds);
                break;
        }
        // The card title wraps the book name, the thumbnail is the cover URL and the description
        // is the text passed in, so the details must already be loaded.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我正在看《" + bookDetailBeans.getData().getBook().getBookName() + "》");//标题
        web.setThumb(new UMImage(this, bookDetailBeans.getData().getBook().getImgUrl()));  //缩略图
        web.setDescription(contentStr);//描述
        ShareAction shareAction = new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media);
        shareAction.share();
    }

    /**
     * 分享
     *
     * @param eventId
     * @param contentStr
     * @param bookId
     */
    public void uMengShare(String eventId, String contentStr, String bookId) {
        try {
            // Sends the event only when the book details and name are loaded; title joins id and
            // name with an underscore, for example 42_ followed by the name. Errors are logged
            // under the event id.
            if (contentStr != null && bookId != null && bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getBookName() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", "书籍详情页");
                map.put("content", contentStr);
                map.put("title", bookId + "_" + bookDetailBeans.getData().getBook().getBookName());
                MobclickAgent.onEventObject(this, eventId, map);
            }
        } catch (Exception e) {
            Log.e(eventId, ".............Exception");
        }
    }

    public void uMengViewBookDetail() {
        try {
            // Called from BookDetailReturn after each successful load, so a resumed page logs it
            // again. is_bookshelf is the text true or false from hasBookShelf, and serial_status
            // is 完本 for endState 1, otherwise 连载.
            if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getBookName() != null && source_page != null && bookDetailBeans.getData().getBook().getEndState() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("content_id", String.valueOf(bookDetailBeans.getData().getBook().getBookId()));
                map.put("content_name", bookDetailBeans.getData().getBook().getBookName());
                map.put("source_page", String.valueOf(source_page));
                map.put("is_bookshelf", String.valueOf(hasBookShelf));
                //1完本
                if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
                    map.put("serial_status", "完本");
                } else {
                    map.put("serial_status", "连载");
                }
                MobclickAgent.onEventObject(this, "viewBookDetail", map);
            }
        } catch (Exception e) {
            Log.e("uMengViewBookDetail", ".............Exception");
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back buttons: from 欢迎页 it routes to /home/MAINREPAIR and finishes back
        // to MainRbActivity on arrival, otherwise it just finishes; the superclass back handling
        // is not called.
        if ("欢迎页".equals(source_page)) {
            ARouter.getInstance().build("/home/MAINREPAIR").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishActivityBackHome(MainRbActivity.class);
                }
            });
        } else {
            finish();
        }
    }
}
