/*
 * Lists shelf groups and marks the one whose rack id equals the stored selectedId; callers set and
 * read that id through the setter and getter.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import app.state.ThemeManager;

/**
 * @Description 书架分组
 */
public class ShelfGroupAdapter extends BaseAdapter<Group, ShelfGroupAdapter.ViewHolder> {

    /**
     * Compared with each group's rack id; null until setSelectedId is called.
     */
    private String selectedId;

    public ShelfGroupAdapter(@NonNull Context context) {
        // The day or night row layout is chosen once, from the theme at construction, so a later
        // theme change does not swap this adapter's layout.
        super(context, ThemeManager.getInstance().isNight() ? R.layout.user_item_dialog_group_night : R.layout.user_item_dialog_group);
    }

    @Override
    protected void convertItem(ViewHolder holder, Group item) {
        holder.tvTitle.setText(item.getGroupName());
        // TextUtils.equals is null-safe, so while selectedId is null, any group with a null rack
        // id shows as selected.
        holder.ivSelect.setSelected(TextUtils.equals(item.getRackId(), selectedId));
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public String getSelectedId() {
        return selectedId;
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
