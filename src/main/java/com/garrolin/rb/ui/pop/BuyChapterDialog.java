/*
 * Shows a bottom dialog for buying one chapter, built from a PageLoader, a context, a status code
 * and the chapter's id, name and price. onCreateView sets fixed request values, binds the views,
 * attaches the click handlers and then requests the account's VIP discount and balances. On a
 * "200" reply, ReflshView fills in the balances and the price, applying the VIP rate when the
 * level code is not "0". The buy button calls PageLoader.buyOneChapter when code is "101" and
 * otherwise opens the recharge screen, while batch buying is handed back to the PageLoader. The
 * auto-buy toggle held in isOpens is passed to PageLoader.switchBuy after a successful purchase.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.Color;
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
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.widget.page.PageLoader;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;

import java.util.HashMap;
import java.util.Map;

/**
 * All state lives in package-private fields shared by the listeners and callbacks, so the views
 * must be bound before any handler or the discount callback touches them.
 */
public class BuyChapterDialog extends DialogFragment {

    //Botón de compra
    RelativeLayout pBuyChapter_Layout_Buy;
    //Botón de cerrar
    RelativeLayout pBuyChapter_Layout_Dismiss;
    //Contenido del botón
    TextView pBuyChapter_Txt_BuyBtnTxt;
    //Comprar por lotes
    RelativeLayout pBuyChapter_Layout_BathBuy;
    //Precio
    TextView pBuyChapter_Txt_Price;
    //Precio original
    TextView pBuyChapter_Txt_OriginalPrice;
    //Saldo del libro
    TextView pBuyChapter_Txt_BookCurrencyBalance;
    //Saldo de monedas sustitutas
    TextView pBuyChapter_Txt_ReplaceCurrencyBalance;
    //Acerca de la VIP
    TextView pBuyChapter_Txt_Vip;
    //Comprar título del capítulo
    TextView pBuyChapter_Txt_Tittle;
    //La compra automática se paga
    ImageView pBuyChapter_Img_AutomaticBuyState;
    //Contratación VIP
    RelativeLayout pBuyChapter_Layout_Html;

    /**
     * Status code from the caller that decides both the buy button text and what a tap on it does;
     * only "101" leads to a purchase, and any other value leads to recharge.
     */
    String code;
    /**
     * Context passed in by the caller, used for resources, toasts and analytics; when it is null
     * the dialog closes itself in onCreateView.
     */
    Context context;
    //La identificación del libro
    int bookId;
    //Identificación del capítulo
    long productId;
    //El precio original
    double price;
    //Vista
    String viewType;
    //El tipo de gasto
    String consumeType;
    //Cantidad de compra
    int buyCount;
    //Descuento
    double discount_Double;
    /**
     * Auto-buy switch as "1" or "0", starting at "1"; the icon toggles with it and the value is
     * sent to switchBuy after a purchase succeeds.
     */
    String isOpens;
    //Precio con descuento
    double Currency;
    /**
     * Discounted price rounded down to whole coins, which is the figure shown to VIP users.
     */
    int CurrencyInt;
    //Nombre del capítulo
    String productName;
    /**
     * Reader page loader that does the actual purchase, opens the chapter and shows the batch-buy
     * dialog; it is null when the no-argument constructor is used.
     */
    PageLoader pageLoader;

    /**
     * With this constructor context stays null, so onCreateView dismisses the dialog straight away
     * instead of binding views.
     */
    public BuyChapterDialog() {
        setStyle(0, R.style.Dialog2);
    }

