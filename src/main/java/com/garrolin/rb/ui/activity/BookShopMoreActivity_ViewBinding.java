/*
 * Connects BookShopMoreActivity to its layout: it looks up six views by id, stores them in the
 * activity's fields and routes taps on the back image to the activity's aBookShopMore_Img_Back
 * method. The constructor must run before the activity touches any bound field. unbind() reverses
 * the work by clearing those fields and removing the click listener, and it may be called only
 * once per binding.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class BookShopMoreActivity_ViewBinding implements Unbinder {
    private BookShopMoreActivity target;

    private View view7f0800ad;

    public BookShopMoreActivity_ViewBinding(BookShopMoreActivity target) {
        // Uses the window's decor view as the root for the id lookups, so every id must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BookShopMoreActivity_ViewBinding(final BookShopMoreActivity target, View source) {
        this.target = target;

        View view;
        target.aBookShopMore_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aBookShopMore_Txt_Tittle, "field 'aBookShopMore_Txt_Tittle'", TextView.class);
        target.aBookShopMore_Refresh = Utils.findRequiredViewAsType(source, R.id.aBookShopMore_Refresh, "field 'aBookShopMore_Refresh'", SmartRefreshLayout.class);
        target.aBookShopMoreMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aBookShopMoreMaterialHeader, "field 'aBookShopMoreMaterialHeader'", MaterialHeader.class);
        target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
        target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
        target.aBookShopMore_RecycleBookList = Utils.findRequiredViewAsType(source, R.id.aBookShopMore_RecycleBookList, "field 'aBookShopMore_RecycleBookList'", RecyclerView.class);
        // The back image has no field on the activity; it is kept only in view7f0800ad so unbind()
        // can detach its listener later.
        view = Utils.findRequiredView(source, R.id.aBookShopMore_Img_Back, "method 'aBookShopMore_Img_Back'");
        view7f0800ad = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // calls the back handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aBookShopMore_Img_Back();
            }
        });
    }

    @Override
    public void unbind() {
        BookShopMoreActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails at once instead of
        // clearing state twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aBookShopMore_Txt_Tittle = null;
        target.aBookShopMore_Refresh = null;
        target.aBookShopMoreMaterialHeader = null;
        target.noHaveDate_Layout = null;
        target.consulant_bottonNo = null;
        target.aBookShopMore_RecycleBookList = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
    }
}
