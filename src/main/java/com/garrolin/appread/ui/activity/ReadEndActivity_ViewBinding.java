/*
 * Binds ReadEndActivity's layout into its view fields and routes clicks on sixteen of those views
 * to the activity's single onClick(View). The constructor looks up every id in the source view and
 * writes each match straight into a field of the target. It then puts a debouncing click listener
 * on each clickable view and keeps that view in a view_* field of its own. unbind() reverses both
 * steps and may run only once; a null target means the binding is already cleared.
 */
package com.garrolin.appread.ui.activity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
public class ReadEndActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here and cleared in unbind(). It is set in the constructor
   * and nulled first thing in unbind(), so a non-null value means the binding is live.
   */
  private ReadEndActivity target;
  /**
   * Each view_* field holds a clickable view found apart from the target's own field, so unbind()
   * can still reach it after the target's fields are nulled. All sixteen are non-null from a
   * completed constructor until unbind().
   */
  private View view_iv_switch;
  private View view_ll_reward;
  private View view_ll_knife;
  private View view_ll_month;
  private View view_ll_recommend;
  private View view_iv_fans_arrow;
  private View view_iv_end_back;
  private View view_rl_fans;
  private View view_tv_detail;
  private View view_tv_comments;
  private View view_iv_comments;
  private View view_ll_share;
  private View view_ll_comment;
  private View view_ll_like;
  private View view_tv_empty_write;
  private View view_tv_shelf;

  /**
   * Must run on the main thread, and source is the root searched for every id. The target's fields
   * must be reachable from this package because they are assigned directly. A required id missing
   * from source, or of the wrong type, makes ButterKnife throw IllegalStateException naming the
   * quoted field, and the fields assigned before it stay set.
   */
  @UiThread
  public ReadEndActivity_ViewBinding(final ReadEndActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup and holds only the latest view, which is why each one is
    // copied into its own view_* field at once.
    View view;
    // Field lookups all run before any listener is installed, so a missing id fails before any
    // click can reach the target. Each call finds the view by id and casts it to the given class;
    // the quoted string only labels the error.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", android.widget.RelativeLayout.class);
    // The back field is bound from iv_end_back, the same id that later gets a click listener, so
    // the field and the listener refer to one view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_end_back, "field 'ivBack'", android.widget.ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", android.widget.TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", android.widget.TextView.class);
    // ivSwitch is also clickable; the field and the click binding are separate lookups of
    // iv_switch.
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", android.widget.ImageView.class);
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", android.widget.TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", android.widget.RelativeLayout.class);
    target.tvAlso = Utils.findRequiredViewAsType(source, R.id.tv_also, "field 'tvAlso'", android.widget.TextView.class);
    // The reward, month, knife and recommend groups each bind a container plus an icon, a count
    // and a label. Only the ll_* containers get listeners here; the icon, count and label fields
    // are bound for display only.
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", android.widget.LinearLayout.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", android.widget.ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", android.widget.TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", android.widget.TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", android.widget.LinearLayout.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", android.widget.ImageView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", android.widget.TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", android.widget.TextView.class);
    target.llKnife = Utils.findRequiredViewAsType(source, R.id.ll_knife, "field 'llKnife'", android.widget.LinearLayout.class);
    target.ivKnife = Utils.findRequiredViewAsType(source, R.id.iv_knife, "field 'ivKnife'", android.widget.ImageView.class);
    target.tvKnifeNum = Utils.findRequiredViewAsType(source, R.id.tv_knife_num, "field 'tvKnifeNum'", android.widget.TextView.class);
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", android.widget.TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", android.widget.LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", android.widget.ImageView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", android.widget.TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", android.widget.TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", android.widget.LinearLayout.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", android.widget.ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", android.widget.ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", android.widget.TextView.class);
    target.tvShelf = Utils.findRequiredViewAsType(source, R.id.tv_shelf, "field 'tvShelf'", android.widget.TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", android.widget.TextView.class);
    // rvList, bannerCircle and the four fans headers are typed to library widgets, so a layout
    // that swaps any of them for a plain view fails the cast when binding.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", com.garrolin.libbase.widget.recycler.MyRecyclerView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", android.widget.RelativeLayout.class);
    target.ivComments = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'ivComments'", android.widget.ImageView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", android.widget.LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", android.widget.ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", android.widget.ImageView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", android.widget.TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", android.widget.TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", android.widget.TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", android.widget.LinearLayout.class);
    target.ivCommentBg = Utils.findRequiredViewAsType(source, R.id.iv_comment_bg, "field 'ivCommentBg'", android.widget.ImageView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", android.widget.TextView.class);
    target.bannerCircle = Utils.findRequiredViewAsType(source, R.id.banner_circle, "field 'bannerCircle'", com.youth.banner.Banner.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", android.widget.RelativeLayout.class);
    target.rlCircleContent = Utils.findRequiredViewAsType(source, R.id.rl_circle_content, "field 'rlCircleContent'", android.widget.RelativeLayout.class);
    target.tvEmptyWrite = Utils.findRequiredViewAsType(source, R.id.tv_empty_write, "field 'tvEmptyWrite'", android.widget.TextView.class);
    target.llCircleEmpty = Utils.findRequiredViewAsType(source, R.id.ll_circle_empty, "field 'llCircleEmpty'", android.widget.LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", androidx.core.widget.NestedScrollView.class);
    target.llRec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'llRec'", android.widget.LinearLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", android.widget.TextView.class);
    // The four HeaderView slots are bound one by one under fixed ids, so a layout with fewer slots
    // throws here rather than later.
    target.viewFansOne = Utils.findRequiredViewAsType(source, R.id.view_fans_one, "field 'viewFansOne'", com.garrolin.libservice.component.user.HeaderView.class);
    target.viewFansTwo = Utils.findRequiredViewAsType(source, R.id.view_fans_two, "field 'viewFansTwo'", com.garrolin.libservice.component.user.HeaderView.class);
    target.viewFansThree = Utils.findRequiredViewAsType(source, R.id.view_fans_three, "field 'viewFansThree'", com.garrolin.libservice.component.user.HeaderView.class);
    target.viewFansFour = Utils.findRequiredViewAsType(source, R.id.view_fans_four, "field 'viewFansFour'", com.garrolin.libservice.component.user.HeaderView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", android.widget.TextView.class);
    target.ivFansArrow = Utils.findRequiredViewAsType(source, R.id.iv_fans_arrow, "field 'ivFansArrow'", android.widget.ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", android.widget.ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", android.widget.TextView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", android.widget.TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", android.widget.TextView.class);
    // rlFans and ivFansArrow both get listeners below, so onClick may receive either id.
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_fans, "field 'rlFans'", android.widget.RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", android.widget.LinearLayout.class);
    // Clickable views start here. Each is looked up again by id rather than taken from the field
    // above, and "method 'onClick'" only labels an error. The order of these blocks sets no
    // priority, since each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    view_iv_switch = view;
    // DebouncingOnClickListener drops further clicks, on this view and on every other view that
    // uses it, until a task it posts to the main thread has run. A quick double tap therefore
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which must tell the sixteen views
        // apart by id. The listener captures target, which is why unbind() removes it.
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
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    view_ll_recommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fans_arrow, "method 'onClick'");
    view_iv_fans_arrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_back, "method 'onClick'");
    view_iv_end_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onClick'");
    view_rl_fans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    view_tv_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_comments and iv_comments are separate views with separate listeners; onClick gets
    // whichever one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_comments, "method 'onClick'");
    view_tv_comments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comments, "method 'onClick'");
    view_iv_comments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view_ll_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view_ll_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    view_ll_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener goes on tv_empty_write whatever its visibility; whether a tap can happen
    // depends on how the activity shows or hides it.
    view = Utils.findRequiredView(source, R.id.tv_empty_write, "method 'onClick'");
    view_tv_empty_write = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener. When the constructor returns, every field and all sixteen view_* references
    // are set, and unbind() relies on that when it calls setOnClickListener without null checks.
    view = Utils.findRequiredView(source, R.id.tv_shelf, "method 'onClick'");
    view_tv_shelf = view;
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
    // Reads the target into a local first, so the field can be cleared before the views are.
    ReadEndActivity target = this.target;
    // A repeat call sees null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so if a later step throws, a retry fails fast
    // instead of rerunning half the work.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity holds no
    // views after unbind. Activity code that reads these fields later gets null.
    target.rlTop = null;
    target.ivBack = null;
    target.tvState = null;
    target.tvUpdate = null;
    target.ivSwitch = null;
    target.tvAuto = null;
    target.rlContent = null;
    target.tvAlso = null;
    target.llReward = null;
    target.ivReward = null;
    target.tvRewardNum = null;
    target.tvReward = null;
    target.llMonth = null;
    target.ivMonth = null;
    target.tvMonthNum = null;
    target.tvMonth = null;
    target.llKnife = null;
    target.ivKnife = null;
    target.tvKnifeNum = null;
    target.tvKnife = null;
    target.llRecommend = null;
    target.ivRecommend = null;
    target.tvRecommendNum = null;
    target.tvRecommend = null;
    target.llShare = null;
    target.ivFrame = null;
    target.ivComment = null;
    target.tvComment = null;
    target.tvShelf = null;
    target.tvDetail = null;
    target.rvList = null;
    target.rlComment = null;
    target.ivComments = null;
    target.llLike = null;
    target.ivLike = null;
    target.ivShare = null;
    target.tvComments = null;
    target.tvShare = null;
    target.tvLike = null;
    target.llComment = null;
    target.ivCommentBg = null;
    target.tvCircle = null;
    target.bannerCircle = null;
    target.rlCircle = null;
    target.rlCircleContent = null;
    target.tvEmptyWrite = null;
    target.llCircleEmpty = null;
    target.scView = null;
    target.llRec = null;
    target.tvRank = null;
    target.viewFansOne = null;
    target.viewFansTwo = null;
    target.viewFansThree = null;
    target.viewFansFour = null;
    target.tvTotal = null;
    target.ivFansArrow = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvEmptyTip = null;
    target.tvEnd = null;
    target.rlFans = null;
    target.llInfo = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity. The view_* copies are needed here because the target's fields are already
    // null.
    view_iv_switch.setOnClickListener(null);
    view_iv_switch = null;
    view_ll_reward.setOnClickListener(null);
    view_ll_reward = null;
    view_ll_knife.setOnClickListener(null);
    view_ll_knife = null;
    view_ll_month.setOnClickListener(null);
    view_ll_month = null;
    view_ll_recommend.setOnClickListener(null);
    view_ll_recommend = null;
    view_iv_fans_arrow.setOnClickListener(null);
    view_iv_fans_arrow = null;
    view_iv_end_back.setOnClickListener(null);
    view_iv_end_back = null;
    view_rl_fans.setOnClickListener(null);
    view_rl_fans = null;
    view_tv_detail.setOnClickListener(null);
    view_tv_detail = null;
    view_tv_comments.setOnClickListener(null);
    view_tv_comments = null;
    view_iv_comments.setOnClickListener(null);
    view_iv_comments = null;
    view_ll_share.setOnClickListener(null);
    view_ll_share = null;
    view_ll_comment.setOnClickListener(null);
    view_ll_comment = null;
    view_ll_like.setOnClickListener(null);
    view_ll_like = null;
    view_tv_empty_write.setOnClickListener(null);
    view_tv_empty_write = null;
    view_tv_shelf.setOnClickListener(null);
    // After this the binding holds no references to the activity or its views.
    view_tv_shelf = null;
  }
}
