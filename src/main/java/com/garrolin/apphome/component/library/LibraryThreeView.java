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

/**
 * @Description 3列
 */
public class LibraryThreeView extends BaseLibraryView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    private LibraryFrame frame;
    private LibraryAdapter adapter;
    private String page;

    public LibraryThreeView(Context context, String page, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = listener;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_three;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        // Passes 9 where the five-column view passes 1; the grid below uses three columns.
        adapter = new LibraryAdapter(getContext(), 9);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);
        // Without a frame or list the grid starts empty until bindFrame supplies data.
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }
        adapter.setOnItemClickListener(this::onItemClick);
        // Zero change duration avoids item cross-fades when the list is replaced.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        llContent.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.bg_white_8_night : R.drawable.bg_white_8_day);
    }

    /**
     * Ignores a null frame and calls made before views are bound; unlike the tab view, taps here
     * are not tracked.
     */
    @Override
    public void bindFrame(LibraryFrame frame) {
        if (frame == null) {
            return;
        }
        if (rvList == null) {
            return;
        }
        this.frame = frame;
        adapter.setList(frame.getRecommendContentList());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(this.adapter.getItem(position),frame);
        }
    }
}
