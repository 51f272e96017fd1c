package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

/**
 * @Description 首页双排小说
 */
public class LibraryDoubleView extends BaseLibraryView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    private LibraryAdapter adapter;
    private LibraryFrame frame;

    public LibraryDoubleView(Context context, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_double;
    }

    @Override
    protected void initView() {
        // Nested scrolling is off so the grid scrolls with the enclosing home list instead of on
        // its own.
        rvList.setNestedScrollingEnabled(false);
        // The 6 is passed into the adapter, whose meaning is defined there.
        adapter = new LibraryAdapter(getContext(), 6);
        // Two columns give the double-row layout.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }
        adapter.setOnItemClickListener(this::onItemClick);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration stops item flicker when the adapter is refreshed with new
            // data.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void bindFrame(LibraryFrame frame) {
        if (frame == null)
            return;
        // Updates made before the views are bound are ignored.
        if (rvList == null)
            return;
        this.frame = frame;
        if (frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            // The item is read from this view's adapter field, not the adapter parameter, which is
            // the same instance.
            jumpListener.onJump(this.adapter.getItem(position), frame);
        }
    }
}
