/*
 * Connects MyUserInfoActivity to its layout: three TextViews are found by id and assigned to the
 * activity's fields, and five views get click listeners that call the activity's back, recharge,
 * recharge history, coupon and purchase history handlers. Lookups use the activity's decor view
 * unless a root is passed in, and any missing or mistyped view throws during construction. unbind
 * undoes this exactly once, nulling the fields, removing the listeners and dropping the held
 * views.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.jd_user.R;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that state makes a repeated unbind throw instead of touching the views a
     * second time.
     */
    private MyUserInfoActivity target;
    private View viewd0f;
    private View viewd15;
    private View viewd16;
    private View viewd13;
    private View viewd14;

    public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted text names the
        // field in that error message.
        target.aMyUserInfo_Txt_BookMoney = Utils.findRequiredViewAsType(source, R.id.aMyUserInfo_Txt_BookMoney, "field 'aMyUserInfo_Txt_BookMoney'", TextView.class);
        target.aMyUserInfo_Txt_BookCoupon = Utils.findRequiredViewAsType(source, R.id.aMyUserInfo_Txt_BookCoupon, "field 'aMyUserInfo_Txt_BookCoupon'", TextView.class);
        target.aMyUserInfo_Txt_UserId = Utils.findRequiredViewAsType(source, R.id.aMyUserInfo_Txt_UserId, "field 'aMyUserInfo_Txt_UserId'", TextView.class);
        View view;
        // Required even though only a listener is attached, so a missing back button fails here
        // rather than doing nothing when tapped.
        view = Utils.findRequiredView(source, R.id.aMyUserInfo_Img_Back, "method 'aMyUserInfo_Img_Back'");
        viewd0f = view;
        // Debouncing filters out taps that arrive before the previous tap's reset has been posted
        // back to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aMyUserInfo_Img_Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_Recharge, "method 'aMyUserInfo_Layout_Recharge'");
        viewd15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aMyUserInfo_Layout_Recharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_RechargeHistory, "method 'aMyUserInfo_Layout_RechargeHistory'");
        viewd16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aMyUserInfo_Layout_RechargeHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_BookCoupon, "method 'aMyUserInfo_Layout_BookCoupon'");
        viewd13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aMyUserInfo_Layout_BookCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.aMyUserInfo_Layout_BuyHistory, "method 'aMyUserInfo_Layout_BuyHistory'");
        viewd14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aMyUserInfo_Layout_BuyHistory();
            }
        });
    }

    @Override
    public void unbind() {
        MyUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any view is touched, so the binding counts as cleared even if a later
        // step in unbind fails.
        this.target = null;

        target.aMyUserInfo_Txt_BookMoney = null;
        target.aMyUserInfo_Txt_BookCoupon = null;
        target.aMyUserInfo_Txt_UserId = null;

        // Removing each listener drops the reference it holds to the activity through the captured
        // target.
        viewd0f.setOnClickListener(null);
        viewd0f = null;
        viewd15.setOnClickListener(null);
        viewd15 = null;
        viewd16.setOnClickListener(null);
        viewd16 = null;
        viewd13.setOnClickListener(null);
        viewd13 = null;
        viewd14.setOnClickListener(null);
        viewd14 = null;
    }
}
