/*
 * Profile header for a user page. setUser stores a UserPage and fills the background, name,
 * counts, intro, avatar, badges, medal row and follow button from it, while setSelf chooses
 * between the edit button and the follow button. Clicks go through onClick, which either routes to
 * the edit, fans, follow and medal screens by path or hands follow taps to an OnFollowListener.
 * Avatar taps reach OnHeaderClickListener with an inset screen rectangle. The stored page is the
 * state every handler reads, so click handlers do nothing until setUser has run, and setFollow
 * requires it.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;
import com.garrolin.libservice.component.user.UserTagView;
import com.garrolin.libservice.server.entity.user.UserPage;

public class HomePageView extends BaseView {

    @BindView(5329)
    MyImageView ivBg;
    @BindView(5341)
    HeaderView ivHead;
    @BindView(5355)
    ImageView ivMedal;
    @BindView(5401)
    LinearLayout llExtra;
    @BindView(5402)
    LinearLayout llFans;
    @BindView(5403)
    LinearLayout llFollow;
    @BindView(5407)
    LinearLayout rlMedal;
    @BindView(5810)
    TextView tvEdit;
    @BindView(5815)
    TextView tvFans;
    @BindView(5816)
    TextView tvFollow;
    @BindView(5821)
    TextView tvIntro;
    @BindView(5834)
    TextView tvMedal;
    @BindView(5836)
    TextView tvName;
    @BindView(5919)
    TinyFollowButton viewFollow;
    @BindView(5906)
    SmallGender viewGender;
    @BindView(5908)
    SmallLevel viewLevel;
    @BindView(5917)
    SmallYear viewYear;
    @BindView(5915)
    UserTagView viewUserTag;
    @BindView(5916)
    SmallVip viewVip;
    private OnFollowListener followListener;
    private OnHeaderClickListener headerClickListener;
    private UserPage userPage;

    public HomePageView(Context context) {
        this(context, null);
    }

    public HomePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_home_page;
    }

    @Override
    protected void initViews() {
        // Avatar taps go through dispatchHeaderClick, so they are ignored until a page with an
        // image URL has been set.
        ivHead.setOnHeaderClickListener(this::dispatchHeaderClick);
    }

    /**
     * Shrinks the avatar's on-screen visible rect by 16dp on each side before reporting it. For
     * example, a 300px-wide rect on a screen where 16dp is 48px becomes 204px wide. Nothing is
     * reported without a page, an image URL or a registered listener.
     */
    private void dispatchHeaderClick() {
        if (userPage != null && !TextUtils.isEmpty(userPage.getImgUrl())) {
            Rect rect = new Rect();
            ivHead.getGlobalVisibleRect(rect);
            rect.left += SizeUtils.dp2px(16);
            rect.right -= SizeUtils.dp2px(16);
            rect.top += SizeUtils.dp2px(16);
            rect.bottom -= SizeUtils.dp2px(16);
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick(rect, userPage.getImgUrl());
            }
        }
    }

    @OnClick({5810, 5402, 5403, 5919, 5407})
    public void onClick(View view) {
        // Tells the five listed views apart by resource id and navigates through ARouter paths.
        // Edit and medal need a stored page, and the fans and follow lists are also skipped while
        // the user id is 0.
        int id = view.getId();
        if (id == R.id.tv_edit) {
            if (userPage == null) {
                return;
            }
            ARouter.getInstance().build("/user/edit").navigation();
        } else if (id == R.id.ll_fans) {
            if (userPage == null || userPage.getCmUserId() == 0) {
                return;
            }
            ARouter.getInstance().build("/community/fans").withInt("user_id", userPage.getCmUserId()).navigation();

        } else if (id == R.id.ll_follow) {
            if (userPage == null || userPage.getCmUserId() == 0) {
                return;
            }
            ARouter.getInstance().build("/community/follow").withInt("user_id", userPage.getCmUserId()).navigation();

        } else if (id == R.id.view_follow) {
            if (followListener != null && userPage != null) {
                // Passes the current follow state rather than the intended one, so the listener
                // works out the opposite action itself.
                followListener.onFollow(userPage.isFollow());
            }
        } else if (id == R.id.ll_medal) {
            if (userPage != null) {
                ARouter.getInstance().build("/community/user/medal")
                        .withInt("user_id", userPage.getCmUserId())
                        .withInt("count", userPage.getMedalNum())
                        .navigation();
            }
        }
    }

    /**
     * Writes the new state into the stored page as "1" or "0" and redraws the button from that
     * page, keeping the page and the button in step. Requires setUser to have stored a page first.
     */
    public void setFollow(boolean isFollow) {
        if (isFollow) {
            userPage.setIsAtt("1");
        } else {
            userPage.setIsAtt("0");
        }
        viewFollow.setFollow(userPage);
    }

    public void setSelf(boolean isSelf) {
        // Bound fields are null before binding and after unbind, so the tvEdit check serves as the
        // test for all of them.
        if (tvEdit == null) {
            return;
        }
        if (isSelf) {
            tvEdit.setVisibility(View.VISIBLE);
            viewFollow.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.GONE);
            viewFollow.setVisibility(View.VISIBLE);
        }
    }

    public void setUser(UserPage user) {
        // The page is stored before the bound-view check, so click handlers and setFollow still
        // see it when the views are not bound.
        this.userPage = user;
        if (tvEdit == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.getBackground())) {
            GlideHelper.getManagerForView(this)
                    .load(user.getBackground())
                    .placeholder(R.drawable.homepage_default)
                    .into(ivBg);
        }
        tvName.setText(user.getNickName());
        tvFans.setText(String.valueOf(user.getFansNum()));
        tvFollow.setText(String.valueOf(user.getAttNum()));
        // Falls back to a fixed placeholder line when the user has no notes.
        tvIntro.setText(TextUtils.isEmpty(user.getNotes()) ? "这个人很懒，什么都没留下~" : user.getNotes());
        ivHead.setDataWithAuthor(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), false, false);
        viewGender.setGender(user.getSex());
        viewVip.setVip(user.getVipLevelCode());
        viewLevel.setLevel(user.getReaderLevelCode());
        viewFollow.setFollow(user);
        // Banned users have the extra row hidden.
        llExtra.setVisibility(user.isBan() ? View.GONE : View.VISIBLE);
        viewUserTag.setBlogType(user.getUserRole());
        // For example, medalNum 3 gives "3个荣誉", while 0 or less gives the "查看荣誉" prompt.
        tvMedal.setText(user.getMedalNum() > 0 ? (user.getMedalNum() + "个荣誉") : "查看荣誉");
        // The icon is hidden when there is no last medal, but the load below still runs with that
        // value.
        ivMedal.setVisibility(TextUtils.isEmpty(user.getLastMedal()) ? View.GONE : View.VISIBLE);
        Glide.with(getContext()).load(user.getLastMedal()).into(ivMedal);
        viewYear.setSmallYearBadge(user.isYearVip(), user.getComboType(), false);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setOnFollowListener(OnFollowListener listener) {
        this.followListener = listener;
    }

    public interface OnFollowListener {
        void onFollow(boolean isFollow);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(Rect rect, String url);
    }
}
