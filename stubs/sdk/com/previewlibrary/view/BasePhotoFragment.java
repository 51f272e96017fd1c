// Stand-in for ZoomPreviewPicture: one preview page; shows its image through the app's loader.
package com.previewlibrary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

public class BasePhotoFragment extends Fragment {
    public static final String KEY_INFO = "key_item";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        IThumbViewInfo info = getArguments() == null ? null : getArguments().getParcelable(KEY_INFO);
        if (info != null && ZoomMediaLoader.getInstance().getLoader() != null) {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, info.getUrl(), view, new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                }

                @Override
                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                }
            });
        }
        return view;
    }
}
