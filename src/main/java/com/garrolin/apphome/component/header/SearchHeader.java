/*
 * Shows one search result as a header. bindData fills the poster, title, alternate name, author,
 * recommendation text and a keyword-highlighted info line, and puts the shelf button in its add
 * state. The host calls setOnShelf afterwards when the book is already shelved, and the inShelf
 * flag it sets stops later shelf taps from reaching the listener. Taps on the shelf and read
 * buttons go to the OnHeaderListener given at construction, and a tap on the content area opens
 * the reader route through ARouter.
 */
package com.garrolin.apphome.component.header;

import app.text.StringUtils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import app.state.ThemeManager;

public class SearchHeader extends BaseView {
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_origin_title)
    TextView tvOriginTitle;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;

    /**
     * Last bound result. It is null until bindData runs, which the shelf and content click paths
     * check.
     */
    private NovelSearch novelSearch;
    private OnHeaderListener listener;
    private boolean inShelf = false;

    /**
     * Delegates to the three-argument constructor first, so listener is still null while the
     * superclass constructor runs.
     */
    public SearchHeader(@NonNull Context context, OnHeaderListener onHeaderListener) {
        this(context, null, 0);
        this.listener = onHeaderListener;
    }

    public SearchHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnShelf() {
        inShelf = true;
        tvShelf.setBackgroundResource(R.drawable.bg_f5_16);
        tvShelf.setTextColor(ContextCompat.getColor(getContext(), ThemeManager.getInstance().isNightMode() ? R.color.color_94 : R.color.text_666));
        tvShelf.setText("已在书架");
    }

    /**
     * Resets inShelf and the shelf button on every call. For a shelved book, setOnShelf must
     * therefore be called after bindData, not before.
     */
    public void bindData(NovelSearch novelSearch, String keyword) {
        inShelf = false;
        boolean isNightMode = ThemeManager.getInstance().isNightMode();
        this.novelSearch = novelSearch;

        tvRec.setText(novelSearch.getRecomTitle());
        ImageLoaderFactory.with(getContext())
                .load(novelSearch.getImgUrl(), 6)
                .into(ivPoster);

        tvDesc.setVisibility(VISIBLE);
        tvDesc.setText(novelSearch.getNotes());

        // 名称
        String name = novelSearch.getKeywords();
        tvTitle.setText(name);

        // 信息
        StringBuffer buffer = new StringBuffer();
        // Example: a classify name of "Fantasy" gives " · Fantasy · " followed by the formatted
        // word count. highlightKeyword marks keyword inside that string, and the night-mode flag
        // is passed as its boolean argument.
        String info = " · " + novelSearch.getSecondClassifyName() + " · " + StringUtils.formatCountWithUnit(novelSearch.getWordCount());
        CharSequence infoText;
        if (isNightMode) {
            // The parsed HTML is kept as styled text, so tvInfo shows the highlight spans.
            infoText = TextUtils.concat(" ", Html.fromHtml(StringUtils.highlightKeyword(info, keyword, buffer, true).toString()));
        } else {
            infoText = TextUtils.concat(" ", Html.fromHtml(StringUtils.highlightKeyword(info, keyword, buffer, false).toString()));
        }
        tvInfo.setText(infoText);

        tvAuthor.setText(novelSearch.getAuthorName());
        // A book name X shows as 又名《X》.
        tvOriginTitle.setText("又名《" + novelSearch.getBookName() + "》");

        // Default add-to-shelf look; setOnShelf replaces the text, color and background.
        tvShelf.setText("加入书架");
        tvShelf.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        tvShelf.setBackgroundResource(R.drawable.bg_style_stroke_16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_search;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R2.id.tv_shelf,
            R2.id.tv_now,
            R2.id.ll_content})
    void onClick(View v) {
        if (v.getId() == R.id.tv_shelf) {
            // Needs a listener, bound data and a book not yet marked as shelved; otherwise the tap
            // is ignored.
            if (listener != null && novelSearch != null && !inShelf) {
                listener.onShelf(novelSearch.getBookId());
            }
        } else if (v.getId() == R.id.tv_now) {
            if (listener != null) {
                listener.onRead(novelSearch.getBookId(), novelSearch.getBookName(), novelSearch.isManga(), novelSearch.isMangaJap());
            }
        } else if (v.getId() == R.id.ll_content) {
            if (novelSearch != null) {
                // Opens the reader route with the book id, a fixed source label, and the result's
                // keywords as the source title.
                ARouter.getInstance().build("/read/novel")
                        .withString("novel_id", novelSearch.getBookId())
                        .withString("page_from", "搜索")
                        .withString("title_from", novelSearch.getKeywords())
                        .navigation();
            }
        }
    }

    /**
     * Host callbacks. onShelf receives only the book id, while onRead also gets the book name and
     * both manga flags from the bound result.
     */
    public interface OnHeaderListener {
        void onShelf(String bookId);

        void onRead(String bookId, String novelName, boolean isManga, boolean isMangaJap);
    }
}
