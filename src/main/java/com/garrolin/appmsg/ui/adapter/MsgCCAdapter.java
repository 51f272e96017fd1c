/*
 * Shows a list of MsgItem messages in four layouts picked by each item's showType: title, plain
 * content, image and link. getMultiItemType parses the type, createMultiViewHolder inflates the
 * matching layout into a holder, and convertItem fills that holder according to its class. Every
 * layout shows the creation time and the item's icon; the link layout can make an appended word
 * tappable to open the item's connection.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.ConnectionJumper;

import org.jetbrains.annotations.NotNull;

import app.util2.TimeFormatter;

public class MsgCCAdapter extends BaseMultiAdapter<MsgItem, BaseViewHolder> implements LoadMoreModule {

    public MsgCCAdapter(Context context) {
        super(context);

    }

    /**
     * showType must be a decimal string; a null or non-numeric value makes parseInt throw
     * NumberFormatException during layout. For example "3" gives type 3, the image layout.
     */
    @Override
    protected int getMultiItemType(int position) {
        return Integer.parseInt(getData().get(position).getShowType());
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 2, 3 or 4, such as 0 or 7, falls through default into case 1 and
        // gets the title layout, so every item still gets a holder.
        switch (viewType) {
            default:
            case 1:
                return new TitleViewHolder(inflateView(R.layout.msg_item_cc_title, parent));
            case 2:
                return new ContentViewHolder(inflateView(R.layout.msg_item_cc_content, parent));
            case 3:
                return new ImageViewHolder(inflateView(R.layout.msg_item_cc_image, parent));
            case 4:
                return new LinkViewHolder(inflateView(R.layout.msg_item_cc_link, parent));
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MsgItem item) {
        // The branch follows the holder class rather than showType, so it matches what
        // createMultiViewHolder built; an unknown type arrives here as a TitleViewHolder.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.tvMsgTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            titleViewHolder.tvTitle.setText(item.getNoticeName());
            titleViewHolder.tvContent.setText(item.getNoticeContent());
            titleViewHolder.ivHead.setData(item.getIcon(), null, null, false);
        } else if (holder instanceof LinkViewHolder) {
            LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
            linkViewHolder.tvMsgTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            linkViewHolder.tvTitle.setText(item.getNoticeName());
            // With no highlight word the content is plain text; otherwise the word is appended to
            // the content and turned into a coloured, clickable span.
            if (TextUtils.isEmpty(item.getHighlightWord())) {
                linkViewHolder.tvContent.setText(item.getNoticeContent());
            } else {
                String text = item.getNoticeContent() + item.getHighlightWord();
                // indexOf finds the first occurrence, which can lie inside the content: content
                // "see more here" and word "more" give "see more heremore", start 4 and end 8, so
                // the span covers the word inside the content rather than the appended copy.
                int start = text.indexOf(item.getHighlightWord());
                int end = start + item.getHighlightWord().length();
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A tap opens the connection only when the item reports it can jump; the
                        // item's type, jump parameter and URL are passed along with two fixed
                        // strings.
                        if (item.canJump())
                            ConnectionJumper.getInstance().handleConnection(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "CC酱", "CC酱");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Turns off the default link underline, so only the colour span marks the
                        // word.
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_link)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                linkViewHolder.tvContent.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_trans));
                linkViewHolder.tvContent.setText(spannable);
                // Without LinkMovementMethod the TextView would not route touches to the
                // ClickableSpan, and the word would not respond to taps.
                linkViewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            linkViewHolder.ivHead.setData(item.getIcon(), null, null, false);
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.tvMsgTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            imageViewHolder.ivHead.setData(item.getIcon(), null, null, false);
            // Glide loads the item's image URL into the poster view, using a request manager tied
            // to the adapter's context.
            GlideHelper.getManagerForContext(getContext()).load(item.getImgUrl()).into(imageViewHolder.ivPoster);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.tvMsgTime.setText(TimeFormatter.formatTime(item.getCreateTime()));
            contentViewHolder.tvContent.setText(item.getNoticeContent());
            contentViewHolder.ivHead.setData(item.getIcon(), null, null, false);
        }
    }

    /**
     * Holder for the title layout; ButterKnife.bind in the constructor fills the annotated fields
     * from the item view before convertItem uses them.
     */
    public static class TitleViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        public TitleViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ContentViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        public ContentViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ImageViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Same fields as the title holder, but convertItem may put a clickable span into tvContent.
     */
    public static class LinkViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        public LinkViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
