/*
 * Base adapter on BaseQuickAdapter that sends both full binds and partial binds into one abstract
 * method, convertItemWithPayload, with null payloads on a full bind. It also offers list helpers
 * whose change notices are offset by the header count, and load-more switches that keep a local
 * copy of each flag. A helper resizes the empty view to the list height minus the header height.
 * If the header has not been measured yet, it waits for a global layout pass before resizing.
 */
package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 项目基础适配器封装，支持通过payload参数局部刷新
 *
 * @param <E>  列表项数据类型
 * @param <VH> ViewHolder 类型
 */
@SuppressWarnings("unchecked")
public abstract class BasePayloadAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> {

    /**
     * 上下文对象
     */
    protected Context context;

    /**
     * 布局是否完成监听，用于在布局完成后回调
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * 是否启用加载更多功能
     */
    private boolean loadMoreEnabled;

    /**
     * 是否启用加载更多结束标记
     */
    private boolean loadMoreEndEnabled;

    /**
     * Starts with no data and then requests a full refresh; the three-argument constructor skips
     * that refresh.
     */
    public BasePayloadAdapter(@NonNull Context context, int layoutResId) {
        this(context, layoutResId, null);
        notifyDataSetChanged();
    }

    public BasePayloadAdapter(@NonNull Context context, int layoutResId, @Nullable List<E> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, E item) {
        // A full bind has no payloads, so subclasses must treat null as "bind everything".
        convertItemWithPayload((VH) holder, item, null);
    }

    /**
     * 适配列表项数据
     *
     * @param vh       ViewHolder对象
     * @param item     列表项数据
     * @param payloads 局部刷新参数，全量刷新时为null
     */
    protected abstract void convertItemWithPayload(VH vh, E item, List<?> payloads);

    @Override
    protected void convert(@NotNull BaseViewHolder holder, E item, @NotNull List<?> payloads) {
        // The superclass handler runs before the subclass sees the payloads.
        super.convert(holder, item, payloads);
        convertItemWithPayload((VH) holder, item, payloads);
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull View view) {
        return new BaseViewHolder(view);
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view type is passed to the inflater as a layout resource id, so item view types must
        // be layout ids.
        return super.createBaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    /**
     * 绑定RecyclerView
     *
     * @param rvContainer RecyclerView
     */
    public void attachRecyclerView(RecyclerView rvContainer) {
        // Attaching through this method is the only way the adapter gets its RecyclerView here.
        rvContainer.setAdapter(this);
    }

    /**
     * 判断列表数据是否为空
     *
     * @return true：为空；false：有数据
     */
    public boolean isDataEmpty() {
        return getData().isEmpty();
    }

    /**
     * 释放所有数据
     */
    public void clearItems() {
        // Replaces the data with a new empty list, and setList refreshes the whole list rather
        // than notifying single items.
        setList(new ArrayList<E>());
    }

    /**
     * 移除数据项
     *
     * @param itemPosition 移除位置
     */
    public void removeItemAt(@IntRange(from = 0) int itemPosition) {
        // itemPosition must be a valid index into the data; List.remove throws
        // IndexOutOfBoundsException otherwise.
        getData().remove(itemPosition);
        // The notified position is itemPosition shifted by getHeaderLayoutCount(), e.g. 3 + 1 = 4.
        notifyItemRemoved(itemPosition + getHeaderLayoutCount());
        compatibilityDataSizeChanged(0);
    }

    /**
     * 清除头布局
     */
    public void clearHeader() {
        if (getHeaderLayout() != null && getHeaderLayout().getChildCount() > 0) {
            removeAllHeaderView();
        }
    }

    /**
     * 判断是否启用了加载更多
     *
     * @return true：启用；false：未启用
     */
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 设置是否启用加载更多
     *
     * @param loadMoreEnabled true：启用；false：不启用
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // The module is changed first; the local flag only records the last value passed in, and
        // isLoadMoreEnabled reads that flag, not the module.
        getLoadMoreModule().setEnableLoadMore(loadMoreEnabled);
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public boolean isLoadMoreEndEnabled() {
        return loadMoreEndEnabled;
    }

    public void setLoadMoreEndEnabled(boolean loadMoreEndEnabled) {
        // Same pattern as the load-more flag: the module is updated, then the local copy that the
        // getter returns.
        getLoadMoreModule().setEnableLoadMoreEndClick(loadMoreEndEnabled);
        this.loadMoreEndEnabled = loadMoreEndEnabled;
    }

    /**
     * 完成加载更多
     */
    public void finishLoadMore() {
        getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 禁用加载更多功能
     */
    public void disableLoadMore() {
        setLoadMoreEnabled(false);
    }

    /**
     * 根据头布局高度调整容器高度，头布局尚未测量时等待布局完成后再调整
     */
    private void updateHeaderHeight() {
        // Only an empty layout that holds a view needs resizing.
        if (getEmptyLayout() == null || getEmptyLayout().getChildCount() <= 0) {
            return;
        }
        final View container = getEmptyLayout();
        if (getHeaderLayoutCount() > 0) {
            // A listener is already waiting for layout, so a second one is not registered.
            if (globalLayoutListener != null) {
                return;
            }
            final View header = getHeaderLayout();
            int headerHeight = header.getHeight();
            // A height of 0 means the header has not been measured, so the resize waits for the
            // next layout pass.
            if (headerHeight == 0) {
                globalLayoutListener = () -> applyHeaderHeightOnLayout(container, header);
                header.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                // Example: a RecyclerView 1200 px tall with a 300 px header gives the empty view a
                // height of 900.
                int height = getRecyclerViewOrNull().getHeight() - headerHeight;
                setViewHeight(container, height);
            }
        } else {
            // Without headers the empty view fills the whole list.
            setViewHeight(container, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that has no layout params yet gets full-size params, and then its height is
        // overwritten.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Runs on the first global layout after registration. It takes the header's measured height,
     * then removes itself and clears the field so a later call can register again.
     */
    private void applyHeaderHeightOnLayout(View container, View header) {
        int height = getRecyclerViewOrNull().getHeight() - header.getHeight();
        setViewHeight(container, height);
        //移除全局变量监听
        header.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;
    }
}
