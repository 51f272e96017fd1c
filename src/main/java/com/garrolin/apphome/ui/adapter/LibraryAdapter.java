/*
 * Renders LibraryItem data into one of ten row layouts, with the layout chosen once per adapter
 * rather than per item. The constructor stores a layout type that getDefItemViewType returns for
 * every position. onCreateDefViewHolder maps that type to a layout file and a nested holder class,
 * and each holder's constructor calls ButterKnife to fill its view fields. convertItem then tests
 * the holder's class and writes texts, starts an image load, picks a price or access tag and
 * applies day or night text colors. The night flag is taken from ThemeManager in the constructor,
 * and convertItem reads that stored value.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.home.LibraryItem;

import app.state.ThemeManager;

/**
 * The TYPE_ constants are the values the constructor's type argument should take; each selects one
 * layout file and one nested holder class.
 */
public class LibraryAdapter extends BaseMultiAdapter<LibraryItem, BaseViewHolder> {
    /**
     * Values 1 to 10 must stay distinct, because onCreateDefViewHolder compares viewType against
     * each of them in turn.
     */
    public static final int TYPE_TAB = 1;
    public static final int TYPE_REC = 2;
    public static final int TYPE_NINE = 3;
    public static final int TYPE_LINEAR = 4;
    public static final int TYPE_LINE = 5;
    public static final int TYPE_DOUBLE = 6;
    public static final int TYPE_GRID = 7;
    public static final int TYPE_SIX = 8;
    public static final int TYPE_THREE = 9;
    public static final int TYPE_MANGA = 10;
    /**
     * Assigned only in the constructor and returned for every position, so all rows of one adapter
     * share the same layout.
     */
    private int layoutType;

    /**
     * The type is stored as given, without any check that it is one of the TYPE_ constants.
     */
    public LibraryAdapter(Context context, int type) {
        super(context);
        layoutType = type;
        // isNight is inherited from BaseMultiAdapter; every convertItem branch that sets text
        // colors uses it to choose between the night and the day resource.
        isNight = ThemeManager.getInstance().isNight();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The holder class created here is what convertItem later tests with instanceof, so adding
        // a type needs both a branch here and a matching branch there.
        if (viewType == TYPE_TAB) {
            return new TabViewHolder(inflateView(R.layout.home_item_library_tab, parent));
        } else if (viewType == TYPE_REC) {
            return new RecViewHolder(inflateView(R.layout.home_item_library_rec, parent));
        } else if (viewType == TYPE_NINE) {
            return new NineViewHolder(inflateView(R.layout.home_item_library_nine, parent));
        } else if (viewType == TYPE_LINEAR) {
            return new LinearViewHolder(inflateView(R.layout.home_item_library_linear, parent));
        } else if (viewType == TYPE_LINE) {
            return new LineViewHolder(inflateView(R.layout.home_item_library_line, parent));
        } else if (viewType == TYPE_DOUBLE) {
            return new DoubleViewHolder(inflateView(R.layout.home_item_library_double, parent));
        } else if (viewType == TYPE_GRID) {
            return new GridViewHolder(inflateView(R.layout.home_item_library_grid, parent));
        } else if (viewType == TYPE_SIX) {
            return new SixViewHolder(inflateView(R.layout.home_item_library_six, parent));
        } else if (viewType == TYPE_THREE) {
            return new ThreeViewHolder(inflateView(R.layout.home_item_library_three, parent));
        } else if (viewType == TYPE_MANGA) {
            return new MangaViewHolder(inflateView(R.layout.home_item_library_manga, parent));
        }
        // Any viewType outside 1 to 10, for example a constructor type of 0, falls through to here
        // and yields null instead of a holder.
        return null;
    }

