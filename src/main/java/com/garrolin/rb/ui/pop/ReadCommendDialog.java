/*
 * A bottom sheet dialog that shows, pages and posts comments on one paragraph of a book open in
 * the reader's PageView, given the book, chapter and paragraph index. onCreateView builds the
 * views, wires listeners and the adapter, then loads page 1, ten comments per page. The listAll
 * list backs the adapter and is shared by every request callback. The pageNo counter is shared by
 * refresh, load-more, posting and deleting, and onNext clears the list only when it is 1. Likes,
 * reports, posts and deletes are separate requests; the adapter and the report and delete popups
 * receive this fragment, so they can call its public methods.
 */
package com.garrolin.rb.ui.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.PReadCOmmendAdapter;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.widget.page.PageView;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.readhttp.NetManager;
import com.garrolin.rb.ui.dialog.InputTextMsg2Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds the layout views, the paging state, the paragraph coordinates and the helper popups for
 * one paragraph's comment list.
 */
public class ReadCommendDialog extends DialogFragment implements OnRefreshListener, OnLoadMoreListener {
    RelativeLayout pReadCommend_Layout_Dismiss;//关闭
    TextView pReadCommend_Txt_Tittle;//条数题目
    LinearLayout pReadCommend_Layout_WriteBox;//写评论box
    RelativeLayout pReadCommend_Layout_WriteComment;//写评论
    TextView pReadCommend_Edt_WriteComment;
    SmartRefreshLayout pReadCommendRefresh;
    MaterialHeader pReadCommendMaterialHeader;
    RecyclerView pReadCommend_Recycle_Comment;
    String token;
    /**
     * Created once in initData and handed to the adapter. Later code only clears, appends to or
     * edits it, so the adapter keeps seeing the same list.
     */
    private List<ParagraphCommListBean.DataBean.ListBean> listAll;
    PReadCOmmendAdapter adapter;
    public int bookId;
    Long chapterId;
    int paragraphIndx;
    String paragraphContext;
    /**
     * One-based page index for the next list request. Page size is fixed at 10 in
     * ParagraphCommNumList.
     */
    int pageNo = 1;
    YbTokenService TokenService;
    PageView pageView;
    RBUserInfoBean rbUserInfoBean;
    /**
     * Position and target like flag of the most recent like tap. The thumb request's success
     * callback reads them to update that row, so a later tap overwrites them.
     */
    public int ThumbPosition;
    public String isThumb;
    private InputTextMsg2Dialog inputTextMsgDialog;
    Report3_Pop report_pop;
    BookHistoryDelete2_Pop bookHistoryDelete2_pop;

