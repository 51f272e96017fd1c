/*
 * Bottom sheet offering two text options and a cancel button. Labels come from the constructor,
 * and isStyle recolours the second option. Option taps report the tapped view's id through the
 * inherited commonClickListener, cancel reports through the inherited commonListener, and each of
 * the three buttons dismisses the dialog whether or not a listener is set.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * 通用弹窗列表（底部）
 */
public class CommonSelectDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_option)
    TextView tvOption;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    /**
     * Set as given in initView, so a null label shows as empty text.
     */
    private String option, otherOption;
    private boolean isStyle;

    /**
     * commonClickListener is not declared in this class, so it is inherited; commonListener, used
     * by cancel, is not set by this constructor.
     */
    public CommonSelectDialog(@NonNull Context context, String option, String otherOption, boolean isStyle, OnCommonClickListener commonClickListener) {
        super(context);
        this.option = option;
        this.otherOption = otherOption;
        this.isStyle = isStyle;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_select;
    }

    @Override
    public void initView() {
        tvOption.setText(option);
        tvOther.setText(otherOption);
        // isStyle only changes the second option, using the text_style colour.
        if (isStyle) {
            tvOther.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }
    }

    @OnClick({R2.id.tv_option, R2.id.tv_cancel, R2.id.tv_other})
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.tv_option){
            if (commonClickListener!=null){
                // Passes the resource id rather than a position, so the listener tells the two
                // options apart by comparing ids.
                commonClickListener.onClick(R.id.tv_option);
            }
            dismiss();
        }else if(id==R.id.tv_other){
            if (commonClickListener!=null){
                commonClickListener.onClick(R.id.tv_other);
            }
            dismiss();
        }else if(id==R.id.tv_cancel){
            // Cancel uses a different listener field from the options; the dialog closes either
            // way.
            if (commonListener!=null){
                commonListener.onCancel();
            }
            dismiss();
        }
    }
}
