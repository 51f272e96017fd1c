/*
 * Shows a ranked list of fans, one row per UserFans, with paging through the load-more module and
 * a custom load-more footer. convertItem fills each row's avatar, badges and fan value. A tap on
 * the name opens that user's page through ARouter, passing the user id and the fromAuthor flag.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.appread.component.ReadLoadMoreView;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;
import com.garrolin.libservice.server.entity.community.UserFans;

public class FansRankAdapter extends BaseAdapter<UserFans, FansRankAdapter.ViewHolder> implements LoadMoreModule {

    public FansRankAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_rank_fans);
        // The footer view is set once in the constructor, so every page load shows
        // ReadLoadMoreView.
        getLoadMoreModule().setLoadMoreView(new ReadLoadMoreView());
    }

    @Override
    protected void convertItem(ViewHolder holder, UserFans item) {
        holder.tvName.setText(item.getNickName());
        holder.ivHead.setDataWithAuthor(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
        holder.tvValue.setText(String.valueOf(item.getFansValue()));
        holder.viewGender.setGender(item.getSex());
        holder.viewLevel.setLevel(item.getReaderLevelCode());
        holder.viewFans.applyLevel(item.getFansLevelName(),item.getFansLevelCode());
        // 前三名单独展示，列表排名从第4名开始
        holder.tvRank.setText(String.valueOf(holder.getLayoutPosition() + 4));

        // The listener is set on each bind, replacing the one left by the row's previous item, so
        // a reused row opens the right user.
        holder.tvName.setOnClickListener(view -> openUserPage(item, view));
        holder.viewVip.setVip(item.getVipLevelCode());
        holder.viewYear.setSmallYearBadge(item.isYearVip(), item.getComboType(), true);
    }

    /**
     * Routes to the community user page, passing the user id as a string and the value of
     * fans.fromAuthor().
     */
    private static void openUserPage(UserFans fans, View v) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(fans.getCmUserId()))
                .withBoolean("fromAuthor", fans.fromAuthor())
                .navigation();
    }

    /**
     * Row views, filled by ButterKnife.bind from the ids in the annotations.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_rank)
        TextView tvRank;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
