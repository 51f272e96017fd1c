/*
 * Shows one post image inside a box sized from the screen width. setBlogUrl first resizes the
 * image view from the image's reported width and height, then hands the file URL to the shared
 * image loader. The size cap is computed once per instance, when it is constructed.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.community.BlogUrl;

public class BlogImageView extends BaseView {
    @BindView(R2.id.iv_blog)
    ImageView ivBlog;
    /**
     * Sixty percent of the screen width less 50dp. For example, a 1080px screen where 50dp is
     * 150px gives (1080 - 150) * 6 / 10 = 558.
     */
    private int maxImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) * 6 / 10;

    public BlogImageView(@NonNull Context context) {
        this(context, null);
    }

    public BlogImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_view_image;
    }

    public void setBlogUrl(BlogUrl blogUrl) {
        // Does nothing for a null entry or before the image view is bound.
        if (blogUrl == null || ivBlog == null)
            return;
        // The longer side is scaled to maxImageWidth, keeping the aspect ratio.
        ViewGroup.LayoutParams layoutParams = ivBlog.getLayoutParams();
        int width = blogUrl.getWidthInt();
        int height = blogUrl.getHeightInt();
        // Square images take this branch, so both sides become the cap. With a cap of 558, an
        // 800x600 image gives width 558 and height 600 * 558 / 800 = 418 after integer truncation.
        // A 600x800 image gives height 558 and width 418.
        if (width >= height) {
            int realHeight = (height * maxImageWidth) / width;
            layoutParams.width = maxImageWidth;
            layoutParams.height = realHeight;
        } else {
            int realWidth = (width * maxImageWidth) / height;
            layoutParams.height = maxImageWidth;
            layoutParams.width = realWidth;
        }
        // Reassigning the params makes the view request a new layout with the computed size.
        ivBlog.setLayoutParams(layoutParams);
        ImageLoaderFactory.with(getContext())
                .loadImage(blogUrl.getFileUrl(), 3)
                .into(ivBlog);
    }
}
