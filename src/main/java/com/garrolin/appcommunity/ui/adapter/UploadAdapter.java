/*
 * Lays out a three-column grid of image upload cells for a RecyclerView and opens a full-screen
 * preview when a cell's image is tapped. convertItem sizes each cell, chooses between the add cell
 * and an image cell, and shows upload progress. Tapping an image goes to showPreview, which reads
 * the data list with an index shifted by one for the header. It then starts PreviewActivity with a
 * one-item list, using the adapter's context as an Activity.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.server.entity.common.UploadItem;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends BaseAdapter<UploadItem, UploadAdapter.ViewHolder> {

    /**
     * Splits the screen width, minus 42dp of total horizontal spacing, across three columns with
     * integer division. Example: 1080px wide at density 3 gives (1080 - 126) / 3 = 318px per cell.
     */
    private int itemSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42)) / 3;
    /**
     * Reused for every preview and cleared each time, so it holds only the image tapped last.
     */
    private List<ImagePreview> previewList = new ArrayList<>();
    private ImagePreview imagePreview;

    public UploadAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_upload);
    }

    @Override
    protected void convertItem(ViewHolder holder, UploadItem item) {
        holder.pbProgress.setMax(100);
        // Only the height is forced to itemSize. The width comes from the layout and the grid.
        ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
        layoutParams.height = itemSize;
        holder.rlContent.setLayoutParams(layoutParams);
        // The add cell hides the whole rlAdded group, so it never shows an image, delete icon or
        // progress.
        if (item.isAdd()) {
            holder.rlAdded.setVisibility(View.GONE);
        } else {
            holder.rlAdded.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getLocal_path())) {
                ImageLoaderFactory.with(context).load(item.getLocal_path(), 3).into(holder.ivItem);
            }
        }
        // A new listener is set on each bind and replaces the one left by the item this holder
        // showed before.
        holder.ivItem.setOnClickListener(view -> showPreview(holder,view));
        // A non-empty file path hides the bar whatever the progress. Without one, the bar shows
        // until progress reaches exactly 100.
        if (TextUtils.isEmpty(item.getFile_path())) {
            if (item.getProgress() == 100) {
                holder.pbProgress.setVisibility(View.GONE);
            } else {
                holder.pbProgress.setVisibility(View.VISIBLE);
                holder.pbProgress.setProgress(item.getProgress());
            }
        } else {
            holder.pbProgress.setVisibility(View.GONE);
        }
        // isNight comes from the base adapter. Night mode dims the add icon to 60% opacity.
        holder.ivAdd.setAlpha(isNight ? 0.6f : 1f);
    }

    private void showPreview(ViewHolder holder, View view) {
        Rect rect = new Rect();
        // The cell's on-screen rectangle is passed to the preview as the image's bounds.
        holder.ivItem.getGlobalVisibleRect(rect);
        // adapter position 0 is the header, so data index is shifted by one
        imagePreview = new ImagePreview(getData().get(holder.getAdapterPosition() - 1).getLocal_path());
        imagePreview.setBounds(rect);
        // Clearing first keeps the list at one entry, which matches setCurrentIndex(0) below.
        previewList.clear();
        previewList.add(imagePreview);
        // The cast requires the adapter to have been built with an Activity context. Any other
        // Context throws ClassCastException here.
        GPreviewBuilder.from((Activity) context)
                .setData(previewList)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_add)
        ImageView ivAdd;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.iv_item)
        ImageView ivItem;
        @BindView(R2.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.rl_added)
        RelativeLayout rlAdded;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields, which are then ready for convertItem.
            ButterKnife.bind(this, view);
        }
    }
}
