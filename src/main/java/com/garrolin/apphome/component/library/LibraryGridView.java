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
 * Library section showing recommended items in a two-column grid without a title row.
 */
public class LibraryGridView extends BaseLibraryView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private LibraryAdapter adapter;
    private LibraryFrame libraryFrame;

    public LibraryGridView(Context context, LibraryFrame libraryFrame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.libraryFrame = libraryFrame;
        this.jumpListener = jumpListener;
    }

    /**
     * The adapter item is used, so the position must be one the adapter currently holds.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(adapter.getItem(position), libraryFrame);
        }
    }

    @Override
    protected void setupViews() {
        // Scrolling is left to the outer page because this list sits inside it.
        rvList.setNestedScrollingEnabled(false);
        // The number passed selects the adapter's item style for this section.
        adapter = new LibraryAdapter(getContext(), 7);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);
        if (libraryFrame != null && libraryFrame.getRecommendContentList() != null) {
            adapter.setList(libraryFrame.getRecommendContentList());
        }
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        // Zero change duration stops items flashing when new data is bound.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
        llContent.setBackgroundResource(ThemeManager.getInstance().isNight() ? R.drawable.bg_white_8_night
                : R.drawable.bg_white_8_day);
    }

    /**
     * Null frames and calls made before the views are bound are ignored; the stored frame is
     * updated so later clicks report it.
     */
    @Override
    public void bindFrame(LibraryFrame libraryFrame) {
        if (libraryFrame != null && rvList != null) {
            this.libraryFrame = libraryFrame;
            adapter.setList(libraryFrame.getRecommendContentList());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_grid;
    }
}
