/*
 * Header for a book circle. setCircleDetail stores the circle entry and fills in the name, a
 * fans/posts line, the cover and the follow button; setFollowed later refreshes the follow state
 * in both the button and the stored entry. Clicks on the follow button go to an externally set
 * listener. Clicks on the cover open the book's reading page through the router. The stored entry
 * is shared by the click handler and setFollowed.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

public class CircleBarHeader extends BaseView {
    @BindView(R2.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R2.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R2.id.follow_tiny)
    BarFollowButton followTiny;
    @BindView(R2.id.view_tag)
    ImageView viewTag;
    private OnFollowClickListener followClickListener;
    /**
     * Null until setCircleDetail runs. The click branches check for that; setFollowed does not, so
     * it needs setCircleDetail first.
     */
    private CircleDetail circleDetail;

    public CircleBarHeader(Context context) {
        this(context, null);
    }

    public CircleBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_circle_bar;
    }

    /**
     * One handler serves both bound views, told apart by view id.
     */
    @OnClick({R2.id.follow_tiny, R2.id.view_tag})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.follow_tiny) {
            // Passes the book id as a string with 0 as the second argument. Nothing happens
            // without both a listener and an entry.
            if (followClickListener != null && circleDetail != null)
                followClickListener.onListenClick(String.valueOf(circleDetail.getBookId()), 0);
        } else if (id == R.id.view_tag) {
            // Manga books route to the manga detail path and all others to the novel path. Both
            // routes carry the book id under novel_id.
            if (circleDetail != null)
                ARouter.getInstance()
                        .build(circleDetail.isManga() ? "/read/manga/detail" : "/read/novel")
                        .withString("novel_id", String.valueOf(circleDetail.getBookId()))
                        .withString("page_from", "书圈")
                        .withString("title_from", "书圈")
                        .navigation();
        }
    }

    /**
     * tagInfo must be non-null. Both counts go through StringUtils.formatCount before display.
     */
    public void setCircleDetail(CircleDetail tagInfo) {
        this.circleDetail = tagInfo;
        tvTagBar.setText(tagInfo.getBookName());
        tvDescBar.setText("关注：" + StringUtils.formatCount(tagInfo.getFansNum())
                + "    帖子：" + StringUtils.formatCount(tagInfo.getPostNum()));
        ImageLoaderFactory.with(getContext())
                .loadCover(tagInfo.getImgUrl(), 2)
                .into(viewTag);
        followTiny.setFollow(tagInfo.isFollowed());
    }

    public void setFollowed(boolean isFollowed) {
        followTiny.setFollow(isFollowed);
        // Status is stored as a string, "2" for followed and "1" otherwise, so the entry matches
        // what the button now shows.
        circleDetail.setAttStatus(isFollowed ? "2" : "1");
        // The counts line is rebuilt from the entry's stored numbers, which this method leaves
        // unchanged.
        tvDescBar.setText("关注：" + StringUtils.formatCount(circleDetail.getFansNum())
                + "    帖子：" + StringUtils.formatCount(circleDetail.getPostNum()));
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        followClickListener = onFollowClickListener;
    }
}
