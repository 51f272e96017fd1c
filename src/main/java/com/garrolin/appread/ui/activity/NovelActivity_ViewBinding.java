/*
 * Connects NovelActivity to its layout. The constructor looks up each view by id under source,
 * stores it in the matching field of target, and wires a fixed set of views to target.onClick
 * through debouncing listeners. The clickable views are also kept in view_* fields so that unbind
 * can later detach their listeners. unbind must be called at most once: it clears this.target
 * first, then nulls every view field of the activity and removes the click listeners. Any field or
 * clickable id added must be handled both in the constructor and in unbind.
 */
package com.garrolin.appread.ui.activity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
public class NovelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards is how a second unbind
   * call is detected.
   */
  private NovelActivity target;
  /**
   * References to each view given a click listener, kept only so that unbind can call
   * setOnClickListener(null) on exactly the same views.
   */
  private View view_iv_poster;
  private View view_tv_shell;
  private View view_tv_download;
  private View view_tv_read;
  private View view_ll_read;
  private View view_iv_share;
  private View view_iv_back;
  private View view_tv_fans;
  private View view_tv_comments;
  private View view_tv_share;
  private View view_rl_like;
  private View view_tv_comment;
  private View view_tv_chapters;
  private View view_tv_author_top;
  private View view_ll_reward;
  private View view_ll_knife;
  private View view_ll_month;
  private View view_ll_rec;
  private View view_ll_author;
  private View view_ll_chapter;
  private View view_rl_discount;

  /**
   * Must run on the main thread, since it reads and changes views; source is the root that every
   * id is searched under.
   */
  @UiThread
  public NovelActivity_ViewBinding(final NovelActivity target, View source) {
    this.target = target;

    // Reused local that holds each click target in turn before it is copied into its view_* field.
    View view;
    // Each lookup finds the id under source and casts it to the given class. If the id is missing
    // or the view has another type, the library throws an exception whose message includes the
    // quoted field description, so the layout must supply every id here with a matching type.
    target.tvChapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tvChapters'", android.widget.TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", android.widget.TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", android.widget.TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", android.widget.TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", android.widget.TextView.class);
    // The id tv_like_count differs from the field name tvLike, so renaming either side means
    // editing this line.
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLike'", android.widget.TextView.class);
    // Custom view types are cast the same way, so the layout element must be this class or a
    // subclass of it.
    target.viewFloating = Utils.findRequiredViewAsType(source, R.id.view_floating, "field 'viewFloating'", com.garrolin.libservice.component.wife.LuckyFloating.class);
    // scView is typed as NestedScrollView, so a plain ScrollView in the layout would fail the
    // cast.
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", androidx.core.widget.NestedScrollView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", android.widget.TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", android.widget.TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", android.widget.TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", android.widget.ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", android.widget.ImageView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", android.widget.TextView.class);
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", android.widget.TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", android.widget.TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", android.widget.TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", android.widget.TextView.class);
    target.tvAuthorTop = Utils.findRequiredViewAsType(source, R.id.tv_author_top, "field 'tvAuthorTop'", android.widget.TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", android.widget.TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", android.widget.TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", android.widget.TextView.class);
    target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", android.widget.TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", android.widget.ImageView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", android.widget.TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", com.garrolin.libservice.component.text.MyExpandTextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", com.garrolin.libbase.widget.recycler.MyRecyclerView.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", com.garrolin.libbase.widget.recycler.MyRecyclerView.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", com.garrolin.libbase.widget.recycler.MyRecyclerView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", android.widget.RelativeLayout.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", android.widget.RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", com.youth.banner.Banner.class);
    target.tvCircleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_circle_empty, "field 'tvCircleEmpty'", android.widget.TextView.class);
    target.ivFrameRec = Utils.findRequiredViewAsType(source, R.id.iv_frame_rec, "field 'ivFrameRec'", android.widget.ImageView.class);
    target.ivShortageRec = Utils.findRequiredViewAsType(source, R.id.iv_shortage_rec, "field 'ivShortageRec'", android.widget.ImageView.class);
    target.tvFansEmpty = Utils.findRequiredViewAsType(source, R.id.tv_fans_empty, "field 'tvFansEmpty'", android.widget.TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", android.widget.RelativeLayout.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", android.widget.TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", android.widget.TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", android.widget.TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", android.widget.RelativeLayout.class);
    // The id fresh_view is stored in mFreshView; the field name does not follow the id.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.fresh_view, "field 'mFreshView'", com.garrolin.libbase.widget.refresh.MyRefreshLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", android.widget.TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", android.widget.TextView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", android.widget.ImageView.class);
    // Several ids here do not match their field names: rv_short fills rvShortage, rec_rec fills
    // rlrec and rec_short fills rlShort.
    target.rvShortage = Utils.findRequiredViewAsType(source, R.id.rv_short, "field 'rvShortage'", com.garrolin.libbase.widget.recycler.MyRecyclerView.class);
    target.rlrec = Utils.findRequiredViewAsType(source, R.id.rec_rec, "field 'rlrec'", android.widget.RelativeLayout.class);
    target.rlShort = Utils.findRequiredViewAsType(source, R.id.rec_short, "field 'rlShort'", android.widget.RelativeLayout.class);
    // lineAccount is typed as plain View, so any view class satisfies the cast for line_account.
    target.lineAccount = Utils.findRequiredViewAsType(source, R.id.line_account, "field 'lineAccount'", android.view.View.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", android.widget.LinearLayout.class);
    // llRead is a RelativeLayout despite its prefix, so the layout element for ll_read must be a
    // RelativeLayout or a subclass.
    target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", android.widget.RelativeLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", android.widget.LinearLayout.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", android.widget.RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", android.widget.TextView.class);
    // tv_free fills tvReadFree and, a few lines down, tv_read_limit fills tvReadTime.
    target.tvReadFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvReadFree'", android.widget.TextView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", android.widget.LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", android.widget.LinearLayout.class);
    target.tvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest, "field 'tvLowest'", android.widget.TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_limit, "field 'tvReadTime'", android.widget.TextView.class);
    // ivBack is bound here as a field and again below as a click target; both lookups search the
    // same source for the same id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", android.widget.ImageView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", android.widget.ImageView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", android.widget.LinearLayout.class);
    target.llKnife = Utils.findRequiredViewAsType(source, R.id.ll_knife, "field 'llKnife'", android.widget.LinearLayout.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", android.widget.LinearLayout.class);
    target.llRec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'llRec'", android.widget.LinearLayout.class);
    // This is the last field binding. The click bindings that follow use findRequiredView without
    // a cast, since only setOnClickListener is needed.
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", android.widget.LinearLayout.class);
    // The quoted method description goes into the exception message when the id is missing.
    // iv_poster was already bound to ivPoster above, so this lookup finds the same view.
    view = Utils.findRequiredView(source, R.id.iv_poster, "method 'onClick'");
    view_iv_poster = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one, and otherwise calls doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the clicked view as p0, so that
        // one method receives clicks from all the views below.
        target.onClick(p0);
      }
    });
    // tv_shell, tv_download and tv_read are bound the same way; each gets its own listener
    // instance and its own view_* field.
    view = Utils.findRequiredView(source, R.id.tv_shell, "method 'onClick'");
    view_tv_shell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    view_tv_download = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    view_tv_read = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_read is clickable as well as tv_read; they are separate lookups, and each gets its own
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_read, "method 'onClick'");
    view_ll_read = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_share and iv_back follow the same pattern. The target captured by these anonymous
    // listeners is the final constructor parameter, not this.target, so nulling this.target in
    // unbind does not by itself cut the listeners' reference to the activity.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view_iv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_fans, tv_comments and tv_share were also bound as fields above; here only their click
    // listeners are added.
    view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onClick'");
    view_tv_fans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments, "method 'onClick'");
    view_tv_comments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view_tv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_like is clickable, and rlLike above stores the same view as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onClick'");
    view_rl_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view_tv_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_chapters is both the first field bound and a click target, so the handler receives the
    // same view object stored in tvChapters.
    view = Utils.findRequiredView(source, R.id.tv_chapters, "method 'onClick'");
    view_tv_chapters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_author_top and the ll_reward, ll_knife, ll_month, ll_rec and ll_author rows continue the
    // same pattern; each of these ids also has a field binding above.
    view = Utils.findRequiredView(source, R.id.tv_author_top, "method 'onClick'");
    view_tv_author_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onClick'");
    view_ll_reward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knife, "method 'onClick'");
    view_ll_knife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    view_ll_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rec, "method 'onClick'");
    view_ll_rec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_author, "method 'onClick'");
    view_ll_author = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_chapter has no field in the activity. view_ll_chapter is the only reference this class
    // keeps to it, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'onClick'");
    view_ll_chapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_discount is the last click target; it is also stored in rlDiscount above.
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
    view_rl_discount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is cleared on the next line, while the activity fields
    // still have to be nulled.
    NovelActivity target = this.target;
    // A second call finds target null and throws, so callers may unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding counts as released from this point on.
    this.target = null;

    // Nulls every view field set in the constructor, in the same order, so the activity no longer
    // holds views after unbind; any field added to the constructor must be added here too.
    target.tvChapters = null;
    target.tvFans = null;
    target.tvComments = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvLike = null;
    target.viewFloating = null;
    target.scView = null;
    target.tvSec = null;
    target.tvMin = null;
    target.tvHour = null;
    target.ivBg = null;
    target.ivShare = null;
    target.tvReward = null;
    target.tvKnife = null;
    target.tvMonth = null;
    target.tvRec = null;
    target.tvName = null;
    target.tvNameBar = null;
    target.tvAuthorTop = null;
    target.tvRight = null;
    target.tvInfo = null;
    target.tvValue = null;
    target.tvFrame = null;
    target.ivPoster = null;
    target.tvUpdate = null;
    target.tvDesc = null;
    target.rvTags = null;
    target.rvFans = null;
    target.rvRec = null;
    target.rlLike = null;
    target.rlCircle = null;
    target.mBanner = null;
    target.tvCircleEmpty = null;
    target.ivFrameRec = null;
    target.ivShortageRec = null;
    target.tvFansEmpty = null;
    target.rlBar = null;
    target.tvShell = null;
    target.tvDownload = null;
    target.tvRead = null;
    target.rlTop = null;
    target.mFreshView = null;
    target.tvAuthor = null;
    target.tvAuthorDesc = null;
    target.ivAuthor = null;
    target.rvShortage = null;
    target.rlrec = null;
    target.rlShort = null;
    target.lineAccount = null;
    target.llAccount = null;
    target.llRead = null;
    target.llCount = null;
    target.rlDiscount = null;
    target.tvDiscount = null;
    target.tvReadFree = null;
    target.llCircle = null;
    target.llFans = null;
    target.tvLowest = null;
    target.tvReadTime = null;
    target.ivBack = null;
    target.ivMember = null;
    target.llReward = null;
    target.llKnife = null;
    target.llMonth = null;
    target.llRec = null;
    // This is the last target field. The activity's own code must not read these fields after
    // unbind, since they are now null.
    target.llAuthor = null;

    // Removing the listeners drops each view's reference to its anonymous listener, and through it
    // to the captured activity, which matters if the views outlive the binding.
    view_iv_poster.setOnClickListener(null);
    view_iv_poster = null;
    view_tv_shell.setOnClickListener(null);
    view_tv_shell = null;
    view_tv_download.setOnClickListener(null);
    view_tv_download = null;
    view_tv_read.setOnClickListener(null);
    view_tv_read = null;
    view_ll_read.setOnClickListener(null);
    view_ll_read = null;
    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_fans.setOnClickListener(null);
    view_tv_fans = null;
    view_tv_comments.setOnClickListener(null);
    view_tv_comments = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
    view_rl_like.setOnClickListener(null);
    view_rl_like = null;
    view_tv_comment.setOnClickListener(null);
    view_tv_comment = null;
    view_tv_chapters.setOnClickListener(null);
    view_tv_chapters = null;
    view_tv_author_top.setOnClickListener(null);
    view_tv_author_top = null;
    view_ll_reward.setOnClickListener(null);
    view_ll_reward = null;
    view_ll_knife.setOnClickListener(null);
    view_ll_knife = null;
    view_ll_month.setOnClickListener(null);
    view_ll_month = null;
    view_ll_rec.setOnClickListener(null);
    view_ll_rec = null;
    view_ll_author.setOnClickListener(null);
    view_ll_author = null;
    // ll_chapter's listener is removed here even though the activity has no field for it.
    view_ll_chapter.setOnClickListener(null);
    view_ll_chapter = null;
    // Last click target; after this every view_* field is null and the binding holds no views.
    view_rl_discount.setOnClickListener(null);
    view_rl_discount = null;
  }
}
