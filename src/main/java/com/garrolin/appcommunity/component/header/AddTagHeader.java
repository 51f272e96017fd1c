/*
 * A header that previews a new tag and lets the user create it. showTag stores the tag text with a
 * randomly chosen colour, shows the preview row and attaches a TagItem to the image view. An empty
 * tag hides the row and clears both values. Tapping create checks the trimmed length and, if it is
 * 2 to 8 characters, passes the colour and the untrimmed tag to the listener.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.community.TagImageView;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.util2.ToastUtils;

public class AddTagHeader extends BaseView {
    @BindView(R2.id.iv_add)
    TagImageView ivAdd;
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.tv_create)
    TextView tvCreate;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    /**
     * Built lazily on the first showTag call as a fixed-size list over tagColors.
     */
    private List<String> tagColorList;
    /**
     * There are six colours, one for each index from 0 to 5 that showTag can pick.
     */
    public static final String[] tagColors = {"#AC9FFD", "#84CCEB", "#FCB490", "#93B7FF", "#EDA0F6", "#FD99B0"};

    /**
     * Both are set together by showTag and cleared together, so onClick acts only after a
     * non-empty tag was shown.
     */
    private String tag, tagColor;
    private OnCreateListener createListener;
    public AddTagHeader(Context context) {
        this(context, null);
    }

    public AddTagHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTagHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_tag_add;
    }

    @Override
    protected void initViews() {

    }

    public void showTag(String tag) {
        if (tagColorList == null) {
            tagColorList = Arrays.asList(tagColors);
        }
        // Before binding, tvTag is null and the call changes nothing, not even the stored tag.
        if (tvTag != null) {
            if (!TextUtils.isEmpty(tag)) {
                this.tag = tag;
                // nextInt(6) returns 0 to 5, which matches the six colours. Showing the same tag
                // twice can therefore give it a different colour.
                this.tagColor = tagColorList.get(new Random().nextInt(6));
                llContent.setVisibility(View.VISIBLE);
                tvTag.setText("#" + tag);
                // The TagImageView receives the tag text and colour as its view tag.
                ivAdd.setTag(new TagItem(tag, tagColor));
            } else {
                llContent.setVisibility(View.GONE);
                this.tag = null;
                this.tagColor = null;
            }
        }
    }


    @OnClick({R2.id.tv_create})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_create) {
            if (createListener != null) {
                // With no listener set, the tap does nothing, and no validation toast is shown
                // either.
                if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(tagColor)) {
                    // The length is measured after trimming. " a " trims to "a", which has length
                    // 1 and is rejected. "abcdefghi" has length 9 and is rejected by the next
                    // check.
                    if (tag.trim().length() < 2) {
                        ToastUtils.show("标签不得少于2个字");
                        return;
                    }
                    if (tag.trim().length() > 8) {
                        ToastUtils.show("标签不得多于8个字");
                        return;
                    };
                    // The stored tag is passed as it is, without trimming, and the colour comes
                    // first in the argument order.
                    createListener.onCreate(tagColor, tag);
                }
            }
        }
    }

    public void setOnCreateListener(OnCreateListener listener) {
        createListener = listener;
    }

    public interface OnCreateListener{
        void onCreate(String tagColor, String tagName);
    }
}
