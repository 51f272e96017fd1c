// Stand-in for ZoomPreviewPicture: the preview screen, one page per image in a PhotoViewPager.
package com.previewlibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.wight.PhotoViewPager;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {
    public static final String KEY_IMAGES = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FRAGMENT = "className";

    private PhotoViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setContentLayout() != 0) {
            setContentView(setContentLayout());
            viewPager = findPager(getWindow().getDecorView());
        }
        if (viewPager == null) {
            viewPager = new PhotoViewPager(this);
            viewPager.setId(View.generateViewId());
            setContentView(viewPager);
        }
        ArrayList<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(KEY_FRAGMENT);
        final ArrayList<IThumbViewInfo> list = images == null ? new ArrayList<>() : images;
        final Class<?> pageClass = fragmentClass == null ? BasePhotoFragment.class : fragmentClass;
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                try {
                    Fragment f = (Fragment) pageClass.newInstance();
                    Bundle args = new Bundle();
                    args.putParcelable(BasePhotoFragment.KEY_INFO, list.get(position));
                    f.setArguments(args);
                    return f;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0));
    }

    private static PhotoViewPager findPager(View v) {
        if (v instanceof PhotoViewPager) return (PhotoViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PhotoViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    public PhotoViewPager getViewPager() {
        return viewPager;
    }

    /** The layout of the screen (holding a PhotoViewPager), or 0 for the pager alone. */
    public int setContentLayout() {
        return 0;
    }
}
