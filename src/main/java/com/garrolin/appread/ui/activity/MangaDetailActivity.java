/*
 * Shows one manga's detail page: the header, tags, chapter status, limited-time offers, a banner
 * of related blog posts and recommended books. Each onResume and each pull-to-refresh asks
 * NovelPresenter for the book detail, chapters and blogs, and the presenter answers through the
 * NovelContract.IView callbacks. Those callbacks fill shared fields (novelDetail, chapterList,
 * userAccount, chargeList, currentBlog and blogPosition) that onClick later reads to decide what
 * to do. Buying goes from the batch dialog's onCharge to createOrder, then to onCreate, which
 * starts WeChat Pay or runs Alipay on a worker thread. The Alipay result comes back through
 * payHandler, which reloads the account so an open batch dialog shows the new balance.
 */
package com.garrolin.appread.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.ui.adapter.NovelRecAdapter;
import com.garrolin.appread.ui.adapter.NovelTagAdapter;
import com.garrolin.appread.ui.adapter.banner.NovelCircleAdapter;
import com.garrolin.appread.ui.contract.NovelContract;
import com.garrolin.appread.ui.dialog.BatchMangaDialog;
import com.garrolin.appread.ui.dialog.ShareNovelDialog;
import com.garrolin.appread.ui.presenter.NovelPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.decoration.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.component.text.MyExpandTextView;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.state.ThemeManager;

import analytics.UmengEvents;

import app.text.StringUtils;

import app.util.ListJoiner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import dialog.DialogHelper;

import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import bus.EventBus2;

/**
 * @Description 详情
 */
