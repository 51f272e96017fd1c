/*
 * Shows a positioned popup with manage, record and layout options and reports each choice to a
 * listener given at construction. Its views are bound with ButterKnife once the content is built.
 * The layout option reads and flips a vertical flag stored through HawkManger, so the label shown
 * on open follows the saved state. Every option, and a tap on the content area, ends by dismissing
 * the popup.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.rb.R;
import com.garrolin.rb.util.manager.HawkManger;

public class ShellOptionDialog extends PositionPopupView {
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private OnOptionClickListener onOptionClickListener;

    public ShellOptionDialog(Context context, OnOptionClickListener optionClickListener) {
        super(context);
        this.onOptionClickListener = optionClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding must run before the label is read below, because the annotated view fields stay
        // null until then.
        ButterKnife.bind(this);
        // The label and selected state follow the saved flag: true gives the first label with the
        // view selected, false gives the second label unselected.
        if (HawkManger.getInstance().isShellVertical()) {
            tvLayout.setText("宫格模式");
            tvLayout.setSelected(true);
        } else {
            tvLayout.setText("列表模式");
            tvLayout.setSelected(false);
        }
    }

    @OnClick({R.id.tv_manage, R.id.tv_record, R.id.tv_layout, R.id.rl_content})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_manage: {
                if (onOptionClickListener != null) {
                    onOptionClickListener.onMangeClick();
                }
                dismiss();
                break;
            }
            case R.id.tv_record: {
                if (onOptionClickListener != null)
                    onOptionClickListener.onRecordClick();
                dismiss();
                break;
            }
            case R.id.tv_layout: {
                if (onOptionClickListener != null) {
                    // The flag is flipped and saved, then read back so the listener gets the new
                    // value; when no listener is set, the saved flag is left unchanged.
                    HawkManger.getInstance().setShellVertical(!HawkManger.getInstance().isShellVertical());
                    onOptionClickListener.onLayoutClick(HawkManger.getInstance().isShellVertical());
                }
                dismiss();
                break;
            }
            // A tap on the content area only closes the popup, without notifying the listener.
            case R.id.rl_content: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shell_manager;
    }

    public interface OnOptionClickListener {
        void onMangeClick();

        void onRecordClick();

        void onLayoutClick(boolean layout);
    }
}
