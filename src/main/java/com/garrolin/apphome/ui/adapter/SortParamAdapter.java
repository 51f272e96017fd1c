package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.home.SortParams;

/**
 * Single-select list of sort parameters, with the selected row underlined and drawn in bold.
 */
public class SortParamAdapter extends BaseAdapter<SortParams, SortParamAdapter.ViewHolder> {
    /**
     * Defaults to 0, so the first row is shown as selected until setSelectIndex is called.
     */
    private int selectIndex;

    public SortParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_params);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        // Compares against the layout position, so the selection stays with the row index and not
        // with the item.
        if (selectIndex == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.VISIBLE);

            holder.tvText.setTextColor(ContextCompat
                    .getColor(context, isNightMode ? R.color.text_style_night : R.color.text_style));
            // Fake bold changes the paint only; the typeface stays the same.
            holder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so rows do not change height when
            // the selection moves.
            holder.viewLine.setVisibility(View.INVISIBLE);

            holder.tvText.setTextColor(ContextCompat
                    .getColor(context, isNightMode ? R.color.text_title_night : R.color.text_title));
            holder.tvText.getPaint().setFakeBoldText(false);
        }
        holder.tvText.setText(item.getClassifyName());
    }

    /**
     * Rebinds all rows so the old and the new selection are both redrawn.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_text)
        TextView tvText;
        @BindView(R2.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