    /**
     * Dispatches on the holder's runtime class rather than on layoutType, so the branch taken
     * follows whichever holder onCreateDefViewHolder built.
     */
    @Override
    protected void convertItem(BaseViewHolder holder, LibraryItem item) {
        if (holder instanceof TabViewHolder) {
            TabViewHolder holder1 = ((TabViewHolder) holder);
            holder1.tvTab.setText(item.getContentName());
            // The tab icon is loaded through GlideHelper directly, whereas every other branch
            // loads through ImageLoaderFactory.
            GlideHelper.getManagerForContext(context).load(item.getImgUrl())
                    .into(holder1.ivTab);
            // Only the label gets a theme color here; the icon is left as loaded.
            holder1.tvTab.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
        } else if (holder instanceof RecViewHolder) {
            RecViewHolder holder1 = ((RecViewHolder) holder);
            holder1.tvBook.setText(item.getContentName());
            holder1.tvDesc.setText(item.getAuthorName());
            // Rec passes 6 to loadCover, while the Nine and Linear branches pass 8 for the same
            // call.
            ImageLoaderFactory.with(context).loadCover(item.getImgUrl(), 6)
                    .into(holder1.ivPoster);
            // The tag is hidden first because a recycled holder may still show the tag of an
            // earlier item; it becomes visible again only if one of the checks below matches.
            holder1.tvTag.setVisibility(View.GONE);
            // The five checks are separate ifs, not else-ifs, so when several flags hold the last
            // match wins. From lowest to highest priority they are limit discount, full discount,
            // member, limited free and free. For example, an item that is both a limit discount
            // and a member title ends up showing 畅读 on the member background.
            if (item.isLimitDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                // Rec rows use the _mid drawables for every tag background, as Line, Six and Manga
                // do; Nine and Linear use the plain ones.
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_mid);
                // A getDiscountInt of 8 gives the text "8 折", with a space before the character.
                holder1.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                // A getFullDiscountString of "5" gives "全本5折"; unlike the limit-discount text, no
                // space is inserted.
                holder1.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder1.tvTag.setBackgroundResource(R.drawable.bg_full_discount_mid);
            }
            if (item.isMember()) {//会员
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder1.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {//限免
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("限免");
            }
            // Free and limited-free share the same background and differ only in the text.
            if (item.isFree()) {//免费
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("免费");
            }
            // Colors are reapplied on every bind rather than left to the layout, so each row
            // follows the adapter's isNight value.
            holder1.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder1.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            // The tag text uses the white color pair whichever background was chosen above.
            holder1.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (holder instanceof NineViewHolder) {
            // Nine rows fill the same four views as Rec rows and differ only in passing 8 to
            // loadCover and in using the plain tag drawables.
            NineViewHolder holder1 = ((NineViewHolder) holder);
            holder1.tvBook.setText(item.getContentName());
            holder1.tvDesc.setText(item.getAuthorName());
            ImageLoaderFactory.with(context).loadCover(item.getImgUrl(), 8)
                    .into(holder1.ivPoster);
            holder1.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
                holder1.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder1.tvTag.setBackgroundResource(R.drawable.bg_full_discount);
            }
            if (item.isMember()) {//会员
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
                holder1.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {//限免
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                holder1.tvTag.setText("限免");
            }
            if (item.isFree()) {//免费
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                holder1.tvTag.setText("免费");
            }
            holder1.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder1.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder1.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (holder instanceof LinearViewHolder) {
            // Linear rows have a fifth view: tvDesc shows getNotes and tvInfo shows the author,
            // whereas in Rec and Nine rows tvDesc carries the author.
            LinearViewHolder holder1 = ((LinearViewHolder) holder);
            holder1.tvBook.setText(item.getContentName());
            holder1.tvDesc.setText(item.getNotes());
            holder1.tvInfo.setText(item.getAuthorName());
            ImageLoaderFactory.with(context).loadCover(item.getImgUrl(), 8)
                    .into(holder1.ivPoster);
            // The same reset and last-match order apply here, with the plain drawables as in Nine
            // rows.
            holder1.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
                holder1.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder1.tvTag.setBackgroundResource(R.drawable.bg_full_discount);
            }
            if (item.isMember()) {//会员
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
                holder1.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {//限免
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                holder1.tvTag.setText("限免");
            }
            if (item.isFree()) {//免费
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                holder1.tvTag.setText("免费");
            }
            holder1.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder1.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            // tvInfo is the only view in the adapter that uses the 999 color pair.
            holder1.tvInfo.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_999_night : R.color.text_999));
            holder1.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (holder instanceof LineViewHolder) {
            // Line rows match Rec rows view for view, including the 6 passed to loadCover and the
            // _mid tag drawables.
            LineViewHolder holder1 = ((LineViewHolder) holder);
            holder1.tvBook.setText(item.getContentName());
            holder1.tvDesc.setText(item.getAuthorName());
            ImageLoaderFactory.with(context).loadCover(item.getImgUrl(), 6)
                    .into(holder1.ivPoster);
            holder1.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_mid);
                holder1.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder1.tvTag.setBackgroundResource(R.drawable.bg_full_discount_mid);
            }
            if (item.isMember()) {//会员
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder1.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {//限免
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("限免");
            }
            if (item.isFree()) {//免费
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("免费");
            }
            holder1.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder1.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder1.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (holder instanceof DoubleViewHolder) {
            // Double, Grid and Three rows show only an image and call loadImage instead of
            // loadCover; Double and Grid pass 8 and Three passes 6.
            DoubleViewHolder holder1 = ((DoubleViewHolder) holder);
            ImageLoaderFactory.with(context).loadImage(item.getImgUrl(), 8)
                    .into(holder1.ivPoster);
        } else if (holder instanceof GridViewHolder) {
            // The bind code for Grid is the same as for Double; the rows differ only in the layout
            // file inflated for them.
            GridViewHolder holder1 = ((GridViewHolder) holder);
            ImageLoaderFactory.with(context).loadImage(item.getImgUrl(), 8)
                    .into(holder1.ivPoster);
        } else if (holder instanceof SixViewHolder) {
            // Six rows bind like Line rows, with a cover load passing 6, name and author texts and
            // _mid tag drawables; the only difference is that the cover load starts before the
            // texts are set.
            SixViewHolder holder1 = ((SixViewHolder) holder);
            ImageLoaderFactory.with(context).loadCover(item.getImgUrl(), 6)
                    .into(holder1.ivPoster);
            holder1.tvBook.setText(item.getContentName());
            holder1.tvDesc.setText(item.getAuthorName());
            holder1.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_mid);
                holder1.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder1.tvTag.setBackgroundResource(R.drawable.bg_full_discount_mid);
            }
            if (item.isMember()) {//会员
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder1.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {//限免
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("限免");
            }
            if (item.isFree()) {//免费
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("免费");
            }
            holder1.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder1.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder1.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (holder instanceof ThreeViewHolder) {
            // A Three row is bound like a Double row except that it passes 6 to loadImage.
            ThreeViewHolder holder1 = ((ThreeViewHolder) holder);
            ImageLoaderFactory.with(context).loadImage(item.getImgUrl(), 6)
                    .into(holder1.ivPoster);
        } else if (holder instanceof MangaViewHolder) {
            // Manga rows use loadImage with 8, put the name in tvTitle and the notes in tvDesc,
            // and set the text colors before the tag checks.
            MangaViewHolder holder1 = ((MangaViewHolder) holder);
            ImageLoaderFactory.with(context).loadImage(item.getImgUrl(), 8)
                    .into(holder1.ivPoster);
            holder1.tvTitle.setText(item.getContentName());
            holder1.tvDesc.setText(item.getNotes());
            holder1.tvTitle.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder1.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            // The tag follows the same reset and last-match rules as the other rows, with _mid
            // drawables; this branch sets no text color on the tag.
            holder1.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_mid);
                holder1.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder1.tvTag.setBackgroundResource(R.drawable.bg_full_discount_mid);
            }
            if (item.isMember()) {//会员
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder1.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {//限免
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("限免");
            }
            if (item.isFree()) {//免费
                holder1.tvTag.setVisibility(View.VISIBLE);
                holder1.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder1.tvTag.setText("免费");
            }
        }
    }

