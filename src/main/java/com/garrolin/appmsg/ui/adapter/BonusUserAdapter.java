/*
 * Shows a ranked list of users, built from BonusUser items and the msg_item_bonus layout. Each row
 * takes its rank from its layout position, not from a field of the item. Rows at positions 0, 1
 * and 2 show a rank image. Later rows show their position plus one as text. The avatar, the bonus
 * label and the nickname come from the item itself.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.BonusUser;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;

public class BonusUserAdapter extends BaseAdapter<BonusUser, BonusUserAdapter.ViewHolder> {
    public BonusUserAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_bonus);
    }

    @Override
    protected void convertItem(ViewHolder holder, BonusUser item) {
        // The avatar URL and the user id, turned into text, are passed to the header view.
        holder.ivHead.setData(item.getImgUrl(), "", String.valueOf(item.getCmUserId()), true);
        // 前三名显示名次图标，其余显示序号
        if (holder.getLayoutPosition() == 0) {
            holder.tvCount.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.ivTop.setImageResource(R.drawable.msg_bonus_rank_1);
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvCount.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.ivTop.setImageResource(R.drawable.msg_bonus_rank_2);
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvCount.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.ivTop.setImageResource(R.drawable.msg_bonus_rank_3);
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.VISIBLE);
            // The position is zero-based, so the fourth row, at position 3, shows "4".
            holder.tvCount.setText(String.valueOf(holder.getLayoutPosition() + 1));
        }
        // The bonus label is built from the item's count and its name.
        holder.tvBonus.setText(item.getCount() + item.getName());
        holder.tvName.setText(item.getNickName());
    }

    /**
     * Holds the rank image, avatar, bonus, count and name views of one row.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_top)
        ImageView ivTop;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_bonus)
        TextView tvBonus;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.tv_name)
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields are filled here, so convertItem can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
