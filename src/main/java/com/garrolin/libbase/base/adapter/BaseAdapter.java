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

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 项目基础适配器封装
 *
 * @param <E>  列表项数据类型
 * @param <VH> ViewHolder 类型
 */
@SuppressWarnings("unchecked")
public abstract class BaseAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> {

    /**
     * 上下文对象
     */
    protected Context context;

    /**
     * 日志输出标识
     */
    protected String tag = this.getClass().getSimpleName();

    /**
     * Set only by the two-argument constructor, from ThemeManager's night-mode flag. It stays
     * false when the three-argument constructor is called directly.
     */
    protected boolean isNight;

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
     * Starts with no data. Unlike the three-argument constructor, it also sets isNight and
     * requests a full refresh.
     */
    public BaseAdapter(@NonNull Context context, int layoutResId) {
        this(context, layoutResId, null);
        isNight = ThemeManager.getInstance().isNightMode();
        notifyDataSetChanged();
    }

    public BaseAdapter(@NonNull Context context, int layoutResId, @Nullable List<E> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, E item) {
        // This cast is unchecked; holders are created as the subclass's VH.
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
        // header, footer, empty and load-more views get a plain holder; items come through the
        // two-argument form, as the subclass's own holder type (its second type argument)
        return new BaseViewHolder(view);
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is used as the layout resource id. attachToRoot is false, so the parent only
        // supplies layout params.
        return super.createBaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    /**
     * 绑定RecyclerView
     *
     * @param rvContainer RecyclerView
     */
    public void attachRecyclerView(RecyclerView rvContainer) {
        rvContainer.setAdapter(this);
    }

    /**
     * 添加新列表数据项
     *
     * @param newData            列表数据
     * @param ignorePositionCount 插入位置偏移
     */
    public void addItems(List<? extends E> newData, int ignorePositionCount) {
        getData().addAll(newData);
        // newData must not be null. The first notified position is ignorePositionCount + getHeaderLayoutCount() + 1;
        // for example, 2 + 1 + 1 = 4.
        notifyItemRangeInserted(ignorePositionCount + getHeaderLayoutCount() + 1, newData.size());
        compatibilityDataSizeChanged(newData.size());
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
     * 加载布局视图（不添加到父级容器）
     *
     * @param layoutRes 布局资源ID
     * @param parent    父级容器
     * @return View
     */
    public View inflateView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    /**
     * 释放所有数据
     */
    public void clearItems() {
        setList(new ArrayList<E>());
    }

    /**
     * 移除数据项
     *
     * @param itemPosition 移除位置
     */
    public void removeItem(@IntRange(from = 0) int itemPosition) {
        removeItemAt(itemPosition);
        // The data index is shifted by getHeaderLayoutCount(); index 3 with getHeaderLayoutCount() of 1 notifies position 4.
        notifyItemRemoved(itemPosition + getHeaderLayoutCount());
        compatibilityDataSizeChanged(0);
    }

    /**
     * 移除列表项
     *
     * @param position 起始位置偏移
     * @param barList  列表数据
     */
    public void removeItems(@IntRange(from = 0) int position, List<? extends E> barList) {
        removeAllItems(barList);
        // The notified range starts at position + getHeaderLayoutCount() and spans barList.size() entries, so the
        // removed items must have been contiguous from position. barList must not be null here.
        notifyItemRangeRemoved(position + getHeaderLayoutCount(), barList.size());
        compatibilityDataSizeChanged(0);
    }

    /**
     * 移除列表项
     *
     * @param position 移除项对应位置
     */
    public void removeItemAt(int position) {
        // Indexes that are out of range, including negative ones, are ignored.
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
        }
    }

    /**
     * 移除列表项
     *
     * @param barList 列表数据
     */
    public void removeAllItems(List<? extends E> barList) {
        // A null or empty list is a no-op. Otherwise every element equal to an entry of barList is
        // removed, duplicates included.
        if (barList != null && barList.size() > 0) {
            getData().removeAll(barList);
        }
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
        getLoadMoreModule().setEnableLoadMore(loadMoreEnabled);
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public boolean isLoadMoreEndEnabled() {
        return loadMoreEndEnabled;
    }

    public void setLoadMoreEndEnabled(boolean loadMoreEndEnabled) {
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
        if (getEmptyLayout() == null || getEmptyLayout().getChildCount() <= 0) {
            return;
        }
        final View container = getEmptyLayout();
        if (getHeaderLayoutCount() > 0) {
            // A listener is already waiting for layout, so repeat calls do not stack listeners.
            if (globalLayoutListener != null) {
                return;
            }
            final View header = getHeaderLayout();
            int headerHeight = header.getHeight();
            // A height of 0 means the header is not measured yet, so resizing waits for the next
            // global layout pass.
            if (headerHeight == 0) {
                globalLayoutListener = () -> applyHeaderHeightOnLayout(container, header);
                header.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                // The container gets the space left beside the header, e.g. 1920 - 320 = 1600 px.
                int height = getRecyclerViewOrNull().getHeight() - headerHeight;
                setViewHeight(container, height);
            }
        } else {
            setViewHeight(container, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view without layout params gets MATCH_PARENT params; only the height is then
        // overwritten.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    private void applyHeaderHeightOnLayout(View container, View header) {
        int height = getRecyclerViewOrNull().getHeight() - header.getHeight();
        setViewHeight(container, height);
        //移除全局变量监听
        header.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        // Clearing the field makes the listener run once and lets a later call register again.
        globalLayoutListener = null;
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void loadMoreEnd() {
        getLoadMoreModule().loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        getLoadMoreModule().loadMoreEnd(gone);
    }
}