@Route(path = "/read/manga/detail")
public class MangaDetailActivity extends BasePresenterActivity<NovelPresenter>
        implements NovelContract.IView {
    /**
     * The only Message.what that payHandler handles; startAlipay tags the Alipay result map with
     * it.
     */
    private static final int MSG_PAY = 1;
    /**
     * Scroll offset in pixels, 201 dp converted once when the class loads; updateTopBar switches
     * the top bar to its solid style past this offset.
     */
    public static final int SCROLL_THRESHOLD = SizeUtils.dp2px(201);
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.view_floating)
    LuckyFloating viewFloating;
    @BindView(R.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R.id.rv_rec)
    MyRecyclerView rvRec;
    @BindView(R.id.iv_frame_rec)
    ImageView ivFrameRec;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_shell)
    TextView tvShell;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author_top)
    TextView tvAuthorTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_desc)
    MyExpandTextView tvDesc;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_sec)
    TextView tvSec;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_chapters)
    TextView tvChapters;
    @BindView(R.id.tv_circle_empty)
    TextView tvCircleEmpty;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_read_free)
    TextView tvReadFree;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_rec)
    RelativeLayout rlRec;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_read)
    RelativeLayout llRead;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.banner)
    Banner<Blog, NovelCircleAdapter> mBanner;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.fresh_view)
    MyRefreshLayout mFreshView;
    /**
     * Filled from the "novel_id" extra. It is passed as a string to every presenter call and
     * parsed to an int in loadReadRecord.
     */
    @Autowired(name = "novel_id")
    String novelId;
    /**
     * Sent with the analytics event, and checked in exitPage, where "欢迎页" routes to the home
     * screen before closing.
     */
    @Autowired(name = "page_from")
    String pageFrom;
    @Autowired(name = "title_from")
    String titleFrom;
    /**
     * Replaced on each onChapters. While it is empty, the download button requests chapters
     * instead of opening the batch dialog.
     */
    private List<Chapter> chapterList;
    private NovelRecAdapter recAdapter;
    private NovelTagAdapter tagAdapter;
    private List<Blog> blogList;
    /**
     * Post ids, as strings, whose like request is still in flight. rl_like skips a post listed
     * here, and onLikeSucc and onLikeError remove the id so the post can be liked again.
     */
    private List<String> likingIds;
    private NovelCircleAdapter circleAdapter;
    /**
     * The banner post that the like, share and comment buttons act on. It is set by onListResult
     * or onPageSelected, and blogPosition stays -1 until one of them runs.
     */
    private Blog currentBlog;
    private int blogPosition = -1;
    /**
     * True while the top bar has its transparent style. updateTopBar restyles only when this
     * disagrees with the scroll position, so each scroll event past the threshold does not reapply
     * the style.
     */
    private boolean isTopBarDefault = true;
    private NovelDetail novelDetail;
    /**
     * The running offer countdown. startCountdown disposes it before starting a new one, and
     * bindDetail disposes it when the book has neither limited-free nor limited-discount.
     */
    private Disposable countdownDisposable;
    private Chapter currentChapter;
    private UserAccount userAccount;
    private ReadRecord readRecord;
    private BatchMangaDialog batchDialog;
    private List<ChargeItem> chargeList;
    /**
     * Set while the batch dialog is open so a second tap on download cannot stack another dialog.
     * It is cleared in the dialog's onDismiss.
     */
    private boolean isBatchShowing;
    /**
     * Empty until the first successful detail load. onDetailSucc uses this to send the view
     * analytics event only once per activity, not on every resume or refresh.
     */
    private String bookName;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread. This lets startAlipay's worker thread hand the payment result back for the toasts
     * and presenter call.
     */
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_PAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.show("支付成功！");
                        // Reloads the account with isPay true, so onDiscount can refresh the
                        // balance in an open batch dialog.
                        getPresenter().loadDiscount(novelId, true);
                    } else {
                        ToastUtils.show("支付失败，请重试!");
                    }
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Rebuilt on every bindDetail so it always holds the latest detail; iv_share opens it only
     * after the first bind.
     */
    private ShareNovelDialog shareNovelDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_manga_detail;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        blogList = new ArrayList<>();
        chapterList = new ArrayList<>();
        chargeList = new ArrayList<>();
        likingIds = new ArrayList<>();
        getPresenter().loadChargeList();
        getPresenter().loadRecBooksByType(novelId, true);
        getPresenter().loadDiscount(novelId, false);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(refreshLayout -> reloadData(refreshLayout));
        scView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTopBar(v, scrollX, scrollY, oldScrollX, oldScrollY));
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagClick(adapter, view, position));
        recAdapter.setOnItemClickListener((adapter, view, position) -> onRecClick(adapter, view, position));
    }

    @Override
    protected void initViews() {
        // Starts with a transparent status bar and light icons to match the transparent top bar;
        // updateTopBar changes both later.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
        ViewGroup.LayoutParams params = rlTop.getLayoutParams();
        // Header height is 245 dp plus the status bar height, because the transparent status bar
        // draws over the top of the header.
        params.height = SizeUtils.dp2px(245) + ImmersionBar.getStatusBarHeight(this);
        rlTop.setLayoutParams(params);
        tagAdapter = new NovelTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new HorizontalDeco(0, 7));

        recAdapter = new NovelRecAdapter(this);
        rvRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRec.setAdapter(recAdapter);
        rvRec.addItemDecoration(new HorizontalDeco(0, 7));

        circleAdapter = new NovelCircleAdapter(this);
        // The banner turns every 4000 ms. Each page change records the shown post and its index
        // and repaints the like, share and comment counters; a tap opens the post.
        mBanner.setAdapter(circleAdapter)
                .setIndicator(new CircleIndicator(this))
                .setLoopTime(4000)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Ignores page indexes outside the adapter's data, so getData is never
                        // asked for a missing item.
                        if (position < 0 || position >= circleAdapter.getItemCount()) {
                            return;
                        }
                        Blog data = circleAdapter.getData(position);
                        currentBlog = data;
                        blogPosition = position;
                        tvLike.setSelected(data.isLike());
                        // The same rules as bindBlogStats: a zero like or comment count shows the
                        // plain label, otherwise the formatted count. Shares show the label unless
                        // the count is above zero.
                        tvLike.setText(data.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(data.getThumbNum()));
                        tvShare.setText(data.getShareNum() > 0 ? StringUtils.formatCount(data.getShareNum()) : "分享");
                        tvComment.setText(data.getReplyNum() == 0 ? "评论" : StringUtils.formatCount(data.getReplyNum()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, position) -> openBlogDetail(data, position));
        // Turns off the inner lists' own nested scrolling so that NestedScrollView scrolls the
        // page as a whole.
        rvRec.setNestedScrollingEnabled(false);
        rvTags.setNestedScrollingEnabled(false);
        // Simple mode hides the tag row, the blog circle, the download button and the
        // recommendations.
        if (ThemeManager.getInstance().isSimpleMode()) {
            rvTags.setVisibility(View.GONE);
            llCircle.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            rlRec.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailSucc(NovelDetail novelDetail) {
        mFreshView.finishRefresh();
        this.novelDetail = novelDetail;
        bindDetail(novelDetail);
        if(TextUtils.isEmpty(bookName)){
            bookName = novelDetail.getBookName();
            UmengEvents.trackViewNovelDetail(novelId, bookName, pageFrom, titleFrom, novelDetail.isShelf() ? "1" : "0", novelDetail.getStatus());
        }
    }

    @Override
    public void onDetailError(Throwable e) {
        mFreshView.finishRefresh();
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onFansList(@NonNull ArrayList<UserFans> fansList) {

    }

    @Override
    public void onFansError() {

    }

    @Override
    public void onRecBooks(@NonNull ArrayList<NovelFrame> rec) {
        // The null check stays even though the parameter is marked @NonNull. The frame image above
        // the list is shown only when there is at least one recommendation.
        if (rec != null) {
            recAdapter.setList(rec);
            ivFrameRec.setVisibility(rec.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRecBooksError() {
        mFreshView.stopRefreshing();
    }

    @Override
    public void onListResult(@NonNull ArrayList<Blog> blogs) {
        // A null or empty reply hides the banner and shows the empty-circle text instead.
        if (blogs == null || blogs.isEmpty()) {
            rlCircle.setVisibility(View.GONE);
            tvCircleEmpty.setVisibility(View.VISIBLE);
        } else {
            rlCircle.setVisibility(View.VISIBLE);
            // blogList is the list the banner pages through and the one rl_like indexes into. The
            // first post becomes current so the buttons work before any page-change event.
            blogList.clear();
            blogList.addAll(blogs);
            mBanner.setDatas(blogList);
            bindBlogStats(blogs.get(0));
            currentBlog = blogs.get(0);
            blogPosition = 0;
            tvCircleEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListError() {
        rlCircle.setVisibility(View.GONE);
        tvCircleEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLikeSucc(int position, String blogId, boolean thumb) {
        // The position may no longer fit blogList if it was reloaded meanwhile. Within range, the
        // local count changes without a reload, the banner item is redrawn and the counters are
        // rebound.
        if (position >= 0 && position < blogList.size()) {
            if (thumb) {
                blogList.get(position).addThumb();
            } else {
                blogList.get(position).removeThumb();
            }
            mBanner.getAdapter().notifyItemChanged(position);
            bindBlogStats(blogList.get(position));
        }
        // Done outside the range check, so the post becomes likeable again even when its position
        // no longer fits.
        likingIds.remove(blogId);
    }


    @Override
    public void onLikeError(String blogId) {
        likingIds.remove(blogId);
    }

    @Override
    public void onShareSucc(int position) {
        // Reloads the blogs so the banner and counters show the new share count.
        getPresenter().loadBlogs(novelId);
    }

    @Override
    public void onReadChapter(Chapter chapter) {

    }

    @Override
    public void onCreate(Payment payment, boolean wx) {
        if (wx) {
            try {
                // Each PayReq field comes from a fixed key of the order JSON. If any key is
                // absent, getString throws, the catch takes it, and no request reaches WeChat.
                JSONObject jsonObject = new JSONObject(payment.getOrderInfo());
                PayReq payReq =  new PayReq();
                payReq.appId = jsonObject.getString("appid");
                payReq.partnerId = jsonObject.getString("partnerid");
                payReq.prepayId = jsonObject.getString("prepayid");
                payReq.packageValue = jsonObject.getString("package");
                payReq.nonceStr = jsonObject.getString("noncestr");
                payReq.timeStamp = jsonObject.getString("timestamp");
                payReq.sign = jsonObject.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(payReq);
            } catch (Exception e) {

            }
        } else {
            Runnable payRunnable = () -> startAlipay(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onCreateError(Throwable e) {

    }

    @Override
    public void onBuySucc(String chapterId) {

    }

    @Override
    public void onBuyError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters, boolean needRead) {
        chapterList.clear();
        chapterList.addAll(chapters);
        currentChapter = chapterList.get(0);
        if (readRecord != null) {
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getChapterId() == readRecord.getChapter_id()) {
                    currentChapter = chapterList.get(i);
                    break;
                }
            }
        }
        // With needRead, the chapter ids are split by isPay and joined through ListJoiner. Each
        // group is downloaded with isBuy false or true. Example: chapters 1 (free), 2 (paid), 3
        // (free) give free ids 1 and 3 and paid id 2.
        if (needRead && chapterList.size() > 0) {
            List<String> free = new ArrayList<>();
            List<String> paid = new ArrayList<>();
            for (int i = 0; i < chapterList.size(); i++) {
                Chapter chapter = chapterList.get(i);
                if (!chapter.isPay()) {
                    free.add(String.valueOf(chapter.getChapterId()));
                }else{
                    paid.add(String.valueOf(chapter.getChapterId()));
                }
            }
            String freeStr = ListJoiner.joinStrings(free);
            String paidStr = ListJoiner.joinStrings(paid);
            getPresenter().downloadChapterContent(freeStr, novelId, false);
            getPresenter().downloadChapterContent(paidStr, novelId, true);
        }
        // Always calls the onDownload hook after the list is replaced; in this class it does
        // nothing.
        onDownload();
    }

    @Override
    public void onDownload() {

    }

    @Override
    public void onChapterDownload(String status, String pay) {

    }

    @Override
    public void onChaptersError(Throwable e) {

    }

    @Override
    public void onChaptersEmpty() {
        // With no chapters, the download button is marked selected and disabled so it cannot be
        // tapped.
        tvDownload.setSelected(true);
        tvDownload.setEnabled(false);
    }

    @Override
    public void onChargeList(@NonNull ArrayList<ChargeItem> charges, @NonNull ArrayList<String> channels) {
        // Cleared first, so an empty or null reply leaves no stale items for the next batch
        // dialog.
        chargeList.clear();
        if (charges != null && !charges.isEmpty()) {
            chargeList.addAll(charges);
        }
    }

    @Override
    public void onDiscount(UserAccount detail, boolean isPay) {
        // Kept for the download checks. If the batch dialog is open, it gets the new account right
        // away, for example after a payment.
        userAccount = detail;
        if (batchDialog != null && batchDialog.isShow()) {
            batchDialog.refreshAccount(userAccount);
        }
    }

    @Override
    public void onChargeListError(Throwable e) {

    }

    @Override
    public void onShellSucc() {
        // Updates the cached detail and the button directly instead of reloading the detail.
        novelDetail.setIsRack("1");
        tvShell.setSelected(true);
        tvShell.setText("已在书架");
    }

    @Override
    public void onShellError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onShortage(ArrayList<NovelFrame> books) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onPause() {
        // Unregistering on pause and registering on resume means the activity receives bus events
        // only while it is in the foreground.
        super.onPause();
        EventBus2.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is read before loadChapters because loadChapters takes readRecord. Everything
        // is reloaded on each resume, so returning from the reader shows fresh progress.
        loadReadRecord();
        EventBus2.register(this);
        getPresenter().loadBookDetail(novelId);
        getPresenter().loadChapters(this.novelId, false, readRecord);
        getPresenter().loadBlogs(novelId);
    }

    private void bindDetail(NovelDetail novelDetail) {
        tvName.setText(novelDetail.getBookName());
        tvAuthorTop.setText(novelDetail.getAuthorName());
        tvRight.setText(novelDetail.getCopyrightNotes());
        // Example: status "连载", category "热血" and 120 chapters read "连载 | 热血 | 120话".
        tvInfo.setText(new StringBuilder().append(novelDetail.getStatus()).
                append(" | ").append(novelDetail.getFirstClassifyName()).append(" | ")
                .append(novelDetail.getChapterCount()).append("话"));
        // The cover image fades into the blurred header background over 900 ms.
        GlideHelper.getManagerForFragmentActivity(this).load(novelDetail.getImgUrl()).transition(DrawableTransitionOptions.withCrossFade(900)).into(ivBg);
        // The description is set only when the notes are non-empty. Any exception from setContent
        // is caught so the rest of the page still binds.
        try {
            if (!TextUtils.isEmpty(novelDetail.getNotes())) {
                tvDesc.setContent(novelDetail.getNotes());
            }
        } catch (Exception e) {

        }
        // Tags are replaced only with a non-empty list, so an empty reply keeps the tags already
        // shown.
        if (novelDetail.getTagList() != null && !novelDetail.getTagList().isEmpty()) {
            tagAdapter.setList(novelDetail.getTagList());
        }
        // A finished book shows the total chapter count. An ongoing one shows its latest chapter
        // name and update time, with colours chosen by the nightMode flag.
        if (novelDetail.isEnd()) {
            tvUpdate.setText("目录 共" + novelDetail.getChapterCount() + "话");
            tvChapters.setText("已完结");
            tvChapters.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.text_888_night : R.color.text_888));
        } else {
            tvUpdate.setText("目录 连载至" + novelDetail.getLatestChapterName());
            tvChapters.setText(TimeFormatter.formatUpdateTime(novelDetail.getLatestUpdateTime()));
            tvChapters.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.text_style_night : R.color.text_style));
        }
        tvShell.setSelected(novelDetail.isShelf());
        tvShell.setText(novelDetail.isShelf() ? "已在书架": "加入书架");
        // The share dialog's confirm action opens a report dialog. The report reads
        // this.novelDetail when it is sent, so it uses the latest bound book.
        shareNovelDialog = new ShareNovelDialog(this, novelDetail, this,
                new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        DialogHelper.showDialog(MangaDetailActivity.this,
                                new ReportDialog(MangaDetailActivity.this, reason -> report(reason)));

                    }

                    @Override
                    public void onCancel() {

                    }

                    private void report(int reason) {
                        getPresenter().reportNovel(MangaDetailActivity.this.novelDetail.getBookId(), reason);
                    }
                });
        // The offer bar is decided in order, and each later block overrides the one before. First,
        // a book with neither limited offer gets the plain read button. Then, for a paid book, an
        // active discount, membership reading and an active free period each take over in turn.
        // Example: a member book with 60 s of free time left ends up showing "限时免费".
        if (!novelDetail.isLimitFree()&&! novelDetail.isLimitDiscount()) {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            rlDiscount.setVisibility(View.GONE);
            llRead.setVisibility(View.GONE);
            tvRead.setVisibility(View.VISIBLE);
            ivMember.setVisibility(View.GONE);
        }
        if (!novelDetail.isFree()) {
            // A discount counts only while its countdown is positive; it shows the discount in the
            // bar and on the read button and starts the timer.
            if (novelDetail.isLimitDiscount() && novelDetail.getDiscountCountdownTime()>0) {
                rlDiscount.setVisibility(View.VISIBLE);
                llRead.setVisibility(View.VISIBLE);
                llCount.setVisibility(View.VISIBLE);

                tvRead.setVisibility(View.GONE);
                ivMember.setVisibility(View.GONE);
                tvDiscount.setText(novelDetail.getDiscountInt() + " 折");
                tvReadFree.setText(novelDetail.getDiscountInt() + "折阅读");
                startCountdown(novelDetail.getDiscountCountdownTime());
            }
            if (novelDetail.isMember()) {
                // The text depends on whether the current user already has the membership card;
                // the member icon also makes rl_discount open the membership page.
                tvDiscount.setText(UserInfoManager.getInstance().isMember() ? "已开通畅读卡，可免费阅读此书" : "开通畅读卡，免费阅读此书");
                rlDiscount.setVisibility(View.VISIBLE);
                llCount.setVisibility(View.GONE);
                llRead.setVisibility(View.GONE);
                tvRead.setVisibility(View.VISIBLE);
                ivMember.setVisibility(View.VISIBLE);
            }
            if (novelDetail.isLimitFree() && novelDetail.getFreeCountdownTime()>0) {
                rlDiscount.setVisibility(View.VISIBLE);
                llRead.setVisibility(View.VISIBLE);
                llCount.setVisibility(View.VISIBLE);
                tvRead.setVisibility(View.GONE);
                ivMember.setVisibility(View.GONE);
                tvDiscount.setText("限时免费");
                tvReadFree.setText("免费阅读");
                startCountdown(novelDetail.getFreeCountdownTime());
            }
        }
    }

    /**
     * Counts down from countdown to 0, one value per second, and after the last value it reloads
     * the detail so the page shows the offer's new state. take(countdown + 1) includes 0, so
     * countdown 3 gives 3, 2, 1, 0. Ticks run on the io scheduler, and views change only after
     * observeOn moves them to the main thread. bindUntilDestroy ends the stream with the activity.
     */
    private void startCountdown(int countdown) {
        // Only one timer runs at a time; any earlier timer is stopped before the new one starts.
        if (countdownDisposable != null) countdownDisposable.dispose();

        // emits the remaining seconds from countdown down to 0 on the main thread
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(countdown + 1)
                .map(aLong -> countdown - aLong)
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is saved as soon as it exists, so bindDetail or the
                        // next startCountdown can cancel it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // At zero the timer is not shown. The book detail is reloaded instead, and
                        // bindDetail then hides the bar or starts a new countdown.
                        if (value == 0) {
                            getPresenter().loadBookDetail(novelId);
                        } else {
                            showCountdown(Integer.parseInt(value.toString()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The same seconds value feeds the three digit boxes and the combined hours/minutes/seconds
     * text, so both always agree.
     */
    private void showCountdown(int countdown) {
        tvSec.setText(TimeFormatter.getSeconds(countdown));
        tvMin.setText(TimeFormatter.getMinutes(countdown));
        tvHour.setText(TimeFormatter.getHours(countdown));
        tvReadTime.setText(new StringBuilder().append(TimeFormatter.getHours(countdown)).append("时")
                .append(TimeFormatter.getMinutes(countdown)).append("分")
                .append(TimeFormatter.getSeconds(countdown)).append("秒"));
    }

    /**
     * Pull-to-refresh reloads the same data as onResume plus the recommendations. onDetailSucc or
     * onDetailError ends the refresh animation.
     */
    private void reloadData(RefreshLayout refreshLayout) {
        loadReadRecord();
        getPresenter().loadBookDetail(novelId);
        getPresenter().loadBlogs(novelId);
        getPresenter().loadRecBooksByType(novelId, true);
        getPresenter().loadChapters(this.novelId, false, readRecord);
    }

    /**
     * A zero like or comment count shows the plain label; shares show the label unless the count
     * is above zero.
     */
    private void bindBlogStats(Blog data) {
        tvLike.setSelected(data.isLike());
        tvLike.setText(data.getThumbNum() == 0 ? "点赞" :  StringUtils.formatCount(data.getThumbNum()));

        tvShare.setText(data.getShareNum() > 0 ? StringUtils.formatCount(data.getShareNum()) : "分享");
        tvComment.setText(data.getReplyNum() == 0 ? "评论" : StringUtils.formatCount(data.getReplyNum()));
    }

    /**
     * Switches the bar once each time the scroll crosses SCROLL_THRESHOLD in either direction.
     * Example: scrolling from 0 past the threshold makes it solid, further scrolling changes
     * nothing, and scrolling back below it restores the transparent style.
     */
    private void updateTopBar(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > SCROLL_THRESHOLD) {
            if (isTopBarDefault) {
                // Old tints are cleared before the icons change, so the new drawables start
                // untinted; in night mode the dark icons are tinted again.
                ivShare.clearColorFilter();
                ivBack.clearColorFilter();
                isTopBarDefault = false;
                // The title is set only after the detail has loaded; before that the bar shows no
                // book name.
                if (novelDetail != null) {
                    tvNameBar.setText(novelDetail.getBookName());
                }
                rlBar.setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.color_bg_night : R.color.color_white));
                tvNameBar.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.drawable.read_novel_back_dark);
                ivShare.setImageResource(R.drawable.read_novel_share_dark);
                if (ThemeManager.getInstance().isNightMode()) {
                    ivShare.setColorFilter(ContextCompat.getColor(this, R.color.text_white_night));
                    ivBack.setColorFilter(ContextCompat.getColor(this, R.color.text_white_night));
                }
                // Status bar icons turn dark on the white day bar and stay light on the night
                // background.
                ImmersionBar.with(this).statusBarColor(nightMode ? R.color.color_bg_night : R.color.color_white).statusBarDarkFont(!nightMode).init();
            }
        } else {
            if (!isTopBarDefault) {
                ivBack.clearColorFilter();
                ivShare.clearColorFilter();
                isTopBarDefault = true;
                tvNameBar.setVisibility(View.GONE);
                rlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
                ivBack.setImageResource(R.drawable.icon_bar_back_white);
                ivShare.setImageResource(R.drawable.read_novel_share_white);
                ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(false).init();
            }
        }
    }

    /**
     * Opens the tag page with the clicked tag's id and name.
     */
    private void onTagClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/community/tag/detail")
                .withString("tagId", tagAdapter.getItem(position).getTagId())
                .withString("tagName", tagAdapter.getItem(position).getTagName())
                .navigation();
    }

    /**
     * Opens another instance of this screen for the recommended book, with both page_from and
     * title_from set to "书籍详情".
     */
    private void onRecClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame data = recAdapter.getItem(position);
        ARouter.getInstance().build("/read/manga/detail")
                .withString("novel_id", String.valueOf(data.getBookId()))
                .withString("page_from", "书籍详情")
                .withString("title_from", "书籍详情")
                .navigation();
    }

    /**
     * The banner passes its item as Object, and only a Blog opens its post page; null or any other
     * type does nothing.
     */
    private static void openBlogDetail(Object data, int position) {
        if (data == null) {
            return;
        }
        if (data instanceof Blog) {
            Blog blog = (Blog) data;
            ARouter.getInstance()
                    .build("/community/blog/detail")
                    .withInt("postId", blog.getPostId())
                    .navigation();
        }

    }

    /**
     * Runs on the worker thread from onCreate. The result map goes to payHandler as a MSG_PAY
     * message so it is handled on the main thread.
     */
    private void startAlipay(Payment payment) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = MSG_PAY;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Handles every clickable view on the page, choosing the action by view id.
     */
    @OnClick({R.id.tv_shell, R.id.tv_download, R.id.tv_read, R.id.iv_share, R.id.iv_back, R.id.tv_comments,R.id.tv_share, R.id.rl_like, R.id.tv_comment, R.id.tv_chapters, R.id.ll_chapter, R.id.rl_discount, R.id.ll_read})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comments) {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", novelId)
                    .navigation();
        } else if (id == R.id.tv_chapters || id == R.id.ll_chapter) {
            if (novelDetail != null) {
                // The chapter list opens at the read-record chapter, or at the book's first
                // chapter when there is no record.
                ARouter.getInstance().build("/read/chapters_manga")
                        .withString("bookId", novelId)
                        .withString("bookName", novelDetail.getBookName())
                        .withInt("current", readRecord == null ? novelDetail.getFirstChapterId() : readRecord.getChapter_id())
                        .withBoolean("onShelf", novelDetail.isShelf())
                        .withBoolean("isLocal", novelDetail.isLocal())
                        .withBoolean("isJap", novelDetail.isMangaJap())
                        .navigation();

            }
        } else if (id == R.id.tv_shell) {
            if (novelDetail == null) {
                return;
            }
            // Only a book not yet on the shelf is added; onShellSucc then updates the button.
            if (!novelDetail.isShelf()) {
                getPresenter().addShell(String.valueOf(novelDetail.getBookId()));
                UmengEvents.trackAddShelf("书籍详情", "加入书架", String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
            }
        } else if (id == R.id.tv_download) {
            // Each missing input (chapters, then account, then detail) starts its own load and
            // returns. The user taps again once it has arrived.
            if (chapterList.isEmpty()) {
                getPresenter().loadChapters(novelId, false, readRecord);
                return;
            }
            if (userAccount == null) {
                getPresenter().loadDiscount(novelId, false);
                return;
            }
            if (novelDetail == null) {
                getPresenter().loadBookDetail(novelId);
                return;
            }
            // Books being read for free for a limited time, and membership books for a member,
            // cannot be downloaded.
            if (novelDetail.isLimitFree()) {
                ToastUtils.show("限免书籍暂不支持下载");
                return;
            }
            if(novelDetail.isMember() && UserInfoManager.getInstance().isMember()){
                ToastUtils.show("畅读书籍暂不支持下载");
                return;
            }
            // opens the batch dialog at the first chapter that is locked or not yet cached
            for (int i = 0; i < chapterList.size(); i++) {
                Chapter chapter = chapterList.get(i);
                // A locked chapter always stops the scan; an unlocked one stops it only when not
                // cached. Example: A unlocked and cached, B locked, gives a dialog opened at B. If
                // every chapter is unlocked and cached, the loop ends without a dialog.
                if (!chapter.isLock()) {
                    if (FileCacheUtil.isChapterPagesCached(chapter, novelId)) continue;
                }
                // The flag is set before the dialog shows so a quick second tap cannot open
                // another dialog.
                if (!isBatchShowing) {
                    isBatchShowing = true;
                    batchDialog = new BatchMangaDialog(this, chapter, userAccount,
                            chapterList, novelId, chargeList, true, new BatchMangaDialog.OnSubscribeListener() {
                        @Override
                        public void onDownloadAll(String ids, boolean isBuy) {
                            getPresenter().downloadChapterContent(ids, novelId, isBuy);
                        }

                        @Override
                        public void onBatch(Chapter chapter, int price, String ids) {
                            getPresenter().buyChapters(novelId, String.valueOf(chapter.getChapterId()), price, ids);
                        }

                        @Override
                        public void onCharge(ChargeItem item, boolean isWx) {
                            getPresenter().createOrder(item.getGearId(), "4", novelId, null, isWx ? "4001" : "3001");
                        }
                    });
                    DialogHelper.showDialogWithCallback(this, false, batchDialog, new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            isBatchShowing = false;
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            isBatchShowing = true;
                        }
                    });
                }
                // The scan stops at the first matching chapter, even when a dialog is already open
                // and none is created.
                break;
            }
        } else if (id == R.id.tv_read || id == R.id.ll_read) {
            // With a known current chapter, the reader opens there only when isLocal is true;
            // otherwise it just shows a toast. Without a chapter, ChapterManager opens the reader
            // and shows loading while it works.
            if (novelDetail != null) {
                if (currentChapter != null) {
                    if(!novelDetail.isLocal()){
                        ToastUtils.show("书籍已下架");
                        return;
                    }
                    ARouter.getInstance().build("/read/manga")
                            .withString("bookId", novelId)
                            .withSerializable("chapter", currentChapter)
                            .withBoolean("isLocal", true)
                            .withString("bookName", novelDetail.getBookName())
                            .withBoolean("isJap", novelDetail.isMangaJap())
                            .withBoolean("onShelf", novelDetail.isShelf())
                            .withParcelable("detail", novelDetail)
                            .navigation();
                } else {
                    ChapterManager.getInstance().openReader(true, String.valueOf(novelDetail.getBookId()), "", novelDetail.isLocal(), novelDetail.isShelf(), new ChapterManager.OnChaptersListener() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onEnd(String errorMsg) {
                            hideLoading();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.show(errorMsg);
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.iv_share) {
            // Sharing waits for the first bind, which builds the dialog.
            if (novelDetail != null && shareNovelDialog != null) {
                DialogHelper.showDialog(this, shareNovelDialog);
            }
        } else if (id == R.id.iv_back) {
            exitPage();
        } else if (id == R.id.tv_share) {
            // The index is copied into a local so the confirm callback shares the post that was
            // current when the dialog opened. onShareSucc then reloads the blogs.
            if (currentBlog != null && blogPosition != -1) {
                int position = blogPosition;
                Blog data = (Blog) mBanner.getAdapter().getData(position);
                DialogHelper.showDialog(this, new ShareBlogDialog(this, data, this, new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().share5(currentBlog.getPostId(), position);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        } else if (id == R.id.tv_comment) {
            if (currentBlog != null) {
                ARouter.getInstance()
                        .build("/community/blog/detail")
                        .withInt("postId", currentBlog.getPostId())
                        .withBoolean("scroll", true)
                        .navigation();
            }
        } else if (id == R.id.rl_like) {
            // Needs a current post within blogList. The post id is recorded before the request so
            // repeated taps wait for the reply; a post with isThumb set is un-liked, any other is
            // liked.
            if (currentBlog != null && blogPosition != -1 && blogPosition < blogList.size()) {
                Blog blog = blogList.get(blogPosition);
                if (!likingIds.contains(String.valueOf(blog.getPostId()))) {
                    likingIds.add(String.valueOf(blog.getPostId()));
                    if (blog.isThumb()) {
                        getPresenter().likeComment(blog.getPostId(), blogPosition, false);
                    } else {
                        getPresenter().likeComment(blog.getPostId(), blogPosition, true);
                    }
                }
            }
        } else if (id == R.id.rl_discount) {
            // The bar opens the membership page only in the member state, the only state where
            // bindDetail shows ivMember.
            if(ivMember.getVisibility() == View.VISIBLE)
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/vip?theme=1")
                    .navigation();
        }
    }

    /**
     * When opened from "欢迎页", the home route is started first and this screen finishes only once
     * that route arrives. From anywhere else it just finishes.
     */
    private void exitPage() {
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

    /**
     * A novelId that is null or not numeric makes parseInt throw. The catch then leaves readRecord
     * unchanged, and callers fall back to no record when it is null.
     */
    private void loadReadRecord() {
        try {
            readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(novelId));
        } catch (Exception e) {

        }
    }


}
