/*
 * Feeds a bookshelf list and shows every Shelf item either as a row or as a grid cell, using one
 * layout for all items at a time. The base adapter asks getMultiItemType for the type, inflates
 * the matching holder in createMultiViewHolder, and fills it in convertItem. The holder fields
 * come from the ButterKnife bindings. The shared state is viewType, manageMode, the isNight flag
 * and selectedPositions. It changes through the setters, toggleSelection and selectAll, and each
 * of those calls notifyDataSetChanged so that every visible item is bound again against the new
 * state. Selection is stored as integer positions, not items, so it must be cleared or rebuilt
 * when the data is reordered or shortened.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.component.ShelfIconTextView;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;

import app.state.ThemeManager;
import app.util2.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class ShelfAdapter extends BaseMultiAdapter<Shelf, BaseViewHolder> {
    // 视图模式常量
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_GRID = 2;

    /**
     * Every item reports this same value from getMultiItemType, so changing it through setType switches
     * the whole list between row and grid layouts.
     */
    private int viewType = TYPE_VERTICAL; // 默认为垂直视图
    /**
     * While true, every real item shows its select marker and hides its option icon.
     */
    private boolean manageMode; // 是否为管理模式
    /**
     * Holds positions, not Shelf objects. toggleSelection's contains check and selectAll clearing
     * before it fills keep it free of duplicates. getSelectedPositions hands this same list to
     * callers.
     */
    private List<Integer> selectedPositions = new ArrayList<>(); // 选中的项目

    /**
     * The caller's night flag decides colors and add-item backgrounds until setNightMode or
     * setType replaces it. setType reads the flag from ThemeManager instead.
     */
    public ShelfAdapter(Context context, boolean isNight) {
        super(context);
        this.isNight = isNight;
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any value other than TYPE_VERTICAL gives a grid cell, so a type passed to setType that
        // is neither constant renders as grid.
        if (viewType == TYPE_VERTICAL) {
            holder = new VerticalViewHolder(inflateView(R.layout.user_shell_vertical, parent));
        } else {
            holder = new GridViewHolder(inflateView(R.layout.user_shell_grid, parent));
        }
        return holder;
    }

    // 切换指定位置的选中状态
    public void toggleSelection(int position) {
        // contains and remove both compare Integer values, so the position is toggled wherever it
        // sits in the list.
        if (!selectedPositions.contains(position)) {
            selectedPositions.add(position);
        } else {
            // The cast selects remove(Object). Without it, remove(int) would treat position as an
            // index. For example, with selection [5], toggling 5 would try to remove index 5 and
            // throw, instead of removing the value 5.
            selectedPositions.remove((Integer) position);
        }
        // Rebinds every item, because the select marker and grid mask are only applied in
        // convertItem.
        notifyDataSetChanged();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, Shelf bean) {
        // The holder class chooses the branch, not the item. Holders are recycled, so each branch
        // sets visibility, colors, tag and group covers on every call; otherwise a holder would
        // keep what the previous item left.
        if (helper instanceof VerticalViewHolder) {
            VerticalViewHolder holder = (VerticalViewHolder) helper;
            // Items with isBtnAdd are the add placeholder. They show the add panel instead of a
            // poster, and they skip the title, dot, update text and selection marker.
            if (!bean.isBtnAdd()) {
                holder.tvRec.setVisibility(bean.isRec() ? View.VISIBLE : View.GONE);
                holder.ivPoster.setVisibility(View.VISIBLE);
                holder.llAdd.setVisibility(View.GONE);

                holder.tvTitle.setTextWithIcon(bean.getBookName(), bean.isTop());
                // Groups get a fixed background picked from ThemeManager's current night state.
                // The colors below use the isNight flag instead, and the two can differ until
                // setType or setNightMode runs.
                if (bean.isGroup()) {
                    ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 8).into(holder.ivPoster);
                } else {
                    ImageLoaderFactory.with(context).loadRoundedUrl(bean.getImgUrl(), 8).into(holder.ivPoster);
                }
                // minus is the update time minus the read time, in whole seconds, since TimeUtils
                // takes 1000 ms as its unit. It is set to 0 without parsing when either string is
                // empty. Example: an update 10 seconds after the last read gives 10, so the dot
                // shows; a read after the update gives a negative value, so the dot is hidden.
                long minus = (TextUtils.isEmpty(bean.getLatestUpdateTime()) || TextUtils.isEmpty(bean.getLatestReadTime()))
                        ? 0
                        : TimeUtils.getTimeSpan(bean.getLatestUpdateTime(), bean.getLatestReadTime(), 1000);
                if (minus > 0) {
                    holder.viewDot.setVisibility(View.VISIBLE);
                } else {
                    holder.viewDot.setVisibility(View.GONE);
                }
                // Recommended items show category and end text. Groups show their child count, so
                // a null child list shows "0本". Other books show the relative read time followed
                // by the name of the chapter last read.
                if (bean.isRec()) {
                    holder.tvUpdate.setText(bean.getFirstClassifyName() + " · " + bean.getEndString());
                } else if (bean.isGroup()) {
                    // tvAuthor is written only here, for groups; no other path in this method sets
                    // its text.
                    holder.tvAuthor.setText("");
                    int count = bean.getChildList() != null ? bean.getChildList().size() : 0;
                    holder.tvUpdate.setText(count + "本");
                } else {
                    holder.tvUpdate.setText(TimeFormatter.formatRelativeTime(bean.getLatestReadTime()) + "看过" + bean.getReadChapterName());
                }
                holder.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                // The marker state is matched against getAdapterPosition in rows, while the grid
                // branch uses getLayoutPosition.
                holder.ivSelect.setSelected(selectedPositions.contains(holder.getAdapterPosition()));
            } else {
                holder.llAdd.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the poster still takes up its space in the row
                // layout.
                holder.ivPoster.setVisibility(View.INVISIBLE);
                holder.tvRec.setVisibility(View.GONE);

                holder.rlAdd.setBackgroundResource(isNight ? R.drawable.bg_white_stroke_8_night : R.drawable.bg_white_stroke_8);

                holder.ivAddVertical.setBackgroundResource(isNight ? R.drawable.user_shelf_add_night : R.drawable.user_shelf_add);
                holder.llAdd.setBackgroundColor(ContextCompat.getColor(getContext(), isNight ? R.color.color_white_night : R.color.color_white));
            }
            // Colors are applied on every bind, for add items as well, and follow the isNight
            // flag.
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvUpdate.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvAuthor.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvRec.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            // Reset first so a recycled holder drops the previous item's tag. The checks below do
            // not stop at a match: each later one overwrites the text and background, so the last
            // true flag wins, in the order free, limited free, member, full, discount. Example: an
            // item that is both discounted and free shows "免费".
            holder.tvTag.setVisibility(View.GONE);
            if (bean.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(bean.getDiscountInt() + " 折");
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            }
            if (bean.isFull()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + bean.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.bg_full_discount);
            }
            if (bean.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("畅读");
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
            }
            if (bean.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("限免");
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            }
            if (bean.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("免费");
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            }
            holder.ivManga.setVisibility(bean.isManga() ? View.VISIBLE : View.GONE);
            // The option icon is the reverse of the select marker: hidden in manage mode and shown
            // otherwise.
            holder.ivOption.setVisibility(manageMode ? View.GONE : View.VISIBLE);
            holder.llGroup.setVisibility(bean.isGroup() ? View.VISIBLE : View.GONE);
            // All four slots first get the group background, then the covers of the first up to
            // four children replace theirs. With two children, slots 1 and 2 show covers and slots
            // 3 and 4 keep the background. Because every slot is reset on each bind, a recycled
            // holder does not keep a previous group's covers.
            if (bean.isGroup()) {
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup1);
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup2);
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup3);
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup4);
                List<Shelf> bookList = bean.getChildList();
                if (bookList != null) {
                    if (bookList.size() > 0) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(0).getImgUrl(), 3).into(holder.ivGroup1);
                    }
                    if (bookList.size() > 1) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(1).getImgUrl(), 3).into(holder.ivGroup2);
                    }
                    if (bookList.size() > 2) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(2).getImgUrl(), 3).into(holder.ivGroup3);
                    }
                    if (bookList.size() > 3) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(3).getImgUrl(), 3).into(holder.ivGroup4);
                    }
                }
            }
        } else {
            // Any holder that is not a VerticalViewHolder is cast to GridViewHolder, which matches
            // createMultiViewHolder creating only these two classes.
            GridViewHolder holder = (GridViewHolder) helper;
            if (!bean.isBtnAdd()) {
                holder.tvRec.setVisibility(bean.isRec() ? View.VISIBLE : View.GONE);
                holder.ivPoster.setVisibility(View.VISIBLE);
                holder.rlAdd.setVisibility(View.GONE);
                // Title, update text and dot are made visible again because the add branch sets
                // them INVISIBLE and the holder may be reused. minus then decides the dot's final
                // state.
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvUpdate.setVisibility(View.VISIBLE);
                holder.viewDot.setVisibility(View.VISIBLE);

                holder.tvTitle.setTextWithIcon(bean.getBookName(), bean.isTop());
                if (bean.isGroup()) {
                    ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 8).into(holder.ivPoster);
                } else {
                    ImageLoaderFactory.with(context).loadRoundedUrl(bean.getImgUrl(), 8).into(holder.ivPoster);
                }
                long minus = (TextUtils.isEmpty(bean.getLatestUpdateTime()) || TextUtils.isEmpty(bean.getLatestReadTime()))
                        ? 0
                        : TimeUtils.getTimeSpan(bean.getLatestUpdateTime(), bean.getLatestReadTime(), 1000);
                if (minus > 0) {
                    holder.viewDot.setVisibility(View.VISIBLE);
                } else {
                    holder.viewDot.setVisibility(View.GONE);
                }
                if (bean.isRec()) {
                    holder.tvUpdate.setText(bean.getFirstClassifyName() + " · " + bean.getEndString());
                } else if (bean.isGroup()) {
                    int count = bean.getChildList() != null ? bean.getChildList().size() : 0;
                    holder.tvUpdate.setText(count + "本");
                } else {
                    // Unlike the row, the grid cell shows only the relative read time, without the
                    // chapter name.
                    holder.tvUpdate.setText(TimeFormatter.formatRelativeTime(bean.getLatestReadTime()) + "看过");
                }
                holder.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                // Selection drives both the marker and the ivMask overlay, matched against
                // getLayoutPosition.
                holder.ivSelect.setSelected(selectedPositions.contains(holder.getLayoutPosition()));
                holder.ivMask.setVisibility(selectedPositions.contains(holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);
            } else {
                holder.rlAdd.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the space of the title, update text, dot and poster, so the add
                // cell keeps the size of a book cell.
                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.tvUpdate.setVisibility(View.INVISIBLE);
                holder.viewDot.setVisibility(View.INVISIBLE);
                holder.ivPoster.setVisibility(View.INVISIBLE);
                holder.tvRec.setVisibility(View.GONE);

                holder.rlAdd.setBackgroundResource(isNight ? R.drawable.bg_white_stroke_8_night : R.drawable.bg_white_stroke_8);
                // The grid sets the add icon as its image, while the row sets it as a background.
                holder.ivAddGrid.setImageResource(isNight ? R.drawable.user_shelf_add_night : R.drawable.user_shelf_add);
            }
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvUpdate.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvRec.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            // The same reset-then-last-match-wins order as in the row branch decides which single
            // tag shows.
            holder.tvTag.setVisibility(View.GONE);
            if (bean.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(bean.getDiscountInt() + " 折");
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            }
            if (bean.isFull()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + bean.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.bg_full_discount);
            }
            if (bean.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("畅读");
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
            }
            if (bean.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("限免");
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            }
            if (bean.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("免费");
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            }
            holder.ivManga.setVisibility(bean.isManga() ? View.VISIBLE : View.GONE);
            holder.ivOption.setVisibility(manageMode ? View.GONE : View.VISIBLE);
            holder.llGroup.setVisibility(bean.isGroup() ? View.VISIBLE : View.GONE);
            // Slots are filled as in the row: the background on all four, then covers for the
            // first up to four children.
            if (bean.isGroup()) {
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup1);
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup2);
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup3);
                ImageLoaderFactory.with(context).loadRoundedRes(ThemeManager.getInstance().isNight() ? R.drawable.user_bg_group_night : R.drawable.user_bg_group, 3).into(holder.ivGroup4);
                List<Shelf> bookList = bean.getChildList();
                if (bookList != null) {
                    if (bookList.size() > 0) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(0).getImgUrl(), 3).into(holder.ivGroup1);
                    }
                    if (bookList.size() > 1) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(1).getImgUrl(), 3).into(holder.ivGroup2);
                    }
                    if (bookList.size() > 2) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(2).getImgUrl(), 3).into(holder.ivGroup3);
                    }
                    if (bookList.size() > 3) {
                        ImageLoaderFactory.with(context).loadRoundedUrl(bookList.get(3).getImgUrl(), 3).into(holder.ivGroup4);
                    }
                }
            }
        }
    }

    // 设置夜间模式
    public void setNightMode(boolean isNight) {
        // Only the colors and add backgrounds driven by the flag change on rebind. Group images
        // keep following ThemeManager.
        this.isNight = isNight;
        notifyDataSetChanged();
    }


    // 全选或取消全选
    public void selectAll(boolean select) {
        // Selecting all stores 0 up to size minus 1; for example, three items give [0, 1, 2].
        // Clearing first removes earlier toggles so no position appears twice.
        if (select) {
            // 全选逻辑
            selectedPositions.clear();

            if (!getData().isEmpty()) {
                for (int i = 0; i < getData().size(); i++) {
                    selectedPositions.add(i);
                }
            }
        } else {
            // 取消全选逻辑
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Only the marker, mask and option icon react. selectedPositions is kept when manage mode is
     * switched off.
     */
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        // Rebinding after the change makes the base adapter request holders of the new type for
        // every position.
        this.viewType = type;
        this.isNight = ThemeManager.getInstance().isNight(); // 在切换视图类型时更新夜间模式状态
        notifyDataSetChanged();
    }

    @Override
    protected int getMultiItemType(int position) {
        return viewType;
    }

    public void clearSelection() {
        // No notifyDataSetChanged here, so visible markers and masks keep their old state until
        // the next rebind.
        selectedPositions.clear();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedPositions() {
        // Returns the live list rather than a copy, so changes made by the caller alter the
        // adapter's selection directly.
        return selectedPositions;
    }

    public boolean isAllSelected() {
        // Compares counts only. With three items and selection [0, 2] this is false; with no items
        // and nothing selected it is true.
        int validItemCount = getData().size();
        return selectedPositions.size() == validItemCount;
    }

    // ViewHolder 类
    public static class VerticalViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        @BindView(R.id.iv_poster)
        ImageView ivPoster;

        @BindView(R.id.tv_title)
        ShelfIconTextView tvTitle;

        @BindView(R.id.view_dot)
        View viewDot;

        @BindView(R.id.tv_author)
        TextView tvAuthor;

        @BindView(R.id.tv_update)
        TextView tvUpdate;

        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        @BindView(R.id.tv_rec)
        TextView tvRec;

        @BindView(R.id.iv_add_vertical)
        ImageView ivAddVertical;
        @BindView(R.id.iv_manga)
        ImageView ivManga;

        @BindView(R.id.iv_option)
        ImageView ivOption;


        @BindView(R.id.tv_tag)
        TextView tvTag;

        @BindView(R.id.iv_group_1)
        ImageView ivGroup1;
        @BindView(R.id.iv_group_2)
        ImageView ivGroup2;
        @BindView(R.id.iv_group_3)
        ImageView ivGroup3;
        @BindView(R.id.iv_group_4)
        ImageView ivGroup4;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid-cell holder. Unlike the row holder, it has a mask view and a poster container, and no
     * author or llAdd fields.
     */
    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;

        /**
         * Overlay that convertItem shows only while the cell's position is selected.
         */
        @BindView(R.id.iv_mask)
        MyImageView ivMask;

        @BindView(R.id.iv_select)
        ImageView ivSelect;

        @BindView(R.id.rl_poster)
        RelativeLayout rlPoster;

        @BindView(R.id.tv_title)
        ShelfIconTextView tvTitle;

        @BindView(R.id.tv_update)
        TextView tvUpdate;

        @BindView(R.id.view_dot)
        View viewDot;

        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        @BindView(R.id.tv_rec)
        TextView tvRec;

        @BindView(R.id.iv_add_grid)
        ImageView ivAddGrid;


        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.iv_manga)
        ImageView ivManga;

        @BindView(R.id.iv_option)
        ImageView ivOption;

        @BindView(R.id.iv_group_1)
        ImageView ivGroup1;
        @BindView(R.id.iv_group_2)
        ImageView ivGroup2;
        @BindView(R.id.iv_group_3)
        ImageView ivGroup3;
        @BindView(R.id.iv_group_4)
        ImageView ivGroup4;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        /**
         * Binding runs here, so a grid layout that lacks any bound id fails when the holder is
         * constructed.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
