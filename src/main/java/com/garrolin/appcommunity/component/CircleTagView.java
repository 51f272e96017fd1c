/*
 * Round tag icon that loads the tag's image or, if there is none, shows the first character of its
 * name over the tag color. The label text size comes from an optional XML attribute read in the
 * constructor, defaulting to 25. It is applied to the label in initViews.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.CircleImageView;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.read.TagItem;

public class CircleTagView extends BaseView {
    @BindView(R2.id.iv_item_tag)
    CircleImageView ivTag;
    @BindView(R2.id.tv_item_tag)
    TextView tvTag;

    /**
     * Passed to TextView.setTextSize, so the unit is scaled pixels.
     */
    private float textSize = 25;

    public CircleTagView(Context context) {
        this(context, null);
    }

    public CircleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    @Override
    protected void initViews() {
        tvTag.setTextSize(textSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_view_tag_follow;
    }

    private void parseAttributes(AttributeSet attrs) {
        // Views created in code have no attribute set and keep the default.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TagImageView);
        // Read as an integer and stored as a float. recycle returns the array to the system and
        // must come after the last read.
        textSize = typedArray.getInteger(R.styleable.TagImageView_my_text_size, 25);
        typedArray.recycle();
    }

    public void setTag(TagItem tagItem) {
        // Cleared first so the previous image does not stay visible for the new tag.
        ivTag.setImageDrawable(null);
        if (TextUtils.isEmpty(tagItem.getImgUrl())) {
            // No image: show the first character of the name on the tag color instead
            tvTag.setVisibility(VISIBLE);

            // Tag name wins over circle name. If both are empty, the label keeps whatever text it
            // had.
            if (!TextUtils.isEmpty(tagItem.getTagName())){
                tvTag.setText(tagItem.getTagName().substring(0,1));
            }else if (!TextUtils.isEmpty(tagItem.getCircleName())){
                tvTag.setText(tagItem.getCircleName().substring(0,1));
            }

            if (!TextUtils.isEmpty(tagItem.getColor())){
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                ivTag.setBackgroundColor(Color.parseColor(tagItem.getColor()));
            }
        }else {
            // The label is hidden so only the loaded image shows.
            tvTag.setVisibility(GONE);
            GlideHelper.getManagerForContext(getContext())
                    .load(tagItem.getImgUrl())
                    .into(ivTag);
        }

    }
}
