/*
 * Runs the book detail screen: it asks the presenter for the book detail, chapters, fans, circle
 * posts, recommendations, charge list and discount, and receives each result through a
 * NovelContract.IView callback that fills in the views. onResume and pull-to-refresh repeat most
 * of these loads, and onDetailSucc stores bookDetail before bindDetail picks which discount,
 * free-reading or member banner to show, and may start a countdown that reloads the detail when it
 * reaches zero. The download button works only after chapters, userAccount and bookDetail are all
 * loaded; it then sorts the chapters into subscription batches on a background thread and opens a
 * SubscribeDialog, whose callbacks buy chapters, create payment orders or start downloads. Payment
 * results arrive either through payHandler for the Alipay path or as an EventBus BaseResp for
 * WeChat, and both reload the discount.
 */
package com.garrolin.appread.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.UmengEvents;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.appread.ui.adapter.NovelFansAdapter;
import com.garrolin.appread.ui.adapter.NovelRecAdapter;
import com.garrolin.appread.ui.adapter.NovelTagAdapter;
import com.garrolin.appread.ui.adapter.banner.NovelCircleAdapter;
import com.garrolin.appread.ui.contract.NovelContract;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.dialog.ShareNovelDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.appread.ui.presenter.NovelPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.decoration.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.text.MyExpandTextView;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.home.MessageBody;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.codes.CodedValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import dialog.DialogHelper;

import app.text.StringUtils;

import app.state.ThemeManager;

import app.util2.NumberFormatter;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import bus.EventBus2;

/**
 * @Description 书籍详情
 */
@Route(path = "/read/novel")
public class NovelActivity extends BasePresenterActivity<NovelPresenter> implements NovelContract.IView {

    /**
     * The scroll offset in pixels past which the top bar turns opaque. It is converted from 201dp
     * once, when the class loads.
     */
    public final static int SCROLL_THRESHOLD = SizeUtils.dp2px(201);
    /**
     * Sets Message.what for the Alipay result that payWithAlipay posts to payHandler.
     */
    private static final int MSG_PAY = 1;
    /**
     * The book id as a string. It goes to every presenter call, and loadPayRecord parses it as an
     * int.
     */
    @Autowired(name = "novel_id")
    @JvmField
    String novelId;
    /**
     * When it equals "欢迎页", exitPage opens the home route before finishing. It is also sent with
     * the view event in onDetailSucc.
     */
    @Autowired(name = "page_from")
    @JvmField
    String pageFrom;
    @Autowired(name = "title_from")
    @JvmField
    String titleFrom;

