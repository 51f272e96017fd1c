/*
 * Compact follow button that shows a gradient background when not following and the followed
 * background when following, with the text view's selected state matching. It is driven either by
 * a plain flag or by a UserPage.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseRxView;
import com.garrolin.libservice.server.entity.user.UserPage;

public class TinyFollowButton extends BaseRxView {

    @BindView(5881)
    TextView tvFollow;

    public TinyFollowButton(@NonNull Context context) {
        this(context, null);
    }

    public TinyFollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TinyFollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_button_follow_tiny;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The boolean form uses fixed followed and follow labels and has no mutual-follow case.
     */
    public void setFollow(boolean follow) {
        tvFollow.setSelected(follow);
        if (!follow) {
            tvFollow.setBackgroundResource(R.drawable.bg_style_gradient_14);
        } else {
            tvFollow.setBackgroundResource(R.drawable.community_followed_14);
        }
        tvFollow.setText(follow ? "已关注" : "关注");
    }

    /**
     * Takes the follow flag from the page and its label from getFollowStr. Callers such as
     * HomePageView.setFollow therefore update the page first and then pass it here.
     */
    public void setFollow(UserPage page) {
        tvFollow.setSelected(page.isFollow());
        if (!page.isFollow()) {
            tvFollow.setBackgroundResource(R.drawable.bg_style_gradient_14);
        } else {
            tvFollow.setBackgroundResource(R.drawable.community_followed_14);
        }
        tvFollow.setText(page.getFollowStr());
    }
}
