/*
 * Shows the user's cards in a single-selection list. A card id of -1 is a "no card" entry with a
 * fixed image and label. Other cards load their image from a URL and show their status as
 * permanent, days remaining, or not obtained. Selection is tracked by adapter position, and cards
 * the user does not own are drawn at half opacity.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.user.UserCard;

public class CardAdapter extends BaseAdapter<UserCard,CardAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    public CardAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_card);
    }

    @Override
    protected void convertItem(ViewHolder holder, UserCard item) {
        // The highlight is matched against the holder's layout position, so it follows the
        // position and not a particular card.
        holder.llBg.setSelected(selectedIndex==holder.getLayoutPosition());
        if (item.getCardId()==-1)
        {
            GlideHelper.getManagerForContext(context).load(R.drawable.user_card_none).into(holder.ivFrame);
            holder.tvItem.setText("无卡片");
            holder.tvDesc.setText("  ");
        }else {
            // The card image is requested only when a URL is present.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoaderFactory.with(context).load(item.getImgUrl(), 4).into(holder.ivFrame);
            }
            holder.tvItem.setText(item.getCardName());
            // An owned card shows "永久" if it is permanent, otherwise its remaining days, so 3 days
            // gives "剩余：3天".
            if (item.isGot())
            {
                if (item.isForever())
                    holder.tvDesc.setText("永久");
                else holder.tvDesc.setText("剩余："+item.getDays()+"天");
            }else {
                holder.tvDesc.setText("未获得");
            }
        }
        // The -1 entry counts as available, so it stays fully opaque like owned cards, while
        // unowned cards drop to 0.5.
        if (item.isGot()||item.getCardId()==-1)
            holder.llItem.setAlpha(1.0f);
        else
            holder.llItem.setAlpha(0.5f);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws every row so the old highlight is cleared.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder{
        @BindView(R2.id.iv_frame)
        MyImageView ivFrame;
        @BindView(R2.id.tv_item)
        TextView tvItem;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        @BindView(R2.id.ll_bg)
        LinearLayout llBg;
        public ViewHolder( @NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
