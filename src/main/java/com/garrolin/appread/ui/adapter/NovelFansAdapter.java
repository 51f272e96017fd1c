/*
 * Shows a ranking of a novel's fans. Each row fills the name, the avatar with its frame, the fan
 * value, and the gender, VIP, reader-level, fan-level and yearly badges from a UserFans, then
 * picks a rank medal from the row's layout position. Tapping the name opens the user's community
 * page through ARouter, passing the user id and the item's fromAuthor flag.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;
import com.garrolin.libservice.server.entity.community.UserFans;

public class NovelFansAdapter extends BaseAdapter<UserFans, NovelFansAdapter.ViewHolder> {


    public NovelFansAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_fans);
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, UserFans item) {
        viewHolder.tvName.setText(item.getNickName());
        // The user id is passed as a String, while the two trailing booleans are the same for
        // every row.
        viewHolder.ivHead.setDataWithAuthor(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
        // Medals follow layout position, not any rank field of the item. Position 0 gets the first
        // medal, position 1 the second, and every position from 2 onward the third, so a five-row
        // list shows the third medal on rows 2, 3 and 4.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.ivRank.setImageResource(R.drawable.read_fans_rank_one);
        } else if (viewHolder.getLayoutPosition() == 1) {
            viewHolder.ivRank.setImageResource(R.drawable.read_fans_rank_two);
        } else {
            viewHolder.ivRank.setImageResource(R.drawable.read_fans_rank_three);
        }
        // The fan value is shown through String.valueOf, with no grouping or units added.
        viewHolder.tvValue.setText(String.valueOf(item.getFansValue()));
        viewHolder.viewGender.setGender(item.getSex());
        viewHolder.viewVip.setVip(item.getVipLevelCode());
        viewHolder.viewLevel.setLevel(item.getReaderLevelCode());
        viewHolder.viewFans.applyLevel(item.getFansLevelName(), item.getFansLevelCode());
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled row opens the right user.
        viewHolder.tvName.setOnClickListener(view -> navigateToUserPage(item, view));
        viewHolder.viewYear.setSmallYearBadge(item.isYearVip(), item.getComboType(), true);
    }

    /**
     * Builds the community user-page route with the user id as a string and the fromAuthor flag,
     * then navigates to it.
     */
    private static void navigateToUserPage(UserFans userFans, View view) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(userFans.getCmUserId()))
                .withBoolean("fromAuthor", userFans.fromAuthor())
                .navigation();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_rank)
        ImageView ivRank;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.viewFans)
        FansRankView viewFans;
        @BindView(R2.id.viewGender)
        SmallGender viewGender;
        @BindView(R2.id.viewVip)
        SmallVip viewVip;
        @BindView(R2.id.viewLevel)
        SmallLevel viewLevel;
        @BindView(R2.id.tv_value)
        TextView tvValue;

        @BindView(R2.id.viewYear)
        SmallYear viewYear;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
