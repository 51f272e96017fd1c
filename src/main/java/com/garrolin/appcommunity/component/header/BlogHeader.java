/*
 * Shows the header of a blog detail screen: author avatar, name, time, text, tags, reply count, a
 * sort switch and the post's images, shown either as one poster or as a nine-grid. bindDetail
 * fills the views from a BlogDetail, and setDetail replaces the held detail before rebinding. The
 * reply-count methods change that same held detail and keep the count label and the sort view's
 * visibility in step with it. Tapping the poster or a grid cell opens PreviewActivity with each
 * image's on-screen bounds. Sort taps reach an optional OnSortResetListener before the sort view
 * itself is updated.
 */
package com.garrolin.appcommunity.component.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.BlogImageView;
import com.garrolin.appcommunity.component.FollowStrokeButton;
import com.garrolin.appcommunity.component.MyTagView;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.ui.adapter.nine.NineGridHelper;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.community.SortView;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.server.entity.community.BlogUrl;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.TimeFormatter;

/**
 * Detail Blog Header
 */
public class BlogHeader extends BaseView {
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_follow)
    FollowStrokeButton viewFollow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ngl_images)
    NineGridImageView nglImages;
    @BindView(R.id.viewTag)
    MyTagView viewTag;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.viewSort)
    SortView viewSort;
    @BindView(R.id.iv_poster)
    BlogImageView ivPoster;
    @BindView(R.id.viewUserTag)
    UserTagView viewUserTag;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Held post data, read by the reply-count methods and the poster click, and replaced by
     * setDetail.
     */
    private BlogDetail detail;

    /**
     * Last preview built for a poster tap.
     */
    private ImagePreview selectedPreview;
    /**
     * List reused for the poster preview; onClick clears it and adds a single item each time.
     */
    private List<ImagePreview> imagePreviews;
    private NineGridHelper imageAdapter;
    private OnSortResetListener sortResetListener;

    /**
     * Stores the detail that initViews passes to bindDetail.
     */
    public BlogHeader(Context context, BlogDetail detail) {
        super(context, null, 0);
        this.detail = detail;
    }

    public BlogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取所有图片位置
     */
    private void updateImageRects(List<ImagePreview> imagePreviews) {
        // Grid child i is paired with preview i, so the list must hold at least as many entries as
        // the grid has children. A null child leaves an empty Rect as that preview's bounds.
        for (int i = 0; i < nglImages.getChildCount(); i++) {
            View view = nglImages.getChildAt(i);
            Rect bounds = new Rect();
            if (view != null) {
                ((ImageView) view).getGlobalVisibleRect(bounds);
            }
            imagePreviews.get(i).setBounds(bounds);
            imagePreviews.get(i).setUrl(imagePreviews.get(i).getUrl());
        }
    }

    /**
     * 初始化ImagePreviews
     */
    private List<ImagePreview> buildPreviews(List<BlogUrl> urls) {
        // One preview per URL in the same order, so grid position i maps to URL i; an empty URL
        // list gives an empty result.
        List<ImagePreview> previews = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            previews.add(new ImagePreview(urls.get(i).getFileUrl()));
        }

        return previews;
    }

    /**
     * Matches the grid's item-click callback: position is the tapped cell and imagePreviews is the
     * list the grid hands over. Bounds are refreshed first so the preview starts from where each
     * cell sits on screen now. The context is cast to Activity, so the header must be shown inside
     * an Activity.
     */
    private void openImagePreview(Context context, ImageView imageView, int position,
                                  List<ImagePreview> imagePreviews) {
        // 获取图片位置
        updateImageRects(imagePreviews);
        GPreviewBuilder.from((Activity) context)
                .setData(imagePreviews)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }


    /**
     * The listener hears of the change before the sort view shows the new state.
     */
    private void onSortChanged(boolean isHot) {
        if (sortResetListener != null) {
            sortResetListener.onSortChange(isHot);
        }
        setSortHot(isHot);
    }

    @Override
    protected void initViews() {
        imagePreviews = new ArrayList<>();
        imageAdapter = new NineGridHelper();
        nglImages.setAdapter(imageAdapter);
        nglImages.setItemImageClickListener(this::openImagePreview);

        bindDetail(detail);


        // Hot is the starting sort order; later changes come through the sort view's click
        // callback.
        setSortHot(true);
        viewSort.setOnViewSortClickListener(isHot -> onSortChanged(isHot));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_blog;
    }

    /**
     * Adds one to the held reply count and redraws the label, e.g. 0 becomes 1, the label reads
     * 评论（1） and the sort view becomes visible. Does nothing without a detail or while the views
     * are unbound.
     */
    public void increaseReplyCount() {
        if (detail == null || tvCount == null) {
            return;
        }
        detail.setReplyNum(detail.getReplyNum() + 1);
        tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
        viewSort.setVisibility(detail.getReplyNum() > 0 ? VISIBLE : GONE);
    }

    /**
     * Subtracts count from the held total, e.g. 3 minus 3 leaves 0, so the label falls back to
     * plain 评论 and the sort view is hidden.
     */
    public void decreaseReplyCount(int count) {
        if (detail == null || tvCount == null) {
            return;
        }
        detail.setReplyNum(detail.getReplyNum() - count);
        tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
        viewSort.setVisibility(detail.getReplyNum() > 0 ? VISIBLE : GONE);
    }

    /**
     * Returns early while the views are not bound, since every step below writes to them.
     */
    public void bindDetail(BlogDetail detail) {
        if (ivHead == null) {
            return;
        }

        ivHead.setDataWithAuthor(detail.getUserImgUrl(), detail.getFrame(), String.valueOf(detail.getCmUserId()), true, false);
        tvName.setText(detail.getNickName());
        tvTime.setText(TimeFormatter.formatTime(detail.getCreateTime()));
        tvContent.setText(detail.getPostContent());

        viewTag.bindTags(this.detail.getBookName(), this.detail.getTagList(), detail);
        tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
        tvTop.setVisibility(detail.isTop() ? VISIBLE : GONE);
        // The number of URLs picks the layout: none hides both image views, exactly one shows the
        // poster, and two or more hide the poster and fill the grid with one preview per URL.
        if (detail.getUrls().isEmpty()) {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(GONE);
        } else if (detail.getUrls().size() == 1) {
            ivPoster.setVisibility(VISIBLE);
            ivPoster.setBlogUrl(detail.getUrls().get(0));
        } else {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(VISIBLE);
            nglImages.setImagesData(buildPreviews(detail.getUrls()), 0);
        }
        viewUserTag.setBlogType(detail.getUserRole());
        viewSort.setVisibility(this.detail.getReplyNum() > 0 ? VISIBLE : GONE);
        // Night mode sets the night background colour and does not touch the frame image.
        if (ThemeManager.getInstance().isNightMode()) {
            llItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white_night));
        } else {
            // Color.parseColor throws on a malformed code; the catch absorbs it, so a bad colour
            // leaves the background and frame as they were.
            try {
                // The card colour and frame image are used only when a colour code, a preview
                // image URL and a non-zero card id are all present; otherwise the background is
                // white with the default frame drawable.
                if (!TextUtils.isEmpty(detail.getColorCode()) && !TextUtils.isEmpty(detail.getPreviewImgUrl()) && detail.getCardId() != 0) {
                    llItem.setBackgroundColor(Color.parseColor(detail.getColorCode()));
                    ImageLoaderFactory.with(getContext())
                            .loadImage(detail.getPreviewImgUrl())
                            .into(ivFrame);
                } else {
                    llItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    GlideHelper.getManagerForContext(getContext())
                            .load(R.drawable.bg_white_8)
                            .into(ivFrame);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens a one-image preview of the poster, only when the detail has exactly one URL. The
     * poster's on-screen bounds are recorded so the preview can start from its position, and index
     * 0 is shown first.
     */
    @OnClick({R.id.iv_poster})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_poster && detail.getUrls() != null && detail.getUrls().size() == 1) {
            Rect bounds = new Rect();
            ivPoster.getGlobalVisibleRect(bounds);
            selectedPreview = new ImagePreview(detail.getUrls().get(0).getFileUrl());
            selectedPreview.setBounds(bounds);
            imagePreviews.clear();
            imagePreviews.add(selectedPreview);
            GPreviewBuilder.from((Activity) getContext())
                    .setData(imagePreviews)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        }
    }

    /**
     * Replaces the held detail and redraws all views from it.
     */
    public void setDetail(BlogDetail detail) {
        this.detail = detail;
        bindDetail(detail);
    }

    public void setOnSortResetListener(OnSortResetListener listener) {
        sortResetListener = listener;
    }


    /**
     * Updates only the sort view and does not notify the listener, unlike taps that go through
     * onSortChanged.
     */
    public void setSortHot(boolean isHot) {
        viewSort.setSortHot(isHot);
    }

    /**
     * Receives the new order when the user taps the sort view; true means hot.
     */
    public interface OnSortResetListener {
        void onSortChange(boolean isHot);
    }
}
