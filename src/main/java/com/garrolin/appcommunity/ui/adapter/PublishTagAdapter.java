/*
 * Renders each tag chosen for a post as a chip with a delete icon. Book tags and other tags differ
 * in text colour and background drawable, while the delete icon follows the isNight flag inherited
 * from BaseAdapter. Each call sets colour, background, text and icon, so a recycled chip fully
 * switches style.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.TagItem;

/**
 * @Description 发布话题的标签
 */
public class PublishTagAdapter extends BaseAdapter<TagItem, PublishTagAdapter.ViewHolder> {
	public PublishTagAdapter(@NonNull Context context) {
		super(context, R.layout.community_item_publish_tag);
	}

	@Override
	protected void convertItem(PublishTagAdapter.ViewHolder helper, TagItem item) {
		// Both branches set colour, background and text, so a recycled chip that was a book tag
		// fully turns into a plain tag and the reverse.
		if (item.isBook()) {
			helper.tvTag.setTextColor(ContextCompat.getColor(context, R.color.text_tag_purple));
			helper.tvTag.setBackgroundResource(R.drawable.community_attach_novel);
			helper.tvTag.setText(item.getPublishName());
		} else {
			helper.tvTag.setTextColor(ContextCompat.getColor(context, R.color.text_tag_blue));
			helper.tvTag.setBackgroundResource(R.drawable.community_attach_tag);
			helper.tvTag.setText(item.getPublishName());
		}
		// isNight is read on every bind, while CollectionRepoAdapter fixes its theme once in its
		// constructor.
		if (isNight) {
			helper.ivDelete.setImageResource(R.drawable.community_attach_delete_night);
		} else {
			helper.ivDelete.setImageResource(R.drawable.community_attach_delete);
		}
	}

	public static class ViewHolder extends BaseViewHolder {
		@BindView(R2.id.tv_tag)
		TextView tvTag;
		@BindView(R2.id.iv_delete)
		ImageView ivDelete;

		public ViewHolder(View itemView) {
			super(itemView);
			// Must run before convertItem reads tvTag or ivDelete, otherwise both are still null.
			ButterKnife.bind(this, itemView);
		}

	}
}
