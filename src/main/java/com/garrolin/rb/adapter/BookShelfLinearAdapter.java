/*
 * Shows the bookshelf as list rows. Each row is either a book (cover, title, author, reading
 * progress and a relative last-read time) or, for an entry whose id is -100, an add tile with
 * every book view hidden. setBookManage switches one flag for all rows at once: it shows the
 * selection check, hides the update dot and changes margins and title width. Selection comes from
 * each entry's click state. A long press on a book row sends that row's position to the owning
 * fragment's BookManage, and plain taps go through the library's child-click callback on the row
 * root.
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
import com.garrolin.rb.util.ViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：书架线性适配器
 */
public class BookShelfLinearAdapter extends BaseQuickAdapter<TbBookShelf, BaseViewHolder> {
    {
        // Registers the row root for the library's child-click callback, so the owning screen
        // handles taps; long presses are wired separately in convert.
        addChildClickViewIds(R.id.iBookShelf2_Layout_All);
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

    public BookShelfLinearAdapter(int layoutResId, List<TbBookShelf> data) {
        super(layoutResId, data);
    }

    /**
     * Only this constructor stores the context and fragment that convert reads for Glide,
     * resources, margins and long presses.
     */
    public BookShelfLinearAdapter(int layoutResId, List<TbBookShelf> data, Context mContext, BaseMvpFragment bookShelfFragment) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.bookShelfFragment = bookShelfFragment;
    }

    /**
     * 设置管理模式
     */
    public void setBookManage(boolean isBookMange) {
        this.isBookManage = isBookMange;
        // Rebinds every row so each convert call reads the new flag; otherwise rows already on
        // screen keep their old layout.
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, TbBookShelf item) {

        // Position at bind time; the long-press listener below captures this value and passes it
        // to BookManage.
        int offset = helper.getLayoutPosition();

        //整体布局、封面图片、更新红点、选择图片、书名、作者、进度、时间
        RelativeLayout IBookShelf_Layout_All = helper.getView(R.id.iBookShelf2_Layout_All);
        ImageView IBookShelf_Img_Font = helper.getView(R.id.iBookShelf2_Img_Font);
        View IBookShelf_Layout_UpData = helper.getView(R.id.iBookShelf2_Layout_UpData);
        ImageView IBookShelf_Img_Check = helper.getView(R.id.iBookShelf2_Img_Check);
        TextView IBookShelf_Txt_BookTittle = helper.getView(R.id.iBookShelf2_Txt_BookTittle);
        TextView IBookShelf_Txt_UserName = helper.getView(R.id.iBookShelf2_Txt_UserName);
        TextView IBookShelf_Txt_Progress = helper.getView(R.id.iBookShelf2_Txt_Progress);
        TextView IBookShelf_Txt_Time = helper.getView(R.id.iBookShelf2_Txt_Time);
        // This runs before the add-tile check, so every row gets it, and the trailing space is
        // part of the shown text. A null chapter name appears as "null" through string
        // concatenation.
        IBookShelf_Txt_Progress.setText(item.readChapterName + " ");

        //添加布局
        RelativeLayout IBookShelf_layout_AddLayout = helper.getView(R.id.iBookShelf2_layout_AddLayout);

        //添加作品模式
        if (item.id == -100) {

            //添加布局显示
            if (!isBookManage) {
                // The add tile shows only outside management mode; in management mode this row
                // displays none of its views.
                IBookShelf_layout_AddLayout.setVisibility(View.VISIBLE);
            } else {
                IBookShelf_layout_AddLayout.setVisibility(View.GONE);
            }

            //书籍信息隐藏
            IBookShelf_Img_Font.setVisibility(View.GONE);
            // Each book view is hidden explicitly because holders are recycled and may still show
            // a previous book.
            IBookShelf_Layout_UpData.setVisibility(View.GONE);
            IBookShelf_Img_Check.setVisibility(View.GONE);
            IBookShelf_Txt_BookTittle.setVisibility(View.GONE);
            IBookShelf_Txt_UserName.setVisibility(View.GONE);
            IBookShelf_Txt_Progress.setVisibility(View.GONE);
            IBookShelf_Txt_Time.setVisibility(View.GONE);
        } else {//作品封面模式

            //添加布局隐藏
            IBookShelf_layout_AddLayout.setVisibility(View.GONE);

            //书籍信息显示
            IBookShelf_Img_Font.setVisibility(View.VISIBLE);
            // All book views are turned on here; the management branch below then hides the check
            // or the update dot as needed.
            IBookShelf_Layout_UpData.setVisibility(View.VISIBLE);
            IBookShelf_Img_Check.setVisibility(View.VISIBLE);
            IBookShelf_Txt_BookTittle.setVisibility(View.VISIBLE);
            IBookShelf_Txt_UserName.setVisibility(View.VISIBLE);
            IBookShelf_Txt_Progress.setVisibility(View.VISIBLE);
            IBookShelf_Txt_Time.setVisibility(View.VISIBLE);

            //封面图片
            Glide.with(mContext).load(item.coverImg)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).error(R.mipmap.font_zhanwei))
                    .into(IBookShelf_Img_Font);

