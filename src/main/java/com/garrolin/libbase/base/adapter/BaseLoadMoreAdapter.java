/*
 * Base adapter for paged lists built on BaseQuickAdapter with its load-more module. The
 * three-argument constructor stores the context and sets the load-more behaviour once. Every bound
 * holder is passed to the subclass's convertItem as its own holder type. Item holders are built
 * from layouts inflated with the stored context.
 */
package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public abstract class BaseLoadMoreAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> implements LoadMoreModule {

    protected Context context;

    public BaseLoadMoreAdapter(@NonNull Context context, int layoutResId) {
        // Starts with no data and then asks for a full refresh; the three-argument constructor
        // makes no such request.
        this(context, layoutResId, null);
        notifyDataSetChanged();
    }

    public BaseLoadMoreAdapter(@NonNull Context context, int layoutResId, @Nullable List<E> data) {
        super(layoutResId, data);
        this.context = context;
        // Configured here so every subclass starts with the same paging behaviour, whichever
        // constructor it uses.
        BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
        // With false, the library does not start a load when the first page is too short to fill
        // the list.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        // Sets the library's pre-load threshold to one item.
        loadMoreModule.setPreLoadNumber(1);
        // Lets the user tap the "end" footer once the list has been marked as fully loaded.
        loadMoreModule.setEnableLoadMoreEndClick(true);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, E item) {
        convertItem((VH) holder, item);
    }

    /**
     * 适配列表项数据
     *
     * @param vh   ViewHolder对象
     * @param item 列表项数据
     */
    protected abstract void convertItem(VH vh, E item);

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull View view) {
        return new BaseViewHolder(view);
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view type is used directly as the layout resource id, so subclasses must return
        // layout ids as their item view types.
        return super.createBaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }
}
