/*
 * Shows one book's comment list, pages through it, and lets the user like, reply to, delete or
 * report comments. afterViews sets up listeners, the adapter and the paging state, then asks the
 * presenter for user info and the first page. Every list request sends bookIds, rankType, pageNo
 * and pageSize, and its result comes back through AppCommentListReturn or
 * AppCommentListOnerrowReturn. pageNo is shared state: refresh, tab switches, deletes and likes
 * reset it to 1, load-more raises it, and the reply callback clears the list only when it is 1.
 * Delete, report and like go through popups and presenter calls whose callbacks reload page 1 or
 * show a toast.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.garrolin.rb.adapter.BookCommentAdapter;
import com.garrolin.rb.iview.BookComentIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.BookCommentPresenter;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.ui.pop.BookCommentDelete2_Pop;
import com.garrolin.rb.ui.pop.BookCommentDeleteBookCommentReport_Pop;
import com.garrolin.rb.ui.pop.BookCommentDeleteBookReply_Pop;
import com.garrolin.rb.ui.pop.BookCommentReport_Pop;
import com.garrolin.rb.ui.pop.Report2_Pop;

import java.util.ArrayList;
import java.util.List;

/**
 * 书评列表
 */
@Route(path = "/home/bookcomment")
public class BookCommentActivity extends BaseMvpActivity<BookCommentPresenter> implements BookComentIView, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener
{
    /**
     * 书籍ID
     */
    @Autowired
    String bookIds;

