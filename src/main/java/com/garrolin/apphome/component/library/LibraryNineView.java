/*
 * Shows one library frame as a titled three-column grid of recommended items inside a card whose
 * background follows day or night mode. The constructor only stores the page, frame and jump
 * listener; initViews then wires the grid, title and item clicks against the bound child views,
 * and bindFrame later swaps in a new frame. Each grid tap hands the tapped item and the current
 * frame to the listener.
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

public class LibraryNineView extends BaseLibraryView {
    @BindView(R2.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private LibraryAdapter adapter;
    private LibraryFrame frame;
    private String page;

    public LibraryNineView(Context context, String page, LibraryFrame frame, OnJumpListener listener) {
        super(context, null,0);
        this.frame = frame;
        this.jumpListener = listener;
        this.page = page;
    }

    @Override
    protected void initViews() {
        // Keeps the grid out of nested scrolling, so an enclosing scroller moves the whole card
        // instead of the list scrolling by itself.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(),3);
        rvList.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvList.setAdapter(adapter);
        viewTitle.bindFrame(frame,page);
        if (frame != null&&frame.getRecommendContentList()!=null) {
            adapter.setList(frame.getRecommendContentList());
        }
        adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter,view,position));

        // A change duration of zero makes rows refreshed by setList redraw at once without a
        // change animation.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        llContent.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.bg_white_8_night : R.drawable.bg_white_8_day);
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null){
            jumpListener.onJump(this.adapter.getItem(position),frame);
        }

    }

    @Override
    public void bindFrame(LibraryFrame frame) {
        // rvList is null before the child views are bound and again after unbind clears it, so
        // returning here keeps the method off missing views; the day or night background picked in
        // initViews is not refreshed.
        if (frame == null || rvList == null) {
            return;
        }
        this.frame = frame;
        viewTitle.bindFrame(frame,page);
        adapter.setList(frame.getRecommendContentList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_rec;
    }
}
