/*
 * Shows the selected sort option and its tip in a header, and lets the user pick another option
 * from SortValueDialog. setData copies the option list and selects the default entry. A click on
 * the value text opens the dialog at that text's on-screen top, and the chosen index comes back
 * through selectIndex, which updates the text and notifies the registered OnSortChangeListener.
 */
package com.garrolin.apphome.component.header;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.dialog.SortValueDialog;
import com.garrolin.libbase.base.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

/**
 * @Description 排序选择
 */
public class SortHeader extends BaseView {
    @BindView(5877)
    TextView tvValue;
    @BindView(5873)
    TextView tvTip;
    /**
     * Owned copy of the options: setData refills it instead of keeping the caller's list, so later
     * changes to that list do not reach the dialog.
     */
    private List<SortValue> values = new ArrayList<>();
    private SortValue selectedValue;//排序值
    private String tip;//排序说明
    private OnSortChangeListener changeListener;

    public SortHeader(Context context) {
        this(context, null);
    }

    public SortHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_sort;
    }

    @Override
    protected void initViews() {
        showValue(selectedValue, tip);
    }

    /**
     * 显示值
     */
    private void showValue(SortValue value, String tip) {
        // A null value or an empty tip leaves the previous text in place rather than clearing it.
        if (value != null) {
            tvValue.setText(value.getText());
        }
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }

    /**
     * 选择了item
     */
    private void selectIndex(int index) {
        // An index at or past the end is ignored. The listener fires on every accepted index, even
        // one equal to the current selection.
        if (values != null && index < values.size()) {
            selectedValue = values.get(index);
            tvValue.setText(selectedValue.getText());
            if (changeListener != null) {
                changeListener.onSortChange(selectedValue);
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<SortValue> values, String tip, int defaultIndex) {
        // The whole call is dropped while tvTip is unbound or the list is null or empty, so values
        // and tip are not stored either. defaultIndex must lie within the new list, since get
        // throws otherwise.
        if (values != null && !values.isEmpty() && tvTip != null) {
            this.values.clear();
            this.values.addAll(values);
            selectedValue = this.values.get(defaultIndex);
            this.tip = tip;
            showValue(selectedValue, tip);
        }
    }

    @OnClick(5877)
    public void onClick() {
        // The rect stays all zero if tvValue is unbound, so the dialog then receives a top of 0.
        Rect rect = new Rect();
        if (tvValue != null) {
            tvValue.getGlobalVisibleRect(rect);
        }
        DialogHelper.showDialog(getContext(), new SortValueDialog(getContext(), selectedValue, rect.top, values, integer -> {
            selectIndex(integer);
        }));
    }

    /**
     * 排序发生改变接口
     */
    public interface OnSortChangeListener {
        void onSortChange(SortValue value);
    }

    /**
     * 设置排序选择监听
     */
    public void setOnSortChangeListener(OnSortChangeListener listener) {
        this.changeListener = listener;
    }
}
