/*
 * Fills reading-history rows with cover, title, author, last-read chapter and a button whose text
 * and colours depend on whether the book is already on the shelf. Taps on the whole row and on
 * that button go to the item-child click listener. A long press calls back into the owning
 * ReadHistoryActivity with the row position. Both mContext and activity come only from the
 * four-argument constructor, and convert and the long press both use them.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.ui.activity.ReadHistoryActivity;

import java.util.List;

/**
 * @Description 阅读记录--详情适配器
 */
public class ReadHistoryAdapter extends BaseQuickAdapter<ReadHistoryBean.DataBean.ReadRecordListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iBookHistory_Layout_All, R.id.iBookHistory_Layout_Read);
    }
    /**
     * Set only by the four-argument constructor. convert uses mContext for Glide and for colours,
     * and the long press calls activity.
     */
    private Context mContext;
    ReadHistoryActivity activity;

    public ReadHistoryAdapter(int layoutResId, List<ReadHistoryBean.DataBean.ReadRecordListBean> data) {
        super(layoutResId, data);
    }

    public ReadHistoryAdapter(int layoutResId, List<ReadHistoryBean.DataBean.ReadRecordListBean> data, Context mContext, ReadHistoryActivity activity) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHistoryBean.DataBean.ReadRecordListBean bean) {
        // Row position at bind time, captured by the long-press listener below.
        int position = helper.getLayoutPosition();
        //控件
        RelativeLayout layoutAll = helper.getView(R.id.iBookHistory_Layout_All);
        ImageView imgFont = helper.getView(R.id.iBookHistory_Img_Font);
        RelativeLayout layoutLable = helper.getView(R.id.iBookHistory_Layout_Lable);
        TextView txtBookTittle = helper.getView(R.id.iBookHistory_Txt_BookTittle);
        TextView txtUserName = helper.getView(R.id.iBookHistory_Txt_UserName);
        TextView txtProgress = helper.getView(R.id.iBookHistory_Txt_Progress);
        RelativeLayout layoutRead = helper.getView(R.id.iBookHistory_Layout_Read);
        TextView txtRead = helper.getView(R.id.iBookHistory_Txt_Read);
        View viewAdd = helper.getView(R.id.iBookHistory_View_Add);
        View viewRead = helper.getView(R.id.iBookHistory_View_Read);

        //数据填充
        Glide.with(mContext).load(bean.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .error(R.mipmap.font_zhanwei))
                .into(imgFont);
        txtBookTittle.setText(String.valueOf(bean.getBookName()));
        txtUserName.setText(String.valueOf(bean.getAuthorName()));
        // String.valueOf shows a missing chapter name as "null" rather than throwing.
        txtProgress.setText(String.valueOf(bean.getReadChapterName()));

        // A null isRack skips this block, so the marker views and button text stay as the layout
        // or an earlier bind of this row left them.
        if (bean.getIsRack()!=null){
            // An isRack of "0" means the book is not on the shelf: the add marker shows and the
            // button reads "加入书架" in white. Any other value shows the read marker and "继续阅读".
            if (bean.getIsRack().equals("0")){
                viewAdd.setVisibility(View.VISIBLE);
                viewRead.setVisibility(View.GONE);
                txtRead.setTextColor(mContext.getResources().getColor(R.color.color_white));
                txtRead.setText("加入书架");
            }else {
                viewAdd.setVisibility(View.GONE);
                viewRead.setVisibility(View.VISIBLE);
                txtRead.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
                txtRead.setText("继续阅读");
            }
        }

        //点击事件
        // The whole row and the read button both report through the item-child click listener. The
        // caller tells them apart by view id.
        //长按事件
        layoutAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The activity builds the delete popup for this position, and returning true keeps
                // the press from also counting as a click.
                activity.creatBookHistoryDelete_Pop(position);
                return true;
            }
        });
    }
}
