/*
 * Shows a progress number on a background taken from the current reading page style, and supplies
 * read_item_num_thumb as its layout.
 */
package com.garrolin.appread;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.view.BaseView;

public class NumThumb extends BaseView {
    @BindView(R2.id.tv_size)
    TextView tvSize;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    private int progress;


    public NumThumb(Context context,int progress) {
        this(context,null,0);
        // The progress is stored only after the delegated constructor returns, so it is still 0 if
        // BaseView calls initViews during construction.
        this.progress = progress;
    }

    public NumThumb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        setProgress(progress);
    }

    /**
     * 显示进度值
     */
    public void setProgress(int progress){
        // Does nothing until both views are bound. The background is re-read from ReadSettings on
        // each call, so it follows the current page style.
        if(rlContent != null && tvSize != null){
            PageStyle pageStyle = ReadSettings.getInstance().getBgStyle();
            rlContent.setBackground(getResources().getDrawable(pageStyle.getThumb()));
            tvSize.setText(String.valueOf(progress));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_item_num_thumb;
    }
}
