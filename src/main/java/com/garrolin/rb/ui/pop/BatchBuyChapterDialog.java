/*
 * Shows a bottom dialog for buying a run of unbought chapters at once, starting from the chapter
 * whose id matches productId. onCreateView finds the seek bar first, because initData already sets
 * its progress and touch handling. initData collects the unbought, non-free chapters from that
 * chapter to the end of lisChapter. initView binds the labels and registers the seek bar listener,
 * and initListener wires the buttons. AccountGetVipDiscount then fetches balances and the
 * discount, and its callback fills the price through ReflshView. Each seek bar move recomputes
 * buyCountNum and the price in onProgressChanged, and the confirm button sends buyCountNum and
 * productId to UtilityBusiness.buyChapter.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.utils.LimitOnClickListener;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.widget.page.PageLoader;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量购买章节弹窗
 */
public class BatchBuyChapterDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Null when the fragment was made through the no-arg constructor, which makes onCreateView
     * dismiss at once.
     */
    Context context;
    PageLoader pageLoader;
    Long productId;//点击购买实体 productId
    int bookId;
    String productName;

    /**
     * After initData this is the number of unbought chapters beyond the base ten when there are
     * more than ten, otherwise the whole unbought count.
     */
    int chapterSize = 0;//后10章节后未购买的数量
    /**
     * Chapters per seek bar step, derived from chapterSize so that progress 100 lands near
     * chapterSize; stays 0 when ten or fewer chapters are unbought.
     */
    double percentage;//进度条阶段值
    double processChapter;//进度条计算值
    /**
     * Base count added to the seek bar value: 10, or the whole unbought count when that is ten or
     * less.
     */
    int buyCount;//购买章节数量
    /**
     * Chapter count actually sent to buyChapter and used to cap every price sum; starts at 10 and
     * is only recomputed by onProgressChanged.
     */
    int buyCountNum;

    String buyCountNum_Str;//购买数量的字符串

    RelativeLayout pBatchBuyChapter_Layout_Dismiss;//退出弹窗
    RelativeLayout pBatchBuyChapter_Layout_Buy;//点击确定
    TextView pBatchBuyChapter_Txt_ChapterName;//章节名称
    TextView pBatchBuyChapter_Txt_BookCurrencyBalance;//用户书币
    TextView pBatchBuyChapter_Txt_ReplaceCurrencyBalance;//用户代币
    TextView pBatchBuyChapter_Txt_ChapterNum;//购买章节号
    TextView pBatchBuyChapter_Txt_OriginalPrice2;//购买最终金额
    TextView pBatchBuyChapter_Txt_BuyBtnTxt;//【确定】

    double price;//原价格
    double price2;//用户最终价格
    double discount_Double;//折扣

    AccountGetVipDiscountBean accountGetVipDiscountBean;
    TextView pBatchBuyChapterTxt_Vip;
    double Currency;//原价×折扣

    String viewType;
    String consumeType;
    List<TbBookChapter> lisChapterNoBuy;//未购买章节
    List<TbBookChapter> lisChapter;//初始进入阅读时的全部章节

    double discountPrice;
    double discountPrice2;

    SeekBar pBatchBuyChapter_SeekBar_Chapter;
    String strMsg;

    /**
     * The framework recreates fragments through this constructor, leaving context and the chapter
     * list unset.
     */
    public BatchBuyChapterDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BatchBuyChapterDialog(PageLoader pageLoader, Context context, int bookId, Long productId, String productName,
                                 String mmoney, List<TbBookChapter> lisChapter) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.pageLoader = pageLoader;
        this.context = context;
        this.bookId = bookId;//书籍Id
        this.productId = productId;//点击购买实体 productId
        // mmoney must parse as a number or the constructor throws; price and price2 both start
        // from it.
        this.price = Double.valueOf(mmoney);//原价格
        this.price2 = Double.valueOf(mmoney);//用户最终价格
        this.productName = productName;//章节名称
        this.lisChapter = lisChapter;//初始进入阅读时的全部章节
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_batchbuychapter_layout, container, false);
        // Without a context (no-arg constructor), nothing is bound and the dialog closes.
        if (context == null) {
            dismiss();
            return view;
        }
        // Must be found before initData, which sets the seek bar's progress and touch listener.
        pBatchBuyChapter_SeekBar_Chapter = view.findViewById(R.id.pBatchBuyChapter_SeekBar_Chapter);
        initData();
        initView(view);
        initListener();
        AccountGetVipDiscount();
        return view;
    }

    private void initData() {
        lisChapterNoBuy = new ArrayList<>();
        viewType = "2";
        consumeType = "1";
        buyCount = 10;//购买章节数量
        buyCountNum = 10;//购买章节数量
        lisChapterNoBuy.clear();
        Log.e("productId", "///" + productId);
        for (int i = 0; i < lisChapter.size(); i++) {
            // chapterId is a long, so productId is unboxed and the ids compare by value. If no
            // chapter matches, lisChapterNoBuy stays empty.
            if (lisChapter.get(i).chapterId != productId) {
            } else {
                Log.e(".....", "i:" + i + ",name:" + lisChapter.get(i).chapterName);
                for (int i2 = i; i2 < lisChapter.size(); i2++) {
                    if (lisChapter.get(i2).isBuy != null && lisChapter.get(i2).price != null) {
                        if (lisChapter.get(i2).isBuy.equals("0") && Double.valueOf(lisChapter.get(i2).price) != 0.00) {
                            Log.e("未购买1111", "name:" + lisChapter.get(i2).chapterName + "   productId:" + lisChapter.get(i2).chapterId + "   price:" + lisChapter.get(i2).price);
                            lisChapterNoBuy.add(lisChapter.get(i2));
                        }
                    }
                }
                // Only the first chapter that matches starts the scan; later matches are not
                // visited.
                break;
            }
        }
        // The purchase starts from the first unbought chapter, so an already bought or free tapped
        // chapter is skipped, and productId and productName follow it.
        if (lisChapterNoBuy.size() != 0) {
            this.productName = lisChapterNoBuy.get(0).chapterName;
            this.productId = lisChapterNoBuy.get(0).chapterId;
        }
        chapterSize = lisChapterNoBuy.size();//后10章节后未购买的数量
        Log.e("未购买的章节数量","......"+chapterSize);
        if (chapterSize > 10) {
            chapterSize = chapterSize - 10;
            // Example: 123 unbought chapters give chapterSize 113 and percentage 1.13, so progress
            // 100 maps to 113 extra chapters.
            percentage = (double) chapterSize / 100.00;
            percentage = new BigDecimal(percentage).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else if (chapterSize <= 10) {
            chapterSize = chapterSize;
            buyCount = chapterSize;
            // This runs before initView registers the change listener, so it does not reach
            // onProgressChanged, and buyCountNum keeps its initial 10.
            pBatchBuyChapter_SeekBar_Chapter.setProgress(100);
            // 章节不足时进度条固定在最大值，拦截拖动
            pBatchBuyChapter_SeekBar_Chapter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Log.d("ACETEST", "监听");
                    // Returning true consumes every touch, so the user cannot drag the bar.
                    return true;
                }
            });
        }
        Log.e("-基础10章后未购买的章节数量","......"+chapterSize);

    }

    private void initListener() {
        pBatchBuyChapterTxt_Vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //升级VIP链接
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", "member")
                        .navigation();
            }
        });
        pBatchBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击确定
        pBatchBuyChapter_Layout_Buy.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // The label's text works as the button's state: one text buys, the low-balance
                // text opens recharge.
                if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("确定")) {
                    UtilityBusiness.buyChapter(viewType, consumeType, bookId, productId, buyCountNum, new IBuyOneChapterListener() {
                        @Override
                        public void onBuyOneChapterSuccess(RbSuccessBean rbSuccessBean) {
                            // Code 200 refreshes the bought chapters through pageLoader and
                            // closes; 102 switches the label so the next tap goes to recharge; any
                            // other code changes nothing on screen.
                            if (rbSuccessBean.getCode().equals("200")) {
                                pageLoader.updateChapterIds();//更新本地数据库中的购买章节
                                ToastUtil.ToastMsg(context, "购买成功");
                                dismiss();
                            } else if (rbSuccessBean.getCode().equals("102")) {
                                ToastUtil.ToastMsg(context, "余额不足");
                                pBatchBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
                            }
                        }

                        @Override
                        public void onBuyOneChapterFail() {
                            ToastUtil.ToastMsg(context, "购买失败");
                        }
                    });
                } else if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("余额不足，点击充值")) {
                    //用户充值
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "批量购买弹窗");
                    map.put("title", "批量购买弹窗");
                    map.put("content", "充值");
                    // Logs an analytics event with the map before leaving for the recharge page.
                    MobclickAgent.onEventObject(context, "TopupButton", map);
                    ARouter.getInstance().build("/home/recharge")
                            .withString("bookId", String.valueOf(bookId))
                            .withString("viewType", "2")
                            .navigation();
                    dismiss();
                }
            }
        });
    }

    public void AccountGetVipDiscount() {
        UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
            @Override
            public void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean accountGetVipDiscountBeans) {
                accountGetVipDiscountBean = accountGetVipDiscountBeans;
                // On success ReflshView fills balances and price; either way the count label is
                // reset to the base ten.
                if (accountGetVipDiscountBean.getCode().equals("200")) {
                    accountGetVipDiscountBean = accountGetVipDiscountBeans;
                    ReflshView();

                    pBatchBuyChapter_Txt_ChapterNum.setText("后"+"10"+"章");
                } else {
                    ToastUtil.ToastMsg(context, accountGetVipDiscountBean.getMsg());
                    // Cleared so onProgressChanged leaves the price label alone.
                    accountGetVipDiscountBean = null;
                    pBatchBuyChapter_Txt_ChapterNum.setText("后"+"10"+"章");
                }
            }

            @Override
            public void onAccountGetVipDiscountFail() {
                // The bean is left as it was, so the price label is never filled unless an earlier
                // request succeeded.
                ToastUtil.ToastMsg(context, "请求失败");
            }
        });
    }

    private void initView(View view) {
        pBatchBuyChapter_Layout_Dismiss = (RelativeLayout) view.findViewById(R.id.pBatchBuyChapter_Layout_Dismiss);
        pBatchBuyChapter_Layout_Buy = (RelativeLayout) view.findViewById(R.id.pBatchBuyChapter_Layout_Buy);
        pBatchBuyChapter_Txt_ChapterName = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ChapterName);
        pBatchBuyChapter_Txt_BookCurrencyBalance = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_BookCurrencyBalance);
        pBatchBuyChapter_Txt_ReplaceCurrencyBalance = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ReplaceCurrencyBalance);
        pBatchBuyChapter_Txt_ChapterNum = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ChapterNum);
        pBatchBuyChapter_Txt_OriginalPrice2 = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_OriginalPrice2);
        pBatchBuyChapter_Txt_BuyBtnTxt = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_BuyBtnTxt);

        // productName here is already the first unbought chapter chosen by initData.
        pBatchBuyChapter_Txt_ChapterName.setText("起始章节：" + productName);

        // Adds the first buyCountNum unbought prices onto price, which began at mmoney; ReflshView
        // multiplies this sum by the discount into Currency.
        for (int i = 0; i < lisChapterNoBuy.size(); i++) {
            if (i < buyCountNum) {
                price += Double.valueOf(lisChapterNoBuy.get(i).price);
            }
        }

        pBatchBuyChapterTxt_Vip = (TextView) view.findViewById(R.id.pBatchBuyChapterTxt_Vip);
        pBatchBuyChapter_SeekBar_Chapter.setOnSeekBarChangeListener(this);//注册事件
    }

    public void ReflshView() {
        // Turns the discount into the shown "折" figure: a discount of 0.8 becomes 8.0.
        discount_Double = (Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()) * 100) / 10;
        Currency = price * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
        pBatchBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance() + "书币");
        pBatchBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance() + "代币");

        // price2 is rebuilt from the chapter list, not from price.
        price2 = 0.00;//用户最终价格
        if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {//未是vip
            pBatchBuyChapterTxt_Vip.setText("成为VIP用户" + ", 可享更多优惠");

            for (int i = 0; i < lisChapterNoBuy.size(); i++) {
                if (i < buyCountNum) {
                    price2 += Double.valueOf(lisChapterNoBuy.get(i).price);
                }
            }
            // Non-VIP: the prices are summed first and floored once, so 0.5 + 0.5 + 0.7 = 1.7
            // shows as 1.
            price2 = Math.floor(price2);
            pBatchBuyChapter_Txt_OriginalPrice2.setText(String.valueOf(new Double(price2).intValue()) + "书币");
        } else {//是vip
            pBatchBuyChapterTxt_Vip.setText("你已是" + accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName() + "，享" + discount_Double + "折优惠");
            for (int i = 0; i < lisChapterNoBuy.size(); i++) {
                if (i < buyCountNum) {
                    // VIP: each chapter is discounted and floored before adding, so prices 15 and
                    // 13 at 0.8 give 12 + 10 = 22.
                    price2 += (int) Math.floor(Double.valueOf(lisChapterNoBuy.get(i).price) * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
                }
            }
            // Only the "折后：" prefix is colored; Html.fromHtml at the next step turns the font tag
            // into a span.
            strMsg = ("<font color=\"#eb6ea5\">" + "折后：" + "</font>") + String.valueOf(new Double(price2).intValue()) + "书币";
            pBatchBuyChapter_Txt_ChapterNum.setText("后"+"10"+"章");
            pBatchBuyChapter_Txt_OriginalPrice2.setText(Html.fromHtml(strMsg));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // price is reused as the accumulator here, so the sum built in initView is dropped.
        buyCountNum = 0;
        buyCountNum_Str = "";
        price = 0.00;
        discountPrice = 0.00;
        processChapter = (double) progress * percentage;
        // Truncates, so progress 20 with percentage 0.47 gives 9.4 and then 9.
        buyCountNum = (int) processChapter;//真实的进度赛值
        // Above 10, the raw count is rounded up to the next multiple of 10 and added to the base
        // 10. Example: chapterSize 47, progress 50 gives raw 23, which becomes 30, so the count is
        // 40. If the rounded value would pass chapterSize, the base 10 plus chapterSize is used.
        if (buyCountNum > 10) {
            buyCountNum_Str = String.valueOf(buyCountNum);//真实的进度赛值=第一次的值
            // An exact multiple of ten is kept: raw 20 becomes 10 + 20 = 30.
            if (buyCountNum_Str.endsWith("0")) {//是10的倍数
                buyCountNum = buyCount + (int) processChapter;//“基础数量(10) + 进度条的值（进度条的值≠真实值）”
                pBatchBuyChapter_Txt_ChapterNum.setText("后"+String.valueOf(buyCountNum)+"章");
            } else {//不是10的倍数
                if (progress != 100) {//未到达最大值
                    buyCountNum_Str = buyCountNum_Str.substring(buyCountNum_Str.length() - 1);//取真实进度条值的尾数
                    // Example: chapterSize 47 and raw 45 round up to 50, which passes 47, so the
                    // count becomes 10 + 47 = 57.
                    if (buyCountNum - Integer.valueOf(buyCountNum_Str) + 10 > chapterSize) {
                        buyCountNum = buyCount + chapterSize;
                        pBatchBuyChapter_Txt_ChapterNum.setText("后"+String.valueOf(buyCountNum)+"章");
                    } else {
                        buyCountNum = buyCountNum - Integer.valueOf(buyCountNum_Str) + 10;
                        buyCountNum = buyCount + buyCountNum;//“基础数量(10) + 进度条的值（进度条的值≠真实值）”
                        pBatchBuyChapter_Txt_ChapterNum.setText("后"+String.valueOf(buyCountNum)+"章");
                    }

                } else {//到达最大值
                    //安卓返回的到达最大值‘seekbar.setProgress(100);’的进度条值=100
                    buyCountNum = buyCount + (int) processChapter;//“基础数量(10) + 进度条的值（进度条的值≠真实值）”
                    pBatchBuyChapter_Txt_ChapterNum.setText("后"+String.valueOf(buyCountNum)+"章");
                }
            }
        } else {
            if (progress != 100) {//未到达最大值
                buyCountNum = buyCount + buyCountNum;//“基础数量(10) + 进度条的值（进度条的值≠真实值）”
                pBatchBuyChapter_Txt_ChapterNum.setText("后"+String.valueOf(buyCountNum)+"章");
            } else {//到达最大值
                //安卓返回的到达最大值‘seekbar.setProgress(100);’的进度条值=100
                buyCountNum = buyCount + (int) processChapter;//“基础数量(10) + 进度条的值（进度条的值≠真实值）”
                pBatchBuyChapter_Txt_ChapterNum.setText("后"+String.valueOf(buyCountNum)+"章");
            }
        }
        // The price is shown only once the discount request has succeeded.
        // Until then the label keeps its previous text.
        if (accountGetVipDiscountBean != null) {
            if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {
                for (int i = 0; i < lisChapterNoBuy.size(); i++) {
                    if (i < buyCountNum) {
                        price += Double.valueOf(lisChapterNoBuy.get(i).price);
                    }
                }
                // Same rules as ReflshView: non-VIP floors the total once, VIP floors each
                // chapter.
                price = Math.floor(price);
                pBatchBuyChapter_Txt_OriginalPrice2.setText(String.valueOf(new Double(price).intValue()) + "书币");
            } else {
                for (int i = 0; i < lisChapterNoBuy.size(); i++) {
                    if (i < buyCountNum) {
                        price += (int) Math.floor(Double.valueOf(lisChapterNoBuy.get(i).price) * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
                    }
                }
                strMsg = ("<font color=\"#eb6ea5\">" + "折后：" + "</font>") + String.valueOf(new Double(price).intValue()) + "书币";
                pBatchBuyChapter_Txt_OriginalPrice2.setText(Html.fromHtml(strMsg));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom at full width; ColorDrawable(0) is transparent, so only
        // the layout's own background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_batchbuychapter_layout;
    }
}
