/*
 * Connects ShellFragment to its inflated layout: the constructor looks up each required view,
 * stores it in the matching fragment field, and routes clicks on four of them to the fragment's
 * single onClick, keeping those four views so unbind can detach their listeners. Unbind nulls
 * every field and listener and may run only once.
 */
package com.garrolin.appuser.ui.fragment;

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

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShellFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private ShellFragment target;

    /**
     * The four clickable views are kept here, apart from the fragment fields, so unbind can still
     * remove their listeners after the fragment fields are cleared.
     */
    private View ivMoreView;
    private View llSearchView;
    private View llReadView;
    private View rlSignView;


    /**
     * Must run on the UI thread with the fragment's root view; a missing required id makes the
     * lookup throw with the quoted field description in its message.
     */
    @UiThread
    public ShellFragment_ViewBinding(final ShellFragment target, View source) {
        this.target = target;


        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        View view;
        // The view is found once, kept in view for the listener, then cast to ImageView; the
        // description names both the field and onClick so a missing view reports both uses.
        target.ivMore = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'"), R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.ivMoreView = view;
        // Each click goes through ButterKnife's debouncing listener, which drops repeat clicks
        // arriving before the previous one is handled, then calls onClick with the clicked view so
        // it can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });


        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);

        target.llSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'"), R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        this.llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });


        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);

        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);

        target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);

        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);

        target.llRead = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onClick'"), R.id.ll_read, "field 'llRead'", LinearLayout.class);
        this.llReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });


        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);

        // viewDot is kept as a plain View, so no cast is needed.
        target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");

        target.rlSign = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onClick'"), R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        this.rlSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });


        target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);

        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    /**
     * Call once when the fragment's view is destroyed; afterwards the fragment's bound fields are
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShellFragment target = this.target;
        // Clearing target before the fields makes a second call throw here instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivBg = null;
        target.ivMore = null;
        target.ivSearch = null;
        target.tvSearch = null;
        target.llSearch = null;
        target.tab = null;
        target.tvWeek = null;
        target.tvReadTime = null;
        target.tvUnit = null;
        target.llRead = null;
        target.tvSign = null;
        target.viewDot = null;
        target.rlSign = null;
        target.rlFrame = null;
        target.viewPager = null;
        target.mFreshView = null;
        target.ivArrow = null;

        // Listeners are removed so the views no longer hold a reference back to the fragment
        // through the click callbacks.
        this.ivMoreView.setOnClickListener(null);
        this.ivMoreView = null;
        this.llSearchView.setOnClickListener(null);
        this.llSearchView = null;
        this.llReadView.setOnClickListener(null);
        this.llReadView = null;
        this.rlSignView.setOnClickListener(null);
        this.rlSignView = null;
    }
}
