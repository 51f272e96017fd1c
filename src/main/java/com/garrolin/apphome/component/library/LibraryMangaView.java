/*
 * Shows a frame's items in a two-column grid below a LibraryTitleView, on a themed background.
 * initViews builds the adapter and grid and passes the frame and page name to the title. It fills
 * the grid when the frame has a list and forwards item taps, with the current frame, to the
 * inherited jumpListener. bindFrame swaps in a new frame and refreshes the title and the grid.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

import app.state.ThemeManager;

public class LibraryMangaView extends BaseLibraryView {
    @BindView(R2.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private LibraryAdapter adapter;
    private String pageName;

    private LibraryFrame libraryFrame;

    public LibraryMangaView(Context context, String page, LibraryFrame libraryFrame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.libraryFrame = libraryFrame;
        this.jumpListener = jumpListener;
        this.pageName = page;
    }

    /**
     * The tapped item is read by its adapter position and sent with the frame stored last.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(adapter.getItem(position), libraryFrame);
        }
    }

    @Override
    protected void initViews() {
        // The grid does not take part in nested scrolling, which leaves scrolling to an enclosing
        // parent.
        rvList.setNestedScrollingEnabled(false);
        // The value 10 is passed to LibraryAdapter as is.
        adapter = new LibraryAdapter(getContext(), 10);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);
        viewTitle.bindFrame(libraryFrame, pageName);
        if (libraryFrame != null && libraryFrame.getRecommendContentList() != null) {
            adapter.setList(libraryFrame.getRecommendContentList());
        }
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        // A zero change duration stops updated cells from cross-fading; the null check covers a
        // missing animator.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
        // The theme is read only here; bindFrame does not reapply the background.
        llContent.setBackgroundResource(ThemeManager.getInstance().isNight() ? R.drawable.bg_white_8_night
                : R.drawable.bg_white_8_day);
    }

    @Override
    public void bindFrame(LibraryFrame libraryFrame) {
        // A null rvList means the views are not bound, so the update is skipped, as it is for a
        // null frame.
        if (libraryFrame != null && rvList != null) {
            this.libraryFrame = libraryFrame;
            viewTitle.bindFrame(libraryFrame, pageName);
            adapter.setList(libraryFrame.getRecommendContentList());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_manga;
    }
}
