/*
 * Fills one medal row per MedalInfo with name, image, and an earned state shown through both
 * opacity and a time label. cmUserId is fixed at construction; when it is 0 every medal is drawn
 * as not earned, whatever isGot reports.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.widget.MyImageView;

public class MedalAdapter extends BaseAdapter<MedalInfo, MedalAdapter.ViewHolder> {
	/**
	 * Id passed in by the caller; 0 forces every row into the not-earned look.
	 */
	private int cmUserId;

	public MedalAdapter(@NonNull Context context, int cmUserId) {
		super(context, R.layout.community_item_medal);
		this.cmUserId = cmUserId;
	}


	@Override
	protected void convertItem(ViewHolder helper, MedalInfo item) {
		helper.tvTitle.setText(item.getMedalName());
		// Loads the image through Glide using the adapter's context field.
		GlideHelper.getManagerForContext(context).load(item.getImgUrl()).into(helper.ivPoster);
		// Earned rows are fully opaque and all others drop to 25%: isGot true with cmUserId 42
		// gives 1f, while isGot true with cmUserId 0 gives 0.25f.
		helper.llItem.setAlpha((item.isGot() && cmUserId != 0) ? 1f : 0.25f);
		// Same condition as the alpha, so label and opacity always agree: earned rows show the get
		// time followed by 获得, others show 未获得.
		helper.tvTime.setText((item.isGot() && cmUserId != 0) ? (item.getGetTime() + "获得") : "未获得");
	}

	public static class ViewHolder extends BaseViewHolder {
		@BindView(R2.id.iv_poster)
		MyImageView ivPoster;
		@BindView(R2.id.tv_title)
		TextView tvTitle;
		@BindView(R2.id.tv_time)
		TextView tvTime;
		@BindView(R2.id.ll_item)
		LinearLayout llItem;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}
}
