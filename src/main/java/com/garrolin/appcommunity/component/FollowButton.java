/*
 * Standard-size follow toggle. The base view inflates its layout, the binding fills the label, and
 * setFollow switches the label's text, background and selected state between the two follow
 * states. It differs from the bar variant only in base class and in its _15 layout and drawables.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;

public class FollowButton extends BaseView {
    @BindView(R2.id.tv_follow)
    TextView tvFollow;

    public FollowButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_item_button_follow;
    }

    /**
     * Selected state mirrors isFollow, so selector-based styling agrees with the swapped
     * background.
     */
    public void setFollow(boolean isFollow) {
        tvFollow.setSelected(isFollow);
        if (isFollow) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.community_followed_15);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_style_gradient_15);
        }
    }
}
