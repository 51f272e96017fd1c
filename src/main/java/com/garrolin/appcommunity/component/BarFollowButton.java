/*
 * Compact follow toggle shown inside the circle header. The base view inflates its layout and the
 * binding class fills the label field. After that, setFollow switches that single label between
 * the followed and unfollowed look.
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
import com.garrolin.libbase.base.view.BaseRxView;

public class BarFollowButton extends BaseRxView {
    @BindView(R2.id.tv_follow)
    TextView tvFollow;

    public BarFollowButton(@NonNull Context context) {
        this(context, null);
    }

    public BarFollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarFollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_item_button_follow_bar;
    }

    /**
     * Selected state, text and background all follow isFollow, so selector-based styling and the
     * swapped drawable stay in agreement. Calling it twice with the same value changes nothing.
     */
    public void setFollow(boolean isFollow) {
        tvFollow.setSelected(isFollow);
        if (isFollow) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.community_followed_13);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_style_gradient_13);
        }
    }
}
