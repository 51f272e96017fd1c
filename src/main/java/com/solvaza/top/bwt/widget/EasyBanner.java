/*
 * Shows a list of items as pages of an inner ViewPager that fills the frame. setPages copies the
 * items and installs an adapter that builds each page through the given binder and wires clicks to
 * the item listener. startAutoPlay posts the turn runnable, which advances one page and reposts
 * itself for as long as period stays positive; stopAutoPlay or destroy end the loop.
 */
package com.solvaza.top.bwt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages that turns itself at a fixed period.
 */
public class EasyBanner<T> extends FrameLayout {
    public enum IndicatorStyle {
        NONE,
        NUMBER
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public interface ItemViewBinder<T> {
        View createItemView(Context context, int position);

        void bindItemView(Context context, View view, int position, T data);
    }

    private final ViewPager pager;
    private final List<T> pages = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    private IndicatorStyle indicatorStyle = IndicatorStyle.NUMBER;
    /**
     * Milliseconds between turns; 0 means stopped, and turn checks it before reposting.
     */
    private int period;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to the first: with 3 pages at index 2, (2 + 1) % 3 = 0.
            // With one page or none it does not move, but it still reposts.
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            if (period > 0) postDelayed(this, period);
        }
    };

    public EasyBanner(Context context) {
        this(context, null);
    }

    public EasyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the items and installs a new adapter on every call. data must not be null, because
     * addAll would throw.
     */
    public void setPages(ItemViewBinder<T> binder, List<T> data) {
        pages.clear();
        pages.addAll(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key, since instantiateItem returns the view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is built for every instantiation and removed again in destroyItem, so
                // no view is recycled.
                View view = binder.createItemView(getContext(), position);
                binder.bindItemView(getContext(), view, position, pages.get(position));
                view.setOnClickListener(v -> {
                    // The listener is read at click time, so one set after setPages still applies.
                    // position is the one the page was built for.
                    if (itemClickListener != null) itemClickListener.onItemClick(position, pages.get(position));
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setIndicatorStyle(IndicatorStyle style) {
        indicatorStyle = style;
    }

    public void startAutoPlay(int periodMs) {
        // Stopping first removes any pending turn, so calling this twice never leaves two loops
        // running.
        stopAutoPlay();
        period = periodMs;
        // A period of 0 or less leaves the banner still.
        if (period > 0) postDelayed(turn, period);
    }

    public void stopAutoPlay() {
        period = 0;
        removeCallbacks(turn);
    }

    public void destroy() {
        stopAutoPlay();
        pages.clear();
        pager.setAdapter(null);
    }
}
