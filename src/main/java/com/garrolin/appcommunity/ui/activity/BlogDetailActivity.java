/*
 * Shows one community post with its paged comment list, and lets the user like and share the post,
 * comment or reply with an optional image, and pin, delete or report comments. Intent extras fill
 * postId and the other autowired fields. initListeners asks the presenter for the post and its
 * first comment page, and the presenter answers through the IView callbacks, which update the
 * adapter, the header and the bottom bar. The page counter, the hot-sort flag and pendingLikeIds
 * are shared by the request methods and these callbacks, so an empty or failed later page steps
 * the counter back. An image comment goes through a permission request, the picker, compression
 * and upload before the dialog gets the picture.
 */
package com.garrolin.appcommunity.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.BlogHeader;
import com.garrolin.appcommunity.component.header.EmptyCommentView;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.ui.adapter.BlogCommentAdapter;
import com.garrolin.appcommunity.ui.contract.BlogDetailContract;
import com.garrolin.appcommunity.ui.dialog.BlogOptionDialog;
import com.garrolin.appcommunity.ui.dialog.CommentOptionDialog;
import com.garrolin.appcommunity.ui.presenter.BlogDetailPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.helper.manager.UploadManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;
import com.garrolin.libservice.util.file.CachePathUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import app.state.UserManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import dialog.DialogHelper;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import app.util2.ToastUtils;

import app.text.StringUtils;

import analytics.UmengEvents;

import app.codes.CodedValue;

import bus.EventBus2;

import checker.ImageFileChecker;

import converter.CommentConverter;

import engine.GlideImageEngine;

/**
 * Opened through this router path; the five Autowired fields below are filled from the extras of
 * that navigation by the matching ARouter Autowired class.
 */
@Route(path = "/community/blog/detail")
public class BlogDetailActivity extends BasePresenterActivity<BlogDetailPresenter> implements BlogDetailContract.IView, BlogHeader.OnSortResetListener {
    /**
     * 当前页码，从1开始
     */
    private int page = 1;

    /**
     * Rank codes passed to CommentDialog and from it to presenter.comment: LEVEL_BLOG comments on
     * the post itself, LEVEL_COMMENT replies to a row whose isSecondComment is false, and
     * LEVEL_REPLY replies to a row whose isSecondComment is true.
     */
    public static final String LEVEL_BLOG = "1";

