/*
 * Three selectable sort tabs whose layout is chosen from the night-mode setting when the view
 * inflates. A tap selects the tapped tab, clears the others, and then reports a sort code to the
 * OnSortListener. The first tab starts selected without any callback.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

import java.util.List;

public class CollectionRepoHeader extends BaseView {

    @BindView(R2.id.tv_hot)
    TextView tvHot;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.tv_latest)
    TextView tvLatest;
    /**
     * The same three views in hot, collect, latest order. setCurrent indexes into this list, so
     * indexes 0, 1 and 2 are those tabs.
     */
    @BindViews({R2.id.tv_hot, R2.id.tv_collect, R2.id.tv_latest})
    List<TextView> views;

    private OnSortListener sortListener;

    public CollectionRepoHeader(@NonNull Context context) {
        this(context, null);
    }

    public CollectionRepoHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionRepoHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The theme is read only here, so a theme change does not swap the layout of a header that
        // already exists.
        return ThemeManager.getInstance().isNightMode() ? R.layout.community_collection_repo_header_night : R.layout.community_collection_repo_header;
    }

    @Override
    protected void initViews() {
        setCurrent(0);
    }

    // Sort types: 1 hot, 2 collected, 3 latest
    @OnClick({R2.id.tv_hot, R2.id.tv_collect, R2.id.tv_latest})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_hot) {
            setCurrent(0);
            if (sortListener != null)
                sortListener.onSortType(1);
        } else if (view.getId() == R.id.tv_collect) {
            setCurrent(1);
            if (sortListener != null)
                sortListener.onSortType(2);
        } else if (view.getId() == R.id.tv_latest) {
            setCurrent(2);
            if (sortListener != null)
                sortListener.onSortType(3);
        }
    }

    /**
     * Deselects every tab and then selects index i, which must be 0 to 2; setCurrent(2) leaves
     * only the latest tab selected. Each tab index is one less than the sort code sent to the
     * listener.
     */
    private void setCurrent(int i) {
        for (int j = 0; j < views.size(); j++) {
            views.get(j).setSelected(false);
        }
        views.get(i).setSelected(true);
    }

    public void setOnSortListener(OnSortListener onSortListener) {
        sortListener = onSortListener;
    }

    public interface OnSortListener {
        void onSortType(int type);
    }
}
