/*
 * A two-option toggle between sorting by popularity and sorting by newest. The two labels'
 * selected flags carry the current choice, and exactly one is selected after setSortHot. A tap
 * changes the selection and tells the registered listener only when the choice really changes.
 * setNight swaps the background and text colour resources for night or day styling without
 * touching the selection.
 */
package com.garrolin.libservice.component.community;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.ThemeManager;

/**
 * 描述：热度排序和最新排序切换view
 */

public class SortView extends BaseView {

    @BindView(R2.id.tv_hot)
    TextView tvHot;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.ll_sort)
    LinearLayout llSort;
    /**
     * Read from the inSegment attribute; it changes how initData picks the starting option.
     */
    private boolean inSegment = false;
    private OnViewSortClickListener sortListener;

    public SortView(Context context) {
        this(context, null);
    }

    public SortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SortView);
        inSegment = typedArray.getBoolean(R.styleable.SortView_inSegment, false);
        typedArray.recycle();
    }

    @Override
    protected void initData() {
        // Outside a segment the popular option starts selected; inside one, the starting choice
        // follows ThemeManager's night flag.
        if (inSegment) {
            setSortHot(ThemeManager.getInstance().isNight());
        } else {
            setSortHot(true);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_view_sort;
    }

    @OnClick({R2.id.tv_hot, R2.id.tv_new})
    public void onClick(View view) {
        int id = view.getId();
        // Because of the tvNew check, a tap on the option already selected sends no callback but
        // still reapplies the same selection.
        if (id == R.id.tv_hot) {
            if (tvNew.isSelected()) {
                if (sortListener != null) {
                    sortListener.onSortHot(true);
                }
            }
            // Runs after the callback, so the listener still sees the old selection in place.
            setSortHot(true);
        } else if (id == R.id.tv_new) {
            if (tvHot.isSelected()) {
                if (sortListener != null) {
                    sortListener.onSortHot(false);
                }
            }
            setSortHot(false);
        }
    }

    public void setNight(boolean night) {
        // The outer view is transparent in both modes; only the inner container and the labels
        // differ.
        setBackgroundColor(getResources().getColor(R.color.color_trans));
        if (night) {
            llSort.setBackgroundResource(R.drawable.bg_f3_16_night);
            // Uses colour state lists so that each label's colour can vary with its view state,
            // such as selected.
            tvHot.setTextColor(getResources().getColorStateList(R.color.community_text_sort_selector_night));
            tvNew.setTextColor(getResources().getColorStateList(R.color.community_text_sort_selector_night));
            tvHot.setBackgroundResource(R.drawable.community_sort_selector_night);
            tvNew.setBackgroundResource(R.drawable.community_sort_selector_night);
        } else {
            llSort.setBackgroundResource(R.drawable.bg_f3_16_day);
            tvHot.setTextColor(getResources().getColorStateList(R.color.community_text_sort_selector_day));
            tvNew.setTextColor(getResources().getColorStateList(R.color.community_text_sort_selector_day));
            tvHot.setBackgroundResource(R.drawable.community_sort_selector_day);
            tvNew.setBackgroundResource(R.drawable.community_sort_selector_day);
        }
    }

    /**
     * Selects one label and deselects the other. No listener is notified, so changes made from
     * code are silent.
     */
    public void setSortHot(boolean hot) {
        tvHot.setSelected(hot);
        tvNew.setSelected(!hot);
    }

    public void setOnViewSortClickListener(OnViewSortClickListener onViewSortClickListener) {
        this.sortListener = onViewSortClickListener;
    }

    /**
     * Receives true for the popularity sort and false for newest.
     */
    public interface OnViewSortClickListener {
        void onSortHot(boolean hot);
    }
}
