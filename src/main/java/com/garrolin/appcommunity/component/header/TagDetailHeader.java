/*
 * Shows the full header for one tag. setDetail fills the name, a description of book, fan and post
 * counts, the tag image and the follow button, and it keeps the TagDetail that later calls read.
 * Clicks on the follow button and on the image both reach onClick. A follow click reports the tag
 * id to the follow listener; an image click reports the image's on-screen bounds and URL to the
 * image listener. setFollowed updates the button, the stored status and the description, and it
 * needs a prior setDetail.
 */
package com.garrolin.appcommunity.component.header;

import app.text.StringUtils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.community.TagImageView;

public class TagDetailHeader extends BaseView {
  @BindView(R2.id.view_tag) TagImageView viewTag;
  @BindView(R2.id.tv_tag_name) TextView tvTag;
  @BindView(R2.id.tv_desc) TextView tvDesc;
  @BindView(R2.id.follow_button) FollowButton followButton;
  private OnFollowClickListener followClickListener;
  private OnImageClickListener imageClickListener;
  private TagDetail tagDetail;

  public TagDetailHeader(Context context) {
    this(context, null);
  }

  public TagDetailHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TagDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.community_header_tag_detail;
  }

  @OnClick({
      R2.id.follow_button,
      R2.id.view_tag
  })
  public void onClick(View v) {
    int id = v.getId();
    // Library R ids are not constants, so the ids are compared with an if chain rather than a
    // switch.
    if (id == R.id.follow_button) {
      if (followClickListener != null && tagDetail != null)
        followClickListener.onListenClick(tagDetail.getTagId(), 0);
    } else if (id == R.id.view_tag) {
      // The image listener fires only when a listener and a detail are set and the image URL is
      // neither null nor empty. Otherwise the tap does nothing.
      if (imageClickListener != null && tagDetail != null && !TextUtils.isEmpty(tagDetail.getImgUrl())) {
        Rect startBounds = new Rect();
        // Fills startBounds with the image's visible rectangle in global coordinates, so the
        // listener learns where the image sits on screen.
        viewTag.getGlobalVisibleRect(startBounds);
        imageClickListener.onClick(startBounds, tagDetail.getImgUrl());
      }
    }
  }

  /**
   * tag must be non-null, because its getters are called directly. The same detail is kept for
   * onClick and setFollowed.
   */
  public void setDetail(TagDetail tag) {
    tagDetail = tag;
    tvTag.setText(tagDetail.getFormatName());
    String desc = "作品：" + StringUtils.formatCount(tagDetail.getBookNum()) + "    关注：" + StringUtils.formatCount(tagDetail.getFansNum()) + "    帖子：" + StringUtils.formatCount(tagDetail.getPostNum());
    tvDesc.setText(desc);
    viewTag.setTag(tagDetail);
    followButton.setFollow(tag.isFollowed());
  }

  public void setFollowed(boolean followed) {
    followButton.setFollow(followed);
    // true stores "2" and false stores "1", so the kept detail agrees with the button. This throws
    // if setDetail has not been called.
    tagDetail.setAttStatus(followed ? "2" : "1");
    // Rebuilds the description from the stored counts in the same format that setDetail uses.
    String desc = "作品：" + StringUtils.formatCount(tagDetail.getBookNum()) + "    关注：" + StringUtils.formatCount(tagDetail.getFansNum()) + "    帖子：" + StringUtils.formatCount(tagDetail.getPostNum());
    tvDesc.setText(desc);
  }

  public void setOnFollowClickListener(OnFollowClickListener listener) {
    followClickListener = listener;
  }

  public void setOnImageClickListener(OnImageClickListener listener) {
    imageClickListener = listener;
  }

  /**
   * Receives the rectangle taken from getGlobalVisibleRect and the current tag's image URL.
   */
  public interface OnImageClickListener {
    void onClick(Rect rect, String url);
  }
}