    /**
     * With this constructor pageView stays null, so onCreateView dismisses the dialog right away.
     */
    public ReadCommendDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public ReadCommendDialog(PageView pageView, int bookId, Long chapterId, int paragraphIndx, String paragraphContext) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.pageView = pageView;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndx = paragraphIndx;
        this.paragraphContext = paragraphContext;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_readcommend_layout, container, false);
        // Every later step uses pageView or its context, so setup is skipped and only the inflated
        // view is returned.
        if (pageView == null) {
            dismiss();
            return view;
        }
        // Order matters: initData creates listAll before initAdapter hands it over, and initView
        // looks up the views that initListener and initAdapter use.
        TokenService = new YbTokenService();
        rbUserInfoBean = TokenService.getUser();
        initData();
        initView(view);
        initListener();
        initAdapter();
        ParagraphCommNumList();
        return view;
    }

    /**
     * The dialog is pinned to the bottom edge at full width. The window background is made
     * transparent so only the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public int inflateLayoutId() {
        return R.layout.pop_readcommend_layout;
    }

    private void initData() {
        listAll = new ArrayList<>();
    }

    private void initListener() {
        pReadCommendRefresh.setOnRefreshListener(this);
        pReadCommendRefresh.setOnLoadMoreListener(this);
        pReadCommend_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pReadCommend_Layout_WriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInputTextMsgDialog(null);
            }
        });
    }

    private void initView(View view) {
        pReadCommend_Layout_Dismiss = view.findViewById(R.id.pReadCommend_Layout_Dismiss);
        pReadCommend_Txt_Tittle = view.findViewById(R.id.pReadCommend_Txt_Tittle);
        pReadCommend_Layout_WriteBox = view.findViewById(R.id.pReadCommend_Layout_WriteBox);
        pReadCommend_Layout_WriteComment = view.findViewById(R.id.pReadCommend_Layout_WriteComment);
        pReadCommend_Edt_WriteComment = view.findViewById(R.id.pReadCommend_Edt_WriteComment);


        pReadCommendRefresh = view.findViewById(R.id.pReadCommendRefresh);
        pReadCommendMaterialHeader = view.findViewById(R.id.pReadCommendMaterialHeader);
        pReadCommend_Recycle_Comment = view.findViewById(R.id.pReadCommend_Recycle_Comment);
        // Sets the pull-to-refresh spinner color.
        int color = Color.parseColor("#EB6EA5");
        pReadCommendMaterialHeader.setColorSchemeColors(color);

    }

    private void initAdapter() {
        pReadCommend_Recycle_Comment.setLayoutManager(new LinearLayoutManager(pageView.getContext()));
        adapter = new PReadCOmmendAdapter(R.layout.item_preadcommend_layout, listAll, pageView.getContext(), this, rbUserInfoBean);
        pReadCommend_Recycle_Comment.setAdapter(adapter);
        // Only the like icon is handled. The count is changed in the list at once, but isThumb is
        // written to the row only when the request succeeds. Example: a row with isThumb "1" and 5
        // likes gets target "2" and count 4; on success the row becomes "2" and is redrawn.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iPReadCommend_Layout_CommentLikeIcon) {
                    ThumbPosition = position;
                    // Any value other than "1" counts as not liked, so the tap targets "1" and
                    // adds one.
                    if (listAll.get(position).getIsThumb().equals("1")) {
                        isThumb = "2";
                        listAll.get(position).setThumbNum(listAll.get(position).getThumbNum() - 1);
                    } else {
                        isThumb = "1";
                        listAll.get(position).setThumbNum(listAll.get(position).getThumbNum() + 1);
                    }
                    addOrDeleteThumb(position);
                }
            }
        });
    }

    /**
     * The view argument is not used. Any earlier input dialog is torn down first, so the null
     * check below always builds a fresh one. Its listener callbacks are empty; the dialog is also
     * given this fragment.
     */
    private void initInputTextMsgDialog(View view) {


        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsg2Dialog(getContext(), R.style.dialog, ReadCommendDialog.this);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsg2Dialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {

                }

                @Override
                public void dismiss() {

                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * Dismisses a showing dialog, cancels it and drops the reference, so the next open starts with
     * a new instance.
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

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * A null message is ignored. An empty stored token sends the user to the login route with a
     * read-detail tag of "1" and posts nothing. Otherwise the text is posted as a paragraph
     * comment.
     */
    public void sendTxt(String msg) {
        if (msg != null) {
            if (!TokenService.getStringToken().equals("")) {
                addParagraphComment(msg);
            } else {
                ARouter.getInstance().build("/user/rblogin")
                        .withString("intent_ReadDetailTag", "1")
                        .navigation();
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes onNext clear the list before adding results, so a refresh
        // replaces the list.
        pageNo = 1;
        ParagraphCommNumList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request. A failed load-more rolls it back, so the next
        // load-more asks for the same page again.
        pageNo = pageNo + 1;
        ParagraphCommNumList();
    }

    /**
     * Asks for page pageNo (size 10) of this paragraph's comments on an IO thread and handles the
     * result on the main thread. Example: after two load-mores pageNo is 3, and a success appends
     * comments 21 to 30 to the list.
     */
    public void ParagraphCommNumList() {

        NetManager.getInstance("Tag").Apiservice()
                .ParagraphCommList(
                        String.valueOf(bookId),
                        String.valueOf(chapterId),
                        String.valueOf(paragraphIndx),
                        String.valueOf(pageNo),
                        String.valueOf(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ParagraphCommListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParagraphCommListBean bean) {
                        // The title shows the server's total count, not the number of rows loaded.
                        pReadCommend_Txt_Tittle.setText(bean.getData().getTotal() + "条次元说");
                        if (pageNo == 1) {
                            listAll.clear();
                        }
                        listAll.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                        // Both indicators are stopped, because the same request serves both
                        // refresh and load-more.
                        pReadCommendRefresh.finishRefresh();
                        pReadCommendRefresh.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page-1 request keeps pageNo at 1.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        pReadCommendRefresh.finishRefresh();
                        pReadCommendRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends thumbType "2" and the row's comment id. The request does not carry the target flag;
     * isThumb is only stored locally on success.
     */
    public void addOrDeleteThumb(int position) {
        Log.e("addOrDeleteThumb", ".........." + position);
        Map<String, Object> map = new HashMap<>();
        map.put("thumbType", "2");
        map.put("resourceId", String.valueOf(listAll.get(position).getCommentId()));
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        NetManager.getInstance("Tag").Apiservice().addOrDeleteThumb(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RbSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RbSuccessBean bean) {
                        // Uses the stored ThumbPosition rather than the position argument.
                        listAll.get(ThumbPosition).setIsThumb(isThumb);
                        adapter.notifyItemChanged(ThumbPosition);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the report popup for the comment at position, closing any earlier one first; errors
     * from that dismiss are swallowed. Nothing opens when the list is empty or the row has no
     * comment id.
     */
    public void creatBookHistoryDelete_Pop(int position) {
        try {
            if (report_pop != null) {
                report_pop.dismiss();
                report_pop = null;
            }

        } catch (Exception e) {

        }
        if (listAll.size() == 0){
            return;
        }
        if (listAll.get(position).getCommentId() == null){
            return;
        }
        report_pop = new Report3_Pop(ReadCommendDialog.this, String.valueOf(listAll.get(position).getCommentId()));
        report_pop.show(pageView.getActivity().getSupportFragmentManager(), "pro");
    }
    /**
     * Opens the delete confirmation popup for position. It calls back sureBookHistoryDelete_Pop or
     * CancleBookHistoryDelete_Pop.
     */
    public void creatDeleteDialog(int position) {
        try {
            if (bookHistoryDelete2_pop != null) {
                bookHistoryDelete2_pop.dismiss();
                bookHistoryDelete2_pop = null;
            }
        } catch (Exception e) {

        }
        bookHistoryDelete2_pop = new BookHistoryDelete2_Pop(ReadCommendDialog.this, position);
        bookHistoryDelete2_pop.show(pageView.getActivity().getSupportFragmentManager(), "pro");
    }
    /**
     * The chosen report content is sent as the reportType of the report request.
     */
    public void checkReport(String content,String commentId){
        Log.e("reportType", "..........." + content);
        addCommengReport(content,commentId);
    }

    /**
     * Posts commentId and reportType. The only result is a success or failure toast; the list is
     * not reloaded.
     */
    public void addCommengReport(String reportType,String commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId",commentId);
        map.put("reportType", reportType);

        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        NetManager.getInstance("Tag").Apiservice().addCommengReport(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RbSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RbSuccessBean bean) {
                        ToastUtil.ToastMsg(getContext(),"举报成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.ToastMsg(getContext(),"举报失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The body has the book, chapter and paragraph index (key paragraphIndex), the comment text
     * and the paragraph's own text.
     */
    public void addParagraphComment(String msg) {

        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("paragraphIndex", paragraphIndx);
        map.put("commentContent", msg);
        map.put("paragraphContent", paragraphContext);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);

        NetManager.getInstance("Tag").Apiservice().addParagraphComment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RbSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RbSuccessBean bean) {
                        // cleanToken maps the response code and message to a status. Status 3 is
                        // checked before "200", so it wins even when both would match.
                        int code = ClearTokenUtils.cleanToken(pageView.getContext(), String.valueOf(bean.getCode()), bean.getMsg());
                        // The stored token is cleared and the user is sent to login, so a later
                        // send also routes to login.
                        if (code == 3) {
                            ToastUtil.ToastMsg(pageView.getContext(), bean.getMsg());
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin")
                                    .withString("intent_ReadDetailTag", "1")
                                    .navigation();
                        } else if (bean.getCode().equals("200")) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", "阅读器页");
                            map.put("title", "阅读器页");
                            map.put("content", "发布段评");
                            // Logs an analytics event for posting a paragraph comment.
                            MobclickAgent.onEventObject(pageView.getContext(), "HairPeriodReviewButton", map);
                            ToastUtil.ToastMsg(getContext(), "发布成功");

                            // Resetting to page 1 makes the reload replace the list instead of
                            // appending to it. The reader view is then told to refresh its
                            // paragraphs.
                            pageNo = 1;
                            ParagraphCommNumList();
                            pageView.reflshParagraphs();
                        } else {
                            ToastUtil.ToastMsg(getContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.ToastMsg(getContext(), "发布失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The comment id is read from listAll when the request is built, so the position must still
     * match the row the user confirmed.
     */
    public void sureBookHistoryDelete_Pop(int position) {
        deleteParagraphComment(position);
        bookHistoryDelete2_pop.dismiss();
    }
    /**
     * Only closes the popup; nothing is sent.
     */
    public void CancleBookHistoryDelete_Pop() {
        bookHistoryDelete2_pop.dismiss();
    }
    /**
     * On success the list is reloaded from page 1, so the deleted row disappears and the total in
     * the title is refreshed.
     */
    public void deleteParagraphComment(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId",listAll.get(position).getCommentId());
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        NetManager.getInstance("Tag").Apiservice().deleteParagraphComment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RbSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RbSuccessBean bean) {
                        ToastUtil.ToastMsg(getContext(), "删除成功");
                        pageNo = 1;
                        ParagraphCommNumList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.ToastMsg(getContext(), "删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
