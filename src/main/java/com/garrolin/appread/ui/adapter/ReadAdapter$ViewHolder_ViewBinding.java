/*
 * Wires the views of one ReadAdapter row into the fields of ReadAdapter.ViewHolder, and later
 * releases them. ButterKnife.bind in the holder's constructor creates this binder. Its constructor
 * looks up every annotated view by id in the row's root view and assigns it to the matching holder
 * field. The binder keeps a reference to its target until unbind is called, which can succeed only
 * once. The ids and field types here must stay in step with the @BindView annotations on
 * ReadAdapter.ViewHolder and with the row layout.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.component.user.HeaderView;

public class ReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set by the constructor and cleared by unbind, so null means the
   * bindings were already released.
   */
  private ReadAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as annotated. Each findRequiredViewAsType call throws an exception
   * carrying the quoted field description when the id is missing from source or the view has a
   * different class. So a layout change that drops or retypes one of these views makes row
   * creation fail rather than leaving a null field.
   */
  @UiThread
  public ReadAdapter$ViewHolder_ViewBinding(ReadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlBitmap = Utils.findRequiredViewAsType(source, R.id.rl_bitmap, "field 'rlBitmap'", RelativeLayout.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.llDraws = Utils.findRequiredViewAsType(source, R.id.ll_draws, "field 'llDraws'", RelativeLayout.class);
    // viewLineRight is declared as a plain View, so it is looked up without a type cast.
    target.viewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'viewLineRight'");
    target.llDotRight = Utils.findRequiredViewAsType(source, R.id.ll_dot_right, "field 'llDotRight'", LinearLayout.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivKnife = Utils.findRequiredViewAsType(source, R.id.iv_knife, "field 'ivKnife'", ImageView.class);
    target.tvKnifeNum = Utils.findRequiredViewAsType(source, R.id.tv_knife_num, "field 'tvKnifeNum'", TextView.class);
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_author_title, "field 'tvAuthorTitle'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The holder field ivHeader is bound to the id iv_head, and that view must be a HeaderView.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeader'", HeaderView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a second call throws instead of silently passing.
   * Afterwards the holder no longer keeps references to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rlBitmap = null;
    target.llTools = null;
    target.llDraws = null;
    target.viewLineRight = null;
    target.llDotRight = null;
    target.ivReward = null;
    target.tvRewardNum = null;
    target.tvReward = null;
    target.ivKnife = null;
    target.tvKnifeNum = null;
    target.tvKnife = null;
    target.ivMonth = null;
    target.tvMonthNum = null;
    target.tvMonth = null;
    target.ivRecommend = null;
    target.tvRecommendNum = null;
    target.tvRecommend = null;
    target.llAuthor = null;
    target.tvAuthor = null;
    target.tvAuthorTitle = null;
    target.tvComment = null;
    target.ivArrow = null;
    target.ivHeader = null;
    target.tvWord = null;
    target.llSubscribe = null;
    target.llFrame = null;
  }
}
