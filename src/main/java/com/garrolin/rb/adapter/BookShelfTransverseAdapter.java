/*
 * Shows the bookshelf as tiles. Each entry is a cover, a title, a selection mask and check, an
 * update dot and a relative last-read time; an entry whose id is -100 is drawn instead as the add
 * tile. setBookManage flips one flag and rebinds every tile: in management mode each book tile
 * shows its check, while the mask follows the entry's click state in either mode. A long press
 * hands the tile's position to the owning BookShelfFragment, and taps reach the screen through the
 * library's child-click callback on the tile root.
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
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.ui.fragment.BookShelfFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：书架横向适配器
 */
public class BookShelfTransverseAdapter extends BaseQuickAdapter<TbBookShelf, BaseViewHolder> {
    {
        // Registers the tile root for the library's child-click callback, leaving tap handling to
        // the screen that owns the adapter.
        addChildClickViewIds(R.id.iBookShelf1_Layout_All);
    }

    /**
     * Context
     */
    private Context mContext;

    /**
     * 书架
     */
    BaseMvpFragment bookShelfFragment;


    /**
     * 管理模式
     */
    private boolean isBookManage = false;

    public BookShelfTransverseAdapter(int layoutResId, List<TbBookShelf> data) {
        super(layoutResId, data);
    }

