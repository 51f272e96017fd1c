/*
 * Shows a positioned popup with shelf options: manage, reading record, layout mode and sort order.
 * The layout mode and sort order are stored in ThemeManager. initPopupContent reads both settings
 * to set the labels. onClick flips a setting, passes its new value to the listener, and then
 * dismisses the popup; the manage and record options only notify the listener. A tap on the
 * background content area just dismisses the popup.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;

import app.state.ThemeManager;

/************************
 * 书架选项弹窗
 ************************/
public class ShelfOptionDialog extends PositionPopupView {

    @BindView(R2.id.tv_manage)
    TextView tvManage;
    @BindView(R2.id.tv_record)
    TextView tvRecord;
    @BindView(R2.id.tv_layout)
    TextView tvLayout;
    @BindView(R2.id.tv_sort)
    TextView tvSort;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    /**
     * May be null. Every click still dismisses the popup, but with a null listener the layout and
     * sort settings are not toggled at all.
     */
    private OnOptionClickListener listener;

    /**
     * 初始化弹窗
     */
    public ShelfOptionDialog(@NonNull Context context, OnOptionClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * （弹窗实现）获取对话框布局ID
     */
    @Override
    protected int getImplLayoutId() {
        // Picks the night or day layout from the theme state at the moment the layout id is
        // requested.
        return ThemeManager.getInstance().isNightMode() ? R.layout.user_dialog_shell_manage_night : R.layout.user_dialog_shell_manage;
    }

    /**
     * （弹窗实现）弹窗内容初始化
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Fills the @BindView fields so that the label updates below can use tvLayout and tvSort.
        ButterKnife.bind(this);
        // When isShellVertical is false, the label reads grid mode and is marked selected; when it
        // is true, the label reads list mode and is not selected.
        if (!ThemeManager.getInstance().isShellVertical()) {
            tvLayout.setText("宫格模式");
            tvLayout.setSelected(true);
        } else {
            tvLayout.setText("列表模式");
            tvLayout.setSelected(false);
        }
        // When isShellUpdate is false, the label reads sort by reading time; otherwise it reads
        // sort by update time.
        tvSort.setText(!ThemeManager.getInstance().isShellUpdate() ? "按阅读时间排" : "按更新时间排");
    }

    @OnClick({R2.id.tv_manage, R2.id.tv_record, R2.id.tv_layout, R2.id.rl_content, R2.id.tv_sort})
    public void onClick(View view) {
        int id = view.getId();
        // 管理
        if (id == R.id.tv_manage) {
            // For the manage and record options the listener is notified first, and then the popup
            // is dismissed.
            if (listener != null) {
                listener.onMangeClick();
            }
            dismiss();
            // 阅读记录
        } else if (id == R.id.tv_record) {
            if (listener != null) {
                listener.onRecordClick();
            }
            dismiss();
            // 宫格列表模式
        } else if (id == R.id.tv_layout) {
            if (listener != null) {
                ThemeManager.getInstance().setShellVertical(!ThemeManager.getInstance().isShellVertical());
                // The value passed is the new state after the toggle, e.g. grid becomes list and
                // true is passed.
                listener.onLayoutClick(ThemeManager.getInstance().isShellVertical());
            }
            dismiss();
        } else if (id == R.id.rl_content) {
            // A tap on the content background closes the popup without notifying the listener.
            dismiss();
        } else if ( id == R.id.tv_sort){
            // 排序
            if (listener != null) {
                // Flips the stored sort flag and passes its new value to the listener; for
                // example, if isShellUpdate was false it becomes true, and onSort(true) is called.
                ThemeManager.getInstance().setShellUpdate(!ThemeManager.getInstance().isShellUpdate());
                listener.onSort(ThemeManager.getInstance().isShellUpdate());
            }
            dismiss();
        }
    }

    /**
     * 点击回调
     */
    public interface OnOptionClickListener {

        void onMangeClick();

        void onRecordClick();

        void onLayoutClick(boolean isVertical);

        void onSort(boolean isNewUpdate);
    }
}
