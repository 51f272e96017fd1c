/*
 * Binds Blog posts to rows of a load-more feed and routes taps on a row to the author page, an
 * image preview screen or a caller-supplied option listener. convertItemWithPayload does a full
 * bind when payloads is null. Otherwise it only refreshes the like state and the counters. Both
 * paths then apply the day or night frame and text colors. Night mode is read from ThemeManager
 * when the adapter is built and changes only through setNightMode. The poster and the image grid
 * both open PreviewActivity, with each image's on-screen rectangle set as its bounds.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.BlogImageView;
import com.garrolin.appcommunity.component.MyTagView;
import com.garrolin.appcommunity.ui.adapter.nine.NineGridHelper;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;

import app.text.StringUtils;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.TimeFormatter;

public class BlogAdapter extends BasePayloadAdapter<Blog, BlogAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Reused list for the poster preview. previewPoster clears it and refills it on each tap, so
     * after a tap it holds exactly one entry.
     */
    private List<ImagePreview> previewImages = new ArrayList<>();
    /**
     * Last poster preview built by previewPoster.
     */
    private ImagePreview previewImage;

    /**
     * Null until setOptionClickListener is called. While it is null, taps on the option icon do
     * nothing.
     */
    private OnOptionClickListener optionClickListener;

    /**
     * Read once when the adapter is built. A later theme change reaches the rows only through
     * setNightMode.
     */
    private boolean nightMode = ThemeManager.getInstance().isNightMode();

    public BlogAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_blog);
    }

    /**
     * notifyDataSetChanged makes the list rebind its rows, which reapplies the colors chosen by
     * the new value.
     */
    public void setNightMode(boolean modeNight){
        nightMode=modeNight;
        notifyDataSetChanged();
    }

    /**
     * A null payloads list triggers the full bind. Any non-null list, including an empty one, only
     * refreshes the like state and the share, comment and like counters. The frame and color
     * blocks after the if/else run on both paths.
     */
    @Override
    protected void convertItemWithPayload(final ViewHolder holder, final Blog item, List<?> payloads) {
        if (payloads == null) {
            // Listeners are set again on every full bind because each lambda captures the current
            // item. A recycled holder would otherwise act on the post it showed before.
            holder.tvName.setOnClickListener(v -> openAuthorPage(item, v));
            holder.tvName.setText(item.getNickName());
            holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            holder.tvContent.setText(item.getPostContent());
            holder.ivHead.setDataWithAuthor(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
            // The grid is hidden first, and only the multi-image branch below shows it again. The
            // single-image case therefore relies on this line to keep a recycled grid hidden.
            holder.nglImages.setVisibility(View.GONE);
            // A zero count shows a label instead of a number. For example, thumbNum 0 shows the
            // like label, while 1200 goes through StringUtils.formatCount.
            holder.tvLike.setText(item.getThumbNum() != 0 ? StringUtils.formatCount(item.getThumbNum()) : "点赞");
            holder.tvShare.setText(item.getShareNum() > 0 ? StringUtils.formatCount(item.getShareNum()) : "分享");
            holder.tvTop.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);

            if(nightMode){
                holder.tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_top_night));
                holder.tvTop.setBackgroundResource(R.drawable.community_blog_top_night);
            }else {
                holder.tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_top));
                holder.tvTop.setBackgroundResource(R.drawable.community_blog_top_day);
            }
            // The tag row is hidden only when the book name and the tag list are both empty.
            // getTagList must not return null here.
            if (TextUtils.isEmpty(item.getBookName()) && item.getTagList().isEmpty()) {
                holder.viewTag.setVisibility(View.GONE);
            } else {
                holder.viewTag.setVisibility(View.VISIBLE);
                holder.viewTag.bindTags(item.getBookName(), item.getTagList(), item);
            }
            holder.tvLike.setSelected(item.isLike());
            holder.tvComment.setText(item.getReplyNum() != 0 ? StringUtils.formatCount(item.getReplyNum()) : "评论");
            holder.viewUserTag.setBlogType(item.getUserRole());
            // The layout depends on the URL count. With 0 URLs neither the poster nor the grid
            // shows. With 1, only the poster shows. With 2 or more, only the grid shows, fed with
            // previews built by toImagePreviews. getUrls must not return null.
            if (item.getUrls().isEmpty()) {
                holder.ivPoster.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.GONE);
            } else if (item.getUrls().size() == 1) {
                holder.ivPoster.setVisibility(View.VISIBLE);
                holder.ivPoster.setBlogUrl(item.getUrls().get(0));
            } else {
                holder.ivPoster.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.VISIBLE);
                holder.nglImages.setImagesData(toImagePreviews(item.getUrls()), 0);
            }
            // The poster listener is set whatever the URL count, because previewPoster ignores any
            // post that does not have exactly one URL.
            holder.ivPoster.setOnClickListener(v -> previewPoster(item, holder, v));
            holder.ivOption.setOnClickListener(v -> onOptionClicked(holder, item, v));
        } else {
            // The partial path updates only the like selection and the counters. Text, images,
            // tags and listeners keep their earlier binding.
            holder.tvLike.setSelected(item.isLike());
            holder.tvLike.setText(item.getThumbNum() != 0 ? StringUtils.formatCount(item.getThumbNum()) : "点赞");
            holder.tvShare.setText(item.getShareNum() > 0 ? StringUtils.formatCount(item.getShareNum()) : "分享");
            holder.tvComment.setText(item.getReplyNum() != 0 ? StringUtils.formatCount(item.getReplyNum()) : "评论");
        }

        //夜间模式
        if(nightMode){
            holder.llFrame.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bar_night));
            GlideHelper.getManagerForContext(getContext()).load(R.drawable.bg_white_8_night).into(holder.ivFrame);
        }else{
            // In day mode, a post with a color code, a preview image URL and a nonzero card id
            // uses that color as the frame background and loads the image into ivFrame. Any other
            // post gets a white background and the default day drawable. An exception from
            // Color.parseColor or the loaders is caught, so binding continues.
            try {
                if(!TextUtils.isEmpty(item.getColorCode())&&!TextUtils.isEmpty(item.getPreviewImgUrl())&&item.getCardId()!=0){
                    holder.llFrame.setBackgroundColor(Color.parseColor(item.getColorCode()));
                    ImageLoaderFactory.with(getContext()).loadImage(item.getPreviewImgUrl()).into(holder.ivFrame);
                }else{
                    holder.llFrame.setBackgroundColor(Color.parseColor("#ffffff"));
                    GlideHelper.getManagerForContext(getContext()).load(R.drawable.bg_white_8_day).into(holder.ivFrame);
                }
            }catch (Exception e){
            }
        }

        // Text colors and the option icon tint are reapplied on both bind paths. Day mode clears
        // the color filter, so a recycled row drops the night tint.
        if(nightMode){
            holder.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888_night));
            holder.tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_top_night));
            holder.tvTop.setBackgroundResource(R.drawable.community_blog_top_night);
            holder.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.ivOption.clearColorFilter();
            holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
        }else{
            holder.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            holder.tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_top));
            holder.tvTop.setBackgroundResource(R.drawable.community_blog_top_day);
            holder.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.ivOption.clearColorFilter();
        }
    }

    /**
     * Builds one ImagePreview per BlogUrl, holding only its file URL and kept in the same order.
     * Index i in the grid therefore matches getUrls().get(i). An empty input gives an empty list.
     */
    private List<ImagePreview> toImagePreviews(List<BlogUrl> resources) {
        List<ImagePreview> previews = new ArrayList<>();
        for (int i = 0; i < resources.size(); i++) {
            ImagePreview preview = new ImagePreview(resources.get(i).getFileUrl());
            previews.add(preview);
        }
        return previews;
    }

    /**
     * Opens the community user page through ARouter. It passes the author id as a string and the
     * post's fromAuthor flag.
     */
    private static void openAuthorPage(Blog blog, View view) {
        ARouter.getInstance()
                .build("/community/user/page")
                .withString("user_id", String.valueOf(blog.getCmUserId()))
                .withBoolean("fromAuthor", blog.fromAuthor())
                .navigation();
    }

    /**
     * Acts only when the post has exactly one URL. It records ivPoster's on-screen rectangle as
     * the preview bounds, then opens PreviewActivity at index 0 with a number indicator and
     * dragging enabled.
     */
    private void previewPoster(Blog blog, ViewHolder holder, View view) {
        if (blog.getUrls() == null || blog.getUrls().size() != 1)
            return;

        Rect rect = new Rect();
        holder.ivPoster.getGlobalVisibleRect(rect);
        previewImage = new ImagePreview(blog.getUrls().get(0).getFileUrl());
        previewImage.setBounds(rect);
        previewImages.clear();
        previewImages.add(previewImage);
        // context must be an Activity, otherwise this cast throws.
        GPreviewBuilder.from((Activity) context)
                .setData(previewImages)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }


    /**
     * Sends the listener four values. The first is whether the post's author id, as a string,
     * equals UserInfoManager's current id. The others are the top edge of the option icon on
     * screen, the data position and the post id. The data position is the layout position minus
     * the header count, so with one header, layout position 3 reports 2.
     */
    private void onOptionClicked(ViewHolder holder, Blog blog, View view) {
        Rect rect = new Rect();
        holder.ivOption.getGlobalVisibleRect(rect);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(String.valueOf(blog.getCmUserId()), UserInfoManager.getInstance().getCmUserId()), rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(), blog.getPostId());
        }
    }

    /**
     * Its fields are filled by ButterKnife in the constructor. Each holder owns its own
     * NineGridHelper as the grid adapter.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.iv_poster)
        BlogImageView ivPoster;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.ngl_images)
        NineGridImageView<ImagePreview> nglImages;
        @BindView(R2.id.viewTag)
        MyTagView viewTag;
        @BindView(R2.id.tv_share)
        TextView tvShare;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.tv_like)
        TextView tvLike;
        @BindView(R2.id.tv_top)
        TextView tvTop;
        @BindView(R2.id.ll_frame)
        LinearLayout llFrame;
        @BindView(R2.id.iv_frame)
        ImageView ivFrame;

        private NineGridHelper imageAdapter = new NineGridHelper();

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because the next lines use nglImages.
            ButterKnife.bind(this, itemView);

            nglImages.setAdapter(imageAdapter);
            // Set once per holder. The callback receives the grid's data list, which holds the
            // previews passed to setImagesData.
            nglImages.setItemImageClickListener((context, imageView, index, list) -> openPreview(context, imageView, index, list));
        }

        /**
         * Fills in the bounds before starting the preview so that each image carries its cell's
         * rectangle. The preview then opens at the tapped index.
         */
        private void openPreview(Context context, ImageView imageView, int index, List list) {
            fillPreviewRects(list);
            GPreviewBuilder.from((Activity) context)
                    .setData(list)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        }

        /**
         * Walks the grid's children by index and gives item i the on-screen rectangle of child i.
         * A null child leaves an empty rectangle. The list must hold at least as many items as the
         * grid has children, or list.get throws.
         */
        private void fillPreviewRects(List<ImagePreview> list) {
            for (int i = 0; i < nglImages.getChildCount(); i++) {
                View child = nglImages.getChildAt(i);
                Rect rect = new Rect();
                if (child != null) {
                    ((ImageView) child).getGlobalVisibleRect(rect);
                }
                list.get(i).setBounds(rect);
                list.get(i).setUrl(list.get(i).getUrl());
            }

        }

    }

    /**
     * Replaces any earlier listener. Passing null turns option callbacks off again.
     */
    public void setOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * mine is true when the post's author is the current user. y is the top edge of the option
     * icon in screen coordinates. position is the data index without headers, and postId comes
     * from the Blog.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean mine, int y, int position, int postId);
    }

}
