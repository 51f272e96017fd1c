/*
 * Connects a MangaDetailActivity's view fields to views found by id under a root view, routes taps
 * on thirteen of those views to the activity's single onClick, and later undoes both. The
 * constructor finds and casts every required view and stores it on the activity. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener after the
 * activity's fields are already null. Build it once on the UI thread after the layout is inflated,
 * and call unbind exactly once, because a second call throws.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.text.MyExpandTextView;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.youth.banner.Banner;

/**
 * Holds the bound activity plus one reference per clickable view; every field here is set in the
 * two-argument constructor and cleared in unbind.
 */
public class MangaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the "already unbound" marker, so its null state is what
   * makes a repeat unbind fail.
   */
  private MangaDetailActivity activity;

  /**
   * This and the twelve fields below keep the raw clickable views apart from the activity's typed
   * fields, so their listeners can still be removed after the activity's copies are nulled.
   */
  private View chaptersView;

  private View llChapterView;

  private View commentsView;

  private View shareView;

  private View commentView;

  private View likeView;

  private View shellView;

  private View downloadView;

  private View readView;

  private View backView;

  private View shareIconView;

  private View discountView;

  private View readLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup below fails.
   */
  @UiThread
  public MangaDetailActivity_ViewBinding(MangaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required, so a layout lacking any listed id or holding a view of
   * another class stops construction with an exception, before later fields are assigned.
   */
  @UiThread
  public MangaDetailActivity_ViewBinding(final MangaDetailActivity target, View source) {
    this.activity = target;

    // Finds and casts in one call; the quoted field description is only used to name the field in
    // the error when the id is missing or the type differs.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthorTop = Utils.findRequiredViewAsType(source, R.id.tv_author_top, "field 'tvAuthorTop'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", MyExpandTextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // Clickable views are looked up as plain View first and cast separately, because the uncast
    // view is both stored in this binding and given a listener; the same three steps repeat for
    // each clickable view below.
    int tv_chapters = R.id.tv_chapters;
    View chaptersView = Utils.findRequiredView(source, tv_chapters, "field 'tvChapters' and method 'onClick'");
    target.tvChapters = Utils.castView(chaptersView, tv_chapters, "field 'tvChapters'", TextView.class);
    this.chaptersView = chaptersView;
    // The debouncing base class drops a second tap that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onClick once, not twice.
    chaptersView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        // Every clickable view forwards to the same onClick, so the activity has to tell the views
        // apart by the id of the view it receives.
        target.onClick(view);
      }
    });
    // The chapter row container and the tvChapters text both lead to onClick, so the handler can
    // be reached with either id.
    int ll_chapter = R.id.ll_chapter;
    View llChapterView = Utils.findRequiredView(source, ll_chapter, "field 'llChapter' and method 'onClick'");
    target.llChapter = Utils.castView(llChapterView, ll_chapter, "field 'llChapter'", LinearLayout.class);
    this.llChapterView = llChapterView;
    llChapterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    int tv_comments = R.id.tv_comments;
    View commentsView = Utils.findRequiredView(source, tv_comments, "field 'tvComments' and method 'onClick'");
    target.tvComments = Utils.castView(commentsView, tv_comments, "field 'tvComments'", TextView.class);
    this.commentsView = commentsView;
    commentsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The field name differs from its id, bannerCircle, so searching for the field name will not
    // find the layout id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bannerCircle, "field 'mBanner'", Banner.class);
    int tv_share = R.id.tv_share;
    View shareView = Utils.findRequiredView(source, tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(shareView, tv_share, "field 'tvShare'", TextView.class);
    this.shareView = shareView;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    int tv_comment = R.id.tv_comment;
    View commentView = Utils.findRequiredView(source, tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(commentView, tv_comment, "field 'tvComment'", TextView.class);
    this.commentView = commentView;
    commentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvLike only displays text and has no listener; taps are caught by its container rlLike, so
    // onClick sees the rl_like id rather than tv_like.
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    int rl_like = R.id.rl_like;
    View likeView = Utils.findRequiredView(source, rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(likeView, rl_like, "field 'rlLike'", RelativeLayout.class);
    this.likeView = likeView;
    likeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The views from here to scView are bound for display only and never get a listener.
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    target.tvCircleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_circle_empty, "field 'tvCircleEmpty'", TextView.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
    target.ivFrameRec = Utils.findRequiredViewAsType(source, R.id.iv_frame_rec, "field 'ivFrameRec'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
    // The shelf, download and read buttons below follow the same find, cast, store and listen
    // pattern as the chapter button.
    int tv_shell = R.id.tv_shell;
    View shellView = Utils.findRequiredView(source, tv_shell, "field 'tvShell' and method 'onClick'");
    target.tvShell = Utils.castView(shellView, tv_shell, "field 'tvShell'", TextView.class);
    this.shellView = shellView;
    shellView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    int tv_download = R.id.tv_download;
    View downloadView = Utils.findRequiredView(source, tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(downloadView, tv_download, "field 'tvDownload'", TextView.class);
    this.downloadView = downloadView;
    downloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    int tv_read = R.id.tv_read;
    View readView = Utils.findRequiredView(source, tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(readView, tv_read, "field 'tvRead'", TextView.class);
    this.readView = readView;
    readView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The bar title is display-only, while the back and share icons that follow are clickable.
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
    int iv_back = R.id.iv_back;
    View backView = Utils.findRequiredView(source, iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(backView, iv_back, "field 'ivBack'", ImageView.class);
    this.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // A second share entry, an icon, forwards to the same onClick as tvShare, so both ids have to
    // be handled there.
    int iv_share = R.id.iv_share;
    View shareIconView = Utils.findRequiredView(source, iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(shareIconView, iv_share, "field 'ivShare'", ImageView.class);
    this.shareIconView = shareIconView;
    shareIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewFloating = Utils.findRequiredViewAsType(source, R.id.view_floating, "field 'viewFloating'", LuckyFloating.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // Like the like button, the discount text is display-only and taps are caught by the
    // surrounding rlDiscount container.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    int rl_discount = R.id.rl_discount;
    View discountView = Utils.findRequiredView(source, rl_discount, "field 'rlDiscount' and method 'onClick'");
    target.rlDiscount = Utils.castView(discountView, rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    this.discountView = discountView;
    discountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The view with id ll_read must be a RelativeLayout, because castView checks against that
    // class and throws if the layout uses another type.
    int ll_read = R.id.ll_read;
    View readLayoutView = Utils.findRequiredView(source, ll_read, "field 'llRead' and method 'onClick'");
    target.llRead = Utils.castView(readLayoutView, ll_read, "field 'llRead'", RelativeLayout.class);
    this.readLayoutView = readLayoutView;
    readLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The remaining views, including the hour, minute and second texts, are display-only; the
    // activity fills them and registers no clicks.
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvReadFree = Utils.findRequiredViewAsType(source, R.id.tv_read_free, "field 'tvReadFree'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    target.rlRec = Utils.findRequiredViewAsType(source, R.id.rl_rec, "field 'rlRec'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call through, or the fields and listeners set up here stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MangaDetailActivity target = activity;
    // A second call, or a call after the reference is cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before any field, so even if a later step throws, a retry is refused
    // instead of running half again.
    activity = null;

    // Each view field of the activity is nulled so the activity stops referencing its views once
    // unbound; any later access to them sees null.
    target.ivBg = null;
    target.tvName = null;
    target.tvAuthorTop = null;
    target.tvInfo = null;
    target.rlTop = null;
    target.rvTags = null;
    target.tvDesc = null;
    target.tvUpdate = null;
    target.tvChapters = null;
    target.llChapter = null;
    target.tvComments = null;
    target.mBanner = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.rlLike = null;
    target.rlCircle = null;
    target.tvCircleEmpty = null;
    target.rvRec = null;
    target.ivFrameRec = null;
    target.tvRight = null;
    target.scView = null;
    target.tvShell = null;
    target.tvDownload = null;
    target.tvRead = null;
    target.tvNameBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlBar = null;
    target.viewFloating = null;
    target.mFreshView = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.llRead = null;
    target.ivMember = null;
    target.llCount = null;
    target.tvReadFree = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.llCircle = null;
    target.tvReadTime = null;
    target.rlRec = null;

    // Each listener is an inner class that captures the activity, so removing it keeps the view
    // from holding the activity alive; the stored reference is dropped afterwards.
    chaptersView.setOnClickListener(null);
    chaptersView = null;
    llChapterView.setOnClickListener(null);
    llChapterView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shellView.setOnClickListener(null);
    shellView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    readView.setOnClickListener(null);
    readView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    // This is the last of the thirteen retained views; when it is cleared, this binding references
    // no views and no activity.
    readLayoutView.setOnClickListener(null);
    readLayoutView = null;
  }
}
