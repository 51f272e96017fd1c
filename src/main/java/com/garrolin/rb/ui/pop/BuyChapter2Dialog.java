/*
 * Shows a bottom-anchored purchase dialog for one chapter of a book, working on behalf of a
 * ChapterListActivity. The constructor stores the book, product and price. onCreateView sets
 * defaults, binds the views, attaches the listeners and then requests the member discount; when
 * that request answers with code "200", ReflshView fills in the balances and the price. The buy
 * button either asks the activity to buy the chapter (code "101") or logs an analytics event and
 * opens the recharge page. After a successful buy the activity list is updated with the auto-buy
 * flag; after a failed buy the button switches to recharge mode.
 */
package com.garrolin.rb.ui.pop;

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
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.ui.activity.ChapterListActivity;

import java.util.HashMap;
import java.util.Map;

/*
 * 单章购买弹窗
 * */
public class BuyChapter2Dialog extends DialogFragment {

    /**
     * isOpens is the auto-buy flag, "1" on and "0" off, read only when a purchase succeeds;
     * consumeType and viewType are fixed in initData and passed unchanged to the activity's buy
     * call.
     */
    String isOpens, consumeType, viewType;
    int buyCount;
    /**
     * "101" puts the buy button in buy mode; any other value puts it in recharge mode, and
     * buyOneChapter sets it to "102" after a failed purchase.
     */
    String code;
    int bookId;
    long productId;
    String productName;
    /**
     * Parsed from the constructor's string; for non-members ReflshView overwrites it with its
     * floor.
     */
    double price;
    ChapterListActivity activity;
    AccountGetVipDiscountBean accountGetVipDiscountBean;
    /**
     * Currency is the discounted price before flooring into CurrencyInt; discount_Double is the
     * discount rate shown in tenths, e.g. 0.85 becomes 8.5.
     */
    double Currency, discount_Double;
    int CurrencyInt;

    TextView pBuyChapter_Txt_Tittle, pBuyChapter_Txt_BuyBtnTxt, pBuyChapter_Txt_Price, pBuyChapter_Txt_OriginalPrice,
            pBuyChapter_Txt_BookCurrencyBalance, pBuyChapter_Txt_ReplaceCurrencyBalance, pBuyChapter_Txt_Vip;
    ImageView pBuyChapter_Img_AutomaticBuyState;
    RelativeLayout pBuyChapter_Layout_Buy, pBuyChapter_Layout_BathBuy, pBuyChapter_Layout_Dismiss, pBuyChapter_Layout_Html;

