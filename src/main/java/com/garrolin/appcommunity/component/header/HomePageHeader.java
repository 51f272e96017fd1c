/*
 * Header bar for a user page, showing an avatar, nickname, role tag and follow button. setUserPage
 * stores the UserPage and fills the views, hiding the follow button when the page's user id equals
 * the logged-in user's id. A follow tap only notifies the OnFollowClickListener. The host reports
 * the new state back through setFollow, which rewrites the stored page's follow flag and refreshes
 * the button.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.TinyFollowButton;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;

public class HomePageHeader extends BaseView {
    @BindView(R2.id.iv_head_bar)
    HeaderView ivHeadBar;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.view_tag_header)
    UserTagView userTagView;
    @BindView(R2.id.viewFollowBar)
    TinyFollowButton viewFollowBar;

    private OnFollowClickListener followListener;
    private UserPage userPage;

    public HomePageHeader(Context context) {
        this(context, null);
    }

    public HomePageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_home_page;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R2.id.viewFollowBar)
    public void onClick() {
        // Ignored until both a listener and a user page are set. The call passes an empty string
        // and 0 rather than any value taken from the stored page.
        if (followListener != null && userPage != null) {
            followListener.onListenClick("", 0);
        }
    }

    /**
     * Needs setUserPage to have run first, since it writes the 1 or 0 flag into the stored page
     * before the button redraws from it.
     */
    public void setFollow(boolean follow) {
        if (follow) userPage.setIsAtt("1");
        else userPage.setIsAtt("0");
        viewFollowBar.setFollow(userPage);
    }

    public void setUserPage(UserPage userPage) {
        this.userPage = userPage;
        ivHeadBar.setDataWithAuthor(userPage.getImgUrl(), userPage.getFrame(), String.valueOf(userPage.getCmUserId()), false, false);
        tvNameBar.setText(userPage.getNickName());
        // Ids are compared as strings, so a numeric id 42 becomes "42" and matches a stored id of
        // "42".
        if (TextUtils.equals(String.valueOf(userPage.getCmUserId()), UserInfoManager.getInstance().getCmUserId())) {
            viewFollowBar.setVisibility(GONE);
        } else {
            viewFollowBar.setVisibility(VISIBLE);
        }
        viewFollowBar.setFollow(userPage);
        userTagView.setBlogType(userPage.getUserRole());
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.followListener = onFollowClickListener;
    }
}
