package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import analytics.UmengEvents;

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
 * Shows a frame's recommended content in a five-column grid and reports each tap by page and
 * content name.
 */
public class LibraryTabView extends BaseLibraryView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    private LibraryFrame frame;
    private String page;
    private LibraryAdapter adapter;

    /**
     * The frame and listener are only stored here; the views are bound later, so initView reads
     * the frame from this field.
     */
    public LibraryTabView(Context context, String page, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = listener;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_tab;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        // The second argument differs by view (1 here, 9 in the three-column view); the adapter's
        // use of it is not shown.
        adapter = new LibraryAdapter(getContext(), 1);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvList.setAdapter(adapter);
        // A null frame or content list leaves the grid empty until bindFrame supplies data.
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }
        adapter.setOnItemClickListener(this::onItemClick);
        // A zero change duration keeps updated items from cross-fading when bindFrame replaces the
        // list.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        llContent.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.bg_white_8_night : R.drawable.bg_white_8_day);
    }

    @Override
    public void bindFrame(LibraryFrame frame) {
        // Before binding, rvList and adapter are still null, so an early call is ignored instead
        // of throwing.
        if (rvList == null) {
            return;
        }
        if (frame == null) {
            return;
        }
        this.frame = frame;
        adapter.setList(frame.getRecommendContentList());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            // getItem(position) on the outer adapter is used; the lambda's adapter parameter
            // shadows it.
            this.jumpListener.onJump(this.adapter.getItem(position),frame);
        }
        UmengEvents.trackPageCountWithSecond(page, this.adapter.getItem(position).getContentName());
    }
}
