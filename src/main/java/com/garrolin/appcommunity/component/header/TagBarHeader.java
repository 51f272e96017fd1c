/*
 * Shows a compact bar header for one tag. setDetail fills the name, a line of formatted book, fan
 * and post counts, the tag image and the follow button state, and it keeps the TagDetail for later
 * calls. A tap on the follow button is routed by the companion binding class to onClick, which
 * passes the tag id to the listener set with setOnFollowClickListener. setFollowed reads the
 * stored detail, so it must come after a setDetail call.
 */
package com.garrolin.appcommunity.component.header;

import app.text.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.BarFollowButton;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.community.TagImageView;

public class TagBarHeader extends BaseView {
  @BindView(R2.id.view_tag_bar) TagImageView viewTag;
  @BindView(R2.id.tv_tag_bar) TextView tvTagBar;
  @BindView(R2.id.tv_desc_bar) TextView tvDescBar;
  @BindView(R2.id.follow_tiny) BarFollowButton followTiny;
  private OnFollowClickListener followClickListener;
  private TagDetail tagDetail;

  public TagBarHeader(Context context) {
    this(context, null);
  }

  public TagBarHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TagBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.community_header_tag_bar;
  }

  @OnClick({
      R2.id.follow_tiny
  })
  public void onClick(View v) {
    int id = v.getId();
    // Both a listener and a detail must be present; if either is missing the tap is dropped
    // without any effect.
    if (id == R.id.follow_tiny) {
      if (followClickListener != null && tagDetail != null)
        followClickListener.onListenClick(tagDetail.getTagId(), 0);
    }
  }

  /**
   * tag must be non-null, because its getters are called with no check. viewTag gets the whole
   * detail object through setTag.
   */
  public void setDetail(TagDetail tag) {
    tagDetail = tag;
    tvTagBar.setText(tagDetail.getFormatName());
    String desc = "作品：" + StringUtils.formatCount(tagDetail.getBookNum()) + "    关注：" + StringUtils.formatCount(tagDetail.getFansNum()) + "    动态：" + StringUtils.formatCount(tagDetail.getPostNum());
    tvDescBar.setText(desc);
    viewTag.setTag(tagDetail);
    followTiny.setFollow(tagDetail.isFollowed());
  }

  public void setFollowed(boolean followed) {
    followTiny.setFollow(followed);
    // Keeps the stored detail in step with the button: true writes "2" and false writes "1". This
    // dereferences tagDetail, so setDetail must have run first.
    tagDetail.setAttStatus(followed ? "2" : "1");
  }

  public void setOnFollowClickListener(OnFollowClickListener listener) {
    followClickListener = listener;
  }
}
