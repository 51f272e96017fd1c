/*
 * Renders ranked SortNovel rows. Each row has a cover, a title, a 1-based rank coloured by
 * position, the author, a classify label, a count and at most one promotion tag. The classify
 * label depends on classifyId: with none set it shows the first-level name, otherwise the
 * second-level name. The tag is hidden first, then each flag that is true overwrites its text and
 * background in a fixed order, so the last true flag wins. LoadMoreModule adds load-more support.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

public class SortNovelAdapter extends BaseAdapter<SortNovel, SortNovelAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Read only in convertItem. Null until setClassifyId is called.
     */
    private String classifyId;

    public SortNovelAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_novel);
    }

    /**
     * Does not refresh rows, so set it before the data arrives, or refresh afterwards for visible
     * rows to change.
     */
    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    @Override
    protected void convertItem(ViewHolder holder, SortNovel item) {
        ImageLoaderFactory.with(context).load(item.getImgUrl(),4).into(holder.ivPoster);
        holder.tvNovel.setText(item.getBookName());
        // Row 0 shows "1." and row 2 shows "3.".
        holder.tvIndex.setText((holder.getLayoutPosition() + 1) + ".");
        holder.textAuthor.setText(item.getAuthorName());
        // TextUtils.isEmpty treats null and empty alike, so both pick getFirstClassifyName. Any
        // other value picks getSecondClassifyName. Either name is prefixed by " · ".
        holder.tvType.setText(" · " + (TextUtils.isEmpty(classifyId) ? item.getFirstClassifyName() : item.getSecondClassifyName()));
        holder.tvHot.setText(String.valueOf(item.getCount()));

        if (holder.getLayoutPosition() == 0) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_one));
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_two));
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_three));
        } else {
            // Every branch sets a colour, so a recycled holder never keeps a top-three colour.
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_four));
        }

        // Reset before the checks, because holders are recycled. A row with no flags must not show
        // a previous row's tag.
        holder.tvTag.setVisibility(View.GONE);
        // These are separate ifs, not else-ifs. A book that has both the limit-discount and free
        // flags ends up showing 免费, because that check runs last.
        if (item.isLimitDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            // If getDiscountInt() returns 8, the tag reads "8 折".
            holder.tvTag.setText(item.getDiscountInt() + " 折");
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_small);
        }
        if (item.isFullDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
            holder.tvTag.setBackgroundResource(R.drawable.bg_full_discount_small);
        }
        // When set, the member tag replaces either discount tag above.
        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("畅读");
            holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_small);
        }
        // The limit-free and free tags share one background drawable, and only their text differs.
        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("限免");
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_small);
        }
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("免费");
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_small);
        }
    }

    public static class ViewHolder extends BaseViewHolder{

        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_index)
        TextView tvIndex;
        @BindView(R2.id.text_author)
        TextView textAuthor;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.tv_novel)
        TextView tvNovel;
        @BindView(R2.id.tv_hot)
        TextView tvHot;
        @BindView(R2.id.tv_tag)
        TextView tvTag;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all seven @BindView fields. Before this they are null.
            ButterKnife.bind(this,itemView);
        }
    }
}
