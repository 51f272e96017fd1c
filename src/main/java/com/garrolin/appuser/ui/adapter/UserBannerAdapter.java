/*
 * Feeds a banner with one full-size, center-cropped image page per UserRec, loading each page's
 * image URL through GlideHelper when the page is bound. replaceData swaps the whole list and
 * redraws.
 */
package com.garrolin.appuser.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.ui.adapter.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class UserBannerAdapter extends BannerAdapter<UserRec, ImageHolder> {

    private Context context;

    public UserBannerAdapter(Context context) {
        this(null, context);
    }

    public UserBannerAdapter(List<UserRec> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(ImageHolder holder, UserRec data, int position, int size) {
        // Images load only when the context is an Activity that is not destroyed; with any other
        // context, such as an application context, pages stay blank.
        if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
            GlideHelper.getManagerForContext(context).load(data.getImgUrl()).into(holder.image);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The banner requires pages to fill the whole parent.
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP keeps the image's aspect ratio and crops the overflow, so the page has no
        // empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public void replaceData(List<UserRec> data) {
        // The list is cleared and refilled in place, and data must not be null because addAll
        // throws on null.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