    /**
     * Constructor de datos externos
     */
    public BuyChapterDialog(PageLoader pageLoader, Context context, String code, int mBookId, Long mChapterId, String mChapterName, String mChapterPrice) {
        // Parses the price string with Double.valueOf, so a null or non-numeric price throws, and
        // a null chapter id throws when unboxed into the long field.
        setStyle(0, R.style.Dialog2);
        Log.e("BuyChapterDialog", "...." + mChapterId);
        this.pageLoader = pageLoader;
        this.context = context;
        this.code = code;
        bookId = mBookId;
        productId = mChapterId;
        this.price = Double.valueOf(mChapterPrice);
        productName = mChapterName;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated even on the early-exit path, because onCreateView still has to
        // return a view while dismiss takes effect.
        View view = inflater.inflate(R.layout.pop_buychapter_layout, container, false);
        if (context == null) {
            dismiss();
            return view;
        }
        // Order matters here: initView reads code and context, initListener needs the bound views,
        // and the discount request comes last because its callback writes into those views.
        initData();
        initView(view);
        initListener();
        AccountGetVipDiscount();
        return view;
    }


    private void initData() {
        // Fixed request values for a single-chapter purchase: view type "2", consume type "1", one
        // chapter.
        viewType = "2";
        consumeType = "1";
        buyCount = 1;
        isOpens ="1";
    }

