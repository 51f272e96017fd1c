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
import com.garrolin.apphome.server.entity.RepoParamChild;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Second-level parameter list. Selection works like RepoParamAdapter, but there is no night-mode
 * background swap.
 */
public class RepoParamChildAdapter extends BaseAdapter<RepoParamChild, RepoParamChildAdapter.ViewHolder> {
    /**
     * Defaults to 0, so the first child starts out selected.
     */
    private int selectedIndex;
    public RepoParamChildAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param_child);

    }

    @Override
    protected void convert(ViewHolder holder, RepoParamChild item) {
        holder.tvItem.setText(item.getClassifyName());
        // Matched by layout position, so the selection refers to an index, not a particular child
        // item.
        holder.tvItem.setSelected(selectedIndex == holder.getLayoutPosition());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_item)
        TextView tvItem;
        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