    // every item uses the layout type given to the constructor
    @Override
    protected int getDefItemViewType(int position) {
        return layoutType;
    }

    /**
     * Tab rows hold an icon and a label; like every holder here, its fields are package-private so
     * that the binding class in the same package can assign them.
     */
    public static class TabViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_tab)
        ImageView ivTab;
        @BindView(R2.id.tv_tab)
        TextView tvTab;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind must run here so that the fields are set before convertItem reads
            // them; it uses the matching _ViewBinding class, which throws if a required view is
            // missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RecViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public RecViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same fields as RecViewHolder; it is a separate class so that convertItem can give these rows
     * the plain drawables and the 8 passed to loadCover.
     */
    public static class NineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public NineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The only holder with tvInfo, so home_item_library_linear must contain tv_info or binding
     * fails when the holder is built.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Same fields as RecViewHolder, kept as a separate class so that each view type has its own
     * instanceof branch.
     */
    public static class LineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Double, Grid and Three holders each bind just ivPoster; they stay separate classes so that
     * each view type keeps its own branch in convertItem.
     */
    public static class DoubleViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public DoubleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields match the Line holder; the separate class ties it to home_item_library_six.
     */
    public static class SixViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public SixViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ThreeViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The only holder that binds tvTitle in place of tvBook, so its layout must provide tv_title.
     */
    public static class MangaViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public MangaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
