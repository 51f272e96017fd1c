/*
 * Header for the book-list screen. It has two tabs, the user's own lists and collected lists, plus
 * a call-to-action area shown when the list is empty. Tab taps report to OnCollectionListener and
 * then restyle through setCurrent, which also sets the empty-state texts and records the active
 * tab in currentMine. The action button reports onCollection with that tab state, so its meaning
 * follows the last tab chosen. Colors follow ThemeManager's night flag at each setCurrent call.
 */
package com.garrolin.appuser.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

public class CollectionHeader extends BaseView {
    @BindView(R2.id.tv_mine)
    TextView tvMine;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.tv_view)
    TextView tvView;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.iv_new)
    ImageView ivNew;
    /**
     * Optional; every callback checks for null, so taps before setOnCollectionListener only
     * restyle the tabs.
     */
    private OnCollectionListener listener;
    /**
     * currentMine is true when the "mine" tab is active. initViews sets it to true through
     * setCurrent(false).
     */
    private boolean currentMine = true;

    public CollectionHeader(@NonNull Context context) {
        super(context);
    }

    public CollectionHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_collection;
    }

    @Override
    protected void initViews() {
        setCurrent(false);
    }

    /**
     * Only toggles the bottom empty-state area; the tab row stays as it is either way.
     */
    public void setEmptyState(boolean isEmpty) {

        if (isEmpty) {
            llBottom.setVisibility(VISIBLE);
        } else {
            llBottom.setVisibility(GONE);
        }

    }

    @OnClick({R2.id.tv_mine, R2.id.tv_collect, R2.id.tv_view, R2.id.ll_new})
    public void onClick(View view) {
        int id = view.getId();
        // The listener is notified before setCurrent, so during the callback currentMine still
        // reflects the previous tab.
        if (id == R.id.tv_mine) {
            if (listener != null) {
                listener.onCollect(false);
            }
            setCurrent(false);
        } else if (id == R.id.tv_collect) {
            if (listener != null) {
                listener.onCollect(true);
            }
            setCurrent(true);
        } else if (id == R.id.tv_view) {
            if (listener != null) {
                listener.onCollection(currentMine);
            }
        } else if (id == R.id.ll_new) {
            if (listener != null) {
                listener.onCollection(true);
            }
        }
    }

    /**
     * isMine tells which list the action button refers to; isHotCollect is true when it comes from
     * the collected tab.
     */
    public interface OnCollectionListener {
        void onCollection(boolean isMine);

        void onCollect(boolean isHotCollect);
    }

    /**
     * isHotCollect true highlights tv_collect and shows the texts for browsing hot lists; false
     * highlights tv_mine and shows the texts for creating a list. The active tab gets the style
     * color and the other gets the title color.
     */
    public void setCurrent(boolean isHotCollect) {
        currentMine = !isHotCollect;
        // Read on every call, so calling setCurrent again after a theme change restyles the
        // header.
        boolean night = ThemeManager.getInstance().isNightMode();
        if (isHotCollect) {
            if (night) {
                tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style_night));
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            } else {
                tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            }
            tvView.setText("查看热门书单");
            tvTip.setText("阁下的收藏空空如也啊");
        } else {
            if (night) {
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style_night));
                tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            } else {
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
                tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            }
            tvView.setText("新建书单");
            tvTip.setText("阁下还没有创建过书单");
        }

        // These colors don't depend on the tab; they are reapplied on each call so they follow the
        // current theme.
        if (night) {
            tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title_night));
            ivNew.setImageResource(R.drawable.user_group_add_night);

            tvView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white_night));
            tvView.setBackgroundResource(R.drawable.bg_style_gradient_16_night);
            tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
        } else {
            tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            ivNew.setImageResource(R.drawable.user_group_add);

            tvView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvView.setBackgroundResource(R.drawable.bg_style_gradient_16_day);
            tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.text_666));
        }
    }

    /**
     * Replaces any earlier listener; null turns callbacks off.
     */
    public void setOnCollectionListener(OnCollectionListener collectionListener) {
        this.listener = collectionListener;
    }
}
