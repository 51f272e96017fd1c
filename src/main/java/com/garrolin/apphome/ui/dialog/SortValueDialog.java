/*
 * Positioned dialog that shows a vertical list of SortValue entries in a card placed topMargin
 * pixels from its top. It marks the entry whose value string equals the given selection and
 * reports the tapped position to OnSortListener. The constructor copies the entries into its own
 * list. initData sets the card margin, builds SortValueAdapter, fills it and hooks item clicks.
 */
package com.garrolin.apphome.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.adapter.SortValueAdapter;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SortValueDialog extends BasePositionDialog {

    @BindView(R.id.viewCard)
    CardView viewCard;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    private SortValueAdapter adapter;
    private SortValue selectedValue;
    private int topMargin;
    /**
     * Separate list filled from the caller's, so later additions or removals in the caller's list
     * do not change the entries shown.
     */
    private List<SortValue> sortValues = new ArrayList<>();
    private OnSortListener sortListener;

    public SortValueDialog(@NonNull Context context, SortValue value, int topMargin, List<SortValue> values, OnSortListener listener) {
        super(context, null);
        this.topMargin = topMargin;
        this.sortValues.addAll(values);
        this.selectedValue = value;
        this.sortListener = listener;
    }

    /**
     * Passes only the position, which indexes the list given to the constructor. Without a
     * listener, a tap neither reports nor dismisses.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (sortListener != null) {
            sortListener.onSortValue(position);
            dismiss();
        }
    }

    @Override
    protected void initData() {
        // The cast requires the card's parent to give it MarginLayoutParams. The params are set
        // back so the new margin takes effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewCard.getLayoutParams();
        params.topMargin = topMargin;
        viewCard.setLayoutParams(params);
        adapter = new SortValueAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        if (sortValues != null) {
            adapter.setList(sortValues);
            if (!sortValues.isEmpty()) {
                // Compares value strings with TextUtils.equals, which treats two nulls as equal.
                // setSelectIndex is called for every match, so with duplicate values the last
                // matching index is set last. With no selection or no match, it is never called.
                for (int i = 0; i < sortValues.size(); i++) {
                    if (selectedValue != null && TextUtils.equals(selectedValue.getValue(), sortValues.get(i).getValue())) {
                        adapter.setSelectIndex(i);
                    }
                }
            }
        }
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dialog_sort_value;
    }

    /**
     * position is the adapter index of the tapped entry.
     */
    public interface OnSortListener {
        void onSortValue(int position);
    }
}
