/*
 * Fills one followed-circle row per TagCircle with a title whose decoration depends on whether the
 * circle is a book, optional notes, the tag view and the follow button state. Every view is set on
 * each call, so recycled rows carry nothing over from an earlier item.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.CircleTagView;
import com.garrolin.appcommunity.component.TinyFollowButton;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class FollowTagAdapter extends BaseAdapter<TagCircle, FollowTagAdapter.ViewHolder>
		implements LoadMoreModule {

	public FollowTagAdapter(@NonNull Context context) {
		super(context, R.layout.community_item_tag_follow);
	}

	@Override
	protected void convertItem(FollowTagAdapter.ViewHolder helper, TagCircle item) {
		if (item.isBook()) {
			// Book circles are wrapped in 《》 and others get a leading #: circle name "Moon" gives
			// "《Moon》" or "#Moon".
			helper.tvTitle.setText("《" + item.getCircleName() + "》");
		} else {
			helper.tvTitle.setText("#" + item.getCircleName());
		}
		helper.tvDesc.setText(item.getNotes());
		// The row collapses the description when notes are null or empty, so no blank line is
		// left.
		helper.tvDesc.setVisibility(TextUtils.isEmpty(item.getNotes()) ? View.GONE : View.VISIBLE);
		// The whole circle object is handed to the tag view.
		helper.viewTag.setTag(item);
		// Only the boolean follow state is passed here, while CommunityFansAdapter hands its
		// button the whole item.
		helper.viewFollow.setFollow(item.isFollow());
	}

	public static class ViewHolder extends BaseViewHolder {
		@BindView(R2.id.viewTag)
		CircleTagView viewTag;
		@BindView(R2.id.tv_title)
		TextView tvTitle;
		@BindView(R2.id.tv_desc)
		TextView tvDesc;
		@BindView(R2.id.view_follow)
		TinyFollowButton viewFollow;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}
}
