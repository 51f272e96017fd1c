/*
 * Header for a book-list detail screen. It shows the list's title, notes, owner avatar and name,
 * collect button, book count with its date, and comment count, plus the books themselves in a
 * vertical RecyclerView. setDetail stores the CollectionList and fills the views at once if the
 * base view is initialized; otherwise initData fills them later. Tapping a book row, poster or
 * title opens the manga detail or novel route through ARouter. Like, add-to-shelf and collect taps
 * are only forwarded to the OnDetailOptionListener, and the host reports results back through
 * setLike, clearLike, setShelf, addReply, decreaseReplyNum, showCollected and showCollectable.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.adapter.CollectionDetailAdapter;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.state.ThemeManager;

import java.util.List;

import app.util2.TimeFormatter;

/**
 * 书单
 */
public class CollectionDetailHeader extends BaseView {
    /**
     * The annotated views are assigned by CollectionDetailHeader_ViewBinding from the layout ids
     * named in each annotation, and are set back to null by its unbind.
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.view_head)
    HeaderView viewHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.rv_books)
    MyRecyclerView rvBooks;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.view_space)
    View viewSpace;

    /**
     * Last detail passed to setDetail, showCollected or showCollectable. While it is null, the
     * collect tap and both reply counters do nothing.
     */
    private CollectionList collection;
    /**
     * Created in initViews and read by initListeners and the row setters, so listener setup
     * depends on initViews having run first.
     */
    private CollectionDetailAdapter adapter;
    /**
     * Receiver for like, add and collect requests; while it is null those taps are ignored.
     */
    private OnDetailOptionListener optionListener;

    public CollectionDetailHeader(@NonNull Context context) {
        this(context, null);
    }

