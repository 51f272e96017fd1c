/*
 * Shows one circle: a collapsing header with its details and follow buttons, over a paged,
 * pull-to-refresh list of its posts. CirclePresenter runs every load and action, and its results
 * come back through the CircleContract.IView callbacks here, which update the adapter, the two
 * header views and circleDetail. The page field is shared by load-more, refresh, sort changes,
 * event reloads and the list callbacks. It is advanced before a request and rolled back when a
 * later page fails or comes back empty. Event-bus messages can reload the list, refresh one post's
 * counts or remove a post.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.CircleBarHeader;
import com.garrolin.appcommunity.component.header.CircleDetailHeader;
import com.garrolin.appcommunity.component.header.CircleFooter;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.CircleContract;
import com.garrolin.appcommunity.ui.dialog.BlogListOptionDialog;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.appcommunity.ui.presenter.CirclePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.community.SortView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;

import analytics.UmengEvents;

import app.codes.CodedValue;

import app.util.BlogDeduper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import dialog.DialogHelper;

import app.util2.ToastUtils;

@Route(path = "/community/tag/circle")
public class CircleActivity extends BasePresenterActivity<CirclePresenter> implements CircleContract.IView, OnFollowClickListener {
    /**
     * 当前页码，从1开始
     */
    private int page = 1;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.viewBar)
    CircleBarHeader viewBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewDetail)
    CircleDetailHeader viewDetail;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.view_blur)
    View blurView;

    /**
     * Filled by ARouter injection from the novel_id extra; it is the key for loadCircle and for
     * every loadBlogs call.
     */
    @Autowired(name = "novel_id")
    @JvmField
    String novelId;
    /**
     * When true, the first circle result clicks the add button, which opens the publisher if the
     * user passes the login check.
     */
    @Autowired(name = "is_post")
    @JvmField
    boolean isPost;

    private CircleFooter footer;
    /**
     * Null until the first onResult, and while it is null the add button and both follow buttons
     * do nothing.
     */
    private CircleDetail circleDetail;
    /**
     * Set from the first circle result with a non-empty book name, so the page event is tracked
     * only once even though refresh reloads the circle.
     */
    private String bookName;
    /**
     * Last choice from the sort view, reused by every later page load, refresh and event reload.
     */
    private boolean sortFlag = true;
    /**
     * Ids of posts, as strings, with a like or unlike in flight. A second tap on the same post is
     * dropped until a like callback removes that id.
     */
    private List<String> likingIds = new ArrayList<>();
    BlogAdapter blogAdapter;
    /**
     * True from sending a follow or unfollow until its success or error callback, so taps on
     * either follow button are ignored while a request is pending.
     */
    private boolean followPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_tag_circle;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Gives a transparent status bar with light icons, drawn over the header image.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();

        // Night mode swaps the add icon and the blur drawable and dims the back arrow.
        if (nightMode) {
            ivAdd.setImageResource(R.drawable.community_blog_add_night);
            blurView.setBackgroundResource(R.drawable.bg_blur_night);
            ivLeft.setAlpha(0.7f);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Loads the header and the first page together. Only this load forwards isPost; refresh
        // passes false.
        getPresenter().loadCircle(novelId, isPost);
        getPresenter().loadBlogs(novelId, 1, page, 15, sortFlag, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // initData dereferences blogAdapter, which initViews creates, so initViews must have run
        // first.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        blogAdapter.setOnItemClickListener((adapter, view, position) -> onBlogItemClick(adapter, view, position));
        blogAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; onListError and an empty later page roll it back.
                page++;
                getPresenter().loadBlogs(novelId, 1, page, 15, sortFlag, false);
            }
        });
        viewSort.setOnViewSortClickListener(sort -> reloadList(sort));
        blogAdapter.setOnItemChildClickListener((adapter, view, position) -> onBlogChildClick(adapter, view, position));
        mFreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        blogAdapter.setOptionClickListener((isSelf, circleId, position, id) -> showBlogOptions(isSelf, circleId, position, id));
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
    }

    @Override
    protected void initViews() {
        // Built once here, and added back as a footer whenever page 1 comes back empty.
        footer = new CircleFooter(this);
        blogAdapter = new BlogAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(blogAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Taps on these row child views are dispatched to onBlogChildClick.
        blogAdapter.addChildClickViewIds(R.id.rl_like, R.id.iv_option, R.id.tv_share, R.id.tv_comment);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes count updates redraw a row without a cross-fade.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        setupInsetsListener();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventMessage(CodedValue value) {
        super.onEventMessage(value);
        int code = value.getCode();
        // Code 16 reloads page 1. Code 23 copies counts from a BlogDetail into the matching post.
        // Code 24 removes the post whose id is the Integer value. Any other code only reaches
        // super.
        if (code != 16) {
            if (code != 23) {
                if (code == 24 && value.getValue() != null) {
                    // Any exception here, such as a value that is not an Integer, silently
                    // abandons the removal.
                    try {
                        int blogId = (Integer) value.getValue();
                        int index = -1;
                        if (blogAdapter == null || blogAdapter.getData().isEmpty()) {
                            return;
                        }
                        // Linear scan for the first row with this post id; if none matches, index
                        // stays -1 and nothing is removed.
                        for (int i = 0; i < blogAdapter.getData().size(); i++) {
                            if (blogId == blogAdapter.getItem(i).getPostId()) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0 && index < blogAdapter.getData().size()) {
                            blogAdapter.removeAt(index);
                        }
                    } catch (Exception e) {

                    }
                }
            } else if (value.getValue() != null && value.getValue() instanceof BlogDetail) {
                BlogDetail blogDetail = (BlogDetail) value.getValue();
                if (blogAdapter == null || blogAdapter.getData().isEmpty()) {
                    return;
                }
                // Only the first matching post is updated. The changed position adds the header
                // count because adapter data indexes exclude header views.
                for (int i = 0; i < blogAdapter.getData().size(); i++) {
                    Blog blog = blogAdapter.getItem(i);
                    if (blog.getPostId() == blogDetail.getPostId()) {
                        blog.setIsThumb(blogDetail.getIsThumb());
                        blog.setShareNum(blogDetail.getShareNum());
                        blog.setThumbNum(blogDetail.getThumbNum());
                        blog.setIsThumb(blogDetail.getIsThumb());
                        blog.setReplyNum(blogDetail.getReplyNum());
                        blogAdapter.notifyItemChanged(i + blogAdapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        } else {
            // Resetting to page 1 makes onListResult replace the list instead of appending to it.
            page = 1;
            getPresenter().loadBlogs(novelId, 1, page, 15, sortFlag, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so that share flows started from the
        // dialogs can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (v, insets) -> adjustBackgroundForNotch(v, insets));
    }

    private WindowInsetsCompat adjustBackgroundForNotch(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        // 获取刘海屏高度
        int notchHeight = ImmersionBar.getNotchHeight(this);

        // 手动获取状态栏高度
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);

        // 选择较大的值作为刘海高度
        int notchHeightPx = Math.max(notchHeight, statusBarHeight);

        // 检查是否为刘海屏设备
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // For example, where dp2px(38) is 114 px, a 96 px inset leaves the layout alone, while a
        // 120 px inset sets the height to 120 + dp2px(165) = 120 + 495 = 615 px. The same params
        // object goes to both views, so the blur layer always matches the image.
        if (notchHeightPx > SizeUtils.dp2px(38)) {
            // 如果有刘海，则调整高度
            layoutParams.height = notchHeightPx + SizeUtils.dp2px(165);
            ivBg.setLayoutParams(layoutParams);
            blurView.setLayoutParams(layoutParams);
        }
        return insets;
    }

    /**
     * 处理AppBarLayout滑动座位
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The compact bar shows only at an offset of exactly minus 100 dp. For example, with
        // dp2px(100) = 300, an offset of -300 shows it and -299 hides it.
        if (verticalOffset + SizeUtils.dp2px(100) == 0) {
            viewBar.setVisibility(View.VISIBLE);
        } else {
            viewBar.setVisibility(View.GONE);
        }
    }

    /**
     * 打开帖子详情
     */
    private void onBlogItemClick(BaseQuickAdapter adapter, View view, int position) {
        Blog blog = blogAdapter.getItem(position);
        if (blog != null) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).navigation();
        }
    }

    /**
     * 点赞，分享，评论等
     */
    private void onBlogChildClick(BaseQuickAdapter adapter, View view, int position) {
        Blog blog = blogAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.rl_like) {
            // Unliking shows no loading dialog; liking shows one before the request.
            if (!likingIds.contains(String.valueOf(blog.getPostId()))) {
                likingIds.add(String.valueOf(blog.getPostId()));
                if (blog.isThumb()) {
                    getPresenter().unlikeBlog(blogAdapter.getItem(position).getPostId(), position);
                } else {
                    DialogHelper.loading(this);
                    getPresenter().likeBlog(blogAdapter.getItem(position).getPostId(), position);
                }
            }
        } else if (id == R.id.tv_share) {
            // DeleteConfirmListener keeps the post tapped now, and on confirm it reports the share
            // two seconds later at that post's current index.
            DialogHelper.showDialog(this, new ShareBlogDialog(this, blogAdapter.getItem(position), this, new DeleteConfirmListener(this, position)));
        } else if (id == R.id.tv_comment) {
            // Same detail route as a row tap, plus the scroll flag.
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", blog.getPostId())
                    .withBoolean("scroll", true)
                    .navigation();
        }
    }

    private void showBlogOptions(boolean isSelf, int circleId, int position, int id) {
        // BlogOptionListener receives the row position as it was when the menu opened.
        DialogHelper.showOptionDialog(this, new BlogListOptionDialog(this, circleId, id, isSelf, new BlogOptionListener(this, position)));
    }

    private void reloadList(boolean state) {
        // A new sort always restarts at page 1, and this is the only load that passes true as the
        // last argument.
        sortFlag = state;
        page = 1;
        getPresenter().loadBlogs(novelId, 1, page, 15, sortFlag, true);
    }

    @OnClick({R2.id.iv_left, R2.id.iv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_add) {
            // Publishing needs the loaded circle for its tag, built from the circle's book id and
            // name, and a passed login check.
            if (circleDetail != null && UserInfoManager.getInstance().checkLogin(this)) {
                ARouter.getInstance().build("/community/publish")
                        .withSerializable("fromTag", new TagItem(String.valueOf(circleDetail.getBookId()), circleDetail.getBookName(), "1"))
                        .navigation();
            }
        }
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        // Rejects positions that no longer fit the list, for example after a reload shortened it.
        if (position >= 0 && position < blogAdapter.getData().size()) {
            blogAdapter.removeAt(position);
        }
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowError() {
        // A follow error leaves the circle shown as not followed.
        followPending = false;
        viewDetail.setFollowed(false);
        viewBar.setFollowed(false);
    }

    @Override
    public void onFollowSucc() {
        followPending = false;
        // Error callbacks reset only the two views, while setFollowState also updates
        // circleDetail.
        setFollowState(true);
    }

    @Override
    public void onLikeBlogSucc(int position, String id, boolean isThumb) {
        // The id is released before the range check, so the post can be tapped again even if the
        // list changed meanwhile.
        likingIds.remove(id);
        if (position >= 0 && position < blogAdapter.getData().size()) {
            if (isThumb) {
                blogAdapter.getItem(position).addThumb();
                blogAdapter.getItem(position).setIsThumb("1");
            } else {
                blogAdapter.getItem(position).removeThumb();
                blogAdapter.getItem(position).setIsThumb("0");
            }
            // Offsets by the header count and passes payload 0 as a partial change.
            blogAdapter.notifyItemChanged(position + blogAdapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String id) {
        likingIds.remove(id);
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onListError() {
        mFreshView.finishRefresh();
        // Rolls back a failed later page so that the next load-more requests it again; for
        // example, page 3 fails, page becomes 2, and the next load-more asks for 3. A failed page
        // 1 only stops the refresh spinner.
        if (page > 1) {
            page--;
            blogAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onListResult(ArrayList<Blog> result, boolean isTop) {
        // The footer is cleared on every result, so it stays only when page 1 comes back empty.
        blogAdapter.removeAllFooterView();
        viewSort.setVisibility(View.VISIBLE);
        mFreshView.finishRefresh();
        // The background is set again on every result, and an empty page 1 overrides it with
        // white.
        rvList.setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.color_white_night : R.color.color_bg));

        if (page == 1) {
            if (result.isEmpty()) {
                blogAdapter.setList(new ArrayList<>());
                // Ends load-more with the true flag and hides the sort view, so an empty circle
                // shows only the footer.
                blogAdapter.getLoadMoreModule().loadMoreEnd(true);
                viewSort.setVisibility(View.GONE);
                blogAdapter.addFooterView(footer);
                rvList.setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.color_white_night : R.color.color_white));
            } else {
                blogAdapter.setList(result);
                // A page shorter than 15 items ends load-more; exactly 15 lets another load-more
                // fire.
                if (result.size() < 15) {
                    blogAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    blogAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Only loads that pass isTop jump back to the first row; other loads keep the
                // scroll position.
                if (isTop) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        } else {
            if (result.isEmpty()) {
                // An empty later page keeps page at the last page that had items and stops further
                // load-more.
                page--;
                blogAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // New items pass through BlogDeduper together with the current rows before being
                // appended.
                blogAdapter.addData(BlogDeduper.getInstance().addUniqueBlogs(blogAdapter.getData(), result));
                if (result.size() < 15) {
                    blogAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    blogAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListenClick(String followId, int index) {
        if (followPending) {
            return;
        }
        if(circleDetail==null){
            return;
        }
        // Following sends at once. Unfollowing first asks for confirmation, and followPending is
        // set only on confirm, so cancelling leaves the buttons active.
        if (!circleDetail.isFollowed()) {
            followPending = true;
            getPresenter().followCircle(followId);
        } else {
            CommonBottomDialog dialog = new CommonBottomDialog(this, "确定不再关注了吗",
                    "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    followPending = true;
                    getPresenter().removeFollow(followId);
                }

                @Override
                public void onCancel() {

                }
            });
            DialogHelper.showDialog(this, dialog);
        }
    }


    @Override
    public void onReportError(Throwable e) {
        ToastUtils.show("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    @Override
    public void onRemoveError() {
        // A failed unfollow leaves the circle shown as followed.
        followPending = false;
        viewDetail.setFollowed(true);
        viewBar.setFollowed(true);
    }

    @Override
    public void onRemoveSucc() {
        followPending = false;
        setFollowState(false);
    }

    @Override
    public void onResult(CircleDetail result, boolean isPost) {
        // Stored first, which enables the add button and the follow buttons.
        this.circleDetail = result;
        mFreshView.finishRefresh();
        viewDetail.setCircleDetail(result);
        viewBar.setCircleDetail(result);
        // The background loads the cover image with a blur parameter suffix appended to its URL.
        ImageLoaderFactory.with(this).loadImage(result.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30").into(ivBg);
        if (TextUtils.isEmpty(bookName)) {
            bookName = result.getBookName();
            UmengEvents.trackPageCountWithSecond("书圈", bookName);
        }
        if (isPost) {
            // performClick goes through onClick, so the circle and login checks still apply.
            ivAdd.performClick();
        }
    }


    private void setFollowState(boolean isFollow) {
        // Updates circleDetail, when present, and both headers; the views change even if
        // circleDetail is null.
        if (isFollow) {
            if (circleDetail != null) {
                circleDetail.setAttStatus("2");
                circleDetail.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (circleDetail != null) {
                circleDetail.setAttStatus("1");
                circleDetail.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }

    @Override
    public void onShareSucc(int position) {
        // The share count changes only for an in-range position, and the row rebinds in full
        // without a payload.
        if (position >= 0 && position < blogAdapter.getData().size()) {
            blogAdapter.getItem(position).addShare();
            blogAdapter.notifyItemChanged(position + blogAdapter.getHeaderLayoutCount());
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Passes false for isPost so that a refresh never opens the publisher.
        getPresenter().loadCircle(novelId, false);
        // Pull-to-refresh reloads from page 1.
        page = 1;
        getPresenter().loadBlogs(novelId, 1, page, 15, sortFlag, false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
