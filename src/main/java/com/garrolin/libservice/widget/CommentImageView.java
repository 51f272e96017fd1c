/*
 * Image view whose three constructors chain down to the parent's, passing 0 as the style attribute
 * when none is given; setBlogUrl loads the url's file into it with a corner radius of 4.
 */
package com.garrolin.libservice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.community.BlogUrl;

/**
 * The picture of a comment, shown with rounded corners.
 */
public class CommentImageView extends AppCompatImageView {
    public CommentImageView(@NonNull Context context) {
        this(context, null);
    }

    public CommentImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlogUrl(BlogUrl url) {
        // A null url throws here, as getFileUrl is called on it.
        ImageLoaderFactory.with(getContext()).loadRoundedImage(url.getFileUrl(), 4).into(this);
    }
}
