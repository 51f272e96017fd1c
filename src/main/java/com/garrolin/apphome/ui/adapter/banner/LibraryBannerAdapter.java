/*
 * Shows LibraryItem images as full-size, center-cropped banner pages. onCreateHolder builds a bare
 * ImageView for each page, onBindView loads the item's image URL into it, and replaceData swaps in
 * a new list and redraws.
 */
package com.garrolin.apphome.ui.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrolin.apphome.ui.adapter.holder.ImageHolder;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LibraryBannerAdapter extends BannerAdapter<LibraryItem, ImageHolder> {

    private Context context;

    public LibraryBannerAdapter(List<LibraryItem> datas, Context context) {
        super(datas);
        this.context = context;
    }


    public LibraryBannerAdapter(Context context) {
        this(null, context);
    }

    @Override
    public void onBindView(ImageHolder holder, LibraryItem data, int position, int size) {
        // Images load only when the context is a live Activity; an application or other
        // non-Activity context leaves every page blank.
        if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
            GlideHelper.getManagerForContext(context)
                    .load(data.getImgUrl())
                    .into(holder.imageView);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page root is the ImageView itself, which ImageHolder depends on when it casts
        // itemView.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public void replaceData(List<LibraryItem> data) {
        // Clearing and then adding keeps the same backing list instance that the base adapter
        // reads from.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