    public static final String LEVEL_COMMENT = "2";
    public static final String LEVEL_REPLY = "3";
    /**
     * Request code for the image picker; onActivityResult hands any other OK result to UMShareAPI
     * instead.
     */
    private static final int REQUEST_CODE_IMAGE = 1001;
    /**
     * Replaced by the loaded post's id in onBlogDetail, and used by the comment, like, delete and
     * event calls afterwards.
     */
    @Autowired(name = "postId")
    @JvmField
    int postId;
    /**
     * When true, the first non-empty page 1 of comments scrolls the list past the header;
     * onComments then clears it so later refreshes keep their position.
     */
    @Autowired(name = "scroll")
    @JvmField
    boolean scrollOnOpen;
    /**
     * fromNotice, commentId and levelCode are only passed unchanged to loadBlogDetail, both on the
     * first load and on each pull to refresh.
     */
    @Autowired(name = "fromNotice")
    @JvmField
    boolean fromNotice;
    @Autowired(name = "commentId")
    @JvmField
    String commentId;
    @Autowired(name = "levelCode")
    @JvmField
    String levelCode;

    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_share)
    TextView tvShare;

    /**
     * Set before a post like or unlike request and cleared by each of the four post-like
     * callbacks; while it is set, taps on the like button do nothing.
     */
    private boolean likeInProgress;
    /**
     * Set by onCommentBan; while true, showCommentDialog shows a toast instead of the dialog.
     */
    private boolean commentBanned;
    /**
     * Set when the comment dialog is shown and cleared in its onDismiss, so a second tap cannot
     * open another dialog on top.
     */
    private boolean commentDialogOpen;
    /**
     * Sort order sent with every comment request, hot by default; the header's sort switch changes
     * it in onSortChange.
     */
    private boolean hotSort = true;

    private BlogDetail blogDetail;
    private BlogHeader headerView;
    private EmptyCommentView emptyView;
    private BlogCommentAdapter commentAdapter;
    /**
     * Reply ids, as strings, of comment likes still waiting for a result; a second tap on the same
     * comment returns early until onLikeComment or onLikeCommentError removes the id.
     */
    private List<String> pendingLikeIds = new ArrayList<>();
    private List<String> selectedImages;
    /**
     * The last dialog created by showCommentDialog; the compression and upload callbacks write the
     * local preview, progress and uploaded picture into it.
     */
    CommentDialog commentDialog;

    /**
     * Scratch list that onDeleteSucc clears and refills with the rows to remove for a deleted
     * comment.
     */
    private List<Comment> childComments = new ArrayList<>();

    @Override
    protected void initCommon() {
        super.initCommon();
        UmengEvents.trackPageCount("帖子详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_detail;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // First load of the post together with page 1 of its comments; refreshComments repeats
        // this same call.
        getPresenter().loadBlogDetail(postId, page, hotSort, fromNotice, commentId, levelCode);
    }

    @Override
    protected void initData() {
        super.initData();
        commentAdapter.setOnItemClickListener((adapter, view, position) -> onCommentClick(adapter, view, position));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClick(adapter, view, position));
        mFreshView.setOnRefreshListener(this::refreshComments);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreComments);
        // The seventh lambda argument is the Comment the menu acts on and the last one the list
        // handed to CommentOptionDialog.
        commentAdapter.setOnOptionClickListener((showOptions, type, position, id, idRep, mSelectStatus, commentList) ->
                showCommentOptions(showOptions, type, position, id, idRep, mSelectStatus, commentList));
        barView.setRightImageListener(this::showBlogOptions);
    }

    /**
     * Counts the rows the pinned comment occupies: 1 for the first row with isTop, plus every row
     * whose levelId equals that row's replyId. Returns 0 when the list is empty or nothing is
     * pinned. Example: a pinned comment with replyId 42 and two rows with levelId 42 gives 3, so
     * onAddComment inserts a new top-level comment at index 3, below them.
     */
    private int getPinnedCount() {

        int showTopCount = 0;
        int levelId = 0;
        boolean isTop = false;
        if (commentAdapter != null && !commentAdapter.getData().isEmpty()) {

            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).isTop()) {
                    isTop = true;
                    showTopCount = 1;
                    levelId = commentAdapter.getItem(i).getReplyId();
                    break;
                }
            }
        }
        // A pinned row with replyId 0 skips the reply scan and the result stays 1.
        if (isTop && levelId != 0) {// 判断置顶评论是否有回复
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).getLevelId() == levelId) {
                    showTopCount++;
                }
            }
        }
        return showTopCount;
    }

    /**
     * Tapping a row opens the reply dialog for it; the position given to the dialog is the data
     * index plus the header count.
     */
    private void onCommentClick(BaseQuickAdapter adapter, View view, int position) {
        Comment comment = commentAdapter.getItem(position);
        if (comment.isSecondComment()) {
            showCommentDialog(comment.getReplyId(), LEVEL_REPLY, position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
        } else {
            showCommentDialog(comment.getReplyId(), LEVEL_COMMENT, position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
        }
    }

    /**
     * Handles taps on the four child views registered in initViews; every tap is dropped when
     * ClickThrottle reports it as too soon after the last one.
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickThrottle.getInstance().isClickAllowed()) return;
        Comment comment = commentAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_reply) {
            if (comment.isSecondComment()) {
                showCommentDialog(comment.getReplyId(), LEVEL_REPLY, position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
            } else {
                showCommentDialog(comment.getReplyId(), LEVEL_COMMENT, position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
            }
        } else if (id == R.id.rl_like) {
            // The id is recorded before the request, so repeated taps on the same comment return
            // here until a like callback removes it.
            if (pendingLikeIds.contains(String.valueOf(comment.getReplyId()))) return;
            pendingLikeIds.add(String.valueOf(comment.getReplyId()));
            // A comment already liked is un-liked through toggleCommentLike; otherwise
            // DialogHelper.onLike runs and setCommentLike sends the like. The last argument is
            // true for a row that is not a second comment.
            if (comment.isLike()) {
                getPresenter().toggleCommentLike(comment.getReplyId(), position, !comment.isSecondComment());
            } else {
                DialogHelper.onLike(BlogDetailActivity.this);
                getPresenter().setCommentLike(comment.getReplyId(), position, !comment.isSecondComment());
            }
        } else if (id == R.id.tv_expand_comment) {
            // tv_expand_comment asks for page 1 of replies under this row's own replyId, while
            // tv_expand below loads by the row's levelId, the comment it sits under; both pass
            // restNum so onExpand can carry the remaining count forward.
            getPresenter().loadReplyByPage(comment.getReplyId(), 1, position, commentAdapter.getItem(position).getRestNum());
        } else if (id == R.id.tv_expand) {
            getPresenter().loadReply(comment.getLevelId(), comment.getReplyId(), position, commentAdapter.getItem(position).getRestNum());
        }
    }

    /**
     * Pull to refresh starts over at page 1 and repeats the first load, so the post header and
     * counters are refreshed along with the comments.
     */
    private void refreshComments(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadBlogDetail(postId, page, hotSort, fromNotice, commentId, levelCode);
    }

    /**
     * The counter is advanced before the request; onComments steps it back for an empty page and
     * onCommentsError for a failed load more.
     */
    private void loadMoreComments() {
        page++;
        getPresenter().loadComments(postId, page, hotSort, false);
    }

    /**
     * The menu is built with the comment's current isTop state and a CommentOptionListener that
     * sends the chosen action back to this activity's presenter.
     */
    private void showCommentOptions(boolean showOptions, int type, int position, int id, int levelId, Comment comment, List commentList) {
        CommentOptionDialog commentOptionDialog = new CommentOptionDialog(this, type, showOptions, comment.isTop(), position, id, levelId, comment,
                commentList, new CommentOptionListener(this));
        DialogHelper.showOptionDialog(this, commentOptionDialog);
    }


    /**
     * Does nothing until the post has loaded. The fourth argument is true when the post author's
     * id, turned into a string, equals the signed-in user's id from UserInfoManager.
     */
    private void showBlogOptions(View view) {
        if (blogDetail != null) {
            BlogOptionDialog blogOptionDialog = new BlogOptionDialog(this, SizeUtils.dp2px(44), blogDetail.getPostId(),
                    TextUtils.equals(String.valueOf(blogDetail.getCmUserId()), UserInfoManager.getInstance().getCmUserId()), new BlogOptionListener(this));
            DialogHelper.showOptionDialog(this, blogOptionDialog);
        }
    }

    /**
     * Moves a comment and its replies to the top as pinned. It removes indexes position+size-1
     * down to position, going from the end so the lower indexes do not shift, then removes the row
     * now at position if it is in range. The comment is marked pinned, put first in commentList,
     * and the whole list is inserted at index 0. Example: position 5 with a two-item list removes
     * indexes 6 and 5, then index 5 once more.
     */
    private void moveToTop(ArrayList<Comment> commentList, int position, Comment comment) {
        if (commentList != null && commentList.size() > 0) {
            for (int i = commentList.size() - 1; i >= 0; i--) {
                int index = position + i;
                if (index >= 0 && index < commentAdapter.getData().size()) {
                    commentAdapter.removeAt(index);
                }
            }
        }
        if (position >= 0 && position < commentAdapter.getData().size()) {
            commentAdapter.removeAt(position);
        }
        comment.setIsTop("1");
        commentList.add(0, comment);
        commentAdapter.addData(0, commentList);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        // Row 0 is the single header added in onBlogDetail, so row 1 is the first comment, placed
        // 44dp below the top.
        layoutManager.scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
    }

    /**
     * Opens the picker for one JPEG, PNG or GIF with a camera option; the chosen path comes back
     * in onActivityResult under REQUEST_CODE_IMAGE.
     */
    private void openImagePicker(Boolean granted) throws Throwable {

        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Custom)
                .imageEngine(new GlideImageEngine())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .capture(true)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_IMAGE);
    }

    /**
     * Requests the storage and media image permissions together, then opens the picker with the
     * result flag; an error from the request goes to ignoreError.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES
                )
                .subscribe(
                        granted -> {
                            openImagePicker(granted);
                        },
                        err -> ignoreError(err)
                );
    }

    /**
     * Opens the input dialog for a new comment or reply, checking in order: a dialog already open
     * returns at once, a signed-out user is sent to fast login, and a banned user only gets a
     * toast.
     */
    private void showCommentDialog(int modelId, String rank, int position, String from) {
        if (commentDialogOpen) return;

        if (!UserManager2.getInstance().isLoggedIn()) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
        } else if (commentBanned) {
            ToastUtils.show("禁言中，无法发表言论");
        } else {
            commentDialogOpen = true;
            // onComment sends the text, the optional uploaded image item and the position and
            // modelId the dialog hands back to presenter.comment; upload starts the permission and
            // picker path.
            commentDialog = new CommentDialog(this, modelId, rank, position, from, new CommentDialog.OnInputListener() {
                @Override
                public void onComment(String comment, UploadItem item, int position, int modelId, String rank) {
                    BlogDetailActivity.this.getPresenter().comment(rank, modelId, comment, item, position);
                }

                @Override
                public void upload() {
                    requestStoragePermission();

                }
            });
            // The dismiss callback clears commentDialogOpen, which is what lets the next tap open
            // a dialog again.
            DialogHelper.showInputDialog(this, true, commentDialog,
                    new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            commentDialogOpen = false;
                        }
                    });
        }
    }

    /**
     * Compression filter for Luban, which compresses only paths for which this returns true:
     * non-empty paths whose lowercased name does not end in .gif, so a GIF keeps its original
     * file.
     */
    private static boolean isNotGif(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
    }

    @Override
    protected void initViews() {
        commentAdapter = new BlogCommentAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(commentAdapter);
        // Registers the child views whose taps reach onCommentChildClick: reply, like and the two
        // expand links.
        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.rl_like, R.id.tv_expand_comment, R.id.tv_expand);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes notifyItemChanged for likes, pins and expand counts
            // redraw the row without the change animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        // Created once here and added as the adapter footer whenever the comment list is empty.
        emptyView = new EmptyCommentView(this);
    }

    /**
     * Only RESULT_OK is handled: the picker result drives compression and upload, and any other
     * request code is passed to UMShareAPI for its share callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                selectedImages = Matisse.obtainPathResult(data);
                // An empty selection, or a file ImageFileChecker rejects, ends here and leaves the
                // dialog as it was.
                if (selectedImages.isEmpty()) {
                    return;
                }
                if (ImageFileChecker.isInvalid(selectedImages.get(0), true)) {
                    return;
                }
                // The item starts with the picked path; the compressed file path and then the
                // uploaded url are set on it in the callbacks below.
                UploadItem item = new UploadItem(selectedImages.get(0), 0);
                Luban.with(this)
                        .load(selectedImages.get(0))
                        .ignoreBy(100)
                        .setTargetDir(CachePathUtil.getForumPath())
                        .filter(path -> isNotGif(path))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file is shown in the dialog as a local preview
                                // before its upload starts.
                                item.setLocal_path(file.getAbsolutePath());
                                commentDialog.setLocal(item);
                                int os = 0;
                                UploadManager.getInstance().upload(BaseApplication.getAppContext(), os, file, new UploadManager.OnUploadListener() {

                                    @Override
                                    public void onProgress(int index, long p1, long p2) {
                                        // Percentage of p1 out of p2, multiplied before dividing
                                        // so integer division keeps precision: p1 512 and p2 2048
                                        // give 51200 / 2048 = 25.
                                        int progress = (int) ((p1 * 100) / p2);
                                        if (commentDialog != null && commentDialog.isShow())
                                            runOnUiThread(() -> updateProgress(progress));
                                    }

                                    @Override
                                    public void onSuccess(int index, String p1, String p2) {
                                        // The returned path is appended to the image base url from
                                        // OssConfigManager to make the full url stored on the
                                        // item.
                                        p2 = OssConfigManager.getInstance().getImageBaseUrl() + p2;
                                        // p2 was reassigned above, so it cannot be captured by the
                                        // lambda; this effectively final copy can.
                                        String url = p2;
                                        runOnUiThread(() -> setUploadedImage(item, url));
                                    }

                                    @Override
                                    public void onFailure(int index) {
                                        ToastUtils.show("上传失败，请稍后重新上传");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();

            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private void updateProgress(int progress) {
        commentDialog.setProgress(progress);
    }

    /**
     * The url is set only while the dialog is still showing; a dialog already dismissed gets
     * nothing.
     */
    private void setUploadedImage(UploadItem item, String url) {

        if (commentDialog != null && commentDialog.isShow()) {
            item.setFile_path(url);
            commentDialog.setPic(item);
        }
    }

    private void finishAfterDelete() {
        finish();
    }

    private void finishAfterDetailError() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }


    /**
     * Bottom bar taps; each of the three actions does nothing until the post has loaded.
     */
    @OnClick({R2.id.tv_comment, R2.id.tv_share, R2.id.tv_like})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment) {
            if (blogDetail != null) {
                // LEVEL_BLOG with the post id and position 0 makes a comment on the post itself;
                // onAddComment places a position of 0 below the pinned comment and its replies.
                showCommentDialog(blogDetail.getPostId(), LEVEL_BLOG, 0, null);
            }
        } else if (id == R.id.tv_share) {

            if (blogDetail != null) {
                DialogHelper.showDialog(this, new ShareBlogDialog(this, blogDetail, this, new BaseBottomDialog.OnCommonListener() {
                    private void shareBlog() {
                        getPresenter().shareBlog(blogDetail.getPostId(), 0);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The share request is sent 2000 ms after the share is confirmed, posted
                        // on the share view; onShareSucc then raises the count.
                        tvShare.postDelayed(this::shareBlog, 2000);
                    }
                }));
            }

        } else if (id == R.id.tv_like) {

            // likeInProgress is set before either request, so further taps are ignored until a
            // like callback clears it.
            if (blogDetail != null && !likeInProgress) {
                if (!blogDetail.isLike()) {
                    likeInProgress = true;
                    DialogHelper.onLike(BlogDetailActivity.this);
                    getPresenter().likeBlog(postId);
                } else {
                    likeInProgress = true;
                    getPresenter().removeLike(postId);
                }

            }

        }
    }

    /**
     * Runs for every detail load, first and on refresh. It stores the post, adopts its id as
     * postId, asks for the comment ban state using the post's bookId, gives the adapter the author
     * id and shows the like and share counts, with the plain labels at zero. The header is created
     * and added once; later loads only pass it the new detail.
     */
    @Override
    public void onBlogDetail(BlogDetail blog) {
        blogDetail = blog;
        postId = blogDetail.getPostId();
        getPresenter().checkCommentBan(String.valueOf(blogDetail.getBookId()));
        commentAdapter.setOwnerId(blogDetail.getCmUserId());
        tvLike.setSelected(blog.isLike());
        tvLike.setText(blog.getThumbNum() > 0 ? StringUtils.formatCount(blog.getThumbNum()) : "点赞");
        tvShare.setText(blog.getShareNum() > 0 ? StringUtils.formatCount(blog.getShareNum()) : "分享");

        if (headerView == null) {
            headerView = new BlogHeader(this, blog);
            commentAdapter.addHeaderView(headerView);
            headerView.setOnSortResetListener(this);
        } else {
            headerView.setDetail(blog);
        }
    }

    @Override
    public void onDeleteBlogSucc() {
        ToastUtils.show("删除成功");
        // Posts code 24 with the post id on EventBus2, then closes the page 200 ms later.
        EventBus2.post(new CodedValue<>(24, postId));
        barView.postDelayed(this::finishAfterDelete, 200);
    }

    @Override
    public void onDetailError(Throwable throwable) {
        ToastUtils.showError(throwable.getMessage());
        mFreshView.finishRefresh();
        // Only this exact message text posts the same code 24 event as a delete and closes the
        // page after 600 ms; any other error only shows a toast and stops the refresh.
        if (TextUtils.equals(throwable.getMessage(), "帖子已删除")) {
            EventBus2.post(new CodedValue<>(24, postId));
            barView.postDelayed(this::finishAfterDetailError, 600);
        }
    }

    @Override
    public void onLikeBlogSucc() {
        // The count is raised locally with addThumb rather than reloaded from the server.
        likeInProgress = false;
        tvLike.setSelected(true);
        if (blogDetail != null) {
            blogDetail.addThumb();
            tvLike.setText(StringUtils.formatCount(blogDetail.getThumbNum()));
        }
    }

    @Override
    public void onRemoveLike() {
        likeInProgress = false;
        tvLike.setSelected(false);
        if (blogDetail != null) {
            blogDetail.removeThumb();
            tvLike.setText(blogDetail.getThumbNum() > 0 ? StringUtils.formatCount(blogDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onRemoveFailed(Throwable throwable) {
        likeInProgress = false;
        tvLike.setSelected(true);
    }

    @Override
    public void onLikeError(Throwable throwable) {
        // The label is rewritten from the unchanged count, falling back to the plain label at
        // zero.
        likeInProgress = false;
        tvLike.setSelected(false);
        if (blogDetail != null) {
            tvLike.setText(blogDetail.getThumbNum() > 0 ? StringUtils.formatCount(blogDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onShareSucc(int position) {
        if (blogDetail != null) {
            blogDetail.addShare();
            tvShare.setText(blogDetail.getShareNum() > 0 ? StringUtils.formatCount(blogDetail.getShareNum()) : "分享");
        }
    }

    /**
     * Applies one page of comments; a page with fewer than 15 rows is taken as the last one. On
     * page 1 the list is replaced, and an empty result shows emptyView as footer and ends loading
     * more. On later pages rows are appended, and an empty result steps page back.
     */
    @Override
    public void onComments(ArrayList<Comment> comments, boolean reset) {
        mFreshView.finishRefresh();
        // The empty footer is removed first, so it cannot stay below comments that have just
        // arrived.
        if (commentAdapter.getFooterLayoutCount() > 0) commentAdapter.removeFooterView(emptyView);
        if (page == 1) {
            if (comments.isEmpty()) {
                commentAdapter.setList(new ArrayList<>());
                commentAdapter.getLoadMoreModule().loadMoreEnd(true);
                commentAdapter.addFooterView(emptyView);
            } else {
                if (comments.size() < 15) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
                commentAdapter.setList(CommentConverter.convert(comments));
                if (scrollOnOpen) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
                    scrollOnOpen = false;
                }
            }
        } else {
            if (comments.isEmpty()) {
                // An empty later page held nothing, so the counter goes back to the last page that
                // had data.
                page--;
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                commentAdapter.addData(CommentConverter.convert(comments));
                if (comments.size() < 15) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    /**
     * The header's sort switch reloads comments only, not the post, from page 1 in the new order;
     * the last argument is true here and false for load more.
     */
    @Override
    public void onSortChange(boolean isHot) {
        hotSort = isHot;
        page = 1;
        getPresenter().loadComments(postId, page, hotSort, true);
    }

    @Override
    public void onCommentsError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
        if (commentAdapter.getFooterLayoutCount() > 0) commentAdapter.removeFooterView(emptyView);
        // page is stepped back only when a load more was running, so a failed first page or sort
        // reload leaves it at 1.
        if (commentAdapter.getLoadMoreModule().isLoading()) {
            page--;
            commentAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Stores the ban state that showCommentDialog checks and shows it as the input prompt text.
     */
    @Override
    public void onCommentBan(boolean isBan) {
        this.commentBanned = isBan;
        if (isBan) {
            tvComment.setText("禁言中，无法发表言论");
        } else {
            tvComment.setText("说点什么吧~");
        }
    }

    /**
     * Removes all footers, including the empty view, then inserts the new comment. Position 0 goes
     * after the rows counted by getPinnedCount; any other position is used as given. The header's
     * reply count rises by one.
     */
    @Override
    public void onAddComment(Comment comment, int position) {
        commentAdapter.removeAllFooterView();
        if (position == 0) {
            commentAdapter.addData(position + getPinnedCount(), comment);
        } else {
            commentAdapter.addData(position, comment);
        }
        headerView.increaseReplyCount();
    }

    /**
     * Clears the expand count on the row at position, then inserts the loaded replies at position
     * plus the header count. The last reply carries what is left: rest 10 with 3 replies loaded
     * sets 7 on it, so its own expand link can load the rest.
     */
    @Override
    public void onExpand(ArrayList<Comment> comments, int position, int rest) {
        if (position < commentAdapter.getData().size() && position >= 0) {
            commentAdapter.getItem(position).setRestNum(0);
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
        int length = comments.size();
        if (length > 0) {
            int index = length - 1;
            comments.get(index).setRestNum(rest - length);
            comments.get(index).setShowExact(false);
            commentAdapter.addData(position + commentAdapter.getHeaderLayoutCount(), comments);
        }
    }


    /**
     * Changes the row's like count in place when the position is in range, and always removes the
     * id from pendingLikeIds. The commentId parameter shadows the field of the same name; the
     * parameter is the one removed.
     */
    @Override
    public void onLikeComment(int position, boolean like, String commentId) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            if (like) {
                commentAdapter.getItem(position).addThumb();
            } else {
                commentAdapter.getItem(position).removeThumb();
            }
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
        pendingLikeIds.remove(commentId);
    }


    /**
     * A failed comment like only frees the id, so the user can tap again; the row is left
     * unchanged.
     */
    @Override
    public void onLikeCommentError(Throwable throwable, int likePos, String commentId) {
        pendingLikeIds.remove(commentId);
    }

    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.show("举报失败，请稍后再试");
    }

    /**
     * Clears isTop on every row that has it, then pins the chosen one: a row already at index 0 is
     * only marked pinned, and any other row is moved to the top by moveToTop, posted 80 ms later
     * on tvComment.
     */
    @Override
    public void onTopSucc(int position, Comment topComment, ArrayList<Comment> commentList) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            if (!commentAdapter.getData().isEmpty()) {
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    if (commentAdapter.getItem(i).isTop()) {
                        commentAdapter.getItem(i).setIsTop("0");
                        commentAdapter.notifyItemChanged(i + commentAdapter.getHeaderLayoutCount());
                    }
                }
            }
            if (position != 0) {
                tvComment.postDelayed(() -> moveToTop(commentList, position, topComment), 80);
            } else {
                commentAdapter.getData().get(position).setIsTop("1");
                commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onTopFail(Throwable throwable) {
        ToastUtils.show("置顶失败，请稍后再试");
    }

    @Override
    public void onRemoveTopFail(Throwable throwable) {
        ToastUtils.show("取消置顶失败，请稍后再试");
    }

    /**
     * Only the pinned flag changes; the row stays where it is in the list.
     */
    @Override
    public void onRemoveTopSucc(int position) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            commentAdapter.getData().get(position).setIsTop("0");
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
    }


    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * levelCode 2 removes a comment with all its replies, any other value a single row;
     * out-of-range positions change nothing.
     */
    @Override
    public void onDeleteSucc(int position, int levelCode, Comment secondComment) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            if (levelCode == 2) {// 同时删除该评论及其全部回复
                childComments.clear();
                int parentId = secondComment.getReplyId();
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    Comment childComment = commentAdapter.getItem(i);
                    // Collects the deleted comment itself and every loaded row filed under it; a
                    // comment with three loaded replies lowers the header count by 4.
                    if (childComment.getReplyId() == parentId || childComment.getLevelId() == parentId) {
                        childComments.add(childComment);
                    }
                }
                if (!childComments.isEmpty()) {
                    commentAdapter.removeItems(position, childComments);
                }
                headerView.decreaseReplyCount(childComments.size());
            } else {// 删除单条评论
                // 被删除项带有剩余回复数时，将折叠状态转给上一项
                if (secondComment.getRestNum() != 0) {
                    // Example: deleting row 6 with restNum 5 gives row 5 restNum 5 and the deleted
                    // row's showExact, so the expand link moves to the row that is now last.
                    int secondPosition = position - 1;
                    if (secondPosition >= 0 && secondPosition < commentAdapter.getData().size()) {
                        commentAdapter.getItem(secondPosition).setShowExact(secondComment.isShowExact());
                        commentAdapter.getItem(secondPosition).setRestNum(secondComment.getRestNum());
                        commentAdapter.notifyItemChanged(secondPosition + commentAdapter.getHeaderLayoutCount());
                    }
                }
                commentAdapter.removeAt(position);
                headerView.decreaseReplyCount(1);
            }
            // When the last row is gone the empty footer is shown; removing it first means it is
            // never added twice.
            if (commentAdapter.getData().isEmpty() && emptyView != null) {
                if (commentAdapter.getFooterLayoutCount() > 0) commentAdapter.removeFooterView(emptyView);
                commentAdapter.addFooterView(emptyView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here pairs with the page end in onPause for the analytics page timing.
        MobclickAgent.onPageStart("BlogDetail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (blogDetail != null) {
            // Every pause posts code 23 with the loaded post object on EventBus2, once the post
            // has loaded.
            EventBus2.post(new CodedValue<>(23, blogDetail));
        }
        MobclickAgent.onPageEnd("BlogDetail");
    }
}