    public BookShelfTransverseAdapter(int layoutResId, List<TbBookShelf> data, Context mContext, BaseMvpFragment bookShelfFragment) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.bookShelfFragment = bookShelfFragment;
    }
    /**
     * 设置管理模式
     */
    public void setBookManage(boolean isBookMange) {
        this.isBookManage = isBookMange;
        // Forces every tile to bind again, since check visibility is decided only in convert.
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, TbBookShelf item) {
        //定义偏移量
        int offset = helper.getLayoutPosition();

        //整体布局、封面图片、选择遮罩、选择图片、更新红点、时间、书名
        RelativeLayout IBookShelf_Layout_All = helper.getView(R.id.iBookShelf1_Layout_All);
        ImageView IBookShelf_Img_Font = helper.getView(R.id.iBookShelf1_Img_Font);
        ImageView IBookShelf_Img_Mask = helper.getView(R.id.iBookShelf1_Img_Mask);
        ImageView IBookShelf_Img_Check = helper.getView(R.id.iBookShelf1_Img_Check);
        View IBookShelf_Layout_UpData = helper.getView(R.id.iBookShelf1_Layout_UpData);
        TextView IBookShelf_Txt_Time = helper.getView(R.id.iBookShelf1_Txt_Time);
        TextView IBookShelf_Txt_BookTittle = helper.getView(R.id.iBookShelf1_Txt_BookTittle);

        //添加布局
        RelativeLayout IBookShelf_layout_AddLayout = helper.getView(R.id.iBookShelf1_layout_AddLayout);

        //添加作品模式
        if (item.id == -100) {

            //添加布局显示
            if (!isBookManage) {
                // The add tile shows only outside management mode; in management mode this entry
                // shows no views at all.
                IBookShelf_layout_AddLayout.setVisibility(View.VISIBLE);
            }else {
                IBookShelf_layout_AddLayout.setVisibility(View.GONE);
            }

            //书籍信息隐藏
            IBookShelf_Img_Font.setVisibility(View.GONE);
            // Book views are hidden explicitly because recycled holders may still show a previous
            // book.
            IBookShelf_Img_Mask.setVisibility(View.GONE);
            IBookShelf_Img_Check.setVisibility(View.GONE);
            IBookShelf_Layout_UpData.setVisibility(View.GONE);
            IBookShelf_Txt_BookTittle.setVisibility(View.GONE);
            IBookShelf_Txt_Time.setVisibility(View.GONE);
        } else {    //作品封面模式

            //添加布局隐藏
            IBookShelf_layout_AddLayout.setVisibility(View.GONE);

            //书籍信息显示
            IBookShelf_Img_Font.setVisibility(View.VISIBLE);
            IBookShelf_Img_Mask.setVisibility(View.VISIBLE);
            IBookShelf_Img_Check.setVisibility(View.VISIBLE);
            IBookShelf_Layout_UpData.setVisibility(View.VISIBLE);
            IBookShelf_Txt_BookTittle.setVisibility(View.VISIBLE);
            IBookShelf_Txt_Time.setVisibility(View.VISIBLE);

            //封面图片
            Glide.with(mContext).load(item.coverImg)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.mipmap.font_zhanwei))
                    .into(IBookShelf_Img_Font);

            //标题
            IBookShelf_Txt_BookTittle.setText(item.title);

            //管理模式选择框显示判断
            if (isBookManage) {
                // Check visibility depends only on the mode and overrides the VISIBLE set just
                // above.
                IBookShelf_Img_Check.setVisibility(View.VISIBLE);
            } else {
                IBookShelf_Img_Check.setVisibility(View.GONE);
            }

            //选择框遮罩显示判断
            if (item.isClickState()) {
                // The mask follows the click state even outside management mode. The check image
                // is set either way, so it is right as soon as the check appears.
                IBookShelf_Img_Mask.setVisibility(View.VISIBLE);
                IBookShelf_Img_Check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_shell_manage_select));
            } else {
                IBookShelf_Img_Mask.setVisibility(View.GONE);
                IBookShelf_Img_Check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_shell_manage_unselected));

            }

            //更新红点
            if (!item.hasUpdate) {
                // Here the update dot follows hasUpdate in management mode too.
                IBookShelf_Layout_UpData.setVisibility(View.GONE);
            } else {
                IBookShelf_Layout_UpData.setVisibility(View.VISIBLE);

            }

            //长按点击事件
            IBookShelf_Layout_All.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Only a BookShelfFragment receives the position. Returning true consumes the
                    // long press so no click follows.
                    if (bookShelfFragment instanceof BookShelfFragment) {
                        ((BookShelfFragment) bookShelfFragment).BookManage(offset);
                    }
                    return true;
                }
            });
        }

        //阅读时间处理
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This block sits outside the add-tile branch, so it runs for every entry, including the
        // add tile whose time view is hidden.
        Date nowDate = null;
        Date oldDate;

        // Days come from integer division of elapsed milliseconds by 86,400,000 and hours from the
        // remainder. For example, 50 hours is 2 days and shows 2天前, 5 hours shows 5小时前, and more
        // than 30 days shows 很久以前.
        try {
            oldDate = df.parse(item.lastReadTime);
            // 开始毫秒数
            long startTime = oldDate.getTime();
            // 当前毫秒
            long nowData = System.currentTimeMillis();
            // 当前时间
            nowDate = new Date(nowData);
            // 结束毫秒
            long endTime = nowDate.getTime();
            // 间隔毫秒
            long diffTime = endTime - startTime;

            long diffDays = diffTime / (1000 * 60 * 60 * 24); // 间隔的天

            long diffhour = (diffTime - (diffDays * (1000 * 60 * 60 * 24))) / (
                    1000 * 60 * 60); //间隔的小时


            long diffmin = (diffTime - (diffDays * (1000 * 60 * 60 * 24)) - (diffhour
                    * (1000 * 60 * 60))) / (1000 * 60); //间隔的分钟

            //判断时间距离
            if (diffDays > 30) {
                IBookShelf_Txt_Time.setText("很久以前");
            } else if (diffDays <= 30L && diffDays >= 1) {
                IBookShelf_Txt_Time.setText(diffDays + "天前");
            } else if (diffDays < 1L && diffhour >1) {
                // Hours must exceed 1, so anything under 2 hours, or a read time in the future,
                // shows 刚刚.
                IBookShelf_Txt_Time.setText(diffhour + "小时前");
            }else {
                IBookShelf_Txt_Time.setText("刚刚");
            }

        } catch (Exception e) {
            // 时间解析失败时不更新时间文本
        }
        //布局点击监听
    }
}
