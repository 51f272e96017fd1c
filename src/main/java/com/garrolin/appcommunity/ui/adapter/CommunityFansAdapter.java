/*
 * Fills one user row per UserPage with nickname, a self-description with a fixed fallback text, an
 * avatar header and a follow button. The follow button is hidden on the signed-in user's own row,
 * found by comparing the item's id as a string with the id UserInfoManager holds. Every visibility
 * is set on both branches so a recycled row never keeps the previous user's state.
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
import com.garrolin.appcommunity.component.TinyFollowButton;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;

public class CommunityFansAdapter extends BaseAdapter<UserPage, CommunityFansAdapter.ViewHolder>
		implements LoadMoreModule {

	public CommunityFansAdapter(@NonNull Context context) {
		super(context, R.layout.community_item_community_fans);
	}

	@Override
	protected void convertItem(CommunityFansAdapter.ViewHolder helper, UserPage item) {
		helper.tvTitle.setText(item.getNickName());
		// Null and empty notes both fall back to the placeholder text.
		helper.tvDesc.setText(TextUtils.isEmpty(item.getNotes()) ? "这个人很懒，什么都没留下~" : item.getNotes());
		helper.ivHead.setDataWithAuthor(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true,
				false);
		// The button gets the whole item before the visibility check, so even a hidden button
		// holds this row's user.
		helper.viewFollow.setFollow(item);
		// Example: id 1024 becomes "1024" and matches only that exact string; if UserInfoManager
		// returns null, TextUtils.equals yields false and the button stays visible.
		if (TextUtils.equals(String.valueOf(item.getCmUserId()), UserInfoManager.getInstance().getCmUserId())) {
			helper.viewFollow.setVisibility(View.GONE);
		} else {
			helper.viewFollow.setVisibility(View.VISIBLE);
		}
		// For banned users this hides the description entirely, the fallback text included.
		helper.tvDesc.setVisibility(
				item.isBan() ? View.GONE : View.VISIBLE);
	}

	public static class ViewHolder extends BaseViewHolder {
		@BindView(R2.id.iv_head)
		HeaderView ivHead;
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
