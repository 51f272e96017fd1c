/*
 * Bookshelf header with two sort tabs (by reading and by update), a new-group entry and an
 * empty-state area. The chosen sort is stored through ThemeManager's shell-update flag and
 * reported to OnShelfSortListener. It is then shown by setCurrent, which colors the tabs for the
 * current day or night theme. setEmptyState swaps the tab row for the empty-state area.
 */
package com.garrolin.appuser.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

import app.codes.CodedValue;

import org.greenrobot.eventbus.EventBus;

public class ShelfHeader extends BaseView {
    @BindView(R2.id.tv_view)
    TextView tvView;
    @BindView(R2.id.tv_read)
    TextView tvRead;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.iv_new)
    ImageView ivNew;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    /**
     * May be null; each callback checks before calling.
     */
    private OnShelfSortListener listener;

    public ShelfHeader(Context context) {
        this(context, null);
    }

    public ShelfHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_shell;
    }

    @Override
    protected void initViews() {
        // Restores the saved sort: the read tab is highlighted unless the update flag is set.
        setCurrent(!ThemeManager.getInstance().isShellUpdate());
    }

    /**
     * Exactly one of the tab row and the empty-state area is visible after each call.
     */
    public void setEmptyState(boolean isEmpty) {

        if (isEmpty) {
            llTop.setVisibility(GONE);
            llBottom.setVisibility(VISIBLE);
        } else {
            llTop.setVisibility(VISIBLE);
            llBottom.setVisibility(GONE);
        }

    }

    @OnClick({R2.id.tv_view, R2.id.tv_read, R2.id.tv_update, R2.id.ll_new})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_view) {
            // Posts a CodedValue with code 6 on the default EventBus; this header takes no further
            // action.
            EventBus.getDefault().post(new CodedValue<>(6));
        } else if (view.getId() == R.id.tv_read) {
            // The flag is saved before the listener runs, so a listener that reads ThemeManager
            // sees the new sort; false selects the read tab.
            ThemeManager.getInstance().setShellUpdate(false);
            if (listener != null) {
                listener.onSortRead(true);
            }
            setCurrent(true);
        } else if (view.getId() == R.id.tv_update) {
            // Same order as the read tab, with the flag set to true and onSortRead(false).
            ThemeManager.getInstance().setShellUpdate(true);
            if (listener != null) {
                listener.onSortRead(false);
            }
            setCurrent(false);
        } else if (view.getId() == R.id.ll_new) {
            if (listener != null) {
                listener.onNewGroup();
            }
        }
    }

    public interface OnShelfSortListener {
        void onSortRead(boolean isRead);

        void onNewGroup();
    }

    /**
     * Only restyles; it neither saves the flag nor notifies the listener, so initViews can use it
     * to show the saved state.
     */
    public void setCurrent(boolean isRead) {
        // Read on each call, so a later call after a theme switch recolors all of these views.
        boolean night = ThemeManager.getInstance().isNightMode();
        if (isRead) {
            if (night) {
                tvRead.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style_night));
                tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            } else {
                tvRead.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
                tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            }
        } else {
            if (night) {
                tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style_night));
                tvRead.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            } else {
                tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
                tvRead.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            }
        }

        // The new-group text and icon depend only on the theme, not on the tab.
        if (night) {
            tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            ivNew.setImageResource(R.drawable.user_group_add_night);
        } else {
            tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            ivNew.setImageResource(R.drawable.user_group_add);
        }
    }

    public void setOnShelfSortListener(OnShelfSortListener onShelfSortListener) {
        this.listener = onShelfSortListener;
    }
}
