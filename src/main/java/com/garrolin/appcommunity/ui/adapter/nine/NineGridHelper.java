/*
 * Serves a NineGridImageView: the grid asks generateImageView for each cell view and
 * onDisplayImage to fill it, here by loading the preview's URL with Glide.
 */
package com.garrolin.appcommunity.ui.adapter.nine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

/**
 * Fills the cells of a post's or book list's image grid from their preview entries.
 */
public class NineGridHelper extends NineGridImageViewAdapter<ImagePreview> {

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImagePreview preview) {
        Glide.with(context).load(preview.getUrl()).into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        ImageView imageView = super.generateImageView(context);
        // The light grey background shows while Glide is loading and stays visible if no image is
        // set.
        imageView.setBackgroundColor(0xFFEEEEEE);
        return imageView;
    }
}
