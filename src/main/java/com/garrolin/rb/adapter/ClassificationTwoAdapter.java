/*
 * Binds one book per row of a filtered book list: cover, title, author, notes, and a line joining
 * the first classify name with a word count. Counts of 10,000 or more are shown in units of ten
 * thousand with one decimal, smaller ones as the raw number. Row taps are reported through the
 * child-click listener registered in the initializer, and mContext from the three-argument
 * constructor is needed for Glide.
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
import com.garrolin.rb.service.bean.BookListByParamsBean;

import java.math.BigDecimal;
import java.util.List;

public class ClassificationTwoAdapter extends BaseQuickAdapter<BookListByParamsBean.DataBean.BookListBean, BaseViewHolder> {
    {
        // Sends taps anywhere on the row to the adapter's child-click listener.
        addChildClickViewIds(R.id.iClassificationTwo_Layout_All);
    }

    private Context mContext;

    public ClassificationTwoAdapter(int layoutResId, @Nullable List<BookListByParamsBean.DataBean.BookListBean> data) {
        super(layoutResId, data);
    }

    public ClassificationTwoAdapter(int layoutResId, @Nullable List<BookListByParamsBean.DataBean.BookListBean> data, Context context) {

        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Scratch value shared by all binds; it holds only the count computed by the latest convert
     * call.
     */
    double wordNum;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookListByParamsBean.DataBean.BookListBean
            item) {

        int offset = helper.getLayoutPosition();
        RelativeLayout iClassificationTwoLayoutAll = helper.getView(R.id.iClassificationTwo_Layout_All);
        ImageView iClassificationTwoImgIcon = helper.getView(R.id.iClassificationTwo_Img_Icon);
        TextView iClassificationTwoTxtTittle = helper.getView(R.id.iClassificationTwo_Txt_Tittle);
        TextView iClassificationTwoTxtUserName = helper.getView(R.id.iClassificationTwo_Txt_UserName);
        TextView iClassificationTwoTxtContext = helper.getView(R.id.iClassificationTwo_Txt_Context);
        TextView iClassificationTwoTxtRemark = helper.getView(R.id.iClassificationTwo_Txt_Remark);
        iClassificationTwoTxtTittle.setText(item.getBookName());

        // Rounded corners of radius 20, with font_zhanwei shown if the cover fails to load.
        Glide.with(mContext).

                load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)).error(R.mipmap.font_zhanwei)).into(iClassificationTwoImgIcon);

        // Concatenating with "" makes the argument a String, so the CharSequence form of setText
        // is used whatever type the getter returns.
        iClassificationTwoTxtContext.setText(item.getNotes() + "");
        iClassificationTwoTxtUserName.setText(item.getAuthorName() + "");
        // At 10,000 or more the count is divided by 10,000 and cut, not rounded, to one decimal:
        // 123456 becomes 12.3456, then 12.3, shown as "12.3w字"; exactly 10000 shows "1.0w字", while
        // 9876 stays "9876字".
        if (item.getWordCount() >= 10000) {
            wordNum = BigDecimal.valueOf(Double.valueOf(item.getWordCount()) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            iClassificationTwoTxtRemark.setText(" · " + item.getFirstClassifyName() + " · " + wordNum + "w字");

        } else {
            iClassificationTwoTxtRemark.setText(" · " + item.getFirstClassifyName() + " · " + item.getWordCount() + "字");
        }
        //设置点击监听 (注意：这里可以用点击，可以用触摸，但是不要两个都用)
    }
}
