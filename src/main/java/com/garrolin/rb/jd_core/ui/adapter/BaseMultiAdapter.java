/*
 * A RecyclerView adapter base that owns its item list. Subclasses supply createHolder, getItemType
 * and bindView, which onCreateViewHolder, getItemViewType and onBindViewHolder forward to. The
 * data methods change the list and then notify the RecyclerView. Each bind sets click and
 * long-click handlers that report the holder's current position to the registered listeners.
 */
package com.garrolin.rb.jd_core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose subclasses make a holder per view type and bind an item; it keeps the data
 * and hands item clicks and long clicks to the listeners.
 */
public abstract class BaseMultiAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * Owned by the adapter: setNewData copies into it, but getData returns the live list, so
     * changes made through getData need a manual notify.
     */
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseMultiAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    protected abstract int getItemType(int position);

    protected abstract void bindView(VH holder, T item);

    protected View getItemView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public List<T> getData() {
        return mData;
    }

    /** The item at a position, or null outside the list. */
    public T getItem(int position) {
        // E.g. with 3 items, positions -1 and 3 give null rather than an exception.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // A full refresh, since the old and new lists may differ everywhere; a null list leaves
        // the adapter empty.
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        // The new item is last, so size - 1 is its position; e.g. adding to 4 items notifies
        // position 4.
        notifyItemInserted(mData.size() - 1);
    }

    public void remove(T item) {
        // Only the first item equal by equals is removed; an absent item does nothing.
        int position = mData.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }

    public void remove(int position) {
        // Throws for a position outside the list, unlike getItem; the whole list is refreshed
        // afterwards.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The listeners are read at click time, so a listener set after binding still works;
        // getAdapterPosition gives the position at click time, which can differ from the bound one
        // or be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        // Returns false when no long-click listener is set, so the long press is not consumed.
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition()));
        bindView(holder, mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseMultiAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseMultiAdapter<?, ?> adapter, View view, int position);
    }
}
