/*
 * Illustration block for the scrolling reader: an image scaled to a maximum size, pushed down by a
 * top margin, with its caption in the background style's time color. Tapping the image opens a
 * one-item preview through GPreviewBuilder. The preview starts from the image's computed screen
 * bounds.
 */
package com.garrolin.appread.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.ArrayList;
import java.util.List;

public class ScrollDraws extends BaseView {

    @BindView(R2.id.iv_draw)
    ImageView ivDraw;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;

    private Activity activity;
    private NovelDraw novelDraw;
    private ImagePreview preview;
    private List<ImagePreview> previews;
    private int top;
    private int width;

    private final int screenWidth;

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public ScrollDraws(@NonNull Context context, int top, NovelDraw novelDraw, int maxWidth) {
        super(context, null, 0);
        activity = (Activity) context;
        this.top = top;
        this.novelDraw = novelDraw;
        this.width = maxWidth;
        this.screenWidth = ScreenUtils.getScreenWidth();
        previews = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The larger side gets maxWidth and the other side keeps the aspect ratio using integer
        // division. With 600, a vertical 300x400 image becomes 450x600 and a horizontal 800x400
        // one becomes 600x300. A zero width or height in the divisor throws ArithmeticException.
        int drawWidth;
        if (novelDraw.isVertical())
            drawWidth = width * novelDraw.getWidthInt() / novelDraw.getHeightInt();
        else
            drawWidth = width;

        int drawHeight;
        if (novelDraw.isVertical())
            drawHeight = width;
        else
            drawHeight = width * novelDraw.getHeightInt() / novelDraw.getWidthInt();
        // The top margin is applied first; the same params object then receives the computed size.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivDraw.getLayoutParams();
        layoutParams.setMargins(0, top, 0, 0);
        ivDraw.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = ivDraw.getLayoutParams();
        params.width = drawWidth;
        params.height = drawHeight;
        ivDraw.setLayoutParams(params);
        ImageLoaderFactory.with(getContext())
                .loadRounded(novelDraw.getImgUrl(), 3)
                .into(ivDraw);
        tvDesc.setText(novelDraw.getImgName());
        tvDesc.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getTimeColor()));
        ivDraw.setOnClickListener(v -> {
            // Bounds of the image, centered horizontally on screen, from which the preview opens
            Rect rect = new Rect();
            // Only the bottom edge of the visible rectangle is kept. The top is rebuilt from the
            // full height, so a partly scrolled-off image still yields its whole bounds.
            ivDraw.getGlobalVisibleRect(rect);
            rect.top = rect.bottom  - drawHeight;
            // E.g. a 1080-wide screen and a 450-wide image give left 315 and right 765.
            rect.left = (screenWidth - drawWidth) / 2;
            rect.right = (screenWidth + drawWidth)/ 2;
            preview = new ImagePreview(novelDraw.getImgUrl());
            preview.setBounds(rect);
            // Clearing the list means each tap previews just this one image, at index 0.
            previews.clear();
            previews.add(preview);
            GPreviewBuilder.from(activity)
                    .setData(previews)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_view_draw;
    }
}
