/*
 * Top-anchored dialog offering four sort options, each a text label with a matching marker image.
 * setCurrent shows the marker and selects the label at one index, clearing the rest. initView
 * applies the starting rankType and hides the rl_sales row when isCollection is set. Tapping a
 * label selects it, reports its index through OnSortClickListener and dismisses the dialog.
 */
package com.garrolin.apphome.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.apphome.R;
import com.garrolin.libbase.base.dialog.BaseTopDialog;

import java.util.List;

public class SearchSortDialog extends BaseTopDialog {
    @BindView(R.id.rl_sales)
    RelativeLayout rlSales;
    /**
     * Index order here (rec 0, fame 1, sale 2, update 3) must match tvSorts and the indices used
     * in onClick and setCurrent.
     */
    @BindViews({R.id.iv_rec, R.id.iv_fame, R.id.iv_sale, R.id.iv_update})
    List<ImageView> ivSorts;
    @BindViews({R.id.tv_rec, R.id.tv_fame, R.id.tv_sale, R.id.tv_update})
    List<TextView> tvSorts;

    private OnSortClickListener sortListener;
    private int rankType;
    private boolean isCollection;

    public SearchSortDialog(@NonNull Context context, int rankType, boolean isCollection, OnSortClickListener sortListener) {
        super(context);
        this.sortListener = sortListener;
        this.rankType = rankType;
        this.isCollection = isCollection;
    }

    /**
     * Walks ivSorts and reads tvSorts at the same index, so both lists must be the same size and
     * already bound. Example: type 2 hides every marker and unselects every label, then shows
     * iv_sale and selects tv_sale. A type outside 0 to 3 leaves nothing selected but is still
     * stored in rankType.
     */
    private void setCurrent(int type) {
        for (int i = 0; i < ivSorts.size(); i++) {
            ivSorts.get(i).setVisibility(View.GONE);
            tvSorts.get(i).setSelected(false);
            if (type == i) {
                ivSorts.get(i).setVisibility(View.VISIBLE);
                tvSorts.get(i).setSelected(true);
            }
        }
        rankType = type;
    }

    @Override
    protected void initView() {
        if (isCollection) rlSales.setVisibility(View.GONE);
        setCurrent(rankType);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.home_dialog_search_sort;
    }

    /**
     * Each branch selects the option, notifies the listener if one was given, then dismisses, so
     * the dialog closes even with a null listener.
     */
    @OnClick({R.id.tv_rec, R.id.tv_fame, R.id.tv_sale, R.id.tv_update})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_rec) {
            setCurrent(0);
            if (sortListener != null) {
                sortListener.onSort(0);
            }
            dismiss();

        } else if (i == R.id.tv_fame) {
            setCurrent(1);
            if (sortListener != null) {
                sortListener.onSort(1);
            }
            dismiss();

        } else if (i == R.id.tv_sale) {
            setCurrent(2);
            if (sortListener != null) {
                sortListener.onSort(2);
            }
            dismiss();
        } else if (i == R.id.tv_update) {
            setCurrent(3);
            if (sortListener != null) {
                sortListener.onSort(3);
            }
            dismiss();
        }
    }

    /**
     * Receives the chosen index, 0 to 3, in the order of the sort lists.
     */
    public interface OnSortClickListener {
        void onSort(int sort);
    }
}
