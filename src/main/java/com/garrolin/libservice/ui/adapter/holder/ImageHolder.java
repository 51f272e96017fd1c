/*
 * View holder whose item view is itself the ImageView, cast once in the constructor and exposed as
 * the image field.
 */
package com.garrolin.libservice.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        image = (ImageView) itemView;
    }
}
