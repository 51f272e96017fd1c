/*
 * Shows a bottom-anchored dialog for buying a single chapter of a book. The constructor stores the
 * book, product, price and a status code. onCreateView then binds the views and listeners and
 * requests the account's VIP discount; that callback fills in the balances and the final price.
 * Tapping buy either calls UtilityBusiness.buyChapter or opens the recharge page, depending on the
 * shared code field. A successful purchase sends the auto-buy toggle (isOpens) to the server and
 * closes the dialog.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.interfaces.ISwitchAddOrCancelSwitchListener;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Any instance built with the no-arg constructor has a null context, and onCreateView closes such
 * an instance straight away, so only the full constructor yields a working dialog.
 */
public class BuyChapter4Dialog extends DialogFragment {

    Context context;

    TextView pBuyChapter_Txt_Tittle;
    android.widget.RelativeLayout pBuyChapter_Layout_Buy;
    android.widget.RelativeLayout pBuyChapter_Layout_Dismiss;//关闭窗口
    android.widget.TextView pBuyChapter_Txt_BuyBtnTxt;
    android.widget.RelativeLayout pBuyChapter_Layout_BathBuy;
    TextView pBuyChapter_Txt_Price;
    TextView pBuyChapter_Txt_OriginalPrice;
    android.widget.TextView pBuyChapter_Txt_BookCurrencyBalance;
    android.widget.TextView pBuyChapter_Txt_ReplaceCurrencyBalance;
    android.widget.ImageView pBuyChapter_Img_AutomaticBuyState;
    RelativeLayout pBuyChapter_Layout_Html;
    android.widget.TextView pBuyChapter_Txt_Vip;


    /**
     * The code is read when the buy button label is set and on each buy click. buyOneChapter
     * changes it after a "102" reply.
     */
    String code;//101可直接购买，否则需充值

    int bookId;//书籍Id

    long productId;//产品Id

    String consumeType;//消费类型

    double price;//原价

    String viewType;

    String productName;//产品名称

    int buyCount;//购买章节数量

    /**
     * Discount shown to the user in tenths, derived in ReflshView from the account's discount
     * factor.
     */
    double discount_Double;
    double Currency;//折扣之后的金额

    int CurrencyInt;//折扣之后的金额

    /**
     * Auto-buy switch state, held as the string "1" (on) or "0" (off). It goes to the server only
     * after a successful purchase.
     */
    String isOpens;

    AccountGetVipDiscountBean accountGetVipDiscountBean;

    /**
     * Needed because the framework recreates fragments through a no-arg constructor. Such
     * instances carry no context or product data.
     */
    public BuyChapter4Dialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    /**
     * Both unboxing the Long and parsing priceone throw if the value is null. Double.valueOf also
     * throws NumberFormatException on non-numeric text.
     */
    public BuyChapter4Dialog(Context context, String code, int bookId, Long book_product_attach, String articleproductname, String priceone) {
        super();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        Log.e("zzzz","zzzz");
        this.context = context;
        this.code = code;
        this.bookId = bookId;
        this.productId = book_product_attach;
        this.price =Double.valueOf(priceone);
        this.productName = articleproductname;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(inflateLayoutId(), container, false);
        // A dialog restored without the full constructor has nothing to show, so it dismisses
        // itself and still returns the inflated view as the framework expects.
        if (context == null) {
            dismiss();
            return view;
        }

        // The order matters: initListener sets listeners on fields that initView finds, and the
        // discount callback writes to those same views.
        initData();

        initView(view);

        initListener();

        AccountGetVipDiscount();

        return view;
    }

    /**
     * These fixed values are passed unchanged to UtilityBusiness.buyChapter. buyCount of 1 makes
     * each purchase a single chapter.
     */
    private void initData() {
        this.viewType = "2";
        this.consumeType = "1";
        buyCount = 1;
        isOpens = "1";
    }

