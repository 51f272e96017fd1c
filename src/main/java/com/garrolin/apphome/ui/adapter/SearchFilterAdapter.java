package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.home.SortParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the search filter chips, allowing several classify ids to be selected at once.
 */
public class SearchFilterAdapter extends BaseAdapter<SortParams,SearchFilterAdapter.ViewHolder> {
    /**
     * Holds classify ids, not positions, so a selection survives reordering the list; each id
     * appears at most once.
     */
    private List<String> selectedIds = new ArrayList<>(); // 多选集合

    public SearchFilterAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_filter);
    }

    /** 切换选中状态 */
    public void toggleSelection(String index) {
        // A second call with the same id removes it, so calls alternate between selected and
        // unselected.
        if (selectedIds.contains(index)) {
            selectedIds.remove(index);
        } else {
            selectedIds.add(index);
        }
        // Rebinds every row because the adapter does not track which position holds the toggled
        // id.
        notifyDataSetChanged();
    }


    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        holder.tvType.setText(item.getClassifyName());
        // Matches by classify id, so the selected drawable state follows the item and not its row.
        holder.tvType.setSelected(selectedIds.contains(item.getClassifyId()));
        if (isNightMode){
            holder.tvType.setBackgroundResource(R.drawable.home_search_filter_night_selector);
        }else {
            holder.tvType.setBackgroundResource(R.drawable.home_search_filter_day_selector);
        }
    }

    /**
     * Returns the live list, so a caller that changes it also changes what convert shows.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public static class ViewHolder extends BaseViewHolder{

        @BindView(R2.id.tv_type)
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