    private void initListener() {
        //Acerca de la VIP
        pBuyChapter_Txt_Vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "member")
                        .navigation();
            }
        });
        //Se paga automáticamente
        pBuyChapter_Img_AutomaticBuyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the switch and swaps the icon, with the "yes" image for "1" and the "no"
                // image for "0".
                if (isOpens.equals("0")){
                    isOpens ="1";
                    pBuyChapter_Img_AutomaticBuyState.setImageDrawable(context.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_yes1));
                }else{
                    isOpens ="0";
                    pBuyChapter_Img_AutomaticBuyState.setImageDrawable(context.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_no1));
                }
            }
        });
        //Compra
        pBuyChapter_Layout_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap buys the chapter only when code is "101"; otherwise it records a
                // "TopupButton" analytics event and opens the recharge route with the book id,
                // then closes.
                if (code.equals("101")) {
                    buyOneChapter();
                } else {
                    //Estadística de eventos
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "单章购买弹窗");
                    map.put("title", "单章购买弹窗");
                    map.put("content", "充值");
                    MobclickAgent.onEventObject(context, "TopupButton", map);
                    ARouter.getInstance().build("/home/recharge")
                            .withString("bookId", String.valueOf(bookId))
                            .withString("viewType", "2")
                            .navigation();
                    dismiss();
                }
            }
        });

        //Cerrar
        pBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //Compra por lotes
        pBuyChapter_Layout_BathBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current price field, which ReflshView has already rounded down for
                // non-VIP users, so 12.6 arrives here as 12.0.
                pageLoader.batchBuyChapterDialog(productId,productName,price);
                dismiss();
            }
        });
        //Afiliación VIP (sin acción)
        pBuyChapter_Layout_Html.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Compra de un solo capítulo
     */
    public void buyOneChapter() {
        // Sends the fixed view type, consume type and count from initData along with the book and
        // chapter ids; the listener decides what happens next.
        pageLoader.buyOneChapter(viewType, consumeType, bookId, productId, buyCount, new IBuyNoMoneyListener() {
            @Override
            public void onBuyNoMoneySuccess() {
                Log.e("单张购买成功", productId + ".............1");
                // After a successful purchase it opens the chapter, sends the auto-buy choice for
                // this book, then closes the dialog.
                pageLoader.openChapter(productId);
                pageLoader.switchBuy("1",String.valueOf(bookId),isOpens);
                Log.e("单张购买成功", ".............2");
                dismiss();
            }

            @Override
            public void onBuyNoMoneyFail() {
                // Because code is set to "102" just before the test, the else branch runs, so the
                // button now shows the recharge text and the next tap goes down the recharge path
                // in the buy listener.
                code = "102";
                if (code.equals("101")) {
                    pBuyChapter_Txt_BuyBtnTxt.setText("确定");

                } else {
                    pBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
                }

            }
        });

    }


    /*---------------------------------------------- 3. AccountGetVipDiscount (Obtener información detallada de la VIP del usuario actual)-------------------------------*/
    AccountGetVipDiscountBean accountGetVipDiscountBean;

    public void AccountGetVipDiscount() {
        UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
            @Override
            public void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean bean) {
                accountGetVipDiscountBean = bean;
                // Only a "200" reply refreshes the view; any other code shows the reply's message
                // as a toast and leaves the price and balances unset.
                if (accountGetVipDiscountBean.getCode().equals("200")) {
                    accountGetVipDiscountBean = bean;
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
     * Inicialización de las vistas
     *
     * @param view
     */
    private void initView(View view) {
        pBuyChapter_Txt_Tittle = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Tittle);
        pBuyChapter_Layout_Buy = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Buy);
        pBuyChapter_Layout_Dismiss = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Dismiss);
        pBuyChapter_Txt_BuyBtnTxt = (TextView) view.findViewById(R.id.pBuyChapter_Txt_BuyBtnTxt);
        pBuyChapter_Layout_BathBuy = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_BathBuy);
        pBuyChapter_Txt_Price = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Price);
        pBuyChapter_Txt_OriginalPrice = (TextView) view.findViewById(R.id.pBuyChapter_Txt_OriginalPrice);
        pBuyChapter_Txt_BookCurrencyBalance = (TextView) view.findViewById(R.id.pBuyChapter_Txt_BookCurrencyBalance);
        pBuyChapter_Txt_ReplaceCurrencyBalance = (TextView) view.findViewById(R.id.pBuyChapter_Txt_ReplaceCurrencyBalance);
        pBuyChapter_Img_AutomaticBuyState =(ImageView)view.findViewById(R.id.pBuyChapter_Img_AutomaticBuyState);
        pBuyChapter_Layout_Html = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Html);
        pBuyChapter_Txt_Vip = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Vip);
        isOpens ="1";
        // Resets the switch to "1" and shows the matching icon each time the view is built.
        pBuyChapter_Img_AutomaticBuyState.setImageDrawable(context.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_yes1));
        if (code.equals("101")) {
            pBuyChapter_Txt_BuyBtnTxt.setText("确定");
        } else {
            pBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
        }
        // A price of 30 is shown as "原价30.0", drawn struck through; ReflshView then hides this
        // line in both of its branches.
        pBuyChapter_Txt_OriginalPrice.setText("原价" + String.valueOf(price));
        pBuyChapter_Txt_OriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        pBuyChapter_Txt_Tittle.setText(String.valueOf(productName));
    }


    /*ACTUALIZAR.*/
    public void ReflshView() {
        // Turns the fractional rate into the tenths figure used in the VIP text: a discount of
        // "0.8" gives 0.8 × 100 / 10 = 8.0.
        discount_Double = (Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount())) * 100 / 10;
        pBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance() + "书币");
        pBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance() + "代币");
        // Level code "0" means no VIP rate is applied and the plain price is shown; any other code
        // uses the discounted price.
        if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {
            pBuyChapter_Txt_Vip.setText("成为VIP用户, 可享更多优惠");
            pBuyChapter_Txt_OriginalPrice.setVisibility(View.GONE);
            //Operaciones de divisas.
            price = Math.floor(this.price);
            pBuyChapter_Txt_Price.setText(String.valueOf(new Double(price).intValue()) + "书币");


        } else {
            pBuyChapter_Txt_Vip.setText("你已是" + accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName() + "，享" + discount_Double + "折优惠");
            pBuyChapter_Txt_OriginalPrice.setVisibility(View.GONE);

            //Cálculo del precio con descuento.


            Log.e("price", price + "..............Discount:" + accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
            // For example, a price of 35 with a discount of "0.8" gives 28.0, which is rounded
            // down to 28 and shown as "折后: 28书币".
            Currency = this.price * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
            Log.e("Currency", Currency + "..............");
            CurrencyInt = (int) Math.floor(Currency);
            Log.e("CurrencyInt", CurrencyInt + "..............");
            pBuyChapter_Txt_Price.setText("折后: " + String.valueOf(CurrencyInt) + "书币");
        }
    }


    /**
     * Configurar la posición y el tamaño del diálogo
     */
    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the bottom edge at full screen width over a transparent window
        // background, so the layout's own shape is what shows.
        Window window = (Window) getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }





    /**
     * Returns the same layout that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_buychapter_layout;
    }

}
