/*
 * Follow toggle with a stroke-outlined style that inflates its own layout and renders one of three
 * states from two flags in setFollowState. It holds no state of its own beyond the bound text
 * view.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;

public class FollowStrokeButton extends BaseView {

    @BindView(5816)
    TextView tvFollow;

    public FollowStrokeButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowStrokeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowStrokeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_button_follow_stoke;
    }

    @Override
    protected void initViews() {

    }

    /**
     * isFans matters only while following. (true, true) shows the mutual-follow label, (true,
     * false) shows the followed label, and (false, either) shows the plain follow label on the
     * stroke background. The text view's selected state tracks isFollow.
     */
    public void setFollowState(boolean isFollow, boolean isFans) {
        tvFollow.setSelected(isFollow);
        if (!isFollow) {
            setBackgroundResource(R.drawable.bg_style_stroke_14);
        } else {
            setBackgroundResource(R.drawable.community_followed_14);
        }
        tvFollow.setText(isFollow ? (isFans ? "互相关注" : "已关注") : "关注");
    }
}
