/*
 * Header for a book circle page: shows the book cover, its name, fan and post counts, and a follow
 * button. setCircleDetail stores the detail and fills the views, and must run before setFollowed,
 * which writes to that detail. Follow-button taps go to an OnFollowClickListener, and taps on the
 * cover or the name open the book's page.
 */
package com.garrolin.appcommunity.component.header;

import app.text.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

/**
 * @Description: 头部
 */
public class CircleDetailHeader extends BaseView {
    @BindView(R.id.view_tag)
    ImageView viewTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.follow_button)
    FollowButton followButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private CircleDetail detail;

    private OnFollowClickListener followClickListener;


    public CircleDetailHeader(Context context) {
        this(context, null);
    }

    /**
     * A follow tap sends the book id as a string with 0 as the second argument, and needs both a
     * listener and a detail. Cover and name taps open the manga or novel page depending on
     * isManga, passing the book id and 书圈 as both source values.
     */
    @OnClick({R.id.follow_button, R.id.view_tag, R.id.tv_tag})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.follow_button) {
            if (followClickListener != null && detail != null) {
                followClickListener.onListenClick(String.valueOf(detail.getBookId()), 0);
            }
        } else if (id == R.id.view_tag || id == R.id.tv_tag) {
            if (detail != null) {
                ARouter.getInstance().build(detail.isManga() ? "/read/manga/detail" : "/read/novel")
                        .withString("novel_id", String.valueOf(detail.getBookId()))
                        .withString("page_from", "书圈")
                        .withString("title_from", "书圈")
                        .navigation();
            }
        }
    }

    /**
     * detail must be non-null. Counts are formatted by StringUtils.formatCount, and the cover
     * loads with a corner radius of 4.
     */
    public void setCircleDetail(CircleDetail detail) {
        this.detail = detail;
        tvTag.setText(detail.getBookName());
        tvDesc.setText("关注：" + StringUtils.formatCount(detail.getFansNum()) + "    帖子：" + StringUtils.formatCount(detail.getPostNum()));
        ImageLoaderFactory.with(getContext())
                .loadRoundedImage(detail.getImgUrl(), 4)
                .into(viewTag);
        followButton.setFollow(detail.isFollowed());
    }

    @Override
    protected void initViews() {

    }

    /**
     * Sets attStatus to "2" when followed and "1" otherwise, then redraws the counts line from the
     * detail.
     */
    public void setFollowed(boolean isFollow) {
        followButton.setFollow(isFollow);
        detail.setAttStatus(isFollow ? "2" : "1");
        tvDesc.setText("关注：" + StringUtils.formatCount(detail.getFansNum()) + "    帖子：" + StringUtils.formatCount(detail.getPostNum()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_circle_detail;
    }


    public CircleDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFollowClickListener(OnFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }
}