            //标题
            IBookShelf_Txt_BookTittle.setText(item.title);
            //作者
            IBookShelf_Txt_UserName.setText(item.author);

            //管理模式显示
            if (isBookManage) {
                IBookShelf_Txt_Time.setVisibility(View.VISIBLE);
                IBookShelf_Img_Check.setVisibility(View.VISIBLE);

                // In management mode the progress and author right margins are set from dip2px of
                // 0 and the title may grow to dip2px of 238, against 28 and 243 outside it. These
                // casts require the views' parent to be a RelativeLayout.
                RelativeLayout.LayoutParams Txt_Progress_Params = (RelativeLayout.LayoutParams) IBookShelf_Txt_Progress.getLayoutParams();
                int TxtProgressRight = ViewUtils.dip2px(mContext, 0);
                Txt_Progress_Params.rightMargin = TxtProgressRight;

                //标题最大宽度
                int TxtMaxWidth = ViewUtils.dip2px(mContext, 238);
                IBookShelf_Txt_BookTittle.setMaxWidth(TxtMaxWidth);

                RelativeLayout.LayoutParams Txt_UserName_Params = (RelativeLayout.LayoutParams) IBookShelf_Txt_UserName.getLayoutParams();
                int TxtUserNameRight = ViewUtils.dip2px(mContext, 0);
                Txt_UserName_Params.rightMargin = TxtUserNameRight;

                // In management mode the update dot is hidden whatever hasUpdate says.
                IBookShelf_Layout_UpData.setVisibility(View.GONE);

            } else {
                IBookShelf_Txt_Time.setVisibility(View.VISIBLE);
                IBookShelf_Img_Check.setVisibility(View.GONE);

                RelativeLayout.LayoutParams Txt_Progress_Params = (RelativeLayout.LayoutParams) IBookShelf_Txt_Progress.getLayoutParams();
                int TxtProgressRight = ViewUtils.dip2px(mContext, 28);
                Txt_Progress_Params.rightMargin = TxtProgressRight;

                //标题最大宽度
                int TxtMaxWidth = ViewUtils.dip2px(mContext, 243);
                IBookShelf_Txt_BookTittle.setMaxWidth(TxtMaxWidth);

                RelativeLayout.LayoutParams Txt_UserName_Params = (RelativeLayout.LayoutParams) IBookShelf_Txt_UserName.getLayoutParams();
                int TxtUserNameRight = ViewUtils.dip2px(mContext, 28);
                Txt_UserName_Params.rightMargin = TxtUserNameRight;

                // Outside management mode the dot follows hasUpdate and the check stays hidden.
                if (!item.hasUpdate) {
                    IBookShelf_Layout_UpData.setVisibility(View.GONE);
                } else {
                    IBookShelf_Layout_UpData.setVisibility(View.VISIBLE);
                }
            }
            //选择状态
            if (item.isClickState()) {
                // The check image follows the entry's click state in both modes, so it is already
                // correct when management mode reveals it.
                IBookShelf_Img_Check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_shell_manage_select));
            } else {
                IBookShelf_Img_Check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_shell_manage_unselected));
            }

            //阅读时间处理
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date nowDate = null;

            // Elapsed time is split by integer division into whole days, then the hours left over.
            // For example, 26 hours gives 1 day and shows 1天前, 3.5 hours gives 0 days and 3 hours
            // and shows 3小时前, and 45 days shows 很久以前.
            try {
                // lastReadTime must match the yyyy-MM-dd HH:mm:ss pattern and is read in the
                // device's default time zone; text that fails to parse ends in the catch.
                Date oldDate = df.parse(item.lastReadTime);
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

                // The day length, 86,400,000 ms, is computed in int, fits, and is widened to long
                // in the division.
                long diffDays = diffTime / (1000 * 60 * 60 * 24); // 间隔的天

                long diffhour = (diffTime - (diffDays * (1000 * 60 * 60 * 24))) / (
                        1000 * 60 * 60); //间隔的小时


                long diffmin = (diffTime - (diffDays * (1000 * 60 * 60 * 24)) - (diffhour
                        * (1000 * 60 * 60))) / (1000 * 60); //间隔的分钟


                if (diffDays > 30) {
                    IBookShelf_Txt_Time.setText("很久以前");
                } else if (diffDays <= 30L && diffDays >= 1) {
                    IBookShelf_Txt_Time.setText(diffDays + "天前");
                } else if (diffDays < 1L && diffhour > 1L) {
                    // Hours must exceed 1, so 1 hour 59 minutes shows 刚刚. A last-read time in the
                    // future yields zero or negative counts and also falls through to 刚刚.
                    IBookShelf_Txt_Time.setText(diffhour + "小时前");
                } else {
                    IBookShelf_Txt_Time.setText("刚刚");
                }
            } catch (Exception e) {
                // 时间解析失败时不更新时间文本
            }

            //长按点击事件
            IBookShelf_Layout_All.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is passed on only when the fragment is a BookShelfFragment.
                    // Returning true consumes the long press, so no ordinary click follows it.
                    if (bookShelfFragment instanceof BookShelfFragment) {
                        ((BookShelfFragment) bookShelfFragment).BookManage(offset);
                    }
                    return true;
                }
            });
        }

        //布局点击监听
    }


}