    /**
     * These view fields are assigned by BookCommentActivity_ViewBinding from the
     * activity_book_comment layout and set back to null when that binding is unbound.
     */
    @BindView(R.id.aBookComment_Txt_Tittle)//标题文字
            TextView aBookComment_Txt_Tittle;
    @BindView(R.id.aBookComment_Txt_BookName)//书籍名称
            TextView aBookComment_Txt_BookName;
    @BindView(R.id.aBookComment_Txt_BookUser)//作者名称
            TextView aBookComment_Txt_BookUser;
    @BindView(R.id.aBookComment_Img_BookFont)//书籍封面
            ImageView aBookComment_Img_BookFont;
    @BindView(R.id.aBookComment_Txt_BookCommentNum)//书评数
            TextView aBookComment_Txt_BookCommentNum;
    @BindView(R.id.aBookComment_Layout_WriteTabLeft)//左部tab
            RelativeLayout aBookComment_Layout_WriteTabLeft;
    @BindView(R.id.aBookComment_Txt_WriteTabLeft)//左侧文案
            TextView aBookComment_Txt_WriteTabLeft;
    @BindView(R.id.aBookComment_Layout_WriteTabRight)//右侧tab
            RelativeLayout aBookComment_Layout_WriteTabRight;
    @BindView(R.id.aBookComment_Txt_WriteTabRight)//右侧文案
            TextView aBookComment_Txt_WriteTabRight;
    @BindView(R.id.aBookCommentRefresh)//刷新
            SmartRefreshLayout aBookCommentRefresh;
    @BindView(R.id.aBookCommentMaterialHeader)//材料头
            MaterialHeader aBookCommentMaterialHeader;
    @BindView(R.id.noHaveDate_Layout)//无数据布局
            RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)//没有更多数据
            LinearLayout consulant_bottonNo;
    @BindView(R.id.aBookComment_Recycle_Comment)//列表
            RecyclerView aBookComment_Recycle_Comment;

    //参数
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;//书评列表
    /**
     * The adapter is built on the same listComment instance, so in-place changes to that list
     * appear only after notifyDataSetChanged.
     */
    BookCommentAdapter adapter;//书评Adapter
    /**
     * The left tab sets this to 3 and the right tab sets it to 2, and it is sent to the presenter
     * as a string.
     */
    int rankType;//排序
    /**
     * 1-based index of the last requested page; when it is 1, the next list reply replaces the
     * rows instead of appending them.
     */
    int pageNo;//初始页码
    int pageSize;//分页
    /**
     * Holds the last list reply, and initView reads the header from it, so it must be set before
     * initView runs.
     */
    AppCommentListBean appCommentListBeans;//返回实体类
    YbTokenService ybTokenService;//存储获取
    /**
     * Stays null until userInfoReturn runs; while it is null, the More button offers report
     * instead of delete.
     */
    RBUserInfoBean rbUserInfoBean;//用户实体类

    /**
     * Each popup field holds at most one dialog. Before a new one is shown, the old one is
     * dismissed and dropped, and any exception from dismiss is ignored.
     */
    BookCommentDelete2_Pop bookCommentDelete_pop;//删除书评点窗口
    BookCommentReport_Pop bookCommentReport_pop;//举报书评点窗口
    BookCommentDeleteBookCommentReport_Pop bookCommentDeleteBookCommentReport_pop;//删除/回复书评点窗口
    BookCommentDeleteBookReply_Pop bookCommentDeleteBookReply_pop;//删除/回复回复点窗口
    Report2_Pop report_pop;//举报窗口

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comment;
    }

    @Override
    public void afterViews() {
        // The presenter is created and its view back-reference set before any request is made.
        mPresenter = new BookCommentPresenter(this);
        mPresenter.mView = this;
        int yellow = Color.parseColor("#EB6EA5");
        aBookCommentMaterialHeader.setColorSchemeColors(yellow);//材料头
        aBookCommentRefresh.setOnRefreshListener(this);//添加刷新
        aBookCommentRefresh.setOnLoadMoreListener(this);//添加加载
        ybTokenService = new YbTokenService();//存储获取
        // initData must run before initBookCommentAdapter, because the adapter is built on the
        // listComment list that initData creates.
        initData();
        initBookCommentAdapter();//实例化适配器
        //获取用户信息
        mPresenter.RBUserInfo();
        //获取书评
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    //初始化数据
    private void initData() {
        listComment = new ArrayList<>();
        //参数
        rankType = 3;
        // With pageNo 1 and pageSize 10, the first request asks for page "1" with size "10".
        pageNo = 1;
        pageSize = 10;
    }

    //初始化数据界面
    public void initView() {
        // Runs on every list reply, including load-more pages. It requires appCommentListBeans and
        // its getData() to be non-null.
        aBookComment_Txt_Tittle.setText(appCommentListBeans.getData().getBookName());//标题书籍名称
        aBookComment_Txt_BookName.setText(appCommentListBeans.getData().getBookName());//书籍名称
        aBookComment_Txt_BookUser.setText(appCommentListBeans.getData().getAuthorName());//书籍作者
        aBookComment_Txt_BookCommentNum.setText("书评 " + appCommentListBeans.getData().getCommentNum());//书评数
        // The cover loads with 5-pixel rounded corners, and the font_zhanwei mipmap is shown if
        // loading fails.
        Glide.with(this).load(appCommentListBeans.getData().getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(aBookComment_Img_BookFont);//书籍封面
    }

    //初始化书评Adapter
    public void initBookCommentAdapter() {
        adapter = new BookCommentAdapter(R.layout.item_bookcomment_layout, listComment, this);
        adapter.setOnItemChildClickListener(this);
        // Because canScrollVertically returns false, the RecyclerView does not consume vertical
        // scroll gestures itself.
        aBookComment_Recycle_Comment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() { //禁止嵌套滑动
                return false;
            }
        });
        aBookComment_Recycle_Comment.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the id of the tapped child view. position indexes listComment, which the
        // adapter shares, so the list must match what is on screen.
        if (view.getId() == R.id.iBookComment_Layout_All) {//跳转书评详情
            // Every value is passed as a string. String.valueOf turns a null bookIds into the text
            // "null".
            ARouter.getInstance().build("/home/bookcommentdetail")
                    .withString("nextOid", listComment.get(position).getOid())
                    .withString("bookIds", String.valueOf(bookIds))
                    .withString("thumbNum", String.valueOf(listComment.get(position).getThumbNum()))
                    .withString("isThumb", String.valueOf(listComment.get(position).getIsThumb()))
                    .withString("commentId", String.valueOf(listComment.get(position).getCommentId()))
                    .navigation();
        } else if (view.getId() == R.id.iBookComment_Img_CommentLikeIcon) {//点赞
            // The like toggle sends the literal type "1" with the comment id. Its reply callback
            // reloads page 1 instead of updating the row.
            mPresenter.AddOrDeleteThumb("1", String.valueOf(listComment.get(position).getCommentId()));
        } else if (view.getId() == R.id.iBookComment_Img_CommentNumIcon) {//跳转回复
            // An empty stored token counts as logged out. getStringToken must not return null, or
            // equals throws.
            if (!ybTokenService.getStringToken().equals("")) {
                ARouter.getInstance().build("/home/commentbook")
                        .withString("bookIds", String.valueOf(bookIds))
                        .withString("WriteTag", "CommentBookActivity")
                        .withString("commentId", String.valueOf(listComment.get(position).getCommentId()))
                        .navigation();
            } else {
                ybTokenService.saveStringToken("");
                ARouter.getInstance().build("/user/rblogin").navigation();
            }
        } else if (view.getId() == R.id.iBookComment_Layout_More) {//删除或者举报
            // Delete is offered only when the comment's oid equals the signed-in user's oid;
            // otherwise, including before user info arrives, report is offered.
            if (rbUserInfoBean != null && listComment.get(position).getOid().equals(rbUserInfoBean.getData().getCmUser().getOid())) {//删除书评
                try {
                    if (bookCommentDelete_pop != null) {
                        bookCommentDelete_pop.dismiss();
                        bookCommentDelete_pop = null;
                    }
                } catch (Exception e) {
                }
                // Shown under the tag "pro", the same tag every popup on this screen uses.
                bookCommentDelete_pop = new BookCommentDelete2_Pop(this, String.valueOf(listComment.get(position).getCommentId()));
                bookCommentDelete_pop.show(getSupportFragmentManager(), "pro");
            } else {//举报书评
                try {
                    if (bookCommentReport_pop != null) {
                        bookCommentReport_pop.dismiss();
                        bookCommentReport_pop = null;
                    }
                } catch (Exception e) {
                }
                // The report popup receives the row position rather than the comment id.
                // clickBookCommentReportPopSure takes such a position and maps it through
                // listComment to a comment id.
                bookCommentReport_pop = new BookCommentReport_Pop(this, "BookCommentActivity", position);
                bookCommentReport_pop.show(getSupportFragmentManager(), "pro");
            }
        }
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current rankType, so the reply replaces the list.
        pageNo = 1;
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request is sent, and AppCommentListOnerrowReturn lowers
        // it again if the request fails.
        pageNo++;
        // For example, after the first page, pageNo goes from 1 to 2, page "2" is requested, and
        // its rows are appended.
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    //确认举报书评，弹出举报窗口
    public void clickBookCommentReportPopSure(int setPosition) {
        // setPosition must still be a valid index into listComment; a reload between the two
        // popups can change which comment it points to.
        try {
            if (report_pop != null) {
                report_pop.dismiss();
                report_pop = null;
            }
        } catch (Exception e) {
        }
        report_pop = new Report2_Pop(this, String.valueOf(listComment.get(setPosition).getCommentId()));
        report_pop.show(getSupportFragmentManager(), "pro");
    }


    //返回
    @OnClick(R.id.aBookComment_Img_Back)
    public void aBookComment_Img_Back() {
        finish();
    }

    //跳转写书评
    @OnClick(R.id.aBookComment_Layout_Write)
    public void aBookComment_Layout_Write() {
        // Same logged-out check as the reply icon: an empty token opens the login route instead of
        // the write screen.
        if (!ybTokenService.getStringToken().equals("")) {
            ARouter.getInstance().build("/home/commentbook")
                    .withString("bookIds", String.valueOf(bookIds))
                    .withString("WriteTag", "CommentBookActivity").navigation();
        } else {
            ybTokenService.saveStringToken("");
            ARouter.getInstance().build("/user/rblogin").navigation();
        }
    }

    //左侧tab按钮
    @OnClick(R.id.aBookComment_Layout_WriteTabLeft)
    public void aBookComment_Layout_WriteTabLeft() {
        // The left tab selects rankType 3 and page 1, highlights its own background and text, dims
        // the right tab, and then reloads.
        rankType = 3;
        pageNo = 1;
        aBookComment_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_light_left));
        aBookComment_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_right));
        aBookComment_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_white));
        aBookComment_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_030303));
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));//切换选中
    }

    //右侧tab按钮
    @OnClick(R.id.aBookComment_Layout_WriteTabRight)
    public void aBookComment_Layout_WriteTabRight() {
        // Mirror of the left tab with rankType 2. Neither tab handler clears listComment itself;
        // that happens when the page-1 reply arrives.
        rankType = 2;
        pageNo = 1;
        aBookComment_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_left));
        aBookComment_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_light_right));
        aBookComment_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_030303));
        aBookComment_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_white));
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));//切换选中
    }

    //删除书评
    public void clickItemCommentDelete(String commentId) {
        // Sends bookIds, the comment id, the literal "1" and an empty last argument. The outcome
        // arrives in AddOrDeleteCommentReturn or AddOrDeleteCommentOnerrowReturn.
        mPresenter.AddOrDeleteComment(bookIds, commentId, "1", "");
    }

    //举报书评
    public void checkReport(String commentId, String type) {
        Log.e("checkReport", "...........");
        // The presenter takes type first and then commentId, the reverse of this method's
        // parameter order.
        mPresenter.AddCommengReport(type, commentId);
    }

    //返回删除书评
    @Override
    public void AddOrDeleteCommentReturn(RbSuccessBean data) {
        // After a delete, the list reloads from page 1 so the removed comment drops out.
        pageNo = 1;
        ToastUtil.ToastMsg(this, "删除成功");
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));//返回刷新
    }

    @Override
    public void AddOrDeleteCommentOnerrowReturn() {
        ToastUtil.ToastMsg(this, "删除失败");
    }

    //返回获取书评
    @Override
    public void AppCommentListReturn(AppCommentListBean data) {
        // The reply is stored before initView because initView reads the header from
        // appCommentListBeans.
        appCommentListBeans = data;
        initView();//初始化界面
        // Page 1 replaces the rows and later pages append. For example, page 1 with 10 rows
        // followed by page 2 with 4 rows leaves 14 rows.
        if (pageNo == 1) {
            listComment.clear();//清除列表
        }
        //刷新添加数据
        listComment.addAll(data.getData().getBookCommentList());
        // There are three outcomes. No rows at all shows the empty layout. Rows with an empty
        // latest page show the no-more footer and disable load-more. Otherwise load-more stays
        // enabled.
        if (listComment.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
            // A non-empty page keeps load-more on even if it held fewer than pageSize rows, so the
            // end of the list is found only through a later empty page.
            if (data.getData().getBookCommentList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aBookCommentRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aBookCommentRefresh.setEnableLoadMore(false);
            }
        } else {
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aBookCommentRefresh.setEnableLoadMore(false);
        }
        // listComment was changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();//刷新适配器
        //停止
        aBookCommentRefresh.finishRefresh();//停止刷新
        aBookCommentRefresh.finishLoadMore();//停止加载更多
    }

    @Override
    public void AppCommentListOnerrowReturn() {
        // A failed request stops the spinners and undoes a load-more page step; the list stays as it was.
        if (pageNo > 1) {
            // Only a page beyond the first is rolled back, so pageNo never drops below 1. For
            // example, if a load-more to page 3 fails, pageNo returns to 2 and the next load-more
            // asks for 3 again.
            pageNo--;
        }
        aBookCommentRefresh.finishRefresh();//停止刷新
        aBookCommentRefresh.finishLoadMore();//停止加载更多
    }

    //返回点赞/取消点赞
    @Override
    public void AddOrDeleteThumbReturn(RbSuccessBean data) {
        // A like is reflected by reloading page 1, which also drops any extra pages already
        // loaded.
        pageNo = 1;
        mPresenter.AppCommentList(bookIds, null, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize));//点赞完毕刷新
    }

    /**
     * A failed like changes nothing on screen.
     */
    @Override
    public void AddOrDeleteThumbOnerrowReturn() {
    }

    @Override
    public void userInfoReturn(RBUserInfoBean data) {
        // Stored for the author check in onItemChildClick.
        rbUserInfoBean = data;
    }

    @Override
    public void AddCommengReportReturn(RbSuccessBean data) {
        ToastUtil.ToastMsg(this, "举报成功");
    }

    @Override
    public void AddCommengReportOnerrowReturn() {
        ToastUtil.ToastMsg(this, "举报失败");
    }


    //友盟
    @Override
    protected void onResume() {
        super.onResume();
        // onPause ends the same page name that is started here, so the two strings must match.
        MobclickAgent.onPageStart("Reviewthelistpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Reviewthelistpage");
    }
}
