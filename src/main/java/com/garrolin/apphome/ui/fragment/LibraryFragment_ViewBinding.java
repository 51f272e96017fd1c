/*
 * Wires LibraryFragment's annotated fields and its click handler to the views of the inflated
 * layout, and later undoes that wiring. The constructor looks up each id under source and fails if
 * a view is missing or of the wrong type. The three clickable views also get a debouncing listener
 * that calls LibraryFragment.onClick; they are kept here so unbind can remove those listeners.
 * unbind may run only once: it clears the target reference first and then nulls every bound field.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LibraryFragment_ViewBinding implements Unbinder {
    private LibraryFragment target;

    /**
     * These three references exist only so unbind can detach the click listeners.
     */
    private View searchView;
    private View giftView;
    private View closeView;

    @UiThread
    public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
        target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", MagicIndicator.class);
        target.tabShopWhite = Utils.findRequiredViewAsType(source, R.id.tab_shop_white, "field 'tabShopWhite'", MagicIndicator.class);
        target.tvSearchOption = Utils.findRequiredViewAsType(source, R.id.tv_search_option, "field 'tvSearchOption'", TextView.class);
        target.ivSearchOption = Utils.findRequiredViewAsType(source, R.id.iv_search_option, "field 'ivSearchOption'", ImageView.class);
        // Found first as a plain View so the same instance can be cast into the field and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        searchView = view;
        // The debouncing listener lets one click through and drops repeats until it resets, so a
        // quick double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);

        View viewGift = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
        target.ivGift = Utils.castView(viewGift, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        this.giftView = viewGift;
        viewGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);

        View viewClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(viewClose, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.closeView = viewClose;
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryFragment target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpShop = null;
        target.tabShop = null;
        target.tabShopWhite = null;
        target.tvSearchOption = null;
        target.ivSearchOption = null;
        target.llSearch = null;
        target.llTop = null;
        target.mFreshView = null;
        target.stateView = null;
        target.ivGift = null;
        target.ivDot = null;
        target.ivClose = null;
        target.rlGift = null;
        // Listeners are detached so the views no longer call into the fragment after unbinding.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.giftView.setOnClickListener(null);
        this.giftView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
