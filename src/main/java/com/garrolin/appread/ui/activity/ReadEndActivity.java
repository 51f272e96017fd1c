/*
 * Runs the end-of-book screen for a novel or a manga. Route extras give the book id, name, last
 * chapter and the end and manga flags, which drive the labels. The views are themed from the
 * current reading PageStyle. The presenter is asked for detail, recommendations, fans and circle
 * posts, and each answer arrives through its own ReadEndContract.IView callback and fills its
 * section. The banner's selected page sets currentBlog and currentIndex, which the like, share and
 * comment clicks act on; likedPostIds blocks a second like request for a post until the first one
 * answers.
 */
package com.garrolin.appread.ui.activity;

import app.text.StringUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.RecommendAdapter;
import com.garrolin.appread.ui.adapter.banner.EndCircleAdapter;
import com.garrolin.appread.ui.contract.ReadEndContract;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.presenter.ReadEndPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.codes.CodedValue;
import app.state.ThemeManager;
import dialog.DialogHelper;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import app.util2.ToastUtils;
import bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/read/read/end")
public class ReadEndActivity extends BasePresenterActivity<ReadEndPresenter> implements ReadEndContract.IView {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_end_back)
    ImageView ivBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_also)
    TextView tvAlso;
    /**
     * The four option rows (reward, month, knife, recommend) each open a GiftDialog. Their *Num
     * texts show the counts that onNovelDetail sets.
     */
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_knife)
    LinearLayout llKnife;
    @BindView(R.id.iv_knife)
    ImageView ivKnife;
    @BindView(R.id.tv_knife_num)
    TextView tvKnifeNum;
    @BindView(R.id.tv_knife)
    TextView tvKnife;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_comments)
    ImageView ivComments;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.iv_comment_bg)
    ImageView ivCommentBg;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    /**
     * Carousel of circle posts. The page in view decides which post the like, share and comment
     * actions use.
     */
    @BindView(R.id.banner_circle)
    Banner bannerCircle;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.rl_circle_content)
    RelativeLayout rlCircleContent;
    @BindView(R.id.tv_empty_write)
    TextView tvEmptyWrite;
    @BindView(R.id.ll_circle_empty)
    LinearLayout llCircleEmpty;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.ll_rec)
    LinearLayout llRec;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    /**
     * The four header slots show at most the first four fans from onFansList. Each one opens the
     * same fan list.
     */
    @BindView(R.id.view_fans_one)
    HeaderView viewFansOne;
    @BindView(R.id.view_fans_two)
    HeaderView viewFansTwo;
    @BindView(R.id.view_fans_three)
    HeaderView viewFansThree;
    @BindView(R.id.view_fans_four)
    HeaderView viewFansFour;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_fans_arrow)
    ImageView ivFansArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    /**
     * Hidden for manga and in youth mode, as is rlFans.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * With no extra, these stay null or false. onNovelDetail later replaces isEnd and lastChapter
     * with the server's values.
     */
    @Autowired(name = "bookId")
    String bookId;
    @Autowired(name = "bookName")
    String bookName;
    @Autowired(name = "lastChapter")
    String lastChapter;
    @Autowired(name = "isEnd")
    boolean isEnd;
    @Autowired(name = "isManga")
    boolean isManga;
    private RecommendAdapter recommendAdapter;
    private EndCircleAdapter endCircleAdapter;
    /**
     * Local copy of the auto-subscribe switch. It starts false, is set by onNovelDetail and
     * onAutoSubscribeReset, and the iv_switch click reads it to request the opposite value.
     */
    private boolean autoSubscribe;
    /**
     * The gift dialog opened most recently from an option row. Event code 35 refreshes it only
     * while it is showing.
     */
    private GiftDialog giftDialog;
    /**
     * Posts in banner order, so a banner position is also an index into this list; onLikeSucc
     * relies on that.
     */
    private List<Blog> blogList;
    /**
     * Ids, as strings, of posts with a like request still pending. An id is added before the
     * request and removed on success or error, so repeated taps don't send a second request.
     */
    private List<String> likedPostIds;
    /**
     * The post on the selected banner page. It stays null until onListResult delivers posts, and
     * the share, comment and like clicks do nothing while it is null.
     */
    private Blog currentBlog;
    /**
     * Banner position of currentBlog. It starts at 0 by Java default and is set by onPageSelected
     * and onListResult.
     */
    private int currentIndex;

    /**
     * Colours the status bar with the reading background colour, using dark status-bar text on
     * every style except BG_NIGHT.
     */
    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this)
                .statusBarDarkFont(ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT)
                .statusBarColor(ReadSettings.getInstance().getBgStyle().getBgColor())
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_end;
    }

    /**
     * Turns on event-bus delivery for this screen; onEventMessage below handles code 35.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both lists are created here, so callbacks that touch blogList or likedPostIds depend on
        // this running first.
        blogList = new ArrayList<>();
        likedPostIds = new ArrayList<>();
        // Labels come from the route flags, and an unfinished book shows lastChapter on the update
        // line. For example, isManga=false and isEnd=false gives "未完待续" plus the chapter name.
        // onNovelDetail redraws both lines with server values.
        tvState.setText(isManga ? isEnd ? "已完结" : "未完待续" : isEnd ? "全书完" : "未完待续");
        tvUpdate.setText(isManga ? isEnd ? "本漫画已完结" : lastChapter : isEnd ? "本书已完结" : lastChapter);
        tvAuto.setText(isManga ? "自动订阅最新话" : "自动订阅最新章节");
        tvAlso.setText(isManga ? "阅读此漫的人还在看" : "阅读此书的人还在看");
        tvDetail.setText(isManga ? "漫画详情" : "书籍详情");
        tvCircle.setText(isManga ? "漫圈" : "书圈");
        tvEmptyWrite.setText(isManga ? "写漫评" : "写书评");
        llInfo.setVisibility(isManga ? View.GONE : View.VISIBLE);
        rlFans.setVisibility(isManga ? View.GONE : View.VISIBLE);
        // autoSubscribe is still false at this point; the real state arrives in onNovelDetail.
        ivSwitch.setSelected(autoSubscribe);
        // Four separate requests for the same bookId, each answered through its own callback:
        // onNovelDetail, onRecBooks, onFansList or onListResult.
        getPresenter().loadNovelDetail(bookId);
        getPresenter().loadRecBooks(bookId);
        getPresenter().loadFans(bookId);
        getPresenter().loadBlogs(bookId);
        // Posts a CodedValue with code 1 to the other subscribers on the bus.
        EventBus2.post(new CodedValue<>(1));
        // Runs after the manga visibility switches, so youth mode hides these sections whatever
        // the book type. onListResult also checks youth mode before it shows rlCircle.
        if (ThemeManager.getInstance().isYouthMode()) {
            llInfo.setVisibility(View.GONE);
            rlFans.setVisibility(View.GONE);
            rlCircle.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            llRec.setVisibility(View.GONE);
        }
    }

    /**
     * Uses recommendAdapter, which initViews creates. initViews must therefore have run before
     * this, or the listener call throws NullPointerException.
     */
    @Override
    protected void initData() {
        super.initData();
        recommendAdapter.setOnItemClickListener(this::openRecommendItem);
        // All four fan headers open the same fan list for this book.
        viewFansOne.setOnHeaderClickListener(this::openFanListOne);
        viewFansTwo.setOnHeaderClickListener(this::openFanListTwo);
        viewFansThree.setOnHeaderClickListener(this::openFanListThree);
        viewFansFour.setOnHeaderClickListener(this::openFanListFour);
    }

    /**
     * Builds the horizontal recommendation list and the post banner, then applies the page style.
     * The banner's indicator colours also come from that style.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        PageStyle style = ReadSettings.getInstance().getBgStyle();
        recommendAdapter = new RecommendAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(recommendAdapter);
        // Stops the list from passing nested scroll events to a scrolling parent, so only the
        // horizontal list scrolls itself.
        rvList.setNestedScrollingEnabled(false);
        applyReadStyle();
        endCircleAdapter = new EndCircleAdapter(this);
        // The carousel moves to the next page every 4000 ms, and the page-change listener keeps
        // the selection in step.
        bannerCircle.setAdapter(endCircleAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorSelectedColor(ContextCompat.getColor(this, style.getIndicatorSelected()))
                .setIndicatorNormalColor(ContextCompat.getColor(this, style.getIndicatorNormal()))
                .setLoopTime(4000)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // Records the shown post and its position for the share, like and comment
                    // clicks, then redraws the stats row from that post.
                    @Override
                    public void onPageSelected(int position) {
                        // Out-of-range positions are ignored, and the previous selection stays in
                        // place.
                        if (position >= 0 && position < endCircleAdapter.getItemCount()) {
                            Object data = endCircleAdapter.getData(position);
                            // The cast relies on the banner holding only Blog items, which holds
                            // because onListResult passes it blogList.
                            Blog item = (Blog) data;
                            currentBlog = item;
                            currentIndex = position;
                            // Selects ivLike here as bindBlogStats does, so the icon shows the
                            // liked state however the page was reached.
                            ivLike.setSelected(item.isLike());
                            // A zero count shows the plain label rather than a number. For
                            // example, thumbNum 0 shows "点赞", and any other value shows
                            // StringUtils.formatCount of it.
                            tvLike.setText(item.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(item.getThumbNum()));
                            tvShare.setText(item.getShareNum() > 0 ? StringUtils.formatCount(item.getShareNum()) : "分享");
                            tvComment.setText(item.getReplyNum() == 0 ? "评论" : StringUtils.formatCount(item.getReplyNum()));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnBannerListener(ReadEndActivity::openBannerBlog);
    }

    /**
     * Applies the current PageStyle in two steps. Colours shared by all styles come from the
     * style's getters. The switch then picks the per-style drawables and button colours, and a
     * style not listed there keeps the layout's defaults for those views.
     */
    @SuppressLint("SetTextI18n")
    private void applyReadStyle() {
        PageStyle style = ReadSettings.getInstance().getBgStyle();
        rlContent.setBackgroundColor(ContextCompat.getColor(this, style.getBgColor()));
        rlTop.setBackgroundColor(ContextCompat.getColor(this, style.getBgColor()));
        tvState.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAuto.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAlso.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        tvKnifeNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvMonthNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvRecommendNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvRewardNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvRank.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvCircle.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvEnd.setTextColor(ContextCompat.getColor(this, style.getTimeColor()));
        tvReward.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvMonth.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvKnife.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvRecommend.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvEmpty.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvTotal.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvComments.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvShare.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        ivShare.setColorFilter(ContextCompat.getColor(this, style.getOptionColor()));
        ivComments.setColorFilter(ContextCompat.getColor(this, style.getOptionColor()));
        tvComment.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        ivLike.setColorFilter(ContextCompat.getColor(this, style.getOptionColor()));
        tvLike.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvEmptyTip.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        // The write-review link is underlined whatever the style.
        tvEmptyWrite.getPaint().setUnderlineText(true);
        switch (style) {
            case BG_WHITE:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_white));
                ivSwitch.setImageResource(R.drawable.read_auto_white_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_white);
                ivMonth.setImageResource(R.drawable.read_end_month_white);
                ivKnife.setImageResource(R.drawable.read_end_knife_white);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_white);
                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_white);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_white);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_white));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_white));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                ivFansArrow.setImageResource(R.drawable.icon_arrow_white);
                ivComments.setImageResource(R.drawable.icon_arrow_white);
                ivFrame.setImageResource(R.drawable.read_end_frame_white);
                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_white);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_white);
                // Only BG_NIGHT uses a different empty-state image.
                ivEmpty.setImageResource(R.drawable.read_comment_empty);
                break;
            case BG_YELLOW:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_yellow));
                ivSwitch.setImageResource(R.drawable.read_auto_yellow_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_yellow);
                ivMonth.setImageResource(R.drawable.read_end_month_yellow);
                ivKnife.setImageResource(R.drawable.read_end_knife_yellow);
                ivRecommend.setImageResource(R.drawable.icon_recommend_yellow);
                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_yellow);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_yellow);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_yellow));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_yellow));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                ivFansArrow.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivComments.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivFrame.setImageResource(R.drawable.read_end_frame_yellow);
                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_yellow);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_yellow);
                ivEmpty.setImageResource(R.drawable.read_comment_empty);
                break;
            case BG_GREEN:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_green));
                ivSwitch.setImageResource(R.drawable.read_auto_green_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_green);
                ivMonth.setImageResource(R.drawable.read_end_month_green);
                ivKnife.setImageResource(R.drawable.read_end_knife_green);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_green);
                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_green);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_green);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_green));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_green));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                ivFansArrow.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivComments.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivFrame.setImageResource(R.drawable.read_end_frame_green);
                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_green);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_green);
                ivEmpty.setImageResource(R.drawable.read_comment_empty);
                break;
            case BG_NIGHT:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_night));
                ivSwitch.setImageResource(R.drawable.read_auto_night_selector);
                ivReward.setImageResource(R.drawable.read_end_reward_night);
                ivMonth.setImageResource(R.drawable.read_end_month_night);
                ivKnife.setImageResource(R.drawable.read_end_knife_night);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_night);
                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_night);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_night);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_night));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_night));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.text_style_white_night));
                ivFansArrow.setImageResource(R.drawable.icon_arrow_night);
                ivComments.setImageResource(R.drawable.icon_arrow_night);
                ivFrame.setImageResource(R.drawable.read_end_frame_night);
                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_night);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_night);
                ivEmpty.setImageResource(R.drawable.read_comment_empty_night);
                break;
        }
    }

    /**
     * Fills the like, share and comment row from one post. onListResult calls it for the first
     * post and onLikeSucc after a count changes; onPageSelected repeats the same steps inline.
     */
    @SuppressLint("SetTextI18n")
    private void bindBlogStats(Blog item) {
        ivLike.setSelected(item.isLike());
        tvLike.setText(item.getThumbNum() == 0 ? "点赞" : StringUtils.formatCount(item.getThumbNum()));
        tvShare.setText(item.getShareNum() > 0 ? StringUtils.formatCount(item.getShareNum()) : "分享");
        tvComment.setText(item.getReplyNum() == 0 ? "评论" : StringUtils.formatCount(item.getReplyNum()));
    }

    /**
     * Opens the tapped recommendation on the manga or novel route, chosen by its own isManga flag
     * rather than this screen's. The numeric book id is sent as the string novel_id, and page_from
     * and title_from mark this screen as the source.
     */
    private void openRecommendItem(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame novel = recommendAdapter.getItem(position);
        ARouter.getInstance().build(novel.isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(novel.getBookId()))
                .withString("page_from", "书末页")
                .withString("title_from", "书末页")
                .navigation();
    }

    /**
     * The four header handlers are identical: each opens this book's fan list with its id and
     * name.
     */
    private void openFanListOne() {
        ARouter.getInstance().build("/read/novel/fans")
                .withString("novel_id", bookId)
                .withString("novel_name", bookName)
                .navigation();
    }

    private void openFanListTwo() {
        ARouter.getInstance().build("/read/novel/fans")
                .withString("novel_id", bookId)
                .withString("novel_name", bookName)
                .navigation();
    }

    private void openFanListThree() {
        ARouter.getInstance().build("/read/novel/fans")
                .withString("novel_id", bookId)
                .withString("novel_name", bookName)
                .navigation();
    }

    private void openFanListFour() {
        ARouter.getInstance().build("/read/novel/fans")
                .withString("novel_id", bookId)
                .withString("novel_name", bookName)
                .navigation();
    }

    /**
     * Static because it uses only the clicked item. A null or non-Blog item does nothing.
     */
    private static void openBannerBlog(Object item, int position) {
        if (item != null && item instanceof Blog) {
            Blog blog = (Blog) item;
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", blog.getPostId())
                    .navigation();
        }
    }

    /**
     * The base handler runs first. Code 35 then refreshes the gift dialog only while it is shown.
     */
    @Override
    protected void onEventMessage(CodedValue event) {
        super.onEventMessage(event);

        if (event.getCode() == 35) {
            if (giftDialog != null && giftDialog.isShow()) {
                giftDialog.refresh();
            }
        }
    }

    /**
     * Stores the reported state and selects the switch icon, so the next tap requests the opposite
     * value.
     */
    @Override
    public void onAutoSubscribeReset(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
        this.ivSwitch.setSelected(autoSubscribe);
    }

    /**
     * One handler for every bound click, dispatched by view id.
     */
    @OnClick({R.id.iv_switch, R.id.ll_reward, R.id.ll_knife, R.id.ll_month, R.id.ll_recommend, R.id.iv_fans_arrow,
            R.id.iv_end_back, R.id.rl_fans, R.id.tv_detail, R.id.tv_comments, R.id.iv_comments, R.id.ll_share,
            R.id.ll_comment, R.id.ll_like, R.id.tv_empty_write, R.id.tv_shelf})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_switch) {
            // Asks for the opposite of the current state, as "1"/"0" and as a boolean. For
            // example, with autoSubscribe false it sends "1" and true. The field itself changes
            // only when onNovelDetail or onAutoSubscribeReset reports back.
            getPresenter().setAutoSubscribe("2", bookId, !autoSubscribe ? "1" : "0", !autoSubscribe);
        } else if (view.getId() == R.id.ll_reward) {
            // Each option row opens a GiftDialog with its own type number, 0 to 3, and keeps it in
            // giftDialog for the event-35 refresh. The dialog's callback schedules a detail
            // reload, so the counts update afterwards.
            DialogHelper.showDialog(this, true, giftDialog = new GiftDialog(this, 0, bookId, this::scheduleReloadAfterReward));
        } else if (view.getId() == R.id.ll_knife) {
            DialogHelper.showDialog(this, true, giftDialog = new GiftDialog(this, 1, bookId, this::scheduleReloadAfterKnife));
        } else if (view.getId() == R.id.ll_month) {
            DialogHelper.showDialog(this, true, giftDialog = new GiftDialog(this, 2, bookId, this::scheduleReloadAfterMonth));
        } else if (view.getId() == R.id.ll_recommend) {
            DialogHelper.showDialog(this, true, giftDialog = new GiftDialog(this, 3, bookId, this::scheduleReloadAfterRecommend));
        } else if (view.getId() == R.id.iv_end_back) {
            finish();
        } else if (view.getId() == R.id.iv_fans_arrow || view.getId() == R.id.rl_fans) {
            ARouter.getInstance().build("/read/novel/fans")
                    .withString("novel_id", bookId)
                    .withString("novel_name", bookName)
                    .navigation();
        } else if (view.getId() == R.id.tv_shelf) {
            // Opens the home route and posts event code 19 only once navigation reports arrival.
            ARouter.getInstance().build("/home/home")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            EventBus2.post(new CodedValue<>(19));
                        }
                    });
        } else if (view.getId() == R.id.tv_detail) {
            // Opens this book's detail page on the manga or novel route, picked by the route flag.
            ARouter.getInstance().build(isManga ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "书末页")
                    .withString("title_from", "书末页")
                    .navigation();
        } else if (view.getId() == R.id.tv_comments || view.getId() == R.id.iv_comments) {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", bookId)
                    .navigation();
        } else if (view.getId() == R.id.ll_share) {
            // Nothing happens before a post is selected. The post to share is read from the banner
            // adapter at currentIndex, not taken from currentBlog.
            if (currentBlog != null && currentIndex != -1) {
                int localCurrentIndex = currentIndex;
                Blog item = (Blog) bannerCircle.getAdapter().getData(localCurrentIndex);
                DialogHelper.showPopup(this, new ShareBlogDialog(this, item, this, new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        // Shares the post and index captured when the dialog opened, so both
                        // refer to the same post even if the page changed meanwhile.
                        getPresenter().share6(item.getPostId(), localCurrentIndex);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        } else if (view.getId() == R.id.ll_comment) {
            // Opens the selected post with scroll=true; the banner tap opens the same page without
            // that flag.
            if (currentBlog != null) {
                ARouter.getInstance().build("/community/blog/detail")
                        .withInt("postId", currentBlog.getPostId())
                        .withBoolean("scroll", true)
                        .navigation();
            }
        } else if (view.getId() == R.id.ll_like) {
            if (currentBlog != null && currentIndex != -1) {
                // The index must also fit blogList, because the post is read from there.
                if (currentIndex < blogList.size()) {
                    int localCurrentIndex = currentIndex;
                    Blog item = blogList.get(localCurrentIndex);
                    // If the id is already in likedPostIds, a request is pending and the tap is
                    // dropped. Otherwise the id is recorded, and likeComment3 is sent with false
                    // when item.isThumb() is true and with true when it is false.
                    boolean isLike = !likedPostIds.contains(String.valueOf(item.getPostId()));
                    if (isLike) {
                        likedPostIds.add(String.valueOf(item.getPostId()));
                        if (item.isThumb()) {
                            getPresenter().likeComment3(item.getPostId(), localCurrentIndex, false);
                        } else {
                            getPresenter().likeComment3(item.getPostId(), localCurrentIndex, true);
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.tv_empty_write) {
            // Same circle route as tv_comments, plus is_post=true.
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", bookId)
                    .withBoolean("is_post", true)
                    .navigation();
        }
    }

    /**
     * Server detail overrides the route flags and redraws the labels, the switch and the four
     * counts. isEnd is true only when endState equals "1"; TextUtils.equals gives false for a null
     * state, so it reads as not ended.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onNovelDetail(NovelDetail book) {
        isEnd = TextUtils.equals(book.getEndState(), "1");
        autoSubscribe = book.isAuto();
        lastChapter = book.getLatestChapterName();
        tvState.setText(isManga ? isEnd ? "已完结" : "未完待续" : isEnd ? "全书完" : "未完待续");
        tvUpdate.setText(isManga ? isEnd ? "本漫画已完结" : lastChapter : isEnd ? "本书已完结" : lastChapter);
        ivSwitch.setSelected(autoSubscribe);
        tvRewardNum.setText(StringUtils.formatCount(book.getRewardAmount()));
        tvMonthNum.setText(StringUtils.formatCount(book.getTotalMonthCount()));
        tvKnifeNum.setText(StringUtils.formatCount(book.getBladeCount()));
        tvRecommendNum.setText(StringUtils.formatCount(book.getTicketDayCount()));
    }

    // Gift dialog callbacks reload the book detail after a short delay.
    private void scheduleReloadAfterMonth() {
        // Each scheduler posts its reload 150 ms later through tvReward's message queue, so the
        // reload runs on the UI thread. The four scheduler and reload pairs do the same work.
        tvReward.postDelayed(this::reloadDetailAfterMonth, 150);
    }

    private void reloadDetailAfterMonth() {
        getPresenter().loadNovelDetail(bookId);
    }

    private void scheduleReloadAfterRecommend() {
        tvReward.postDelayed(this::reloadDetailAfterRecommend, 150);
    }

    private void reloadDetailAfterRecommend() {
        getPresenter().loadNovelDetail(bookId);
    }

    private void scheduleReloadAfterReward() {
        tvReward.postDelayed(this::reloadDetailAfterReward, 150);
    }

    private void reloadDetailAfterReward() {
        getPresenter().loadNovelDetail(bookId);
    }

    private void scheduleReloadAfterKnife() {
        tvReward.postDelayed(this::reloadDetailAfterKnife, 150);
    }

    private void reloadDetailAfterKnife() {
        getPresenter().loadNovelDetail(bookId);
    }

    @Override
    public void onRecBooks(ArrayList<NovelFrame> frameList) {
        // Replaces the whole recommendation list with the new result.
        recommendAdapter.setNewData(frameList);
    }

    @Override
    public void onFansList(ArrayList<UserFans> fansList) {
        // Shows the total and up to four avatars. For example, 6 fans gives "共6位粉丝" and fills all
        // four headers, while 2 fans fills only the first two and leaves the others as they were.
        // A null or empty list shows the empty label instead.
        if (fansList != null && fansList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            tvTotal.setVisibility(View.VISIBLE);
            tvTotal.setText("共" + fansList.size() + "位粉丝");
            if (fansList.size() > 0) {
                viewFansOne.setVisibility(View.VISIBLE);
                viewFansOne.setData(fansList.get(0).getImgUrl(), "", String.valueOf(fansList.get(0).getCmUserId()), false);
            }
            if (fansList.size() > 1) {
                viewFansTwo.setVisibility(View.VISIBLE);
                viewFansTwo.setData(fansList.get(1).getImgUrl(), "", String.valueOf(fansList.get(1).getCmUserId()), false);
            }
            if (fansList.size() > 2) {
                viewFansThree.setVisibility(View.VISIBLE);
                viewFansThree.setData(fansList.get(2).getImgUrl(), "", String.valueOf(fansList.get(2).getCmUserId()), false);
            }
            if (fansList.size() > 3) {
                viewFansFour.setVisibility(View.VISIBLE);
                viewFansFour.setData(fansList.get(3).getImgUrl(), "", String.valueOf(fansList.get(3).getCmUserId()), false);
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.GONE);
        }
    }

    /**
     * A failed fans request leaves the fans row unchanged.
     */
    @Override
    public void onFansError() {
    }

    @Override
    public void onListResult(ArrayList<Blog> blogs) {
        // The circle section is shown even when there are no posts, so the empty state can appear;
        // youth mode keeps it hidden.
        if (!ThemeManager.getInstance().isYouthMode()) {
            rlCircle.setVisibility(View.VISIBLE);
        }
        // On an empty result, blogList, currentBlog and currentIndex keep their previous values.
        if (blogs == null || blogs.isEmpty()) {
            rlCircleContent.setVisibility(View.GONE);
            llCircleEmpty.setVisibility(View.VISIBLE);
        } else {
            // Copies the posts into blogList so banner positions match list indexes. The selection
            // is reset to the first post, so clicks act on it before any page change.
            blogList.clear();
            blogList.addAll(blogs);
            bannerCircle.setDatas(blogList);
            bindBlogStats(blogs.get(0));
            currentBlog = blogs.get(0);
            currentIndex = 0;
            // The count is the number of posts returned; for example, 5 posts gives "评论(5)".
            tvComments.setText("评论(" + blogs.size() + ")");
            llCircleEmpty.setVisibility(View.GONE);
            rlCircleContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed post request leaves the circle section as it was.
     */
    @Override
    public void onListError() {
    }

    /**
     * Updates the count locally instead of reloading: addThumb when isLike is true, removeThumb
     * otherwise. It then redraws that banner item and the stats row. The id is released from
     * likedPostIds even when the position is out of range.
     */
    @Override
    public void onLikeSucc(int position, String postId, boolean isLike) {
        if (position >= 0 && position < blogList.size()) {
            if (isLike) {
                blogList.get(position).addThumb();
            } else {
                blogList.get(position).removeThumb();
            }
            bannerCircle.getAdapter().notifyItemChanged(position);
            bindBlogStats(blogList.get(position));
        }
        likedPostIds.remove(postId);
    }

    /**
     * Releases the pending like so the post can be tapped again.
     */
    @Override
    public void onLikeError(String postId) {
        likedPostIds.remove(postId);
    }

    /**
     * Reloads every post, which moves the selection back to the first post through onListResult.
     */
    @Override
    public void onShareSucc(int position) {
        getPresenter().loadBlogs(bookId);
    }

    @Override
    public void onNovelError(Throwable e) {
        // Shows the error's message as a toast.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
