/*
 * Shows one book comment with its replies, and lets the user reply, like, delete or report while
 * paging through the replies. afterViews builds the presenter, sets the paging defaults, wires
 * refresh and the adapter, then asks for user info and the first page. The presenter answers
 * through the *Return callbacks, which fill the header and the shared listComment list the adapter
 * reads. Refresh, tab switches and successful writes reset pageNo to 1 so the next reply replaces
 * the list, while load-more raises it so rows are appended. actionTag and ThumbTag record the last
 * action sent, so the shared success callbacks know whether to reload, finish or update the header
 * in place.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookCommentDeliteAdapter;
import com.garrolin.rb.iview.BookComentDetailIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.BookCommentDetailPresenter;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.ui.dialog.InputTextMsgDialog;
import com.garrolin.rb.ui.pop.BookCommentDelete3_Pop;
import com.garrolin.rb.ui.pop.BookCommentDelete_Pop;
import com.garrolin.rb.ui.pop.Report_Pop;
import com.garrolin.rb.util.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path, so ARouter navigation can open the screen. The intent extras
 * it reads are the ones copied by its injector class: nextOid, bookIds, commentId, thumbNum and
 * isThumb.
 */
@Route(path = "/home/bookcommentdetail")
public class BookCommentDetailActivity extends BaseMvpActivity<BookCommentDetailPresenter>
        implements BookComentDetailIView,
        OnItemChildClickListener,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aBookCommentDetailMaterialHeader)
    MaterialHeader aBookCommentDetailMaterialHeader;
    @BindView(R.id.aBookCommentDetailRefresh)
    SmartRefreshLayout aBookCommentDetailRefresh;
    /**
     * Shown as an end-of-list marker when a page comes back empty but earlier rows are still
     * listed.
     */
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    /**
     * Shown instead of the list when no rows are held at all.
     */
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.aBookCommentDetail_Txt_Time)
    TextView aBookCommentDetail_Txt_Time;
    @BindView(R.id.aBookCommentDetail_Recycle_Comment)
    RecyclerView aBookCommentDetail_Recycle_Comment;
    @BindView(R.id.aBookCommentDetail_Img_CommentLikeIcon)
    ImageView aBookCommentDetail_Img_CommentLikeIcon;
    @BindView(R.id.aBookCommentDetail_Txt_CommentLikeNum)
    TextView aBookCommentDetail_Txt_CommentLikeNum;
    @BindView(R.id.aBookCommentDetail_Img_WorkHead)
    ImageView aBookCommentDetail_Img_WorkHead;
    @BindView(R.id.aBookCommentDetail_Txt_WorkName)
    TextView aBookCommentDetail_Txt_WorkName;
    @BindView(R.id.aBookCommentDetail_Txt_Contxt)
    TextView aBookCommentDetail_Txt_Contxt;
    @BindView(R.id.aBookCommentDetail_Img_BookFont)
    ImageView aBookCommentDetail_Img_BookFont;
    @BindView(R.id.aBookCommentDetail_Txt_BookName)
    TextView aBookCommentDetail_Txt_BookName;
    @BindView(R.id.aBookCommentDetail_Txt_BookWorkName)
    TextView aBookCommentDetail_Txt_BookWorkName;
    @BindView(R.id.aBookCommentDetail_Txt_BookCommentNum)
    TextView aBookCommentDetail_Txt_BookCommentNum;
    @BindView(R.id.aBookCommentDetail_Layout_WriteComment)
    RelativeLayout aBookCommentDetail_Layout_WriteComment;
    @BindView(R.id.aBookCommentDetail_Txt_WriteTabLeft)
    TextView aBookCommentDetail_Txt_WriteTabLeft;
    @BindView(R.id.aBookCommentDetail_Txt_WriteTabRight)
    TextView aBookCommentDetail_Txt_WriteTabRight;
    @BindView(R.id.aBookCommentDetail_Layout_WriteTabLeft)
    RelativeLayout aBookCommentDetail_Layout_WriteTabLeft;
    @BindView(R.id.aBookCommentDetail_Layout_WriteTabRight)
    RelativeLayout aBookCommentDetail_Layout_WriteTabRight;
    @BindView(R.id.aBookCommentDetail_Edt_WriteComment)
    TextView aBookCommentDetail_Edt_WriteComment;
    @BindView(R.id.aBookCommentDetail_Layout_CommentList)
    RelativeLayout aBookCommentDetail_Layout_CommentList;
    @BindView(R.id.aBookCommentDetail_Layout_Send)
    RelativeLayout aBookCommentDetail_Layout_Send;
    /**
     * The label of this view is switched between delete and report in userInfoReturn. Its click
     * handler repeats the same user check to pick which pop to open.
     */
    @BindView(R.id.aBookCommentDetail_Txt_Delete)
    TextView aBookCommentDetail_Txt_Delete;//删除

    /**
     * Created in initListener. Its hide callback closes the input dialog, so the dialog does not
     * outlive the keyboard.
     */
    private SoftKeyBoardListener mKeyBoardListener;


    /**
     * The adapter holds listComment itself, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    BookCommentDeliteAdapter adapter;
    /**
     * These three pops are kept in fields so that an earlier one can be dismissed before a new one
     * is shown.
     */
    BookCommentDelete_Pop bookCommentDelete_pop;
    BookCommentDelete3_Pop bookCommentDelete3_pop;
    Report_Pop report_pop;

    /**
     * This is the single list instance handed to the adapter. It is cleared and refilled in place,
     * and it is assigned only in initData.
     */
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;
    /**
     * Holds the latest list response. initView reads the header fields from it.
     */
    AppCommentListBean appCommentListBeans;

    /**
     * An empty token string from this service is taken to mean the user is not signed in.
     */
    YbTokenService ybTokenService;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * The send layout's background is cast to GradientDrawable in initData. If that background is
     * any other drawable type, the cast throws ClassCastException.
     */
    GradientDrawable gd;

    int colorBg;
    /**
     * rankType is the sort sent with every list request: 3 for the left tab and 2 for the right
     * tab. ThumbTag is 1 for a like on a reply row and 2 for a like on the header comment.
     */
    int pageNo, pageSize, rankType,ThumbTag;
    /**
     * commentIds holds the id of the reply row being answered, or null when a reply goes to the
     * main comment. commentId, bookIds, nextOid, thumbNum and isThumb come from the intent.
     */
    String commentIds, commentUserName, commentContent, bookIds, nextOid, commentId,
            thumbNum, isThumb;
    /**
     * actionTag is read by AddOrDeleteCommentReturn. 1 means the main comment was deleted, 2 a
     * reply row was deleted, 3 a report was opened, and 5 a reply was posted.
     */
    int actionTag;
    /**
     * Stays null until userInfoReturn runs. Both ownership checks test for null first.
     */
    RBUserInfoBean rbUserInfoBean;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_book_comment_detail;
    }

    /**
     * The order of steps matters here. initData must create listComment before
     * initBookCommentAdapter hands it to the adapter, and ybTokenService must exist before any
     * click can check the token. The user-info and list requests are sent together, so either
     * reply may arrive first.
     */
    @Override
    public void afterViews()

    {

        // The presenter receives this activity in its constructor, and mView is also set directly
        // so that callbacks reach this view.
        mPresenter = new BookCommentDetailPresenter(this);
        this.mPresenter.mView = this;
        // The refresh spinner's color is parsed from a hex string and applied to the
        // MaterialHeader.
        int parseColor = Color.parseColor("#EB6EA5");
        this.aBookCommentDetailMaterialHeader.setColorSchemeColors(parseColor);
        this.aBookCommentDetailRefresh.setOnRefreshListener(this);
        this.aBookCommentDetailRefresh.setOnLoadMoreListener(this);

        ybTokenService = new YbTokenService();
        initData();
        initListener();
        initBookCommentAdapter();
        mPresenter.RBUserInfo();
        // The first request is sent with the defaults from initData, so its parameters are "3",
        // "1" and "10".
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));

    }

    /**
     * Resets the paging defaults and clears the reply target. Null commentIds and commentUserName
     * mean the next send goes to the main comment.
     */
    private void initData()
    {
        listComment = new ArrayList<>();
        this.rankType = 3;
        this.pageNo = 1;
        this.pageSize = 10;
        this.commentIds = null;
        this.commentUserName = null;
        this.commentContent = null;

        gd = (GradientDrawable) aBookCommentDetail_Layout_Send.getBackground();
    }

    /**
     * Refills the header each time any page arrives, load-more included. The like count and state
     * come from the thumbNum and isThumb fields rather than from the response, so a like made
     * locally survives later reloads. An isThumb value of "1" means the comment is liked.
     */
    public void initView()
    {
        aBookCommentDetail_Txt_WorkName.setText(appCommentListBeans.getData().getNickName());
        aBookCommentDetail_Txt_Contxt.setText(appCommentListBeans.getData().getCommentContent());

        // Both images are drawn with 5-pixel rounded corners. If a load fails, the placeholder
        // image is shown instead.
        Glide.with(this).load(appCommentListBeans.getData().getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))
                        .error(R.mipmap.font_zhanwei))
                .into(aBookCommentDetail_Img_WorkHead);

        Glide.with(this).load(appCommentListBeans.getData().getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))
                        .error(R.mipmap.font_zhanwei))
                .into(aBookCommentDetail_Img_BookFont);

        aBookCommentDetail_Txt_BookName.setText(appCommentListBeans.getData().getBookName());
        aBookCommentDetail_Txt_BookWorkName.setText(appCommentListBeans.getData().getAuthorName());

        aBookCommentDetail_Txt_Time.setText(appCommentListBeans.getData().getCreateTime());//时间
        // The reply count is shown after a fixed label, for example 4 is shown after the label and
        // a space.
        aBookCommentDetail_Txt_BookCommentNum.setText("回复 " + (appCommentListBeans.getData().getReplyNum()));//回复
        aBookCommentDetail_Txt_CommentLikeNum.setText(thumbNum);
        // Any isThumb value other than "1" is drawn as not liked, with the grey icon and grey
        // text.
        if (isThumb.equals("1"))
        {
            aBookCommentDetail_Img_CommentLikeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.bookcomment_like2));
            aBookCommentDetail_Txt_CommentLikeNum.setTextColor(getResources().getColor(R.color.color_EB6EA5));
        } else
        {
            aBookCommentDetail_Img_CommentLikeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.bookcomment_like1));
            aBookCommentDetail_Txt_CommentLikeNum.setTextColor(getResources().getColor(R.color.color_7B7B7B));
        }

    }

    /**
     * Binds listComment to the row layout and sends clicks on child views of each row to
     * onItemChildClick.
     */
    public void initBookCommentAdapter()
    {
        adapter = new BookCommentDeliteAdapter(R.layout.item_bookcommentdetail_layout, listComment, this);
        adapter.setOnItemChildClickListener(this);
        // With vertical scrolling turned off, the list never scrolls by itself, and vertical
        // gestures are left to the views around it.
        aBookCommentDetail_Recycle_Comment.setLayoutManager(new LinearLayoutManager(this) {
//            解决该recycleview禁止上下滑动
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        aBookCommentDetail_Recycle_Comment.setAdapter(adapter);
    }

    /**
     * The keyboard-show callback does nothing; only hiding the keyboard has an effect.
     */
    private void initListener() {
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {}

            @Override
            public void keyBoardHide(int height) {

                dismissInputDialog();
            }
        });

    }

    /**
     * Each row has three clickable children: reply count, like and more. position indexes
     * listComment, because that list is what the adapter shows.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iBookCommentDetail_Txt_CommentNum)
        {
            // An empty token writes the empty token again and routes to the login screen, with no
            // reply target set.
            if (!(ybTokenService.getStringToken().equals(""))) {
                // The row's id and nickname are stored before the box opens, so sendTxt posts the
                // reply to this row rather than to the main comment.
                this.commentIds = String.valueOf(listComment.get(position).getCommentId());
                this.commentUserName = String.valueOf(listComment.get(position).getNickName());
                // Reuses the write-box click handler, which checks the token again and opens a new
                // input dialog.
                aBookCommentDetail_Layout_WriteCommentBox();
            } else {
                ybTokenService.saveStringToken("");
                ARouter.getInstance().build("/user/rblogin").navigation();
            }
        }
        else if (view.getId() == R.id.iBookCommentDetail_Img_CommentLikeIcon)//点赞
        {
            // ThumbTag 1 makes the success callback reload page 1, so the row's like state is
            // redrawn from the server.
            ThumbTag = 1;

            mPresenter.AddOrDeleteThumb("1", String.valueOf(listComment.get(position).getCommentId()));


        } else if (view.getId() == R.id.iBookCommentDetail_Layout_More)//更多
        {

            // Compares the row author with the signed-in user. rbUserInfoBean is set only in
            // userInfoReturn, so until that reply arrives the row is treated as another user's.
            if (rbUserInfoBean != null && listComment.get(position).getOid().equals(rbUserInfoBean.getData().getCmUser().getOid()))
            {
                try {
                    // Any exception from dismissing the old pop is ignored, so a new pop is still
                    // shown.
                    if (this.bookCommentDelete_pop != null) {
                        this.bookCommentDelete_pop.dismiss();
                        this.bookCommentDelete_pop = null;
                    }
                } catch (Exception e) {

                }

                // actionTag 2 makes a successful delete reload the list rather than close the
                // screen.
                bookCommentDelete_pop = new BookCommentDelete_Pop(this, String.valueOf(listComment.get(position).getCommentId()));
                this.actionTag = 2;

                bookCommentDelete_pop
                        .show(getSupportFragmentManager(), "pro");

            } else
                {
                try {
                    if (this.report_pop != null) {
                        this.report_pop.dismiss();
                        this.report_pop = null;
                    }
                } catch (Exception e) {

                }
                // actionTag 3 matches no branch in AddOrDeleteCommentReturn. The report's outcome
                // is shown by AddCommengReportReturn instead.
                this.report_pop = new Report_Pop(this, String.valueOf(listComment.get(position).getCommentId()));
                this.actionTag = 3;
                this.report_pop.show(getSupportFragmentManager(), "pro");
            }

        }
    }

    /**
     * Resetting pageNo to 1 makes AppCommentListReturn clear the list before it adds the reply
     * rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.pageNo = 1;
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads the next page. Rows are appended in AppCommentListReturn, since pageNo is no
        // longer 1; a failed request rolls it back.
        this.pageNo++;
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));

    }

    @OnClick(R.id.aBookCommentDetail_Img_Back)
    public void aBookCommentDetail_Img_Back() {
        finish();
    }

    /**
     * Selects the left tab by highlighting it, dimming the right tab and sending rankType 3 from
     * page 1. The reply replaces the rows and resets the load-more state.
     */
    @OnClick(R.id.aBookCommentDetail_Layout_WriteTabLeft)
    public void aBookCommentDetail_Layout_WriteTabLeft() {
        this.rankType = 3;
        this.pageNo = 1;
        aBookCommentDetail_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_light_left));
        aBookCommentDetail_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_right));

        aBookCommentDetail_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_white));
        aBookCommentDetail_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_030303));

        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));

    }

    /**
     * Mirror of the left tab: it highlights the right side and sends rankType 2 from page 1.
     */
    @OnClick(R.id.aBookCommentDetail_Layout_WriteTabRight)
    public void aBookCommentDetail_Layout_WriteTabRight() {
        this.rankType = 2;
        this.pageNo = 1;
        aBookCommentDetail_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_left));
        aBookCommentDetail_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_light_right));

        aBookCommentDetail_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_030303));
        aBookCommentDetail_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_white));

        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));

    }

    /**
     * Compares nextOid with the signed-in user's id. When they match, the header action reads as
     * delete in pink; otherwise it reads as report in grey.
     */
    @Override
    public void userInfoReturn(RBUserInfoBean bean) {
        rbUserInfoBean = bean;
        if (nextOid.equals(bean.getData().getCmUser().getOid()))
        {
            aBookCommentDetail_Txt_Delete.setTextColor(getResources().getColor(R.color.color_EB6EA5));
            aBookCommentDetail_Txt_Delete.setText("删除");
        } else {
            aBookCommentDetail_Txt_Delete.setTextColor(getResources().getColor(R.color.color_7B7B7B));
            aBookCommentDetail_Txt_Delete.setText("举报");
        }
    }

    /**
     * Example: when pageNo is 1 and 10 rows arrive, the list is cleared, 10 rows are added, the
     * end marker is hidden and load-more is enabled. When pageNo is 2 and 0 rows arrive, 10 rows
     * stay, the end marker shows and load-more is disabled. An empty first page shows the empty
     * layout instead.
     */
    @Override
    public void AppCommentListReturn(AppCommentListBean bean) {
        appCommentListBeans = bean;
        // The header is refilled before the rows are merged, so it reflects the newest response
        // even on load-more.
        initView();
        if (pageNo == 1)
        {
            listComment.clear();
        }
        listComment.addAll(appCommentListBeans.getData().getBookCommentList());
        if (listComment.size() != 0)
        {
            noHaveDate_Layout.setVisibility(View.GONE);

            if (appCommentListBeans.getData().getBookCommentList().size() == 0) {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aBookCommentDetailRefresh.setEnableLoadMore(false);
            } else {
                consulant_bottonNo.setVisibility(View.GONE);
                aBookCommentDetailRefresh.setEnableLoadMore(true);
            }

        } else {
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aBookCommentDetailRefresh.setEnableLoadMore(false);
        }
        // Both finish calls are made because either a refresh or a load-more may have started this
        // request.
        adapter.notifyDataSetChanged();
        aBookCommentDetailRefresh.finishRefresh();
        aBookCommentDetailRefresh.finishLoadMore();

    }

    /**
     * Rolls back the page that was just requested, so the next load-more asks for it again. For
     * example, a failed page 3 leaves pageNo at 2, while page 1 is never lowered.
     */
    @Override
    public void AppCommentListOnerrowReturn() {
        if (pageNo > 1) {
            pageNo--;
        }
        aBookCommentDetailRefresh.finishRefresh();
        aBookCommentDetailRefresh.finishLoadMore();
    }

    /**
     * pageNo is reset to 1 for every actionTag before the branch is chosen. 5 toasts and reloads,
     * 1 toasts and closes the screen, 2 toasts and reloads, and any other value does nothing more.
     */
    @Override
    public void AddOrDeleteCommentReturn(RbSuccessBean bean) {
        this.pageNo = 1;
        if (this.actionTag == 5) {
            ToastUtil.ToastMsg(this, "发布成功");
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));
        } else if (this.actionTag == 1) {
            ToastUtil.ToastMsg(this, "删除成功");
            finish();
        } else if (this.actionTag == 2) {
            ToastUtil.ToastMsg(this, "删除成功");
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));
        }

    }

    /**
     * The same failure toast is shown whatever actionTag was, and nothing is reloaded.
     */
    @Override
    public void AddOrDeleteCommentOnerrowReturn() {
        ToastUtil.ToastMsg(this, "发布失败");
    }

    /**
     * ThumbTag 1, a row like, reloads page 1. ThumbTag 2, the header like, updates the count and
     * icon in place without any request.
     */
    @Override
    public void AddOrDeleteThumbReturn(RbSuccessBean bean) {
        if (ThumbTag == 1)
        {
            this.pageNo = 1;
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));
        } else if (ThumbTag == 2)

            {

            // thumbNum comes from the intent and is advanced here, so the count shown is that
            // value plus one. For example, "7" shows 8. A non-numeric value throws
            // NumberFormatException.
            int num = Integer.valueOf(thumbNum);
            thumbNum = String.valueOf(num + 1);
            // Setting isThumb to "1" stops the header like click from sending again, and keeps the
            // liked look when initView runs on later replies.
            isThumb = "1";
            aBookCommentDetail_Img_CommentLikeIcon
                    .setImageDrawable(getResources().getDrawable(R.mipmap.bookcomment_like2));
            aBookCommentDetail_Txt_CommentLikeNum.setTextColor(getResources().getColor(R.color.color_EB6EA5));
            aBookCommentDetail_Txt_CommentLikeNum.setText(String.valueOf(num + 1));



        }
    }

    /**
     * A failed like changes nothing on screen, and ThumbTag keeps its value.
     */
    @Override
    public void AddOrDeleteThumbOnerrowReturn() {

    }

    @Override
    public void AddCommengReportReturn(RbSuccessBean bean) {
        ToastUtil.ToastMsg(this, "举报成功");
    }

    @Override
    public void AddCommengReportOnerrowReturn() {
        ToastUtil.ToastMsg(this, "举报失败");
    }

    /**
     * Only a null msg is skipped; an empty string is still sent. The third argument is "0" here
     * and "1" in the delete calls. A non-null commentIds sends the reply to that row, otherwise it
     * goes to the main comment. The reply target is cleared afterwards, so the next send defaults
     * to the main comment.
     */
    public void sendTxt(String msg) {
        if (msg != null) {
            this.commentContent = msg;
            if (commentIds != null) {
                this.actionTag = 5;
                this.mPresenter.AddOrDeleteComment(bookIds, commentIds, "0", this.commentContent);
            } else {
                this.actionTag = 5;
                this.mPresenter.AddOrDeleteComment(bookIds, commentId, "0", this.commentContent);
            }
            this.commentIds = null;
            this.commentUserName = null;
            this.commentContent = null;
        }
    }

    /**
     * Signed-in users get a new input dialog. Passing null leaves offsetY unchanged. Without a
     * token, the user is routed to the login screen.
     */
    @OnClick(R.id.aBookCommentDetail_Layout_WriteComment)
    public void aBookCommentDetail_Layout_WriteCommentBox()
    {
        if (!(ybTokenService.getStringToken().equals("")))
        {
            initInputTextMsgDialog(null);
        } else
        {
            ybTokenService.saveStringToken("");
            ARouter.getInstance().build("/user/rblogin").navigation();
        }

    }

    /**
     * Applies the same nextOid check as userInfoReturn. Until user info arrives, the header
     * comment is treated as another user's and the report pop opens.
     */
    @OnClick(R.id.aBookCommentDetail_Txt_Delete)
    public void aBookCommentDetail_Txt_Delete()
    {
        if (rbUserInfoBean != null && nextOid.equals(rbUserInfoBean.getData().getCmUser().getOid()))
        {

            try {
                if (this.bookCommentDelete3_pop != null) {
                    this.bookCommentDelete3_pop.dismiss();
                    this.bookCommentDelete3_pop = null;
                }
            } catch (Exception e) {

            }

            // String.valueOf turns a null commentId into the text "null". This branch leaves
            // actionTag alone; clickCommentDelete sets it to 1.
            bookCommentDelete3_pop = new BookCommentDelete3_Pop(this, String.valueOf(commentId));

            bookCommentDelete3_pop
                    .show(getSupportFragmentManager(), "pro");

        } else {

            try {
                if (this.report_pop != null) {
                    this.report_pop.dismiss();
                    this.report_pop = null;
                }
            } catch (Exception e) {

            }
            this.report_pop = new Report_Pop(this, commentId);
            this.actionTag = 3;
            this.report_pop.show(getSupportFragmentManager(), "pro");
        }
    }

    /**
     * Deletes a reply row without setting actionTag. The success branch depends on the 2 left by
     * the row's more click.
     */
    public void clickItemCommentDelete(String commentId) {
        mPresenter.AddOrDeleteComment(bookIds, commentId, "1", "");
    }

    /**
     * actionTag 1 makes a successful delete close this screen, because the main comment itself is
     * gone.
     */
    public void clickCommentDelete(String commentId) {
        this.actionTag = 1;
        mPresenter.AddOrDeleteComment(bookIds, commentId, "1", "");
    }

    /**
     * Sends the report. The outcome arrives in AddCommengReportReturn or
     * AddCommengReportOnerrowReturn.
     */
    public void checkReport(String reason, String commentId) {
        Log.e("checkReport", "...........");
        this.mPresenter.AddCommengReport(commentId, reason);
    }

    /**
     * Any existing dialog is discarded first, so the null check below always builds a new one. The
     * listener's methods do nothing. The dialog also receives this activity in its constructor.
     */
    private void initInputTextMsgDialog(View view) {
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop();
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog, this);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {}
                @Override
                public void dismiss() {}
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * The dialog is dismissed only if showing, always cancelled, then dropped, so the next open
     * starts fresh.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Expects inputTextMsgDialog to be non-null. The only caller creates the dialog just before
     * calling this.
     */
    private void showInputTextMsgDialog()
    {
        inputTextMsgDialog.show();
    }

    /**
     * Records the top of the view passed to initInputTextMsgDialog. The only call here passes
     * null, so the value stays 0.
     */
    private int offsetY;

    /**
     * Sends a like only when the header comment is not liked yet. There is no unlike path here.
     * ThumbTag 2 routes the success to the in-place update.
     */
    @OnClick(R.id.aBookCommentDetail_Img_CommentLikeIcon)
    public void aBookCommentDetail_Img_CommentLikeIcon()
    {
        if (!isThumb.equals("1"))
        {
            ThumbTag = 2;
            mPresenter.AddOrDeleteThumb("1", String.valueOf(commentId));
        }
    }


    /**
     * The onPageStart here and the onPageEnd in onPause use the same page name, so each visit is
     * counted as one page view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Reviewthedetailspage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Reviewthedetailspage");


    }
}
