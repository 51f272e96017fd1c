/*
 * Binds each entry of the book classify list into a row showing its classify name and its logo,
 * loaded through Glide with rounded corners of radius 5. Tapping the row's root layout is reported
 * through the adapter's child-click listener, registered once in the instance initializer. Only
 * the three-argument constructor supplies mContext, which Glide.with needs on every bind, so the
 * two-argument form leaves the adapter unable to bind.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;

import java.util.List;

public class ClassificationClassificationAdapter extends BaseQuickAdapter<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean, BaseViewHolder> {
    {
        // Registering the root layout id sends a tap anywhere on the row to the listener set with
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.iClassificationClassification_Layout_All);
    }

    private Context mContext;

    public ClassificationClassificationAdapter(int layoutResId, @Nullable List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> data) {
        super(layoutResId, data);
    }

    public ClassificationClassificationAdapter(int layoutResId, @Nullable List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean
                                   item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationClassificationLayoutAll = helper.getView(R.id.iClassificationClassification_Layout_All);
        ImageView iClassificationClassificationImgIcon = helper.getView(R.id.iClassificationClassification_Img_Icon);
        TextView iClassificationClassificationTxtName = helper.getView(R.id.iClassificationClassification_Txt_Name);
        iClassificationClassificationTxtName.setText(item.getClassifyName());
        // If the logo fails to load, font_zhanwei is shown in its place.
        Glide.with(mContext).

                load(item.getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei)).into(iClassificationClassificationImgIcon);

    }
}
