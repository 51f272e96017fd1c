/*
 * Shows a tag either as a remote image or as a coloured tile carrying the first character of the
 * tag name. setTag picks the mode from the item: an image URL wins, and otherwise a colour string
 * paints the background while the label shows the initial. The label's text size comes from the
 * my_text_size attribute, 25 by default, and initData applies it.
 */
package com.garrolin.libservice.component.community;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.server.entity.read.TagItem;

public class TagImageView extends BaseView {

    @BindView(R2.id.iv_item_tag)
    ImageView ivTag;
    @BindView(R2.id.tv_item_tag)
    TextView tvTag;
    /**
     * Passed to TextView.setTextSize(float), which treats the value as scaled pixels.
     */
    private float textSize = 25;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        // Needs tvTag to be bound already when the superclass constructor returns.
        tvTag.setTypeface(Typeface.DEFAULT);
    }

    private void parseAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.TagImageView);
        // Read as an integer, so XML cannot supply a fractional size.
        textSize = typedArray.getInteger(R.styleable.TagImageView_my_text_size, 25);
        typedArray.recycle();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        tvTag.setTextSize(textSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tag_image;
    }

    /**
     * item must not be null. Every branch sets the label's visibility, so a reused view does not
     * keep an earlier state.
     */
    public void setTag(TagItem item) {
        if (TextUtils.isEmpty(item.getImgUrl())) {
            // Loading the transparent colour replaces any image left over from an earlier tag.
            GlideHelper.getManagerForContext(getContext()).load(R.color.color_trans).into(ivTag);
            if (!TextUtils.isEmpty(item.getColor())) {
                if (!TextUtils.isEmpty(item.getTagName())) {
                    // Takes only the first UTF-16 char; for example, the name "Music" shows "M".
                    tvTag.setText(item.getTagName().substring(0, 1));
                    tvTag.setVisibility(VISIBLE);
                } else {
                    tvTag.setVisibility(GONE);
                }
                // Color.parseColor throws for a string it cannot parse; the exception is swallowed
                // and the background keeps its previous colour.
                try {
                    ivTag.setBackgroundColor(Color.parseColor(item.getColor()));
                } catch (Exception e) {

                }
            } else {
                tvTag.setVisibility(GONE);
            }
        } else {
            tvTag.setVisibility(GONE);
            GlideHelper.getManagerForContext(getContext()).load(item.getImgUrl()).into(ivTag);
            // #00ffffff has alpha 00, so the background is fully transparent behind the loaded
            // image.
            ivTag.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }
}
