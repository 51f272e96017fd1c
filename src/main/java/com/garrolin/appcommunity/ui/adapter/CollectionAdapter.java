/*
 * Renders a paged list of user book collections: author header, time with book count, title,
 * notes, collect/share/reply counters and up to four book covers. convertItemWithPayload rebinds
 * everything when payloads is null, and only the counters and collect state otherwise. The cover
 * strip and theme colours are redone on both paths. The night flag is cached at construction and
 * changed only through setNightMode. Taps on the option icon go through dispatchOptionClick to the
 * listener set with setOnOptionClickListener, carrying ownership, screen y, data index and list
 * id.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.adapter.nine.NineGridHelper;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.state.ThemeManager;

import java.util.List;

import app.util2.TimeFormatter;

public class CollectionAdapter extends BasePayloadAdapter<CollectionList, CollectionAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Snapshot of the theme taken in the constructor. A later theme change is not seen until
     * setNightMode is called.
     */
    private boolean nightMode;
    /**
     * May stay null, in which case option taps are ignored.
     */
    private OnOptionClickListener optionClickListener;

    public CollectionAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_collection);
        nightMode = ThemeManager.getInstance().isNightMode();
    }

    @Override
    protected void convertItemWithPayload(ViewHolder holder, CollectionList item, List<?> payloads) {
        // Null payloads mean a full bind of a fresh or recycled row. Any non-null list is treated
        // as a partial refresh, whatever it contains.
        if (payloads == null) {
            holder.tvName.setText(item.getNickName());
            // Example: a bookCount of 5 gives the formatted time followed by " · 共5本".
            holder.tvTime.setText(TimeFormatter.formatTime(item.getCreateTime()) + " · 共" + item.getBookCount() + "本");
            holder.tvContent.setText(item.getListNotes());
            holder.tvTitle.setText(item.getListName());
            holder.ivHead.setDataWithAuthor(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
            // A count of 0 shows the fixed label in place of a number, while 12 collects shows
            // "12". Shares and replies below follow the same rule.
            holder.tvStar.setText(item.getCollectCount() == 0 ? "收藏" : String.valueOf(item.getCollectCount()));
            holder.tvShare.setText(item.getShareNum() == 0 ? "分享" : String.valueOf(item.getShareNum()));
            // The pin badge is always hidden in this list.
            holder.tvTop.setVisibility(View.GONE);
            holder.tvStar.setSelected(item.isCollect());
            holder.tvComment.setText(item.getReplyNum() == 0 ? "评论" : String.valueOf(item.getReplyNum()));
            // The lambda captures this holder and item. It is replaced on each full bind, so a
            // recycled row reports its new item.
            holder.ivOption.setOnClickListener(v -> dispatchOptionClick(holder, item, v));
        } else {
            // The partial path repeats only the fields that change when a user collects, shares or
            // replies, leaving name, text and avatar untouched.
            holder.tvStar.setSelected(item.isCollect());
            holder.tvStar.setText(item.getCollectCount() == 0 ? "收藏" : String.valueOf(item.getCollectCount()));
            holder.tvShare.setText(item.getShareNum() == 0 ? "分享" : String.valueOf(item.getShareNum()));
            holder.tvComment.setText(item.getReplyNum() == 0 ? "评论" : String.valueOf(item.getReplyNum()));
        }
        // getBookList must return a list rather than null, because size() is called on it
        // directly.
        List<NovelFrame> books = item.getBookList();
        if (books.size()>0) {
            // All four slots are hidden first, so a recycled row that showed more covers for a
            // previous item does not keep them. INVISIBLE rather than GONE keeps each slot's space
            // in the layout.
            holder.llBooks.setVisibility(View.VISIBLE);
            holder.ivList1.setVisibility(View.INVISIBLE);
            holder.ivList2.setVisibility(View.INVISIBLE);
            holder.ivList3.setVisibility(View.INVISIBLE);
            holder.ivList4.setVisibility(View.INVISIBLE);

            holder.tvList1.setVisibility(View.INVISIBLE);
            holder.tvList2.setVisibility(View.INVISIBLE);
            holder.tvList3.setVisibility(View.INVISIBLE);
            holder.tvList4.setVisibility(View.INVISIBLE);
            // Slots are filled in order. With 2 books, slots 1 and 2 become visible and slots 3
            // and 4 stay invisible. Books beyond the fourth are not shown.
            if (books.size()>0) {
                holder.tvList1.setText(books.get(0).getBookName());
                holder.ivList1.setVisibility(View.VISIBLE);
                holder.tvList1.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext())
                        .loadCover(books.get(0).getImgUrl(),6)
                        .into(holder.ivList1);
            }
            if (books.size()>1) {
                holder.tvList2.setText(books.get(1).getBookName());
                holder.ivList2.setVisibility(View.VISIBLE);
                holder.tvList2.setVisibility(View.VISIBLE);
                ImageLoaderFactory
                        .with(getContext())
                        .loadCover(books.get(1).getImgUrl(),6)
                        .into(holder.ivList2);
            }
            if (books.size()>2) {
                holder.tvList3.setText(books.get(2).getBookName());
                holder.ivList3.setVisibility(View.VISIBLE);
                holder.tvList3.setVisibility(View.VISIBLE);
                ImageLoaderFactory
                        .with(getContext())
                        .loadCover(books.get(2).getImgUrl(),6)
                        .into(holder.ivList3);
            }
            if (books.size()>3) {
                holder.tvList4.setText(books.get(3).getBookName());
                holder.ivList4.setVisibility(View.VISIBLE);
                holder.tvList4.setVisibility(View.VISIBLE);
                ImageLoaderFactory
                        .with(getContext())
                        .loadCover(books.get(3).getImgUrl(),6)
                        .into(holder.ivList4);
            }
        }
        else {
            // An empty book list removes the whole strip, including its space.
            holder.llBooks.setVisibility(View.GONE);
        }
        // Colours are set on every bind in both branches, so a recycled row never keeps the other
        // theme's colours.
        if (nightMode) {
            holder.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888_night));
            holder.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888_night));
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.tvList1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.tvList2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.tvList3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            holder.tvList4.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            // The old filter is cleared before the night tint is applied. In day mode it is only
            // cleared, which leaves the icon untinted.
            holder.ivOption.clearColorFilter();
            holder.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            holder.llFrame.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_night));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            holder.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_666));
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.ivOption.clearColorFilter();
            holder.tvList1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvList2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvList3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvList4.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.llFrame.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        }
    }

    /**
     * Rebinds every row because each one reads nightMode while binding.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    /**
     * Builds the click report. The icon's visible rectangle in screen coordinates supplies y as
     * its top edge.
     */
    private void dispatchOptionClick(ViewHolder holder,CollectionList item,View v) {
        Rect rect = new Rect();
        holder.ivOption.getGlobalVisibleRect(rect);
        // isMy compares the item's user id, as text, with the current user's id. position
        // subtracts header rows so it indexes the data list: layout position 3 with one header
        // gives 2.
        if (optionClickListener!=null)
        optionClickListener.onOptionClick(TextUtils.equals(String.valueOf(item.getCmUserId()), UserInfoManager.getInstance().getCmUserId()), rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(),item.getListId());
    }

    public void setOnOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Receives isMy (the row belongs to the current user), y (top of the option icon on screen),
     * position (index in the data list) and id (the collection's list id).
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isMy, int y, int position, int id);
    }

    /**
     * Holds the row's views. ButterKnife.bind fills them through
     * CollectionAdapter$ViewHolder_ViewBinding in the constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;//头像
        @BindView(R2.id.tv_name)
        TextView tvName;//呢称
        @BindView(R2.id.tv_time)
        TextView tvTime;//时间
        @BindView(R2.id.iv_option)
        ImageView ivOption;//更多
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_share)
        TextView tvShare;//被转发
        @BindView(R2.id.tv_comment)
        TextView tvComment;//被评论
        @BindView(R2.id.tv_star)
        TextView tvStar;//收藏
        @BindView(R2.id.tv_top)
        TextView tvTop;//置顶
        @BindView(R2.id.ll_frame)
        LinearLayout llFrame;//边框
        @BindView(R2.id.iv_frame)
        ImageView ivFrame;//边框图片
        @BindView(R2.id.ll_books)
        LinearLayout llBooks;
        /**
         * Cover slots 1 to 4 pair with tvList1 to tvList4 below, and slot n shows the book at
         * index n-1.
         */
        @BindView(R2.id.iv_list_1)
        MyImageView ivList1;
        @BindView(R2.id.iv_list_2)
        MyImageView ivList2;
        @BindView(R2.id.iv_list_3)
        MyImageView ivList3;
        @BindView(R2.id.iv_list_4)
        MyImageView ivList4;

        @BindView(R2.id.tv_list_1)
        TextView tvList1;
        @BindView(R2.id.tv_list_2)
        TextView tvList2;
        @BindView(R2.id.tv_list_3)
        TextView tvList3;
        @BindView(R2.id.tv_list_4)
        TextView tvList4;

        private NineGridHelper nineHelper = new NineGridHelper();

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