    /**
     * With this constructor activity stays null, so onCreateView dismisses the dialog at once.
     */
    public BuyChapter2Dialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    /**
     * Double.valueOf throws on a null or non-numeric price string, and unboxing throws on a null
     * productId.
     */
    public BuyChapter2Dialog(ChapterListActivity activity, String code, int bookId, Long productId, String productName, String price) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
        this.code = code;
        this.bookId = bookId;
        this.productId = productId;
        this.price = Double.valueOf(price);
        this.productName = productName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_buychapter_layout, container, false);
        // Every later step reads activity or code, so without an activity the dialog closes before
        // any of them run.
        if (activity == null) {
            dismiss();
            return view;
        }
        // Order matters: initView reads code and fills the views that initListener attaches to,
        // and the discount request comes last because its callback writes into those views.
        initData();
        initView(view);
        initListener();
        AccountGetVipDiscount();
        return view;
    }

    private void initData() {
        viewType = "2";
        consumeType = "1";
        buyCount = 1;
        isOpens = "1";
    }

    private void initListener() {

        pBuyChapter_Txt_Vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/jsweb").
                        withString("webTag", "Me").
                        withString("isShowTab", "1").
                        withString("htmlurl", "member").
                        navigation();
            }
        });

        pBuyChapter_Img_AutomaticBuyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon to match; the value is only sent when
                // a purchase succeeds.
                if (isOpens.equals("0")) {
                    isOpens = "1";
                    pBuyChapter_Img_AutomaticBuyState.setImageDrawable(activity.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_yes1));
                } else {
                    isOpens = "0";
                    pBuyChapter_Img_AutomaticBuyState.setImageDrawable(activity.getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_no1));
                }
            }
        });

        pBuyChapter_Layout_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In buy mode the chapter is bought; otherwise the user is sent to recharge with
                // this book and view type "2", and the dialog closes.
                if (code.equals("101")) {
                    buyOneChapter();
                } else {
                    // An analytics failure is swallowed so that navigation to recharge still
                    // happens.
                    try {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("name", "单章购买弹窗");
                        map.put("title", "单章购买弹窗");
                        map.put("content", "充值");
                        MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                    } catch (Exception e) {

                    }
                    ARouter.getInstance().build("/home/recharge").withString("bookId", String.valueOf(bookId)).withString("viewType", "2").navigation();
                    dismiss();
                }
            }
        });

        pBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // This layout is hidden in initView, but if it were shown it would behave exactly like the
        // buy button.
        pBuyChapter_Layout_BathBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (code.equals("101")) {
                    buyOneChapter();
                } else {
                    try {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("name", "单章购买弹窗");
                        map.put("title", "单章购买弹窗");
                        map.put("content", "充值");
                        MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                    } catch (Exception e) {

                    }
                    ARouter.getInstance().build("/home/recharge").withString("bookId", String.valueOf(bookId)).withString("viewType", "2").navigation();
                    dismiss();
                }
            }
        });

        // The empty listener consumes taps on this area so they do not fall through to the dismiss
        // layout or the views beneath.
        pBuyChapter_Layout_Html.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //拦截点击事件
            }
        });

    }

    /**
     * 购买单章
     */
    public void buyOneChapter() {
        // Passes the dialog's fixed view type, consume type, count of 1 and the product to the
        // activity, which reports back through the listener.
        activity.buyOneChapter(viewType, consumeType, bookId, productId, buyCount, new IBuyNoMoneyListener() {
            @Override
            public void onBuyNoMoneySuccess() {
                // "1" together with the book id and the current auto-buy flag lets the activity
                // update its chapter list before the dialog closes.
                activity.switchBuy("1", String.valueOf(bookId), isOpens); //单章购买成功，返回修改列表
                dismiss();
            }

            @Override
            public void onBuyNoMoneyFail() {
                // Because code is set to "102" just before the check, the else branch always runs,
                // and later taps on the buy button go to recharge.
                code = "102";
                if (code.equals("101")) {
                    pBuyChapter_Txt_BuyBtnTxt.setText("确定");
                } else {
                    pBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
                }
            }
        });
    }

    /**
     * 获取会员优惠
     */
    public void AccountGetVipDiscount() {
        // A response code of "200" triggers the view refresh; any other code shows the server's
        // message as a toast, and a failed request shows a generic failure toast.
        UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
            @Override
            public void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean accountGetVipDiscountBean) {
                BuyChapter2Dialog.this.accountGetVipDiscountBean = accountGetVipDiscountBean;
                if (BuyChapter2Dialog.this.accountGetVipDiscountBean.getCode().equals("200")) {
                    BuyChapter2Dialog.this.accountGetVipDiscountBean = accountGetVipDiscountBean;
                    ReflshView();
                } else {
                    ToastUtil.ToastMsg(getContext(), BuyChapter2Dialog.this.accountGetVipDiscountBean.getMsg());
                }
            }

            @Override
            public void onAccountGetVipDiscountFail() {
                ToastUtil.ToastMsg(getContext(), "请求失败");
            }
        });
    }

    private void initView(View view) {
        pBuyChapter_Txt_Tittle = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Tittle);    //标题
        pBuyChapter_Layout_Buy = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Buy);   //购买按钮
        pBuyChapter_Layout_Dismiss = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Dismiss);     //点击布局dismiss
        pBuyChapter_Txt_BuyBtnTxt = (TextView) view.findViewById(R.id.pBuyChapter_Txt_BuyBtnTxt);     //购买按钮txt  确定/充值
        pBuyChapter_Layout_BathBuy = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_BathBuy);  //批量购买
        pBuyChapter_Layout_BathBuy.setVisibility(View.GONE);
        pBuyChapter_Txt_Price = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Price);    //价格
        pBuyChapter_Txt_OriginalPrice = (TextView) view.findViewById(R.id.pBuyChapter_Txt_OriginalPrice);   //原价
        pBuyChapter_Txt_BookCurrencyBalance = (TextView) view.findViewById(R.id.pBuyChapter_Txt_BookCurrencyBalance);   //书币余额
        pBuyChapter_Txt_ReplaceCurrencyBalance = (TextView) view.findViewById(R.id.pBuyChapter_Txt_ReplaceCurrencyBalance);     //代币余额
        pBuyChapter_Img_AutomaticBuyState = (ImageView) view.findViewById(R.id.pBuyChapter_Img_AutomaticBuyState);  //自动购买状态
        pBuyChapter_Layout_Html = (RelativeLayout) view.findViewById(R.id.pBuyChapter_Layout_Html);
        pBuyChapter_Txt_Vip = (TextView) view.findViewById(R.id.pBuyChapter_Txt_Vip);

        isOpens = "1";
        // Auto-buy starts switched on each time the view is built, whatever the user chose before.
        pBuyChapter_Img_AutomaticBuyState.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.areaddetail_automaticbuy_state_yes1));
        if (code.equals("101")) {
            pBuyChapter_Txt_BuyBtnTxt.setText("确定");
        } else {
            pBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
        }
        pBuyChapter_Txt_OriginalPrice.setText("原价" + String.valueOf(price));
        // Draws a line through the original price text.
        pBuyChapter_Txt_OriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        pBuyChapter_Txt_Tittle.setText(String.valueOf(productName));
    }

    public void ReflshView() {

        // Turns a fractional discount into the tenths figure used in the label: "0.85" gives 0.85
        // × 100 / 10 = 8.5, shown as 享8.5折优惠.
        discount_Double = (double) (Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()) * 100) / 10;//会员折扣率

        pBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance() + "书币"); //书币余额
        pBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance() + "代币");  //代币余额

        // A VIP level code of "0" means no member discount, so the undiscounted price is shown.
        if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {
            //没有会员折扣
            pBuyChapter_Txt_Vip.setText("成为VIP用户, 可享更多优惠");
            pBuyChapter_Txt_OriginalPrice.setVisibility(View.GONE);
            // The floor is stored back into price, so 12.6 becomes 12 and the label reads 12书币.
            price = (double) Math.floor(price);
            pBuyChapter_Txt_Price.setText(String.valueOf(new Double(price).intValue()) + "书币");
        } else {
            //代表是会员，有会员折扣
            pBuyChapter_Txt_Vip.setText("你已是" + accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName() + "，" + "享" + discount_Double + "折优惠");
            pBuyChapter_Txt_OriginalPrice.setVisibility(View.GONE);  //隐藏原价
            Log.e("price", price + ".............." + "Discount:" + accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
            // The price is multiplied by the discount and then floored: 15 × 0.85 = 12.75 shows as
            // 折后: 12书币, and 20 × 0.85 = 17.0 shows as 17.
            Currency = price * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());//算出折后价格
            Log.e("Currency", Currency + "..............");
            CurrencyInt = (int) Math.floor(Currency);
            Log.e("CurrencyInt", CurrencyInt + "..............");
            pBuyChapter_Txt_Price.setText("折后: " + String.valueOf(CurrencyInt) + "书币");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog window first exists by onStart, so this is where it is pinned to the bottom,
        // stretched to full width and given a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;    //位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    /**
     * Returns the same layout that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_buychapter_layout;
    }

}
