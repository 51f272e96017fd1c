/*
 * Shows a bottom sheet for buying several of a book's unbought paid chapters at once, starting
 * from the chapter the reader was on. initData filters the chapter list and sizes the seek bar,
 * initView and initListener wire the widgets, and an async account lookup fills in balances and
 * VIP discount before ReflshView prices the default 10 chapters. Moving the seek bar recomputes
 * buyCountNum and the total, and the buy button sends buyCountNum with the first unbought
 * chapter's id. The buy button's own text decides whether a tap buys or opens recharge.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.Color;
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
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.ui.activity.BookDetailActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量购买2
 */
public class BatchBuyChapter2Dialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    TextView pBatchBuyChapter_Txt_ChapterName, pBatchBuyChapterTxt_Vip, pBatchBuyChapter_Txt_OriginalPrice2
            , pBatchBuyChapter_Txt_BookCurrencyBalance, pBatchBuyChapter_Txt_ReplaceCurrencyBalance;

    TextView pBatchBuyChapter_Txt_ChapterNum, pBatchBuyChapter_Txt_BuyBtnTxt;

    SeekBar pBatchBuyChapter_SeekBar_Chapter;

    RelativeLayout pBatchBuyChapter_Layout_Dismiss, pBatchBuyChapter_Layout_Buy;
    Context context;

    int bookId;

    String productName;

    /**
     * Starts as the chapter the dialog was opened on, then initData moves it to the first unbought
     * paid chapter, which is the start of the purchase.
     */
    Long productId;

    /**
     * Replaced by the constructor's price string, then reused by onProgressChanged as the running
     * total for the seek bar's current selection.
     */
    double price;
    /**
     * Total shown before any seek bar move; ReflshView resets it and sums the first buyCountNum
     * chapters.
     */
    double price2;
    double discountPrice;
    double discountPrice2;

    List<TbBookChapter> lisChapter;
    /**
     * Unbought, nonzero-price chapters from the starting chapter onward, in list order; every
     * count and price sum indexes into this list.
     */
    List<TbBookChapter> lisChapterNoBuy;

    /**
     * Null until the discount lookup succeeds, and set back to null on a non-200 reply, in which
     * case seek bar moves change the chapter count but not the price.
     */
    AccountGetVipDiscountBean accountGetVipDiscountBean;

    String viewType;
    String consumeType;
    /**
     * Base chapter count added to every seek bar result; it drops below 10 only when fewer than 10
     * chapters are unbought.
     */
    int buyCount;
    /**
     * Number of chapters the buy request asks for; starts at 10 and is recalculated on each seek
     * bar change.
     */
    int buyCountNum;
    String buyCountNum_Str;

    double processChapter;

    double percentage;
    /**
     * After initData it holds the unbought count beyond the base 10, or the whole unbought count
     * when that is 10 or less.
     */
    int chapterSize = 0;
    int oldPrice;

    IBuyNoMoneyListener iBuyNoMoneyListener;

    double Currency;//折后书币
    int CurrencyInt;

    BookDetailActivity bookDetailActivity;
    double discount_Double;

    String strMsg;

    /**
     * No-argument form leaves bookDetailActivity null, so onCreateView dismisses such an instance
     * without building the dialog.
     */
    public BatchBuyChapter2Dialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BatchBuyChapter2Dialog(BookDetailActivity bDActivity, Context context, int bookId, Long productId,
                                 String productName, String price, List<TbBookChapter> lisChapter,
                                 IBuyNoMoneyListener iBuyNoMoneyListener) {

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);

        this.bookDetailActivity = bDActivity;
        this.context = context;
        this.bookId = bookId;
        this.productId = productId;
        // Throws NumberFormatException if the price string is not a number.
        this.price = Double.valueOf(price);
        this.price2 = Double.valueOf(price);
        this.productName = productName;
        this.lisChapter = lisChapter;
        this.iBuyNoMoneyListener = iBuyNoMoneyListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pop_batchbuychapter_layout, container, false);
        // Without the activity the dialog cannot refresh the chapter list after a purchase, so it
        // closes before any setup runs.
        if (bookDetailActivity == null) {
            dismiss();
            return root;
        }

        // Looked up ahead of initView because initData already sets the seek bar's progress and
        // touch handling.
        pBatchBuyChapter_SeekBar_Chapter = root.findViewById(R.id.pBatchBuyChapter_SeekBar_Chapter);

        // initData must run before initView so the starting chapter name shown is the first
        // unbought one, and initListener needs the views initView finds.
        initData();
        initView(root);
        initListener();

        //获取vip讯息
        AccountGetVipDiscount();
        return root;
    }

    private void initData() {
        lisChapterNoBuy = new ArrayList<>();

        viewType = "2"; //观看类型
        consumeType = "1";//命令类型
        buyCount = 10; //基础章节数
        buyCountNum = 10; //购买章节数

        lisChapterNoBuy.clear();
        //只读取当前章节后的数据
        for (int i = 0; i < lisChapter.size(); i++) {

            // Skips everything before the starting chapter; if productId is not in the list, no
            // chapter is collected and the count stays 0.
            if (lisChapter.get(i).chapterId != productId.longValue()) {
                continue;//跳过当前章节之前的章节
            }

            Log.e(".....", "i:" + i + ",name:" + lisChapter.get(i).chapterName);
            //如果是未购买且收费的章节，就存入lisChapterNoBuy
            for (int j = i; j < lisChapter.size(); j++) {

                // Chapters with a null isBuy or price are left out of the purchase range.
                if (lisChapter.get(j).isBuy != null && lisChapter.get(j).price != null) {
                    if (lisChapter.get(j).isBuy.equals("0") && Double.valueOf(lisChapter.get(j).price) != 0) {
                        Log.e("未购买1111", "name:" + lisChapter.get(j).chapterName + "   price:" + lisChapter.get(j).price);
                        lisChapterNoBuy.add(lisChapter.get(j));
                    }
                }
            }
            // Only one pass from the matching chapter is needed, so the outer loop stops here.
            break;
        }
        //以第一个未购买章节作为起始章节
        if (lisChapterNoBuy.size() != 0) {
            this.productName = lisChapterNoBuy.get(0).chapterName;
            this.productId = lisChapterNoBuy.get(0).chapterId;
        }

        //未购买章节数量
        chapterSize = (int) lisChapterNoBuy.size();
        Log.e("未购买的章节数量", "......" + chapterSize);

        if (chapterSize > 10) {

            //基础10章后剩余章节数
            chapterSize = chapterSize - 10;
            // Each seek bar step is worth chapterSize/100 chapters, rounded to two places: 35
            // unbought chapters leave 25 beyond the base, so percentage is 0.25 and full progress
            // (100) gives 25 extra.
            double a = chapterSize;
            //章节数量/100作为百分比
            percentage = new BigDecimal(a / 100d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        } else if (chapterSize <= 10) {

            chapterSize = chapterSize;
            // With 10 or fewer chapters the whole range is the base count; percentage stays 0, so
            // no seek bar position adds chapters.
            buyCount = chapterSize;

            // The seek bar's change listener is attached later in initView, so this setProgress
            // does not reach onProgressChanged.
            pBatchBuyChapter_SeekBar_Chapter.setProgress(100);

            //章节不足时禁止拖动
            pBatchBuyChapter_SeekBar_Chapter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("ACETEST", "监听");
                    return true;
                }
            });
        }
        Log.e("-基础10章后未购买的章节数量", "......" + chapterSize);
    }

    private void initListener() {

        pBatchBuyChapterTxt_Vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", "member").navigation();
            }
        });

        pBatchBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        pBatchBuyChapter_Layout_Buy.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {

                // The label doubles as state: it reads 确定 until a purchase reports low balance,
                // after which taps go to recharge.
                if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("确定")) {
                    // Buys buyCountNum chapters starting at productId, the first unbought chapter
                    // chosen in initData.
                    UtilityBusiness.buyChapter(viewType, consumeType, bookId, productId, buyCountNum, new IBuyOneChapterListener() {
                        @Override
                        public void onBuyOneChapterSuccess(RbSuccessBean rbSuccessBean) {

                            // Code 200 refreshes the activity's chapter list and closes; code 102
                            // keeps the dialog open and relabels the button; other codes do
                            // nothing here.
                            if (rbSuccessBean.getCode().equals("200")) {
                                ToastUtil.ToastMsg(context, "购买成功");
                                Log.e("购买成功", "购买成功............1");
                                bookDetailActivity.reflshChapterList();
                                dismiss();

                            } else if (rbSuccessBean.getCode().equals("102")) {
                                ToastUtil.ToastMsg(context, "余额不足");

                                iBuyNoMoneyListener.onBuyNoMoneyFail();
                                pBatchBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
                            }
                        }

                        @Override
                        public void onBuyOneChapterFail() {
                            ToastUtil.ToastMsg(context, "购买失败");
                        }
                    });

                } else if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("余额不足，点击充值")) {

                    // Logs a recharge-tap analytics event before navigating to the recharge page
                    // for this book.
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "批量购买弹窗");
                    map.put("title", "批量购买弹窗");
                    map.put("content", "充值");
                    MobclickAgent.onEventObject(context, "TopupButton", map);
                    ARouter.getInstance().build("/home/recharge").withString("bookId", String.valueOf(bookId)).withString("viewType", "2").navigation();
                    dismiss();
                }
            }
        });
    }

    /**
     * vip会员信息
     */
    public void AccountGetVipDiscount() {
        // Async; the dialog shows no balance or discounted price until this returns 200.
        UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
            @Override
            public void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean bean) {

                accountGetVipDiscountBean = bean;

                // Only a 200 reply gives the data ReflshView reads.
                if (accountGetVipDiscountBean.getCode().equals("200")) {
                    accountGetVipDiscountBean = bean;
                    ReflshView();

                    pBatchBuyChapter_Txt_ChapterNum.setText("后10章");

                } else {
                    ToastUtil.ToastMsg(context, accountGetVipDiscountBean.getMsg());
                    // Cleared so onProgressChanged skips price calculation without account data.
                    accountGetVipDiscountBean = null;

                    pBatchBuyChapter_Txt_ChapterNum.setText("后10章");
                }
            }

            @Override
            public void onAccountGetVipDiscountFail() {
                ToastUtil.ToastMsg(context, "请求失败");
            }
        });
    }

    private void initView(View root) {
        pBatchBuyChapter_Layout_Dismiss = root.findViewById(R.id.pBatchBuyChapter_Layout_Dismiss);
        pBatchBuyChapter_Layout_Buy = root.findViewById(R.id.pBatchBuyChapter_Layout_Buy);

        pBatchBuyChapter_Txt_ChapterName = root.findViewById(R.id.pBatchBuyChapter_Txt_ChapterName);
        pBatchBuyChapter_Txt_BookCurrencyBalance = root.findViewById(R.id.pBatchBuyChapter_Txt_BookCurrencyBalance);
        pBatchBuyChapter_Txt_ReplaceCurrencyBalance = root.findViewById(R.id.pBatchBuyChapter_Txt_ReplaceCurrencyBalance);
        pBatchBuyChapter_Txt_ChapterNum = root.findViewById(R.id.pBatchBuyChapter_Txt_ChapterNum);
        pBatchBuyChapter_Txt_OriginalPrice2 = root.findViewById(R.id.pBatchBuyChapter_Txt_OriginalPrice2);

        pBatchBuyChapter_Txt_BuyBtnTxt = root.findViewById(R.id.pBatchBuyChapter_Txt_BuyBtnTxt);

        // productName already holds the first unbought chapter's name because initData ran first.
        pBatchBuyChapter_Txt_ChapterName.setText("起始章节：" + productName);

        pBatchBuyChapterTxt_Vip = root.findViewById(R.id.pBatchBuyChapterTxt_Vip);


        pBatchBuyChapter_SeekBar_Chapter.setOnSeekBarChangeListener(this);

        pBatchBuyChapter_Txt_ChapterNum.setText("后10章");
    }

    /**
     * Prices the current selection from the account data and shows balances; it depends on
     * lisChapterNoBuy and buyCountNum having been set.
     */
    public void ReflshView() {
        //减价折数
        discount_Double = Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()) * 100 / 10;
        //打折后的价格
        Currency = price * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
        CurrencyInt = (int) Currency;

        pBatchBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance() + "书币");
        pBatchBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance() + "代币");

        // Reset so the sums below count only the selected chapters.
        price2 = 0;
        // Level code 0 means no VIP: raw prices are summed and the total floored once; other
        // levels floor each discounted chapter price before summing.
        if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {

            pBatchBuyChapterTxt_Vip.setText("成为VIP用户, 可享更多优惠");

            //如果VIP级别是0，也就是普通
            for (int i = 0; i < lisChapterNoBuy.size(); i++) {
                //一开始显示基础10章
                if (i < buyCountNum) {
                    price2 += Double.valueOf(lisChapterNoBuy.get(i).price);
                }
            }

            //向下取整，取消小数点
            price2 = Math.floor(price2);
            pBatchBuyChapter_Txt_OriginalPrice2.setText(String.valueOf(new Double(price2).intValue()) + "书币");

        } else {

            pBatchBuyChapterTxt_Vip.setText("你已是" + accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName() + "，享" + (discount_Double) + "折优惠");

            discountPrice = Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()) * price2;

            Log.e("discountPrice", "discountPrice:" + discountPrice + "............");

            // The loop stops adding at buyCountNum and at the list's end, so fewer unbought
            // chapters than buyCountNum simply give a smaller total: prices 15 and 13 at 0.8 sum
            // to 12 + floor(10.4) = 22.
            for (int i = 0; i < lisChapterNoBuy.size(); i++) {
                //一开始显示基础10章
                if (i < buyCountNum) {
                    //向下取整
                    price2 += (int) Math.floor(Double.valueOf(lisChapterNoBuy.get(i).price) * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
                }
            }

            strMsg = "<font color=\"#eb6ea5\">折后：" + "</font>"
                    + String.valueOf(new Double(price2).intValue()) + "书币";
            pBatchBuyChapter_Txt_ChapterNum.setText("后10章");
            pBatchBuyChapter_Txt_OriginalPrice2.setText(Html.fromHtml(strMsg));//设置显示颜色
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // price and discountPrice are zeroed so the totals below are computed fresh on every move.
        buyCountNum = 0;
        buyCountNum_Str = "";
        price = 0;
        discountPrice = 0;

        // Truncated chapter count beyond the base for progress i: with percentage 0.25, i=60 gives
        // 15.0, so 15.
        processChapter = i * percentage;
        buyCountNum = (int) processChapter;

        Log.e("选中的章节数(未取整数前):", "............." + buyCountNum);

        // Counts above 10 are rounded up to the next multiple of ten, capped at chapterSize;
        // counts of 10 or less get buyCount added directly.
        if (buyCountNum > 10) { //带十位

            buyCountNum_Str = String.valueOf(buyCountNum);

            Log.e("buyCountNum_Str > 10):", "............." + buyCountNum_Str);

            // A count already ending in 0 needs no rounding: i=80 with 0.25 gives 20, so 10+20=30
            // chapters.
            if (buyCountNum_Str.endsWith("0")) {
                //加上基础章节数
                buyCountNum = buyCount + (int) processChapter;
                Log.e("buyCountNum个位是0:", "............." + buyCountNum);
                pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");

            } else {

                Log.e("buyCountNum个位不是0:", "............." + buyCountNum);

                // Full progress takes the exact count; otherwise the last digit is removed and 10
                // added: 15 becomes 20, giving 30, but 24 rounds to 30, which is over chapterSize
                // 25, so the result is 10+25=35.
                if (i != 100) {

                    //拿到最后一位个位数字
                    buyCountNum_Str = buyCountNum_Str.substring(buyCountNum_Str.length() - 1);
                    Log.e("进度没有到顶:", ".............个位:" + buyCountNum_Str);

                    //凑整后超过章节总数
                    if (buyCountNum - Integer.valueOf(buyCountNum_Str) + 10 > chapterSize) {

                        //超过章节就等于总章节
                        buyCountNum = buyCount + chapterSize;
                        Log.e("超过章节了", ".............章节:" + buyCountNum);
                        pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");

                    } else { //小于章节总数

                        //向上凑齐到整十
                        buyCountNum = buyCountNum - Integer.valueOf(buyCountNum_Str) + 10;

                        // buyCount is added after rounding, so the label counts the base chapters
                        // too.
                        Log.e("没有超过章节", ".............凑齐整数后的章节:" + buyCountNum);

                        buyCountNum = buyCount + buyCountNum;
                        pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
                    }

                } else {
                    Log.e("进度到顶:", ".............");

                    // At full progress processChapter equals chapterSize up to rounding of
                    // percentage, so this selects all unbought chapters.
                    buyCountNum = buyCount + (int) processChapter;
                    pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
                }
            }

        } else {//不带十位

            Log.e("buyCountNum_Str < 10):", "............." + buyCountNum);

            // For small counts the base is added as is: i=40 with 0.25 gives 10, so 10+10=20
            // chapters.
            if (i != 100) {
                buyCountNum = buyCount + buyCountNum;
                pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");

            } else {
                buyCountNum = buyCount + (int) processChapter;
                pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
            }
        }

        //折后计算
        if (accountGetVipDiscountBean != null) {
            // Same pricing rules as ReflshView, applied to the new buyCountNum and written into
            // price.
            if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {

                // Non-VIP: sum raw prices of the first buyCountNum chapters, then floor the total
                // once.
                for (int j = 0; j < lisChapterNoBuy.size(); j++) {
                    if (j < buyCountNum) {
                        price += Double.valueOf(lisChapterNoBuy.get(j).price);

                    }
                }
                //向下取整，取消小数点
                price = Math.floor(price);
                pBatchBuyChapter_Txt_OriginalPrice2.setText(String.valueOf(new Double(price).intValue()) + "书币");
            } else {

                // VIP: each chapter's discounted price is floored before adding, so the total can
                // be below floor(sum * discount).
                for (int j = 0; j < lisChapterNoBuy.size(); j++) {
                    if (j < buyCountNum) {
                        price += (int) Math.floor((Double.valueOf(lisChapterNoBuy.get(j).price) * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount())));
                    }
                }

                strMsg = "<font color=\"#eb6ea5\">折后：" + "</font>"
                        + String.valueOf(new Double(price).intValue()) + "书币";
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

    /**
     * Window settings are applied here, after the dialog exists: bottom-anchored, full width,
     * transparent background behind the layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//边框透明
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_batchbuychapter_layout;

    }

}