    public CollectionDetailHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionDetailHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_collection_detail;
    }

    /**
     * Attaches the child-click handler and a row-click handler to the adapter built in initViews.
     * A row tap looks up the book at that position and builds its route from isManga.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NovelFrame item = CollectionDetailHeader.this.adapter.getItem(position);
                // Route choice and extras match the poster/title branch of onItemChildClick, so
                // both ways into a book open the same page with the same source labels; the book
                // id is passed as a string.
                ARouter.getInstance()
                        .build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                        .withString("novel_id", String.valueOf(item.getBookId()))
                        .withString("page_from", "书单详情")
                        .withString("title_from", "书单详情")
                        .navigation();
            }
        });
    }

    /**
     * Builds the adapter, attaches it with a vertical, non-reversed layout manager, and registers
     * the four child ids that onItemChildClick tells apart; a child id not listed here never
     * reaches that handler.
     */
    @Override
    protected void initViews() {
        adapter = new CollectionDetailAdapter(getContext());
        rvBooks.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvBooks.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_like, R.id.tv_add,R.id.iv_poster,R.id.tv_title);
        // The spacer colour is chosen from the theme only here, so a later night-mode switch does
        // not repaint it.
        viewSpace.setBackgroundColor(ContextCompat.getColor(getContext(), ThemeManager.getInstance().isNightMode() ? R.color.color_12 : R.color.color_bg));
    }

    @Override
    protected void initData() {
        super.initData();
        // A detail that came before the first attach is filled now that the views exist.
        if (collection != null) fillDetail(collection);
    }

    /**
     * Dispatches by child id. A like tap asks the listener for the opposite of the book's current
     * state (isLike false requests true) and leaves the row unchanged until setLike or clearLike
     * is called. An add tap is forwarded, always with true, only when the book is not already on
     * the shelf.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame data = this.adapter.getItem(position);
        if (view.getId() == R.id.tv_like) {
            if (optionListener != null)
                optionListener.onLike(!data.isLike(), data, position);
        } else if (view.getId() == R.id.tv_add) {
            if (optionListener != null) {
                if (data.isShelf() == false) {
                    optionListener.onAdd(true, data, position);
                }
            }
        } else if (view.getId() == R.id.iv_poster || view.getId() == R.id.tv_title) {
            ARouter.getInstance()
                    .build(data.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(data.getBookId()))
                    .withString("page_from", "书单详情")
                    .withString("title_from", "书单详情")
                    .navigation();
        }
    }

    /**
     * Writes every part of the detail into the views. A null or empty book list leaves the
     * adapter's current rows in place rather than clearing them.
     */
    private void fillDetail(CollectionList detail) {
        List<NovelFrame> books = detail.getBookList();
        if (books != null && books.size() > 0) adapter.setList(books);
        tvTitle.setText(detail.getListName());
        tvDesc.setText(detail.getListNotes());
        viewHead.setData(detail.getImgUrl(), detail.getFrame(), String.valueOf(detail.getCmUserId()), true);
        tvName.setText(detail.getNickName());
        //收藏数
        tvCollect.setText(detail.isCollect() ? "已收藏·" + detail.getCollectCount() : "收藏书单·" + detail.getCollectCount());

        // Text colour and background follow both the collect state and the theme, while the
        // not-collected state uses the same gradient background in both themes. For example,
        // collected with 12 collectors gives 已收藏·12 in the muted colour.
        if(ThemeManager.getInstance().isNightMode()) {
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), detail.isCollect() ? R.color.text_888_night:R.color.text_white_night ));
            tvCollect.setBackgroundResource(detail.isCollect() ? R.drawable.bg_333_15_day : R.drawable.bg_style_gradient_15);
        }else {
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), detail.isCollect() ? R.color.text_999:R.color.text_white));
            tvCollect.setBackgroundResource(detail.isCollect() ? R.drawable.bg_f5_15_day : R.drawable.bg_style_gradient_15);
        }

        // Prefers the edit time when one is present. With 5 books and no update time the line
        // reads 5部·创建于 followed by the formatted creation time; with an update time it uses 编辑于
        // and that time.
        if (TextUtils.isEmpty(detail.getUpdateTime()))
            tvCount.setText(detail.getBookCount() + "部·创建于" + TimeFormatter.format(detail.getCreateTime()));
        else
            tvCount.setText(detail.getBookCount() + "部·编辑于" + TimeFormatter.format(detail.getUpdateTime()));
        // This method writes the bracketed form even at zero, for example 评论（0）.
        tvComment.setText("评论（" + detail.getReplyNum() + "）");
    }

    /**
     * Reached through the binding's debounced listener. It passes the current isCollect value, not
     * its inverse, so the listener decides whether to collect or uncollect; before any detail is
     * set the tap does nothing.
     */
    @OnClick(R2.id.tv_collect)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_collect) {
            if (collection == null) {
                return;
            }
            if (optionListener != null)
                optionListener.onCollect(collection.isCollect());
        }
    }

    /**
     * Stores the detail even before the views exist and leaves the filling to initData in that
     * case, so the host can call this at any point in the view's life.
     */
    public void setDetail(CollectionList mDetail) {
        collection = mDetail;
        if (isInitialized()) fillDetail(mDetail);
    }

    public void setOnNovelOptionListener(OnDetailOptionListener onNovelOptionListener) {
        optionListener = onNovelOptionListener;
    }

    /**
     * Marks the book at position as liked with the flag 1 and redraws only that row. Positions at
     * or past the current size are ignored; for example, position 4 with four books does nothing.
     */
    public void setLike(int position) {
        if (adapter != null && adapter.getData() != null && position < adapter.getData().size()) {
            NovelFrame detail = adapter.getItem(position);
            detail.setIsLike("1");
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Uses the same bounds check as setLike and writes 0 to undo the like.
     */
    public void clearLike(int position) {
        if (adapter != null && adapter.getData() != null && position < adapter.getData().size()) {
            NovelFrame detail = adapter.getItem(position);
            detail.setIsLike("0");
            adapter.notifyItemChanged(position);
        }
    }


    /**
     * Marks the book at position as shelved by writing 1 to its rack flag and redraws that row;
     * out-of-range positions are ignored as in setLike.
     */
    public void setShelf(int position) {
        if (adapter != null && adapter.getData() != null && position < adapter.getData().size()) {
            NovelFrame detail = adapter.getItem(position);
            detail.setIsRack("1");
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Increments the stored reply count and rewrites the label, so 3 becomes 评论（4）. Does nothing
     * before a detail is set or after unbind has cleared tvComment.
     */
    public void addReply() {
        if (collection != null && tvComment != null) {
            collection.setReplyNum(collection.getReplyNum() + 1);
            tvComment.setText("评论（" + collection.getReplyNum() + "）");
        }
    }

    /**
     * Subtracts comments from the stored count, so 5 minus 2 gives 评论（3）. Reaching exactly 0 shows
     * the bare 评论 label.
     */
    public void decreaseReplyNum(int comments) {
        if (collection != null && tvComment != null) {
            collection.setReplyNum(collection.getReplyNum() - comments);
            tvComment.setText(collection.getReplyNum() == 0 ? "评论" : "评论（" + collection.getReplyNum() + "）");
        }
    }

    /**
     * Replaces the stored detail and switches the label to the collected form with the detail's
     * own count, so count 8 gives 已收藏·8. isCollect is left as the passed detail holds it, and the
     * next collect tap reports that value.
     */
    public void showCollected(CollectionList detail) {
        if(detail != null) {
            collection = detail;
            collection.setCollectCount(detail.getCollectCount());
            tvCollect.setText("已收藏·" + collection.getCollectCount());
            tvCollect.setBackgroundResource(R.drawable.bg_f5_15);
            if(ThemeManager.getInstance().isNightMode()) tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_999_night));
            else tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_999));
        }
    }

    /**
     * Counterpart of showCollected for the not-collected state: count 7 gives 收藏书单·7 with the
     * gradient background in either theme.
     */
    public void showCollectable(CollectionList detail) {
        if(detail != null) {
            collection = detail;
            collection.setCollectCount(detail.getCollectCount());
            tvCollect.setText("收藏书单·" + collection.getCollectCount());
            if(ThemeManager.getInstance().isNightMode()) {
                tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white_night));
                tvCollect.setBackgroundResource(R.drawable.bg_style_gradient_15);
            }else {
                tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
                tvCollect.setBackgroundResource(R.drawable.bg_style_gradient_15);
            }
        }
    }

    /**
     * Callbacks the host implements. This header only reports each request; it changes the rows
     * and labels only when the host calls the setters above.
     */
    public interface OnDetailOptionListener {
        void onCollect(boolean isCollect);

        void onLike(boolean isLike, NovelFrame detail, int position);

        void onAdd(boolean addShelf, NovelFrame detail, int position);
    }
}
