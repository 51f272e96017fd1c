package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import app.text.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 更多
 *
 */
public class MoreAdapter extends BaseAdapter<NovelRec, MoreAdapter.ViewHolder> implements LoadMoreModule {

    public MoreAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    /**
     * Binds one recycled row. The tag view is hidden first and then shown by whichever flags are
     * set, so a row reused from a discounted item does not keep its old tag.
     */
    @Override
    protected void convert(ViewHolder holder, NovelRec item) {
        holder.tvTitle.setText(item.getContentName());
        holder.tvDesc.setText(item.getNotes());
        ImageLoaderFactory.with(getContext()).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
        // Manga rows show the first-level class and a chapter count, text rows the second-level
        // class and a unit-formatted word count.
        if (item.isManga()) {
            holder.tvInfo.setText(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话");
        } else {
            holder.tvInfo.setText(" · " + item.getSecondClassifyName() + " · " + StringUtils.formatCountWithUnit(item.getWordCount()));
        }
        holder.tvAuthor.setText(item.getAuthorName());
        // The flag checks below are not exclusive. When several are true the last matching block
        // wins, so free beats limited-free, which beats member, which beats full and limited
        // discount. Reordering them changes which tag a row shows.
        holder.tvTag.setVisibility(View.GONE);
        if (item.isLimitDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            holder.tvTag.setText(item.getDiscountInt() + " 折");
        }
        // This block sets the text before the background. Only the final state matters, so the
        // order inside a block does not.
        if (item.isFullDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
            holder.tvTag.setBackgroundResource(R.drawable.bg_full_discount);
        }
        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
            holder.tvTag.setText("畅读");
        }
        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            holder.tvTag.setText("限免");
        }
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            holder.tvTag.setText("免费");
        }
    }

    /**
     * Row views are filled by ButterKnife through the generated binding class. The R2 ids must
     * match views in home_item_novel or binding fails at runtime.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