    private void initListener() {
        pBuyChapter_Txt_Vip.setOnClickListener(new View.OnClickListener() {//跳转会员
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "member")
                        .navigation();
            }
        });

        // Toggling only changes the local flag and the icon; nothing is sent until openOrcloses
        // runs after a successful buy.
        pBuyChapter_Img_AutomaticBuyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isOpens.equals("0")) {
                    isOpens = "1";
                    pBuyChapter_Img_AutomaticBuyState.setImageDrawable(context.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_yes1));
                } else {
                    isOpens = "0";
                    pBuyChapter_Img_AutomaticBuyState.setImageDrawable(context.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_no1));
                }
            }
        });

        pBuyChapter_Layout_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "101" buys directly. Any other code logs an analytics event, opens the
                // recharge page with this book id and closes the dialog.
                if (code.equals("101")) {
                    buyOneChapter();//购买单章
                } else {
                    //埋点
                    Map<String, Object> desc = new HashMap<>();
                    desc.put("name", "单章购买弹窗");
                    desc.put("title", "单章购买弹窗");
                    desc.put("content", "充值");
                    MobclickAgent.onEventObject(context, "TopupButton", desc);
                    //跳转充值页面
                    ARouter.getInstance().build("/home/recharge")
                            .withString("bookId", String.valueOf(bookId))
                            .withString("viewType", "2")
                            .navigation();
                    dismiss();
                }
            }
        });

        pBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This layout is hidden in initView. If it is shown, it makes the same single-chapter
        // purchase as the main button.
        pBuyChapter_Layout_BathBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyOneChapter();//购买一章
            }
        });

        pBuyChapter_Layout_Html.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 购买单章
     */
    public void buyOneChapter() {

        // The request runs through UtilityBusiness, and the result comes back in the listener
        // below. A failure only shows a toast and leaves the dialog open.
        UtilityBusiness.buyChapter(viewType, consumeType, bookId, productId, buyCount,
                new IBuyOneChapterListener() {
                    @Override
                    public void onBuyOneChapterSuccess(RbSuccessBean rbSuccessBean) {
                        // Only server code "200" counts as success. Any other code shows the
                        // server's message.
                        if (rbSuccessBean.getCode().equals("200")) {//购买成功
                            ToastUtil.ToastMsg(context, "购买成功");

                            // The auto-buy preference is submitted before dismissing, and its
                            // result callbacks are ignored.
                            openOrcloses();
                            dismiss();
                        } else {
                            ToastUtil.ToastMsg(context, rbSuccessBean.getMsg());
                            // Code "102" means the balance is too low. Storing it relabels the
                            // button and sends later buy clicks to recharge instead of retrying
                            // the purchase.
                            if (rbSuccessBean.getCode().equals("102")) {//余额不足，请充值

                                code = "102";
                                if (code.equals("101")) {
                                    pBuyChapter_Txt_BuyBtnTxt.setText("确定");
                                } else {
                                    pBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
                                }
                            }
                        }

                    }

                    @Override
                    public void onBuyOneChapterFail() {
                        ToastUtil.ToastMsg(context, "购买失败");
                    }
                });
    }

    //设置自动购买
    public void openOrcloses() {

        // Sends the fixed type "1", the book id as a string and the current isOpens value ("1" on,
        // "0" off).
        UtilityBusiness.SwitchAddOrCancelSwitch("1"
                , String.valueOf(bookId)
                , isOpens, new ISwitchAddOrCancelSwitchListener() {
                    @Override
                    public void onSwitchAddOrCancelSwitchrFail() {

                    }

                    @Override
                    public void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean rbSuccessBean) {
                    }
                });
    }

    /**
     * 会员折扣接口
     */
    public void AccountGetVipDiscount() {
        // The result arrives later in a callback. A "200" reply refreshes the price area; any
        // other reply or a failure only shows a toast.
        UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
            @Override
            public void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean accountGetVipDiscountBean1) {
                accountGetVipDiscountBean = accountGetVipDiscountBean1;
                if (accountGetVipDiscountBean.getCode().equals("200")) {
                    accountGetVipDiscountBean = accountGetVipDiscountBean1;
                    ReflshView();
                } else {
                    ToastUtil.ToastMsg(context, accountGetVipDiscountBean.getMsg());
                }


            }

            @Override
            public void onAccountGetVipDiscountFail() {
                ToastUtil.ToastMsg(context, "请求失败");
            }
        });
    }


    /**
     * Runs after inflation. It binds every view field that the listeners and ReflshView use, and
     * it sets the initial labels from code, price and productName.
     */
    private void initView(View view) {

        pBuyChapter_Txt_Tittle = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Tittle);
        this.pBuyChapter_Layout_Buy = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Buy);
        this.pBuyChapter_Layout_Dismiss = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Dismiss);
        this.pBuyChapter_Txt_BuyBtnTxt = (TextView) view.findViewById(R.id.pBuyChapter_Txt_BuyBtnTxt);
        this.pBuyChapter_Layout_BathBuy = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_BathBuy);
        this.pBuyChapter_Layout_BathBuy.setVisibility(View.GONE);
        this.pBuyChapter_Txt_Price = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Price);
        this.pBuyChapter_Txt_OriginalPrice = (TextView) view.findViewById(R.id.pBuyChapter_Txt_OriginalPrice);
        this.pBuyChapter_Txt_BookCurrencyBalance = (TextView) view.findViewById(R.id.pBuyChapter_Txt_BookCurrencyBalance);
        this.pBuyChapter_Txt_ReplaceCurrencyBalance = (TextView) view.findViewById(R.id.pBuyChapter_Txt_ReplaceCurrencyBalance);
        this.pBuyChapter_Img_AutomaticBuyState = (ImageView) view.findViewById(R.id.pBuyChapter_Img_AutomaticBuyState);
        this.pBuyChapter_Layout_Html = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Html);
        this.pBuyChapter_Txt_Vip = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Vip);


        // Resets auto-buy to on for each new view, matching the "yes" icon set next.
        isOpens = "1";
        pBuyChapter_Img_AutomaticBuyState.setImageDrawable(context.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_yes1));
        if (code.equals("101")) {
            pBuyChapter_Txt_BuyBtnTxt.setText("确定");
        } else {
            pBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
        }

        // The raw constructor price is shown with String.valueOf, so 30 shows as "原价30.0".
        // ReflshView later hides this view.
        pBuyChapter_Txt_OriginalPrice.setText("原价" + String.valueOf(price));
        pBuyChapter_Txt_OriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线



        pBuyChapter_Txt_Tittle.setText(String.valueOf(productName));

    }

    /**
     * Reads everything from the stored discount bean, so it may run only after a successful
     * discount response.
     */
    public void ReflshView() {
        // Multiplying by 100 and dividing by 10 turns a factor into tenths: a discount of "0.8"
        // gives 8.0, shown as "8.0折".
        discount_Double = Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()) * 100 / 10;

        pBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance() + "书币");
        pBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance() + "代币");

        // A VIP level code of "0" marks a non-member, who pays the full price rounded down.
        if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {//非会员
            pBuyChapter_Txt_Vip.setText("成为VIP用户, 可享更多优惠");
            pBuyChapter_Txt_OriginalPrice.setVisibility(View.GONE);
            // Overwrites the price field with its floor. For example, 29.9 becomes 29.0 and is
            // shown as "29书币".
            price = Math.floor(price);
            pBuyChapter_Txt_Price.setText(String.valueOf(new Double(price).intValue()) + "书币");
        } else {//会员
            pBuyChapter_Txt_Vip.setText("你已是" + accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName() + "，享" + discount_Double + "折优惠");
            pBuyChapter_Txt_OriginalPrice.setVisibility(View.GONE);
            Log.e("price", price + "..............Discount:" + accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
            // The price is multiplied by the raw factor, not by discount_Double. For example, 30 ×
            // 0.85 = 25.5.
            Currency = price * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());//折扣之后的金额
            Log.e("Currency", Currency + "..............");
            // Rounds the discounted amount down, so 25.5 is shown as "折后: 25书币".
            CurrencyInt = (int) Math.floor(Currency);
            Log.e("CurrencyInt", CurrencyInt + "..............");
            pBuyChapter_Txt_Price.setText("折后: " + String.valueOf(CurrencyInt) + "书币");

        }

    }


    /**
     * Done in onStart because the dialog window exists only after the dialog is created. The
     * window sits at the bottom and fills the screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow(); // 得到对话框窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM; //底部
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // Color 0 is fully transparent, so only the inflated layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * 获取布局Id
     */
    public int inflateLayoutId() {
        // onCreateView inflates this layout, and every id that initView looks up must exist in it.
        return R.layout.pop_buychapter_layout;
    }

}
