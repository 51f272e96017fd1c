/*
 * Lists collections for a single-choice picker, marking at most one row as selected. The selected
 * item is kept as an object. Each row compares its list id with that item's id as strings, so a
 * different object with the same id still selects the row. The row layout is picked once, at
 * construction, from the theme's night flag.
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
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.community.CollectionList;

import app.state.ThemeManager;

public class AddCollectionAdapter extends BaseAdapter<CollectionList, AddCollectionAdapter.ViewHolder> {

    private CollectionList selectedItem;

    public AddCollectionAdapter(@NonNull Context context) {
        // The night flag is read only when the adapter is built, so a later theme switch does not
        // change the rows of this adapter.
        super(context, ThemeManager.getInstance().isNight() ? R.layout.user_item_dialog_group_night : R.layout.user_item_dialog_group);
    }

    @Override
    protected void convertItem(ViewHolder holder, CollectionList item) {
        holder.tvTitle.setText(item.getListName());
        // Both ids are turned into strings before comparing, so ids 12 and 12 select the row
        // whatever their numeric type. A null selection selects nothing.
        holder.ivSelect.setSelected(TextUtils.equals(String.valueOf(item.getListId()), String.valueOf(selectedItem == null ? "" : selectedItem.getListId())));
    }

    public void setSelectedItem(CollectionList item) {
        this.selectedItem = item;
        // Every row is redrawn, which also clears the icon of the previously selected row.
        notifyDataSetChanged();
    }

    public CollectionList getSelectedItem() {
        return selectedItem;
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
            // Fills the annotated fields from this row's views as soon as the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
