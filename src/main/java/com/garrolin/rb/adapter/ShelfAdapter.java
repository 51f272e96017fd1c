/*
 * Draws the user's bookshelf either as a list or as a three-column grid. mType picks the mode for
 * every row at once, and manage mode adds a select icon to each book. Selection is kept in
 * selectedIndex as adapter positions: addSelect toggles one position, selectAll fills or empties
 * the list, and callers read it through getSelectedIndex and getSelectedCount. Because positions
 * are stored rather than books, after the data changes the stored indices point at whatever now
 * sits at those positions. An item flagged isBtnAdd is drawn as an add-book tile instead of a
 * book.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.adapter.BaseMultiAdapter;
import com.garrolin.rb.service.bean.UserBookRackListBean;
import com.garrolin.rb.util.TimeStrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架Adapter
 */

public class ShelfAdapter extends BaseMultiAdapter<UserBookRackListBean.DataBean.BookRackListBean, BaseViewHolder> {
    public static final int TYPE_VERTICAL = 1;             // 列表模式
    public static final int TYPE_GRID = 2;                 // 九宫格模式
    private boolean isManage;                              // 是否是管理状态
    /**
     * List mode is the default until setType is called.
     */
    private int mType = TYPE_VERTICAL;
    /**
     * Holds adapter positions, not items, with no duplicates when filled through addSelect or
     * selectAll.
     */
    private List<Integer> selectedIndex = new ArrayList<>();

    public ShelfAdapter(Context context) {
        super(context);
    }

    /**
     * getItemType returns mType for every position, so a new type switches all rows. The full
     * refresh makes the RecyclerView create holders of the new type.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        isManage = manage;
        notifyDataSetChanged();
    }

    public void addSelect(int position) {
        if (!selectedIndex.contains(position)) {
            selectedIndex.add(position);
        } else {
            // The Integer cast calls remove(Object), which deletes the value equal to position.
            // Without the cast, remove(int) would delete whatever entry sits at that index.
            selectedIndex.remove((Integer) position);
        }
        notifyDataSetChanged();
    }

    /**
     * Only counts are compared. For example, 3 selected out of 3 items returns true, and an empty
     * shelf with nothing selected also returns true.
     */
    public boolean isFull() {
        return selectedIndex.size() == getData().size();
    }

    public int getSelectedCount() {
        return selectedIndex.size();
    }