    @BindView(R2.id.tv_chapters)
    TextView tvChapters;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.tv_comments)
    TextView tvComments;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.tv_like_count)
    TextView tvLike;
    @BindView(R2.id.view_floating)
    LuckyFloating viewFloating;
    @BindView(R2.id.scView)
    NestedScrollView scView;
    @BindView(R2.id.tv_sec)
    TextView tvSec;
    @BindView(R2.id.tv_min)
    TextView tvMin;
    @BindView(R2.id.tv_hour)
    TextView tvHour;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.tv_knife)
    TextView tvKnife;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.tv_author_top)
    TextView tvAuthorTop;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_frame)
    TextView tvFrame;
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_desc)
    MyExpandTextView tvDesc;
    @BindView(R2.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R2.id.rv_fans)
    MyRecyclerView rvFans;
    @BindView(R2.id.rv_rec)
    MyRecyclerView rvRec;
    @BindView(R2.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R2.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R2.id.mBanner)
    Banner<Blog, NovelCircleAdapter> mBanner;
    @BindView(R2.id.tv_circle_empty)
    TextView tvCircleEmpty;
    @BindView(R2.id.iv_frame_rec)
    ImageView ivFrameRec;
    @BindView(R2.id.iv_shortage_rec)
    ImageView ivShortageRec;
    @BindView(R2.id.tv_fans_empty)
    TextView tvFansEmpty;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.tv_shell)
    TextView tvShell;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.tv_read)
    TextView tvRead;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.fresh_view)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_author_desc)
    TextView tvAuthorDesc;
    @BindView(R2.id.iv_author)
    ImageView ivAuthor;
    @BindView(R2.id.rv_short)
    MyRecyclerView rvShortage;
    @BindView(R2.id.rec_rec)
    RelativeLayout rlrec;
    @BindView(R2.id.rec_short)
    RelativeLayout rlShort;
    @BindView(R2.id.line_account)
    View lineAccount;
    @BindView(R2.id.ll_account)
    LinearLayout llAccount;
    @BindView(R2.id.ll_read)
    RelativeLayout llRead;
    @BindView(R2.id.ll_count)
    LinearLayout llCount;
    @BindView(R2.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R2.id.tv_discount)
    TextView tvDiscount;
    @BindView(R2.id.tv_free)
    TextView tvReadFree;
    @BindView(R2.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R2.id.ll_fans)
    LinearLayout llFans;
    @BindView(R2.id.tv_lowest)
    TextView tvLowest;
    @BindView(R2.id.tv_read_limit)
    TextView tvReadTime;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_member)
    ImageView ivMember;

    @BindView(R2.id.ll_reward)
    LinearLayout llReward;
    @BindView(R2.id.ll_knife)
    LinearLayout llKnife;
    @BindView(R2.id.ll_month)
    LinearLayout llMonth;
    @BindView(R2.id.ll_rec)
    LinearLayout llRec;
    @BindView(R2.id.ll_author)
    LinearLayout llAuthor;
    /**
     * initListeners sets click listeners on these adapters, so initViews has to create them before
     * initListeners runs.
     */
    private NovelTagAdapter tagAdapter;
    private NovelFansAdapter fansAdapter;
    private NovelRecAdapter recAdapter;
    private NovelRecAdapter shortageAdapter;
    private NovelCircleAdapter circleAdapter;
    /**
     * Replaced on each gift click, so it only holds the dialog that was opened last.
     */
    private GiftDialog giftDialog;
    /**
     * Built in bindDetail, so the share icon does nothing until the first detail load has
     * succeeded.
     */
    private ShareNovelDialog shareDialog;

    /**
     * Holds the same data as the circle banner. The like and share handlers index into it with
     * currentBlogIndex.
     */
    private List<Blog> blogs;
    private List<Chapter> chapters;

    /**
     * Tracks the bar's current style, so the scroll listener restyles the bar only when the scroll
     * crosses SCROLL_THRESHOLD and not on every scroll event.
     */
    private boolean isBarTransparent = true;
    private Blog currentBlog;
    /**
     * -1 means no banner page has been selected. onListResult sets it to 0, and onPageSelected
     * sets it to the shown page.
     */
    private int currentBlogIndex = -1;
    /**
     * Post ids with a like request in flight. A second tap on the same post sends nothing until
     * onLikeSucc or onLikeError removes the id.
     */
    private List<String> likePendingIds = new ArrayList<>();

    /**
     * Stays null until the first onDetailSucc, and most click branches return early while it is
     * null.
     */
    private NovelDetail bookDetail;
    // 章节下载
    private boolean isDownloadRunning;
    /**
     * Holds the single running countdown. startCountdown, the non-discount branch of bindDetail
     * and onDestroy dispose it before it is replaced or dropped.
     */
    private Disposable countdownDisposable;
    /**
     * onChargeList clears and refills this list in place, so a SubscribeDialog that was given this
     * reference sees the new items.
     */
    private List<ChargeItem> chargeItems = new ArrayList<>();
    private ArrayList<String> payChannels = new ArrayList<>();
    /**
     * The handler is created while the activity is constructed on the main thread, so it uses the
     * main looper. Results posted from the Alipay worker thread are therefore handled on the UI
     * thread.
     */
    private Handler payHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_PAY:
                    // msg.obj is the result map returned by PayTask.payV2 in payWithAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功！");
                        // Reloads the account discount after payment with the same flag that
                        // onResume uses, so the subscription dialog and the lowest-discount label
                        // pick up the new balance.
                        getPresenter().loadDiscount(novelId, true);

                    } else {
                        ToastUtils.show("支付失败，请重试!");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Set by onDiscount. The download flow stops and requests it again while it is null.
     */
    private UserAccount userAccount;
    /**
     * These five buckets are cleared and refilled on each download tap. The SubscribeBatch objects
     * and the dialog hold references to them.
     */
    private List<Chapter> lockedChapters20;
    private List<Chapter> lockedChapters100;
    private List<Chapter> lockedChapters200;
    private List<Chapter> lockedChaptersFromFirst;
    private List<Chapter> lockedChaptersAll;
    /**
     * Rebuilt with six entries, numbered 0 to 5, on each download tap.
     */
    private List<SubscribeBatch> subscribeBatches;
    /**
     * Ids of uncached paid chapters the user has already subscribed to. They are collected for
     * download.
     */
    private List<String> payChapterIds;
    /**
     * Ids of uncached free chapters.
     */
    private List<String> freeChapterIds;
    /**
     * One progress dialog variable is reused for fetching chapters, bulk subscribing and
     * downloading. The back key dismisses whichever one is showing.
     */
    private DownloadDialog downloadDialog;
    private SubscribeDialog subscribeDialog;
    /**
     * Set only from the first successful detail, so the view analytics event fires once per
     * activity instance.
     */
    private String bookName;
    /**
     * The local reading record for this book. It stays unchanged if novelId cannot be parsed. It
     * is passed to every loadChapters call and chooses the current chapter that is handed to the
     * chapter list page.
     */
    private ReadRecord readRecord;
    /**
     * Set by onReadChapter. While it is null, the read button opens the reader through
     * ChapterManager instead of going straight to a chapter.
     */
    private Chapter currentChapter;

    @Override
    protected void initListeners() {
        super.initListeners();
        // Pull-to-refresh reloads everything except the charge list and the discount. The spinner
        // is stopped in onDetailSucc or onDetailError, and by onRecBooksError.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            loadPayRecord();
            getPresenter().loadBookDetail(novelId);
            getPresenter().loadFans(novelId);
            getPresenter().loadBlogs(novelId);
            getPresenter().loadRecBooks(novelId);
            getPresenter().loadShortage(novelId);
            getPresenter().loadChapters(novelId, false, readRecord);
        });
        scView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > SCROLL_THRESHOLD) {
                // Runs once per crossing: the bar becomes opaque with dark icons and shows the
                // book name if the detail has loaded.
                if (isBarTransparent) {
                    ivShare.clearColorFilter();
                    ivBack.clearColorFilter();
                    isBarTransparent = false;
                    if (bookDetail != null)
                        tvNameBar.setText(bookDetail.getBookName());
                    rlBar.setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.color_bg_night : R.color.color_white));
                    tvNameBar.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.read_novel_back_dark);
                    ivShare.setImageResource(R.drawable.read_novel_share_dark);
                    // Dark icons are tinted light in night mode so they stay visible on the night
                    // background.
                    if (ThemeManager.getInstance().isNightMode()) {
                        ivShare.setColorFilter(ContextCompat.getColor(this, R.color.text_white_night));
                        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.text_white_night));

                    }
                    // The status bar uses dark icons only in day mode, to match the opaque bar
                    // colour.
                    ImmersionBar.with(this).statusBarColor(nightMode ? R.color.color_bg_night : R.color.color_white).statusBarDarkFont(!nightMode).init();
                }
            } else {
                // Below the threshold the bar returns to transparent with white icons, and any
                // night tint is cleared so the white icons show unchanged.
                if (!isBarTransparent) {
                    ivBack.clearColorFilter();
                    ivShare.clearColorFilter();
                    isBarTransparent = true;
                    tvNameBar.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
                    ivBack.setImageResource(R.drawable.icon_bar_back_white);
                    ivShare.setImageResource(R.drawable.read_novel_share_white);
                    ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(false).init();
                }
            }
        });

        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // book_type is sent as an empty string when the detail has not loaded yet.
            ARouter.getInstance().build("/community/tag/detail").withString("tagId", tagAdapter.getItem(position).getTagId()).withString("tagName", tagAdapter.getItem(position).getTagName()).withString("book_type", bookDetail == null ? "" : bookDetail.getBookType()).navigation();
        });
        recAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame novelFrame = recAdapter.getItem(position);
            // Manga opens the manga detail route and other books open this same route, so this
            // activity can start another copy of itself for the recommended book, with the same
            // source extras.
            ARouter.getInstance().build(novelFrame.isManga() ? "/read/manga/detail" : "/read/novel").withString("novel_id", String.valueOf(novelFrame.getBookId())).withString("page_from", "书籍详情").withString("title_from", "书籍详情").navigation();
        });
        shortageAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame novelFrame = shortageAdapter.getItem(position);
            ARouter.getInstance().build(novelFrame.isManga() ? "/read/manga/detail" : "/read/novel").withString("novel_id", String.valueOf(novelFrame.getBookId())).withString("page_from", "书籍详情").withString("title_from", "书籍详情").navigation();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // chapters starts empty, so the first download tap asks for the chapter list instead of
        // opening the dialog.
        blogs = new ArrayList<>();
        chapters = new ArrayList<>();
        // These loads run once at creation. Detail, chapters, fans, blogs and discount are loaded
        // again in every onResume.
        getPresenter().loadChargeList();
        getPresenter().loadRecBooks(novelId);
        getPresenter().loadShortage(novelId);
        getPresenter().loadDiscount(novelId, false);
        NovelDrawManager.getInstance().loadDrawsByNovel(novelId);
        AuthorWordManager.getInstance().loadWordsByNovel(novelId);
        // The buckets are created once here and then only cleared and refilled by the download
        // task.
        lockedChapters20 = new ArrayList<>();
        lockedChapters100 = new ArrayList<>();
        lockedChapters200 = new ArrayList<>();
        lockedChaptersFromFirst = new ArrayList<>();
        lockedChaptersAll = new ArrayList<>();
        subscribeBatches = new ArrayList<>();
        payChapterIds = new ArrayList<>();
        freeChapterIds = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // A transparent status bar with light icons lets the header image show beneath it.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
        ViewGroup.LayoutParams params = rlTop.getLayoutParams();
        // The header is 245dp tall plus the status bar height, so its content sits below the
        // status bar. For example, at density 2 with a 48px status bar it is 490 + 48 = 538px.
        params.height = SizeUtils.dp2px(245) + ImmersionBar.getStatusBarHeight(this);
        rlTop.setLayoutParams(params);
        tagAdapter = new NovelTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new HorizontalDeco(0, 7));
        fansAdapter = new NovelFansAdapter(this);
        rvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFans.setAdapter(fansAdapter);
        recAdapter = new NovelRecAdapter(this);
        rvRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRec.setAdapter(recAdapter);
        rvRec.addItemDecoration(new HorizontalDeco(0, 7));
        shortageAdapter = new NovelRecAdapter(this);
        rvShortage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShortage.setAdapter(shortageAdapter);
        rvShortage.addItemDecoration(new HorizontalDeco(0, 7));
        circleAdapter = new NovelCircleAdapter(this);
        // Posts rotate every 4000 ms. The page listener keeps currentBlog and the stats row in
        // step with the page shown.
        mBanner.setAdapter(circleAdapter).setIndicator(new CircleIndicator(this)).setLoopTime(4000).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores positions outside the adapter range, so getData is never called with an
                // invalid index.
                if (position < 0 || position >= circleAdapter.getItemCount())
                    return;
                Blog blog = circleAdapter.getData(position);
                currentBlog = blog;
                currentBlogIndex = position;
                tvLike.setSelected(blog.isLike());
                // A count of zero shows the label text instead of a number. For example, thumbNum
                // 0 shows "点赞", and a larger count is shown through StringUtils.formatCount.
                tvLike.setText(blog.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(blog.getThumbNum()));
                tvShare.setText(blog.getShareNum() > 0 ? StringUtils.formatCount(blog.getShareNum()) : "分享");
                tvComment.setText(blog.getReplyNum() == 0 ? "评论" : StringUtils.formatCount(blog.getReplyNum()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setOnBannerListener((data, position) -> onBannerClick(data, position));
        // Nested scrolling is turned off on the inner lists so the outer NestedScrollView handles
        // vertical scrolling and its scroll listener keeps firing.
        rvRec.setNestedScrollingEnabled(false);
        rvShortage.setNestedScrollingEnabled(false);
        rvFans.setNestedScrollingEnabled(false);
        rvTags.setNestedScrollingEnabled(false);
        // Audit mode hides the account row, tags, circle, fans, both recommendation rows, the
        // download button and the author sections.
        if (ThemeManager.getInstance().isAuditMode()) {
            llAccount.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            rvTags.setVisibility(View.GONE);
            llCircle.setVisibility(View.GONE);
            llFans.setVisibility(View.GONE);
            rlrec.setVisibility(View.GONE);
            rlShort.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            llAuthor.setVisibility(View.GONE);
            tvAuthorTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventMessage(CodedValue event) {
        super.onEventMessage(event);
        // Only event code 54 is handled. Its value is cast to MessageBody, and a value of any
        // other type is dropped by the catch.
        if (event.getCode() == 54) {
            try {
                MessageBody body = (MessageBody) event.getValue();
                viewFloating.showMessage(body);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onBuySucc(String ids) {
        // A purchase marks the book as shelved locally, without a shelf request, and logs an
        // add-to-shelf event the first time.
        if (bookDetail != null && !bookDetail.isShelf()) {
            UmengEvents.trackAddShelf("书籍详情", "订阅加入书架", String.valueOf(bookDetail.getBookId()), bookDetail.getBookName());
            bookDetail.setIsRack("1");
            tvShell.setSelected(true);
            tvShell.setText("已在书架");
        }
        // Reloads chapters with the update flag so newly bought chapters show as unlocked.
        getPresenter().loadChapters(novelId, true, readRecord);
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters, boolean isUpdate) {
        // Stores a new list instead of changing the old one, so a download task that is already
        // running keeps iterating the list it started with.
        this.chapters = new ArrayList<>(chapters);
        onDownload();
    }

    @Override
    public void onChaptersEmpty() {
        // With no chapters the download button is disabled, and any progress dialog still showing
        // is closed.
        tvDownload.setSelected(true);
        tvDownload.setEnabled(false);
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void onChargeList(ArrayList<ChargeItem> chargeItems, ArrayList<String> payChannels) {
        // Both lists are cleared and refilled in place, and a null or empty chargeItems leaves
        // this list empty.
        this.chargeItems.clear();
        if (chargeItems != null && !chargeItems.isEmpty()) {
            this.chargeItems.addAll(chargeItems);
        }
        this.payChannels.clear();
        this.payChannels.addAll(payChannels);
    }

    @OnClick({R2.id.iv_poster, R2.id.tv_shell, R2.id.tv_download, R2.id.tv_read, R2.id.ll_read, R2.id.iv_share, R2.id.iv_back, R2.id.tv_fans, R2.id.tv_comments, R2.id.tv_share, R2.id.rl_like, R2.id.tv_comment, R2.id.tv_chapters, R2.id.tv_author_top, R2.id.ll_reward, R2.id.ll_knife, R2.id.ll_month, R2.id.ll_rec, R2.id.ll_author, R2.id.ll_chapter, R2.id.rl_discount})
    public void onClick(View view) {
        // ButterKnife binds by R2 ids, but the branches compare against R ids taken from the
        // clicked view.
        int id = view.getId();
        if (R.id.tv_fans == id) {
            ARouter.getInstance().build("/read/novel/fans").withString("novel_id", String.valueOf(novelId)).withString("novel_name", bookName).navigation();
        } else if (R.id.tv_comments == id) {
            ARouter.getInstance().build("/community/tag/circle").withString("novel_id", novelId).navigation();
        } else if (R.id.tv_author_top == id || R.id.ll_author == id) {
            if (bookDetail != null) {
                ARouter.getInstance().build("/community/user/page").withString("user_id", String.valueOf(bookDetail.getAuthorId())).withBoolean("isAuthor", true).navigation();
            }
        } else if (R.id.tv_chapters == id || R.id.ll_chapter == id
        ) {
            if (bookDetail == null)
                return;
            // The chapter list opens at the chapter from the reading record, or at the book's
            // first chapter if there is none. subscribeAll is true when feeStyle is "2".
            ARouter.getInstance().build("/read/chapters").withString("bookId", novelId).withString("bookName", bookDetail.getBookName()).withInt("current", readRecord == null ? bookDetail.getFirstChapterId() : readRecord.getChapter_id()).withBoolean("onShelf", bookDetail.isShelf()).withBoolean("isLocal", bookDetail.isLocal()).withBoolean("isLimit", bookDetail.isLimitFree()).withBoolean("isMember", bookDetail.isMember()).withBoolean("subscribeAll", TextUtils.equals(bookDetail.getFeeStyle(), "2")).navigation();
        } else if (R.id.tv_shell == id) {
            if (bookDetail == null)
                return;
            // A book already on the shelf does nothing on tap. The button text changes only in
            // onShellSucc.
            if (!bookDetail.isShelf()) {
                getPresenter().addShell(String.valueOf(bookDetail.getBookId()));
                UmengEvents.trackAddShelf("书籍详情", "加入书架", String.valueOf(bookDetail.getBookId()), bookDetail.getBookName());
            }

        } else if (R.id.tv_download == id) {
            // The checks run in order: chapters, then userAccount, then bookDetail. The first
            // missing one triggers its load and returns, so the user taps again once it arrives.
            if (chapters.isEmpty()) {
                ToastUtils.show("正在获取章节列表");
                getPresenter().loadChapters(novelId, false, readRecord);
                return;
            }
            if (userAccount == null) {
                ToastUtils.show("正在获取折扣信息");
                getPresenter().loadDiscount(novelId, false);
                return;
            }
            if (bookDetail == null) {
                ToastUtils.show("正在获取作品详情");
                getPresenter().loadBookDetail(novelId);
                return;
            }
            // Limited-free books never download. Member books are refused only when the user is
            // also a member.
            if (bookDetail.isLimitFree()) {
                // 正在限免时不能下载
                ToastUtils.show("限免书籍暂不支持下载");
                return;
            } else if (bookDetail.isMember() && UserInfoManager.getInstance().isMember()) {
                ToastUtils.show("畅读书籍暂不支持下载");
                return;
            }
            // Blocks re-entry while the dialog is being built or is showing. The flag is cleared
            // only by the dialog's onDismiss.
            if (isDownloadRunning) {
                return;
            }
            isDownloadRunning = true;
            // 章节数量太多时先显示获取进度
            if (chapters.size() > 500) {
                downloadDialog = new DownloadDialog(this, "章节获取中");
                DialogHelper.showProgress(this, true, false, true, downloadDialog);
            }
            // The work runs on the single-thread pool of ThreadUtils. onSuccess then runs on the
            // main thread with the built dialog.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<SubscribeDialog>() {
                @Override
                public SubscribeDialog doInBackground() throws Throwable {
                    List<Chapter> chapters = NovelActivity.this.chapters;
                    payChapterIds.clear();
                    freeChapterIds.clear();
                    lockedChapters20.clear();
                    lockedChapters100.clear();
                    lockedChapters200.clear();
                    lockedChaptersFromFirst.clear();
                    lockedChaptersAll.clear();
                    Chapter firstLockedChapter = null;
                    int firstLockedChapterSort = 0;
                    int index = 0;
                    // Single pass that builds every subscription bucket and the download id lists.
                    // It runs on a background thread and reads the chapters list taken at its
                    // start; onChapters installs a new list rather than changing that one.
                    for (int i = 0; i < chapters.size(); i++) {
                        Chapter chapter = chapters.get(i);
                        if (chapter.isLock()) {
                            // Remembers the sort number of the first locked chapter in list order.
                            // Only locked chapters from that number onward go into the graded
                            // buckets.
                            if (firstLockedChapter == null) {
                                firstLockedChapterSort = chapter.getSortNum();
                                firstLockedChapter = chapter;
                            }
                            if (chapter.getSortNum() >= firstLockedChapterSort) {
                                lockedChaptersFromFirst.add(chapters.get(i));
                                // index counts the chapters added to lockedChaptersFromFirst. For
                                // example, with 250 such chapters, the first 20 go into all three
                                // buckets, the 21st to 100th into the 100 and 200 buckets, the
                                // 101st to 200th only into the 200 bucket, and the last 50 into
                                // none.
                                if (index <= 19) {
                                    lockedChapters20.add(chapters.get(i));
                                }
                                if (index <= 99) {
                                    lockedChapters100.add(chapters.get(i));
                                }
                                if (index <= 199) {
                                    lockedChapters200.add(chapters.get(i));
                                }
                                index++;
                            }
                            // Every locked chapter goes into this bucket, whatever its sort
                            // number.
                            lockedChaptersAll.add(chapters.get(i));
                        }
                        // 过滤已缓存的章节
                        if (FileCacheUtil.isChapterCached(chapter, novelId)) {
                            continue;
                        }
                        // The locked buckets above are filled before the cache check, so cached
                        // chapters still count toward subscription. Paid chapters that are not
                        // subscribed are left out of both id lists.
                        if (chapter.isPay()) {
                            // 仅添加已订阅的付费章节
                            if (chapter.isSubscribe()) {
                                payChapterIds.add(String.valueOf(chapters.get(i).getChapterId()));
                            }
                        } else {
                            freeChapterIds.add(String.valueOf(chapters.get(i).getChapterId()));
                        }
                    }
                    subscribeBatches.clear();
                    // Batches 0 to 3 use the user's account discount, batch 4 is the whole book at
                    // the book's full discount with its flag set to true, and batch 5 carries no
                    // chapter list.
                    subscribeBatches.add(new SubscribeBatch(lockedChapters20, 0, userAccount.getDiscountDouble(), false));
                    subscribeBatches.add(new SubscribeBatch(lockedChapters100, 1, userAccount.getDiscountDouble(), false));
                    subscribeBatches.add(new SubscribeBatch(lockedChapters200, 2, userAccount.getDiscountDouble(), false));
                    subscribeBatches.add(new SubscribeBatch(lockedChaptersFromFirst, 3, userAccount.getDiscountDouble(), false));
                    subscribeBatches.add(new SubscribeBatch(lockedChaptersAll, 4, bookDetail.getFullDiscount(), true));
                    subscribeBatches.add(new SubscribeBatch(null, 5));
                    // The dialog is constructed on the background thread and returned; it is shown
                    // only in onSuccess. The name argument is the first chapter of the 20 bucket,
                    // or an empty string when no chapter is locked.
                    return new SubscribeDialog(NovelActivity.this, firstLockedChapter, userAccount, chapters, novelId, chargeItems, payChannels, true, true, bookDetail.getDiscount(), bookDetail.getFullDiscount(), subscribeBatches, payChapterIds, freeChapterIds, lockedChapters20.isEmpty() ? "" : lockedChapters20.get(0).getChapterName(), new SubscribeDialog.OnSubscribeListener() {
                        @Override
                        public void onBatch(Chapter firstChapter, int total, String type, boolean isFullDiscount) {
                            // Batches of more than 300 chapters show a progress dialog while the
                            // purchase runs.
                            if (total > 300) {
                                downloadDialog = new DownloadDialog(NovelActivity.this, "订阅下载中");
                                DialogHelper.showProgress(NovelActivity.this, true, false, true, downloadDialog);
                            }
                            // A normal batch buys total chapters starting at firstChapter, and the
                            // whole-book batch calls buyFull with the batch type.
                            if (!isFullDiscount) {
                                getPresenter().buyChapters(novelId, String.valueOf(firstChapter.getChapterId()), total, type);
                            } else {
                                getPresenter().buyFull(novelId, type);
                            }
                        }

                        @Override
                        public void onCharge(ChargeItem item, String number, String payType) {
                            // payType "1" maps to "3001", "8" to "8001", and "2" or any other
                            // value to "4001". The result reaches onCreate.
                            getPresenter().createOrder(item.getGearId(), "4", novelId, number, TextUtils.equals(payType, "2") ? "4001" : TextUtils.equals(payType, "1") ? "3001" : TextUtils.equals(payType, "8") ? "8001" : "4001");
                        }

                        @Override
                        public void onDownloadAll(String ids, boolean isFreeChapter) {
                            // A new progress dialog is shown only when an earlier one exists and
                            // is no longer showing. If downloadDialog is still null, the download
                            // starts with no progress dialog.
                            if (downloadDialog != null && !downloadDialog.isShow()) {
                                downloadDialog = new DownloadDialog(NovelActivity.this, "章节下载中");
                                DialogHelper.showProgress(NovelActivity.this, true, false, true, downloadDialog);
                            }
                            getPresenter().downloadChapters(ids, novelId, isFreeChapter);
                        }
                    });
                }

                @Override
                public void onSuccess(SubscribeDialog result) {
                    subscribeDialog = result;
                    // onShow and onDismiss keep isDownloadRunning true exactly while the dialog is
                    // up, so the next tap can open a fresh dialog only after this one closes.
                    DialogHelper.showWithCallback(NovelActivity.this, false, subscribeDialog, new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            isDownloadRunning = false;
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            isDownloadRunning = true;
                        }
                    });
                    // The chapter-fetch progress dialog is closed 300 ms after the subscription
                    // dialog is shown.
                    tvDownload.postDelayed(this::dismissProgress, 300);
                }

                private void dismissProgress() {
                    if (downloadDialog != null && downloadDialog.isShow()) {
                        downloadDialog.dismiss();
                    }
                }
            });
        } else if (R.id.tv_read == id || R.id.ll_read == id) {
            if (bookDetail != null) {
                if (currentChapter == null) {
                    // With no current chapter, ChapterManager opens the reader with an empty
                    // chapter id, shows loading until onEnd, and shows any returned message as a
                    // toast.
                    ChapterManager.getInstance().openReader(false, String.valueOf(bookDetail.getBookId()), "", bookDetail.isLocal(), bookDetail.isShelf(), new ChapterManager.OnChaptersListener() {
                        @Override
                        public void onStart() {
                            NovelActivity.this.showLoading();
                        }

                        @Override
                        public void onEnd(String msg) {
                            NovelActivity.this.hideLoading();
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.show(msg);
                        }
                    });
                } else {
                    // When isLocal is false, the toast "书籍已下架" is shown and the reader is not
                    // opened. Otherwise the reader opens directly at currentChapter.
                    if (!bookDetail.isLocal()) {
                        ToastUtils.show("书籍已下架");
                        return;
                    }
                    ARouter.getInstance().build("/read/read").withString("bookId", novelId).withSerializable("chapter", currentChapter).withBoolean("isLocal", true).withString("bookName", bookDetail.getBookName()).withBoolean("subscribeAll", TextUtils.equals(bookDetail.getFeeStyle(), "2")).withBoolean("onShelf", bookDetail.isShelf()).withParcelable("detail", bookDetail).navigation();
                }
            }
        } else if (R.id.ll_knife == id) {
            // Each gift entry opens GiftDialog with its own type number and a callback that
            // reloads the detail 250 ms after the gift is sent.
            giftDialog = new GiftDialog(this, 1, novelId, this::onKnifeGiftSent);
            DialogHelper.showSheet(this, true, giftDialog);
        } else if (R.id.ll_reward == id) {
            giftDialog = new GiftDialog(this, 0, novelId, this::onRewardGiftSent);
            DialogHelper.showSheet(this, true, giftDialog);
        } else if (R.id.ll_rec == id) {
            giftDialog = new GiftDialog(this, 3, novelId, this::onRecGiftSent);
            DialogHelper.showSheet(this, true, giftDialog);
        } else if (R.id.ll_month == id) {
            giftDialog = new GiftDialog(this, 2, novelId, this::onMonthGiftSent);
            DialogHelper.showSheet(this, true, giftDialog);
        } else if (R.id.iv_share == id) {
            // Needs both the detail and the share dialog that bindDetail builds from it.
            if (bookDetail != null && shareDialog != null) {
                DialogHelper.show(this, shareDialog);
            }
        } else if (R.id.iv_back == id) {
            exitPage();
        } else if (R.id.tv_share == id) {
            if (currentBlog != null && currentBlogIndex != -1) {
                // The index is captured when the dialog opens, but onConfirm reads the post id
                // from currentBlog at the moment it is confirmed.
                int index = currentBlogIndex;
                Blog blog = (Blog) mBanner.getAdapter().getData(index);
                ShareBlogDialog shareBlogDialog = new ShareBlogDialog(this, blog, this, new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        getPresenter().share5(currentBlog.getPostId(), index);
                    }
                });
                DialogHelper.show(this, shareBlogDialog);
            }
        } else if (R.id.tv_comment == id) {
            if (currentBlog != null) {
                ARouter.getInstance().build("/community/blog/detail").withInt("postId", currentBlog.getPostId()).withBoolean("scroll", true).navigation();
            }
        } else if (R.id.rl_like == id) {
            // The bounds check guards against a banner index left over from an earlier, longer
            // blogs list.
            if (currentBlog != null && currentBlogIndex != -1 && currentBlogIndex < blogs.size()) {
                if (!likePendingIds.contains(String.valueOf(blogs.get(currentBlogIndex).getPostId()))) {
                    likePendingIds.add(String.valueOf(blogs.get(currentBlogIndex).getPostId()));
                    // An already-thumbed post sends an unlike (false), and any other post sends a
                    // like (true).
                    if (blogs.get(currentBlogIndex).isThumb()) {
                        getPresenter().likeComment(blogs.get(currentBlogIndex).getPostId(), currentBlogIndex, false);
                    } else {
                        getPresenter().likeComment(blogs.get(currentBlogIndex).getPostId(), currentBlogIndex, true);
                    }
                }
            }
        } else if (R.id.rl_discount == id) {
            // The target is chosen from the text currently shown: text containing "包年" opens the
            // year VIP page, text containing "畅读" opens the VIP page, and any other text, such as
            // a limited-time banner, does nothing.
            if (tvDiscount.getVisibility() == View.VISIBLE) {
                if (tvDiscount.getText().toString().contains("包年")) {
                    ARouter.getInstance().build("/service/web").withString("url", "/yearVip").navigation();
                } else if (tvDiscount.getText().toString().contains("畅读")) {
                    ARouter.getInstance().build("/service/web").withString("url", "/vip?theme=1").navigation();
                }
            }
        }
    }

    @Override
    public void onCreate(Payment payment, boolean isWxPay) {
        // URL orders are opened with ACTION_VIEW.
        if (payment.isUrl()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(payment.getOrderInfo()));// url为要跳转的地址
            startActivity(intent);
        } else {
            // For WeChat, the order JSON fields are copied into a PayReq. Any missing field
            // throws, the exception is caught, and no request is sent. The result comes back as a
            // BaseResp to onMessageEvent.
            if (isWxPay) {
                try {
                    JSONObject jsonObject = new JSONObject(payment.getOrderInfo());
                    PayReq req = new PayReq();
                    req.appId = jsonObject.getString("appid");
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.packageValue = jsonObject.getString("package");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.sign = jsonObject.getString("sign");
                    ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
                } catch (Exception e) {
                }
            } else {
                // PayTask.payV2 blocks, so it runs on a new thread, and payHandler brings its
                // result back to the main thread.
                Runnable payRunnable = () -> payWithAlipay(payment);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onDetailError(Throwable throwable) {
        mFreshView.finishRefresh();
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onDetailSucc(NovelDetail novelDetail) {
        mFreshView.finishRefresh();
        // bookDetail is assigned before bindDetail because bindDetail passes the field, not the
        // parameter, to ShareNovelDialog.
        this.bookDetail = novelDetail;
        bindDetail(novelDetail);
        if (TextUtils.isEmpty(bookName)) {
            bookName = novelDetail.getBookName();
            UmengEvents.trackViewNovelDetail(novelId, bookName, pageFrom, titleFrom, novelDetail.isShelf() ? "1" : "0", novelDetail.getStatus());
        }
        // Caches author info in Hawk under the book id string, and each load overwrites it.
        Hawk.put(String.valueOf(novelDetail.getBookId()), new AuthorInfo(String.valueOf(novelDetail.getBookId()), novelDetail.getBookName(), novelDetail.getAuthorPhoto(), novelDetail.getAuthorId(), novelDetail.getAuthorName()));
    }

    @Override
    public void onDiscount(UserAccount userAccount, boolean isPay) {
        this.userAccount = userAccount;
        // An open subscription dialog gets the new account, so its balance and discount refresh
        // without being reopened.
        if (subscribeDialog != null && subscribeDialog.isShow()) {
            subscribeDialog.setAccount(this.userAccount);
        }
        if (bookDetail != null && (bookDetail.isFullDiscount() || bookDetail.isLimitDiscount() || this.userAccount.hasDiscount())) {
            double fullDiscount = bookDetail.getFullDiscount();
            double discount = bookDetail.getDiscount();
            double showDiscount = fullDiscount;
            // The lowest price is shown as the smaller of the full-book discount and the chapter
            // discount times the account discount. For example, 0.8, 0.9 and "0.8" give min(0.8,
            // 0.72) = 0.72, which is shown from 7.2 through NumberFormatter.
            if (this.userAccount != null && this.userAccount.hasDiscount()) {
                // 以最低折扣展示
                showDiscount = Math.min(fullDiscount, discount * Double.parseDouble(this.userAccount.getDiscount()));
            } else {
                showDiscount = Math.min(fullDiscount, discount);
            }
            // A value of exactly 1 means no reduction, and the label is hidden.
            if (showDiscount != 1) {
                tvLowest.setVisibility(View.VISIBLE);
                tvLowest.setText("最低" + NumberFormatter.format(showDiscount * 10) + "折");
            } else {
                tvLowest.setVisibility(View.GONE);
            }
        } else {
            tvLowest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFansError() {
        // On error the list is emptied and the empty hint shown, but tvFans keeps its current
        // visibility.
        fansAdapter.setList(new ArrayList<>());
        tvFansEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFansList(ArrayList<UserFans> fans) {
        // A null or empty list also hides the link to the full fans page.
        if (fans == null || fans.isEmpty()) {
            fansAdapter.setList(new ArrayList<>());
            tvFansEmpty.setVisibility(View.VISIBLE);
            tvFans.setVisibility(View.GONE);
        } else {
            fansAdapter.setList(fans);
            tvFansEmpty.setVisibility(View.GONE);
            tvFans.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two empty id strings mean everything is cached, and the toast "已下载" is shown. Otherwise one
     * download request is sent per non-empty list, flagged false for paid and true for free.
     */
    private void downloadChapters(String payChapterIds, String freeChapterIds) {
        if (TextUtils.isEmpty(payChapterIds) && TextUtils.isEmpty(freeChapterIds)) {
            ToastUtils.showText("已下载");
        } else {
            if (!TextUtils.isEmpty(payChapterIds)) {
                getPresenter().downloadChapters(payChapterIds, novelId, false);
            }
            if (!TextUtils.isEmpty(freeChapterIds)) {
                getPresenter().downloadChapters(freeChapterIds, novelId, true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a showing progress dialog and consumes the key. Only a second press
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (downloadDialog != null && downloadDialog.isShow()) {
                downloadDialog.dismiss();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLikeError(String postId) {
        // Removing the id lets the user tap like again on this post.
        likePendingIds.remove(postId);
    }

    @Override
    public void onLikeSucc(int index, String postId, boolean thumb) {
        // The count is updated locally instead of reloading. The banner item and the stats row are
        // then redrawn from blogs.
        if (index >= 0 && index < blogs.size()) {
            if (thumb) {
                blogs.get(index).addThumb();
            } else {
                blogs.get(index).removeThumb();
            }
            mBanner.getAdapter().notifyItemChanged(index);
            bindBlogStats(blogs.get(index));
        }
        likePendingIds.remove(postId);
    }

    @Override
    public void onListError() {
        rlCircle.setVisibility(View.GONE);
        tvCircleEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListResult(ArrayList<Blog> circles) {
        // A null or empty result hides the banner and leaves blogs and the current selection as
        // they were.
        if (circles == null || circles.isEmpty()) {
            rlCircle.setVisibility(View.GONE);
            tvCircleEmpty.setVisibility(View.VISIBLE);
        } else {
            rlCircle.setVisibility(View.VISIBLE);
            // The banner gets the new list, and the selection is reset to the first post to match
            // the banner's restart.
            blogs.clear();
            blogs.addAll(circles);
            mBanner.setDatas(blogs);
            bindBlogStats(circles.get(0));
            currentBlog = circles.get(0);
            currentBlogIndex = 0;
            tvCircleEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // errCode 0 is treated as success and reloads the account discount, as the Alipay path
        // does.
        if (resp.errCode == 0) {
            ToastUtils.show("支付成功！");
            getPresenter().loadDiscount(novelId, true);
        } else {
            ToastUtils.show("支付失败，请重试!");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so payment responses are received only while
        // this screen is in the foreground.
        EventBus2.unregister(this);
    }

    @Override
    public void onRecBooks(ArrayList<NovelFrame> recs) {
        // Null is ignored. An empty list clears the row and hides its header image.
        if (recs != null) {
            recAdapter.setList(recs);
            ivFrameRec.setVisibility(recs.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_novel;
    }

    @Override
    protected void onResume() {
        // Each return to the screen reloads detail, chapters, fans, blogs and discount, so state
        // changed in the reader or in payment pages shows up.
        super.onResume();
        EventBus2.register(this);
        loadPayRecord();
        getPresenter().loadBookDetail(novelId);
        getPresenter().loadChapters(novelId, false, readRecord);
        getPresenter().loadFans(novelId);
        getPresenter().loadBlogs(novelId);
        getPresenter().loadDiscount(novelId, true);
    }

    @Override
    public void onShareSucc(int index) {
        // Blogs are reloaded after a share so the share count comes from the server. This resets
        // the banner to its first post.
        getPresenter().loadBlogs(novelId);
    }

    @Override
    public void onShellError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onShellSucc() {
        bookDetail.setIsRack("1");
        tvShell.setSelected(true);
        tvShell.setText("已在书架");
    }

    @Override
    public void onShortage(ArrayList<NovelFrame> recs) {
        if (recs != null) {
            shortageAdapter.setList(recs);
            ivShortageRec.setVisibility(recs.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);

    }

    private void onRewardGiftSent() {
        // The detail is reloaded 250 ms later so the updated gift totals show. The add-to-shelf
        // analytics event is logged only when the book is not on the shelf. The other three gift
        // callbacks below follow the same pattern.
        tvReward.postDelayed(this::reloadDetailAfterReward, 250);
        if (bookDetail != null && !bookDetail.isShelf()) {
            UmengEvents.trackAddShelf("书籍详情", "打赏加入书架", String.valueOf(bookDetail.getBookId()), bookDetail.getBookName());
        }
    }

    private void reloadDetailAfterReward() {
        getPresenter().loadBookDetail(novelId);
    }


    @Override
    public void onBuyError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onChapterDownload(String payChapterIds, String freeChapterIds) {
        // Hops to the main thread before toasting or calling the presenter, whatever thread
        // delivered the ids.
        runOnUiThread(() -> {
            downloadChapters(payChapterIds, freeChapterIds);
        });
    }

    @Override
    public void onChaptersError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onChargeListError(Throwable e) {
    }

    @Override
    public void onCreateError(Throwable e) {
        // 支付失败
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onDownload() {
        // The 300 ms delay lets the chapter cache settle before the download button state is
        // checked again.
        tvDownload.postDelayed(NovelActivity.this::updateDownloadButton, 300);
    }

    @Override
    public void onReadChapter(Chapter chapter) {
        currentChapter = chapter;
    }

    @Override
    public void onRecBooksError() {
        // A recommendation error also stops the pull-to-refresh spinner.
        mFreshView.stopRefreshing();
    }

    private void onKnifeGiftSent() {
        tvReward.postDelayed(this::reloadDetailAfterKnife, 250);
        if (bookDetail != null && !bookDetail.isShelf()) {
            UmengEvents.trackAddShelf("书籍详情", "打赏加入书架", String.valueOf(bookDetail.getBookId()), bookDetail.getBookName());
        }
    }

    private void reloadDetailAfterKnife() {
        getPresenter().loadBookDetail(novelId);
    }

    private void onMonthGiftSent() {
        tvReward.postDelayed(this::reloadDetailAfterMonth, 250);
        if (bookDetail != null && !bookDetail.isShelf()) {
            UmengEvents.trackAddShelf("书籍详情", "打赏加入书架", String.valueOf(bookDetail.getBookId()), bookDetail.getBookName());
        }
    }

    private void onRecGiftSent() {
        tvReward.postDelayed(this::reloadDetailAfterRec, 250);
        if (bookDetail != null && !bookDetail.isShelf()) {
            UmengEvents.trackAddShelf("书籍详情", "打赏加入书架", String.valueOf(bookDetail.getBookId()), bookDetail.getBookName());
        }
    }

    private void reloadDetailAfterRec() {
        getPresenter().loadBookDetail(novelId);
    }

    private void reloadDetailAfterMonth() {
        getPresenter().loadBookDetail(novelId);
    }

    /**
     * The cache check runs off the main thread for every chapter. Any showing progress dialog is
     * closed right away, not after the check.
     */
    private void updateDownloadButton() {
        if (chapters != null && !chapters.isEmpty()) {
            ThreadUtils.executeBySingle(new ChapterCacheTask(this));
        }
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    // 检查是否还有未缓存的章节，据此启用下载按钮
    private static class ChapterCacheTask extends ThreadUtils.SimpleTask<Boolean> {

        /**
         * A strong reference to the activity, used to read chapters and novelId and to update
         * tvDownload.
         */
        final NovelActivity activity;

        ChapterCacheTask(NovelActivity activity) {
            this.activity = activity;
        }

        @Override
        public Boolean doInBackground() throws Throwable {
            // Stops at the first uncached chapter. An empty list returns false, which disables the
            // button.
            boolean hasUndownload = false;
            List<Chapter> chapters = activity.chapters;
            for (int i = 0; i < chapters.size(); i++) {
                if (!FileCacheUtil.isChapterCached(chapters.get(i), activity.novelId)) {
                    hasUndownload = true;
                    break;
                }
            }
            return hasUndownload;
        }

        @Override
        public void onSuccess(Boolean result) {
            // True leaves the button active. False greys it out and disables it, because every
            // chapter is already cached.
            if (result) {
                activity.tvDownload.setSelected(false);
                activity.tvDownload.setEnabled(true);
            } else {
                activity.tvDownload.setSelected(true);
                activity.tvDownload.setEnabled(false);
            }
        }
    }

    private void exitPage() {
        // Coming from the welcome page, the home route is opened first and finish runs only once
        // it arrives, so home sits beneath this screen. If navigation never arrives, this page
        // stays open.
        if (TextUtils.equals("欢迎页", pageFrom)) {
            ARouter.getInstance().build("/home/home").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void loadPayRecord() {
        try {
            // A null or non-numeric novelId throws NumberFormatException, which is caught.
            // readRecord then keeps its previous value.
            readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(novelId));
        } catch (Exception e) {

        }
    }

    /**
     * Static, so it holds no activity reference. Data that is not a Blog is ignored.
     */
    private static void onBannerClick(Object data, int position) {
        if (data instanceof Blog) {
            Blog blog = (Blog) data;
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).navigation();
        }
    }

    private void showCountdown(int countdown) {
        // The same number of seconds feeds the three digit fields and the one-line "时/分/秒" text.
        tvSec.setText(TimeFormatter.getSecond(countdown));
        tvMin.setText(TimeFormatter.getMinute(countdown));
        tvHour.setText(TimeFormatter.getHour(countdown));
        tvReadTime.setText(TimeFormatter.getHour(countdown) + "时" + TimeFormatter.getMinute(countdown) + "分" + TimeFormatter.getSecond(countdown) + "秒");
    }

    private void bindBlogStats(Blog blog) {
        tvLike.setSelected(blog.isLike());
        tvLike.setText(blog.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(blog.getThumbNum()));
        tvShare.setText(blog.getShareNum() > 0 ? StringUtils.formatCount(blog.getShareNum()) : "分享");
        tvComment.setText(blog.getReplyNum() == 0 ? "评论" : StringUtils.formatCount(blog.getReplyNum()));
    }

    private void payWithAlipay(Payment payment) {
        // payV2 blocks until the payment UI returns, so this is only called from the thread
        // started in onCreate. The map it returns is handed to payHandler.
        Map<String, String> result = new PayTask(NovelActivity.this).payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = MSG_PAY;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    private void bindDetail(NovelDetail novelDetail) {
        tvReward.setText(StringUtils.formatCount(novelDetail.getRewardAmount()));
        tvKnife.setText(StringUtils.formatCount(novelDetail.getBladeCount()));
        tvMonth.setText(StringUtils.formatCount(novelDetail.getTotalMonthCount()));
        tvRec.setText(StringUtils.formatCount(novelDetail.getTicketDayCount()));
        tvName.setText(novelDetail.getBookName());
        tvAuthorTop.setText(novelDetail.getAuthorName());
        tvRight.setText(novelDetail.getCopyrightNotes());

        // Builds "first · second | words | status", and drops " · second" when the second class is
        // empty. For example, "A", "" and "连载" give "A | words | 连载".
        tvInfo.setText(novelDetail.getFirstClassifyName() + (TextUtils.isEmpty(novelDetail.getSecondClassifyName()) ? "" : " · ") + (TextUtils.isEmpty(novelDetail.getSecondClassifyName()) ? "" : novelDetail.getSecondClassifyName()) + " | " + StringUtils.formatCountWithUnit(novelDetail.getWordCount()) + " | " + novelDetail.getStatus());
        tvValue.setText(StringUtils.formatCount(novelDetail.getPvCount()));
        tvFrame.setText("人气    " + novelDetail.getTopStr());
        ImageLoaderFactory.with(this).loadRounded(novelDetail.getImgUrl(), 8).into(ivPoster);
        // The background loads the same cover with a blur query added to the URL and fades in over
        // 900 ms.
        GlideHelper.getManagerForFragmentActivity(this).load(novelDetail.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30").transition(DrawableTransitionOptions.withCrossFade(900)).into(ivBg);
        try {
            // Exceptions from setContent are swallowed, so the detail binding goes on. An empty
            // description leaves the previous text in place.
            if (!TextUtils.isEmpty(novelDetail.getNotes())) {
                tvDesc.setContent(novelDetail.getNotes());

            }
        } catch (Exception e) {

        }
        // Tags are replaced only when the new list is non-empty, so an empty list keeps the old
        // tags.
        if (novelDetail.getTagList() != null && !novelDetail.getTagList().isEmpty())
            tagAdapter.setList(novelDetail.getTagList());
        tvAuthor.setText(novelDetail.getAuthorName());
        tvAuthorDesc.setText(novelDetail.getAuthorNotes());
        Glide.with(this).load(novelDetail.getAuthorPhoto()).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).transition(DrawableTransitionOptions.withCrossFade()).into(ivAuthor);
        // Finished books show the chapter count and "已完结". Ongoing books show the latest chapter
        // name and the time it was updated.
        if (novelDetail.isEnd()) {
            tvUpdate.setText("目录 共" + novelDetail.getChapterCount() + "章");
            tvChapters.setText("已完结");
            tvChapters.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.text_888_night : R.color.text_888));
        } else {
            tvUpdate.setText("目录 连载至" + novelDetail.getLatestChapterName());
            tvChapters.setText(TimeFormatter.formatUpdateTime(novelDetail.getLatestUpdateTime()));
            tvChapters.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.text_style_night : R.color.text_style));
        }
        tvShell.setSelected(novelDetail.isShelf());
        tvShell.setText(novelDetail.isShelf() ? "已在书架" : "加入书架");
        // The share dialog is rebuilt on every detail load. Its confirm action opens ReportDialog,
        // which passes the chosen index to reportNovel.
        shareDialog = new ShareNovelDialog(this, bookDetail, this, new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                DialogHelper.show(NovelActivity.this, new ReportDialog(NovelActivity.this, (index) -> reportNovel(index)));
            }

            private void reportNovel(int index) {
                getPresenter().reportNovel(bookDetail.getBookId(), index);
            }
        });

        // Neither limited free nor limited discount: the countdown stops and the discount banner
        // is hidden, though the non-free block below may show it again.
        if (!novelDetail.isLimitFree() && !novelDetail.isLimitDiscount()) {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            rlDiscount.setVisibility(View.GONE);
            llRead.setVisibility(View.GONE);
            tvRead.setVisibility(View.VISIBLE);
            ivMember.setVisibility(View.GONE);
        }

        // For paid books the checks below run in order and each overwrites the views, so the last
        // matching case wins. For example, a book that is both full-discount and member ends with
        // the member text and tvRead shown.
        if (!novelDetail.isFree()) {
            if (!UserInfoManager.getInstance().isYearVip()) {
                // 显示行动按钮
                tvDiscount.setText("开通包年VIP免费读，最低0.2元/天起");
                rlDiscount.setVisibility(View.VISIBLE);
                llCount.setVisibility(View.GONE);
                llRead.setVisibility(View.GONE);
                tvRead.setVisibility(View.VISIBLE);
                ivMember.setVisibility(View.VISIBLE);
                // The limited discount countdown starts here, but a later full-discount or
                // limited-free countdown replaces it, because startCountdown disposes the previous
                // one.
                if (novelDetail.isLimitDiscount() && novelDetail.getDiscountCountdownTime() > 0) {
                    // 限时折扣
                    rlDiscount.setVisibility(View.VISIBLE);
                    llRead.setVisibility(View.VISIBLE);
                    llCount.setVisibility(View.VISIBLE);
                    tvRead.setVisibility(View.GONE);
                    ivMember.setVisibility(View.GONE);
                    tvDiscount.setText("限时 " + novelDetail.getDiscountInt() + " 折");
                    tvReadFree.setText("开始阅读");
                    // 显示倒计时
                    startCountdown(novelDetail.getDiscountCountdownTime());
                }
                if (novelDetail.isFullDiscount()) {
                    // 全本折扣
                    rlDiscount.setVisibility(View.VISIBLE);
                    llRead.setVisibility(View.VISIBLE);
                    llCount.setVisibility(View.VISIBLE);
                    tvRead.setVisibility(View.GONE);
                    ivMember.setVisibility(View.GONE);
                    tvDiscount.setText("全本 " + novelDetail.getFullDiscountString() + " 折");
                    tvReadFree.setText("开始阅读");
                    // 显示倒计时
                    if (novelDetail.getFullDiscountCountdownTime() > 0) {
                        startCountdown(novelDetail.getFullDiscountCountdownTime());
                    }
                }
                if (novelDetail.isMember()) {
                    // 展示畅读卡信息
                    tvDiscount.setText(UserInfoManager.getInstance().isMember() ? "已开通畅读卡，可免费阅读此书" : "开通畅读卡免费读，最低0.3元/天起");
                    // 显示行动按钮
                    rlDiscount.setVisibility(View.VISIBLE);
                    llCount.setVisibility(View.GONE);
                    llRead.setVisibility(View.GONE);
                    tvRead.setVisibility(View.VISIBLE);
                    ivMember.setVisibility(View.VISIBLE);
                }
                if (novelDetail.isLimitFree() && novelDetail.getFreeCountdownTime() > 0) {
                    // 限时免费
                    rlDiscount.setVisibility(View.VISIBLE);
                    llRead.setVisibility(View.VISIBLE);
                    llCount.setVisibility(View.VISIBLE);
                    tvRead.setVisibility(View.GONE);
                    ivMember.setVisibility(View.GONE);
                    tvDiscount.setText("限时免费");
                    tvReadFree.setText("免费阅读");
                    // 显示倒计时
                    startCountdown(novelDetail.getFreeCountdownTime());
                }
            } else {
                // Year VIP users see no banner.
                rlDiscount.setVisibility(View.GONE);
                llRead.setVisibility(View.GONE);
                tvRead.setVisibility(View.VISIBLE);
                ivMember.setVisibility(View.GONE);
            }
            // Batch books label the button for whole-book subscription, and other books for batch
            // download.
            tvDownload.setText(novelDetail.isBatch() ? "整本订阅" : "批量下载");
        }
        // The same lowest-discount rule as onDiscount, but hidden for limited-free or free books,
        // with whole values shown without decimals.
        if ((novelDetail.isFullDiscount() || novelDetail.isLimitDiscount()) || (userAccount != null && userAccount.hasDiscount())) {
            double fullDiscount = novelDetail.getFullDiscount();
            double discount = novelDetail.getDiscount();
            double showDiscount = fullDiscount;
            if (novelDetail.isLimitFree() || novelDetail.isFree()) {
                tvLowest.setVisibility(View.GONE);
            } else {
                if (userAccount != null && userAccount.hasDiscount()) {
                    // 以最低折扣展示
                    showDiscount = Math.min(fullDiscount, discount * Double.parseDouble(userAccount.getDiscount()));
                } else {
                    showDiscount = Math.min(fullDiscount, discount);
                }
                if (showDiscount != 1.0) {
                    tvLowest.setVisibility(View.VISIBLE);
                    double scaledDiscount = showDiscount * 10;
                    int intPart = (int) scaledDiscount;
                    // Whole values print without a decimal: 0.8 becomes 8.0 and shows "最低 8 折".
                    // Others keep one decimal: 0.72 becomes 7.2 and shows "最低7.2折".
                    if (intPart == scaledDiscount) {
                        tvLowest.setText("最低 " + intPart + " 折");
                    } else {
                        tvLowest.setText("最低" + NumberUtils.format(scaledDiscount, 1) + "折");
                    }
                } else {
                    tvLowest.setVisibility(View.GONE);
                }
            }
        } else {
            tvLowest.setVisibility(View.GONE);
        }
    }

    private void startCountdown(int total) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Emits once a second, starting at once, and takes total + 1 values mapped to total - n,
        // so 3 gives 3, 2, 1, 0. bindUntilDestroy ends the stream with the activity, and observeOn
        // moves each value to the main thread.
        Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.io()).take(total + 1).map((aLong) -> total - aLong).compose(bindUntilDestroy()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Stored so the next startCountdown, bindDetail or onDestroy can cancel this
                // stream.
                countdownDisposable = d;

            }

            @Override
            public void onNext(@NonNull Long t) {
                // Zero reloads the detail, and the new bindDetail decides whether to start another
                // countdown. Values above zero update the display.
                if (t == 0) {
                    getPresenter().loadBookDetail(novelId);
                } else {
                    showCountdown(Integer.parseInt(t.toString()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
