/*
 * Shows SortParams entries as grid cells, each with a name label and a logo image. The layout
 * home_item_type goes to the base adapter, the ViewHolder fills its two view fields by annotation
 * binding, and convertItem copies one SortParams into those views.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.component.common.WeightImageView;
import com.garrolin.libservice.server.entity.home.SortParams;

public class TypeGridAdapter extends BaseAdapter<SortParams, TypeGridAdapter.ViewHolder> {

    public TypeGridAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_type);
    }

    @Override
    protected void convertItem(ViewHolder helper, SortParams item) {
        helper.tvParam.setText(item.getClassifyName());

        // Uses the context held by the base adapter; the logo URL is loaded straight into the
        // holder's weighted image view.
        ImageLoaderFactory.with(context)
                .loadImage(item.getLogo(), 4)
                .into(helper.ivParam);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_param)
        WeightImageView ivParam;
        @BindView(R2.id.tv_param)
        TextView tvParam;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor fills ivParam and tvParam before convertItem reads them;
            // without it both fields stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
