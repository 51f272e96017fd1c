/*
 * A RelativeLayout title bar: the three-argument constructor inflates its layout, reads the
 * BarView XML attributes into fields, then binds the child views with ButterKnife and applies the
 * style, in that order. The default back icon, line color and white background follow a
 * "modeNight" boolean read from Hawk, while the right icon tint follows ThemeManager's night mode.
 * A click on the left icon goes to a set listener, or else finishes the host Activity. The public
 * setters update both the fields and the bound views after construction, and onMeasure forces a
 * fixed height of 44 dp.
 */
package com.garrolin.libservice.component.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.ThemeManager;

/**
 * 带自定义属性的标题栏
 */
public class BarView extends RelativeLayout {
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.line)
    View mVLine;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    /**
     * These fields keep their Java defaults when no AttributeSet is given: null title, 0 colors,
     * and false for leftVisible, lineVisible and whiteBar.
     */
    private String title;
    private int titleColor;
    private int leftSrc;
    private int rightSrc;
    private boolean leftVisible;
    private boolean rightVisible;
    private boolean lineVisible;
    @ColorInt
    private int lineColor;
    private boolean whiteBar;
    private String rightText;
    private int rightTextColor;
    /**
     * Computed once when the class loads; at a density of 3 it comes to 132 px.
     */
    public static final int DEFAULT_HEIGHT = SizeUtils.dp2px(44);

    /*左侧点击监听*/
    private OnClickListener leftListener;

    /**
     * The layout must be inflated into this view before ButterKnife.bind runs, because binding
     * looks the children up by id; being clickable makes the bar consume touches so they do not
     * reach views behind it.
     */
    private void initView() {
        setClickable(true);
        inflate(getContext(), R.layout.layout_bar, this);
    }

    /**
     * With a null AttributeSet, as from BarView(context), nothing is read; the style step then
     * hides the left icon and the line and uses the transparent background.
     */
    private void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        // A color of 0 is treated later as "not set", so an explicit fully transparent value
        // behaves like an absent attribute.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.BarView);
        title = typedArray.getString(R.styleable.BarView_title);
        titleColor = typedArray.getColor(R.styleable.BarView_titleColor, 0);
        leftSrc = typedArray.getResourceId(R.styleable.BarView_leftSrc, 0);
        rightSrc = typedArray.getResourceId(R.styleable.BarView_rightSrc, 0);
        leftVisible = typedArray.getBoolean(R.styleable.BarView_leftVisible, true);
        whiteBar = typedArray.getBoolean(R.styleable.BarView_whiteBar, true);
        // Defaults to whether rightSrc is set, so giving only a right icon in XML makes it
        // visible.
        rightVisible = typedArray.getBoolean(R.styleable.BarView_rightVisible, rightSrc != 0);
        lineColor = typedArray.getColor(R.styleable.BarView_lineColor, ContextCompat.getColor(getContext(), (boolean) Hawk.get("modeNight", false) ? R.color.color_line_night : R.color.color_line));
        lineVisible = typedArray.getBoolean(R.styleable.BarView_lineVisible, true);
        rightText = typedArray.getString(R.styleable.BarView_rightText);
        rightTextColor = typedArray.getColor(R.styleable.BarView_rightTextColor, ContextCompat.getColor(getContext(), R.color.text_title));
        /*释放TypedArray*/
        typedArray.recycle();
    }

    /**
     * Must run after inflate and readAttributes, since it fills the bound fields and then reads
     * the attribute fields.
     */
    private void bindAndApplyStyle() {
        /*让注解生效*/
        ButterKnife.bind(this);
        /*提交标题文字*/
        mTvTitle.setText(title);
        /*提交标题文字颜色*/
        if (titleColor != 0) {
            mTvTitle.setTextColor(titleColor);
        }
        /*提交左侧图标*/
        if (leftVisible && leftSrc == 0) {
            // The default back icon is chosen only when the left icon is visible and has no
            // source; a hidden left side keeps 0 and gets no image.
            leftSrc = (boolean) Hawk.get("modeNight", false) ? R.drawable.icon_bar_back_night : R.drawable.icon_bar_back;
        }
        // INVISIBLE, not GONE, so the left icon still takes up its space in the layout.
        mIvLeft.setVisibility(leftVisible ? VISIBLE : INVISIBLE);
        if (leftSrc != 0) {
            mIvLeft.setImageResource(leftSrc);
        }
        // The right icon is only ever made visible here; otherwise its visibility stays as the
        // inflated layout defines it.
        if (rightVisible && rightSrc != 0) {
            mIvRight.setVisibility(VISIBLE);
        }
        if (rightSrc != 0) {
            mIvRight.setImageResource(rightSrc);
            // The tint follows ThemeManager's night mode, not the Hawk flag used for the other
            // night colors.
            if (ThemeManager.getInstance().isNightMode()) {
                mIvRight.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_white_night));
            }
        }
        mIvLeft.setOnClickListener(this::onLeftClick);
        // A line color of 0 hides the line even when lineVisible is true.
        if (lineVisible && lineColor != 0) {
            mVLine.setBackgroundColor(lineColor);
            mVLine.setVisibility(VISIBLE);
        } else {
            mVLine.setVisibility(INVISIBLE);
        }
        // Right text is shown only when non-empty; a text color of 0 leaves the layout's color in
        // place.
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            if (rightTextColor != 0) {
                tvRight.setTextColor(rightTextColor);
            }
            tvRight.setVisibility(VISIBLE);
        }
        // whiteBar picks the night or day white by the Hawk flag, and otherwise color_trans.
        setBackgroundColor(getResources().getColor(whiteBar ? ((boolean) Hawk.get("modeNight", false) ? R.color.color_white_night : R.color.white) : R.color.color_trans));
    }

    /**
     * A set listener receives the left ImageView; without one, a context that is not an Activity
     * instance, such as a wrapper around one, makes the click do nothing.
     */
    private void onLeftClick(View view) {
        if (leftListener != null) {
            leftListener.onClick(mIvLeft);
        } else {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    public void hideLine(){
        lineVisible = false;
        mVLine.setVisibility(INVISIBLE);
    }

    /**
     * showLine does not apply lineColor; the line keeps whatever background it had, or none if the
     * color was 0 at construction.
     */
    public void showLine(){
        lineVisible = true;
        mVLine.setVisibility(VISIBLE);
    }


    /**
     * leftSrc is kept, and setLeftImage makes the icon visible again.
     */
    public void hideLeft(){
        mIvLeft.setVisibility(INVISIBLE);
    }
    public void setLeftImage(@DrawableRes int res){
        leftSrc = res;
        mIvLeft.setImageResource(res);
        mIvLeft.setVisibility(VISIBLE);
    }
    public void hideRight(){
        mIvRight.setVisibility(INVISIBLE);
    }
    public void setRightImage(@DrawableRes int res){
        rightSrc = res;
        mIvRight.setImageResource(res);
        mIvRight.setVisibility(VISIBLE);
    }

    /**
     * Unlike the attribute path, this shows the view even for null or empty text.
     */
    public void setRightText(String text){
        rightText = text;
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }
    public void setTitle(String text){
        title = text;
        mTvTitle.setText(title);
    }

    /**
     * Replaces the default finish-Activity behavior; passing null brings it back.
     */
    public void setLeftListener(OnClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightImageListener(OnClickListener listener){
        mIvRight.setOnClickListener(listener);
    }
    public void setRightTextListener(OnClickListener listener){
        tvRight.setOnClickListener(listener);
    }


    public ImageView getRightImage(){
        return mIvRight;
    }
    public TextView getTitleView(){
        return mTvTitle;
    }
    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All constructors lead here, so inflate, attribute reading and styling happen once per
     * instance.
     */
    public BarView(Context context, AttributeSet attributeSet, int defStr) {
        super(context, attributeSet, defStr);
        initView();
        readAttributes(attributeSet);
        bindAndApplyStyle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through, but the height is always exactly DEFAULT_HEIGHT, whatever
        // layout_height says.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, MeasureSpec.EXACTLY));
    }
}