    /**
     * Returns the live list, so changes made by the caller change the adapter's selection
     * directly.
     */
    public List<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Selecting all stores every position from 0 to size-1, and deselecting empties the list. Both
     * paths redraw so the icons and masks update.
     */
    public void selectAll(boolean selectAll) {
        if (selectAll) {
            selectedIndex.clear();
            if (!getData().isEmpty()) {
                for (int i = 0; i < getData().size(); i++) {
                    selectedIndex.add(i);
                }
            }
        } else {
            selectedIndex.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike the other selection methods, this one does not redraw, so icons keep their old state
     * until the next refresh.
     */
    public void clearSelect() {
        selectedIndex.clear();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_VERTICAL gets a grid holder.
        if (viewType == TYPE_VERTICAL) {
            return new VerticalViewHolder(getItemView(R.layout.home_book_shell_vertical, parent));
        } else {
            return new GridViewHolder(getItemView(R.layout.home_book_shell_grid, parent));
        }
    }

    @Override
    protected int getItemType(int position) {
        return mType;
    }

    @Override
    protected void bindView(BaseViewHolder holder, UserBookRackListBean.DataBean.BookRackListBean item) {
        if (holder instanceof VerticalViewHolder) {
            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            // The add tile clears all text and hides the poster, so a recycled row does not show
            // the previous book. INVISIBLE keeps the poster's space, so the row height stays the
            // same.
            if (item.isBtnAdd()) {
                verticalViewHolder.rlAdd.setVisibility(View.VISIBLE);
                verticalViewHolder.ivPoster.setVisibility(View.INVISIBLE);
                verticalViewHolder.tvTitle.setText("");
                verticalViewHolder.tvAuthor.setText("");
                verticalViewHolder.tvUpdate.setText("");
                verticalViewHolder.viewDot.setVisibility(View.GONE);
                verticalViewHolder.ivSelect.setVisibility(View.GONE);
            } else {
                verticalViewHolder.ivPoster.setVisibility(View.VISIBLE);
                verticalViewHolder.rlAdd.setVisibility(View.GONE);
                verticalViewHolder.tvTitle.setText(item.getBookName());
                verticalViewHolder.tvAuthor.setText(item.getAuthorName());
                Glide.with(mContext)
                        .load(item.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8)))
                                .error(R.mipmap.font_zhanwei))
                        .into(verticalViewHolder.ivPoster);
                // getTimeSpan returns the update time minus the read time in seconds. A positive
                // value means the book was updated after it was last read, which shows the dot.
                if (TimeUtils.getTimeSpan(item.getLatestUpdateTime(), item.getLatestReadTime(), 1000) > 0) {
                    verticalViewHolder.viewDot.setVisibility(View.VISIBLE);
                } else {
                    verticalViewHolder.viewDot.setVisibility(View.GONE);
                }
                verticalViewHolder.tvUpdate.setText(TimeStrUtils.getDistanceTime(item.getLatestReadTime()) + "看过 · " + item.getReadChapterName());
                // 管理状态显示选择图标
                verticalViewHolder.ivSelect.setVisibility(isManage ? View.VISIBLE : View.GONE);
                // The selected state is looked up by adapter position, the same value callers pass
                // to addSelect.
                verticalViewHolder.ivSelect.setSelected(selectedIndex.contains(verticalViewHolder.getAdapterPosition()));
            }
        } else {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            ViewGroup.LayoutParams params = gridViewHolder.ivPoster.getLayoutParams();
            // Three covers share the screen width minus 88dp, and the height is width / 3 * 4 in
            // integer steps. For example, a 1080-pixel screen where 88dp is 264 pixels gives a
            // width of 272 and a height of 90 * 4 = 360. Poster, mask and add tile share one
            // params object, so all three get the cover's size.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88)) / 3;
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88)) / 3 / 3 * 4;
            gridViewHolder.ivPoster.setLayoutParams(params);
            gridViewHolder.ivMask.setLayoutParams(params);
            gridViewHolder.rlAdd.setLayoutParams(params);
            if (item.isBtnAdd()) {
                gridViewHolder.rlAdd.setVisibility(View.VISIBLE);
                gridViewHolder.tvTitle.setVisibility(View.INVISIBLE);
                gridViewHolder.tvUpdate.setVisibility(View.INVISIBLE);
                gridViewHolder.viewDot.setVisibility(View.INVISIBLE);
                gridViewHolder.ivPoster.setVisibility(View.INVISIBLE);
                gridViewHolder.ivSelect.setVisibility(View.GONE);
                gridViewHolder.ivMask.setVisibility(View.GONE);
            } else {
                gridViewHolder.ivPoster.setVisibility(View.VISIBLE);
                gridViewHolder.rlAdd.setVisibility(View.GONE);
                gridViewHolder.tvTitle.setVisibility(View.VISIBLE);
                gridViewHolder.tvUpdate.setVisibility(View.VISIBLE);
                gridViewHolder.viewDot.setVisibility(View.VISIBLE);
                gridViewHolder.tvTitle.setText(item.getBookName());
                Glide.with(mContext)
                        .load(item.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8)))
                                .error(R.mipmap.font_zhanwei))
                        .into(gridViewHolder.ivPoster);
                if (TimeUtils.getTimeSpan(item.getLatestUpdateTime(), item.getLatestReadTime(), 1000) > 0) {
                    gridViewHolder.viewDot.setVisibility(View.VISIBLE);
                } else {
                    gridViewHolder.viewDot.setVisibility(View.GONE);
                }
                // Grid rows only show the read time; the chapter name appears only in list mode.
                gridViewHolder.tvUpdate.setText(TimeStrUtils.getDistanceTime(item.getLatestReadTime()) + "看过");
                // 管理状态显示选择图标
                gridViewHolder.ivSelect.setVisibility(isManage ? View.VISIBLE : View.GONE);
                gridViewHolder.ivSelect.setSelected(selectedIndex.contains(gridViewHolder.getAdapterPosition()));
                // Selected covers are dimmed by the mask view. The mask follows the selection list
                // even outside manage mode.
                gridViewHolder.ivMask.setVisibility(selectedIndex.contains(gridViewHolder.getAdapterPosition()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    // 列表模式样式
    public static class VerticalViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_dot)
        View viewDot;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.rl_add)
        LinearLayout rlAdd;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are ready when the
         * constructor returns.
         */
        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 九宫格模式样式
    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_poster)
        RelativeLayout rlPoster;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.view_dot)
        View viewDot;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        /**
         * ButterKnife.bind fills the grid holder's annotated fields from itemView before bindView
         * reads them.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
