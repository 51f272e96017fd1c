/*
 * Shows a book's comment header screen. Once the views are bound, afterViews creates an empty
 * comment list, then fills the title, author and cover image from the book fields that come from
 * intent extras. Glide loads the cover with rounded corners and shows a fallback mipmap if the
 * load fails.
 */
package com.garrolin.rb.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.CommentListIView;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.CommentListPresenter;
import com.garrolin.rb.service.bean.AppCommentListBean;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseMvpActivity<CommentListPresenter> implements CommentListIView {

    @BindView(R.id.aCommentList_Txt_BookName)
    TextView aCommentList_Txt_BookName;

    @BindView(R.id.aCommentList_Txt_Author)
    TextView aCommentList_Txt_Author;

    @BindView(R.id.aCommentList_Img_BookImg)
    ImageView aCommentList_Img_BookImg;

    @BindView(R.id.aCommentList_Txt_BookCommentNum)
    TextView aCommentList_Txt_BookCommentNum;

    @BindView(R.id.aCommentList_Recycle_Comment)
    RecyclerView aCommentList_Recycle_Comment;

    /**
     * Set from the bookId intent extra and null when that extra is absent; the same holds for the
     * three fields below.
     */
    String bookId;

    String bookName;

    String bookAuthor;

    String bookImg;

    /**
     * Starts null and becomes an empty list in afterViews.
     */
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;

    @Override
    public void afterViews() {
        initData();
        initView();
    }

    private void initData(){
        listComment = new ArrayList<>();
    }

    private void initView(){
        aCommentList_Txt_BookName.setText(bookName);
        aCommentList_Txt_Author.setText(bookAuthor);
        // Glide.with(this) ties the request to this activity's lifecycle; RoundedCorners(5) rounds
        // by 5 pixels, and font_zhanwei is shown if loading bookImg fails.
        Glide.with(this).load(bookImg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(aCommentList_Img_BookImg);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }
}
