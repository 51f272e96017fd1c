package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 项目基础多布局适配器封装
 * @param <E> 列表数据对象类型
 * @param <VH> ViewHolder类型
 */
public abstract class BaseMultiAdapter<E, VH extends BaseViewHolder> extends BaseAdapter<E, VH> {

    public BaseMultiAdapter(Context context) {
        this(context, null);
    }

    public BaseMultiAdapter(Context context, @Nullable List<E> data) {
        // Passes layout id 0 through the three-argument constructor. No refresh is requested here,
        // and isNight stays false.
        super(context, 0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getMultiItemType(position);
    }

    /**
     * 根据列表索引获取对应的Item多布局Type类型
     * @param position 当前列表索引
     * @return item type
     */
    protected int getMultiItemType(int position) {
        return super.getDefItemViewType(position);
    }
    /**
     * 创建一个ViewHolder
     * @param parent 父级容器
     * @param viewType item type
     * @return ViewHolder {@link VH}
     */
    protected VH createMultiViewHolder(ViewGroup parent, int viewType) {
        return (VH) super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every view type that getMultiItemType can return must be handled here.
        return createMultiViewHolder(parent, viewType);
    }
}
