/*
 * Popup menu for the reading screen that turns taps on its rows into work done by the owning
 * ReadDetailActivity, the router, the shared read settings and a remote auto-buy switch. The
 * constructor takes the current auto-buy state as a string plus the book id, and labels two rows
 * from that state and from the global settings. onCreateContentView inflates the layout, binds the
 * click handlers through ButterKnife and finds the labels; onDismiss releases that binding.
 * Auto-buy changes go to the server, and isOpen only takes its new value in the success callback.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.interfaces.ISwitchAddOrCancelSwitchListener;
import com.garrolin.rb.read.utils.EditSharedPreferences;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityReadInfo;
import com.garrolin.rb.ui.activity.ReadDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public class ReadDetailMorePop extends BasePopupWindow {

    Unbinder unbinder;


    Context mContext;
    ReadDetailActivity activity;

    /**
     * Auto-buy state: "0" means off and any other value counts as on. It must not be null, since
     * equals is called on it.
     */
    String isOpen;
    String bookId;
    TextView iReadDetailMore_Txt_CloseBuy;
    TextView iReadDetailMore_Txt_OpenParagraphEvaluate;
    TextView iReadDetailMore_Txt_DeleteBookMark;
    View view;



    public ReadDetailMorePop(Context context, ReadDetailActivity readDetailActivity, String isopen,String bookId) {
        super(context);
        this.mContext = context;
        this.activity = readDetailActivity;
        this.isOpen = isopen;
        this.bookId = bookId;
        setBackground(0);
        // The labels are assigned only in initView, which is reached through onCreateContentView,
        // so these calls rely on the content view being built during super(context). Each label
        // names the action a tap performs, so state "0" shows the enable text.
        if (isOpen.equals("0")){
            Log.e("开启自动购买","........");
            iReadDetailMore_Txt_CloseBuy.setText("开启自动购买");
        }else {
            Log.e("开启自动购买","........");
            iReadDetailMore_Txt_CloseBuy.setText("关闭自动购买");
        }
        if ( UtilityReadInfo.getReadSettingInfo().isOpen_ParagraphEvaluate){
            iReadDetailMore_Txt_OpenParagraphEvaluate.setText("关闭次元说");
        }else {
            iReadDetailMore_Txt_OpenParagraphEvaluate.setText("开启次元说");
        }
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.pop_readdetail_more_layout);
        // Attaches the @OnClick handlers below to rows of this view; the matching unbind in
        // onDismiss must run exactly once.
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        return view;

    }

    public void initView(View view) {
        iReadDetailMore_Txt_CloseBuy = (TextView) view.findViewById(R.id.iReadDetailMore_Txt_CloseBuy);
        iReadDetailMore_Txt_OpenParagraphEvaluate = (TextView) view.findViewById(R.id.iReadDetailMore_Txt_OpenParagraphEvaluate);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the popup in vertically from -1.0 to 0.0 over 300 ms; the dismiss animation runs
        // the same path backwards.
        return getTranslateVerticalAnimation(-1.0F, 0.0F, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0F, -1.0F, 300);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        unbinder.unbind();
    }

    /**
     * 书籍详情
     **/
    @OnClick(R.id.iReadDetailMore_Layout_BookDetail)
    public void iReadDetailMore_Layout_BookDetail() {
        // A null bookId would be passed as the text "null", since String.valueOf turns a null
        // reference into that string.
        ARouter.getInstance().build("/home/bookdetail")
                .withString("source_page", "阅读器页")
                .withString("bookIds", String.valueOf(bookId))
                .navigation();
    }

    /**
     * 删除书签
     **/
    @OnClick(R.id.iReadDetailMore_Layout_DeleteBookMark)
    public void iReadDetailMore_Layout_DeleteBookMark() {

    }
    /**
     * 刷新
     **/
    @OnClick(R.id.iReadDetailMore_Layout_RefreshChapter)
    public void iReadDetailMore_Layout_RefreshChapter() {
        activity.refreshChapter();
    }

    /**
     * 开启/关闭次元说
     **/
    @OnClick(R.id.iReadDetailMore_Layout_OpenParagraphEvaluate)
    public void iReadDetailMore_Layout_OpenParagraphEvaluate() {
        // Flips the shared flag in place, persists the whole settings object, then has the
        // activity redraw; the popup stays open.
        if (UtilityReadInfo.getReadSettingInfo().isOpen_ParagraphEvaluate){
            UtilityReadInfo.getReadSettingInfo().isOpen_ParagraphEvaluate = false;
        }else{
            UtilityReadInfo.getReadSettingInfo().isOpen_ParagraphEvaluate = true;
        }
        EditSharedPreferences.setReadSettingInfo(UtilityReadInfo.getReadSettingInfo());
        activity.refreshParagraphEvaluate();
    }

    /**
     * 开启/关闭自动购买
     **/
    @OnClick(R.id.iReadDetailMore_Layout_CloseBuy)
    public void iReadDetailMore_Layout_CloseBuy() {
        // Requests the opposite of the current state: from "0" the third argument is "1",
        // otherwise it is "0".
        if (isOpen.equals("0")){
            UtilityBusiness.SwitchAddOrCancelSwitch("1", String.valueOf(bookId), "1", new ISwitchAddOrCancelSwitchListener() {
                @Override
                public void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean result) {
                    ToastUtil.ToastMsg(mContext,"开启成功");
                    // The state is set before the label is recomputed, so a successful enable
                    // always ends with the disable text.
                    isOpen = "1";
                    if (isOpen.equals("0")){
                        iReadDetailMore_Txt_CloseBuy.setText("开启自动购买");
                    }else {
                        iReadDetailMore_Txt_CloseBuy.setText("关闭自动购买");
                    }
                }

                @Override
                public void onSwitchAddOrCancelSwitchrFail() {
                    // Restores the state the request started from, so the label stays as it was.
                    isOpen = "0";
                    ToastUtil.ToastMsg(mContext,"开启失败");
                }
            });
        }else{
            UtilityBusiness.SwitchAddOrCancelSwitch("1", String.valueOf(bookId), "0", new ISwitchAddOrCancelSwitchListener() {
                @Override
                public void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean result) {
                    ToastUtil.ToastMsg(mContext,"关闭成功");
                    isOpen = "0";
                    if (isOpen.equals("0")){
                        iReadDetailMore_Txt_CloseBuy.setText("开启自动购买");
                    }else {
                        iReadDetailMore_Txt_CloseBuy.setText("关闭自动购买");
                    }
                }

                @Override
                public void onSwitchAddOrCancelSwitchrFail() {
                    isOpen = "1";
                    ToastUtil.ToastMsg(mContext,"操作失败");
                }
            });
        }

        // Dismisses right after sending the request, so both callbacks run after the popup has
        // closed and only change this instance's state and label text.
        dismiss();
    }

}
