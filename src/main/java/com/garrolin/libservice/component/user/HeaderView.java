/*
 * Avatar view that stacks a cropped avatar, an optional decorative frame and optional border
 * images, sized from XML attributes. Tapping it either opens the user's page through the router
 * or, when disabled, notifies the host listener. The setData methods fill the images and record
 * the user id and author flag that the click handler later reads.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class HeaderView extends BaseView {
    @BindView(R2.id.iv_avatar) ImageView ivAvatar;
    @BindView(R2.id.iv_frame) ImageView ivFrame;
    @BindView(R2.id.iv_border) ImageView ivBorder;
    @BindView(R2.id.iv_thin) ImageView ivThin;

    private String userId;
    /**
     * Gap in pixels between the view edge and the avatar, which also drives the border margins. It
     * stays 0 when no attributes are given.
     */
    private float innerMargin;
    /**
     * When false, clicks go to clickListener instead of opening the user page.
     */
    private boolean enabled = true;
    private boolean hasBorder;
    private boolean thinBorder;
    private OnHeaderClickListener clickListener;
    private boolean isAuthor;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_head;
    }


    private void parseAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderView);
        // getDimension returns pixels, and the 16 fallback is taken as raw pixels, not dp.
        innerMargin = typedArray.getDimension(R.styleable.HeaderView_inner_margin, 16.0F);
        hasBorder = typedArray.getBoolean(R.styleable.HeaderView_has_border, false);
        thinBorder = typedArray.getBoolean(R.styleable.HeaderView_thin_border, false);
        typedArray.recycle();
    }

    /**
     * When disabled, only the listener is called, if one is set. When enabled, navigation needs a
     * non-empty userId; otherwise the tap does nothing.
     */
    private void handleClick(View v) {
        if (!enabled) {
            if (clickListener != null) {
                clickListener.onHeadClick();
            }
        } else {
            if (!TextUtils.isEmpty(userId))
                ARouter.getInstance().build("/community/user/page")
                        .withString("user_id", userId)
                        .withBoolean("isAuthor", isAuthor)
                        .navigation();
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.clickListener = onHeaderClickListener;
    }

    @Override
    protected void initViews() {
        setOnClickListener(this::handleClick);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivAvatar.getLayoutParams();
        // The same inner margin goes on all four sides of the avatar.
        layoutParams.topMargin = layoutParams.bottomMargin = layoutParams.leftMargin = layoutParams.rightMargin = (int) innerMargin;
        ivAvatar.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) ivBorder.getLayoutParams();
        // The border sits 1 dp (thin) or 2 dp (thick) outside the avatar. For example, a 16 px
        // inner margin at density 2 with a thick border gives 16 − 4 = 12 px.
        layoutParams2.topMargin = (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2);
        layoutParams2.bottomMargin = (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2);
        layoutParams2.leftMargin = (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2);
        layoutParams2.rightMargin = (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2);
        ivBorder.setLayoutParams(layoutParams2);
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    /**
     * 设置数据
     */
    public void setData(String avatar, String frame, String user_id, boolean enable) {
        this.enabled = enable;
        // Resets the author flag, so a view reused after setDataWithAuthor opens the page as
        // non-author.
        this.isAuthor = false;
        // An empty avatar leaves the previously loaded image in place.
        if (!TextUtils.isEmpty(avatar) && ivAvatar != null)
            ImageLoaderFactory.with(getContext()).loadImageCropped(avatar).into(ivAvatar);
        if (ivAvatar != null) {
            if (!TextUtils.isEmpty(frame)) {
                ivFrame.setVisibility(VISIBLE);
                GlideHelper.getManagerForContext(getContext()).load(frame).into(ivFrame);
            } else {
                ivFrame.setVisibility(INVISIBLE);
            }
        }
        // An empty id keeps the earlier one, so setUser_id or a prior call still decides
        // navigation.
        if (!TextUtils.isEmpty(user_id)) this.userId = user_id;
        // Border images are only turned on here, never hidden again, so the XML flags decide them
        // for the view's lifetime.
        if (hasBorder) ivBorder.setVisibility(VISIBLE);
        if (thinBorder) ivThin.setVisibility(VISIBLE);
    }

    /**
     * Same as setData, but keeps the given author flag for the navigation extra.
     */
    public void setDataWithAuthor(String avatar, String frame, String user_id, boolean enable, boolean isAuthor) {
        this.enabled = enable;
        this.isAuthor = isAuthor;
        if (!TextUtils.isEmpty(avatar) && ivAvatar != null)
            ImageLoaderFactory.with(getContext()).loadImageCropped(avatar).into(ivAvatar);
        if (ivAvatar != null) {
            if (!TextUtils.isEmpty(frame)) {
                ivFrame.setVisibility(VISIBLE);
                GlideHelper.getManagerForContext(getContext()).load(frame).into(ivFrame);
            } else {
                ivFrame.setVisibility(INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(user_id)) this.userId = user_id;
        if (hasBorder) ivBorder.setVisibility(VISIBLE);
        if (thinBorder) ivThin.setVisibility(VISIBLE);
    }

    /**
     * Receives taps only while the view is disabled.
     */
    public interface OnHeaderClickListener {
        void onHeadClick();
    }
}
