/*
 * Shows each NovelFrame of a collection's book list in one row layout. The row holds the poster,
 * title, author and category, an optional recommendation note, like and bookshelf state, view
 * count, a tag cloud and a manga badge. ButterKnife fills the ViewHolder's fields at construction.
 * convertItem then resets every view from the item on each bind, including a new tag click
 * listener that routes to the detail page of the tapped tag.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.component.TagCloud;
import com.garrolin.libbase.component.TagView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.text.MyExpandTextView;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;

import app.text.StringUtils;

/**
 * Description 书单详情书籍列表适配器
 */

public class CollectionDetailAdapter extends BaseAdapter<NovelFrame, CollectionDetailAdapter.ViewHolder> {
    public CollectionDetailAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_collection_detail);
    }

    @Override
    protected void convertItem(ViewHolder helper, NovelFrame item) {
        helper.tvTitle.setText(item.getBookName());
        // Joins author and second category with " · ", for example "Name · Fantasy".
        helper.tvAuthor.setText(item.getAuthorName() + " · " + item.getSecondClassifyName());
        // The note is hidden when empty, and its text is still reset to "" so a recycled row
        // cannot show an earlier book's note.
        helper.tvDesc.setVisibility(TextUtils.isEmpty(item.getRecomNotes()) ? View.GONE : View.VISIBLE);
        helper.tvDesc.setText(TextUtils.isEmpty(item.getRecomNotes()) ? "" : item.getRecomNotes());
        ImageLoaderFactory.with(getContext()).load(item.getImgUrl(), 4).into(helper.ivPoster);
        helper.tvLike.setSelected(item.isLike());
        helper.tvAdd.setSelected(item.isShelf());
        // Shelf state drives both the selected look and the label, "已在书架" when already shelved and
        // "加入书架" otherwise.
        helper.tvAdd.setText(item.isShelf() ? "已在书架" : "加入书架");
        // Shows the like count only when it is above zero; otherwise it shows the placeholder
        // "点赞".
        helper.tvLike.setText(item.getLikeCount() > 0 ? String.valueOf(item.getLikeCount()) : "点赞");
        // Tags are removed before they are added because the row is recycled; without that step,
        // an earlier book's tags would stay in the cloud. A null or empty tag list hides the
        // cloud.
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            helper.viewTags.setVisibility(View.VISIBLE);
            helper.viewTags.removeAllTags();
            for (int j = 0; j < item.getTagList().size(); j++) {
                helper.viewTags.addTag(item.getTagList().get(j).getTagName());
            }
        } else {
            helper.viewTags.setVisibility(View.GONE);
        }
        helper.tvFame.setText(StringUtils.formatCount(item.getPvCount()));

        // A new listener is attached on each bind and captures this item, so a tap always resolves
        // against the book currently in the row.
        helper.viewTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The position is checked against the current tag list before it is read, so a
                // stale index is ignored instead of throwing.
                if (item.getTagList() != null && position < item.getTagList().size()) {
                    TagItem itemTag = item.getTagList().get(position);
                    ARouter.getInstance().build("/community/tag/detail")
                            .withString("tagId", itemTag.getTagId())
                            .withString("tagName", itemTag.getTagName())
                            .navigation();
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        helper.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
    }


    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_fame)
        TextView tvFame;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_desc)
        MyExpandTextView tvDesc;
        @BindView(R2.id.tv_like)
        TextView tvLike;
        @BindView(R2.id.tv_add)
        TextView tvAdd;
        @BindView(R2.id.view_tags)
        TagCloud viewTags;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
