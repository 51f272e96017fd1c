/*
 * Shows entries that each have a label, an optional dot and an icon chosen from the entry's
 * content id, with separate day and night icons and label colors. The night flag comes from the
 * constructor and can be changed later with setNight, which rebinds every row.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class UserRecAdapter extends BaseAdapter<UserRec, UserRecAdapter.ViewHolder> {

    /**
     * Decides both the icon variant and the label color in convertItem.
     */
    private boolean night;

    /**
     * Uses the single user_item_rec row layout; night only affects how convertItem fills it.
     */
    public UserRecAdapter(@NonNull Context context, boolean night) {
        super(context, R.layout.user_item_rec);
        this.night = night;
    }

    @Override
    protected void convertItem(ViewHolder holder, UserRec item) {
        holder.tvRec.setText(item.getContentName());
        // GONE rather than INVISIBLE, so a row without a dot reserves no space for it.
        holder.ivDot.setVisibility(item.showDot() ? View.VISIBLE : View.GONE);
        // Ids 4 to 11 each map to one drawable pair; for example, 6 selects user_mine_rec_history
        // or its _night variant. Any other id leaves ivRec's image unchanged, so it shows whatever
        // the view already held.
        switch (item.getContentId()) {
            case 4:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_sign_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_sign);
                }
                break;
            case 6:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_history_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_history);
                }
                break;
            case 5:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_action_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_action);
                }
                break;
            case 10:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_honor_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_honor);
                }
                break;
            case 8:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_card_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_card);
                }
                break;
            case 7:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_frame_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_frame);
                }
                break;
            case 11:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_author_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_author);
                }
                break;
            case 9:
                if (night) {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_game_night);
                } else {
                    holder.ivRec.setImageResource(R.drawable.user_mine_rec_game);
                }
                break;
        }
        // The label color is set on every bind, so rows rebound after setNight pick up the new
        // color.
        holder.tvRec.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
    }

    public void setNight(boolean night) {
        // notifyDataSetChanged rebinds all rows, which is what swaps every icon and label color.
        this.night = night;
        notifyDataSetChanged();
    }

    /**
     * The three fields are filled by ButterKnife.bind from R2 ids and must stay non-private so the
     * binding class can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_rec)
        TextView tvRec;
        @BindView(R2.id.iv_dot)
        ImageView ivDot;
        @BindView(R2.id.iv_rec)
        ImageView ivRec;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
