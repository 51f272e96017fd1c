/*
 * Compound view that inflates item_level and writes a level name into its one text view. Setup
 * does nothing, so the text stays as the layout has it until setLevel is called.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * The reader's level on the mine page: shows the level name the user info carries.
 */
public class LevelView extends BaseView {
    /**
     * Null until bound, which setLevel checks for.
     */
    @BindView(R2.id.tv_level) TextView tvLevel;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with style 0, just as the one-argument
        // constructor chains here.
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_level;
    }

    @Override
    protected void initViews() {
    }

    public void setLevel(String levelName) {
        // Does nothing, rather than throwing, when the text view is not bound yet.
        if (tvLevel != null) tvLevel.setText(levelName);
    }
}
